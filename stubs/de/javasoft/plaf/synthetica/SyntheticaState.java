// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica;

import javax.swing.plaf.synth.SynthConstants;

/**
 * Stand-in for the base module's component state: a Synth state tested by named flags.
 */
public class SyntheticaState {

    /** The flags the painters test, each a {@link SynthConstants} bit. */
    public enum State {
        SELECTED(SynthConstants.SELECTED),
        DISABLED(SynthConstants.DISABLED),
        PRESSED(SynthConstants.PRESSED),
        HOVER(SynthConstants.MOUSE_OVER),
        FOCUSED(SynthConstants.FOCUSED),
        DEFAULT(SynthConstants.DEFAULT);

        private final int bit;

        State(int bit) {
            this.bit = bit;
        }
    }

    private final int state;

    public SyntheticaState(int synthState) {
        state = synthState;
    }

    public boolean isSet(State s) {
        return (state & s.bit) != 0;
    }
}
