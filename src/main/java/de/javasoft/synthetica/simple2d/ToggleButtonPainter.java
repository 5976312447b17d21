/*
 * Paints toggle buttons in two passes. The first pass fills the body according to state: flat for
 * disabled, a dark translucent gradient for pressed or selected, and a light gradient otherwise,
 * with hover and custom-background overlays on top. The second pass draws the border and focus
 * ring on a freshly prepared Graphics2D. The SynthContext entry point turns the context into a
 * SyntheticaState and a segment position and forwards them to the component-based overload. Every
 * shape comes from the shared ButtonPainter instance, so segmented toggle buttons use the same
 * outlines as buttons.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;

/** Painter for toggle buttons.
 */
public class ToggleButtonPainter extends de.javasoft.plaf.synthetica.painter.ToggleButtonPainter {

    /**
     * Unscaled corner arc, passed through scaleArc before use.
     */
    private static final float ARC = 8;

    public void paintToggleButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // Skips components too small for border plus body. At scale 1, a width or height of 3 or
        // less paints nothing.
        if (!paintCheck(sc) || h<=(getScale()*2+1) || w<=(getScale()*2+1)) return;
        // The segment position comes from the JButton.segmentPosition client property and may be
        // null; it is handed on to ButtonPainter's shape builder.
        paintToggleButtonBackground(sc.getComponent(), new SyntheticaState(sc.getComponentState()), (String)sc.getComponent().getClientProperty("JButton.segmentPosition"), g, x, y, w, h);
    }

    public void paintToggleButtonBackground(JComponent c, SyntheticaState state, String segmentPosition, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = prepareGraphics2D(null, g, x, y, false);
        // Body shape, with isBorder and hasFocus both false.
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC), segmentPosition, false, false);

        float borderWidth = 1f;

        // Color(int) ignores the top byte, so colors built that way here are opaque; only the
        // constructors given true keep the alpha.
        if (state.isSet(SyntheticaState.State.DISABLED)) {
            g2.setPaint(new Color(0x00EFEFEF));
        } else {
            // Pressed and selected share the darker translucent gradient, so a selected toggle is
            // painted like a pressed one.
            if (state.isSet(SyntheticaState.State.PRESSED) || state.isSet(SyntheticaState.State.SELECTED)) {
                g2.setPaint(createLinearGradientPaint(
                        0,
                        calcRelativeGradientPos(g2,0,borderWidth),
                        0,
                        calcRelativeGradientPos(g2,h-1,-borderWidth),
                        new float[]{0,0.05f,1.0f},
                        new Color[]{new Color(0x3F000000,true), new Color(0x2F000000,true), new Color(0x1F000000,true)}
                ));
            } else {
                g2.setPaint(createLinearGradientPaint(
                        0,
                        calcRelativeGradientPos(g2,0,borderWidth),
                        0,
                        calcRelativeGradientPos(g2,h-1,-borderWidth),
                        new float[]{0,0.5f,0.75f,1.0f},
                        new Color[]{new Color(0x00F0F0F0), new Color(0x00E7E7E7), new Color(0x00E1E1E1), new Color(0x00D2D2D2)}
                ));
            }
        }
        // Every fill in this pass uses the shape passed through subtractStroke, whereas the border
        // pass draws the full shape.
        g2.fill(subtractStroke(g2, shape));

        // Hover adds a translucent overlay on top of the state fill. The overlay is dark when the
        // button is pressed or selected, and uses the look-and-feel hover color otherwise.
        if (state.isSet(SyntheticaState.State.HOVER)) {
            if (state.isSet(SyntheticaState.State.PRESSED) || state.isSet(SyntheticaState.State.SELECTED)) {
                g2.setPaint(new Color(0x17000000,true));
            } else
                g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
            g2.fill(subtractStroke(g2, shape));
        }
        // A color from getSyntheticaBackgroundColor, when present, is painted last, so it covers
        // the state and hover fills.
        Color syntheticaBackground = getSyntheticaBackgroundColor(c);
        if (syntheticaBackground != null) {
            g2.setPaint(syntheticaBackground);
            g2.fill(subtractStroke(g2, shape));
        }
        // The body Graphics2D is restored before being prepared again, with true as the last
        // argument, for the outline pass.
        restoreGraphics2D(g2);
        
        g2 = prepareGraphics2D(null, g, x, y, true);
        float arc   = scaleArc(ARC);

        // The border is painted only for opaque components, while the focus ring is considered
        // either way.
        if (SyntheticaLookAndFeel.isOpaque(c)) {
            paintBorder(c, state, g2, x, y, w, h, segmentPosition, arc);
        }
        paintFocus(c, state, g2, x, y, w, h, segmentPosition, arc);
        restoreGraphics2D(g2);

    }

    private void paintBorder(JComponent c, SyntheticaState state, Graphics2D g2, int x, int y, int w, int h, String segmentPosition, float arc) {
        if (state.isSet(SyntheticaState.State.DISABLED)) {
            g2.setPaint(new Color(0x00C4C4C4));
        } else  {
            if (state.isSet(SyntheticaState.State.PRESSED) || state.isSet(SyntheticaState.State.SELECTED)) {
                // stop is the fraction of the height taken by half the arc. With arc 8 and h 24 it
                // is about 0.167, which gives stops 0, 0.167, 0.833 and 1.
                float stop = (arc/2)/h;
                g2.setPaint(createLinearGradientPaint(
                        0,
                        calcRelativeGradientPos(g2,0,0),
                        0,
                        calcRelativeGradientPos(g2,h-1,0),
                        new float[]{0,stop,1-stop,1f},
                        new Color[]{new Color(0xFF808080), new Color(0xFF909090), new Color(0xFFAAAAAA), new Color(0xFFFCFCFC)}
                ));

            } else {
                g2.setPaint(createLinearGradientPaint(
                        0,
                        calcRelativeGradientPos(g2,0,0),
                        0,
                        calcRelativeGradientPos(g2,h-1,0),
                        new float[]{0,1f},
                        new Color[]{new Color(0x00CCCCCC), new Color(0x00808080)}
                ));
            }
        }
        Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, segmentPosition, true, false);
        g2.draw(shape);
        // Inner highlight, one unit inside the outline, drawn unless the button is selected or
        // disabled. A pressed but unselected button still gets it.
        if (!state.isSet(SyntheticaState.State.SELECTED) && !state.isSet(SyntheticaState.State.DISABLED)) {
            g2.setPaint(createLinearGradientPaint(
                    0,
                    calcRelativeGradientPos(g2,0,0),
                    0,
                    calcRelativeGradientPos(g2,h-1,0),
                    new float[]{0,1f},
                    new Color[]{new Color(0x7FFFFFFF,true), new Color(0x3FFFFFFF,true)}
            ));
            shape = createShape(calcRelativePos(g2,0,1f), calcRelativePos(g2,0,1f), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, arc, -2), segmentPosition, true, false);
            g2.draw(shape);
        }
    }

    private void paintFocus(JComponent c, SyntheticaState state, Graphics2D g2, int x, int y, int w, int h, String segmentPosition, float arc) {
        boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", c, true);
        // The ring needs the FOCUSED state, the button's own isFocusPainted flag and the
        // Synthetica.paintFocus property, which defaults to true; c must be an AbstractButton for
        // the cast.
        if (state.isSet(SyntheticaState.State.FOCUSED) && ((AbstractButton)c).isFocusPainted() && paintFocus) {
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, segmentPosition, true, true);
            g2.draw(shape);
            // Second ring, offset by one scale unit and two relative units smaller, so the focus
            // outline is two lines thick.
            shape = createShape(    getScale(),     getScale(), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, arc, -2), segmentPosition, true, true);
            g2.draw(shape);
        }
    }

    private Shape createShape(float x, float y, float w, float h, float arc, String segmentPosition, boolean isBorder, boolean hasFocus) {
        // Delegates to the ButtonPainter singleton, so getInstance must return a ButtonPainter;
        // isBorder and hasFocus are passed through unchanged.
        return ((ButtonPainter)ButtonPainter.getInstance()).createShape(x,y,w,h,arc,segmentPosition,isBorder,hasFocus);
    }


}
