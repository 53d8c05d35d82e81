/*
 * Terminal state with no parent; step returns null, and defaultTransition inherits null.
 */
package app.notation.state;

import app.notation.State;
import app.notation.Transition;

public final class EolState extends State {

    public EolState() {
        super(null);
    }

    @Override
    public Transition step(char ch) {
        return null;
    }

    @Override
    public String toString() {
        return "EOL";
    }
}
