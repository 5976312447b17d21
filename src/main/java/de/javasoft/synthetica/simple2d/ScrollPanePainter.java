/*
 * Paints a scroll pane's background and border according to its view. A non-text view without a
 * Synth default border gets a plain fill inside the insets. Otherwise a rounded shape is filled: a
 * text view gets a state-dependent gradient, or its own flat color if set, and other views get
 * their background. In the border, a text view gets one thin outline plus a focus ring; other
 * views get up to four fading shadow outlines, and a table's header area is filled and underlined.
 * Cache insets and hash are adjusted for table headers.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

public class ScrollPanePainter extends de.javasoft.plaf.synthetica.painter.ScrollPanePainter {

	private static final float ARC = 8f;
	private static final float TC_ARC = 8f;
	
	@Override
	public void paintScrollPaneBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		JScrollPane scrollPane = (JScrollPane)sc.getComponent();
		// Nothing is painted without a viewport and view, or when the pane is not opaque.
		if (scrollPane.getViewport() == null || 
				scrollPane.getViewport().getView() == null || 
				!SyntheticaLookAndFeel.isOpaque(scrollPane)) return;
		
		Component view = scrollPane.getViewport().getView();
		Border border = scrollPane.getBorder();
		Border defaultBorder = SyntheticaLookAndFeel.findDefaultBorder(border);
		boolean isTextComponent = view instanceof JTextComponent;
		boolean defaultBorderIsSynth = 
				defaultBorder != null && 
				defaultBorder.getClass().getName().equals("javax.swing.plaf.synth.SynthBorder");
		Insets insets = scrollPane.getInsets();
		
		// A non-opaque text view also leaves the background unpainted.
		if (isTextComponent && 
				!SyntheticaLookAndFeel.isOpaque((JTextComponent)view)) return;
		if (!isTextComponent && !defaultBorderIsSynth) {
			if (view.isOpaque()) {
				g.setColor(view.getBackground());
				// With no border or all-zero insets the whole area is filled; otherwise only the
				// area inside the insets.
				if (border == null || insets.equals(new Insets(0, 0, 0, 0))) {
					g.fillRect(x, y, w, h);
				} else {
					g.fillRect(x + insets.left, y + insets.top, w - insets.left - insets.right, h - insets.top - insets.bottom);
				}
			}
			return;
		}
		
		boolean innerBorderIsDefault = border instanceof CompoundBorder && 
				((CompoundBorder)border).getInsideBorder() == defaultBorder;
		// When the default border is the inner part of a compound border, the area shrinks by the
		// outer border's share only. For example, a left inset of 5 with an inner left inset of 2
		// moves x right by 3.
		if (innerBorderIsDefault) {
			Insets ins_ = defaultBorder.getBorderInsets(scrollPane);
			x += insets.left - ins_.left;
			y += insets.top - ins_.top;
			w -= insets.left - ins_.left + insets.right - ins_.right;
			h -= insets.top - ins_.top + insets.bottom - ins_.bottom;
		}
		
		Graphics2D g2 = defaultBorderIsSynth ? 
				prepareGraphics2D(sc, g, 0, 0, true) : 
				prepareGraphics2D(sc, g, 0, 0, false, true, new BasicStroke(0f));
		
		float arc = view instanceof JTextComponent ? TC_ARC : ARC;
		
		arc = scaleArc(arc);
		int offset = 0;
		Shape shape = createShape(
				calcRelativePos(g2, x, offset), 
				calcRelativePos(g2, y, offset),
				calcRelativeLength(g2, w, -offset * 2), 
				calcRelativeLength(g2, h, -offset * 2),
				calcRelativeArc(g2, arc, -offset * 2), 
				insets, defaultBorderIsSynth);
		
		// A background set by the application, rather than a UIResource one, is filled flat, and
		// the gradients are skipped.
		if (isTextComponent) { 
			Color background = view.getBackground();
			boolean defaultBackground = background == null || background instanceof UIResource;
			g2.setPaint(background);
			if (!defaultBackground) {
				g2.fill(shape);
				restoreGraphics2D(g2);
				return;
			}
			// Middle gradient stop at half the arc height as a fraction of h, e.g. arc 8 and h 40
			// give 0.1. It is kept below the end stop 1, which h 4 or less would reach.
			float stop = Math.min(arc / 2f / h, Math.nextDown(1f));
			
			int borderWidth = 1;
			JTextComponent tc = (JTextComponent)view;
			// A disabled field gets a flat color and a non-editable one gets the locked gradient;
			// otherwise the enabled gradient is used. Here defaultBackground is true, so every
			// color is built without alpha and is opaque.
			if (!tc.isEnabled()) {
				g2.setPaint(new Color(TextComponentPainter.TC_DISABLED_BACKGROUND));
			} else if (!tc.isEditable()) {
				g2.setPaint(createLinearGradientPaint(0f, 
						calcRelativeGradientPos(g2, y, borderWidth), 0f, 
						calcRelativeGradientPos(g2, y + h - 1, -borderWidth), 
						new float[] { 0f, stop, 1f }, new Color[] {
						new Color(TextComponentPainter.TC_LOCKED_BACKGROUND1, !defaultBackground),
						new Color(TextComponentPainter.TC_LOCKED_BACKGROUND2, !defaultBackground),
						new Color(TextComponentPainter.TC_LOCKED_BACKGROUND2, !defaultBackground)
						}));
			} else {
				g2.setPaint(createLinearGradientPaint(0f, 
						calcRelativeGradientPos(g2, y, borderWidth), 0f, 
						calcRelativeGradientPos(g2, y + h - 1, -borderWidth), 
						new float[] { 0f, stop, 1f }, new Color[] {
						new Color(TextComponentPainter.TC_ENABLED_BACKGROUND1, !defaultBackground),
						new Color(TextComponentPainter.TC_ENABLED_BACKGROUND2, !defaultBackground),
						new Color(TextComponentPainter.TC_ENABLED_BACKGROUND3, !defaultBackground)
						}));
			}
		} else {
			// A disabled non-text view is filled with a fixed light gray instead of its own
			// background.
			if (!view.isEnabled()) {
				g2.setPaint(new Color(0xEFEFEF));
			} else {
				g2.setPaint(view.getBackground());
			}	
		}
		g2.fill(shape);
		restoreGraphics2D(g2);
	}

	@Override
	public void paintScrollPaneBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		JScrollPane scrollPane = (JScrollPane)sc.getComponent();
		JComponent view = (JComponent)scrollPane.getViewport().getView();
		// This stays true, so every border shape here is a rounded rectangle.
		boolean defaultBorderIsSynth = true; 
		Insets insets = scrollPane.getInsets();
		
		if (!SyntheticaLookAndFeel.isOpaque(scrollPane)) return;
		
		Graphics2D g2 = prepareGraphics2D(sc, g, 0, 0, true);
		float arc = view instanceof JTextComponent ? TC_ARC : ARC;
		arc = scaleArc(arc);
		
		if (view instanceof JTable) {
			JTable table = (JTable)view;
			JTableHeader tableHeader = table.getTableHeader();
			// The header area runs from y down to the header height plus the top inset. Only its
			// top corners are rounded, and the grid-colored line is drawn one unit above its
			// bottom.
			if (tableHeader != null) {
				int offset = 0;
				g2.setPaint(table.getTableHeader().getBackground());
				int hh = table.getTableHeader().getHeight() + insets.top;
				Shape headerShape = createTableHeaderShape(
						calcRelativePos(g2, x, offset), 
						calcRelativePos(g2, y, offset), 
						calcRelativeLength(g2, w, -offset * 2), 
						calcRelativeLength(g2, hh - y, 0f), 
						calcRelativeArc(g2, arc, -offset * 2));
				g2.fill(headerShape);
				
				g2.setPaint(SyntheticaLookAndFeel.getColor("Synthetica.tableHeader.gridColor", table));
				g2.draw(createTableHeaderLine(
						calcRelativePos(g2, x, offset), 
						calcRelativePos(g2, hh, -1f), 
						calcRelativeLength(g2, w, -offset * 2)));
			}
		}
		
		if (!(view instanceof JTextComponent)) {
			Color[][] colors = new Color[][] {
					{ 
						new Color(0x7f000000, true), 
						new Color(0x66000000, true), 
						new Color(0x66000000, true), 
						new Color(0x40000000, true) 
					}, { 
						new Color(0x2e000000, true), 
						new Color(0x12000000, true), 
						new Color(0x12000000, true), 
						new Color(0x00000000, true) 
					}, {
						new Color(0x19000000, true), 
						new Color(0x0a000000, true), 
						new Color(0x0a000000, true), 
						new Color(0x00000000, true)
					}, {
						new Color(0x0a000000, true),
						new Color(0x03000000, true), 
						new Color(0x03000000, true),
						new Color(0, true)
					}
			};
			
			// Up to four outlines, each one step further in with a fainter gradient, form a soft
			// edge. The loop ends once stop reaches 0.5, because 0, stop, 1 - stop, 1 would then not
			// be increasing. For example, an arc of 8 with h 6 gives 0.67.
			for (int offset = 0; offset < colors.length; offset++) {
				float arc_ = calcRelativeArc(g2, arc, -offset * 2);
				// The stop is taken against the height shrunk by the current offset, so inner
				// outlines reach the limit sooner.
				float stop = arc_ / 2f / (h - offset * 2);
				if (stop >= 0.5f) break;
				
				g2.setPaint(createLinearGradientPaint(0f, 
						calcRelativeGradientPos(g2, y, offset), 0f, 
						calcRelativeGradientPos(g2, y + h - 1, -offset), 
						new float[] { 0f, stop, 1f - stop, 1f }, colors[offset]));
				
				Shape shape = createShape(
						calcRelativePos(g2, x, offset), 
						calcRelativePos(g2, y, offset), 
						calcRelativeLength(g2, w, -offset * 2), 
						calcRelativeLength(g2, h, -offset * 2),
						arc_, insets, defaultBorderIsSynth);
				g2.draw(shape);
			}
		} else {
			// A text view gets one outline at full size. It is flat when disabled and otherwise
			// fades from darker at the top to lighter at the bottom.
			Shape shape = createShape(
					calcRelativePos(g2, x, 0), 
					calcRelativePos(g2, y, 0), 
					calcRelativeLength(g2, w, 0), 
					calcRelativeLength(g2, h, 0), 
					arc, insets, defaultBorderIsSynth);
			
			JTextComponent tc = (JTextComponent)view;
			if (!tc.isEnabled()) {
				g2.setPaint(new Color(0x2e000000, true));
			} else {
				g2.setPaint(createLinearGradientPaint(0f, 
						calcRelativeGradientPos(g2, 0, 0), 0f, 
						calcRelativeGradientPos(g2, h - 1, 0), 
						new float[] { 0f, 1f }, new Color[] {
						new Color(0x33000000, true),
						new Color(0x19000000, true)
						}));
			}
			
			g2.draw(shape);
			
			/* 
			 * Focus
			 */
			boolean textComponentsFocusEnabled = SyntheticaLookAndFeel.get(
					"Synthetica.focus.textComponents.enabled", tc) == null ||
							SyntheticaLookAndFeel.getBoolean(
									"Synthetica.focus.textComponents.enabled", tc);
			boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty(
					"Synthetica.paintFocus", scrollPane, true);
			
			if (tc.hasFocus() && textComponentsFocusEnabled && paintFocus) {
				
				// The focus color is drawn over the outline and over a second shape one scale unit
				// inside it, giving a two-line ring.
				g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
				g2.draw(shape);
				
				Shape s = createShape(getScale(), getScale(), 
						calcRelativeLength(g2, w, -2f),
						calcRelativeLength(g2, h, -2f), 
						calcRelativeArc(g2, arc, -1f), 
						insets, defaultBorderIsSynth);
				g2.draw(s);
			}
		}
		
		restoreGraphics2D(g2);
	}
	
	private Shape createShape(
			float x, float y, float w, float h, float arc, 
			Insets insets, boolean defaultBorderIsSynth) {
		
		// With a Synth border the shape is the full rounded rectangle; otherwise it is a square
		// rectangle inside the insets.
		if (defaultBorderIsSynth) {
			return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
		} else {
			return new Rectangle2D.Float(
					x + insets.left, y + insets.top, 
					w - insets.left - insets.right, h - insets.top - insets.bottom);
		}
	}
	
	private Shape createTableHeaderShape(
			float x, float y, float w, float h, float arc) {
		
		// The path starts at the bottom left, goes up, curves through the top corners and closes
		// back along the bottom, so only the top corners are rounded.
		GeneralPath path = new GeneralPath();
		path.moveTo(x, y + h);
		
		path.lineTo(x, y + arc);
		path.quadTo(x, y, x + arc, y);
		
		path.lineTo(x + w - arc, y);
		path.quadTo(x + w, y, x + w, y + arc);
		path.lineTo(x + w, y + h);
		
		path.closePath();
		return path;
	}
	
	private Shape createTableHeaderLine(float x, float y ,float w) {
		return new Line2D.Float(x, y, x + w, y);
	}
	
	@Override
	public Insets getCacheScaleInsets(SynthContext sc, String id) {
		JScrollPane scrollPane = (JScrollPane)sc.getComponent();
		JComponent view = (JComponent)scrollPane.getViewport().getView();
		// For the border, each side gets the scaled arc, and the top also includes the table
		// header height so the header area is covered too.
		if (id.equals("paintScrollPaneBorder")) {
			int val = (int)scaleArc(ARC);
			
			Insets insets = new Insets(val, val, val, val);
			if (view instanceof JTable) {
				JTable table = (JTable)view;
				JTableHeader tableHeader = table.getTableHeader();
				if (tableHeader != null) {
					insets.top += tableHeader.getHeight();
				}
			}
			return insets;
		}
		Insets insets = super.getCacheScaleInsets(sc, id);
		// Other ids use the inherited insets, with the top raised by 4 for text views.
		if (view instanceof JTextComponent) {
			insets.top += 4;
		}
		return insets;
	}
	
	@Override
	public int getCacheHash(SynthContext sc, int w, int h, int meta, String id) {
		JScrollPane scrollPane = (JScrollPane)sc.getComponent();
		JViewport viewport = scrollPane.getViewport();
		Component view = viewport == null ? null : viewport.getView();
		
		// A border that is not a UIResource around a table with a header gets -1 instead of the
		// inherited hash.
		if (id.equals("paintScrollPaneBorder") &&
				!(scrollPane.getBorder() instanceof UIResource)) {
			if (view instanceof JTable && 
					((JTable)view).getTableHeader() != null) return -1;
		}
		return super.getCacheHash(sc, w, h, meta, id);
	}
}
