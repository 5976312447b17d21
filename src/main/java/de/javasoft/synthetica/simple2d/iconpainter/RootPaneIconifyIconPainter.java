/*
 * Draws the minimize button as one horizontal bar near the bottom: blue under the mouse, light
 * grey when the component's window is inactive and dark grey otherwise. The context is
 * dereferenced directly, so it must not be null.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;

import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter rendering the iconify (minimize) button icon
 */
public class RootPaneIconifyIconPainter extends SyntheticaBasicIconPainter {

    public RootPaneIconifyIconPainter() {
        super(null, 14, 14);
    }

    public void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h) {
        // Both ends share y = h - 2.5. With w = h = 14 the line runs from (2,11.5) to (11,11.5).
        Shape shape = createShape(2, h - 2.5f, w - 3, h - 2.5f);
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

    /**
     * Returns the line from (x1, y1) to (x2, y2).
     */
    protected Shape createShape(float x1, float y1, float x2, float y2) {
        return new Line2D.Float(x1, y1, x2, y2);
    }

}
