/*
 * Paints a filled round dot for a selected radio menu item and nothing otherwise. The dot is grey
 * when disabled, white under the mouse and dark grey otherwise.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter to render radio button menu item icons
 */
public class RadioButtonMenuItemIconPainter extends SyntheticaBasicIconPainter {

    public RadioButtonMenuItemIconPainter() {
        super(null, 16, 16);
    }

    public void paint2D(SynthContext sc, Graphics2D g, float x, float y, float w, float h) {
        if ((sc.getComponentState() & SynthConstants.SELECTED) > 0) {
            // Insets 5 on every side with an arc equal to the width. With w = h = 16 the dot is a
            // circle at (5,5) of diameter 6.
            Shape shape = createSelectedShape(5, 5, w - 10, h - 10, w - 10);

            if ((sc.getComponentState() & SynthConstants.DISABLED) > 0) {
                g.setPaint(new Color(0xA0A0A0));
            } else if ((sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
                g.setPaint(new Color(0xFFFFFF));
            } else {
                g.setPaint(new Color(0x606060));
            }

            g.fill(shape);
        }
    }

    private Shape createSelectedShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

}
