/*
 * Paints combo boxes as rounded rectangles. The background method returns early for non-opaque
 * combos, fits its shape to the kind of border, and stacks up to four fills: a custom background,
 * a gradient chosen by state, a hover tint and the Synthetica background color. The border method
 * draws a gradient outline whose direction depends on whether the combo is editable. It adds an
 * inner highlight for non-editable, unfocused combos or a double focus ring for focused ones. Each
 * method pairs prepareGraphics2D with restoreGraphics2D once it gets past the opacity check.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * The painter for combo boxes.
 * 
 */
public class ComboBoxPainter extends de.javasoft.plaf.synthetica.painter.ComboBoxPainter {

	/**
	 * Corner arc diameter in unscaled units; both methods pass it through scaleArc, so background
	 * and outline corners match.
	 */
	private static final float ARC = 8;

	/** {@inheritDoc} */
	public void paintComboBoxBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		JComboBox<?> combo = (JComboBox<?>)sc.getComponent();
		
		Color background = combo.getBackground();
		// A null or ColorUIResource background counts as the look-and-feel default; only an
		// application-set color triggers the custom fill and makes the gradient colors' alpha take
		// effect.
		boolean defaultBackground = background == null || (background instanceof ColorUIResource);
		boolean disabled = (sc.getComponentState() & SynthConstants.DISABLED) > 0;
		Border border = combo.getBorder();
		Border defaultBorder = SyntheticaLookAndFeel.findDefaultBorder(border);
		// The match is on the class name string, so only that exact Synth border class qualifies.
		boolean defaultBorderIsSynth = defaultBorder != null && defaultBorder.getClass().getName().equals("javax.swing.plaf.synth.SynthBorder");
		boolean innerBorderIsDefault = border instanceof CompoundBorder && ((CompoundBorder)border).getInsideBorder() == defaultBorder;
		
