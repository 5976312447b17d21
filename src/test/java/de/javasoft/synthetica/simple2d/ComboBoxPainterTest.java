/*
 * Checks the Simple2D combo box painter and its popup renderer on 60 by 22 combos, using
 * Painting.paint and the luminance helper from ButtonPaintersTest. The tests cover how editability
 * flips the border gradient and how the Synthetica.MOUSE_OVER and Synthetica.paintFocus client
 * properties and real focus change the edges. They also check that a set background tints the fill
 * and what the renderer returns for selected, unselected and empty cells.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.ButtonPaintersTest.lum;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;

import javax.swing.*;

import org.junit.jupiter.api.*;

class ComboBoxPainterTest {

    private static final String[] ITEMS = { "a", "b" };

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    private static BufferedImage paintCombo(JComboBox<?> c) {
        return paint(c, 60, 22);
    }

    @Test
    void lockedAndEditableBordersRunOppositeWays() {
        JComboBox<String> c = new JComboBox<>(ITEMS);
        BufferedImage locked = paintCombo(c);
        assertRgb(0xcccccc, locked, 6, 0, 2);
        assertRgb(0xaaaaaa, locked, 6, 21, 2);
        // A non-editable combo has an inner highlight: x = 1 is more than 5 lighter than x = 3 at
        // mid-height. The arrow sampled at (48, 10) is dark grey.
        assertTrue(lum(locked, 1, 11) > lum(locked, 3, 11) + 5, "inner highlight");
        assertRgb(0x606060, locked, 48, 10, 4);
        c.setEditable(true);
        BufferedImage editable = paintCombo(c);
        // Editable reverses the border gradient, dark on top and light at the bottom, and drops
        // the highlight.
        assertRgb(0xaaaaaa, editable, 6, 0, 2);
        assertRgb(0xcccccc, editable, 6, 21, 2);
        assertEquals(lum(editable, 3, 11), lum(editable, 1, 11), 1, "no inner highlight");
    }

    @Test
    void mouseOverPropertyLightensUnlessDisabled() {
        JComboBox<String> c = new JComboBox<>(ITEMS);
        int plain = lum(paintCombo(c), 5, 11);
        c.putClientProperty("Synthetica.MOUSE_OVER", true);
        // The client property alone triggers hover painting; no real mouse is involved.
        assertTrue(lum(paintCombo(c), 5, 11) > plain + 5);
        c.setEnabled(false);
        BufferedImage disabledHover = paintCombo(c);
        assertRgb(0xefefef, disabledHover, 5, 11, 1);
        assertRgb(0xc4c4c4, disabledHover, 6, 0, 1);
        c.putClientProperty("Synthetica.MOUSE_OVER", false);
        // Once the combo is disabled the hover property has no effect: the images with it true and
        // false are identical and use the flat disabled colours.
        assertTrue(Painting.samePixels(paintCombo(c), disabledHover));
    }

    @Test
    void focusRingReplacesInnerHighlight() {
        int plain = paintCombo(new JComboBox<>(ITEMS)).getRGB(0, 11);
        // Overriding hasFocus fakes focus without needing a focused window.
        JComboBox<String> c = new JComboBox<>(ITEMS) {
            @Override
            public boolean hasFocus() {
                return true;
            }
        };
        BufferedImage img = paintCombo(c);
        Color ring = Painting.color(img, 0, 11), inner = Painting.color(img, 1, 11);
        assertTrue(ring.getBlue() - ring.getRed() > 60, ring.toString());
        assertTrue(inner.getBlue() - inner.getRed() > 60, inner.toString());
        c.putClientProperty("Synthetica.paintFocus", false);
        img = paintCombo(c);
        // With paintFocus false, the outer pixel matches the unfocused combo exactly, but the
        // inner highlight is not restored.
        assertEquals(plain, img.getRGB(0, 11));
        assertEquals(lum(img, 3, 11), lum(img, 1, 11), 1, "focused: still no inner highlight");
    }

    @Test
    void customBackgroundShowsThroughTheGradient() {
        JComboBox<String> c = new JComboBox<>(ITEMS);
        c.setBackground(Color.RED);
        Color fill = Painting.color(paintCombo(c), 5, 11);
        // Red must exceed green by more than 100, so the set background still dominates the
        // gradient.
        assertTrue(fill.getRed() - fill.getGreen() > 100, fill.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    void popupRendererIsOpaqueOnlyForSelectedRows() {
        ListCellRenderer<Object> r = (ListCellRenderer<Object>) new JComboBox<>(ITEMS).getRenderer();
        assertInstanceOf(DefaultComboListCellRenderer.class, r);
        JList<Object> list = new JList<>();
        list.setBorder(null);
        // Index -1 is the cell shown in the combo's own display area; it stays transparent even
        // when selected. Selected popup rows such as index 0 are opaque, with insets of 3
        // vertically and 4 horizontally.
        assertFalse(((JComponent) r.getListCellRendererComponent(list, "a", -1, true, false)).isOpaque());
        JComponent row = (JComponent) r.getListCellRendererComponent(list, "a", 0, true, false);
        assertTrue(row.isOpaque());
        assertEquals(new Insets(3, 4, 3, 4), row.getBorder().getBorderInsets(row));
        assertFalse(((JComponent) r.getListCellRendererComponent(list, "a", 0, false, false)).isOpaque());
        assertEquals(new Color(0xfafafa), list.getBackground());
        // Empty and null values both come back as a single space rather than an empty label.
        assertEquals(" ", ((JLabel) r.getListCellRendererComponent(list, "", 1, false, false)).getText());
        assertEquals(" ", ((JLabel) r.getListCellRendererComponent(list, null, 1, false, false)).getText());
    }
}
