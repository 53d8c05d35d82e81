/*
 * Base of a chain of character-matching states, each linked to a parent; step maps one input
 * character to a Transition.
 */
package app.notation;

import java.util.Objects;

/**
 * Text processing machine state.
 * 
 */
public abstract class State {
    private final State parent;

    public State(State parentState) {
        parent = parentState;
    }

    public final State getParent() {
        return parent;
    }

    /**
     * Throws NullPointerException when this state has no parent.
     */
    public State requireParent() {
        return Objects.requireNonNull(parent);
    }

    public abstract Transition step(char ch);

    public Transition defaultTransition() {
        return null;
    }

    public abstract String toString();
}
