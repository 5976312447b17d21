/*
 * Defines a Synthetica look and feel that loads its UI definitions from the xml/synth.xml resource
 * and identifies itself by a fixed ID and display name.
 */
package de.javasoft.synthetica.classy;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.text.ParseException;

public class SyntheticaClassyLookAndFeel extends SyntheticaLookAndFeel {

    public SyntheticaClassyLookAndFeel() throws ParseException {
        super("xml/synth.xml");
        // Construction fails with an unchecked RuntimeException when the running Synthetica major
        // version is below 3.
        if(getSyntheticaVersion().getMajor() < 3) {
            throw new RuntimeException("Version conflict - Synthetica V3 is required to run '"+ getName() + "' " + getVersion());
        }
    }

    public String getID() {
        return "SyntheticaClassyLookAndFeel";
    }

    public String getName() {
        return "Synthetica Classy Look and Feel";
    }
}
