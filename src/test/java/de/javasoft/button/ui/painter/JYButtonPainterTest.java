/*
 * Checks that JYButtonPainter draws button backgrounds pixel for pixel like the painter the
 * Simple2D theme registers as ButtonPainter. The paint helper renders either painter into a fresh
 * transparent 80 by 24 image for a given Synth state. The test first asserts which class
 * ButtonPainter.getInstance returns, so a match proves equality with that theme painter. It then
 * compares the two images for the enabled, disabled and default-enabled states.
 */
package de.javasoft.button.ui.painter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.ButtonPainter;
import de.javasoft.synthetica.simple2d.Painting;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.plaf.synth.SynthConstants;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JYButtonPainterTest {

    @BeforeAll
    static void install() throws Exception {
        // ButtonPainter.getInstance has to resolve to the theme's painter, and the test asserts
        // that before comparing anything.
        Painting.installSimple2D();
    }

    private static BufferedImage paint(boolean jy, JButton button, int state) {
        BufferedImage image = new BufferedImage(80, 24, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        SyntheticaState s = new SyntheticaState(state);
        if (jy)
            JYButtonPainter.getInstance().paintButtonBackground(button, s, null, 0, g, 0, 0, 80, 24);
        else
            ButtonPainter.getInstance().paintButtonBackground(button, s, null, 0, g, 0, 0, 80, 24);
        g.dispose();
        return image;
    }

    @Test
    void paintsAButtonExactlyAsTheThemesButtonPainter() {
        assertSame(de.javasoft.synthetica.simple2d.ButtonPainter.class, ButtonPainter.getInstance().getClass());
        JButton button = new JButton("OK");
        for (int state : new int[] { SynthConstants.ENABLED, SynthConstants.DISABLED, SynthConstants.DEFAULT | SynthConstants.ENABLED }) {
            BufferedImage jy = paint(true, button, state);
            assertTrue(Painting.samePixels(paint(false, button, state), jy));
            // Comparing against a blank image stops the equality check from passing trivially when
            // both painters draw nothing.
            assertFalse(Painting.samePixels(new BufferedImage(80, 24, BufferedImage.TYPE_INT_ARGB), jy));
        }
    }
}
