/*
 * MSC init error with code -19 for a parameter not set in the current scope.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ParameterNotSetError extends MscInitException {
    public ParameterNotSetError() {
        super(-19, "Parameter is not set in current scope");
    }
}
