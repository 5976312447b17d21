/*
 * Checks the borders, fills and focus rings of text fields, multi-line text views in scroll panes,
 * and spinners. border paints a field's border through the painter method for its region. over
 * predicts a focused pixel by blending the current focus colour onto the unfocused pixel, so focus
 * tests compare against the plain paint rather than fixed values. Focus is simulated either
 * through the FOCUSED state bit or by overriding hasFocus, since no real focus is available.
 * Client properties and component state (editable, enabled, background, viewport parent) switch
 * the painter's fill.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.ButtonPaintersTest.lum;
import static de.javasoft.synthetica.simple2d.ButtonPaintersTest.paintState;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static javax.swing.plaf.synth.SynthConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.synth.Region;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.*;

class TextComponentPaintersTest {

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    private static JTextField[] fields() {
        // The three single-line field kinds, each mapped by border to its own region and paint
        // method.
        return new JTextField[] { new JTextField(), new JFormattedTextField(), new JPasswordField() };
    }

    /** The field's border, painted through its bound painter in the given state. */
    static BufferedImage border(JTextField f, int state) {
        // JPasswordField and JFormattedTextField are checked before falling back to TEXT_FIELD,
        // since both are JTextField subclasses and would otherwise get the plain text-field
        // region.
        Region r = f instanceof JPasswordField ? Region.PASSWORD_FIELD
                : f instanceof JFormattedTextField ? Region.FORMATTED_TEXT_FIELD : Region.TEXT_FIELD;
        return paintState(f, r, state, 60, 20, (p, sc, g) -> {
            if (r == Region.PASSWORD_FIELD)
                p.paintPasswordFieldBorder(sc, g, 0, 0, 60, 20);
            else if (r == Region.FORMATTED_TEXT_FIELD)
                p.paintFormattedTextFieldBorder(sc, g, 0, 0, 60, 20);
            else
                p.paintTextFieldBorder(sc, g, 0, 0, 60, 20);
        });
    }

    /** The focus colour composited over the given pixel. */
    private static int over(int rgb) {
        Color f = SyntheticaSimple2DLookAndFeel.getFocusColor(), b = new Color(rgb);
        // This is the standard source-over blend. For example, a focus colour of 0x7F00A0E0 (alpha
        // 127, a ≈ 0.498) over white gives red 128, green round(79.7 + 128.0) = 208 and blue
        // round(111.6 + 128.0) = 240.
        double a = f.getAlpha() / 255.0;
        return new Color((int) Math.round(f.getRed() * a + b.getRed() * (1 - a)),
                (int) Math.round(f.getGreen() * a + b.getGreen() * (1 - a)),
                (int) Math.round(f.getBlue() * a + b.getBlue() * (1 - a))).getRGB();
    }

    @Test
    void fieldsCarryTheFocusColourOnlyWhenFocused() {
        for (JTextField f : fields()) {
            BufferedImage img = paint(f, 60, 20);
            assertRgb(0xd9d9d9, img, 0, 10, 4);
            assertTrue(lum(img, 30, 2) < lum(img, 30, 17), "fill lightens downwards");
            int plain = border(f, ENABLED).getRGB(0, 10);
            // The full component paint must match the bare border exactly at the left edge, which
            // shows that nothing else is drawn over the border there. The class name labels any
            // failure.
            assertEquals(plain, img.getRGB(0, 10), f.getClass().getSimpleName());
            // A tolerance of 2 absorbs rounding differences between the painter's compositing and
            // over.
            assertRgb(over(plain), border(f, ENABLED | FOCUSED), 0, 10, 2);
        }
    }

    @Test
    void paintFocusFalseSuppressesTheRing() {
        for (JTextField f : fields()) {
            // With Synthetica.paintFocus set to false, the focused state must produce exactly the
            // same image as the plain one.
            f.putClientProperty("Synthetica.paintFocus", false);
            assertTrue(Painting.samePixels(border(f, ENABLED), border(f, ENABLED | FOCUSED)));
        }
    }

    @Test
    void fillIsDarkerWhenLockedAndSolidInACustomBackground() {
        JTextField f = new JTextField();
        assertRgb(0xfcfcfc, paint(f, 60, 20), 30, 10, 1);
        f.setEditable(false);
        // A non-editable field gets a darker fill. An explicit background colour then replaces the
        // gradient with that exact colour, at tolerance 0.
        assertRgb(0xe7e7e7, paint(f, 60, 20), 30, 10, 1);
        f.setBackground(Color.YELLOW);
        assertRgb(0xffff00, paint(f, 60, 20), 30, 10, 0);
    }

    @Test
    void disabledFieldIsFlat() {
        for (JTextField f : fields()) {
            f.setEnabled(false);
            BufferedImage img = paint(f, 60, 20);
            assertRgb(0xefefef, img, 30, 10, 0);
            // A disabled field has one flat centre colour, and its top row 0 and bottom row 19
            // both take the outline value.
            assertRgb(0xd1d1d1, img, 30, 0, 1);
            assertRgb(0xd1d1d1, img, 30, 19, 1);
        }
    }

    @Test
    void syntheticaOpaqueFalseSkipsFillAndOutline() {
        JTextField f = new JTextField();
        f.putClientProperty("Synthetica.opaque", false);
        BufferedImage img = paint(f, 60, 20);
        // Both the edge and the centre stay at the white that Painting.paint laid down, so neither
        // outline nor fill was drawn.
        assertRgb(0xffffff, img, 0, 10, 0);
        assertRgb(0xffffff, img, 30, 10, 0);
    }

    @Test
    void scrollPanePaintsMultiLineViews() {
        for (JTextComponent tc : new JTextComponent[] { new JTextArea(), new JEditorPane(), new JTextPane() }) {
            JScrollPane sp = new JScrollPane(tc);
            BufferedImage img = paint(sp, 40, 30);
            // The outline is detected at the left column and the gradient by comparison: row 2
            // must be more than 8 darker than row 8.
            assertTrue(lum(img, 0, 15) < 0xe0, "outline");
            assertTrue(lum(img, 20, 2) < lum(img, 20, 8) - 8, "gradient fill");
            tc.setEditable(false);
            assertRgb(0xe7e7e7, paint(sp, 40, 30), 20, 8, 1);
        }
    }

    @Test
    void scrollPaneFillsATextViewFourPixelsHigh() {
        // A view only 4 pixels high must paint without throwing and still leave a non-white pixel
        // at row 1.
        BufferedImage img = assertDoesNotThrow(() -> paint(new JScrollPane(new JTextArea()), 40, 4));
        assertTrue(lum(img, 20, 1) < 0xff);
    }

    @Test
    void scrollPaneRingsAFocusedTextView() {
        // hasFocus is overridden because no real focus can be given here. The expected value is
        // the blend over the same pixel from an unfocused pane.
        JTextArea ta = new JTextArea() {
            @Override
            public boolean hasFocus() {
                return true;
            }
        };
        int plain = paint(new JScrollPane(new JTextArea()), 40, 30).getRGB(0, 15);
        assertRgb(over(plain), paint(new JScrollPane(ta), 40, 30), 0, 15, 2);
    }

    @Test
    void multiLineFillIsSkippedInsideAViewport() {
        for (JComponent c : new JComponent[] { new JTextArea(), new JEditorPane() }) {
            Region r = c instanceof JTextArea ? Region.TEXT_AREA : Region.EDITOR_PANE;
            ButtonPaintersTest.Call call = (p, sc, g) -> {
                if (r == Region.TEXT_AREA)
                    p.paintTextAreaBackground(sc, g, 0, 0, 30, 20);
                else
                    p.paintEditorPaneBackground(sc, g, 0, 0, 30, 20);
            };
            assertRgb(0xebebeb, paintState(c, r, ENABLED, 30, 20, call), 15, 0, 2);
            // The new scroll pane is discarded; it is created only to make the component's parent
            // a viewport, after which the painter skips the fill and the top row stays white.
            new JScrollPane(c);
            assertRgb(0xffffff, paintState(c, r, ENABLED, 30, 20, call), 15, 0, 0);
        }
    }

    @Test
    void spinnerHasOutlineArrowsAndFocusRing() {
        JSpinner s = new JSpinner();
        BufferedImage img = paint(s, 60, 24);
        assertTrue(lum(img, 0, 12) < 0xe0, "outline");
        // The two arrow pixels sit at x 50, one in the upper half and one in the lower half of the
        // 24-pixel spinner.
        assertRgb(0x606060, img, 50, 5, 4);
        assertRgb(0x606060, img, 50, 17, 4);
        JSpinner focused = new JSpinner() {
            @Override
            public boolean hasFocus() {
                return true;
            }
        };
        // The focused spinner's left-edge pixel must equal the focus blend over the unfocused one
        // from img.
        assertRgb(over(img.getRGB(0, 12)), paint(focused, 60, 24), 0, 12, 2);
    }
}
