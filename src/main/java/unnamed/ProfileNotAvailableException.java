/*
 * MscInitException with code -12 and a fixed message that the profile is unavailable.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ProfileNotAvailableException extends MscInitException {
    public ProfileNotAvailableException() {
        super(-12, "Profile not available");
    }
}
