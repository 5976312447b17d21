/*
 * Paints a toolbar as two horizontal lines along its bottom edge, a faint dark line above a
 * translucent white one. The border and content methods are empty, so nothing else is drawn. The
 * SynthContext entry point converts the component state into a SyntheticaState and calls the
 * component-based overload.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;

/** Painter for toolbars.
 */
public class ToolBarPainter extends de.javasoft.plaf.synthetica.painter.ToolBarPainter {

    public void paintToolBarBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        paintToolBarBackground(sc.getComponent(), new SyntheticaState(sc.getComponentState()), g, x, y, w, h);
    }

    public void paintToolBarBackground(JComponent c, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
        // Non-opaque toolbars get no lines at all.
        if (SyntheticaLookAndFeel.isOpaque(c)) {
            Graphics2D g2 = prepareGraphics2D(null, g, x, y, true);
            // Both lines span the full width. Their y positions come from calcRelativePos with
            // offsets -2 and -1 from h, and the dark line is drawn first.
            Shape shape = new Line2D.Float(0, calcRelativePos(g2,h,-2), w, calcRelativePos(g2,h,-2));
            g2.setPaint(new Color(0x12000000, true));
            g2.draw(shape);
            shape = new Line2D.Float(0, calcRelativePos(g2,h,-1), w, calcRelativePos(g2,h,-1));
            g2.setPaint(new Color(0xAAFFFFFF, true));
            g2.draw(shape);
            restoreGraphics2D(g2);
        }
    }

    public void paintToolBarBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

    public void paintToolBarContentBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {

    }

    public void paintToolBarContentBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {

    }


}
