/*
 * Draws the maximize button as the outline of a small rounded rectangle: blue under the mouse,
 * light grey when the component's window is inactive and dark grey otherwise. A non-null context
 * is required.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter rendering the maximize button icon
 */
public class RootPaneMaximizeIconPainter extends SyntheticaBasicIconPainter {

    public RootPaneMaximizeIconPainter() {
        super(null, 14, 14);
    }

    public void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h) {
        // Starts at 2.5 with arc 2. With w = h = 14 it is 10 wide and 9 high, from (2.5,2.5) to
        // (12.5,11.5).
        Shape shape = createShape(2.5f, 2.5f, w - 4, h - 5, 2);
        if ((sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
            g2.setPaint(new Color(0x007FCC));
        } else if (!SwingUtilities.getWindowAncestor(sc.getComponent()).isActive()) {
            g2.setPaint(new Color(0xB0B0B0));
        } else {
            g2.setPaint(new Color(0x474747));
        }
        g2.draw(shape);
    }

    /**
     * A fixed 1.5-pixel stroke for any context; paint2D sets no stroke itself.
     */
    protected BasicStroke createStroke(SynthContext sc) {
        return new BasicStroke(1.5f);
    }

    protected Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

}
