/*
 * Paints the expanded-node marker of a tree as a filled triangle whose apex points down. The color
 * depends on whether the tree row nearest the paint position is selected; other components always
 * get the dark color.
 */
package de.javasoft.synthetica.simple2d.iconpainter;

import de.javasoft.plaf.synthetica.painter.SyntheticaBasicIconPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.plaf.synth.SynthContext;

/**
 * Paints tree expanded icon
 *
 */
public class TreeExpandedIconPainter extends SyntheticaBasicIconPainter {

    public TreeExpandedIconPainter() {
        super(null, 8, 8);
    }

    @Override
    public void paint2D(SynthContext context, Graphics2D g,
            float x, float y, float w, float h) {
        // The triangle is inset one unit on the left and shortened by one; for w = h = 8 its
        // corners are (1,0), (4.5,7) and (8,0).
        Shape shape = createShape(1, 0, w - 1, h - 1);
        JComponent c = context == null ? null : context.getComponent();
        if (c instanceof JTree) {
            // The paint position is truncated to ints to find the nearest row.
            int row = ((JTree) c).getClosestRowForLocation((int) x, (int) y);
            if (((JTree) c).getSelectionModel().isRowSelected(row)) {
                g.setPaint(new Color(0xDDDDDD));
            } else {
                g.setPaint(new Color(0x606060));
            }
        } else {
            g.setPaint(new Color(0x606060));
        }
        // Filling and then stroking with the same paint extends the outline past the filled edges.
        g.fill(shape);
        g.draw(shape);
    }

    /**
     * Creates the <code>Shape</code> object.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param w width of the triangle
     * @param h height of the triangle
     * @return a triangle shape
     */
    private Shape createShape(float x, float y, float w, float h) {
        GeneralPath path = new GeneralPath();
        path.moveTo(x, y);
        path.lineTo(x + w / 2f, y + h);
        path.lineTo(x + w, y);
        path.closePath();
        return path;
    }

    @Override
    public int getCacheHash(SynthContext context, int w, int h, int state, String prefix) {
        // The paint color depends on tree selection, which none of these parameters carries.
        return -1;
    }
}
