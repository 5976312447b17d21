package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * &lt;<code>Spinner</code> : {@link javax.swing.JSpinner}&gt;
 */
public class SpinnerPainter extends de.javasoft.plaf.synthetica.painter.SpinnerPainter
{

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSpinnerBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSpinnerBackground(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        // The background uses the same shape and ARC as paintSpinnerBorder, so the fill sits
        // inside the outline drawn there.
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
        // The fill is delegated to TextComponentPainter, so the spinner's interior is painted by
        // the same code as text components.
        TextComponentPainter.fill(sc, subtractStroke(g2, shape), g2, x, y, w, h);
        restoreGraphics2D(g2);
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSpinnerBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSpinnerBorder(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
   
        // The outline is also drawn by TextComponentPainter, and the focus ring below goes over
        // it.
        TextComponentPainter.draw(sc, shape, g2, x, y, w, h);

        
        boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", sc.getComponent(), true);
        // With focus, and unless "Synthetica.paintFocus" is false, the ring is the outer outline
        // plus a copy inset by one scaled pixel with size and arc reduced by 2.
        if(hasFocus(sc.getComponent()) && paintFocus) {
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            g2.draw(shape);
            Shape s = createShape(getScale(), getScale(), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, scaleArc(ARC), -2));
            g2.draw(s);
        }
        restoreGraphics2D(g2);
    }

    /** The spinner arc */
    private static final float ARC = 8;

    /**
     * Returns a round rectangular <code>Shape</code> for the spinner.
     * 
     * @param x x component
     * @param y y component
     * @param w width
     * @param h height
     * @param arc arc in pixels
     * 
     * @return a <code>Shape</code>
     */
    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }
}
