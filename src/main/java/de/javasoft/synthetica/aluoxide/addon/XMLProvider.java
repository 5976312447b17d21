/*
 * Lists, in a fixed order, the relative paths of the addon XML files for the look and feel; each
 * call builds a new array.
 */
package de.javasoft.synthetica.aluoxide.addon;

import de.javasoft.plaf.synthetica.AddonsXMLProvider;

public class XMLProvider implements AddonsXMLProvider {
    public String[] getXMLFileNames() {
        return new String[] {
            "xml/addons.xml",
            "xml/jywidgets.xml",
            "xml/jydocking.xml",
            "xml/jytable.xml",
            "xml/netbeans.xml",
            "xml/jide.xml"
        };
     }
}
