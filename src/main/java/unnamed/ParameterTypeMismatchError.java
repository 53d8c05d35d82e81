/*
 * Initialization error with code -8 for a parameter of the wrong type.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ParameterTypeMismatchError extends MscInitException {
    public ParameterTypeMismatchError() {
        super(-8, "Parameter type mismatch");
    }
}
