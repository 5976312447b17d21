/*
 * Paints text area backgrounds by building a rectangle of the area's size and passing it to
 * TextComponentPainter.fill, leaves the border empty, and adds 4 to the top cache-scale inset
 * returned by the base painter.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.plaf.synth.SynthContext;

public class TextAreaPainter extends de.javasoft.plaf.synthetica.painter.TextAreaPainter {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTextAreaBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false, true, new BasicStroke(0));
		// The rectangle sits at 0,0 with lengths from calcRelativeLength. fill treats a JTextArea
		// as multi-line, so nothing is painted when the area lies inside a JViewport.
		Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0));

		TextComponentPainter.fill(sc, shape, g2, x, y, w, h);
		
		restoreGraphics2D(g2);
		restoreGraphics2D(g2);
	}

	@Override
	public void paintTextAreaBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
	}

	/**********************************************************************************************
	 *                                                                                            *
	 *                                      Helper methods                                        *
	 *                                                                                            *
	 **********************************************************************************************/

	private Shape createShape(float x, float y, float w, float h) {
		return new Rectangle2D.Float(x, y, w, h);
	}

	@Override
	public Insets getCacheScaleInsets(SynthContext sc, String id) {
		Insets insets = super.getCacheScaleInsets(sc, id);
		// Only the top inset grows; left, bottom and right stay as the base painter returned them.
		insets.top += 4;
		return insets;
	}
}
