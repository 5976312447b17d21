/*
 * Changes focus painting for toggle buttons by adjusting the focus rectangle of selected segmented
 * buttons; all other buttons pass through unchanged to the superclass painter.
 */
package de.javasoft.synthetica.classy;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;

import javax.swing.JComponent;

public class ToggleButtonPainter extends de.javasoft.plaf.synthetica.painter.ToggleButtonPainter {

    @Override
    protected void paintFocus(JComponent c, SyntheticaState state, String segmentPosition, Graphics g, int x, int y, int w, int h) {
        // selected segmented buttons get their focus area moved down by one scaled pixel
        if(segmentPosition != null && !segmentPosition.equals("only") && state.isSet(SyntheticaState.State.SELECTED)) {
            y += SyntheticaLookAndFeel.getInstance().scaleInteger(1);
            // Height shrinks by the same amount so the bottom edge stays fixed, e.g. at scale 1 a
            // focus area at y=0, h=20 becomes y=1, h=19.
            h -= SyntheticaLookAndFeel.getInstance().scaleInteger(1);
        }
        super.paintFocus(c,state,segmentPosition,g,x,y,w,h);
    }

}
