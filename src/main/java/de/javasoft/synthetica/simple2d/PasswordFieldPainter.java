/*
 * Paints password fields as rounded rectangles with corner arc ARC passed through scaleArc. Fill
 * and outline colours are left to TextComponentPainter, and the border pass adds a two-line focus
 * ring in the theme's focus colour while the field is focused.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class PasswordFieldPainter extends de.javasoft.plaf.synthetica.painter.PasswordFieldPainter {

    private static final float ARC = 8f;

    @Override
    public void paintPasswordFieldBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0f, 0f, calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f), scaleArc(ARC));
        TextComponentPainter.fill(sc, subtractStroke(g2, shape), g2, x, y, w, h);
        restoreGraphics2D(g2);
    }

    @Override
    public void paintPasswordFieldBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0f, 0f, calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f), scaleArc(ARC));
        TextComponentPainter.draw(sc, shape, g2, x, y, w, h);
        // Focus painting stays on unless the component sets Synthetica.paintFocus to false; true
        // is the default passed in.
        boolean paintFocus = (Boolean) SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", sc.getComponent(), true);
        if((sc.getComponentState() & SynthConstants.FOCUSED) > 0 && paintFocus) {
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            g2.draw(shape);
            // The inner ring starts one scaled unit in, is 2 narrower and 2 shorter, and has a
            // correspondingly reduced arc, giving a second line inside the outer outline.
            Shape s = createShape(getScale(), getScale(), calcRelativeLength(g2, w, -2f), calcRelativeLength(g2, h, -2f), calcRelativeArc(g2, scaleArc(ARC), -2f));
            g2.draw(s);
        }
        restoreGraphics2D(g2);
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }
}
