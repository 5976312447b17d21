/*
 * Paints a toolbar grip as a line of small square bumps centered in the handle area. The bumps are
 * stacked downward for HORIZONTAL orientation and laid out across for any other value. paintHandle
 * works out how many bumps fit and where the first one goes, then calls paintBump for each,
 * stepping by bump plus gap. paintBump draws a grey square with white strips along its bottom and
 * right edges.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/** Painter for toolbar handles.
 */
public class ToolBarHandlePainter extends de.javasoft.plaf.synthetica.painter.ToolBarHandlePainter {

    public void paintHandle(JComponent c, SyntheticaState state, int orientation, Graphics g, int x, int y, int w, int h) {

        Graphics2D g2    = (Graphics2D)g;
        // Bump and gap are 3 units each, truncated to int after scaling.
        int bumpSize  = (int)(3*getScale());
        int bumpGap   = (int)(3*getScale());
        int size      = bumpSize + bumpGap;
        // Adding one gap to the length lets the last bump go without a trailing gap. At scale 1,
        // HORIZONTAL with h 20 gives (20+3)/6 = 3 bumps.
        int bumps     =  orientation  == SwingConstants.HORIZONTAL
                ? (h + bumpGap)/size
                : (w + bumpGap)/size;

        float startX  = orientation == SwingConstants.HORIZONTAL
                ? x + w/2  - bumpSize/2
                : x + (w - bumps * size + bumpGap + 1)/2;
        // Centers the run of bumps. Continuing the example, y + (20 - 18 + 3 + 1)/2 = y + 3 in
        // integer arithmetic.
        float startY  =  orientation == SwingConstants.HORIZONTAL
                ? y + (h - bumps*size + bumpGap + 1)/2
                : y + h/2  - bumpSize/2;

        for (int i=0; i<bumps; i++) {
            paintBump(g2,startX,startY,bumpSize);
            startX += orientation == SwingConstants.HORIZONTAL ? 0 : size;
            startY += orientation == SwingConstants.HORIZONTAL ? size : 0;
        }

    }


    private void paintBump(Graphics2D g2, float x, float y, float bumpSize) {

        final float scale = getScale();

        // The grey square is one scale unit smaller than the bump, which leaves room for the edge
        // strips.
        Shape s = createShape(x,y,bumpSize - scale,bumpSize - scale);
        g2.setPaint(new Color(0x00D2D2D2));
        g2.fill(s);

        s = createShape(x,y+bumpSize - scale,bumpSize - scale,scale);
        g2.setPaint(new Color(0x00FFFFFF));
        g2.fill(s);
        
        // The right strip spans the full bump height, including the corner beside the bottom
        // strip; both stops of its gradient are white.
        s = createShape(x+bumpSize - scale,y,scale, bumpSize);
        g2.setPaint(createLinearGradientPaint(
                x,
                y,
                x,
                y + bumpSize - 1,
                new float[]{0.67f, 0.671f},
                new Color[]{new Color(0x00FFFFFF), new Color(0x00FFFFFF)}
        ));
        g2.fill(s);

    }

    private Shape createShape(float x, float y, float w, float h) {
        return new Rectangle2D.Float(x, y, w, h);
    }


}
