/*
 * Paints radio buttons with no background. Only when the button's border-painted flag is set does
 * it add a fixed grey outline, shaped as a rounded rectangle with corner arc 8 passed through
 * scaleArc and drawn between prepareGraphics2D and restoreGraphics2D.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JRadioButton;
import javax.swing.plaf.synth.SynthContext;

public class RadioButtonPainter extends de.javasoft.plaf.synthetica.painter.RadioButtonPainter {

    private static final float ARC = 8f;

    @Override
    public void paintRadioButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

    @Override
    public void paintRadioButtonBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JRadioButton rb = (JRadioButton) sc.getComponent();
        // A button with border painting turned off gets nothing from this painter, because the
        // background method is empty as well.
        if (rb.isBorderPainted()) {
            Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
            Shape shape = createShape(0f, 0f, calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f), scaleArc(ARC));
            g2.setPaint(new Color(0xc0c0c0));
            g2.draw(shape);
            restoreGraphics2D(g2);
        }
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

}
