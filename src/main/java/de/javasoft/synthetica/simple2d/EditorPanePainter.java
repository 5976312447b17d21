/*
 * Fills editor pane backgrounds with the shared text component fill over a plain rectangle and
 * paints no border. Its cache insets are the base insets with the top enlarged by 4.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * The painter for editor panes.
 * 
 */
public class EditorPanePainter extends de.javasoft.plaf.synthetica.painter.EditorPanePainter {

	/** {@inheritDoc} */
	public void paintEditorPaneBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		// A zero-width stroke is passed, so the rectangle keeps its full size.
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false, true, new BasicStroke(0));
		Shape shape = createShape(0, 0, 
				calcRelativeLength(g2, w, 0), 
				calcRelativeLength(g2, h, 0));
		// TextComponentPainter chooses the colors from the context state.
		TextComponentPainter.fill(sc, shape, g2, x, y, w, h);
		restoreGraphics2D(g2);
		
		restoreGraphics2D(g2);
	}

	/** {@inheritDoc} */
	public void paintEditorPaneBorder(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
	}
	
	private Shape createShape(float x, float y, float w, float h) {
		return new Rectangle2D.Float(x, y, w, h);
	}

	/**
	 * @return Insets
	 * @inheritDoc
	 */
	public Insets getCacheScaleInsets(SynthContext sc, String prefix) {
	   Insets insets = super.getCacheScaleInsets(sc, prefix);
	   // The Insets returned by the superclass are changed in place; e.g. a top of 2 becomes 6.
	   insets.top += 4;
	   return insets;
	    
	}
}
