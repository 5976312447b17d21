// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JRootPane;
import javax.swing.plaf.synth.SynthContext;

/**
 * Stand-in for the base module's root pane painter: the base of the theme's painter, which the
 * stand-in root pane UI paints a decorated window with. The theme names its painter under
 * <code>Synthetica.RootPanePainter</code>.
 */
public class RootPanePainter extends SyntheticaComponentPainter {

    /** @return the painter named under <code>Synthetica.RootPanePainter</code>, else this class */
    public static RootPanePainter getInstance() {
        return (RootPanePainter) getInstance(null, RootPanePainter.class, "Synthetica.RootPanePainter");
    }

    /** Paints the window's frame. */
    public void paintRootPaneBorder(JRootPane root, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
    }

    /** Paints the background of the title pane. */
    public void paintTitlePaneBackground(JRootPane root, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
    }

    /** Paints the background of the title pane's buttons. */
    public void paintButtonAreaBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

    /** Paints the background of the window's content. */
    public void paintContentBackground(JRootPane root, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
    }

    public boolean isMaximized(Window window) {
        return window instanceof Frame && (((Frame) window).getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH;
    }

    /**
     * Draws the root pane's <code>Synthetica.logoRenderer</code>, an icon, at the trailing end of
     * the title pane, centred in its height.
     * @param internalFrame false for a window's title pane
     */
    protected void renderLogo(JRootPane root, boolean active, boolean maximized, boolean internalFrame, Graphics g, int w, int h) {
        Icon logo = (Icon) root.getClientProperty("Synthetica.logoRenderer");
        int x = root.getComponentOrientation().isLeftToRight() ? w - logo.getIconWidth() : 0;
        logo.paintIcon(root, g, x, (h - logo.getIconHeight()) / 2);
    }
}
