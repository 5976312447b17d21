package de.javasoft.plaf.synthetica.util;

/**
 * Stand-in for the base module's operating system detection.
 */
public enum OS {
    Windows, Mac, Linux, Other;

    /** The system named by the <code>os.name</code> property. */
    public static OS getCurrentOS() {
        String name = System.getProperty("os.name", "").toLowerCase();
        if (name.startsWith("windows"))
            return Windows;
        if (name.startsWith("mac"))
            return Mac;
        if (name.startsWith("linux"))
            return Linux;
        return Other;
    }
}
