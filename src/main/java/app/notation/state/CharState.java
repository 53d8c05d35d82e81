/*
 * Matches one fixed symbol, returns to its parent and always outputs a character.
 */
package app.notation.state;

import app.notation.State;
import app.notation.Transition;

public final class CharState extends State {

    private final char symbol;

    public CharState(State parentState, char symbolVal) {
        super(parentState);
        symbol = symbolVal;
    }

    @Override
    public Transition step(char ch) {
        // Unlike CharLeafState, both branches output a character: on a match the input, and on a
        // mismatch the expected symbol.
        return symbol == ch ?
            new Transition(requireParent(), ch, true, ch) :
            new Transition(requireParent(), symbol, false, symbol);
    }

    @Override
    public Transition defaultTransition() {
        return new Transition(requireParent(), symbol, false, symbol);
    }

    @Override
    public String toString() {
        return "{" + symbol + "} -> " + (getParent() == null ? "null" : getParent().toString());
    }
}
