/*
 * Builds analytics events for compression, license validation and face or finger capture outcomes.
 * The EventFactory builders, apart from the two shared helpers, null-check their arguments and
 * wrap a payload in an AnalyticsEvent tagged with a category constant: COMPRESSION,
 * LICENSE_VALIDATION or CAPTURE. Capture success and failure builders go through faceCaptureEvent
 * or fingerCaptureEvent, which pick the payload class from the Result value. Face failure payloads
 * also carry a summary built by the shared mfacsSummaryFactory. Timeouts bypass those helpers and
 * choose the payload from the runtime type of the capture options.
 */
package unnamed;

import com.dramevik.smartsdk.analytics.Result;
import com.dramevik.smartsdk.analytics.event.CaptureFailure;
import com.dramevik.smartsdk.analytics.event.Compression;
import com.dramevik.smartsdk.analytics.event.CompressionMethod;
import com.dramevik.smartsdk.analytics.event.FaceCaptureFailure;
import com.dramevik.smartsdk.analytics.event.FaceCaptureSuccess;
import com.dramevik.smartsdk.analytics.event.FaceCaptureTimeout;
import com.dramevik.smartsdk.analytics.event.FingerCapture;
import com.dramevik.smartsdk.analytics.event.FingerCaptureFailure;
import com.dramevik.smartsdk.analytics.event.LicenseValidation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AnalyticsEvents {

    /**
     * Shared factory instance; EventFactory holds no fields, so one instance serves every caller.
     */
    public static final EventFactory eventFactory = new EventFactory((DefaultConstructorMarker) null);

    /**
     * Read by the FAILURE branch of faceCaptureEvent to summarize faceCaptureData.mfacs.
     */
    public static final MfacsSummary.Factory mfacsSummaryFactory = new MfacsSummary.Factory();

    public static final class EventFactory {
        /**
         * The marker argument is ignored; callers pass null.
         */
        public EventFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Sizes and time go into the Compression payload unchanged; no ratio or difference is
         * computed here.
         */
        public final AnalyticsEvent compression(long originalSize, long compressedSize, long compressionTime, CompressionMethod compressionMethod) {
            Intrinsics.checkNotNullParameter(compressionMethod, "compressionMethod");
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.COMPRESSION, new Compression(originalSize, compressedSize, compressionTime, compressionMethod));
        }

        /**
         * The given LicenseValidation object becomes the payload as is.
         */
        public final AnalyticsEvent licenseValidation(LicenseValidation licenseValidation) {
            Intrinsics.checkNotNullParameter(licenseValidation, "licenseValidation");
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.LICENSE_VALIDATION, licenseValidation);
        }

        /**
         * Produces a FaceCaptureFailure payload that holds captureError and the mfacs summary.
         */
        public final AnalyticsEvent faceCaptureFailure(CaptureError captureError, FaceCaptureData faceCaptureData) {
            Intrinsics.checkNotNullParameter(captureError, "captureError");
            Intrinsics.checkNotNullParameter(faceCaptureData, "faceCaptureData");
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, faceCaptureEvent(Result.FAILURE, captureError, faceCaptureData));
        }

        /**
         * Produces a FingerCaptureFailure payload that holds captureError.
         */
        public final AnalyticsEvent fingerCaptureFailure(CaptureError captureError, FingerCaptureData fingerCaptureData) {
            Intrinsics.checkNotNullParameter(captureError, "captureError");
            Intrinsics.checkNotNullParameter(fingerCaptureData, "fingerCaptureData");
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, fingerCaptureEvent(Result.FAILURE, captureError, fingerCaptureData));
        }

        /**
         * Every timeout reports CAPTURE_TIMEOUT by name and Result.FAILURE. As the null-check
         * labels show, str is the attempt group UUID and list holds the dat file names.
         */
        public final AnalyticsEvent captureTimeout(CaptureOptions captureOptions, long captureDuration, String str, int attemptNumber, List<String> list) {
            Intrinsics.checkNotNullParameter(captureOptions, "captureOptions");
            Intrinsics.checkNotNullParameter(str, "attemptGroupUuid");
            Intrinsics.checkNotNullParameter(list, "datFiles");
            // FaceCaptureOptions yield a FaceCaptureTimeout that also records the quality setting.
            // Any other CaptureOptions subtype falls back to a generic CaptureFailure without
            // quality.
            if (captureOptions instanceof FaceCaptureOptions) {
                return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, new FaceCaptureTimeout(CaptureModeNames.INSTANCE.captureSettingName(captureOptions), ((FaceCaptureOptions) captureOptions).getQuality(), CaptureError.CAPTURE_TIMEOUT.name(), Result.FAILURE, captureDuration, str, attemptNumber, list));
            }
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, new CaptureFailure(CaptureModeNames.INSTANCE.captureSettingName(captureOptions), CaptureError.CAPTURE_TIMEOUT.name(), Result.FAILURE, captureDuration, str, attemptNumber, list));
        }

        /**
         * Returns only the payload; callers wrap it in an AnalyticsEvent. It does no null checks
         * of its own, so faceCaptureData and its captureOptions must be non-null or the field
         * reads throw.
         */
        public final Object faceCaptureEvent(Result result, CaptureError captureError, FaceCaptureData faceCaptureData) {
            Object event;
            switch (result) {
                case SUCCESS:
                    // Success ignores captureError, records imageCount and sends the quality as
                    // its enum name.
                    event = new FaceCaptureSuccess(CaptureModeNames.INSTANCE.captureSettingName(faceCaptureData.captureOptions), Result.SUCCESS, faceCaptureData.captureDuration, faceCaptureData.imageCount, faceCaptureData.phoneMovements, faceCaptureData.noFaceMovements, faceCaptureData.captureOptions.isLegacyMode(), faceCaptureData.ambientLighting, faceCaptureData.attemptGroupUuid, faceCaptureData.attemptNumber, faceCaptureData.captureOptions.getQuality().name(), faceCaptureData.datFiles);
                    break;
                case FAILURE:
                    // Failure drops imageCount and adds the mfacs summary and the error.
                    event = new FaceCaptureFailure(CaptureModeNames.INSTANCE.captureSettingName(faceCaptureData.captureOptions), AnalyticsEvents.mfacsSummaryFactory.create(faceCaptureData.mfacs), captureError, Result.FAILURE, faceCaptureData.captureDuration, faceCaptureData.phoneMovements, faceCaptureData.noFaceMovements, faceCaptureData.captureOptions.isLegacyMode(), faceCaptureData.ambientLighting, faceCaptureData.attemptGroupUuid, faceCaptureData.attemptNumber, faceCaptureData.captureOptions.getQuality().name(), faceCaptureData.datFiles);
                    break;
                default:
                    // Reached for any Result constant other than SUCCESS and FAILURE.
                    throw new NoWhenBranchMatchedException();
            }
            return event;
        }

        public final AnalyticsEvent faceCaptureSuccess(FaceCaptureData faceCaptureData) {
            Intrinsics.checkNotNullParameter(faceCaptureData, "faceCaptureData");
            // NO_INFO only fills the parameter; the SUCCESS branch never reads captureError.
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, faceCaptureEvent(Result.SUCCESS, CaptureError.NO_INFO, faceCaptureData));
        }

        public final AnalyticsEvent fingerCaptureSuccess(FingerCaptureData fingerCaptureData) {
            Intrinsics.checkNotNullParameter(fingerCaptureData, "fingerCaptureData");
            return new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, fingerCaptureEvent(Result.SUCCESS, CaptureError.NO_INFO, fingerCaptureData));
        }

        /**
         * Both branches take the finger count from locationToQuality.size() and pass the CAPTURE
         * constant into the payload as well. For example, a map with four locations gives a count
         * of 4.
         */
        public final Object fingerCaptureEvent(Result result, CaptureError captureError, FingerCaptureData fingerCaptureData) {
            Object event;
            switch (result) {
                case SUCCESS:
                    event = new FingerCapture(fingerCaptureData.mode, fingerCaptureData.locationToQuality.size(), result, fingerCaptureData.captureDuration, fingerCaptureData.locationToQuality, com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, fingerCaptureData.livenessInfoMapping, fingerCaptureData.attemptGroupUuid, fingerCaptureData.attemptNumber, fingerCaptureData.datFiles);
                    break;
                case FAILURE:
                    // Differs from the success payload only by carrying captureError.
                    event = new FingerCaptureFailure(fingerCaptureData.mode, captureError, fingerCaptureData.locationToQuality.size(), result, fingerCaptureData.captureDuration, fingerCaptureData.locationToQuality, com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE, fingerCaptureData.livenessInfoMapping, fingerCaptureData.attemptGroupUuid, fingerCaptureData.attemptNumber, fingerCaptureData.datFiles);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return event;
        }
    }
}
