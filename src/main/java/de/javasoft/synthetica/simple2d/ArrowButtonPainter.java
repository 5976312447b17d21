package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter implementation for painting arrow buttons.
 *
 */
public class ArrowButtonPainter extends de.javasoft.plaf.synthetica.painter.ArrowButtonPainter {

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.ArrowButtonPainter#paintArrowButtonBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
	 */
	public void paintArrowButtonBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {

	}

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.ArrowButtonPainter#paintArrowButtonBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
	 */
	public void paintArrowButtonBorder(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {

	}

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.ArrowButtonPainter#paintArrowButtonForeground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int, int)
	 */
	public void paintArrowButtonForeground(SynthContext sc, Graphics g, int x,
			int y, int w, int h, int direction) {
		
		//Prepare transformation
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
		
		//Get parent to detect use context
		Container parent = sc == null ? null : sc.getComponent().getParent();

		//Set default foreground color
		Color foreground = new Color(0x606060);

		//Use different color for table cell renderer arrows
		if(parent instanceof JComponent) {
			// A non-null client property on the parent replaces the default arrow color, so table
			// cell renderers can set their own arrow color.
			Color col = getTableCellRendererArrowForeground((JComponent) parent);
			if(col != null) {
				foreground = col;
			}
		}
		
		//Use different color if button is pressed or disabled
		if(sc != null && (sc.getComponentState() & SynthConstants.PRESSED) > 0) {
			// These checks come after the table color, so the pressed and disabled colors always
			// win over it. Pressed wins over disabled.
			foreground = new Color(0xa0a0a0);
		} else if(sc != null && (sc.getComponentState() & SynthConstants.DISABLED) > 0 ) {
			foreground = new Color(0xbbbbbb);
		}
			
		//Create shape
		Shape shape;
		
		if(parent instanceof JScrollBar) {
			// Vertical arrows are inset 2 horizontally and 4 vertically; horizontal arrows swap
			// the two. The inset applies on both sides, so the size shrinks by twice the offset
			// and the origin moves by one offset to keep the arrow centered.
			int xOffset = direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH ? 2 : 4;
			int yOffset = direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH ? 4 : 2;
			float width = calcRelativeLength(g2, w, xOffset * -2);
			float height = calcRelativeLength(g2, h, yOffset * -2);
			shape = createShape(0, 0, width, height, direction);
			g2.translate(calcRelativePos(g2, 0, xOffset), calcRelativePos(g2, 0, yOffset));
		} else if(parent instanceof JComboBox) {
			// The combo arrow has a fixed, scaled height of 4. Translating to h / 2 - 2 centers it
			// vertically, e.g. h = 20 gives a top at 8 and a span of 8..12.
			shape = createShape(0, 0, calcRelativeLength(g2, w, -5), calcRelativeLength(g2, 4, getScale()), direction);
			g2.translate(calcRelativePos(g2, 0, 3), calcRelativePos(g2, h / 2, -2));
		} else if(parent instanceof JTabbedPane) {
			shape = createShape(0, 0, calcRelativeLength(g2, w, -9), calcRelativeLength(g2, h, -5), direction);
			g2.translate(calcRelativePos(g2, 0, 4), calcRelativePos(g2, 0, 2));
		} else if(parent instanceof BasicSplitPaneDivider) {
			int xOffset = direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH ? 6 : 3;
			int yOffset = direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH ? 3 : 6;
			float width = calcRelativeLength(g2, w, xOffset * -2);
			float height = calcRelativeLength(g2, h, yOffset * -2);
			shape = createShape(0, 0, width, height, direction);
			g2.translate(calcRelativePos(g2, 0, xOffset), calcRelativePos(g2, 0, yOffset));
		} else if(parent instanceof JSpinner) {
			shape = createShape(0, 0, calcRelativeLength(g2, w, -3), calcRelativeLength(g2, h, -3), direction);
			g2.translate(calcRelativePos(g2, 0, 1), calcRelativePos(g2, 0, 1));
		} else {
			// Every other parent gets a fixed, scaled 9 x 4 arrow at the origin, with no
			// translation.
			shape = createShape(0, 0, calcRelativeLength(g2, 9, getScale()), calcRelativeLength(g2, 4, getScale()), direction);//Width = 9, Height = 4 - Scalablility
		}
		
		//Prepare graphics
		g2.setPaint(foreground);
		// Drawing after filling also paints the outline stroke, so the edges of the small triangle
		// are covered fully.
		g2.fill(shape);
		g2.draw(shape);

		//Restore graphics
		restoreGraphics2D(g2);
	}
	
	/**
	 * Creates the arrow shape for the given bounds and orientation.
	 * 
	 * @param x The shape's x coordinate.
	 * @param y The shape's y coordinate.
	 * @param w The shape's width.
	 * @param h The shape's height.
	 * @param direction The direction indicated by the arrow (e.g. NORTH, SOUTH...).
	 * @return The arrow shape.
	 */
	private Shape createShape(float x, float y, float w, float h, int direction) {
		//Create shape
		GeneralPath path = new GeneralPath();
		// The apex sits on the side named by the direction and the base on the opposite edge of
		// the w x h box. Only the four compass directions add points to the path.
		switch(direction) {
		case SwingConstants.NORTH:
			path.moveTo(x + w / 2f, y);
			path.lineTo(x + w, y + h);
			path.lineTo(x, y + h);
			break;
		case SwingConstants.EAST:
			path.moveTo(x, y);
			path.lineTo(x + w, y + h / 2f);
			path.lineTo(x, y + h);
			break;
		case SwingConstants.SOUTH:
			path.moveTo(x, y);
			path.lineTo(x + w / 2f, y + h);
			path.lineTo(x + w, y);
			break;
		case SwingConstants.WEST:
			path.moveTo(x + w, y);
			path.lineTo(x, y + h / 2f);
			path.lineTo(x + w, y + h);
			break;
		}
		path.closePath();
		return path;
	}
	
	/**
	 * Returns a special color for table cells if <CODE>c</CODE> is a table cell
	 * renderer component. The color is specified as client property named 
	 * <CODE>Synthetica.table.cellRenderer.arrowButton.foreground</CODE>.
	 * 
	 * @param c The component to get the color from.
	 * @return The special color.
	 */
	private Color getTableCellRendererArrowForeground(JComponent c) {
		// Returns null when the property is unset. The value must be a Color, or the cast fails.
		return (Color) c.getClientProperty("Synthetica.table.cellRenderer.arrowButton.foreground");
	}

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.ArrowButtonPainter#getCacheHash(javax.swing.plaf.synth.SynthContext, int, int, int, java.lang.String)
	 */
	@Override
	public int getCacheHash(SynthContext sc, int w, int h, int meta, String id) {
		// The table arrow color changes the painted result, so it is folded into the cache key.
		// Without it, a cached arrow in one color would be reused for a table with another color.
		int hash = super.getCacheHash(sc, w, h, meta, id);
		Component parent = sc.getComponent().getParent();
		Color arrowForeground = parent instanceof JComponent ? getTableCellRendererArrowForeground((JComponent) parent) : null;
		hash = arrowForeground == null ? hash : hash * 31 + arrowForeground.getRGB();
		return hash;
	}
}
