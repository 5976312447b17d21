/*
 * Paints a solid grey triangle pointing down. paint2D builds the path with createShape inside an
 * inset box, then fills it and outlines it in the same colour.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.plaf.synth.SynthContext;

/**
 * Painter to render a down arrow indicator
 */
public class ArrowDownIconPainter extends SyntheticaBasicIconPainter {

    /**
     * Creates a new instance of ArrowDownIconPainter
     */
    public ArrowDownIconPainter() {
        super(null, 11, 6);
    }

    public void paint2D(SynthContext sc, Graphics2D g, float x, float y, float w, float h) {
        // The inset is 2 on the left and right and 1 at the top and bottom, measured from the
        // origin rather than from x and y. With w = 11 and h = 6 the corners are (2,1) and (9,1),
        // and the apex is (5.5,5).
        Shape shape = createShape(2, 1, w - 4, h - 2);

        g.setPaint(new Color(0x606060));
        g.fill(shape);
        g.draw(shape);
    }

    private Shape createShape(float x, float y, float w, float h) {
        GeneralPath path = new GeneralPath();
        path.moveTo(x + 0, y + 0);
        path.lineTo(x + w / 2, y + h);
        path.lineTo(x + w, y + 0);
        path.closePath();
        return path;
    }

}
