package app.notation;

/**
 * State transition result.
 * 
 */
public final class Transition {
    private final State state;
    private final Character inputChar;
    private final boolean optional;
    private final Character outputChar;

    /**
     * Transition to next state.
     * 
     * @param nextState    state to operate on
     * @param nextChar     character of the transition
     * @param isOptional   optional flag
     * @param result       resulting character
     */
    public Transition(State nextState, Character nextChar, boolean isOptional, Character result) {
        state = nextState;
        inputChar = nextChar;
        optional = isOptional;
        outputChar = result;
    }

    /**
     * The character is boxed, so callers must allow for null.
     */
    public final Character getInputChar() {
        return inputChar;
    }

    public final boolean isOptional() {
        return optional;
    }

    public final State getState() {
        return state;
    }

    /**
     * Null means the transition emits nothing; CharLeafState always returns transitions with a
     * null output.
     */
    public final Character getOutputChar() {
        return outputChar;
    }
}
