/*
 * Paints a scroll bar as a faint translucent rounded background. The thumb is a rounded rectangle
 * filled with a light cross-wise gradient, covered by the hover color while the mouse is over it,
 * and outlined with a faint dark gradient. Fill and outline share the same shape, size check and
 * gradient direction. The bar border and the track draw nothing.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class ScrollBarPainter extends de.javasoft.plaf.synthetica.painter.ScrollBarPainter {

	private static final float ARC = 6f;
	private static final float THUMB_ARC = 4f;
	
	@Override
	public void paintScrollBarBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
		// The background is filled over the whole given size with the scaled arc and a nearly
		// transparent black.
		Shape s = new RoundRectangle2D.Float(0f, 0f, w, h, scaleArc(ARC), scaleArc(ARC));
		g2.setPaint(new Color(0x0c000000, true));
		g2.fill(s);
		restoreGraphics2D(g2);
	}

	@Override
	public void paintScrollBarBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		
	}

	@Override
	public void paintScrollBarThumbBackground(
			SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
		
		// Thumbs no larger than twice the scale plus one in either direction are skipped. For
		// example, at scale 1 a thumb 3 pixels thick or less is not painted.
		if (h <= getScale() * 2f + 1f || w <= getScale() * 2f + 1f) return;
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
		Shape shape = createThumbShape(0, 0, 
				calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f),
				scaleArc(THUMB_ARC));
		
		int borderWidth = 1;
		// The gradient runs across the thumb: top to bottom for a horizontal bar and left to right
		// for a vertical one. Its ends sit one unit inside each edge, so it starts inside the
		// outline.
		float x1 = orientation == SwingConstants.HORIZONTAL ? 0f : calcRelativeGradientPos(g2, 0, borderWidth);
		float y1 = orientation == SwingConstants.HORIZONTAL ? calcRelativeGradientPos(g2, 0, borderWidth) : 0f;
		float x2 = orientation == SwingConstants.HORIZONTAL ? 0f : calcRelativeGradientPos(g2, w - 1, -borderWidth); 
		float y2 = orientation == SwingConstants.HORIZONTAL ? calcRelativeGradientPos(g2, h - 1, -borderWidth) : 0f;
		
		g2.setPaint(createLinearGradientPaint(x1, y1, x2, y2, 
				new float[] { 0f, 1f }, new Color[] {
				new Color(0xC0ffffff, true),
				new Color(0x3FCCCCCC, true)
				}));
		// The stroke area is subtracted so the fill stays inside the outline that
		// paintScrollBarThumbBorder draws.
		g2.fill(subtractStroke(g2, shape));
		
		// The hover color is laid over the same inner area, on top of the gradient.
		if ((sc.getComponentState() & SynthConstants.MOUSE_OVER) > 0) {
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
			g2.fill(subtractStroke(g2, shape));
		}
		restoreGraphics2D(g2);
	}

	@Override
	public void paintScrollBarThumbBorder(
			SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
		
		if (h <= getScale() * 2f + 1f || w <= getScale() * 2f + 1f) return;
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
		Shape shape = createThumbShape(0, 0, 
				calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f),
				scaleArc(THUMB_ARC));
		
		// With a border width of 0, the outline gradient spans the full thumb from edge to edge
		// and darkens toward the far side.
		int borderWidth = 0;
		float x1 = orientation == SwingConstants.HORIZONTAL ? 0f : calcRelativeGradientPos(g2, 0, borderWidth);
		float y1 = orientation == SwingConstants.HORIZONTAL ? calcRelativeGradientPos(g2, 0, borderWidth) : 0f;
		float x2 = orientation == SwingConstants.HORIZONTAL ? 0f : calcRelativeGradientPos(g2, w - 1, -borderWidth); 
		float y2 = orientation == SwingConstants.HORIZONTAL ? calcRelativeGradientPos(g2, h - 1, -borderWidth) : 0f;
		
		g2.setPaint(createLinearGradientPaint(x1, y1, x2, y2, 
				new float[] { 0f, 1f }, new Color[] {
				new Color(0x0f000000, true),
				new Color(0x2f000000, true)
				}));
		
		// The outline is drawn with the stroke set up by prepareGraphics2D.
		g2.draw(shape);
		
		restoreGraphics2D(g2);
	}

	@Override
	public void paintScrollBarTrackBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		
	}

	@Override
	public void paintScrollBarTrackBorder(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		
	}
	
	private Shape createThumbShape(float x, float y, float w, float h, float arc) {
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}
	
}
