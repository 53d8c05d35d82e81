/*
 * Turns a LicenseErrorCode into a concrete LicenseException subtype. build holds the mapping,
 * while create, createWithMessage and createWithCause only choose the message and cause before
 * delegating to it. Several codes share one class, so a caller that needs the exact code must keep
 * it separately.
 */
package app.license.error;

import app.license.config.LicenseErrorCode;

public class ExceptionFactory {

    /**
     * Uses the code's own message and a synthetic cause whose message is the constant's name, for
     * example "INVALID_HASH".
     */
    public static LicenseException create(final LicenseErrorCode errorCode) {
        return createWithCause(errorCode, new Throwable(errorCode.name()));
    }

    /**
     * Uses the same synthetic cause as create, but the caller's text replaces the enum's message.
     */
    public static LicenseException createWithMessage(final LicenseErrorCode errorCode, String message) {
        return build(errorCode, message, new Throwable(errorCode.name()));
    }

    /**
     * Codes without a case, such as NOT_FOUND, UNKNOWN_ERROR and
     * LICENSE_CERTIFICATE_VERIFICATION_FAILED, fall to default and become UnknownLicenseException.
     * A null errorCode makes the enum switch throw NullPointerException.
     */
    public static LicenseException build(final LicenseErrorCode errorCode, String msg, Throwable cause) {
        switch (errorCode) {
            case INVALID_MAX_ACTIVATION_COUNT:
                return new MaxActivationCountException(msg, cause);
            // Fall-through: a bad format and a disallowed status both produce
            // LicenseFormatException.
            case LICENCE_FORMAT_INVALID:
            case INVALID_LICENSE_STATUS:
                return new LicenseFormatException(msg, cause);
            case PROFILE_EXPIRED:
                return new ProfileExpiredException(msg, cause);
            case ACTIVATION_COUNT_EXCEEDED:
                return new ActivationCountExceededException(msg, cause);
            case INVALID_HASH:
                return new InvalidHashException(msg, cause);
            case INVALID_SESSION_STATE:
                return new InvalidSessionStateException(msg, cause);
            case PROFILE_OR_API_KEY_NOT_FOUND:
                return new ProfileOrApiKeyNotFoundException(msg, cause);
            case PROFILE_NOT_FOUND:
                return new ProfileNotFoundException(msg, cause);
            case LICENSE_NOT_FOUND:
                return new LicenseNotFoundException(msg, cause);
            case APPLICATION_NOT_FOUND:
                return new ApplicationNotFoundException(msg, cause);
            case PROFILE_ALREADY_EXISTS:
                return new ProfileAlreadyExistsException(msg, cause);
            case LICENSE_EXPIRED:
                return new LicenseExpiredException(msg, cause);
            case LICENSE_NOT_INIT:
                return new LicenseNotInitException(msg, cause);
            case ACTIVATION_KEY_ERROR:
            case ACTIVATION_PARAMETER_ERROR:
                return new ActivationKeyException(msg, cause);
            // A missing feature reuses LicenseNotFoundException, so by type alone it cannot be
            // told apart from LICENSE_NOT_FOUND.
            case LICENSE_FEATURE_NOT_FOUND:
                return new LicenseNotFoundException(msg, cause);
            case LICENSE_CERTIFICATE_EXPIRED:
                return new LicenseCertificateException(msg, cause);
            case LICENSE_CERTIFICATE_NOT_YET_VALID:
                return new LicenseCertificateException(msg, cause);
            default:
                return new UnknownLicenseException(msg, cause);
        }
    }

    /**
     * Keeps the enum's standard message and attaches the given cause.
     */
    public static LicenseException createWithCause(final LicenseErrorCode errorCode, Throwable cause) {
        return build(errorCode, errorCode.getMessage(), cause);
    }
}
