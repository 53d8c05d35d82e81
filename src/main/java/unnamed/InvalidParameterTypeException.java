/*
 * Init error with code -18 for a parameter of the wrong type.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class InvalidParameterTypeException extends MscInitException {
    public InvalidParameterTypeException() {
        super(-18, "Parameter is not the right type");
    }
}
