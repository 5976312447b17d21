/*
 * Paints a check mark for a selected menu item and nothing otherwise. The curved tick from
 * createSelectedShape is stroked at 1.65 pixels in a colour chosen by state.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter to render checkbox menu item icons
 */
public class CheckBoxMenuItemIconPainter
        extends SyntheticaBasicIconPainter {

    public CheckBoxMenuItemIconPainter() {
        super(null, 16, 16);
    }

    public void paint2D(SynthContext sc, Graphics2D g, float x, float y, float w, float h) {
        if ((sc.getComponentState() & SynthConstants.SELECTED) > 0) {
            Shape shape = createSelectedShape(0, 0, w, h);
            
            // Disabled outranks mouse-over: grey when disabled, white under the mouse and dark
            // grey otherwise.
            if ((sc.getComponentState() & SynthConstants.DISABLED) > 0) {
                g.setPaint(new Color(0xA0A0A0));
            } else if ((sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
                g.setPaint(new Color(0xFFFFFF));
            } else {
                g.setPaint(new Color(0x606060));
            }

            g.setStroke(new BasicStroke(1.65f));
            g.draw(shape);
        }
    }

    private Shape createSelectedShape(float x, float y, float w, float h) {
        GeneralPath path = new GeneralPath();
        // Two quadratic curves: from a quarter across and half down, through a low point, up to
        // the top right. With w = h = 16 and origin 0 the points are (4,8), (7.52,12.8) and
        // (13.6,2.4).
        path.moveTo(x + w * 0.25f, y + h * 0.5f);
        path.quadTo(x + w * 0.37f, y + h * 0.6f, x + w * 0.47f, x + h * 0.8f);
        path.quadTo(x + w * 0.55f, y + h * 0.5f, y + w * 0.85f, y + h * 0.15f);
        return path;
    }

}
