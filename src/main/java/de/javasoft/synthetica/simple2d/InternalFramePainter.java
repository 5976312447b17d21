/*
 * Draws internal frame borders as two rounded outlines: a translucent dark outer line and a light
 * inner line one unit in. When a Synthetica background color exists, it paints over each line. The
 * title pane gets a flat gray fill and its title through paintTitle, while the frame background
 * and title-pane border stay empty. Strokes are two scaled units wide, and cache insets equal the
 * scaled arc.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * The painter for internal frames.
 * 
 */
public class InternalFramePainter extends de.javasoft.plaf.synthetica.painter.InternalFramePainter {

	private static final float ARC = 8;

	/**
	 * Empty.
	 */
	public void paintInternalFrameBackground(SynthContext sc, Graphics g,
			int x, int y, int w, int h) {
	}

	/**
	 * Paints the border.
	 */
	public void paintInternalFrameBorder(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);	//prevent blurry edges
		
		// Black at alpha 0x70, so the outer line is partly transparent.
		g2.setPaint(new Color(0x70000000,true));
		
		Shape shape = createShape(0, 0, 
				calcRelativeLength(g2, w, 0), 
				calcRelativeLength(g2, h, 0),
				scaleArc(ARC));
		g2.draw(shape);
		
		Color syntheticaBackground = getSyntheticaBackgroundColor(sc.getComponent());
		if (syntheticaBackground != null) {
			g2.setPaint(syntheticaBackground);
			g2.draw(shape);
		}
		
		// Shifts the origin one unit in so the inner shape, 2 smaller, sits centered inside the
		// outer one.
		g2.translate(calcRelativePos(g2, x, 1), calcRelativePos(g2, y, 1));

		g2.setPaint(new Color(0xf0fafafa,true));
		shape = createShape(0, 0, 
				calcRelativeLength(g2, w, -2), 
				calcRelativeLength(g2, h, -2),
				calcRelativeArc(g2, scaleArc(ARC),-2));
		g2.draw(shape);
		
		if (syntheticaBackground != null) {
			g2.setPaint(syntheticaBackground);
			g2.draw(shape);
		}

		// Reverses the earlier translate before the graphics are restored.
		g2.translate(-calcRelativePos(g2, x, 1), -calcRelativePos(g2, y, 1));
		restoreGraphics2D(g2);
	}

	/**
	 * Paints the background.
	 */
	public void paintInternalFrameTitlePaneBackground(SynthContext sc,
			Graphics g, int x, int y, int w, int h) {
		g.setColor(new Color(0xe7e7e7));
		g.fillRect(x,y,w,h);
		paintTitle(sc, g, w);
	}

	/**
	 * Empty.
	 */
	public void paintInternalFrameTitlePaneBorder(SynthContext sc, Graphics g,
			int x, int y, int w, int h) {
	}
	
	/** {@inheritDoc} */
	protected BasicStroke createStroke(SynthContext sc) {
		// Twice the scale factor, e.g. a scale of 1.5 gives a 3-unit stroke.
		return new BasicStroke(2 * getScale());
	}

	private Shape createShape(float x, float y, float w, float h, float arc) {
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}
	
	/** @inheritDoc */
	@Override
	public Insets getCacheScaleInsets(SynthContext sc, String prefix){
		// The scaled arc is cast to int and used on every side; e.g. a scaled arc of 12.0 gives
		// insets of 12.
		int arc = (int)scaleArc(ARC);
		return new Insets(arc,arc,arc,arc);
	}
	
	/** @inheritDoc */
	@Override
	public int getCacheHash(SynthContext sc, int w, int h, int meta, String prefix){
		return super.getCacheHash(sc, w, h, meta, prefix);
	}
	
}
