// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

/**
 * Stand-in for the base module's titled border painter: the base of the theme's painter, a
 * border that the theme sets as <code>TitledBorder.border</code> and paints in
 * {@link Border#paintBorder}.
 */
public abstract class TitledBorderPainter extends SyntheticaComponentPainter implements Border, UIResource {

    public Insets getBorderInsets(Component c) {
        return new Insets(4, 4, 4, 4);
    }

    public boolean isBorderOpaque() {
        return false;
    }
}
