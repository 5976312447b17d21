// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica;

/**
 * Stand-in for the base module's addon XML provider: names the XML files an addon contributes.
 */
public interface AddonsXMLProvider {

    String[] getXMLFileNames();
}
