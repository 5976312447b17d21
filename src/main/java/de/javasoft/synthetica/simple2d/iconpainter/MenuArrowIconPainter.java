/*
 * Paints the solid triangle that marks a submenu, grey when disabled, white when selected and dark
 * grey otherwise. paint2D accepts a null context and treats it as left-to-right and unselected.
 * The arrow follows the component orientation only when the version string begins with 1.5.; on
 * other versions it always points right.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter rendering the arrow indicator within menus for sub menus
 */
public class MenuArrowIconPainter extends SyntheticaBasicIconPainter {
    /**
     * Evaluated once, when the class initialises, from the java.version system property.
     */
    private static final boolean JAVA5= System.getProperty("java.version").startsWith("1.5.");

    public MenuArrowIconPainter() {
        super(null, 5, 9);
    }

    public void paint2D(SynthContext sc, Graphics2D g, float x, float y, float w, float h) {
        JComponent c = sc == null ? null : sc.getComponent();
        boolean isLeftToRight = c == null || c.getComponentOrientation().isLeftToRight();
        
        Shape shape = createShape(0, 0, w, h, JAVA5 ? isLeftToRight : true);

        if (sc != null && (sc.getComponentState() & SynthConstants.DISABLED) > 0) {
            g.setPaint(new Color(0xA0A0A0));
        } else if (sc != null && (sc.getComponentState() & SynthConstants.SELECTED) > 0) {
            g.setPaint(new Color(0xFFFFFF));
        } else {
            g.setPaint(new Color(0x606060));
        }

        g.fill(shape);
        g.draw(shape);
    }

    private Shape createShape(float x, float y, float w, float h, boolean isLeftToRight) {
        GeneralPath path = new GeneralPath();
        if (isLeftToRight) {
            path.moveTo(x + 0, y + 0);
            // Right-pointing, with the apex at mid-height on the right edge. With w = 5 and h = 9
            // the points are (0,0), (5,4.5) and (0,9).
            path.lineTo(x + w, y + h / 2);
            path.lineTo(x + 0, y + h);
        } else {
            path.moveTo(x + w, y + 0);
            path.lineTo(x + 0, y + h / 2);
            path.lineTo(x + w, y + h);
        }
        path.closePath();
        return path;
    }

}
