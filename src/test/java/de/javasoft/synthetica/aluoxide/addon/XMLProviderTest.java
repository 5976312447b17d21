/*
 * Checks that XMLProvider lists six XML resource names in a fixed order and hands out a new array
 * on each call. Overwriting an element of one result, as done here, must not change later results.
 */
package de.javasoft.synthetica.aluoxide.addon;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

class XMLProviderTest {

    @Test
    void givesItsSixFilesInAFreshArrayEachCall() {
        XMLProvider provider = new XMLProvider();
        String[] names = provider.getXMLFileNames();
        assertArrayEquals(new String[] { "xml/addons.xml", "xml/jywidgets.xml", "xml/jydocking.xml", "xml/jytable.xml",
                "xml/netbeans.xml", "xml/jide.xml" }, names);
        names[0] = "changed";
        assertNotSame(names, provider.getXMLFileNames());
        assertEquals("xml/addons.xml", provider.getXMLFileNames()[0]);
    }
}
