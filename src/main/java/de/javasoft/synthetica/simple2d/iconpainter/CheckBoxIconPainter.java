/*
 * Paints a check box icon as layers over a rounded square, each chosen from the state bits of the
 * SynthContext: background, a translucent black border, an optional focus ring, a check mark when
 * selected, then hover and component-background tints. The layers are painted in that order, each
 * over the one before. The fills pass the shape through subtractStroke, while the outline and the
 * tick use draw. The focus and tick steps leave their stroke set on the graphics for the steps
 * after them.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter to render check box icons
 */
public class CheckBoxIconPainter extends SyntheticaBasicIconPainter {
    /**
     * Corner arc diameter shared by the box, hover and background shapes. The focus ring shrinks
     * it by the stroke width minus one.
     */
    private final float ARC = 3;

    public CheckBoxIconPainter() {
        super(null, 14, 14);
    }

    public void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h) {
        boolean isDisabled = (sc.getComponentState() & SynthConstants.DISABLED) > 0;
        boolean isPressed = (sc.getComponentState() & SynthConstants.PRESSED) > 0;
        boolean isSelected = (sc.getComponentState() & SynthConstants.SELECTED) > 0;
        // Focus also counts when the component itself has focus, even if the context state lacks
        // the FOCUSED bit.
        boolean isFocused = (sc.getComponentState() & SynthConstants.FOCUSED) > 0 || sc.getComponent().hasFocus();
        boolean isMouseOver = (sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0;

        Shape shape = createShape(0, 0, w, h, ARC);

        // paint background
        if (isDisabled) {
            // Disabled is tested first and wins over every other state. Pressed-and-selected is
            // tested before either flag alone and gets the darkest gradient, 0x808080 to 0xAAAAAA.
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
            // Border gradients run from y 0 to h. Pressed-and-selected is darker at the top, while
            // plain selected is darker at the bottom.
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
        // The ring needs focus, the button's focus-painted flag and the Synthetica.paintFocus
        // client property, which defaults to true. The component is cast to AbstractButton to read
        // the flag.
        if (isFocused && ((AbstractButton) sc.getComponent()).isFocusPainted() && paintFocus) {
            float strokeWidth = 2;
            // Insets the ring so the 2-pixel stroke falls inside the box. With w = 14 the ring
            // starts at 0.5, is 13 wide and has arc 2.
            shape = createShape((strokeWidth - 1) / 2,
                    (strokeWidth - 1) / 2,
                    w - strokeWidth + 1,
                    h - strokeWidth + 1,
                    ARC - strokeWidth + 1);

            g2.setStroke(new BasicStroke(strokeWidth));
            g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
            g2.draw(shape);
        }

        // paint selection
        if (isSelected) {
            shape = createSelectedShape(0, 0, w, h);

            // The tick is grey when disabled, 0xF0F0F0 when pressed and white otherwise. It is
            // drawn with a 2-pixel round-capped stroke.
            if (isDisabled) {
                g2.setPaint(new Color(0xA0A0A0));
            } else if (isPressed) {
                g2.setPaint(new Color(0xF0F0F0));
            } else {
                g2.setPaint(Color.WHITE);
            }

            g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND));
            g2.draw(shape);
        }

        // paint hover
        if (isMouseOver) {
            // The hover tint is filled after the tick, so it lies over it.
            shape = createShape(0, 0, w, h, ARC);

            g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
            g2.fill(subtractStroke(g2, shape));
        }

        Color syntheticaBackground = getSyntheticaBackgroundColor(sc.getComponent());
        if (syntheticaBackground != null) {
            shape = createShape(0, 0, w, h, ARC);

            g2.setPaint(syntheticaBackground);
            g2.fill(subtractStroke(g2, shape));
        }
    }

    private Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

    protected Shape createSelectedShape(float x, float y, float w, float h) {
        GeneralPath path = new GeneralPath();
        // An open three-point path, so draw gives a tick rather than a closed shape. With w = h =
        // 14 it runs through (2.8,7.7), (5.6,10.5) and (11.55,3.85).
        path.moveTo(x + w * 0.2f, y + h * 0.55f);
        path.lineTo(x + w * 0.4f, y + h * 0.75f);
        path.lineTo(x + w * 0.825f, y + h * 0.275f);
        return path;
    }

}
