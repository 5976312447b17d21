/*
 * Draws a titled border as a rounded outline stroked with a vertical gradient that runs from dark
 * translucent at the top to light translucent at the bottom. It then lays a faint translucent
 * black fill inside that outline.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

/** Painter for titled borders.
 */
public class TitledBorderPainter extends de.javasoft.plaf.synthetica.painter.TitledBorderPainter {

    private static final float ARC = 8;

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // Heights below 2 are skipped; the gradient runs from 0 to h-1.
        if (h < 2) return;
        Graphics2D g2 = prepareGraphics2D(null, g, x, y, true);

        float arc   = scaleArc(ARC);
        // ratio is the share of the height covered by half the arc, capped below 1. With arc 8 and
        // h 40 it is 0.1, which gives stops 0, 0.1, about 0.9, about 0.95 and 1.
        final float ratio = Math.min((arc/2)/h, 0.999f);

        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc);
        // The tiny offsets keep the stops apart when the cap applies. With h 2 and arc 8, ratio is
        // 0.999, ratioUpper is 0.999001 and ratioLower is 0.999002, all still below 1.
        float ratioUpper = Math.max(1-ratio, ratio) + 0.000001f;
        float ratioLower = Math.max(1-ratio/2, ratio) + 0.000002f;
        g2.setPaint(createLinearGradientPaint(
                0,
                calcRelativeGradientPos(g2,0,0),
                0,
                calcRelativeGradientPos(g2,h-1,0),
                new float[]{0,ratio,ratioUpper,ratioLower,1f},
                new Color[]{new Color(0x4F000000, true), new Color(0x1F000000, true),new Color(0x1F000000, true), new Color(0x80C0C0C0, true), new Color(0xCCFFFFFF, true)}
        ));
        g2.draw(shape);
        g2.setPaint(new Color(0x07000000, true));
        g2.fill(subtractStroke(g2,shape));

        restoreGraphics2D(g2);
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }


}
