/*
 * Initialization error with code -13 for an unavailable subprofile.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class SubprofileUnavailableError extends MscInitException {
    public SubprofileUnavailableError() {
        super(-13, "The subprofile is not available");
    }
}
