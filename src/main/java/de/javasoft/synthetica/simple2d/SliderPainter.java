package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * &lt;<code>slider</code> : {@link javax.swing.JSlider}&gt;
 * <br>
 * &lt;<code>slider:"Slider.thumb"</code> : {@link javax.swing.JSlider}&gt;
 * <br>
 * &lt;<code>slider:"Slider.track"</code> : {@link javax.swing.JSlider}&gt;
 */
public class SliderPainter extends de.javasoft.plaf.synthetica.painter.SliderPainter
{
    /** The slider arc */
    private static final float ARC = 8;
    /** The soft border arc */
    private static final float TRACK_ARC = 4;

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSliderBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSliderBackground(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        //nothing to do...
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSliderBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSliderBorder(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        //nothing to do...
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSliderThumbBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int, int)
     */
    public void paintSliderThumbBackground(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation)
    {
        JComponent c = sc.getComponent();
        Color background = c.getBackground();
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createThumbShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
        g2.setPaint(background);
        g2.fill(shape);
        
        // The outline is drawn in the background colour as well, so the edge is covered before the
        // inner fills go on.
        g2.draw(shape);
        
        // A disabled thumb gets one flat colour. An enabled thumb gets a gradient across the
        // slider's direction. For a horizontal slider it runs vertically from borderWidth down to
        // h - 1 - borderWidth.
        if((sc.getComponentState() & SynthConstants.DISABLED) > 0)
            g2.setPaint(new Color(0xEFEFEF));
        else {
            float borderWidth = 1;
            float x1 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, 0, borderWidth);
            float y1 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, 0, borderWidth) : 0;
            float x2 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, w - 1, -borderWidth);
            float y2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, h - 1, -borderWidth) : 0;
            // The first colour holds from stop 0 to 0.25 and the second from 0.75 to 1. The two
            // colours blend only in the middle half.
            g2.setPaint(createLinearGradientPaint(x1, y1, x2, y2, new float[]{0, 0.25f, 0.75f, 1}, new Color[]{new Color(0xFFFFFF), new Color(0xFFFFFF), new Color(0xE2E2E2), new Color(0xE2E2E2)}));
        }
        g2.fill(subtractStroke(g2, shape));
        // The hover colour is laid over the base fill, so it must come after the fill.
        if((sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
            g2.fill(subtractStroke(g2, shape));
        }
        // At scale 1, i takes the values 0, 3 and 6, giving three grips. At scale 1.5 the limit is
        // 13 and the step is 4, giving four grips at 0, 4, 8 and 12.
        for(int i = 0; i < (int)(9f * getScale()); i += (int)(3f * getScale())) {
            // For a horizontal slider the grips are vertical lines from 4 * scale to h - 5 * scale.
            // w / 2 is integer division. Example: w = 20 at scale 1 gives x = 6, 9 and 12.
            float x1 = (orientation == SwingConstants.HORIZONTAL) ? w / 2 - getScale() + i - 3 * getScale() : 4 * getScale();
            float y1 = (orientation == SwingConstants.HORIZONTAL) ? 4 * getScale() : h / 2 - getScale() + i - 3 * getScale();
            float x2 = (orientation == SwingConstants.HORIZONTAL) ? x1 : w - getScale() * 5;
            float y2 = (orientation == SwingConstants.HORIZONTAL) ? h - getScale() * 5 : y1;
            shape = createGripShape(x1, y1, x2, y2);
            g2.setPaint(new Color(0x1F000000, true));
            g2.draw(shape);
            // Each grip is a dark line followed by a light line one scaled pixel further on, so it
            // looks engraved.
            x1 += (orientation == SwingConstants.HORIZONTAL) ? getScale() : 0;
            y1 += (orientation == SwingConstants.HORIZONTAL) ? 0 : getScale();
            x2 += (orientation == SwingConstants.HORIZONTAL) ? getScale() : 0;
            y2 += (orientation == SwingConstants.HORIZONTAL) ? 0 : getScale();
            shape = createGripShape(x1, y1, x2, y2);
            g2.setPaint(new Color(0xFCFFFFFF, true));
            g2.draw(shape);
        }
        // A Synthetica background colour, when present, is filled last. It covers the gradient,
        // the hover layer and the grips inside the outline.
        Color syntheticaBackground = getSyntheticaBackgroundColor(c);
        if(syntheticaBackground != null) {
            shape = createThumbShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
            g2.setPaint(syntheticaBackground);
            g2.fill(subtractStroke(g2, shape));
        }
        restoreGraphics2D(g2);
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSliderThumbBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int, int)
     */
    public void paintSliderThumbBorder(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation)
    {
        boolean disabled = (sc.getComponentState() & SynthConstants.DISABLED) > 0;
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createThumbShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
        // A disabled thumb gets a flat outline. An enabled thumb gets a translucent gradient
        // running across the slider's direction.
        if(disabled)
            g2.setPaint(new Color(0xC4C4C4));
        else {
            
            float x1 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, 0, 0);
            float y1 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, 0, 0) : 0;
            float x2 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, w - 1, 0);
            float y2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, h - 1, 0) : 0;
            g2.setPaint(createLinearGradientPaint(x1, y1, x2, y2, new float[]{0, 1}, new Color[]{new Color(0x27000000, true), new Color(0x3F000000, true)}));

        }
        g2.draw(shape);
        // The inner highlight ring is drawn only when the thumb is enabled and unfocused. It is
        // inset by one pixel, and its width, height and arc are reduced by 2. After this block,
        // shape is that inner ring.
        if(!disabled && !sc.getComponent().hasFocus()) {
            float x1 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, 0, 0);
            float y1 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, 0, 0) : 0;
            float x2 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, w - 1, 0);
            float y2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, h - 1, 0) : 0;
            g2.setPaint(createLinearGradientPaint(x1, y1, x2, y2, new float[]{0, 1}, new Color[]{new Color(0x7FFFFFFF, true), new Color(0x3FFFFFFF, true)}));
            shape = createThumbShape(calcRelativePos(g2, 0, 1), calcRelativePos(g2, 0, 1), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, scaleArc(ARC), -2));
            g2.draw(shape);
        }
        // When the client property is absent, the default true applies, so the focus ring is
        // painted.
        boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", sc.getComponent(), true);
        // If this branch runs, the block above was skipped, so shape is still the outer outline.
        // The focus ring is that outline plus a second one inset by one scaled pixel.
        if(sc.getComponent().hasFocus() && paintFocus) {
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            g2.draw(shape);
            Shape s = createThumbShape(getScale(), getScale(), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, scaleArc(ARC), -2));
            g2.draw(s);
        }
        restoreGraphics2D(g2);
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSliderTrackBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSliderTrackBackground(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        // The track fill uses the smaller TRACK_ARC and is translucent. It fills subtractStroke's
        // version of the shape, the same as the thumb fills.
        Shape shape = createTrackShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(TRACK_ARC));
        g2.setPaint(new Color(0x0C000000, true));
        g2.fill(subtractStroke(g2, shape));
        restoreGraphics2D(g2);
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSliderTrackBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSliderTrackBorder(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        // The track methods get no orientation parameter, so the orientation is read from the
        // JSlider. This cast requires the component to be a JSlider.
        JSlider slider = (JSlider)sc.getComponent();
        int orientation = slider.getOrientation();
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        Shape shape = createTrackShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(TRACK_ARC));
        // As for the thumb, the gradient runs across the slider: vertically for a horizontal
        // slider, horizontally otherwise.
        float x1 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, 0, 0);
        float y1 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, 0, 0) : 0;
        float x2 = (orientation == SwingConstants.HORIZONTAL) ? 0 : calcRelativeGradientPos(g2, w - 1, 0);
        float y2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativeGradientPos(g2, h - 1, 0) : 0;
        g2.setPaint(createLinearGradientPaint(x1, y1, x2, y2, new float[]{0, 0.75f, 1}, new Color[]{new Color(0x3F000000, true), new Color(0x3FFFFFFF, true), new Color(0xCCFFFFFF, true)}));
        g2.draw(shape);
        restoreGraphics2D(g2);
    }

    /**
     * Returns a <code>Shape</code> instance for the slider knob
     * @param x x component
     * @param y y component
     * @param w width
     * @param h height
     * @param arc arc in pixels
     * 
     * @return a <code>Shape</code>
     */
    private Shape createThumbShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

    /**
     * Returns a <code>Shape</code> instance for the slider knob grips
     * @param x1 start x
     * @param y1 start y
     * @param x2 end x
     * @param y2 end y
     * 
     * @return a <code>Shape</code>
     */
    private Shape createGripShape(float x1, float y1, float x2, float y2) {
        return new Line2D.Float(x1, y1, x2, y2);
    }

    /**
     * Returns a <code>Shape</code> instance for the slider track
     * @param x x component
     * @param y y component
     * @param w width
     * @param h height
     * @param arc arc in pixels
     * 
     * @return a <code>Shape</code>
     */
    private Shape createTrackShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }
}
