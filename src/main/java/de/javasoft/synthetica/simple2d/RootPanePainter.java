/*
 * Paints the decorated window frame of a root pane: a dark outer rounded outline with a light
 * inner outline one unit inside it, and an optional 16-pixel text strip along the bottom. It also
 * paints the title pane's fill with an etched bottom edge and an optional logo. The content and
 * button-area backgrounds are left unpainted. The rootPaneText field is written on each border
 * paint and read later by getCacheHash, so the cache decision follows the most recently painted
 * root pane.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaRootPaneUI;
import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.util.OS;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.Window;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;

public class RootPanePainter extends de.javasoft.plaf.synthetica.painter.RootPanePainter {

	private static final float ARC = 8f;
	private static final boolean IS_MAC = OS.getCurrentOS() == OS.Mac;
	
	/*
	 * Border text of the last painted root pane; also taken into account 
	 * when computing the cache hash.
	 */
	private String rootPaneText;
	
	@Override
	public void paintRootPaneBorder(JRootPane root, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		Window window = getWindow(root);
		boolean maximized = isMaximized(window);
		boolean evalCopy = SyntheticaRootPaneUI.isEvalCopy();
		rootPaneText = ((SyntheticaRootPaneUI)root.getUI()).getRootPaneBorderText();
		int marginLeft = 0;
		// When a text strip is shown on a non-maximized window, the outline is shortened by 16 so
		// the strip sits below it, and it is shifted right by the configured left margin. For
		// example, with h 300 the outline is 284 tall.
		if ((evalCopy || rootPaneText != null) && !maximized) {
			h -= 16;
			marginLeft = SyntheticaLookAndFeel.getInt("Synthetica.rootPane.margin.left", window, 0);
			x += marginLeft;
			w -= marginLeft;
		}
		// The graphics origin is moved to x, y, so the shapes below are built at 0, 0.
		Graphics2D g2 = prepareGraphics2D(null, g, x, y, true);
		if (window.isActive()) {
			// On Mac the colors are opaque grays; elsewhere they are translucent black. An
			// inactive window gets the lighter shade.
			g2.setPaint(IS_MAC ? new Color(0x707070) : new Color(0x88000000, true));
		} else {
			g2.setPaint(IS_MAC ? new Color(0xA4A4A4) : new Color(0x50000000, true));
		}
		Shape shape = createShape(
				0f,
				0f,
				calcRelativeLength(g2, w, 0f),
				calcRelativeLength(g2, h, 0f),
				scaleArc(ARC));
		g2.draw(shape);
		
		// Moving in by one unit and shrinking width, height and arc by 2 places the light outline
		// just inside the dark one.
		g2.translate(calcRelativePos(g2, x - marginLeft, 1f), calcRelativePos(g2, y, 1));
		g2.setPaint(IS_MAC ? new Color(0xF9F9F9) : new Color(0xF0FAFAFA, true));
		shape = createShape(
				0f,
				0f,
				calcRelativeLength(g2, w, -2f),
				calcRelativeLength(g2, h, -2f),
				calcRelativeArc(g2, scaleArc(ARC), -2f));
		g2.draw(shape);
		// Restored before painting the strip with the plain Graphics, so the transform and paint
		// set above do not carry over.
		restoreGraphics2D(g2);
		
		if (evalCopy || rootPaneText != null) {
			g.setColor(
					evalCopy ? 
							UIManager.getColor("Panel.background") : 
							SyntheticaLookAndFeel.getColor(
									"Synthetica.rootPane.borderText.background", 
									window, 
									UIManager.getColor("Panel.background")));
			// The strip starts at the reduced h, which is the bottom edge of the outline.
			g.fillRect(x, h, w, 16);
			if (marginLeft > 0) {
				// Fills the left margin strip for the whole height, so the area the outline was
				// shifted away from is not left unpainted.
				g.fillRect(x - marginLeft, y, marginLeft, h + 16);
			}
			
			g.setColor(
					evalCopy ? 
							new Color(0xCC0000) : 
							SyntheticaLookAndFeel.getColor(
									"Synthetica.rootPane.borderText.foreground", 
									window, 
									UIManager.getColor("Label.foreground")));
			
			g.setFont(g.getFont().deriveFont(10f));
			String text = evalCopy ? "Synthetica - Unregistered Evaluation Copy!" : rootPaneText;
			// The baseline is placed one ascent below the strip top, so the 10-point text starts
			// at the strip's top edge, 4 pixels from the left.
			g.drawString(text, 4, h + g.getFontMetrics().getAscent());
		}
	}

	@Override
	public void paintContentBackground(JRootPane root, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		// intentionally empty
	}
	
	protected Window getWindow(JRootPane root) {
		Container parent = root.getParent();
		// If the root pane sits directly in a Window, that window is used; otherwise the nearest
		// window ancestor is looked up.
		return parent instanceof Window ? (Window)parent : SwingUtilities.getWindowAncestor(parent);
	}
	
	/*
	 * fills the title pane and paints the two separator lines at its bottom
	 */
	@Override
	public void paintTitlePaneBackground(JRootPane root, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		JComponent titlePane = (JComponent) 
				SyntheticaLookAndFeel.findComponent("RootPane.titlePane", root);
		
		// The fill and lines are painted only for an opaque title pane. The darker line at h - 2
		// and the light line at h - 1 together form an etched bottom edge.
		if (SyntheticaLookAndFeel.isOpaque(titlePane)) {
			g.setColor(
					IS_MAC ? new Color(0xECECEC) : 
						new Color(0xF0ECECEC, true));
			g.fillRect(x, y, w, h);
			
			Graphics2D g2 = prepareGraphics2D(null, g, x, y, true, true,
					new BasicStroke(1.0f * getScale()));
			// top line
			g2.setPaint(new Color(0x10000000, true));
			g2.draw(new Line2D.Float(x, y + h - 2, x + w - 1, y + h - 2));
			
			g2.setPaint(new Color(0xAAFFFFFF, true));
			g2.draw(new Line2D.Float(x, y + h - 1, x + w - 1, y + h - 1));
			restoreGraphics2D(g2);
		}
		
		// A logo is rendered only when the root pane carries a logo renderer client property, and
		// it uses the window's active and maximized state.
		if (root.getClientProperty("Synthetica.logoRenderer") != null) {
			Window window = getWindow(root);
			renderLogo(root, window.isActive(), isMaximized(window), false, g, w, h);
		}
	}

	@Override
	public void paintButtonAreaBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		
	}

	@Override
	protected BasicStroke createStroke(SynthContext sc) {
		// The stroke width follows the scale factor, for example 2 at scale 1.
		return new BasicStroke(2f * getScale());
	}

	private Shape createShape(float x, float y, float w, float h, float arc) {
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}
	
	@Override
	public Insets getCacheScaleInsets(SynthContext sc, String id) {
		// Each side gets the scaled arc truncated to an int, for example 8 at scale 1.
		int arc = (int)scaleArc(ARC);
		return new Insets(arc, arc, arc, arc);
	}

	@Override
	public int getCacheHash(SynthContext sc, int w, int h, int meta, String id) {
		// A border paint keeps the inherited hash only when neither the marker text nor border
		// text is painted; otherwise -1 is returned.
		boolean isBorder = id.equals("paintRootPaneBorder");
		if (SyntheticaRootPaneUI.isEvalCopy() != isBorder && 
			(rootPaneText != null) != isBorder) {
			
			return super.getCacheHash(sc, w, h, meta, id);
		} else {
			return -1;
		}
	}
}
