/*
 * Fills the desktop pane with a vertical blue gradient, then overlays two mirrored curved sheens
 * from the top corners. Each sheen is filled with a translucent white gradient that fades to fully
 * transparent. All coordinates are absolute, built from x and y.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * The painter for desktop panes.
 * 
 */
public class DesktopPanePainter extends de.javasoft.plaf.synthetica.painter.DesktopPanePainter {

	/**
	 * Paints the background.
	 */
	public void paintDesktopPaneBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = prepareGraphics2D(null, g, x, y, false, false);
		Shape shape = new Rectangle2D.Float(x,y,w,h);
		
		g2.setPaint(createLinearGradientPaint(
				x,
				y,
				x, 
				y + h - 1,
				new float[]{0f,0.75f,1f}, 
				new Color[]{new Color(0x80c0ff),new Color(0x4080c0),new Color(0x206099)}));
		g2.fill(shape);

		GeneralPath path = new GeneralPath();
		// The gradient runs from the top-left corner to a point one fifth of the way across the
		// bottom, so the sheen fades diagonally.
		g2.setPaint(createLinearGradientPaint(
				x,
				y,
				x + w / 5,
				y + h - 1,
				new float[]{0f,0.33f,1f}, 
				new Color[]{new Color(0x17ffffff,true),new Color(0x07ffffff,true),new Color(0x00ffffff,true)}));
		path.moveTo(x,y);
		// The curve runs from the top-left to the bottom-right corner with its control point
		// two-thirds across the top; closing along the bottom fills the region below the curve.
		path.quadTo(x + w / 1.5f - 1, y, x + w - 1, y + h - 1);
		path.lineTo(x, y + h - 1);
		path.closePath();
		g2.fill(path);
		path = new GeneralPath();
		g2.setPaint(createLinearGradientPaint(
				x + w,
				y,
				x + w - w / 5,
				y + h - 1,
				new float[]{0f,0.33f,1f}, 
				new Color[]{new Color(0x17ffffff,true),new Color(0x07ffffff,true),new Color(0x00ffffff,true)}));
		path.moveTo(x + w - 1,y);
		// Mirror of the first curve, starting at the top-right with its control point one third
		// across.
		path.quadTo(x + w / 3, y, x, y + h - 1);
		path.lineTo(x + w - 1, y + h - 1);
		path.closePath();
		g2.fill(path);
		
		restoreGraphics2D(g2);
	}
}
