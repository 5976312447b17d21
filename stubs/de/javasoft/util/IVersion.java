// Stand-in for the base module, which this tree does not hold.
package de.javasoft.util;

/**
 * Stand-in for the base module's version interface: a version's four parts.
 */
public interface IVersion {

    int getMajor();

    int getMinor();

    int getRevision();

    int getBuild();
}
