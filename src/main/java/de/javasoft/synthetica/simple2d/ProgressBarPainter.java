/*
 * Paints progress bars as rounded rectangles with corner arc ARC passed through scaleArc: a
 * gradient track, a translucent gradient bar and a translucent outline. Each gradient follows the
 * orientation, running top to bottom for horizontal bars and left to right for vertical ones. The
 * background pass shrinks the area by the component insets, then widens it again by the style
 * insets. For determinate bars, the foreground pass recomputes the bar's position and cross size
 * from the component itself, anchoring it to the leading edge for the reading direction or, when
 * vertical, to the bottom.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class ProgressBarPainter extends de.javasoft.plaf.synthetica.painter.ProgressBarPainter {

    private static final float ARC = 4f;

    @Override
    public void paintProgressBarBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JProgressBar pb = (JProgressBar) sc.getComponent();
        int orientation = pb.getOrientation();
        Insets stInsets = sc.getStyle().getInsets(sc, null);
        Insets insets = pb.getInsets();
        // For example, component insets of 3 on the left and right with style insets of 1 on each
        // side move x right by 2 and make w 4 smaller.
        w = w - insets.left - insets.right + stInsets.left + stInsets.right;
        h = h - insets.top - insets.bottom + stInsets.top + stInsets.bottom;
        x = x + insets.left - stInsets.left;
        y = y + insets.top - stInsets.top;
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0f, 0f, calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f), scaleArc(ARC));

        float borderWidth = 1f;
        // Both gradients start one border width in and end one border width before the far edge,
        // with five stops that mirror around the middle one.
        if (orientation == SwingConstants.HORIZONTAL) {
            g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, borderWidth),
                    0f, calcRelativeGradientPos(g2, h - 1, -borderWidth),
                    new float[]{0f, .25f, .5f, .75f, 1f}, new Color[]{new Color(0xffffff), new Color(0xf7f7f7), new Color(0xececec), new Color(0xf7f7f7), new Color(0xffffff)}));
        } else {
            g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0f, borderWidth),
                    0f, calcRelativeGradientPos(g2, w - 1, -borderWidth),
                    0f, new float[]{0f, .25f, .5f, .75f, 1f}, new Color[]{new Color(0xffffff), new Color(0xf7f7f7), new Color(0xececec), new Color(0xf7f7f7), new Color(0xffffff)}));
        }
        g2.fill(subtractStroke(g2, shape));
        restoreGraphics2D(g2);
        // The outline is drawn from here only when the bar has a border whose class name does not
        // end in .synth.SynthBorder, using the adjusted x, y, w and h. With no border, or with a
        // SynthBorder, this method draws nothing more.
        if (pb.getBorder() != null && !pb.getBorder().getClass().getName().endsWith(".synth.SynthBorder")) {
            paintProgressBarBorder(sc, g2, x, y, w, h);
        }
    }

    @Override
    public void paintProgressBarBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // The outline uses a two-stop translucent gradient in the bar's orientation, on the same
        // rounded shape the background builds for a given area.
        JProgressBar pb = (JProgressBar) sc.getComponent();
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0f, 0f, calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f), scaleArc(ARC));
        if (pb.getOrientation() == SwingConstants.HORIZONTAL) {
            g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, 0f), 0f,
                    calcRelativeGradientPos(g2, h - 1f, 0f), new float[]{0f, 1f}, new Color[]{new Color(0x33000000, true), new Color(0x4c000000, true)}));
        } else {
            g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0f, 0f), 0f,
                    calcRelativeGradientPos(g2, w - 1f, 0f), 0f, new float[]{0f, 1f}, new Color[]{new Color(0x33000000, true), new Color(0x4c000000, true)}));
        }
        g2.draw(shape);
        restoreGraphics2D(g2);
    }

    @Override
    public void paintProgressBarForeground(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
        // For determinate bars, the passed rectangle supplies only the progress length. x and y
        // are recomputed from the insets, and the other dimension becomes the full inner width or
        // height.
        JProgressBar pb = (JProgressBar) sc.getComponent();
        Insets insets = pb.getInsets();
        int wBar = pb.getWidth() - insets.left - insets.right;
        int hBar = pb.getHeight() - insets.top - insets.bottom;
        if(!pb.isIndeterminate()) {
            boolean ltr = pb.getComponentOrientation().isLeftToRight();
            // For example, a 200-wide bar with insets of 2 gives wBar = 196. With a 50-pixel fill,
            // left-to-right puts x at 2, while right-to-left puts it at 196 + 2 - 50 = 148, flush
            // with the right inset.
            x = ltr ? insets.left : wBar + insets.left - w;
            // Vertical bars are anchored to the bottom by y = hBar - h + insets.top, so the fill
            // grows upward as h increases.
            y = orientation == SwingConstants.HORIZONTAL ? insets.top : hBar - h + insets.top;
            w = orientation == SwingConstants.HORIZONTAL ? w : wBar;
            h = orientation == SwingConstants.HORIZONTAL ? hBar : h;
        }
        // Indeterminate bars keep the rectangle they were given. Any bar one pixel or less in
        // either direction is skipped, so no degenerate rounded shape is filled.
        if(w > 1 && h > 1) {
            Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
            Shape shape = createShape(0f, 0f, calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f), scaleArc(ARC));
            // Disabled bars get a flat translucent fill instead of the orientation gradient.
            if((sc.getComponentState() & SynthConstants.DISABLED) > 0) {
                g2.setPaint(new Color(0x1f000000, true));
            } else {
                float borderWidth = 1f;
                if (orientation == SwingConstants.HORIZONTAL) {
                    g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, borderWidth), 0f,
                            calcRelativeGradientPos(g2, h - 1, -borderWidth),
                            new float[]{0f, .25f, .5f, .75f, 1f}, new Color[]{new Color(0x5f70ccff, true), new Color(0x5f80c7f7, true), new Color(0x8078c0ef, true), new Color(0x5f80c7f7, true), new Color(0x5f70ccff, true)}));
                } else {
                    g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0f, borderWidth), 0f,
                            calcRelativeGradientPos(g2, w - 1, -borderWidth),
                            0f, new float[]{0f, .25f, .5f, .75f, 1f}, new Color[]{new Color(0x5f70ccff, true), new Color(0x5f80c7f7, true), new Color(0x8078c0ef, true), new Color(0x5f80c7f7, true), new Color(0x5f70ccff, true)}));
                }
            }
            g2.fill(subtractStroke(g2, shape));
            restoreGraphics2D(g2);
        }
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(0f, 0f, w, h, arc, arc);
    }
}
