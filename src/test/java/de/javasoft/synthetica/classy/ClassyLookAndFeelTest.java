/*
 * Verifies where the Classy theme places a focused toggle button's focus outline for each
 * JButton.segmentPosition value. The look and feel is swapped in before the tests and the previous
 * one restored afterwards, because UIManager state is global. focusRows paints a focused
 * background through the region's Synth style painter into a 40 by 20 image. It then scans the
 * middle column for the first and last non-transparent rows. A button without a position, painted
 * selected, serves as the reference.
 */
package de.javasoft.synthetica.classy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JToggleButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClassyLookAndFeelTest {

    private static LookAndFeel previous;

    @BeforeAll
    static void install() throws Exception {
        previous = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(new SyntheticaClassyLookAndFeel());
    }

    @AfterAll
    static void restore() throws Exception {
        UIManager.setLookAndFeel(previous);
    }

    /** @return the top and bottom rows of a focused toggle button's focus outline */
    private static int[] focusRows(String segmentPosition, boolean selected) {
        JToggleButton button = new JToggleButton("B");
        button.putClientProperty("JButton.segmentPosition", segmentPosition);
        SynthStyle st = SynthLookAndFeel.getStyle(button, Region.TOGGLE_BUTTON);
        SynthContext sc = new SynthContext(button, Region.TOGGLE_BUTTON, st,
                SynthConstants.ENABLED | SynthConstants.FOCUSED | (selected ? SynthConstants.SELECTED : 0));
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        st.getPainter(sc).paintToggleButtonBackground(sc, g, 0, 0, 40, 20);
        g.dispose();
        // Both stay -1 when the column is fully transparent; the tests check that the top row is
        // non-negative to catch this.
        int top = -1, bottom = -1;
        for (int y = 0; y < 20; y++) {
            if (image.getRGB(20, y) != 0) {
                // Only the first hit sets top, while bottom moves on to every later non-empty row;
                // painted rows 2 to 17 give {2, 17}.
                top = top < 0 ? y : top;
                bottom = y;
            }
        }
        return new int[] { top, bottom };
    }

    @Test
    void selectedSegmentsMoveTheFocusOutlineDownOnePixel() {
        int[] plain = focusRows(null, true);
        assertTrue(plain[0] >= 0);
        for (String position : new String[] { "first", "middle", "last" })
            assertArrayEquals(new int[] { plain[0] + 1, plain[1] }, focusRows(position, true), position);
    }

    @Test
    void onlyAndUnselectedSegmentsKeepTheFocusOutline() {
        int[] plain = focusRows(null, true);
        assertArrayEquals(plain, focusRows("only", true));
        // The unselected middle segment is compared against the selected reference, so here the
        // outline does not move without selection.
        assertArrayEquals(plain, focusRows("middle", false));
    }
}
