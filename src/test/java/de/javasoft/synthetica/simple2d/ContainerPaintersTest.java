/*
 * Samples pixels drawn by the Simple2D painters for panels, labels, titled borders, separators,
 * split panes, the desktop pane and internal frames. Most checks paint whole components through
 * Painting.paint. count tallies exact RGB matches across an image for the divider bumps. Some
 * split pane cases call the painter directly with a hand-built SynthContext.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.synth.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContainerPaintersTest {

    /**
     * Half-transparent red, so the number of fills over white can be read from the colour.
     */
    static final Color HALF_RED = new Color(255, 0, 0, 128);

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    static int count(BufferedImage img, int rgb) {
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                n += (img.getRGB(x, y) & 0xFFFFFF) == rgb ? 1 : 0;
        return n;
    }

    @Test
    void panelFillsOnlyOpaquePanelWithExplicitBackground() {
        // Synth fills an opaque panel once; the painter's fill of a translucent colour doubles it
        JPanel p = new JPanel();
        p.setOpaque(true);
        p.setBackground(HALF_RED);
        // One layer of half red over white gives about ff7f7f and two layers give about ff3f3f
        // (255 × 127/255 × 127/255 ≈ 63). A ColorUIResource background gets only the single layer,
        // and a non-opaque panel gets none and stays white.
        assertRgb(0xFF3F3F, paint(p, 10, 10), 5, 5, 3);
        p.setBackground(new ColorUIResource(HALF_RED));
        assertRgb(0xFF7F7F, paint(p, 10, 10), 5, 5, 2);
        p.setOpaque(false);
        p.setBackground(HALF_RED);
        assertRgb(0xFFFFFF, paint(p, 10, 10), 5, 5, 0);
    }

    @Test
    void labelPaintsTextWithoutOwnBackgroundOrBorder() {
        JLabel l = new JLabel("Hello");
        l.setOpaque(true);
        l.setBackground(HALF_RED);
        BufferedImage img = paint(l);
        // Only a single fill appears, in both the top-left and bottom-right corners, and at least
        // one pure black pixel shows the text.
        assertRgb(0xFF7F7F, img, 0, 0, 2);
        assertRgb(0xFF7F7F, img, img.getWidth() - 1, img.getHeight() - 1, 2);
        assertTrue(count(img, 0) > 0);
    }

    @Test
    void titledBorderPaintsRoundedGradientOutline() {
        JPanel p = new JPanel();
        p.setBorder(BorderFactory.createTitledBorder("x"));
        BufferedImage img = paint(p, 60, 40);
        // Samples the outline at top (30, 5) and left (2, 20) and the panel interior. White
        // remains outside the rounded corner at (2, 5) and left of the outline at (1, 20).
        assertRgb(0xB0B0B0, img, 30, 5, 2);
        assertRgb(0xE0E0E0, img, 2, 20, 2);
        assertRgb(0xF8F8F8, img, 30, 20, 1);
        assertRgb(0xFFFFFF, img, 2, 5, 2);
        assertRgb(0xFFFFFF, img, 1, 20, 0);
    }

    @Test
    void separatorDrawsDarkThenLightLineInTheMiddle() {
        JSeparator s = new JSeparator();
        s.setOpaque(true);
        s.setBackground(new Color(0x808080));
        BufferedImage img = paint(s, 20, 10);
        // Horizontal in a 10 pixel height: dark line at y = 4, light line at y = 5, background
        // untouched at y = 6. Vertical uses x = 4 and 5 in the same way.
        assertRgb(0x777777, img, 10, 4, 2);
        assertRgb(0xD5D5D5, img, 10, 5, 2);
        assertRgb(0x808080, img, 10, 6, 0);
        s.setOrientation(SwingConstants.VERTICAL);
        img = paint(s, 10, 20);
        assertRgb(0x777777, img, 4, 10, 2);
        assertRgb(0xD5D5D5, img, 5, 10, 2);
        assertRgb(0x808080, img, 3, 10, 0);
    }

    @Test
    void separatorLinesCentredInsideComponentInsets() {
        JSeparator s = new JSeparator();
        s.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        BufferedImage img = paint(s, 20, 20);
        // A 10 pixel top inset leaves rows 10 to 19, whose centre puts the line at about y = 14,
        // while y = 9 stays blank.
        assertRgb(0xEDEDED, img, 10, 14, 2);
        assertRgb(0xFFFFFF, img, 10, 9, 0);
    }

    @Test
    void onlyPopupSeparatorGetsBackgroundLines() {
        BufferedImage img = paint(new JPopupMenu.Separator(), 20, 8);
        // At the same 8 pixel height, popup separators draw d7d7d7 at y = 3 and plain separators
        // ededed.
        assertRgb(0xD7D7D7, img, 10, 3, 2);
        img = paint(new JSeparator(), 20, 8);
        assertRgb(0xEDEDED, img, 10, 3, 2);
    }

    @Test
    void toolBarSeparatorTakesStyleSize() {
        JToolBar.Separator s = new JToolBar.Separator(new Dimension(3, 3));
        paint(s, 10, 20);
        // Painting replaces the 3 by 3 size given to the constructor with 10 by 10 from the style.
        assertEquals(new Dimension(10, 10), s.getSeparatorSize());
    }

    static BufferedImage divider(int orientation, int size) {
        JSplitPane sp = new JSplitPane(orientation, new JPanel(), new JPanel());
        sp.setDividerSize(size);
        sp.setDividerLocation(25);
        sp.addNotify();
        return paint(sp, 60, 60);
    }

    @Test
    void splitPaneDividerBumpsAndDragDivider() {
        BufferedImage img = divider(JSplitPane.HORIZONTAL_SPLIT, 10);
        // At divider size 10 with the location at 25, there are exactly 16 bump pixels, sampled
        // near the top at (28, 15) and the bottom at (29, 43).
        assertEquals(16, count(img, 0xD2D2D2));
        assertRgb(0xD2D2D2, img, 28, 15, 0);
        assertRgb(0xD2D2D2, img, 29, 43, 0);
        img = divider(JSplitPane.VERTICAL_SPLIT, 10);
        assertRgb(0xD2D2D2, img, 15, 28, 0);
        assertEquals(16, count(img, 0xD2D2D2));

        JSplitPane sp = new JSplitPane();
        SynthStyle st = SynthLookAndFeel.getStyle(sp, Region.SPLIT_PANE);
        SynthContext sc = new SynthContext(sp, Region.SPLIT_PANE, st, SynthConstants.ENABLED);
        img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        st.getPainter(sc).paintSplitPaneDragDivider(sc, img.createGraphics(), 0, 0, 10, 10, 1);
        // The drag divider is a translucent black wash: alpha 0x10 with zero RGB.
        assertEquals(0x10000000, img.getRGB(5, 5));
    }

    @Test
    void splitPaneDividerBumpsNeedNinePixelsAndDarkenOnHover() {
        // At divider size 8, no bump is drawn at all.
        assertEquals(0, count(divider(JSplitPane.HORIZONTAL_SPLIT, 8), 0xD2D2D2));
        JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        Region r = Region.SPLIT_PANE_DIVIDER;
        SynthStyle st = SynthLookAndFeel.getStyle(sp, r);
        SynthContext sc = new SynthContext(sp, r, st, SynthConstants.MOUSE_OVER);
        BufferedImage img = new BufferedImage(10, 60, BufferedImage.TYPE_INT_ARGB);
        st.getPainter(sc).paintSplitPaneDividerForeground(sc, img.createGraphics(), 0, 0, 10, 60, 1);
        // Hover bumps are opaque aaaaaa, darker than the normal d2d2d2.
        assertEquals(0xFFAAAAAA, img.getRGB(3, 15));
        assertEquals(0xFFAAAAAA, img.getRGB(4, 43));
    }

    @Test
    void desktopPaneBlueGradient() {
        BufferedImage img = paint(new JDesktopPane(), 100, 80);
        // The top-to-bottom gradient is sampled at rows 0, 59 and 79 of an 80 pixel tall pane.
        assertRgb(0x80C0FF, img, 50, 0, 1);
        assertRgb(0x4080C0, img, 50, 59, 4);
        assertRgb(0x206099, img, 50, 79, 1);
    }

    @Test
    void internalFrameBorderAndTitlePane() {
        JInternalFrame f = new JInternalFrame("T");
        BufferedImage img = paint(f, 120, 80);
        // Title pane fill at (60, 10).
        assertRgb(0xE7E7E7, img, 60, 10, 0);
        // dark outer line over the frame's F0F0F0, light inner line inside it
        assertRgb(0x878787, img, 0, 40, 1);
        assertRgb(0x878787, img, 60, 0, 1);
        assertRgb(0xF3F3F3, img, 1, 40, 1);
        assertRgb(0xF9F9F9, img, 2, 40, 1);
        f.putClientProperty("Synthetica.background", Color.RED);
        img = paint(f, 120, 80);
        // The Synthetica.background property replaces both outline colours, so the outer and inner
        // columns at x = 0 and x = 2 read pure red.
        assertRgb(0xFF0000, img, 0, 40, 0);
        assertRgb(0xFF0000, img, 2, 40, 0);
    }
}
