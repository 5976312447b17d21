/*
 * Paints Swing tabbed panes in the Simple2D style on top of the Synthetica tabbed pane painter,
 * and leaves most background and border hooks empty. The SynthContext content-border entry reads
 * the tab placement and forwards through two overloads, which add the selected-tab gap flag and an
 * angle of 0. The last overload strokes a translucent rounded rectangle, then draws a one-pixel
 * line over the content edge under the selected tab, in a colour taken from that tab's gradient.
 * Each tab is a path from createTabShape that is open on the content side; it is filled with a
 * state gradient plus optional hover and custom-colour overlays, then outlined, given an inner
 * highlight and, when focused, a focus outline. Every drawing phase is bracketed by
 * prepareGraphics2D and restoreGraphics2D, and shapes are built from origin 0,0 of the prepared
 * graphics.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthContext;

public class TabbedPanePainter extends de.javasoft.plaf.synthetica.painter.TabbedPanePainter {

	/**********************************************************************************************
	 *                                                                                            *
	 *                                      Constants                                             *
	 *                                                                                            *
	 **********************************************************************************************/

	private static final float TAB_ARC = 8;
	/**
	 * Corner arc of the content rectangle, passed through scaleArc; TAB_ARC is scaled the same way
	 * but then halved in createTabShape, where it serves as the corner radius.
	 */
	private static final float CONTENT_ARC = 10;

	/**********************************************************************************************
	 *                                                                                            *
	 *                         de.javasoft.plaf.synthetica.painter.TabbedPanePainter              *
	 *                                                                                            *
	 **********************************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		JComponent c = sc.getComponent();
		Border border = c.getBorder();
		Border defaultBorder = SyntheticaLookAndFeel.findDefaultBorder(border);
		if(defaultBorder == null) {
			return;
		}
		boolean innerBorderIsDefault = border instanceof CompoundBorder && ((CompoundBorder)border).getInsideBorder() == defaultBorder;
		if(innerBorderIsDefault) {
			Insets insets = border.getBorderInsets(c);
			Insets defaultInsets = defaultBorder.getBorderInsets(c);
			x += insets.left - defaultInsets.left;
			y += insets.top - defaultInsets.top;
			w -= (insets.left - defaultInsets.left + insets.right - defaultInsets.right);
			h -= (insets.top - defaultInsets.top + insets.bottom - defaultInsets.bottom);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneContentBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneContentBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		// The cast assumes the context belongs to a JTabbedPane; placement is read from the pane
		// and the selected-tab gap is always requested.
		JTabbedPane tabbedPane = (JTabbedPane)sc.getComponent();
		modifyChildOpacity(sc);
		paintTabbedPaneContentBorder(tabbedPane, new SyntheticaState(sc.getComponentState()), tabbedPane.getTabPlacement(), true, g, x, y, w, h);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneContentBorder(JComponent c, SyntheticaState state, int placement, boolean gap4SelectedTab, Graphics g, int x, int y, int w, int h) {
		// Angle 0 means unrotated tabs, so the gap line for LEFT and RIGHT placement uses the
		// non-rotated colour.
		paintTabbedPaneContentBorder(c, state, placement, gap4SelectedTab, 0, g, x, y, w, h);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneContentBorder(JComponent c, SyntheticaState state, int placement, boolean gap4SelectedTab, int angle, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = prepareGraphics2D(null, g, x, y, true);
		// Width and height go through calcRelativeLength and the arc through scaleArc before the
		// rounded rectangle is built at the origin.
		Shape shape = createContentShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), scaleArc(CONTENT_ARC));

		//Draw border
		g2.setPaint(new Color(0x66000000, true));
		// Only the outline is drawn, in black with alpha 0x66, so the content interior keeps
		// whatever other hooks painted there.
		g2.draw(shape);

		//draw line under selected tab
		if(gap4SelectedTab && c instanceof JTabbedPane && !SyntheticaLookAndFeel.getBoolean("Synthetica.tabbedPane.tab.selected.paintOverContentBorder.disabled", c)) {
			// The gap line needs a real JTabbedPane for the selection and tab bounds, and it is
			// skipped when the paintOverContentBorder.disabled property is true.
			drawContentBorderLine4SelectedTab((JTabbedPane) c, placement, angle, g2, x, y, w, h);
		}

		restoreGraphics2D(g2);
	}

	/**
	 * Draws one line over the content border edge next to the selected tab. TOP uses 0xCFE0E7, the
	 * last stop of the selected-tab gradient, and BOTTOM uses 0xF5FCFF, the first stop. LEFT and
	 * RIGHT use 0xE5EFF4, the third stop, except for tabs rotated by 90 or -90 degrees, which use
	 * 0xCFE0E7.
	 */
	private void drawContentBorderLine4SelectedTab(JTabbedPane tabbedPane, int placement, int angle, Graphics2D g2, int x, int y, int w, int h) {
		int selectedTabIndex = tabbedPane.getSelectedIndex();
		// With no selected tab there is nothing to join to the content.
		if(selectedTabIndex == -1) {
			return;
		}
		// The line is skipped only when rotateTabRuns is explicitly set to false and the selected
		// tab is outside run 0; an unset property never skips here.
		if(SyntheticaLookAndFeel.get("Synthetica.tabbedPane.rotateTabRuns", tabbedPane) != null && !SyntheticaLookAndFeel.getBoolean("Synthetica.tabbedPane.rotateTabRuns", tabbedPane) && getSelectedRun(tabbedPane) != 0) {
			//Case: Rotated tab selected
			return;
		}
		// A visible-rectangle client property, when present, takes precedence over the layout
		// bounds and is used as given.
		Rectangle rect = (Rectangle)tabbedPane.getClientProperty("JTabbedPane.visibleSelectedTabRect");
		if(rect == null) {
			rect = tabbedPane.getBoundsAt(selectedTabIndex);
			Insets insets = tabbedPane.getInsets();
			// getBoundsAt works in pane coordinates, so the insets are subtracted to match the
			// frame the line is drawn in.
			rect.x -= insets.left;
			rect.y -= insets.top;
		}
		if(rect.width <= 0 || rect.height <= 0) {
			//if pane is too small to show any tab
			return;
		}
		// The position code sets how far the far end is pulled in: 2 pixels when it is 1 for
		// TOP/BOTTOM or 4 for LEFT/RIGHT, and 1 pixel otherwise.
		int pos = getTabPosition(tabbedPane, selectedTabIndex);
		int x1 = rect.x;
		int y1 = rect.y;
		int x2 = x1 + rect.width;
		int y2 = y1 + rect.height;

		Color gapColor = new Color(0xCFE0E7);
		Shape shape;
		// Example for TOP: a tab at x=10 with width 60 gives x1=11 and x2=69 (68 when pos is 1),
		// both on y=0, the top edge of the content rectangle.
		if(placement == SwingConstants.TOP) {
			x1++;
			y1 = 0;
			x2 -= pos == 1 ? 2 : 1;
			y2 = y1;
			g2.setPaint(gapColor);
		} else if(placement == SwingConstants.BOTTOM) {
			x1++;
			// The line sits one pixel above the tab's top edge, on the bottom line of the content
			// border.
			y1--;
			x2 -= pos == 1 ? 2 : 1;
			y2 = y1;
			g2.setPaint(new Color(0xF5FCFF));
		} else if(placement == SwingConstants.LEFT) {
			// Vertical line on x=0, the content's left edge, trimmed by one pixel at the top and
			// by one or two at the bottom.
			x1 = 0;
			y1++;
			x2 = x1;
			y2 -= pos == 4 ? 2 : 1;
			if(angle == 90 || angle == -90) {
				g2.setPaint(gapColor);
			} else {
				g2.setPaint(new Color(0xE5EFF4));
			}
		} else if(placement == SwingConstants.RIGHT) {
			// One pixel left of the tab's left edge, where the content's right border runs.
			x1--;
			y1++;
			x2 = x1;
			y2 -= pos == 4 ? 2 : 1;
			if(angle == 90 || angle == -90) {
				g2.setPaint(gapColor);
			} else {
				g2.setPaint(new Color(0xE5EFF4));
			}
		}
		shape = new Line2D.Float(x1, y1, x2, y2);
		g2.draw(shape);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneTabAreaBackground(JComponent c, SyntheticaState state, int placement, int angle, Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneTabAreaBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneTab(JComponent c, SyntheticaState state, int tabIndex, int placement, int position, int angle, Graphics g, int x, int y, int w, int h) {
		// The background phase passes false as the last prepareGraphics2D flag and the border
		// phase passes true; each phase has its own prepare/restore pair.
		Graphics2D g2 = prepareGraphics2D(null, g, x, y, false);
		int borderWidth = 1;
		float arc = scaleArc(TAB_ARC);
		String key = "Synthetica.tabbedPane.tab.removeDoubleBorder";
		// tabGap is 0 only when removeDoubleBorder is explicitly false. When the property is unset
		// or true it is -1, which createTabShape uses to widen most tabs by one pixel.
		int tabGap = SyntheticaLookAndFeel.get(key, c) != null && !SyntheticaLookAndFeel.getBoolean(key, c) ? 0 : -1;

		// Rotated tabs arrive with width and height exchanged, so they are swapped back and the
		// shape and gradients are built in the unrotated frame.
		if(angle == 90 || angle  == -90) {
			int swap = w;
			w = h;
			h = swap;
		}

		//Background
		Shape shape = createTabShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, placement, position, tabGap, false);
		// Selected tabs and all other tabs each get their own four-stop colour set; both sets use
		// stops at 0, 0.5, 0.75 and 1.
		Color[] gradient = state.isSet(SyntheticaState.State.SELECTED) ? new Color[]{new Color(0xF5FCFF), new Color(0xEDF7FC), new Color(0xE5EFF4), new Color(0xCFE0E7)} : new Color[]{new Color(0xf0f0f0), new Color(0xe7e7e7), new Color(0xe1e1e1), new Color(0xd2d2d2)};
		// At -90 the gradient runs left to right across the swapped width, and at 90 it runs the
		// same way with the colours reversed. Otherwise it runs top to bottom. Each end is moved
		// inward by borderWidth.
		if(angle == -90) {
			g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, borderWidth), 0, calcRelativeGradientPos(g2, w-1, -borderWidth), 0, new float[]{0, 0.5f, 0.75f, 1}, gradient));
		} else if(angle == 90) {
			g2.setPaint(createLinearGradientPaint(calcRelativeGradientPos(g2, 0, borderWidth), 0, calcRelativeGradientPos(g2, w-1, -borderWidth), 0, new float[]{0, 0.5f, 0.75f, 1}, new Color[]{gradient[3], gradient[2], gradient[1], gradient[0]}));
		} else {
			g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, borderWidth), 0, calcRelativeGradientPos(g2, h-1, -borderWidth), new float[]{0, 0.5f, 0.75f, 1}, gradient));
		}
		g2.fill(subtractStroke(g2, shape));

		//Hover
		if(state.isSet(SyntheticaState.State.HOVER) && !state.isSet(SyntheticaState.State.DISABLED) && !state.isSet(SyntheticaState.State.SELECTED)) {
			// The hover tint is layered over the gradient only for tabs that are neither disabled
			// nor selected.
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getHoverColor());
			g2.fill(subtractStroke(g2, shape));
		}

		//Custom background color
		String bgKey = "Synthetica.tabbedPane.tab."+tabIndex+".background";
		// A per-tab client property wins; for example, tab 2 reads
		// Synthetica.tabbedPane.tab.2.background. Failing that, a non-UIResource colour from
		// getBackgroundAt is used, and look-and-feel default colours are ignored.
		Color bg = (Color)c.getClientProperty(bgKey);
		if(bg == null && c instanceof JTabbedPane && !(((JTabbedPane)c).getBackgroundAt(tabIndex) instanceof UIResource)) {
			bg = ((JTabbedPane)c).getBackgroundAt(tabIndex);
		}
		if(bg != null) {
			// An optional Float under the same key plus .alpha is passed with the colour to
			// createAlphaColor, and it is null when absent.
			Float alpha = (Float)c.getClientProperty(bgKey+".alpha");
			g2.setPaint(createAlphaColor(bg, alpha));
			g2.fill(subtractStroke(g2, shape));
		}
		restoreGraphics2D(g2);

		//Draw border
		g2 = prepareGraphics2D(null, g, x, y, true);

		// With isBorder true the shape keeps its real size, whereas the fill shape was grown one
		// pixel toward the content.
		shape = createTabShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, placement, position, tabGap, true);
		// Vertical tabs get a flat grey outline; top and bottom tabs get a vertical gradient from
		// 0xc0c0c0 at the top to 0x808080 at the bottom.
		if(placement == SwingConstants.LEFT || placement == SwingConstants.RIGHT) {
			g2.setPaint(new Color(0xA0A0A0));
		} else {
			g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, h-1, 0), new float[]{0, 1}, new Color[]{new Color(0xc0c0c0), new Color(0x808080)}));
		}
		g2.draw(shape);

		//Inner white border for 3d effect
		g2.setPaint(createLinearGradientPaint(0, calcRelativeGradientPos(g2, 0, 0), 0, calcRelativeGradientPos(g2, h-1, 0), new float[]{0, 1}, new Color[]{new Color(0x7FFFFFFF, true), new Color(0x3FFFFFFF, true)}));
		// Moved in by one pixel, with width, height and arc each two smaller, this shape draws the
		// semi-transparent white gradient as a highlight just inside the outline.
		shape = createTabShape(calcRelativePos(g2, 0, 1), calcRelativePos(g2, 0, 1), calcRelativeLength(g2, w, -2), calcRelativeLength(g2, h, -2), calcRelativeArc(g2, arc, -2), placement, position, tabGap, true);
		g2.draw(shape);

		restoreGraphics2D(g2);

		//Draw line when component is focused
		boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", c, true);
		// Synthetica.paintFocus defaults to true when the client property is missing.
		if(state.isSet(SyntheticaState.State.FOCUSED) && paintFocus) {
			// A freshly prepared graphics with a 2-pixel stroke draws the focus colour along the
			// full-size outline.
			g2 = prepareGraphics2D(null, g, x, y, true, true, new BasicStroke(2));
			shape = createTabShape(0, 0, calcRelativeLength(g2, w, 0), calcRelativeLength(g2, h, 0), arc, placement, position, tabGap, true);
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
			g2.draw(shape);
			restoreGraphics2D(g2);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTabbedPaneTabBorder(SynthContext sc, Graphics g, int x, int y, int w, int h, int tabIndex) {

	}

	/**********************************************************************************************
	 *                                                                                            *
	 *                                      Helper methods                                        *
	 *                                                                                            *
	 **********************************************************************************************/

	private Shape createContentShape(float x, float y, float w, float h, float arc) {
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}

	/**
	 * Builds the three sides of a tab that face away from the content as an open GeneralPath, so
	 * drawing leaves the content side unstroked while filling closes the path implicitly. When
	 * isBorder is false the shape grows one pixel toward the content, so the fill reaches under
	 * the content border line.
	 */
	private Shape createTabShape(float x, float y, float w, float h, float arc, int placement, int tabPosition, int tabGap, boolean isBorder) {
		// The arc is treated as a diameter; half of it is the corner radius for each quadTo, whose
		// control point is the square corner.
		arc /= 2f;
		GeneralPath path = new GeneralPath();

		if(placement == SwingConstants.TOP) {
			// tabGap/2 is integer division, so for the usual -1 it yields 0 and x stays put.
			x += tabGap/2;
			// && binds tighter than ||. With tabGap -1, w grows by one unless the position is 1 or
			// 2, and with tabGap 0 it is unchanged. For example, w=60 at position 3 becomes 61.
			if(tabGap > 0 || tabPosition != 1 && tabPosition != 2) {
				w -= tabGap;
			}
			if(!isBorder) {
				h += 1;
			}
			// Starts bottom-left, climbs to the rounded top-left corner, crosses the top and ends
			// bottom-right, leaving the bottom open.
			path.moveTo(x, y+h);
			path.lineTo(x, y+arc);
			path.quadTo(x, y, x+arc, y);
			path.lineTo(x+w-arc, y);
			path.quadTo(x+w, y, x+w, y+arc);
			path.lineTo(x+w, y+h);
		} else if(placement == SwingConstants.BOTTOM) {
			x += tabGap/2;
			if(tabGap > 0 || tabPosition != 1 && tabPosition != 2) {
				w -= tabGap;
			}
			if(!isBorder) {
				// Here the content lies below the tab, so y moves up by one as h grows by one.
				y -= 1;
				h += 1;
			}
			path.moveTo(x+w, y);
			path.lineTo(x+w, y+h-arc);
			path.quadTo(x+w, y+h, x+w-arc, y+h);
			path.lineTo(x+arc, y+h);
			path.quadTo(x, y+h, x, y+h-arc);
			path.lineTo(x, y);
		} else if(placement == SwingConstants.LEFT) {
			// Vertical placements apply the gap to y and h, and use positions 4 and 5 where
			// horizontal ones use 1 and 2.
			y += tabGap/2;
			if(tabGap > 0 || tabPosition != 4 && tabPosition != 5) {
				h -= tabGap;
			}
			if(!isBorder) {
				w += 1;
			}
			path.moveTo(x+w, y+h);
			path.lineTo(x+arc, y+h);
			path.quadTo(x, y+h, x, y+h-arc);
			path.lineTo(x, y+arc);
			path.quadTo(x, y, x+arc, y);
			path.lineTo(x+w, y);
		} else {
			// Any placement other than TOP, BOTTOM or LEFT is drawn as RIGHT, open on its left
			// side.
			y += tabGap/2;
			if(tabGap > 0 || tabPosition != 4 && tabPosition != 5) {
				h -= tabGap;
			}
			if(!isBorder) {
				x -= 1;
				w += 1;
			}
			path.moveTo(x, y);
			path.lineTo(x+w-arc, y);
			path.quadTo(x+w, y, x+w, y+arc);
			path.lineTo(x+w, y+h-arc);
			path.quadTo(x+w, y+h, x+w-arc, y+h);
			path.lineTo(x, y+h);
		}

		return path;
	}
}
