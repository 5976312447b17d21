/*
 * Paints a solid grey triangle pointing up, the mirror of the down arrow. createShape builds the
 * path in an inset box, and paint2D fills and outlines it in one colour.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.plaf.synth.SynthContext;

/**
 * Painter to render an up arrow indicator
 */
public class ArrowUpIconPainter extends SyntheticaBasicIconPainter {

    public ArrowUpIconPainter() {
        super(null, 11, 6);
    }

    public void paint2D(SynthContext sc, Graphics2D g, float x, float y, float w, float h) {
        Shape shape = createShape(2, 1, w - 4, h - 2);

        g.setPaint(new Color(0x606060));
        g.fill(shape);
        g.draw(shape);
    }

    private Shape createShape(float x, float y, float w, float h) {
        GeneralPath path = new GeneralPath();
        // The apex sits at the top centre and the base runs along the bottom. With w = 11 and h =
        // 6 the inset points are (5.5,1), (9,5) and (2,5).
        path.moveTo(x + w / 2, y + 0);
        path.lineTo(x + w, y + h);
        path.lineTo(x + 0, y + h);
        path.closePath();
        return path;
    }

}
