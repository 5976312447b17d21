/*
 * Paints tabbed-pane tabs: a selected tab shows only a narrow image marker, with its image path
 * and insets looked up from theme keys for the component, while any other state uses the inherited
 * tab painting.
 */
package de.javasoft.synthetica.aluoxide.addon;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.ImagePainter;
import de.javasoft.tabpane.ui.painter.JYTabbedPanePainter;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;

public class PreferencesPanelPainter extends JYTabbedPanePainter {
    @Override public void paintTabbedPaneTab(JComponent c, SyntheticaState state, int tabIndex, int placement, int position, int angle, Graphics g, int x, int y, int w, int h) {
        if (state.isSet(SyntheticaState.State.SELECTED)) {
            String imagePath = SyntheticaLookAndFeel.resolveImagePath("Synthetica.tabbedPane.tab.selected.top", c);
            Insets insets    = SyntheticaLookAndFeel.getInsets("Synthetica.tabbedPane.tab.selected.insets", c);
            // centre a fixed-width selection marker on the tab
            x   += w/2 - SyntheticaLookAndFeel.getInstance().scaleInteger(10).intValue();
            // The x shift must use the tab's original width before w is replaced; with scale 1 and
            // w=100, x moves right by 40 and the 21-pixel marker covers 40..61, centred near 50.
            w    = SyntheticaLookAndFeel.getInstance().scaleInteger(21);
            ImagePainter imagePainter = new ImagePainter(c, g, x, y, w, h, imagePath, insets, insets, 0, 0);
            imagePainter.draw();
        } else super.paintTabbedPaneTab(c, state, tabIndex, placement, position, angle, g, x, y, w, h);
    }    
}
