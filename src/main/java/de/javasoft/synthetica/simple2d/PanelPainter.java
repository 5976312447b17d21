/*
 * Fills a panel with its background colour only when the panel is opaque and that colour is
 * non-null and not a ColorUIResource. Theme-supplied default colours therefore leave the area
 * unpainted, and panel borders are never drawn.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.synth.SynthContext;

public class PanelPainter extends de.javasoft.plaf.synthetica.painter.PanelPainter {

    @Override
    public void paintPanelBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JComponent c = sc.getComponent();
        Color background = c.getBackground();
        if (c.isOpaque() && background != null && !(background instanceof ColorUIResource)) {
            g.setColor(background);
            g.fillRect(x, y, w, h);
        }
    }

    @Override
    public void paintPanelBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

}
