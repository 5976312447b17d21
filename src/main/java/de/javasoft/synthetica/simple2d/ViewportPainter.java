/*
 * Overrides both viewport painting methods with empty bodies, so this painter draws no viewport
 * border or background.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/** Painter for viewports.
 */
public class ViewportPainter extends de.javasoft.plaf.synthetica.painter.ViewportPainter {

    public void paintViewportBorder(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

    public void paintViewportBackground(final SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

}
