/*
 * Draws an X for the window close button: red under the mouse, light grey when the component's
 * window is not active and dark grey otherwise. A null context skips both state checks and gives
 * dark grey.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter rendering the close button icon
 */
public class RootPaneCloseIconPainter extends SyntheticaBasicIconPainter {

    public RootPaneCloseIconPainter() {
        super(null, 14, 14);
    }

    public void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h) {
        Shape shape = createShape(2, 2, w - 4, h - 4);
        if (sc != null && (sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
            g2.setPaint(Color.RED);
        } else if (sc != null && !SwingUtilities.getWindowAncestor(sc.getComponent()).isActive()) {
            g2.setPaint(new Color(0xB0B0B0));
        } else {
            g2.setPaint(new Color(0x404040));
        }
        g2.draw(shape);
    }

    /**
     * paint2D sets no stroke itself. This returns a fixed 1.5-pixel stroke for any context.
     */
    protected BasicStroke createStroke(SynthContext sc) {
        return new BasicStroke(1.5f);
    }

    private Shape createShape(float x, float y, float w, float h) {
        GeneralPath path = new GeneralPath();
        // moveTo starts a second subpath, so the two diagonals are separate strokes. With w = h =
        // 14 they run from (3.25,3.25) to (10.75,10.75) and from (10.75,3.25) to (3.25,10.75).
        path.moveTo(x + w * 0.125f, y + h * 0.125f);
        path.lineTo(x + w * 0.875f, y + h * 0.875f);
        path.moveTo(x + w * 0.875f, y + h * 0.125f);
        path.lineTo(x + w * 0.125f, y + h * 0.875f);
        return path;
    }

}
