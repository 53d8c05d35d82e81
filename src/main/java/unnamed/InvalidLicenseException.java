/*
 * Signals an invalid license as an initialization error with code -10.
 */
package unnamed;

import app.msc.error.init.MscInitException;

    public class InvalidLicenseException extends MscInitException {
        public InvalidLicenseException() {
            super(-10, "Not a valid license");
        }
    }
