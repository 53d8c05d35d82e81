/*
 * Turns a capture options object into a fixed name string, choosing the mapping by the object's
 * runtime type. Face settings are named by their liveness level, document configurations through
 * documentModeName, and finger configurations by their capture mode. The stateless INSTANCE
 * singleton is the entry point, and documentModeName can also be called on its own. Options of any
 * other type, and levels or modes without a listed name, throw instead of returning a default.
 */
package unnamed;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import app.face.capture.CaptureConfig;
import app.face.capture.CaptureSettings;
import app.capture.config.DocumentCaptureConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureModeNames {

    public static final CaptureModeNames INSTANCE = new CaptureModeNames();

    /**
     * Tests the types in a fixed order (face, then document, then finger) and returns on the first
     * match; for example, face settings with PASSIVE liveness give "FACE_LIVENESS_PASSIVE".
     */
    public final String captureSettingName(com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions captureSettings) {
        String str;
        Intrinsics.checkNotNullParameter(captureSettings, "captureSettings");
        if (captureSettings instanceof CaptureSettings) {
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel livenessMode = ((CaptureSettings) captureSettings).getCaptureType();
            // A null capture type or an unlisted level skips the switch and reaches the throw
            // below, so a null level gives the message "null liveness is not a valid value".
            if (livenessMode != null) {
                switch (livenessMode) {
                    case NO_LIVENESS:
                        return "FACE_NO_LIVENESS";
                    case MEDIUM:
                        return "FACE_LIVENESS_MEDIUM";
                    case HIGH:
                        return "FACE_LIVENESS_HIGH";
                    case PASSIVE:
                        return "FACE_LIVENESS_PASSIVE";
                    default:
                        break;
                }

            }
            throw new IllegalArgumentException("" + ((CaptureSettings) captureSettings).getCaptureType() + " liveness is not a valid value");
        }

        if (captureSettings instanceof DocumentCaptureConfig) {
            DocumentCaptureMode mode = ((DocumentCaptureConfig) captureSettings).getDocumentCaptureMode();
            // The null check runs before delegating, so a missing mode fails here rather than
            // inside the switch of documentModeName.
            Intrinsics.checkNotNullExpressionValue(mode, "(captureSettings as Docu\u2026ions).documentCaptureMode");
            return INSTANCE.documentModeName(mode);
        }

        if (captureSettings instanceof CaptureConfig) {
            BioCaptureMode mode = ((CaptureConfig) captureSettings).getCaptureMode();
            Intrinsics.checkNotNullExpressionValue(mode, "(captureSettings as Fing\u2026reOptions).bioCaptureMode");
            Intrinsics.checkNotNullParameter(mode, "fingerCaptureMode");
            // Names do not always copy the enum constant: FOUR_FINGERS becomes "FOUR_FINGER" and
            // FINGERPRINT_LEFT_HAND becomes "LEFT_HAND", so callers matching on these strings must
            // use the returned spellings.
            switch (mode) {
                case AUTHENTICATION:
                    str = "AUTHENTICATION";
                    break;
                case FOUR_FINGERS:
                    str = "FOUR_FINGER";
                    break;
                case FINGERPRINT_LEFT_HAND:
                    str = "LEFT_HAND";
                    break;
                case FINGERPRINT_RIGHT_HAND:
                    str = "RIGHT_HAND";
                    break;
                case FINGERPRINT_LEFT_HAND_AUTHENTICATION:
                    str = "LEFT_HAND_AUTHENTICATION";
                    break;
                case FINGERPRINT_RIGHT_HAND_AUTHENTICATION:
                    str = "RIGHT_HAND_AUTHENTICATION";
                    break;
                case ONE_FINGER:
                    str = "ONE_FINGER";
                    break;
                // Reached only by constants not listed above, which throw rather than yield a
                // name.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return str;
        }

        // Any other CaptureOptions type ends here, with its toString in the message.
        throw new IllegalArgumentException(captureSettings + " liveness is not a valid value");
    }

    /**
     * Maps each document mode to a shorter name that drops the capture prefixes; for example,
     * QR_CODE gives "BARCODE" and READ_MRZ gives "MRZ", and any unlisted mode throws
     * NoWhenBranchMatchedException.
     */
    public final String documentModeName(DocumentCaptureMode captureMode) {
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");
        switch (captureMode) {
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1:
                return "VERYLOW_ID1";
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID:
                return "VERYLOW_ID";
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4:
                return "VERYLOW_A4";
            case CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1:
                return "BARCODE_VERYLOW_ID1";
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID:
                return "MRZ_MEDIUM_VERYLOW_ID";
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4:
                return "MRZ_MEDIUM_VERYLOW_A4";
            case READ_MRZ:
                return "MRZ";
            case READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM:
                return "MRZ_IMAGE_STILL_MEDIUM";
            case READ_MRZ_DOCUMENT_IMAGE_MEDIUM:
                return "MRZ_IMAGE_MEDIUM";
            case QR_CODE:
                return "BARCODE";
            case QR_CODE_PDF_417:
                return "BARCODE_PDF417";
            case QR_CODE_PDF_417_STILL:
                return "BARCODE_PDF417_STILL";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
