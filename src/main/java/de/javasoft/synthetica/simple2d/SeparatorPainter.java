package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Line2D;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * &lt;<code>separator</code> : {@link javax.swing.JSeparator}&gt;
 *  
 */
public class SeparatorPainter extends de.javasoft.plaf.synthetica.painter.SeparatorPainter
{
    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSeparatorBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSeparatorBackground(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        
        // Only separators inside a popup menu get a background. Everywhere else this method paints
        // nothing, and the foreground pass draws the whole separator.
        Component c = sc.getComponent();
        if(c.getParent() instanceof JPopupMenu || c instanceof JPopupMenu.Separator) {
            Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false);
            g2.setPaint(new Color(0xE7E7E7));
            // The first line is drawn at y offset 3. The next draw puts a second line one pixel
            // lower, at offset 4, in another colour.
            g2.draw(createShape(calcRelativePos(g2, x, 0), calcRelativePos(g2, y, 3), calcRelativePos(g2, x + w, -1), calcRelativePos(g2, y, 3)));
            g2.setPaint(new Color(0xFFFFFF));
            g2.draw(createShape(calcRelativePos(g2, x, 0), calcRelativePos(g2, y, 4), calcRelativePos(g2, x + w, -1), calcRelativePos(g2, y, 4)));
            restoreGraphics2D(g2);
        }
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSeparatorBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSeparatorBorder(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        //nothing to do...
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSeparatorForeground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int, int)
     */
    public void paintSeparatorForeground(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation)
    {
        JComponent c = sc.getComponent();
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false);
        Insets stInsets = sc.getStyle().getInsets(sc, null);
        Insets insets = c.getInsets();
        // Compound assignment subtracts the whole expression, so the component insets replace the
        // style insets. Example: component insets 4 on both sides and style insets 1 on both sides
        // shrink w by 6.
        w -= insets.left + insets.right - stInsets.left - stInsets.right;
        h -= insets.top + insets.bottom - stInsets.top - stInsets.bottom;
        // With the same numbers, x moves right by 4 - 1 = 3, which keeps the shrunk area centred.
        x += insets.left - stInsets.left;
        y += insets.top - stInsets.top;
        // The shift centres the two-pixel line pair. Example: w = 10 moves x by 4.
        if(orientation == SwingConstants.VERTICAL) {
            x += w / 2 - 1;
        } else {
            y += h / 2 - 1;
        }
        //draw top/left      
        float x1 = calcRelativePos(g2, x, 0);
        float y1 = calcRelativePos(g2, y, 0);
        // Any orientation other than HORIZONTAL is drawn as a vertical line from y to y + h.
        float x2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativePos(g2, x + w, -1) : calcRelativePos(g2, x, 0);
        float y2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativePos(g2, y, 0) : calcRelativePos(g2, y + h, -1);
        Shape shape = createShape(x1, y1, x2, y2);
        g2.setPaint(new Color(0x12000000, true));
        g2.draw(shape);
        //draw bottom/right
        x1 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativePos(g2, x, 0) : calcRelativePos(g2, x, 1);
        y1 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativePos(g2, y, 1) : calcRelativePos(g2, y, 0);
        x2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativePos(g2, x + w, -1) : calcRelativePos(g2, x, 1);
        y2 = (orientation == SwingConstants.HORIZONTAL) ? calcRelativePos(g2, y, 1) : calcRelativePos(g2, y + h, -1);
        shape = createShape(x1, y1, x2, y2);
        g2.setPaint(new Color(0xAAFFFFFF, true));
        g2.draw(shape);
        // A toolbar separator's size comes from "ToolBar.separatorSize", multiplied by the current
        // scale. If the style has no value for that key, dim is null and this throws
        // NullPointerException.
        if(c instanceof JToolBar.Separator) {
            Dimension dim = (Dimension)sc.getStyle().get(sc, "ToolBar.separatorSize");
            adjustToolBarSeparatorSize((JToolBar.Separator)c, (int)(dim.width * getScale()), (int)(dim.height * getScale()));
        }
        restoreGraphics2D(g2);
    }

    /**
     * Creates a <code>Shape</code> for a separator.
     * @param x1 segment start x
     * @param y1 segment start y
     * @param x2 segment end x
     * @param y2 segment end y
     * @return a <code>Shape</code>
     */
    private Shape createShape(float x1, float y1, float x2, float y2) {
        return new Line2D.Float(x1, y1, x2, y2);
    }

}
