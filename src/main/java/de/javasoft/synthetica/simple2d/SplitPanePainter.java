/*
 * Paints the split pane divider: the background, border and divider background stay empty, a
 * dragged divider gets a translucent dark fill, and the divider foreground gets four small bumps
 * centred in a row or column. paintSplitPaneDividerForeground works out where the first bump
 * starts, and paintBump draws each bump as a grey square with a white bottom and right edge, with
 * all sizes multiplied by getScale().
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.JSplitPane;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * &lt;<code>SplitPane</code> : {@link javax.swing.JSplitPane}&gt;
 */
public class SplitPanePainter extends de.javasoft.plaf.synthetica.painter.SplitPanePainter
{

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSplitPaneBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSplitPaneBackground(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        //nothing to do
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSplitPaneBorder(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSplitPaneBorder(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        //nothing to do
    }

    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSplitPaneDividerBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     */
    public void paintSplitPaneDividerBackground(SynthContext sc, Graphics g, int x, int y, int w, int h)
    {
        //nothing to do
    }
    
    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSplitPaneDragDivider(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int, int)
     */
    public void paintSplitPaneDragDivider(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
        // The low alpha lets the panes show through the whole drag area.
        g.setColor(new Color(0x10000000,true));
        g.fillRect(x, y, w, h);
    }
    
    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintSplitPaneDividerForeground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int, int)
     */
    public void paintSplitPaneDividerForeground(SynthContext sc, Graphics g, int x,
                                                int y, int w, int h, int orientation)
    {
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, false, false);
        boolean hover = (sc.getComponentState() & SynthConstants.MOUSE_OVER) >0;
        int bumpSize = 3;
        int bumpGap = 6;
        int bumps = 4;
        int size = bumpSize + bumpGap;
        
        // A divider thinner than one bump plus its gap (3 + 6 = 9) gets no bumps.
        if(((JSplitPane)sc.getComponent()).getDividerSize()<size) return;
        
        // At scale 1 the row is 4 * 9 - 6 = 30 long and 3 thick.
        float width  = (bumps * size - bumpGap) * getScale();
        float height = bumpSize * getScale();
        
        float x_, y_;
        // The start sits one step before the first bump because the loop adds a step before
        // painting each bump. Example: VERTICAL_SPLIT, x = 0, w = 100, scale 1 gives 50 - 15 - 9 =
        // 26, so the bumps start at 35, 44, 53 and 62, and the row ends at 65, centred on 50.
        x_ = (orientation == JSplitPane.VERTICAL_SPLIT) ? x + w/2 - width/2f - size * getScale() : x + w/2 - height/2f;
        y_ = (orientation == JSplitPane.VERTICAL_SPLIT) ? y + h/2 - height/2f       : y + h/2 - width/2f - size * getScale();
        
        // Turn off anti aliasing at scale 1
        if(getScale() == 1) g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        
        for(int i = 0; i < bumps; i++) {
            x_ += (orientation == JSplitPane.VERTICAL_SPLIT) ? size * getScale() : 0;
            y_ += (orientation == JSplitPane.VERTICAL_SPLIT) ? 0                 : size * getScale();
            paintBump(g2, x_, y_, height, hover);
        }
        restoreGraphics2D(g2);
        
    }
    private void paintBump(Graphics2D g2, float x, float y, float bumpSize, boolean hover)
    {
        float scale = getScale();
        // The grey body is one scale unit smaller than the bump, which leaves room for the white
        // edges; hover uses a darker grey.
        Shape s = createShape(x, y, bumpSize - scale, bumpSize - scale);
        if(hover)
            g2.setPaint(new Color(0xAAAAAA));
        else
            g2.setPaint(new Color(0xD2D2D2));
        g2.fill(s);
        // White strip along the bottom of the body.
        s = createShape(x, y + bumpSize - scale, bumpSize - scale, scale);
        g2.setPaint(new Color(0xFFFFFF));
        g2.fill(s);
        // White strip down the right side at full bump height, so it also covers the bottom-right
        // corner.
        s = createShape(x + bumpSize - scale, y, scale, bumpSize);
        // Both gradient stops are white, so the strip fills white.
        g2.setPaint(createLinearGradientPaint(x, y, x, y + bumpSize - 1, new float[]{.67f, .671f}, new Color[]{new Color(0xFFFFFF), new Color(0xFFFFFF)}));
        g2.fill(s);
        
    }
    
    private Shape createShape(float x, float y, float w, float h) {
        return new Rectangle2D.Float(x, y, w, h); 
    }
    
}
