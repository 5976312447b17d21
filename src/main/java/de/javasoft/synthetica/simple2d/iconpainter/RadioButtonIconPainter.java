/*
 * Paints a radio button icon in the same layered order as the check box painter: background
 * gradient, translucent black border, optional focus ring, a filled dot when selected, then hover
 * and component-background tints. Every shape is a rounded rectangle whose arc equals its width,
 * so a square box becomes a circle. Each layer is painted over the one before, and the 2-pixel
 * focus stroke stays set on the graphics afterwards.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;
import de.javasoft.synthetica.simple2d.SyntheticaSimple2DLookAndFeel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter rendering radio button icons
 */
public class RadioButtonIconPainter extends SyntheticaBasicIconPainter {

    public RadioButtonIconPainter() {
        super(null, 14, 14);
    }

    public void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h) {
        boolean isDisabled = (sc.getComponentState() & SynthConstants.DISABLED) > 0;
        boolean isPressed = (sc.getComponentState() & SynthConstants.PRESSED) > 0;
        boolean isSelected = (sc.getComponentState() & SynthConstants.SELECTED) > 0;
        // Unlike the check box painter, focus comes only from the FOCUSED state bit, not from the
        // component's own hasFocus.
        boolean isFocused = (sc.getComponentState() & SynthConstants.FOCUSED) > 0;
        boolean isMouseOver = (sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0;

        // An arc equal to the width rounds the corners fully, so with w = h = 14 this is a circle
        // of diameter 14.
        Shape shape = createShape(0, 0, w, h, w);

        // paint background
        if (isDisabled) {
            // Disabled gets only a faint translucent white fill. The other branches give
            // pressed-and-selected priority over pressed or selected alone.
            g2.setPaint(new Color(0x19FFFFFF, true));
        } else if (isPressed && isSelected) {
            g2.setPaint(createLinearGradientPaint(0, 0, 0, h, new float[]{0f, 1f},
                    new Color[]{new Color(0x808080), new Color(0xAAAAAA)}));
        } else if (isPressed) {
            g2.setPaint(createLinearGradientPaint(0, 0, 0, h, new float[]{0f, 1f},
                    new Color[]{new Color(0xAAAAAA), new Color(0xCCCCCC)}));
        } else if (isSelected) {
            g2.setPaint(createLinearGradientPaint(0, 0, 0, h, new float[]{0f, 1f},
                    new Color[]{new Color(0xAAAAAA), new Color(0xC0C0C0)}));
        } else {
            g2.setPaint(createLinearGradientPaint(0, 0, 0, h, new float[]{0f, 0.5f, 0.75f, 1f},
                    new Color[]{new Color(0xFCFCFC), new Color(0xF0F0F0),
                            new Color(0xE8E8E8), new Color(0xDCDCDC)}));
        }

        g2.fill(subtractStroke(g2, shape));

        // paint border
        if (isDisabled) {
            // Every border colour here is black at an opacity from 0x2E to 0x7F.
            g2.setPaint(new Color(0x2E000000, true));
        } else if (isPressed && isSelected) {
            g2.setPaint(new GradientPaint(0, 0, new Color(0x7F000000, true), 0, h, new Color(0x4C000000, true)));
        } else if (isPressed) {
            g2.setPaint(new GradientPaint(0, 0, new Color(0x4C000000, true), 0, h, new Color(0x33000000, true)));
        } else if (isSelected) {
            g2.setPaint(new GradientPaint(0, 0, new Color(0x4C000000, true), 0, h, new Color(0x7F000000, true)));
        } else {
            g2.setPaint(new GradientPaint(0, 0, new Color(0x33000000, true), 0, h, new Color(0x4C000000, true)));
        }

        g2.draw(shape);

        // paint Focus
        boolean paintFocus = (Boolean) SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus",
                sc.getComponent(), Boolean.TRUE);
        // The ring needs the FOCUSED bit, the button's focus-painted flag and
        // Synthetica.paintFocus, which defaults to true. The cast to AbstractButton is there to
        // read the flag.
        if (isFocused && ((AbstractButton) sc.getComponent()).isFocusPainted() && paintFocus) {
            float strokeWidth = 2;
            // Inset by half a pixel and shrunk by one so the 2-pixel ring sits inside the box. For
            // w = 14 the circle starts at (0.5,0.5) with diameter 13.
            shape = createShape((strokeWidth - 1) / 2,
                    (strokeWidth - 1) / 2,
                    w - strokeWidth + 1,
                    h - strokeWidth + 1,
                    w - strokeWidth + 1);

            g2.setStroke(new BasicStroke(strokeWidth));
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            g2.draw(shape);
        }

        // paint selection
        if (isSelected) {
            // A centred dot inset 3.5 on every side: for w = h = 14 it is a circle at (3.5,3.5) of
            // diameter 7. It is filled grey when disabled, 0xF0F0F0 when pressed and white
            // otherwise.
            shape = createSelectedShape(3.5f, 3.5f, w - 7, h - 7, w - 7);

            if (isDisabled) {
                g2.setPaint(new Color(0xA0A0A0));
            } else if (isPressed) {
                g2.setPaint(new Color(0xF0F0F0));
            } else {
                g2.setPaint(Color.WHITE);
            }

            g2.fill(shape);
        }

        // paint hover
        if (isMouseOver) {
            // The hover and component-background tints reuse the full circle and are filled after
            // the dot, so they lie over it.
            shape = createShape(0, 0, w, h, w);

            g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
            g2.fill(subtractStroke(g2, shape));
        }

        Color syntheticaBackground = getSyntheticaBackgroundColor(sc.getComponent());
        if (syntheticaBackground != null) {
            shape = createShape(0, 0, w, h, w);

            g2.setPaint(syntheticaBackground);
            g2.fill(subtractStroke(g2, shape));
        }
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

    /**
     * Same geometry as createShape, used only for the selection dot.
     */
    private Shape createSelectedShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

}
