/*
 * Checks tab painting for all four tab placements, covering the tab fill, the content-border line
 * under the selected tab, tab overlap, and run handling. pane builds a three-tab pane with the
 * middle tab selected, and lineUnder gives the content-border pixel facing a tab. dark tests the
 * blue channel against a threshold. Three UIManager keys steer the painter, and @AfterEach sets
 * each back to null so a test's setting cannot reach another test.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static javax.swing.SwingConstants.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TabbedPanePainterTest {

    static final String DOUBLE_BORDER = "Synthetica.tabbedPane.tab.removeDoubleBorder";
    static final String ROTATE = "Synthetica.tabbedPane.rotateTabRuns";
    static final String NO_LINE = "Synthetica.tabbedPane.tab.selected.paintOverContentBorder.disabled";

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    @AfterEach
    void reset() {
        UIManager.put(DOUBLE_BORDER, null);
        UIManager.put(ROTATE, null);
        UIManager.put(NO_LINE, null);
    }

    static JTabbedPane pane(JTabbedPane tp) {
        for (String t : new String[] {"One", "Two", "Three"})
            tp.addTab(t, new JPanel());
        // Selecting the middle tab leaves an unselected tab on each side of it.
        tp.setSelectedIndex(1);
        return tp;
    }

    /** The pixel on the content border under the middle of the tab. */
    static int[] lineUnder(Rectangle r, int placement) {
        // The pixel is one step outside the tab on its content side. For example, a TOP tab at x
        // 10, y 2, 40 wide and 20 high gives (30, 22). Any placement other than TOP, BOTTOM or
        // LEFT is treated as RIGHT.
        int cx = r.x + r.width / 2, cy = r.y + r.height / 2;
        switch (placement) {
            case TOP: return new int[] {cx, r.y + r.height};
            case BOTTOM: return new int[] {cx, r.y - 1};
            case LEFT: return new int[] {r.x + r.width, cy};
            default: return new int[] {r.x - 1, cy};
        }
    }

    @Test
    void selectedTabBlueOthersGreyWithLineUnderSelectedTab() {
        int[] placements = {TOP, BOTTOM, LEFT, RIGHT};
        // Expected line colours, matched by index to placements.
        int[] lines = {0xCFE0E7, 0xF5FCFF, 0xE5EFF4, 0xE5EFF4};
        for (int i = 0; i < 4; i++) {
            JTabbedPane tp = pane(new JTabbedPane(placements[i]));
            BufferedImage img = paint(tp, 200, 120);
            Rectangle sel = tp.getBoundsAt(1), other = tp.getBoundsAt(0);
            // 0.75 stop of the gradients, which run from 1 to h - 2 in the tab
            assertRgb(0xE5EFF4, img, sel.x + 4, sel.y + 16, 1);
            assertRgb(0xE1E1E1, img, other.x + 4, other.y + 16, 1);
            int[] p = lineUnder(sel, placements[i]);
            assertRgb(lines[i], img, p[0], p[1], 1);
            p = lineUnder(other, placements[i]);
            // Under an unselected tab, the border pixel's blue channel must be below 0xB0, meaning
            // the dark border was not replaced by the light line.
            assertTrue((img.getRGB(p[0], p[1]) & 255) < 0xB0, "border under unselected tab");
        }
    }

    @Test
    void tabBackgroundFromClientPropertyOrExplicitBackground() {
        JTabbedPane tp = pane(new JTabbedPane());
        tp.putClientProperty("Synthetica.tabbedPane.tab.0.background", Color.RED);
        tp.putClientProperty("Synthetica.tabbedPane.tab.1.background", Color.BLUE);
        // Tab 1's blue is given alpha 0.5, so its expected pixel is a blend with the tab's own
        // fill rather than pure blue. Tab 2 takes its colour from setBackgroundAt rather than a
        // client property.
        tp.putClientProperty("Synthetica.tabbedPane.tab.1.background.alpha", 0.5f);
        tp.setBackgroundAt(2, Color.GREEN);
        BufferedImage img = paint(tp, 200, 120);
        int[] expected = {0xFF0000, 0x7277F9, 0x00FF00};
        for (int i = 0; i < 3; i++)
            assertRgb(expected[i], img, tp.getBoundsAt(i).x + 4, tp.getBoundsAt(i).y + 16, 2);
    }

    static boolean dark(BufferedImage img, int x, int y) {
        // The mask keeps only the blue channel, and a value below 0xA8 counts as a border-dark
        // pixel.
        return (img.getRGB(x, y) & 255) < 0xA8;
    }

    @Test
    void tabsBeforeRunEndOverlapNextTabUnlessDoubleBorderKept() {
        // null means the key is absent, which is the default. In that case each tab before the end
        // of its run extends one pixel onto the next tab (grow 1), while Boolean.FALSE keeps the
        // tabs side by side (grow 0).
        for (Boolean remove : new Boolean[] {null, Boolean.FALSE}) {
            UIManager.put(DOUBLE_BORDER, remove);
            int grow = remove == null ? 1 : 0;
            JTabbedPane tp = pane(new JTabbedPane(TOP));
            BufferedImage img = paint(tp, 200, 120);
            Rectangle first = tp.getBoundsAt(0), last = tp.getBoundsAt(2);
            // For example, a first tab at x 2 and 40 wide gives end = 41. The default case then
            // expects dark at 42 and light at 41, and the FALSE case expects dark at 41 and light
            // at 40.
            int end = first.x + first.width - 1, y = first.y + 16;
            assertTrue(dark(img, end + grow, y) && !dark(img, end + grow - 1, y));
            end = last.x + last.width - 1;
            // The last tab in the run never grows: its dark edge is its own last column, with
            // light just past it.
            assertTrue(dark(img, end, y) && !dark(img, end + 1, y));

            tp = pane(new JTabbedPane(LEFT));
            img = paint(tp, 200, 120);
            first = tp.getBoundsAt(0);
            last = tp.getBoundsAt(2);
            end = first.y + first.height - 1;
            // For LEFT placement the same check runs down the y axis, at x 20, which lies inside
            // the tab column.
            assertTrue(dark(img, 20, end + grow) && !dark(img, 20, end + grow - 1));
            end = last.y + last.height - 1;
            assertTrue(dark(img, 20, end) && !dark(img, 20, end + 1));
        }
    }

    @Test
    void lineUnderLastTabOfRunStopsOnePixelEarlier() {
        JTabbedPane tp = pane(new JTabbedPane());
        BufferedImage img = paint(tp, 200, 120);
        Rectangle r = tp.getBoundsAt(1);
        int y = r.y + r.height;
        // Under the middle tab, the line reaches the tab's last column.
        assertRgb(0xCFE0E7, img, r.x + r.width - 1, y, 1);
        tp.setSelectedIndex(2);
        img = paint(tp, 200, 120);
        r = tp.getBoundsAt(2);
        // When the selected tab is the last in its run, the line ends at width - 2, and the final
        // column stays dark border.
        assertRgb(0xCFE0E7, img, r.x + r.width - 2, y, 1);
        assertTrue(dark(img, r.x + r.width - 1, y));
    }

    @Test
    void lineUnderSelectedTabOnlyInFirstRunWhenRunsNotRotated() {
        // the selected tab 0 claims a run farther from the content than tab 1's
        JTabbedPane tp = pane(new JTabbedPane() {
            @Override
            public Rectangle getBoundsAt(int i) {
                Rectangle r = super.getBoundsAt(i);
                // Only the bounds reported to the painter change: tab 1 appears 30 pixels lower,
                // while the real tab layout is unchanged.
                r.y += i == 1 ? 30 : 0;
                return r;
            }
        });
        tp.setSelectedIndex(0);
        BufferedImage img = paint(tp, 200, 120);
        Rectangle r = tp.getBoundsAt(0);
        int x0 = r.x + 20, x1 = tp.getBoundsAt(1).x + 20, y = r.y + r.height;
        assertRgb(0xCFE0E7, img, x0, y, 1);
        UIManager.put(ROTATE, Boolean.FALSE);
        // With rotation turned off, the selected tab 0 lies outside the first run, so no line is
        // drawn under it. Selecting tab 1 brings the line back under that tab.
        assertTrue(dark(paint(tp, 200, 120), x0, y));
        tp.setSelectedIndex(1);
        assertRgb(0xCFE0E7, paint(tp, 200, 120), x1, y, 1);
        tp.setSelectedIndex(0);
        UIManager.put(ROTATE, Boolean.TRUE);
        assertRgb(0xCFE0E7, paint(tp, 200, 120), x0, y, 1);
        // The NO_LINE key suppresses the line even when rotation allows it.
        UIManager.put(NO_LINE, Boolean.TRUE);
        assertTrue(dark(paint(tp, 200, 120), x0, y));
    }
}
