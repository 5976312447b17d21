/*
 * Checks Simple2D menu painting: menu-bar highlights, item highlights, check and radio marks,
 * submenu arrows, popup shadows and the menu-bar fill that depends on the OS. Some tests paint
 * whole components through Painting.paint. popupBackground instead builds a SynthContext by hand
 * and calls the popup painter directly on a transparent image, so its alpha can be inspected.
 * Hover is driven through the Synthetica.MOUSE_OVER client property rather than a real mouse. The
 * os.name system property is swapped and restored in finally.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.synth.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuPainterTest {

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    static void menuPixel(int rgb, JMenuBar mb, JMenu m) {
        // The bar must be painted before its bounds are read, because Painting.paint runs the
        // layout that gives each menu its bounds.
        BufferedImage img = paint(mb);
        Rectangle r = m.getBounds();
        // The sample point is 4 pixels in from the menu's left edge at half its height, in bar
        // coordinates, with a tolerance of 2.
        assertRgb(rgb, img, r.x + 4, r.y + r.height / 2, 2);
    }

    @Test
    void topLevelMenuLightHighlightAndItemDarkHighlightOnHover() {
        JMenuBar mb = new JMenuBar();
        JMenu file = new JMenu("File"), edit = new JMenu("Edit");
        mb.add(file);
        mb.add(edit);
        file.setSelected(true);
        // Only the selected File menu gets the highlight. Edit, in the same bar, must stay white.
        menuPixel(0xEBEBEB, mb, file);
        menuPixel(0xFFFFFF, mb, edit);
        JMenuItem item = new JMenuItem("Item");
        assertRgb(0xFFFFFF, paint(item, 80, 22), 60, 11, 0);
        item.setArmed(true);
        // Arming the item switches it to the dark item highlight. A tolerance of 4 allows for
        // gradient or antialias variance at x 60.
        assertRgb(0x626262, paint(item, 80, 22), 60, 11, 4);
    }

    @Test
    void topLevelMenuHoverFromClientPropertyUnlessDisabled() {
        JMenuBar mb = new JMenuBar();
        JMenu m = new JMenu("File");
        mb.add(m);
        menuPixel(0xFFFFFF, mb, m);
        m.putClientProperty("Synthetica.MOUSE_OVER", Boolean.TRUE);
        menuPixel(0xEBEBEB, mb, m);
        m.setEnabled(false);
        // Disabling the menu must cancel the hover set through the client property, even though
        // the property is still present.
        menuPixel(0xFFFFFF, mb, m);
    }

    @Test
    void checkAndRadioIconsOnlyWhenSelected() {
        JMenuItem[] items = {new JCheckBoxMenuItem("Check", true), new JRadioButtonMenuItem("Radio", true)};
        // Each pair is the pixel of the selection mark for the item at the same index: the check
        // mark at (18,6) and the radio dot at (13,11).
        int[][] at = {{18, 6}, {13, 11}};
        for (int i = 0; i < 2; i++) {
            JMenuItem it = items[i];
            int x = at[i][0], y = at[i][1];
            BufferedImage img = paint(it, 80, 22);
            assertRgb(0x606060, img, x, y, 0);
            assertRgb(0xFFFFFF, img, 76, 11, 0);
            // Each step changes exactly one state, and the next reverts it: armed turns the mark
            // white, disabled turns it grey, deselected removes it.
            it.setArmed(true);
            assertRgb(0xFFFFFF, paint(it, 80, 22), x, y, 0);
            it.setArmed(false);
            it.setEnabled(false);
            assertRgb(0xA0A0A0, paint(it, 80, 22), x, y, 0);
            it.setEnabled(true);
            it.setSelected(false);
            assertRgb(0xFFFFFF, paint(it, 80, 22), x, y, 0);
        }
    }

    @Test
    void submenuGetsItemHighlightAndArrow() {
        JMenu sub = new JMenu("Sub");
        // Adding the menu to another JMenu puts it in that menu's popup instead of a menu bar, so
        // it paints as a submenu rather than a top-level menu.
        new JMenu("File").add(sub);
        BufferedImage img = paint(sub, 80, 22);
        // When idle, the arrow pixels are dark. When selected, the item highlight fills x 50 and
        // the arrow turns white. When disabled, the arrow is grey and there is no highlight, even
        // though it is still selected.
        assertRgb(0x606060, img, 69, 14, 0);
        assertRgb(0x606060, img, 72, 10, 0);
        sub.setSelected(true);
        img = paint(sub, 80, 22);
        assertRgb(0x626262, img, 50, 11, 4);
        assertRgb(0xFFFFFF, img, 69, 10, 0);
        sub.setEnabled(false);
        img = paint(sub, 80, 22);
        assertRgb(0xA0A0A0, img, 69, 10, 0);
        assertRgb(0xFFFFFF, img, 50, 11, 0);
    }

    static BufferedImage popupBackground(String name) {
        JPopupMenu pm = new JPopupMenu();
        pm.setName(name);
        new JPanel().add(pm);
        // The style is looked up for the popup region, and the context is created in the ENABLED
        // state only.
        SynthStyle st = SynthLookAndFeel.getStyle(pm, Region.POPUP_MENU);
        SynthContext sc = new SynthContext(pm, Region.POPUP_MENU, st, SynthConstants.ENABLED);
        // An ARGB image starts fully transparent, so the alpha of each pixel shows where the
        // painter drew a shadow or left a rounded corner blank.
        BufferedImage img = new BufferedImage(80, 60, BufferedImage.TYPE_INT_ARGB);
        st.getPainter(sc).paintPopupMenuBackground(sc, img.createGraphics(), 0, 0, 80, 60);
        return img;
    }

    @Test
    void popupBackgroundWithShadowRoundUnlessComboPopup() {
        BufferedImage img = popupBackground(null);
        assertEquals(0xFFF7F7F7, img.getRGB(40, 30));
        // y 56 lies in the bottom 4 rows of the 60-pixel image. The pixel there must be black with
        // partial alpha, strictly between 0x20 and 0xC0, which marks the drop shadow.
        int shadow = img.getRGB(40, 56);
        assertEquals(0, shadow & 0xFFFFFF);
        assertTrue((shadow >>> 24) > 0x20 && (shadow >>> 24) < 0xC0);
        assertTrue((img.getRGB(4, 1) >>> 24) < 0x80);
        // A popup named ComboPopup.popup gets an opaque fill at the corner pixel (4,1), where the
        // default popup's rounded corner left alpha below 0x80.
        assertEquals(0xFFF7F7F7, popupBackground("ComboPopup.popup").getRGB(4, 1));
    }

    @Test
    void menuBarFilledOnlyOnMac() {
        // The painter reads os.name at paint time, so the test sets it before each paint and
        // restores the saved value afterwards.
        String os = System.getProperty("os.name");
        try {
            System.setProperty("os.name", "Linux");
            JMenuBar mb = new JMenuBar();
            mb.add(new JMenu("File"));
            // Pixel (0,0) staying white means that on Linux the bar left the white image
            // background unfilled. The Mac name must produce the fill colour instead.
            assertRgb(0xFFFFFF, paint(mb), 0, 0, 0);
            System.setProperty("os.name", "Mac OS X");
            assertRgb(0xEFEFEF, paint(mb), 0, 0, 0);
        } finally {
            System.setProperty("os.name", os);
        }
    }
}
