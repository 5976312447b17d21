package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Paints root pane minimize icon
 *
 */
public class RootPaneMinimizeIconPainter extends SyntheticaBasicIconPainter {

    /**
     * The icon is 14 by 14, so createShape below is fed w = h = 14.
     */
    public RootPaneMinimizeIconPainter() {
        super(null, 14, 14);
    }

    public void paint2D(SynthContext context, Graphics2D g,
            float x, float y, float w, float h) {
        // The shape is built at 0,0, so x and y play no part in where it lands.
        Shape shape = createShape(0, 0, w, h, 2);
        if ((context.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
            g.setPaint(new Color(0x7FCC));
        } else {
            if (!SwingUtilities.getWindowAncestor(context.getComponent()).isActive()) {
                g.setPaint(new Color(0xB0B0B0));
            } else {
                g.setPaint(new Color(0x474747));
            }
        }
        // Only the outline of the union is stroked, so the overlap between the two rectangles is
        // not drawn.
        g.draw(shape);
    }

    protected BasicStroke createStroke(SynthContext context) {
        return new BasicStroke(1.5f);
    }

    /**
     * Creates the <code>Shape</code> object.
     *
     * @param x the x coordinate of the shape
     * @param y the y coordinate of the shape
     * @param w the width of the shape
     * @param h the height of the shape
     * @param arc the arc of the shape
     * @return the shape
     */
    protected Shape createShape(float x, float y, float w, float h, float arc) {
        // With w = h = 14, each rectangle is 9 by 8. The second is shifted 3 to the right and 3
        // down, giving two stacked windows.
        Area area = new Area(new RoundRectangle2D.Float(x + .5f, y + .5f, w - 5, h - 6, arc, arc));
        area.add(new Area(new RoundRectangle2D.Float(x + 3.5f, y + 3.5f, w - 5, h - 6, arc, arc)));
        return area;
    }

}
