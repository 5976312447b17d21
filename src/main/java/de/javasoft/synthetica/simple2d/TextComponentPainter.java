/*
 * Shared background and outline painting for text components, called with a shape and bounds that
 * a painter such as TextAreaPainter has already set up. fill first picks the area from the
 * component's border layout, then a paint: the application's own background, a flat disabled
 * colour, or a tint chosen by editability and by whether the component sits in a JViewport. draw
 * outlines the given shape in translucent black, lighter when enabled. Both methods return without
 * painting for non-opaque components.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.text.JTextComponent;

class TextComponentPainter {

	/**********************************************************************************************
	 *                                                                                            *
	 *                                      Constants                                             *
	 *                                                                                            *
	 **********************************************************************************************/

	static final int TC_ENABLED_BACKGROUND1 = 0x20EBEBEB ,
					 TC_ENABLED_BACKGROUND2 = 0x20FBFBFB ,
					 TC_ENABLED_BACKGROUND3 = 0x20FFFFFF ;

	/**
	 * Disabled fill colour, always built without alpha.
	 */
	static final int TC_DISABLED_BACKGROUND = 0xEFEFEF ;

	static final int TC_LOCKED_BACKGROUND1 = 0x70DFDFDF ,
					 TC_LOCKED_BACKGROUND2 = 0x70E7E7E7 ;

	static final boolean MODIFY_CUSTOM_BACKGROUND = false;

	/**********************************************************************************************
	 *                                                                                            *
	 *                                      fill                                                  *
	 *                                                                                            *
	 **********************************************************************************************/

	static void fill(SynthContext sc, Shape shape, Graphics2D g2, float x, float y, float w, float h) {
		// Non-opaque components keep whatever lies behind them.
		JComponent c = sc.getComponent();
		if(!SyntheticaLookAndFeel.isOpaque(c)) {
			return;
		}

		Border border = c.getBorder();
		Border defaultBorder = SyntheticaLookAndFeel.findDefaultBorder(border);
		// SynthBorder is package-private in javax.swing.plaf.synth, so it is matched by class
		// name.
		boolean defaultBorderIsSynth = defaultBorder != null && defaultBorder.getClass().getName().equals("javax.swing.plaf.synth.SynthBorder");
		boolean innerBorderIsDefault = border instanceof CompoundBorder && ((CompoundBorder)border).getInsideBorder() == defaultBorder;

		//Check if in JScrollPane
		boolean inScrollPane = c.getParent() instanceof JViewport;
		//Check opaque
		boolean opaque = SyntheticaLookAndFeel.isOpaque(c);
		boolean multiLine = c instanceof JTextArea || c instanceof JTextPane || c instanceof JEditorPane;

		// Multi-line text components inside a viewport are never filled here.
		if(!opaque || multiLine && inScrollPane) {
			return;
		}

		Insets insets = c.getInsets();

		if(!multiLine && border != null) {
			// With any other default border the fill is a rectangle inside all insets, shifted by
			// half the stroke width. For example, insets of 3, stroke width 1, x=0 and w=100 give
			// shapeX 2.5 and shapeW 94.
			if(!defaultBorderIsSynth) { //Non rounded border
				BasicStroke stroke = (BasicStroke)g2.getStroke();
				float offset = stroke.getLineWidth()/2f;
				float shapeX = x + insets.left - offset;
				float shapeY = y + insets.top - offset;
				float shapeW = w - insets.left - insets.right;
				float shapeH = h - insets.top - insets.bottom;
				shape = new Rectangle2D.Float(shapeX, shapeY, shapeW, shapeH);
			} else if(innerBorderIsDefault) {
				//Component has a custom border wrapping the default border
				Insets defaultInsets = defaultBorder.getBorderInsets(c);
				// When the default border is the inside of a CompoundBorder, only the outer
				// border's share of the insets is removed. For example, a left inset of 5 with a
				// default inset of 2 moves the area 3 pixels right.
				float shapeX = x + insets.left - defaultInsets.left;
				float shapeY = y + insets.top - defaultInsets.top;
				float shapeW = w - (insets.left - defaultInsets.left + insets.right - defaultInsets.right);
				float shapeH = h - (insets.top - defaultInsets.top + insets.bottom - defaultInsets.bottom);
				AffineTransform at = new AffineTransform();
				at.translate(shapeX, shapeY);
				// The graphics is translated and scaled, not the shape rebuilt, so the caller's
				// w-by-h shape lands on the smaller area; the transform stays on g2 for the fill
				// below.
				at.scale(shapeW/w, shapeH/h);
				g2.transform(at);
			}
		} else {
			new Rectangle2D.Float(x, y, w, h);
		}

		Color background = c.getBackground();
		// A null or UIResource background counts as the look-and-feel default; any other colour is
		// the application's own.
		boolean defaultBackground = background == null || background instanceof UIResource;
		if(!defaultBackground) {
			//Use user background color
			g2.setPaint(background);
			// Application colours are painted flat and end the method.
			g2.fill(shape);
			return;
		} else if((sc.getComponentState() & SynthConstants.DISABLED) > 0) {
			g2.setPaint(new Color(TC_DISABLED_BACKGROUND));
		} else {
			// Multi-line components put the middle stop 4 pixels down (h=200 gives 0.02); all
			// others put it at a quarter of the height.
			float stopPos = multiLine ? 4f/h : 0.25f;
			// Read-only components get the locked colours and editable ones the enabled colours.
			// Inside a viewport, read-only is flat and editable is a two-stop gradient; elsewhere
			// each is a three-stop gradient from the top.
			if(c instanceof JTextComponent) {
				JTextComponent tc = (JTextComponent)c;
				if(!tc.isEditable() && !inScrollPane) {
					// These branches run only with defaultBackground true, so hasAlpha is false
					// and each constant's alpha byte is dropped, giving opaque colours.
					g2.setPaint(SyntheticaLookAndFeel.createLinearGradientPaint(0, y, 0, y+h-1, new float [] {0, stopPos, 1}, new Color[] {new Color(TC_LOCKED_BACKGROUND1, !defaultBackground), new Color(TC_LOCKED_BACKGROUND2, !defaultBackground), new Color(TC_LOCKED_BACKGROUND2, !defaultBackground)}));
				} else if(!tc.isEditable() && inScrollPane) {
					g2.setPaint(new Color(TC_LOCKED_BACKGROUND2, !defaultBackground));
				} else if(tc.isEditable() && !inScrollPane) {
					g2.setPaint(SyntheticaLookAndFeel.createLinearGradientPaint(0, y, 0, y+h-1, new float [] {0, stopPos, 1}, new Color[] {new Color(TC_ENABLED_BACKGROUND1, !defaultBackground), new Color(TC_ENABLED_BACKGROUND2, !defaultBackground), new Color(TC_ENABLED_BACKGROUND3, !defaultBackground)}));
				} else if(tc.isEditable() && inScrollPane) {
					g2.setPaint(SyntheticaLookAndFeel.createLinearGradientPaint(0, y, 0, y+h-1, new float [] {0, 1}, new Color[] {new Color(TC_ENABLED_BACKGROUND2, !defaultBackground), new Color(TC_ENABLED_BACKGROUND3, !defaultBackground)}));
				}
			} else {
				// Components that are not JTextComponent always get the editable three-stop
				// gradient.
				g2.setPaint(SyntheticaLookAndFeel.createLinearGradientPaint(0, y, 0, y+h-1, new float [] {0, stopPos, 1}, new Color[] {new Color(TC_ENABLED_BACKGROUND1, !defaultBackground), new Color(TC_ENABLED_BACKGROUND2, !defaultBackground), new Color(TC_ENABLED_BACKGROUND3, !defaultBackground)}));
			}
		}
		g2.fill(shape);
	}

	/**********************************************************************************************
	 *                                                                                            *
	 *                                      draw                                                  *
	 *                                                                                            *
	 **********************************************************************************************/

	static void draw(SynthContext sc, Shape shape, Graphics2D g2, float x, float y, float w, float h) {
		// The outline follows the same opacity rule as fill.
		if(!SyntheticaLookAndFeel.isOpaque(sc.getComponent())) {
			return;
		}

		if((sc.getComponentState() & SynthConstants.DISABLED) > 0) {
			g2.setPaint(new Color(0x2E000000, true));
		} else {
			// Enabled outlines fade from black at alpha 0x33 at the top to alpha 0x19 at the
			// bottom.
			g2.setPaint(new GradientPaint(x, y, new Color(0x33000000, true), x, y+h-1, new Color(0x19000000, true)));
		}
		g2.draw(shape);
	}
}
