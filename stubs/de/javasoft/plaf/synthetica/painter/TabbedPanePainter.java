// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthContext;

/**
 * Stand-in for the base module's tabbed pane painter: the base of the theme's painter. It hands
 * Synth's tab and tab area calls on to the theme's methods, and tells where a tab stands.
 */
public class TabbedPanePainter extends SyntheticaComponentPainter {

    @Override
    public void paintTabbedPaneTabBackground(SynthContext sc, Graphics g, int x, int y, int w, int h, int tabIndex) {
        JTabbedPane tabbedPane = (JTabbedPane) sc.getComponent();
        paintTabbedPaneTab(tabbedPane, new SyntheticaState(sc.getComponentState()), tabIndex, tabbedPane.getTabPlacement(),
                getTabPosition(tabbedPane, tabIndex), 0, g, x, y, w, h);
    }

    @Override
    public void paintTabbedPaneTabAreaBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JTabbedPane tabbedPane = (JTabbedPane) sc.getComponent();
        paintTabbedPaneTabAreaBackground(tabbedPane, new SyntheticaState(sc.getComponentState()), tabbedPane.getTabPlacement(), 0, g, x, y, w, h);
    }

    /** Paints a tab; position is {@link #getTabPosition}'s code, angle the tab's rotation. */
    public void paintTabbedPaneTab(JComponent c, SyntheticaState state, int tabIndex, int placement, int position, int angle, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTabbedPaneTabAreaBackground(JComponent c, SyntheticaState state, int placement, int angle, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTabbedPaneContentBorder(JComponent c, SyntheticaState state, int placement, boolean gap4SelectedTab, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTabbedPaneContentBorder(JComponent c, SyntheticaState state, int placement, boolean gap4SelectedTab, int angle, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Where a tab stands in its run: 0 leading or in the middle, 1 at the run's far end, 2 alone
     * in its run; 3, 4 and 5 the same in a vertical run.
     */
    protected int getTabPosition(JTabbedPane tabbedPane, int tabIndex) {
        boolean vertical = tabbedPane.getTabPlacement() == SwingConstants.LEFT || tabbedPane.getTabPlacement() == SwingConstants.RIGHT;
        Rectangle tab = tabbedPane.getBoundsAt(tabIndex);
        boolean before = false;
        boolean after = false;
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            Rectangle other = tabbedPane.getBoundsAt(i);
            if (i == tabIndex || other == null || (vertical ? other.x != tab.x : other.y != tab.y))
                continue;
            if (vertical ? other.y < tab.y : other.x < tab.x)
                before = true;
            else
                after = true;
        }
        int position = after ? 0 : before ? 1 : 2;
        return vertical ? position + 3 : position;
    }

    /** @return the selected tab's run, counted from the content: 0 is the run next to it */
    protected int getSelectedRun(JTabbedPane tabbedPane) {
        int placement = tabbedPane.getTabPlacement();
        boolean vertical = placement == SwingConstants.LEFT || placement == SwingConstants.RIGHT;
        Rectangle selected = tabbedPane.getBoundsAt(tabbedPane.getSelectedIndex());
        int selectedRun = vertical ? selected.x : selected.y;
        Set<Integer> runsBetween = new HashSet<Integer>();
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            Rectangle tab = tabbedPane.getBoundsAt(i);
            int run = vertical ? tab.x : tab.y;
            boolean nearer = placement == SwingConstants.TOP || placement == SwingConstants.LEFT ? run > selectedRun : run < selectedRun;
            if (nearer)
                runsBetween.add(run);
        }
        return runsBetween.size();
    }

    /** Lets the content area show through the tabs' panels that keep the default background. */
    protected void modifyChildOpacity(SynthContext sc) {
        for (Component child : sc.getComponent().getComponents()) {
            if (child instanceof JPanel && child.getBackground() instanceof UIResource)
                ((JPanel) child).setOpaque(false);
        }
    }
}
