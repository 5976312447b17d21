package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.SyntheticaState.State;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter implementation for painting buttons.
 *
 */
public class ButtonPainter extends de.javasoft.plaf.synthetica.painter.ButtonPainter {

	/** Corner arc of buttons */
	private static final float ARC = 8;

	/* (non-Javadoc)
	 * @see de.javasoft.plaf.synthetica.painter.ButtonPainter#paintButtonBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
	 */
	public void paintButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		
		// Returns early when paintCheck rejects the context.
		if(!paintCheck(sc))
			return;

		//Return if too small
		if(h <= getScale() * 2 + 1 || w <= getScale() * 2 + 1)
			return;

		// A null segment position gives a plain rounded button; "first", "middle" and "last" give
		// segmented shapes.
		String segmentPosition = (String) sc.getComponent().getClientProperty("JButton.segmentPosition");
		paintButtonBackground(sc.getComponent(), new SyntheticaState(sc.getComponentState()), segmentPosition, g, x, y, w, h);
	}
	
	/**
	 * Paints the background of a button.
	 * 
	 * @param c The button to paint the background for.
	 * @param state The button's state.
	 * @param segmentPosition The button's segment position or <CODE>null</CODE>.
	 * @param angle The angle to paint the button with.
	 * @param g The graphics to paint to.
	 * @param x The button's x coordinate.
	 * @param y The button's y coordinate.
	 * @param w The button's width.
	 * @param h The button's height.
	 */
	public void paintButtonBackground(JComponent c, SyntheticaState state, String segmentPosition, int angle, Graphics g, int x, int y, int w, int h) {
		if(!paintCheck(c, state))
			return;
		
		//Return if too small
		if(h <= getScale() * 2 + 1 || w <= getScale() * 2 + 1)
			return;

		// "first" carries the rounded left corners. In right-to-left layouts first and last are
		// swapped so the rounded ends land on the outer edges.
		if (!c.getComponentOrientation().isLeftToRight()) {
	        if ("first".equals(segmentPosition)) {
	          segmentPosition = "last";
	        } else if ("last".equals(segmentPosition)) {
	          segmentPosition = "first";
	        }
	      }
		
		//Change width and height for angles 90 or -90
		if(angle == 90 || angle == -90) {
			// This swaps the parameters themselves, so paintBorder and paintFocus below also
			// get the swapped size.
			int tmp = w;
			w = h;
			h = tmp;
		}
		
		//Check if component is opaque
		boolean isOpaque = SyntheticaLookAndFeel.isOpaque(c);
		if(isOpaque) {
			
			Color background = c.getBackground();
			
			Graphics2D g2 = prepareGraphics2D(null, g, x, y, false);
			
			//Get background shape
			Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(ARC), segmentPosition, false, false);
		
			float borderWidth = 1;
			//Fill background shape
			if(background != null && !(background instanceof UIResource)) {
				g2.setPaint(background);
				g2.fill(subtractStroke(g2, shape));
			}
			//Prepare background
			if(state.isSet(State.DISABLED)) {
				g2.setPaint(new Color(0xefefef));
			} else {
				Color[] gradient = {
						new Color(0xf0f0f0),
						new Color(0xe7e7e7),
						new Color(0xe1e1e1),
						new Color(0xd2d2d2)
				};
				// Gradient stops sit at the start, the half, the three-quarter point and the end.
				float[] fractions = { 0, 0.5f, 0.75f, 1 };
				if(angle == -90) {
					// For -90 and 90 the gradient runs along x across the swapped width; 90
					// reverses the stops. The ends are inset by the border width so the gradient
					// spans the interior.
					g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, + borderWidth), 0, calcRelativeGradientPos(g2, (w - 1), -borderWidth), 0, fractions, gradient));
				} else if(angle == 90) {
					g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, + borderWidth), 0, calcRelativeGradientPos(g2, (w - 1), -borderWidth), 0, fractions, new Color[] { gradient[3], gradient[2], gradient[1], gradient[0] }));
				} else {
					g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, + borderWidth), 0, calcRelativeGradientPos(g2, h - 1, -borderWidth), fractions, gradient));
				}
			}
			//Fill background shape
			g2.fill(subtractStroke(g2, shape));
			//Fill hover color
			if(state.isSet(State.HOVER) && !state.isSet(State.PRESSED)) {
				g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
				g2.fill(subtractStroke(g2, shape));
			}

			//Fill default background
			if(state.isSet(State.DEFAULT)) {
				Color[] gradient = {
						new Color(0xf5fcff),
						new Color(0xedf7fc),
						new Color(0xe5eff4),
						new Color(0xcfe0e7)
				};
				float[] fractions = { 0, 0.5f, 0.75f, 1 };
				if(angle == -90) {
					g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, + borderWidth), 0, calcRelativeGradientPos(g2, (w - 1), -borderWidth), 0, fractions, gradient));
				} else if(angle == 90) {
					g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, + borderWidth), 0, calcRelativeGradientPos(g2, (w - 1), -borderWidth), 0, fractions, new Color[] { gradient[3], gradient[2], gradient[1], gradient[0] }));
				} else {
					g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, + borderWidth), 0, calcRelativeGradientPos(g2, h - 1, -borderWidth), fractions, gradient));
				}
				g2.fill(subtractStroke(g2, shape));
			}
			
			//Fill background with Synthetica background color
			Color syntheticaBackground = getSyntheticaBackgroundColor(c);
			// The Synthetica background color is filled last, so it lies on top of every state
			// fill.
			if(syntheticaBackground != null) {
				g2.setPaint(syntheticaBackground);
				g2.fill(subtractStroke(g2, shape));
			}
			restoreGraphics2D(g2);
		}
		// The outline and the focus ring are painted with their own prepared graphics, separate
		// from the background fill.
		Graphics2D g2 = prepareGraphics2D(null, g, x, y, true);
		float arc = scaleArc(ARC);
		
		// The border is painted only for opaque buttons; the focus ring is painted either way.
		if(SyntheticaLookAndFeel.isOpaque(c)) {
			paintBorder(c, state, segmentPosition, angle, g2, x, y, w, h, arc);
		}
		
		paintFocus(c, state, segmentPosition, angle, g2, x, y, w, h, arc);

		restoreGraphics2D(g2);
	}

	/**
	 * Paints the border of the button.
	 * 
	 * @param c The button to paint the background for.
	 * @param state The button's state.
	 * @param segmentPosition The button's segment position or <CODE>null</CODE>.
	 * @param angle The angle to paint the button with.
	 * @param g The graphics to paint to.
	 * @param x The button's x coordinate.
	 * @param y The button's y coordinate.
	 * @param w The button's width.
	 * @param h The button's height.
	 * @param arc The button's corner arc.
	 */
	private void paintBorder(JComponent c, SyntheticaState state, String segmentPosition, int angle, Graphics2D g2, int x, int y, int w, int h, float arc) {
		Shape shape;
		// Disabled buttons get a flat border. A pressed button inverts the gradient, dark at the
		// top.
		if(state.isSet(State.DISABLED)) {
			//Prepare border color for disabled button
			g2.setPaint(new Color(0xc4c4c4));
		} else {
			//Prepare border color
			Color[] gradient = state.isSet(State.PRESSED) ?
					new Color[] { new Color(0x808080), new Color(0xc0c0c0) }
					:
					new Color[] { new Color(0xcccccc), new Color(0x808080) }
			;
			float[] fractions = new float[] { 0, 1 } ;
			if(angle == -90) {
				g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, (w - 1), 0), 0, fractions, gradient));
			} else if(angle == 90) {
				g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, (w - 1), 0), 0, fractions, new Color[] { gradient[1], gradient[0] }));
			} else {
				g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, h - 1, 0), fractions, gradient));
			}
		}
		//Draw border
		shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, segmentPosition, true, false);
		g2.draw(shape);
		
		// A translucent white line, inset by 1 with its arc reduced by 2, gives the reflection
		// inside the border.
		if(!state.isSet(State.DISABLED)) {
			//Prepare reflection light
			Color[] gradient = new Color[] {
					new Color(0x7fffffff, true),
					new Color(0x3fffffff, true)
			};
			float[] fractions = new float[] { 0, 1 } ;
			if(angle == -90) {
				g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, (w - 1), 0), 0, fractions, gradient));
			} else if(angle == 90) {
				g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, (w - 1), 0), 0, fractions, new Color[] { gradient[1], gradient[0] }));
			} else {
				g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, h - 1, 0), fractions, gradient));
			}
			
			//Draw reflection light
			shape = createShape(calcRelativePos(g2, 0, 1), calcRelativePos(g2, 0, 1),
					calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2),
					calcRelativeArc(g2, arc, -2), segmentPosition, true, false);
			g2.draw(shape);
		}
	}

	/**
	 * Paints the focus border of the button.
	 * 
	 * @param c The button to paint the background for.
	 * @param state The button's state.
	 * @param segmentPosition The button's segment position or <CODE>null</CODE>.
	 * @param angle The angle to paint the button with.
	 * @param g The graphics to paint to.
	 * @param x The button's x coordinate.
	 * @param y The button's y coordinate.
	 * @param w The button's width.
	 * @param h The button's height.
	 * @param arc The button's corner arc.
	 */
	private void paintFocus(JComponent c, SyntheticaState state, String segmentPosition, int angle, Graphics2D g2, int x, int y, int w, int h, float arc) {
		// Client property "Synthetica.paintFocus" defaults to true. The ring needs focus,
		// isFocusPainted and this flag, and c must be an AbstractButton whenever FOCUSED is set.
		boolean paintFocus = (Boolean) SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", c, true);
		if(state.isSet(State.FOCUSED) && ((AbstractButton) c).isFocusPainted() && paintFocus) {
			//Set focus color for the focus border
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
			
			//Prepare border shape
			Shape shape = createShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, segmentPosition, true, true);
			g2.draw(shape);
			// The inner outline is inset by one scaled unit, which makes the focus ring two lines
			// wide.
			shape = createShape(getScale(), getScale(), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, arc, -2), segmentPosition, true, true);
			g2.draw(shape);
		}
	}
	
	/**
	 * Creates the button shape for the border or background. Background
	 * shapes of middle and last segments are expanded at the left side.
	 * 
	 * @param x The shape's x coordinate.
	 * @param y The shape's y coordinate.
	 * @param w The shape's width.
	 * @param h The shape's heigth.
	 * @param arc The shape's corner arc.
	 * @param segmentPosition The shape's segment position or <CODE>null</CODE>.
	 * @param isBorder <CODE>true</CODE> for a border shape, <CODE>false</CODE> for
	 * 				a background shape.
	 * @param hasFocus <CODE>true</CODE> for a focus border shape.
	 * @return The button shape.
	 */
	Shape createShape(float x, float y, float w, float h, float arc, String segmentPosition, boolean isBorder, boolean hasFocus) {
		Shape shape;
		// A null or empty position, or "only", gives a fully rounded rectangle.
		if(segmentPosition == null || segmentPosition.length() == 0 || segmentPosition.equals("only")) {
			shape = new RoundRectangle2D.Float(x, y, w, h, arc, arc);
		} else {
			GeneralPath path;
			// RoundRectangle2D takes the arc as a diameter, while quadTo needs the corner radius,
			// so ARC 8 gives 4-unit corners.
			arc /= 2f;
			
			if(segmentPosition.equals("first")) {
				// The focus outline is pulled in by 1 on the right edge, the edge shared with the
				// next segment.
				if(hasFocus)
					w--;
				//Paint shape for first segmented button
				path = new GeneralPath();
				// The first segment is closed, so it draws its own right edge, which divides it
				// from the next segment.
				path.moveTo(x + w, y + h);
				path.lineTo(x + arc, y + h);
				path.quadTo(x, y + h, x, y + h - arc);
				
				path.lineTo(x, y + arc);
				path.quadTo(x, y, x + arc, y);
				path.lineTo(x + w, y);
				path.closePath();
				shape = path;
			} else if(segmentPosition.equals("middle")) {
				// The middle and last segments leave their left edge open unless focused. That
				// edge comes from the preceding segment, and the background is widened 1 to the
				// left to reach it.
				if(!isBorder) {
					//Paint shape for middle segmented button (expand at left side)
					x--;
					w++;
				}
				
				if(hasFocus)
					w--;
				
				path = new GeneralPath();
				path.moveTo(x, y);
				path.lineTo(x + w, y);
				path.lineTo(x + w, y + h);
				path.lineTo(x, y + h);
				if(hasFocus)
					path.closePath();
				shape = path;
			} else if(segmentPosition.equals("last")) {
				if(!isBorder) {
					//Paint shape for last segmented button (expand at left side)
					x--;
					w++;
				}
				
				//Paint shape for last segmented button
				path = new GeneralPath();
				path.moveTo(x, y);
				path.lineTo(x + w - arc, y);
				path.quadTo(x + w, y, x + w, y + arc);
				path.lineTo(x + w, y + h - arc);
				path.quadTo(x + w, y + h, x + w - arc, y + h);
				path.lineTo(x, y + h);
				if(hasFocus)
					path.closePath();
				shape = path;
			} else {
				// An unknown position gives a plain rectangle at 0,0, ignoring x and y.
				shape = new Rectangle2D.Float(0, 0, w, h);
			}
		}
		
		return shape;
	}
}
