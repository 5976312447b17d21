// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Dimension;

import javax.swing.JToolBar;

/**
 * Stand-in for the base module's separator painter: the base of the theme's painter.
 */
public class SeparatorPainter extends SyntheticaComponentPainter {

    /** Sets the tool bar separator's size. */
    protected void adjustToolBarSeparatorSize(JToolBar.Separator separator, int w, int h) {
        Dimension size = new Dimension(w, h);
        if (!size.equals(separator.getSeparatorSize()))
            separator.setSeparatorSize(size);
    }
}
