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
 * Paints tree collapsed icon
 *
 */
public class TreeCollapsedIconPainter extends SyntheticaBasicIconPainter {

    public TreeCollapsedIconPainter() {
        super(null, 8, 8);
    }

    @Override
    public void paint2D(SynthContext context, Graphics2D g,
            float x, float y, float w, float h) {
        JComponent c = context == null ? null : context.getComponent();
        // With no component, the orientation defaults to left-to-right, so the triangle points
        // right.
        boolean isLeftToRight = c == null
                || c.getComponentOrientation().isLeftToRight();

        // With w = h = 8, the triangle spans x 1 to 8 and y 0 to 7, and its tip sits at y 3.5.
        Shape shape = createShape(1, 0, w - 1, h - 1, isLeftToRight);
        if (c instanceof JTree) {
            // The row is looked up from the paint position. A selected row gets the lighter color.
            int row = ((JTree) c).getClosestRowForLocation((int) x, (int) y);
            if (((JTree) c).getSelectionModel().isRowSelected(row)) {
                g.setPaint(new Color(0xDDDDDD));
            } else {
                g.setPaint(new Color(0x606060));
            }
        } else {
            g.setPaint(new Color(0x606060));
        }
        // Filling and then stroking the same path keeps the edges solid at small sizes.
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
     * @param isLeftToRight if true, the triangle
     * points to the right; otherwise it points to the left
     * @return a triangle shape
     */
    private Shape createShape(float x, float y, float w, float h, boolean isLeftToRight) {
        GeneralPath path = new GeneralPath();
        if (isLeftToRight) {
            path.moveTo(x, y);
            path.lineTo(x + w, y + h / 2f);
            path.lineTo(x, y + h);
        } else {
            path.moveTo(x + w, y);
            path.lineTo(x, y + h / 2f);
            path.lineTo(x + w, y + h);
        }
        path.closePath();
        return path;
    }

    @Override
    public int getCacheHash(SynthContext context, int w, int h, int state, String prefix) {
        // This returns -1 on every call. The color depends on row selection, which none of the
        // arguments carry.
        return -1;
    }
}
