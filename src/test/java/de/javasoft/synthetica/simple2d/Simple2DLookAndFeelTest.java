/*
 * Checks that the look and feel reports its version, that its constructor rejects a Synthetica
 * base older than V3, and that the static focus and hover colours take effect. The static setters
 * take priority over the UIManager keys, and null falls back to those keys. @AfterEach clears both
 * the setters and the keys, so a colour set in one test cannot carry into the next, whatever order
 * JUnit runs them in.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static javax.swing.plaf.synth.SynthConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.*;
import javax.swing.plaf.synth.Region;

import org.junit.jupiter.api.*;

import de.javasoft.util.IVersion;

class Simple2DLookAndFeelTest {

    /**
     * These UIManager keys are the fallback for getFocusColor and getHoverColor while no static
     * colour is set.
     */
    private static final String FOCUS = "SyntheticaSimple2D.focusColor", HOVER = "SyntheticaSimple2D.hoverColor";

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    @AfterEach
    void reset() {
        SyntheticaSimple2DLookAndFeel.setFocusColor(null);
        SyntheticaSimple2DLookAndFeel.setHoverColor(null);
        UIManager.put(FOCUS, null);
        UIManager.put(HOVER, null);
    }

    @Test
    void identifiesThemeAndVersion() {
        SyntheticaSimple2DLookAndFeel laf = (SyntheticaSimple2DLookAndFeel) UIManager.getLookAndFeel();
        IVersion v = laf.getVersion();
        assertEquals("1.0.0 Build 1", v.toString());
        // The toString form must be "major.minor.revision Build build", with the parts matching
        // the four getters.
        assertArrayEquals(new int[] { 1, 0, 0, 1 }, new int[] { v.getMajor(), v.getMinor(), v.getRevision(), v.getBuild() });
    }

    @Test
    void rejectsABaseOlderThanV3() {
        IVersion v2 = new IVersion() {
            public int getMajor() { return 2; }
            public int getMinor() { return 9; }
            public int getRevision() { return 0; }
            public int getBuild() { return 0; }
        };
        RuntimeException e = assertThrows(RuntimeException.class, () -> new SyntheticaSimple2DLookAndFeel() {
            @Override
            public IVersion getSyntheticaVersion() {
                return v2;
            }
        });
        assertEquals("Version conflict - Synthetica V3 is required to run 'Synthetica Simple2D Look and Feel' 1.0.0 Build 1",
                e.getMessage());
    }

    @Test
    void setColoursChangeLaterPaints() {
        SyntheticaSimple2DLookAndFeel.setFocusColor(Color.GREEN);
        // Green is fully opaque, so the left border pixel of a focused field must equal it
        // exactly, with tolerance 0, whatever lies beneath.
        assertRgb(0x00ff00, TextComponentPaintersTest.border(new JTextField(), ENABLED | FOCUSED), 0, 10, 0);
        SyntheticaSimple2DLookAndFeel.setHoverColor(Color.BLUE);
        // The hover colour fills the button background in the MOUSE_OVER state, checked at the
        // centre (20,12) of a 40x24 button.
        assertRgb(0x0000ff, ButtonPaintersTest.paintState(new JButton(), Region.BUTTON, ENABLED | MOUSE_OVER, 40, 24,
                (p, sc, g) -> p.paintButtonBackground(sc, g, 0, 0, 40, 24)), 20, 12, 0);
    }

    @Test
    void nullColoursReturnToTheUIManagerLookup() {
        SyntheticaSimple2DLookAndFeel.setFocusColor(Color.GREEN);
        SyntheticaSimple2DLookAndFeel.setHoverColor(Color.GREEN);
        // The setters are cleared before the values are checked, because a non-null static colour
        // would hide both the defaults and the UIManager values.
        SyntheticaSimple2DLookAndFeel.setFocusColor(null);
        SyntheticaSimple2DLookAndFeel.setHoverColor(null);
        // With no UIManager override, these are the look and feel's own default values, including
        // their alpha.
        assertEquals(new Color(0x7F00A0E0, true), SyntheticaSimple2DLookAndFeel.getFocusColor());
        assertEquals(new Color(0x7FFFFFFF, true), SyntheticaSimple2DLookAndFeel.getHoverColor());
        UIManager.put(FOCUS, Color.ORANGE);
        UIManager.put(HOVER, Color.PINK);
        assertEquals(Color.ORANGE, SyntheticaSimple2DLookAndFeel.getFocusColor());
        assertEquals(Color.PINK, SyntheticaSimple2DLookAndFeel.getHoverColor());
    }
}
