// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthIcon;

/**
 * Stand-in for the base module's tool bar handle painter: the base of the theme's painter, an
 * icon that the theme sets as <code>ToolBar.handleIcon</code>. It is as thick as the handle and
 * as long as the tool bar is wide or high.
 */
public abstract class ToolBarHandlePainter extends SyntheticaComponentPainter implements SynthIcon {

    private static final int THICKNESS = 10;

    /** Paints the handle of a tool bar with the given orientation. */
    public abstract void paintHandle(JComponent c, SyntheticaState state, int orientation, Graphics g, int x, int y, int w, int h);

    public void paintIcon(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        int orientation = isVertical(sc) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL;
        paintHandle(sc.getComponent(), new SyntheticaState(sc.getComponentState()), orientation, g, x, y, w, h);
    }

    public int getIconWidth(SynthContext sc) {
        return isVertical(sc) ? sc.getComponent().getWidth() : THICKNESS;
    }

    public int getIconHeight(SynthContext sc) {
        return sc == null || isVertical(sc) ? THICKNESS : sc.getComponent().getHeight();
    }

    private boolean isVertical(SynthContext sc) {
        return sc != null && sc.getComponent() instanceof JToolBar && ((JToolBar) sc.getComponent()).getOrientation() == SwingConstants.VERTICAL;
    }
}
