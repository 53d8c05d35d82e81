/*
 * Immutable value pairing a capture error with a text message. Equality, hashing and the text form
 * all derive from both fields, so two failures with the same error and the same message compare
 * equal and hash alike.
 */
package app.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureFailure {
    private final CaptureError captureError;
    private final String message;

    /**
     * Both arguments are rejected when null, so neither field is ever null after construction.
     */
    public CaptureFailure(CaptureError captureError, String message) {
        Intrinsics.checkNotNullParameter(captureError, "captureError");
        Intrinsics.checkNotNullParameter(message, "message");
        this.captureError = captureError;
        this.message = message;
    }

    // Default-arguments constructor: bit 2 in i selects the empty message.
    public CaptureFailure(CaptureError captureError, String message, int i, DefaultConstructorMarker marker) {
        // For example, i = 2 ignores the message passed in and stores an empty string, while i = 0
        // keeps the message as given.
        this(captureError, (i & 2) != 0 ? "" : message);
    }

    public final CaptureError getCaptureError() {
        return this.captureError;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CaptureFailure) {
                CaptureFailure other = (CaptureFailure) obj;
                if (Intrinsics.areEqual(this.captureError, other.captureError) && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        CaptureError captureError = this.captureError;
        // The hash is the error's hash times 31 plus the message's hash, which covers the same two
        // fields that equals compares.
        int hashCode = (captureError != null ? captureError.hashCode() : 0) * 31;
        String str = this.message;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "CaptureFailure(captureError=" + this.captureError + ", message=" + this.message + ")";
    }
}
