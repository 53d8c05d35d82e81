/*
 * Pairs each license error with a numeric status and a fixed message. Values 400 to 500 reuse HTTP
 * status numbers, while 990 and above are separate codes. ExceptionFactory switches on these
 * constants to choose an exception class, and forStatus maps a bare status back to a constant.
 */
package app.license.config;

/**
 * Error codes with their status and message.
 */
public enum LicenseErrorCode {
    /**
     * Declaration order matters: several constants share a status, and forStatus returns whichever
     * of them is listed first.
     */
    INVALID_MAX_ACTIVATION_COUNT(400, "The value of maxActivationCount is below the current value of activationCount."),
    INVALID_LICENSE_STATUS(403, "The status of the license does not allow this operation."),
    PROFILE_EXPIRED(403, "The specified profile is expired."),
    ACTIVATION_COUNT_EXCEEDED(403, "The number of activation count exceeds the maximum activation count for this profile."),
    INVALID_HASH(403, "Hash verification failed."),
    INVALID_SESSION_STATE(403, "Invalid session state."),
    ACTIVATION_KEY_ERROR(500, "Activation Data key error"),
    ACTIVATION_PARAMETER_ERROR(500, "Activation Data parameters error"),
    NOT_FOUND(404, "The specified resource is not available."),
    PROFILE_NOT_FOUND(404, "The specified profile is not available."),
    PROFILE_OR_API_KEY_NOT_FOUND(404, "the specified profile is not available or the api key is not associated with the profile"),
    LICENSE_NOT_FOUND(404, "The specified license is not available."),
    APPLICATION_NOT_FOUND(404, "The specified application ID is not listed in the profile."),
    PROFILE_ALREADY_EXISTS(409, "This profile already exists - Use update."),
    UNKNOWN_ERROR(500, "Unknown error."),
    LICENSE_CERTIFICATE_EXPIRED(990, "The license certificate is expired"),
    LICENSE_CERTIFICATE_NOT_YET_VALID(991, "The license certificate is not yet valid"),
    LICENSE_CERTIFICATE_VERIFICATION_FAILED(1006, "The license certificate verification failed"),
    LICENSE_EXPIRED(1007, "The license is expired"),
    LICENCE_FORMAT_INVALID(1010, "The license has invalid format"),
    LICENSE_NOT_INIT(1026, "The license was not initialised correctly"),
    LICENSE_FEATURE_NOT_FOUND(1033, "The license feature was not found");


    private String message;
    private int status;

    LicenseErrorCode(int status, String message) {
        this.message = message;
        this.status = status;
    }

    /**
     * Scans in declaration order, so a shared status resolves to the earliest constant: 403 gives
     * INVALID_LICENSE_STATUS, 404 gives NOT_FOUND, and 500 gives ACTIVATION_KEY_ERROR rather than
     * UNKNOWN_ERROR. A status with no match, such as 418, falls back to UNKNOWN_ERROR.
     */
    public static LicenseErrorCode forStatus(int status) {
        for (LicenseErrorCode errorCode : LicenseErrorCode.values()) {
            if (errorCode.getStatus() == status) {
                return errorCode;
            }
        }
        return LicenseErrorCode.UNKNOWN_ERROR;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }
}
