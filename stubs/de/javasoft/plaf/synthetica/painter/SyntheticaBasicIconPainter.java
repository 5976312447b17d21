// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthIcon;

/**
 * Stand-in for the base module's icon painter: a {@link SynthIcon} of a fixed size whose
 * subclasses draw it in {@link #paint2D}.
 */
public abstract class SyntheticaBasicIconPainter extends SyntheticaComponentPainter implements SynthIcon {

    private final int width;
    private final int height;

    /** A 16 x 16 icon. */
    public SyntheticaBasicIconPainter() {
        this(null, 16, 16);
    }

    /**
     * @param sc not used; the icon painters pass null
     */
    public SyntheticaBasicIconPainter(SynthContext sc, int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Draws the icon at 0,0 of the prepared graphics.
     * @param x the icon's x position in the component
     * @param y the icon's y position in the component
     */
    public abstract void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h);

    /** Moves the origin to x,y, sets the painter's stroke and antialiasing, and paints. */
    public void paintIcon(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false);
        paint2D(sc, g2, x, y, w, h);
        restoreGraphics2D(g2);
    }

    public int getIconWidth(SynthContext sc) {
        return width;
    }

    public int getIconHeight(SynthContext sc) {
        return height;
    }
}
