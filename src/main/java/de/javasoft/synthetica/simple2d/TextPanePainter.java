/*
 * Paints a text pane background as a plain rectangle filled through TextComponentPainter. The
 * border method is empty, and the cache scale insets get extra space at the top.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.plaf.synth.SynthContext;

/** Painter for text panes.
 */
public class TextPanePainter extends de.javasoft.plaf.synthetica.painter.TextPanePainter {

    public void paintTextPaneBackground(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // The Graphics2D is prepared with a zero-width BasicStroke for this fill.
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false, true, new BasicStroke(0));
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0));
        TextComponentPainter.fill(sc, shape, g2, x, y, w, h);
        restoreGraphics2D(g2);
        restoreGraphics2D(g2);
    }

    public void paintTextPaneBorder(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

    private Shape createShape(float x, float y, float w, float h) {
        return new Rectangle2D.Float(x, y, w, h);
    }

    @Override
    public Insets getCacheScaleInsets(SynthContext sc, String id) {
        final Insets insets = super.getCacheScaleInsets(sc, id);
        // The insets object from the superclass is changed in place and returned. For example, a
        // top of 2 becomes 6, and the other sides are unchanged.
        insets.top   += 4;
        return insets;
    }
}
