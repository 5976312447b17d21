package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.util.IVersion;

import java.awt.Color;
import java.text.ParseException;
import java.util.ResourceBundle;

/**
 * {@link SyntheticaLookAndFeel} impl. of Synthetica Simple 2D Look and Feel.
 * 
 */
public class SyntheticaSimple2DLookAndFeel extends SyntheticaLookAndFeel
{
    /** The rollover color */
    public static final Color    ROLLOVER         = getHoverColor();
    /** The focus color */
    public static final Color    FOCUS            = getFocusColor();
    
    /**
     * Creates a new {@link SyntheticaSimple2DLookAndFeel} instance
     * @throws ParseException If loading the theme fails
     */
    public SyntheticaSimple2DLookAndFeel() throws ParseException {
        super("xml/synth.xml");
        // The theme depends on Synthetica V3. An older base version throws a RuntimeException
        // naming this look and feel and its version.
        if(getSyntheticaVersion().getMajor() < 3)
            throw new RuntimeException("Version conflict - Synthetica V3 is required to run '"+getName()+"' "+getVersion());
    }
    
    /**
     * @see javax.swing.plaf.LookAndFeel#getID()
     */
    public String getID()
    {
        return "SyntheticaSimple2D";
    }

    /**
     * @see javax.swing.plaf.LookAndFeel#getName()
     */
    public String getName()
    {
        return "Synthetica Simple2D Look and Feel";
    }
    
    private static Color focusColor;
    private static Color hoverColor;
    
    /**
     * Sets the focus color to be used
     * @param color a <code>Color</code>
     */
    public static void setFocusColor(Color color) {
        // FOCUS keeps the value read when the class loaded. This setter affects only later
        // getFocusColor calls. Passing null returns to the lookup.
        focusColor = color;
    }
    /**
     * Returns the focus color being used
     * @return a <code>Color</code>
     */
    public static Color getFocusColor() {
        // A set colour wins. Otherwise the "SyntheticaSimple2D.focusColor" setting is used, and
        // failing that a translucent default.
        return (focusColor != null) ? focusColor : getColor("SyntheticaSimple2D.focusColor", null, new Color(0x7F00A0E0, true));
    }
    /**
     * Sets the hover color to be used
     * @param color a <code>Color</code>
     */
    public static void setHoverColor(Color color) {
        // As with the focus colour, ROLLOVER keeps its class-load value. Passing null returns to
        // the lookup.
        hoverColor = color;
    }
    /**
     * Returns the hover color being used
     * @return a <code>Color</code>
     */
    public static Color getHoverColor() {
        return (hoverColor != null) ? hoverColor : getColor("SyntheticaSimple2D.hoverColor", null, new Color(0x7FFFFFFF, true));
    }
    
    public IVersion getVersion() {
        // The bundle is read on every call. A missing key throws MissingResourceException, and a
        // non-numeric value throws NumberFormatException.
        ResourceBundle rb = ResourceBundle.getBundle("de/javasoft/synthetica/simple2d/resources/version");
        final int major    = Integer.parseInt(rb.getString("major"));
        final int minor    = Integer.parseInt(rb.getString("minor"));
        final int revision = Integer.parseInt(rb.getString("revision"));
        final int build    = Integer.parseInt(rb.getString("build"));
        // toString joins the four parts. Example: major 3, minor 1, revision 0 and build 7 give
        // "3.1.0 Build 7".
        return new IVersion() {
            public int getMajor() { return major; }
            public int getMinor() { return minor; }
            public int getRevision() { return revision; }
            public int getBuild() { return build; }
            public String toString() { return major+"."+minor+"."+revision+" Build "+build; }
        };
    }
    
}
