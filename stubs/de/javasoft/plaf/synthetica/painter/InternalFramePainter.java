// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/**
 * Stand-in for the base module's internal frame painter: the base of the theme's painter.
 */
public class InternalFramePainter extends SyntheticaComponentPainter {

    /** The title text: the Synth title pane paints it itself, so nothing is painted here. */
    protected void paintTitle(SynthContext sc, Graphics g, int w) {
    }
}
