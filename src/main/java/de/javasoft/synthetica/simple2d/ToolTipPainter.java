/*
 * Paints a tooltip as a dark translucent rounded rectangle with a lighter inner outline. The
 * border method is empty, so all drawing happens in the background method, after prepareBackground
 * has run.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthContext;

/** Painter for tool tips.
 */
public class ToolTipPainter extends de.javasoft.plaf.synthetica.painter.ToolTipPainter {

    private static final float ARC = 8;

    public void paintToolTipBackground(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
        prepareBackground(sc, g, x, y, w, h);

        // First pass: with a zero-width stroke, the rounded shape is filled with black at alpha
        // 0xC0.
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true, true, new BasicStroke(0));
        Shape shape = createRoundShape(x, y, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
        g2.setPaint(new Color(0xC0000000, true));
        g2.fill(shape);
        restoreGraphics2D(g2);

        // Second pass: a stroke one scale unit wide draws an outline inset by one relative unit on
        // each side, with its size and arc reduced by two, in half-transparent white.
        g2 = prepareGraphics2D(sc, g, x, y, true, true, new BasicStroke(getScale()));
        shape = createRoundShape(calcRelativePos(g2, x, 1), calcRelativePos(g2, y, 1), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, scaleArc(ARC), -2));
        g2.setPaint(new Color(0x7FFFFFFF, true));
        g2.draw(shape);
        restoreGraphics2D(g2);
    }

    public void paintToolTipBorder(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

    private static Shape createRoundShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h,arc, arc);
    }

}
