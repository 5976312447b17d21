/*
 * Checks toolbar painting (the handle bumps and the two bottom rules) and the tooltip's rounded
 * fill. toolBar builds a toolbar holding one label. Bumps are counted by their pixel value with
 * ContainerPaintersTest.count, and single pixels are sampled for the rules and the tooltip edges.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.ContainerPaintersTest.count;
import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.JToolTip;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ToolBarAndToolTipPaintersTest {

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    static JToolBar toolBar(int orientation) {
        JToolBar tb = new JToolBar(orientation);
        tb.add(new JLabel("x"));
        return tb;
    }

    @Test
    void toolBarHandleBumpsAndBottomRules() {
        JToolBar tb = toolBar(JToolBar.HORIZONTAL);
        BufferedImage img = paint(tb, 100, 27);
        // (27 + 3) / 6 = 5 bumps of 2 x 2 pixels in a column
        assertEquals(20, count(img, 0xD2D2D2));
        // The bumps run down a column from (4,0) to (5,25). At x 60, the rules occupy rows 25 and
        // 26 above plain background at row 24.
        assertRgb(0xD2D2D2, img, 4, 0, 0);
        assertRgb(0xD2D2D2, img, 5, 25, 0);
        assertRgb(0xDFDFDF, img, 60, 25, 1);
        assertRgb(0xFBFBFB, img, 60, 26, 1);
        assertRgb(0xF0F0F0, img, 60, 24, 0);
        tb.setFloatable(false);
        // A toolbar that is not floatable gets no handle, so no bump pixels remain.
        assertEquals(0, count(paint(tb, 100, 27), 0xD2D2D2));
    }

    @Test
    void verticalToolBarHandleBumpsInARow() {
        BufferedImage img = paint(toolBar(JToolBar.VERTICAL), 27, 100);
        // When vertical and 27 wide, the same 5 bumps of 4 pixels each run along the top as a row.
        assertEquals(20, count(img, 0xD2D2D2));
        assertRgb(0xD2D2D2, img, 0, 4, 0);
        assertRgb(0xD2D2D2, img, 25, 5, 0);
    }

    @Test
    void noBottomRulesWhenSyntheticaOpaqueFalse() {
        JToolBar tb = toolBar(JToolBar.HORIZONTAL);
        tb.putClientProperty("Synthetica.opaque", Boolean.FALSE);
        BufferedImage img = paint(tb, 100, 30);
        // With Synthetica.opaque set to false, rows 28 and 29 keep the background value instead of
        // the bottom rules.
        assertRgb(0xF0F0F0, img, 60, 28, 0);
        assertRgb(0xF0F0F0, img, 60, 29, 0);
    }

    @Test
    void toolTipDarkRoundedFillWithLightInnerOutline() {
        JToolTip tt = new JToolTip();
        tt.setTipText("Tip text");
        BufferedImage img = paint(tt);
        // The tooltip is painted at its preferred size. Row 0 and row 3 are fill, row 1 and column
        // 1 are the inner outline, and the corner (0,0) keeps the white image background, showing
        // the rounding.
        assertRgb(0x3F3F3F, img, 20, 0, 0);
        assertRgb(0x9F9F9F, img, 20, 1, 0);
        assertRgb(0x3F3F3F, img, 20, 3, 0);
        assertRgb(0x9F9F9F, img, 1, 11, 0);
        assertRgb(0xFFFFFF, img, 0, 0, 0);
    }
}
