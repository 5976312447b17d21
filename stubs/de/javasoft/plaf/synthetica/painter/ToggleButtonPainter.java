// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

/**
 * Stand-in for the base module's toggle button painter: the base of the theme's painter. It
 * paints a focused toggle button's focus outline.
 */
public class ToggleButtonPainter extends SyntheticaComponentPainter {

    @Override
    public void paintToggleButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JComponent c = sc.getComponent();
        paintToggleButtonBackground(c, new SyntheticaState(sc.getComponentState()), (String) c.getClientProperty("JButton.segmentPosition"), g, x, y, w, h);
    }

    /** Paints the background of a toggle button; here only the focus of a focused one. */
    public void paintToggleButtonBackground(JComponent c, SyntheticaState state, String segmentPosition, Graphics g, int x, int y, int w, int h) {
        if (state.isSet(SyntheticaState.State.FOCUSED))
            paintFocus(c, state, segmentPosition, g, x, y, w, h);
    }

    /** Outlines the area in the style's focus colour. */
    protected void paintFocus(JComponent c, SyntheticaState state, String segmentPosition, Graphics g, int x, int y, int w, int h) {
        SynthStyle style = SynthLookAndFeel.getStyle(c, Region.TOGGLE_BUTTON);
        g.setColor(style.getColor(new SynthContext(c, Region.TOGGLE_BUTTON, style, SynthConstants.FOCUSED), ColorType.FOCUS));
        g.drawRect(x, y, w - 1, h - 1);
    }
}
