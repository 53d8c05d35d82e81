/*
 * Matches one fixed symbol and returns control to its parent, never producing an output character.
 */
package app.notation.state;

import app.notation.State;
import app.notation.Transition;

public final class CharLeafState extends State {

    private final char symbol;

    public CharLeafState(State parentState, char symbolVal) {
        super(parentState);
        symbol = symbolVal;
    }

    @Override
    public Transition step(char ch) {
        // A match gives an optional transition carrying the input; a mismatch gives a non-optional
        // one carrying the expected symbol. Both lead to the parent, which must be non-null.
        return symbol == ch ?
            new Transition(requireParent(), ch, true, null) :
            new Transition(requireParent(), symbol, false, null);
}

    @Override
    public Transition defaultTransition() {
        return new Transition(requireParent(), symbol, false, null);
    }

    @Override
    public String toString() {
        return "" + symbol + " -> " + (getParent() == null ? "null" : getParent().toString());
    }
}
