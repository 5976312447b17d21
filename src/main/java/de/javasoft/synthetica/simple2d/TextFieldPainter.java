/*
 * Paints a text field as a rounded rectangle. The background is filled through
 * TextComponentPainter, and the border is drawn through the same helper, with a two-line focus
 * ring added on top when the field has focus. Both paint methods build the same rounded shape from
 * ARC and wrap their drawing in a prepareGraphics2D/restoreGraphics2D pair.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/** Painter for text fields.
 */
public class TextFieldPainter extends de.javasoft.plaf.synthetica.painter.TextFieldPainter {

    /**
     * Unscaled corner arc; every use passes it through scaleArc before it reaches a shape.
     */
    private static final float ARC = 8;

    public void paintTextFieldBackground(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
        if (!paintCheck(sc)) return;
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
        // The fill uses the shape passed through subtractStroke, while the border method draws the
        // unreduced shape.
        TextComponentPainter.fill(sc, subtractStroke(g2, shape), g2, x, y, w, h);
        restoreGraphics2D(g2);

    }

    public void paintTextFieldBorder(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
        if (!paintCheck(sc)) return;
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
        TextComponentPainter.draw(sc, shape, g2, x, y, w, h);
        boolean paintFocus = (Boolean) SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", sc.getComponent(), true);
        // The focus ring needs both the FOCUSED bit in the Synth state and the
        // Synthetica.paintFocus client property, which defaults to true when unset.
        if (((sc.getComponentState() & SynthConstants.FOCUSED) > 0) && paintFocus) {
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            g2.draw(shape);
            // This second outline is shifted by one scale unit and is two relative units smaller,
            // with its arc reduced to match, so the focus ring is two lines thick.
            Shape s = createShape(    getScale(),     getScale(), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, scaleArc(ARC), -2));
            g2.draw(s);
        }
        restoreGraphics2D(g2);
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }


}
