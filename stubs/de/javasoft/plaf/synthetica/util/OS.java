// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.util;

/**
 * Stand-in for the base module's operating system detection.
 */
public enum OS {
    Mac, Other;

    /** The system named by the <code>os.name</code> property. */
    public static OS getCurrentOS() {
        String name = System.getProperty("os.name", "").toLowerCase();
        if (name.startsWith("mac"))
            return Mac;
        return Other;
    }
}
