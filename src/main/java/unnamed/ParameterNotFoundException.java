package unnamed;

import app.msc.error.init.MscInitException;

/**
 * The ParameterNotFoundException class is a subclass of {@link MscInitException}
 * which represents the error (code -6) when a requested parameter is not found.
 */
public class ParameterNotFoundException extends MscInitException {
    /**
     * Always uses code -6 and the same fixed message.
     */
    public ParameterNotFoundException() {
        super(-6, "Parameter not found");
    }
}
