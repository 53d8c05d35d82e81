package unnamed;

import app.msc.error.init.MscInitException;

/**
 * Exception thrown when parameters are unknown
 */
public class ParametersUnknownException extends MscInitException {
    /**
     * Carries MSC init code -2 and a fixed message.
     */
    public ParametersUnknownException() {
        super(-2, "Parameters unknown");
    }
}
