/*
 * Paints a rounded square with a vertical light-to-grey gradient fill and a grey outline. It
 * declares no constructor, so the base class's no-argument constructor is used.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * Painter rendering the root pane icon
 */
public class RootPaneIconPainter extends SyntheticaBasicIconPainter {

    public void paint2D(SynthContext sc, Graphics2D g2, float x, float y, float w, float h) {
        // With w = h = 16 the rectangle spans 0 to 15 on each axis, with corner arc 4, and the
        // gradient runs from y 0 to 16.
        Shape shape = createShape(0, 0, w - 1, h - 1, 4);
        g2.setPaint(new GradientPaint(0, 0, new Color(0xF7F7F7), 0, h, new Color(0xCCCCCC)));
        g2.fill(shape);
        g2.setPaint(new Color(0xAAAAAA));
        g2.draw(shape);
    }

    protected Shape createShape(float x, float y, float w, float h, float arc) {
        return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
    }

}
