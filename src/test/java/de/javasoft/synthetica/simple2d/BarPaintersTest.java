/*
 * Pins the Simple2D painters for scroll bars, sliders and progress bars to sampled pixel colours.
 * Most tests render whole components through Painting.paint. The rest build a SynthContext for one
 * region and state and call the style's painter method directly, so a single paint method can be
 * checked on its own. The Slider subclass fixes mouse position and focus, so neither is taken from
 * the real environment.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.synth.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BarPaintersTest {

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    static boolean blue(BufferedImage img, int x, int y) {
        Color c = Painting.color(img, x, y);
        // A pixel counts as blue fill when it is not fully transparent and its blue exceeds its
        // red by more than 30, which separates the fill from the grey track.
        return c.getAlpha() > 0 && c.getBlue() - c.getRed() > 30;
    }

    static SynthContext context(JComponent c, Region r, int state) {
        // The style is looked up from the installed Synth look and feel, so the painter under test
        // is whatever the theme binds to that region.
        return new SynthContext(c, r, SynthLookAndFeel.getStyle(c, r), state);
    }

    static BufferedImage image(int w, int h) {
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    }

    @Test
    void scrollBarTrackBackgroundAndThumbGradient() {
        BufferedImage img = paint(new JScrollBar(JScrollBar.HORIZONTAL, 0, 20, 0, 100), 120, 16);
        assertRgb(0xF3F3F3, img, 80, 8, 0);
        assertRgb(0xFBFBFB, img, 24, 2, 1);
        assertRgb(0xE9E9E9, img, 24, 13, 1);
        assertRgb(0xC8C8C8, img, 24, 15, 1);
    }

    static BufferedImage thumb(int state, int w) {
        SynthContext sc = context(new JScrollBar(), Region.SCROLL_BAR_THUMB, state);
        BufferedImage img = image(20, 16);
        // The image is 20 pixels wide but only w pixels of thumb are painted, so with w = 3 the
        // pixel at x = 1 shows whether anything was drawn at all.
        sc.getStyle().getPainter(sc).paintScrollBarThumbBackground(sc, img.createGraphics(), 0, 0, w, 16, 0);
        return img;
    }

    @Test
    void scrollBarThumbLighterOnHoverAndSkippedWhenTiny() {
        int plain = thumb(SynthConstants.ENABLED, 20).getRGB(10, 8);
        int hover = thumb(SynthConstants.MOUSE_OVER, 20).getRGB(10, 8);
        // The shift by 24 extracts alpha and the mask by 255 extracts blue: the hovered centre
        // pixel must be more opaque and no less blue.
        assertTrue((hover >>> 24) > (plain >>> 24) && (hover & 255) >= (plain & 255));
        // A 3 pixel thumb must leave even its own first pixels fully transparent.
        assertEquals(0, thumb(SynthConstants.ENABLED, 3).getRGB(1, 8));
    }

    static class Slider extends JSlider {
        boolean focus;

        @Override
        public Point getMousePosition() {
            // Reports no mouse position, so any hover check that relies on it sees the pointer
            // outside the slider.
            return null;
        }

        @Override
        public boolean hasFocus() {
            return focus;
        }
    }

    @Test
    void sliderThumbGripsTrackDisabledAndFocus() {
        Slider s = new Slider();
        BufferedImage img = paint(s, 120, 30);
        assertRgb(0xF3F3F3, img, 10, 20, 0);
        assertRgb(0xC0C0C0, img, 10, 14, 0);
        assertRgb(0xFFFFFF, img, 53, 17, 0);
        assertRgb(0xE2E2E2, img, 53, 26, 1);
        // Samples three grip lines at x = 56, 59 and 62, each a grey pixel followed by a white
        // one.
        for (int x = 56; x <= 62; x += 3) {
            assertRgb(0xE0E0E0, img, x, 20, 1);
            assertRgb(0xFFFFFF, img, x + 1, 20, 1);
        }
        assertRgb(0xFFFFFF, img, 65, 20, 1);
        s.focus = true;
        Color ring = Painting.color(paint(s, 120, 30), 51, 22);
        // With focus on, the ring pixel at (51, 22) must be clearly blue, with blue above red by
        // more than 60.
        assertTrue(ring.getBlue() - ring.getRed() > 60, ring.toString());
        // Focus is cleared before disabling, so the disabled colours are checked without the ring.
        s.focus = false;
        s.setEnabled(false);
        img = paint(s, 120, 30);
        assertRgb(0xEFEFEF, img, 53, 20, 0);
        assertRgb(0xC4C4C4, img, 50, 22, 1);
    }

    @Test
    void sliderThumbHoverLaysHoverColourOverFill() {
        Slider s = new Slider();
        SynthContext sc = context(s, Region.SLIDER_THUMB, SynthConstants.MOUSE_OVER);
        BufferedImage img = image(20, 16);
        sc.getStyle().getPainter(sc).paintSliderThumbBackground(sc, img.createGraphics(), 0, 0, 20, 16, 0);
        assertRgb(0xF1F1F1, img, 3, 12, 1);
    }

    static JProgressBar bar(int orientation, int value) {
        JProgressBar pb = new JProgressBar(orientation, 0, 100);
        pb.setValue(value);
        return pb;
    }

    @Test
    void progressBarFillAnchoredLeftAndGreyWhenDisabled() {
        JProgressBar pb = bar(SwingConstants.HORIZONTAL, 50);
        BufferedImage img = paint(pb, 100, 20);
        // At value 50 of the range 0 to 100, x = 25 lies in the fill and x = 75 on the track.
        assertRgb(0xB2D6EE, img, 25, 10, 1);
        assertRgb(0xECECEC, img, 75, 10, 0);
        pb.setEnabled(false);
        img = paint(pb, 100, 20);
        assertRgb(0xCECECE, img, 25, 10, 2);
        assertRgb(0xECECEC, img, 75, 10, 0);
    }

    @Test
    void progressBarFillAnchoredRightForRightToLeftAndBottomForVertical() {
        JProgressBar pb = bar(SwingConstants.HORIZONTAL, 50);
        pb.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        BufferedImage img = paint(pb, 100, 20);
        // Right-to-left mirrors the fill into the right half: x = 75 and 97 are blue and x = 25 is
        // not. Vertical bars fill from the bottom in the same way.
        assertTrue(blue(img, 75, 10) && blue(img, 97, 10) && !blue(img, 25, 10));
        img = paint(bar(SwingConstants.VERTICAL, 50), 20, 100);
        assertTrue(blue(img, 10, 75) && blue(img, 10, 97) && !blue(img, 10, 25));
        // At value 0, even the pixel next to the left edge stays unfilled.
        assertFalse(blue(paint(bar(SwingConstants.HORIZONTAL, 0), 100, 20), 2, 10));
    }

    static BufferedImage foreground(JProgressBar pb, int x, int y, int w, int h) {
        // The component is 100 by 20 while the painter is handed a smaller box, which shows
        // whether the fill follows the box or the component.
        pb.setSize(100, 20);
        SynthContext sc = context(pb, Region.PROGRESS_BAR, SynthConstants.ENABLED);
        BufferedImage img = image(100, 20);
        sc.getStyle().getPainter(sc).paintProgressBarForeground(sc, img.createGraphics(), x, y, w, h, 0);
        return img;
    }

    @Test
    void determinateFillSpansBarThicknessIndeterminateKeepsItsBox() {
        JProgressBar pb = bar(SwingConstants.HORIZONTAL, 20);
        BufferedImage img = foreground(pb, 30, 6, 20, 8);
        // Determinate at value 20, the fill covers the full 20 pixel height at x = 3, above and
        // below the 6 to 14 box, but not x = 40 inside it. The fill therefore follows the
        // component and ignores the box starting at x = 30.
        assertTrue(blue(img, 3, 2) && blue(img, 3, 17) && !blue(img, 40, 10));
        pb.setIndeterminate(true);
        img = foreground(pb, 30, 6, 20, 8);
        // Indeterminate, the fill appears only inside the given box at (40, 10), and neither above
        // it nor at the left edge.
        assertTrue(blue(img, 40, 10) && !blue(img, 40, 3) && !blue(img, 3, 10));
    }
}