		//if the combo box is not opaque, return
		if(!SyntheticaLookAndFeel.isOpaque(combo)){
			// The method returns before the graphics are prepared, so there is nothing to restore.
			return;
		}
		
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);	//prevent blurry edges
		Shape shape = createShape(0, 0, 
				calcRelativeLength(g2, w, 0), 
				calcRelativeLength(g2, h, 0),
				scaleArc(ARC));
		
		
		// Moves each gradient end one unit inward from the top and bottom edges.
		float borderWidth = 1;
		// Without the Synth border, the rounded shape is replaced by a plain rectangle inside the
		// combo insets, moved back by half the stroke width; e.g. stroke 1 and insets of 2 give x
		// + 1.5 and width w - 4.
		if(!defaultBorderIsSynth){
			BasicStroke stroke = (BasicStroke)g2.getStroke();
			float offset = stroke.getLineWidth() / 2;
			Insets ins = combo.getInsets();
			float x_ = x + ins.left - offset;
			float y_ = y + ins.top - offset;
			float w_ = w - ins.left - ins.right;
			float h_ = h - ins.top - ins.bottom;
			shape = new Rectangle2D.Float(x_, y_, w_, h_);
		}else if(innerBorderIsDefault){
			//determine size of default border and scale any other border than default into that
			Insets ins = combo.getInsets();
			Insets ins_ = defaultBorder.getBorderInsets(combo);
			// Scales the drawing so the shape covers only the default border's area; e.g. insets
			// left 5 and right 5 with default-border insets of 2 give x_ = x + 3 and, with w =
			// 100, a horizontal scale of 94/100.
			float x_ = x + ins.left - ins_.left;
			float y_ = y + ins.top - ins_.top;
			float w_ = w - ((ins.left - ins_.left) + (ins.right - ins_.right));
			float h_ = h - ((ins.top - ins_.top) + (ins.bottom - ins_.bottom));
			AffineTransform at = new AffineTransform();
			at.translate(x_, y_);
			at.scale(w_ / w, h_ / h);
			g2.transform(at);
		}
		
		//fill background if a custom background has been set
		if(!defaultBackground){
			g2.setPaint(background);
			doFill(g2,shape,defaultBorderIsSynth);
		}
		
		//Fill gradient
		if(disabled){
			g2.setPaint(new Color(0xefefef));
		}else if(combo.isEditable()){
			// Editable combos reuse the text component colors, so they match text fields.
			g2.setPaint(createLinearGradientPaint(
					0,
					calcRelativeGradientPos(g2, 0, borderWidth),
					0,
					calcRelativeGradientPos(g2, h - 1, -borderWidth),
					new float[]{0.0f,0.25f,1.0f}, 
					new Color[]{
							new Color(TextComponentPainter.TC_ENABLED_BACKGROUND1,!defaultBackground),
							new Color(TextComponentPainter.TC_ENABLED_BACKGROUND2,!defaultBackground),
							new Color(TextComponentPainter.TC_ENABLED_BACKGROUND3,!defaultBackground)}));
		}else{
			// These colors carry alpha 0x40, but it is honored only when a custom background is
			// set, so they tint that color; otherwise they paint opaque.
			g2.setPaint(createLinearGradientPaint(
					0,
					calcRelativeGradientPos(g2, 0, borderWidth),
					0,
					calcRelativeGradientPos(g2, h - 1, -borderWidth),
					new float[]{0.0f,0.5f,0.75f,1.0f}, 
					new Color[]{
							new Color(0x40f0f0f0,!defaultBackground),
							new Color(0x40e7e7e7,!defaultBackground),
							new Color(0x40e1e1e1,!defaultBackground),
							new Color(0x40d2d2d2,!defaultBackground)}));
		}

		// Fill order matters: the state gradient goes over any custom background and under the
		// hover and Synthetica colors.
		doFill(g2, shape,defaultBorderIsSynth);
		
		//Fill mouse-over effect
		boolean hover = combo.getClientProperty("Synthetica.MOUSE_OVER") != null 
			&& (Boolean)combo.getClientProperty("Synthetica.MOUSE_OVER");
			
		// The hover tint needs the client property to be a non-null Boolean true and is skipped
		// when disabled.
		if(hover && !disabled){
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
			doFill(g2, shape,defaultBorderIsSynth);
		}

		// Fill with synthetica background
		Color syntheticaBackground = getSyntheticaBackgroundColor(combo);
		// The Synthetica background color is painted last, over every earlier fill.
		if (syntheticaBackground != null) {
			g2.setPaint(syntheticaBackground);
			doFill(g2, shape,defaultBorderIsSynth);
		}
		
		restoreGraphics2D(g2);
	}

	/**
	 * With the Synth border, the stroke area is subtracted from the shape, so fills stay inside
	 * the outline drawn by paintComboBoxBorder.
	 */
	private void doFill(Graphics2D g2, Shape shape,boolean defaultBorderIsSynth) {
		if(defaultBorderIsSynth){
			g2.fill(subtractStroke(g2, shape));
		}else{
			g2.fill(shape);
		}
	}

	/** {@inheritDoc} */
	public void paintComboBoxBorder(SynthContext sc, Graphics g, int x, int y,
			int w, int h) {
		JComponent c = sc.getComponent();
		// Components that are not a JComboBox count as editable and unfocused.
		boolean locked = c instanceof JComboBox && !((JComboBox<?>)c).isEditable();
		boolean disabled = (sc.getComponentState() & SynthConstants.DISABLED) > 0;
		boolean focused = c instanceof JComboBox && hasFocus((JComboBox<?>)c);
		if(!SyntheticaLookAndFeel.isOpaque(c)){
			return;
		}
		
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);	//prevent blurry edges
		Shape shape = createShape(0, 0, 
				calcRelativeLength(g2, w, 0), 
				calcRelativeLength(g2, h, 0),
				scaleArc(ARC));
		
		if(disabled){
			g2.setPaint(new Color(0xc4c4c4));
		}else if(!locked){
			// Editable combos get an outline that is darker at the top; locked ones get the
			// reverse gradient below.
			g2.setPaint(createLinearGradientPaint(
					0,
					calcRelativeGradientPos(g2, 0, 0),
					0,
					calcRelativeGradientPos(g2, h - 1, 0),
					new float[]{0.0f,1.0f}, 
					new Color[]{new Color(0xaaaaaa),new Color(0xcccccc)}));
		}else{
			g2.setPaint(createLinearGradientPaint(
					0,
					calcRelativeGradientPos(g2, 0, 0),
					0,
					calcRelativeGradientPos(g2, h - 1, 0),
					new float[]{0.0f,1.0f}, 
					new Color[]{new Color(0xcccccc),new Color(0xaaaaaa)}));
		}
		g2.draw(shape);

		// This highlight needs an unfocused combo and the focus ring needs a focused one, so the
		// two never both draw; the ring therefore uses the outer shape.
		if(locked && !focused && !disabled){
			g2.setPaint(createLinearGradientPaint(
					0,
					calcRelativeGradientPos(g2, 0, 0),
					0,
					calcRelativeGradientPos(g2, h - 1, 0),
					new float[]{0.0f,1.0f}, 
					new Color[]{new Color(0x7fffffff,true),new Color(0x3fffffff,true)}));
			// The shape is inset by one unit on each side, making it 2 smaller with a matching
			// smaller arc.
			shape = createShape(calcRelativePos(g2, 0, 1), calcRelativePos(g2, 0, 1), 
					calcRelativeLength(g2, w, -2), 
					calcRelativeLength(g2, h, -2),
					calcRelativeArc(g2, scaleArc(ARC), -2));
			g2.draw(shape);
		}
		
		//Mark object with focus color
		boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", c, true);
		if(focused && paintFocus){
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
			g2.draw(shape);
			// A second ring, one scaled unit inside the first, makes the focus mark two lines
			// thick.
			Shape s = createShape(getScale(), getScale(), 
					calcRelativeLength(g2, w, -2), 
					calcRelativeLength(g2, h, -2),
					calcRelativeArc(g2, scaleArc(ARC), -2));
			g2.draw(s);
		}
		
		restoreGraphics2D(g2);

	}
	
	private Shape createShape(float x, float y, float w, float h, float arc) {
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}

}
