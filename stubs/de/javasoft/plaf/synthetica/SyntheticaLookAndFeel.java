// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica;

import de.javasoft.util.IVersion;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.io.InputStream;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Stand-in for the base module's look and feel: a plain {@link SynthLookAndFeel} that loads the
 * theme's synth XML, with the look-ups the themes and their painters call. It holds no licence,
 * no cache and works at a scale factor of 1.
 */
public class SyntheticaLookAndFeel extends SynthLookAndFeel {

    /**
     * Loads the theme's XML.
     * @param xmlFile the XML resource, relative to the theme's class
     * @throws ParseException if the XML can't be parsed
     */
    public SyntheticaLookAndFeel(String xmlFile) throws ParseException {
        InputStream in = getClass().getResourceAsStream(xmlFile);
        load(in, getClass());
    }

    /** The version of the base the themes run on: the version-3 base. */
    public IVersion getSyntheticaVersion() {
        return new IVersion() {
            public int getMajor() { return 3; }
            public int getMinor() { return 0; }
            public int getRevision() { return 0; }
            public int getBuild() { return 0; }
            public String toString() { return "3.0.0 Build 0"; }
        };
    }

    /** The theme's version; the base's unless a theme has its own. */
    public IVersion getVersion() {
        return getSyntheticaVersion();
    }

    /** @return the installed look and feel, or null when another one is installed */
    public static SyntheticaLookAndFeel getInstance() {
        LookAndFeel laf = UIManager.getLookAndFeel();
        return laf instanceof SyntheticaLookAndFeel ? (SyntheticaLookAndFeel) laf : null;
    }

    /** Scales a length by the scale factor, which is 1 here. */
    public Integer scaleInteger(int value) {
        return Integer.valueOf(value);
    }

    @Override
    public boolean getSupportsWindowDecorations() {
        return true;
    }

    @Override
    public void initialize() {
        super.initialize();
        // heavyweight popups: a popup menu's parent is the popup window's content panel
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);
    }

    @Override
    public void uninitialize() {
        JPopupMenu.setDefaultLightWeightPopupEnabled(true);
        super.uninitialize();
    }

    @Override
    public UIDefaults getDefaults() {
        UIDefaults defaults = super.getDefaults();
        defaults.put("RootPaneUI", SyntheticaRootPaneUI.class.getName());
        defaults.put("ComboBoxUI", SyntheticaComboBoxUI.class.getName());
        return defaults;
    }

    public static Object get(String key, Component c) {
        return UIManager.get(key);
    }

    public static boolean getBoolean(String key, Component c) {
        return UIManager.getBoolean(key);
    }

    public static int getInt(String key, Component c, int defaultValue) {
        Object value = UIManager.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static Color getColor(String key, Component c) {
        return getColor(key, c, null);
    }

    public static Color getColor(String key, Component c, Color defaultColor) {
        Color color = UIManager.getColor(key);
        return color == null ? defaultColor : color;
    }

    /** @return the component's client property, or the default when it is unset */
    public static Object getClientProperty(String key, JComponent c, Object defaultValue) {
        Object value = c.getClientProperty(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Whether the painters paint the component: its <code>Synthetica.opaque</code> client
     * property, true when unset. This is apart from {@link JComponent#isOpaque()}, which decides
     * whether Synth fills the background.
     */
    public static boolean isOpaque(JComponent c) {
        return !Boolean.FALSE.equals(c.getClientProperty("Synthetica.opaque"));
    }

    /** @return the look and feel's border: the border itself or a part of a compound border */
    public static Border findDefaultBorder(Border border) {
        if (border instanceof UIResource)
            return border;
        if (border instanceof CompoundBorder) {
            Border inside = findDefaultBorder(((CompoundBorder) border).getInsideBorder());
            return inside != null ? inside : findDefaultBorder(((CompoundBorder) border).getOutsideBorder());
        }
        return null;
    }

    /** @return the first descendant of the container with that name, or null */
    public static Component findComponent(String name, Container container) {
        for (Component c : container.getComponents()) {
            if (name.equals(c.getName()))
                return c;
            if (c instanceof Container) {
                Component found = findComponent(name, (Container) c);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** A linear gradient; one whose start equals its end paints its first colour. */
    public static Paint createLinearGradientPaint(float x1, float y1, float x2, float y2, float[] fractions, Color[] colors) {
        if (x1 == x2 && y1 == y2)
            return colors[0];
        return new LinearGradientPaint(x1, y1, x2, y2, fractions, colors);
    }
}
