/*
 * MSC init error with code -7 for a parameter name that exceeds its allocated size.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ParameterNameTooLongError extends MscInitException {
    public ParameterNameTooLongError() {
        super(-7, "Parameter's name exceeds allocated size");
    }
}
