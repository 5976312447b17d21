// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/**
 * Stand-in for the base module's tool tip painter: the base of the theme's painter.
 */
public class ToolTipPainter extends SyntheticaComponentPainter {

    /** The background fill: Synth fills an opaque tool tip itself, so nothing is painted here. */
    protected void prepareBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }
}
