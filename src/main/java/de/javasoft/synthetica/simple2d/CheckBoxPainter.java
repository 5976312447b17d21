package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JCheckBox;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter implementation for painting checkboxes.
 *
 */
public class CheckBoxPainter extends de.javasoft.plaf.synthetica.painter.CheckBoxPainter {
	
	/** Corner arc of checkboxes */
	private static final float ARC = 8;

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.CheckBoxPainter#paintCheckBoxBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
	 */
	public void paintCheckBoxBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		//Nothing to paint for the background
	}

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.CheckBoxPainter#paintCheckBoxBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
	 */
	public void paintCheckBoxBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		// sc must belong to a JCheckBox. The border is painted only when isBorderPainted is true.
		JCheckBox cb = (JCheckBox) sc.getComponent();
		if(cb.isBorderPainted()) {
			Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
			// The rounded outline covers the full bounds, with the same scaled arc of 8 that
			// buttons use.
			Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC));
			g2.setPaint(new Color(0xc0c0c0));
			g2.draw(shape);
			
			restoreGraphics2D(g2);
		}
	}
	
	/**
	 * Creates the rounded border shape.
	 * 
	 * @param x The shape's x coordinate.
	 * @param y The shape's y coordinate.
	 * @param w The shape's width.
	 * @param h The shape's height.
	 * @param arc The shape's corner arc.
	 * @return The border shape.
	 */
	private Shape createShape(float x, float y, float w, float h, float arc) {
		// The arc is a diameter, so ARC 8 gives corners with a radius of 4 before scaling.
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);		
	}
}
