/*
 * MscInitException with code -1. Its message names the bad parameter, or uses a generic
 * unsupported-parameter text.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ParametersException extends MscInitException {

    public ParametersException() {
        super(-1,"Parameters error : unsupported parameter ");
    }

    public ParametersException(String param) {
        super(-1,"Parameters error : " + param );
    }
}
