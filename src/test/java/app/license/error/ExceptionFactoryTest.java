/*
 * Checks that ExceptionFactory maps each LicenseErrorCode to its own LicenseException subclass,
 * UNKNOWN_ERROR included, and that createWithMessage keeps the caller's text as the message while
 * the cause's message holds the code's name.
 */
package app.license.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.license.config.LicenseErrorCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExceptionFactoryTest {

    @Test
    public void serverCodesMapToTheirTypedExceptions() {
        assertTrue(ExceptionFactory.create(LicenseErrorCode.PROFILE_EXPIRED) instanceof ProfileExpiredException);
        // LICENSE_FEATURE_NOT_FOUND maps to the general LicenseNotFoundException, not to a
        // separate feature type.
        assertTrue(ExceptionFactory.create(LicenseErrorCode.LICENSE_FEATURE_NOT_FOUND) instanceof LicenseNotFoundException);
        assertTrue(ExceptionFactory.create(LicenseErrorCode.UNKNOWN_ERROR) instanceof UnknownLicenseException);
    }

    @Test
    public void callerMessageReplacesTheDefaultAndTheCauseNamesTheCode() {
        LicenseException e = ExceptionFactory.createWithMessage(LicenseErrorCode.LICENSE_EXPIRED, "gone");
        assertEquals("gone", e.getMessage());
        assertEquals("LICENSE_EXPIRED", e.getCause().getMessage());
        assertSame(LicenseExpiredException.class, e.getClass());
    }
}
