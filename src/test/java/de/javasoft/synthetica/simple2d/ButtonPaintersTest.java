/*
 * Checks the Simple2D button, toggle button, check box and radio button painters by sampling
 * colours and comparing luminance. paintState fills a white canvas and resolves the region's style
 * through SynthLookAndFeel. It then hands the style's painter, a SynthContext with an explicit
 * state, and the graphics to a Call callback. This lets states such as PRESSED or FOCUSED be
 * forced without interacting with the component, and button picks the background method by region.
 * Tests that change the static focus or hover colour rely on reset clearing both after each test.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static javax.swing.plaf.synth.SynthConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.synth.*;

import org.junit.jupiter.api.*;

class ButtonPaintersTest {

    /**
     * Lets one helper drive any of the SynthPainter paint methods.
     */
    interface Call {
        void paint(SynthPainter p, SynthContext sc, Graphics g);
    }

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    @AfterEach
    void reset() {
        // Both colours are static on the look and feel, so a colour left set would leak into later
        // tests.
        SyntheticaSimple2DLookAndFeel.setFocusColor(null);
        SyntheticaSimple2DLookAndFeel.setHoverColor(null);
    }

    /** Paints through the painter the XML binds to the region, in the given state, on white. */
    static BufferedImage paintState(JComponent c, Region r, int state, int w, int h, Call call) {
        c.setSize(w, h);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        // The white fill makes every pixel a painter leaves untouched read as 0xffffff, which the
        // non-opaque test relies on.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        SynthStyle st = SynthLookAndFeel.getStyle(c, r);
        SynthContext sc = new SynthContext(c, r, st, state);
        call.paint(st.getPainter(sc), sc, g);
        g.dispose();
        return img;
    }

    static int lum(BufferedImage img, int x, int y) {
        Color c = Painting.color(img, x, y);
        // Returns the mean of red, green and blue, from 0 to 255, and ignores alpha.
        return (c.getRed() + c.getGreen() + c.getBlue()) / 3;
    }

    private static BufferedImage button(AbstractButton b, int state) {
        // Any JToggleButton, check boxes and radio buttons included, uses the TOGGLE_BUTTON region
        // and its background method; everything else is painted as a plain button.
        Region r = b instanceof JToggleButton ? Region.TOGGLE_BUTTON : Region.BUTTON;
        return paintState(b, r, state, 40, 24, (p, sc, g) -> {
            if (r == Region.BUTTON)
                p.paintButtonBackground(sc, g, 0, 0, 40, 24);
            else
                p.paintToggleButtonBackground(sc, g, 0, 0, 40, 24);
        });
    }

    private static JButton segment(String position, ComponentOrientation o) {
        JButton b = new JButton();
        b.putClientProperty("JButton.segmentPosition", position);
        b.setComponentOrientation(o);
        return b;
    }

    @Test
    void buttonHasLightToDarkOutlineAndGradientFill() {
        BufferedImage img = paint(new JButton(), 40, 24);
        assertRgb(0xcccccc, img, 20, 0, 3);
        assertRgb(0x808080, img, 20, 23, 6);
        // The fill must be more than 10 luminance steps lighter near the top (y = 3) than near the
        // bottom (y = 20).
        assertTrue(lum(img, 20, 3) > lum(img, 20, 20) + 10);
    }

    @Test
    void pressedButtonInvertsOutlineGradient() {
        BufferedImage img = button(new JButton(), ENABLED | PRESSED);
        // Pressing swaps the outline gradient, making it dark at the top edge and light at the
        // bottom.
        assertRgb(0x808080, img, 20, 0, 6);
        assertRgb(0xc0c0c0, img, 20, 23, 6);
    }

    @Test
    void defaultButtonGetsBlueishGradient() {
        JButton b = new JButton();
        JRootPane root = new JRootPane();
        root.getContentPane().add(b);
        root.setDefaultButton(b);
        Color c = Painting.color(paint(b, 40, 24), 20, 12);
        // At the centre, a default button needs blue above red by at least 10, while a plain
        // button stays neutral grey.
        assertTrue(c.getBlue() - c.getRed() >= 10, c.toString());
        Color plain = Painting.color(paint(new JButton(), 40, 24), 20, 12);
        assertEquals(plain.getRed(), plain.getBlue());
    }

    @Test
    void segmentPositionsShapeTheEnds() {
        ComponentOrientation ltr = ComponentOrientation.LEFT_TO_RIGHT;
        BufferedImage first = paint(segment("first", ltr), 40, 24);
        // In left-to-right, a first segment has a light, rounded-away top-left corner (above 240).
        // Its right side is dark straight outline (below 215) at both the corner and mid-height.
        assertTrue(lum(first, 0, 0) > 240 && lum(first, 39, 0) < 215 && lum(first, 39, 12) < 215);
        BufferedImage middle = paint(segment("middle", ltr), 40, 24);
        // A middle segment is dark at the top-left corner and at right mid-height, so neither end
        // is rounded.
        assertTrue(lum(middle, 0, 0) < 215 && lum(middle, 39, 12) < 215);
        assertEquals(lum(middle, 20, 12), lum(middle, 0, 12), 3, "open left edge is filled");
        BufferedImage last = paint(segment("last", ltr), 40, 24);
        assertEquals(lum(last, 20, 12), lum(last, 0, 12), 3);
        // A last segment is the mirror image: open on the left and rounded on the right.
        assertTrue(lum(last, 39, 0) > 240, "rounded right corner");
    }

    @Test
    void rightToLeftSwapsFirstAndLast() {
        ComponentOrientation ltr = ComponentOrientation.LEFT_TO_RIGHT, rtl = ComponentOrientation.RIGHT_TO_LEFT;
        // Mirroring is checked pixel for pixel: last in left-to-right must draw exactly like first
        // in right-to-left, and the reverse.
        assertTrue(Painting.samePixels(paint(segment("last", ltr), 40, 24), paint(segment("first", rtl), 40, 24)));
        assertTrue(Painting.samePixels(paint(segment("first", ltr), 40, 24), paint(segment("last", rtl), 40, 24)));
    }

    @Test
    void hoverLightensUnlessPressed() {
        JButton b = new JButton();
        assertTrue(lum(button(b, ENABLED | MOUSE_OVER), 20, 12) > lum(button(b, ENABLED), 20, 12) + 8);
        // Pressed painting must ignore MOUSE_OVER completely; the images have to be identical, not
        // just close in luminance.
        assertTrue(Painting.samePixels(button(b, PRESSED), button(b, PRESSED | MOUSE_OVER)));
    }

    @Test
    void focusRingNeedsFocusedStateFocusPaintedAndPaintFocusProperty() {
        // Pure red makes the ring easy to tell apart from the greys. assertNotRed accepts a pixel
        // at (0, 12) whose red and green differ by at most 2.
        SyntheticaSimple2DLookAndFeel.setFocusColor(Color.RED);
        JButton b = new JButton();
        BufferedImage focused = button(b, ENABLED | FOCUSED);
        // The ring covers the two outermost columns, x = 0 and x = 1.
        assertRgb(0xff0000, focused, 0, 12, 8);
        assertRgb(0xff0000, focused, 1, 12, 8);
        assertNotRed(button(b, ENABLED));
        // Each condition is removed in turn (FOCUSED state, then focusPainted, then the paintFocus
        // client property), and the ring must vanish every time.
        b.setFocusPainted(false);
        assertNotRed(button(b, ENABLED | FOCUSED));
        b.setFocusPainted(true);
        b.putClientProperty("Synthetica.paintFocus", false);
        assertNotRed(button(b, ENABLED | FOCUSED));
    }

    private static void assertNotRed(BufferedImage img) {
        Color c = Painting.color(img, 0, 12);
        assertEquals(c.getRed(), c.getGreen(), 2, c.toString());
    }

    @Test
    void nonOpaqueButtonPaintsOnlyTheFocusRing() {
        SyntheticaSimple2DLookAndFeel.setFocusColor(Color.RED);
        JButton b = new JButton();
        // With Synthetica.opaque false the background is skipped, so the centre keeps the white
        // canvas. The ring still appears when focused, and nothing is drawn otherwise.
        b.putClientProperty("Synthetica.opaque", false);
        BufferedImage blank = button(b, ENABLED | FOCUSED);
        assertRgb(0xff0000, blank, 0, 12, 8);
        assertRgb(0xffffff, blank, 20, 12, 0);
        assertRgb(0xffffff, button(b, ENABLED), 0, 12, 0);
    }

    @Test
    void disabledButtonsAndIconsUseFlatColours() {
        for (AbstractButton b : new AbstractButton[] { new JButton(), new JToggleButton() }) {
            b.setEnabled(false);
            BufferedImage img = paint(b, 40, 24);
            // Disabled buttons and toggle buttons share flat colours: c4c4c4 outline at top and
            // bottom and an efefef centre, with no gradient.
            assertRgb(0xc4c4c4, img, 20, 0, 1);
            assertRgb(0xc4c4c4, img, 20, 23, 1);
            assertRgb(0xefefef, img, 20, 12, 0);
        }
        JCheckBox cb = new JCheckBox("", true);
        cb.setEnabled(false);
        // Disabled selected check and radio marks are both drawn in a0a0a0.
        assertRgb(0xa0a0a0, paint(cb), 7, 12, 4);
        JRadioButton rb = new JRadioButton("", true);
        rb.setEnabled(false);
        assertRgb(0xa0a0a0, paint(rb), 9, 9, 2);
    }

    @Test
    void createShapeBranchesOnSegmentPosition() {
        // createShape is called directly. A position not matched by any branch yields a plain
        // rectangle at the origin regardless of the x and y passed, as the 5, 5 case shows.
        ButtonPainter p = new ButtonPainter();
        assertInstanceOf(RoundRectangle2D.class, p.createShape(0, 0, 20, 10, 8, null, true, false));
        assertInstanceOf(RoundRectangle2D.class, p.createShape(0, 0, 20, 10, 8, "only", true, false));
        assertEquals(new Rectangle2D.Float(0, 0, 20, 10), p.createShape(5, 5, 20, 10, 8, "other", true, false));
        // With the last boolean true, a first segment narrows by one pixel, from 20 to 19 wide.
        assertEquals(new Rectangle2D.Float(0, 0, 19, 10), p.createShape(0, 0, 20, 10, 8, "first", true, true).getBounds2D());
        assertTrue(closed(p.createShape(0, 0, 20, 10, 8, "first", true, false)));
        for (String pos : new String[] { "middle", "last" }) {
            // Middle and last segments with the first boolean false reach one pixel past the left
            // edge (x = -1, width 21). With it true they stay at 0 with width 20, and their path
            // is open unless the last boolean is also true.
            assertEquals(new Rectangle2D.Float(-1, 0, 21, 10), p.createShape(0, 0, 20, 10, 8, pos, false, false).getBounds2D());
            assertEquals(new Rectangle2D.Float(0, 0, 20, 10), p.createShape(0, 0, 20, 10, 8, pos, true, false).getBounds2D());
            assertFalse(closed(p.createShape(0, 0, 20, 10, 8, pos, true, false)));
            assertTrue(closed(p.createShape(0, 0, 20, 10, 8, pos, true, true)));
        }
        assertEquals(19, p.createShape(0, 0, 20, 10, 8, "middle", true, true).getBounds2D().getWidth());
    }

    private static boolean closed(Shape s) {
        // A shape counts as closed when its path contains any SEG_CLOSE segment.
        for (PathIterator it = s.getPathIterator(null); !it.isDone(); it.next())
            if (it.currentSegment(new float[6]) == PathIterator.SEG_CLOSE)
                return true;
        return false;
    }

    @Test
    void toggleButtonSelectedIsDarkerWithLightBottomEdge() {
        JToggleButton t = new JToggleButton();
        BufferedImage off = paint(t, 40, 24);
        t.setSelected(true);
        BufferedImage on = paint(t, 40, 24);
        assertRgb(0x808080, off, 20, 23, 6);
        // Selection turns the bottom edge near white (luminance above 240) and darkens the centre
        // by more than 10.
        assertTrue(lum(on, 20, 23) > 0xf0);
        assertTrue(lum(on, 20, 12) < lum(off, 20, 12) - 10);
        t.putClientProperty("JButton.segmentPosition", "middle");
        BufferedImage middle = paint(t, 40, 24);
        // A middle toggle must have the same dark square corner and open left edge as a middle
        // button.
        assertTrue(lum(middle, 0, 0) < 215, "segment shape of ButtonPainter");
        assertEquals(lum(middle, 20, 12), lum(middle, 0, 12), 3);
    }

    @Test
    void toggleHoverDarkensWhenSelectedAndLightensOtherwise() {
        JToggleButton t = new JToggleButton();
        assertTrue(lum(button(t, ENABLED | MOUSE_OVER), 20, 12) > lum(button(t, ENABLED), 20, 12) + 8);
        // Hover moves the fill in opposite directions: more than 8 lighter when unselected and
        // more than 8 darker when selected.
        assertTrue(lum(button(t, SELECTED | MOUSE_OVER), 20, 12) < lum(button(t, SELECTED), 20, 12) - 8);
    }

    @Test
    void checkAndRadioIconsMarkOnlyTheSelected() {
        JCheckBox cb = new JCheckBox();
        // Unselected, the mark pixel (7, 12) is below 240. Selected, it turns white over a box
        // that is darker than 200 at (12, 12).
        assertTrue(lum(paint(cb), 7, 12) < 240);
        cb.setSelected(true);
        BufferedImage checked = paint(cb);
        assertRgb(0xffffff, checked, 7, 12, 2);
        assertTrue(lum(checked, 12, 12) < 200);
        JRadioButton rb = new JRadioButton();
        // The radio dot is white at its centre (9, 9), with a ring darker than 200 at (9, 4).
        assertTrue(lum(paint(rb), 9, 9) < 245);
        rb.setSelected(true);
        BufferedImage dot = paint(rb);
        assertRgb(0xffffff, dot, 9, 9, 0);
        assertTrue(lum(dot, 9, 4) < 200);
    }

    @Test
    void borderPaintedDrawsLightGreyOutline() {
        for (AbstractButton b : new AbstractButton[] { new JCheckBox(), new JRadioButton() }) {
            // Check boxes and radio buttons start without a painted border, so the left-edge pixel
            // stays white until borderPainted is switched on.
            assertRgb(0xffffff, paint(b, 30, 18), 0, 9, 0);
            b.setBorderPainted(true);
            assertRgb(0xc0c0c0, paint(b, 30, 18), 0, 9, 0);
        }
    }
}
