// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

/**
 * Stand-in for the base module's painter for password fields: the base of the theme's painter, which
 * Synth calls through the {@link javax.swing.plaf.synth.SynthPainter} methods it overrides.
 */
public class PasswordFieldPainter extends SyntheticaComponentPainter {
}
