/*
 * Routes a capture request to a face or finger capture handler. capture first calls initialize on
 * the LoggerInitializer, then picks the handler from the options' runtime type and, for non-face
 * options, from their capture mode. Each branch builds new options from the input before handing
 * them to CaptureHandlerFactory, and the authentication modes also switch liveness off. A null
 * mode, or one outside the handled set, ends in a CaptureException.
 */
package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode;

import java.io.IOException;

import app.face.capture.CaptureCallbackBase;
import app.face.capture.CaptureConfig;
import app.face.capture.CaptureSettings;
import app.msc.error.init.MscInitException;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

public final class CaptureRouter {
    public final LoggerInitializer analytics;
    public final CaptureHandlerFactory handlerFactory;

    public CaptureRouter(LoggerInitializer analytics, CaptureHandlerFactory handlerFactory) {
        this.analytics = analytics;
        this.handlerFactory = handlerFactory;
        // reads the shared instance, which makes sure its class is initialized
        CaptureEnvironment environment = CaptureEnvironment.INSTANCE;
    }

    /**
     * entry point for capture
     *
     * @throws IOException
     * @throws MscInitException
     * @throws DuplicateFaceInitException
     * @throws DuplicateInitBlockException
     */
    public final CaptureCallbackBase capture(CaptureOptions captureOptions) throws IOException,
            MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
        // Runs on every call and before any option is inspected, so it happens even when the
        // request is then rejected.
        analytics.initialize();

        // Face options take priority; the input is cast to CaptureSettings and wrapped in new
        // FaceCaptureOptions.
        if (captureOptions instanceof FaceCaptureOptions) {
            return handlerFactory.createFaceCaptureHandler(new FaceCaptureOptions((CaptureSettings) captureOptions));
        }
        // Any non-face options must be a CaptureConfig, or this cast throws ClassCastException
        // before the mode is read.
        CaptureConfig captureConfig = (CaptureConfig) captureOptions;
        BioCaptureMode mode = captureConfig.getCaptureMode();

        // A null mode skips the switch and reaches the throw, giving the message "unsupported
        // capture mode : null".
        if (mode != null) {
            switch (mode) {
                case FINGERPRINT_LEFT_HAND:
                case FINGERPRINT_RIGHT_HAND:
                case FOUR_FINGERS:
                case ONE_FINGER:
                    // The four non-authentication finger modes share this path and get a
                    // BioCaptureOptions built from the input with no liveness change.
                    return handlerFactory.createFingerCaptureHandler(new BioCaptureOptions(captureOptions));
                case FINGERPRINT_RIGHT_HAND_AUTHENTICATION:
                case FINGERPRINT_LEFT_HAND_AUTHENTICATION:
                // Liveness is set to LivenessMode.NONE on the new BioCaptureOptions built from
                // the input, only for the three authentication modes.
                case AUTHENTICATION: {
                    CaptureConfig authenticationOptions = new BioCaptureOptions(captureOptions);
                    authenticationOptions.setLivenessMode(LivenessMode.NONE);
                    return handlerFactory.createFingerCaptureHandler(authenticationOptions);
                }
                default:
                    break;
            }
        }
        // Reached for any mode not listed in the switch, as well as for null.
        throw new CaptureException("unsupported capture mode : " + captureConfig.getCaptureMode());
    }

}
