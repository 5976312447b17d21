// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Stand-in for the base module's button painter: the base of the theme's painter, and the
 * registry entry <code>Synthetica.ButtonPainter</code> that other painters paint buttons with.
 */
public class ButtonPainter extends SyntheticaComponentPainter {

    /** @return the painter named under <code>Synthetica.ButtonPainter</code>, else this class */
    public static ButtonPainter getInstance() {
        return (ButtonPainter) getInstance(null, ButtonPainter.class, "Synthetica.ButtonPainter");
    }

    /** Paints the background of an unrotated button. */
    public void paintButtonBackground(JComponent c, SyntheticaState state, String segmentPosition, Graphics g, int x, int y, int w, int h) {
        paintButtonBackground(c, state, segmentPosition, 0, g, x, y, w, h);
    }

    /** Paints the background of a button turned by the angle; the theme paints it. */
    public void paintButtonBackground(JComponent c, SyntheticaState state, String segmentPosition, int angle, Graphics g, int x, int y, int w, int h) {
    }
}
