package de.javasoft.synthetica.simple2d;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/**
 * The painter for labels.
 * 
 */
public class LabelPainter extends de.javasoft.plaf.synthetica.painter.LabelPainter{

	/** {@inheritDoc} */
	public void paintLabelBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		// Behaves like the superclass; only the border is overridden, and it paints nothing.
		super.paintLabelBackground(sc, g, x, y, w, h);
	}

	/** {@inheritDoc} */
	public void paintLabelBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		//empty, labels do not have borders
	}

}
