/*
 * Translates a capture options object into an MscCaptureOptions bundle of app, preset, sub-preset,
 * log level, template buffers and two key-value parameter lists. createOptions dispatches on the
 * runtime type: face settings and finger configurations are handled inline, document
 * configurations go to createDocumentOptions, and any other type throws. Every path loads
 * templates through the PluginService, builds the camera, torch and overlay list with
 * buildCommonParams, and maps the log level the same way. Only the face path adds
 * buildLivenessParams, which needs the sub-preset chosen first. The INSTANCE singleton holds no
 * state.
 */
package unnamed;

import android.util.Log;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscLogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscOverlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;

import sdk.log.LogLevel;
import app.face.capture.CaptureConfig;
import app.face.capture.CaptureSettings;
import app.buffer.convert.BufferArrayConverter;
import app.capture.config.DocumentCaptureConfig;
import app.plugin.PluginService;
import app.plugin.feature.FeatureConfigurator;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import morpho.urt.msc.models.RTBuffer;

public final class MscOptionsFactory {

    public static final MscOptionsFactory INSTANCE = new MscOptionsFactory();

    /**
     * Checks face, then finger, then document types and returns on the first match; none of the
     * declared checked exceptions is thrown directly here, they are only passed on to the caller.
     */
    public static final MscCaptureOptions createOptions(com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions captureOptions, PluginService pluginLoader) throws FileNotFoundException, DuplicateFaceInitException, DuplicateInitBlockException {
        Intrinsics.checkNotNullParameter(captureOptions, "captureOptions");
        Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");

        if (captureOptions instanceof CaptureSettings) {
            CaptureSettings faceSettings = (CaptureSettings) captureOptions;
            Intrinsics.checkNotNullParameter(faceSettings, "captureOptions");
            Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
            // The cast relies on the converter returning an RTBuffer array; any other result fails
            // with ClassCastException before any option is read.
            RTBuffer[] buffers = (RTBuffer[]) pluginLoader.convertTemplates(new BufferArrayConverter());
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel livenessMode = faceSettings.getCaptureType();
            Intrinsics.checkNotNullExpressionValue(livenessMode, "captureOptions.liveness");
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel thresholdLevel = faceSettings.getQuality();

            Intrinsics.checkNotNullExpressionValue(thresholdLevel, "captureOptions.faceLivenessSecurityLevel");
            SubPreset subPreset;

            // Two axes pick the sub-preset. The liveness mode chooses the family (PASSIVE gives
            // passive liveness, HIGH gives the CR2D challenge, MEDIUM gives plain liveness), and
            // the threshold chooses LOW, MEDIUM or HIGH within it. For example, HIGH liveness with
            // VERY_HIGH3 yields MSC_SUBPRESET_CHALLENGE_CR2D_HIGH.
            switch (livenessMode) {
                case PASSIVE:
                    switch (thresholdLevel) {
                        case LOW:
                            subPreset = SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_LOW;
                            break;
                        case MEDIUM:
                            subPreset = SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_MEDIUM;
                            break;
                        case HIGH:
                        // All VERY_HIGH grades share the HIGH sub-preset; their finer grade is
                        // sent separately as the granularity parameter in buildLivenessParams.
                        case VERY_HIGH:
                        case VERY_HIGH2:
                        case VERY_HIGH3:
                        case VERY_HIGH4:
                        case VERY_HIGH5:
                        case VERY_HIGH6:
                        case VERY_HIGH7:
                        case VERY_HIGH8:
                            subPreset = SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_HIGH;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                case HIGH:
                    switch (thresholdLevel) {
                        case LOW:
                            subPreset = SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_LOW;
                            break;
                        case MEDIUM:
                            subPreset = SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_MEDIUM;
                            break;
                        case HIGH:
                        case VERY_HIGH:
                        case VERY_HIGH2:
                        case VERY_HIGH3:
                        case VERY_HIGH4:
                        case VERY_HIGH5:
                        case VERY_HIGH6:
                        case VERY_HIGH7:
                        case VERY_HIGH8:
                            subPreset = SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_HIGH;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                case MEDIUM:
                    switch (thresholdLevel) {
                        case LOW:
                            subPreset = SubPreset.MSC_SUBPRESET_LIVENESS_LOW;
                            break;
                        case MEDIUM:
                            subPreset = SubPreset.MSC_SUBPRESET_LIVENESS_MEDIUM;
                            break;
                        case HIGH:
                        case VERY_HIGH:
                        case VERY_HIGH2:
                        case VERY_HIGH3:
                        case VERY_HIGH4:
                        case VERY_HIGH5:
                        case VERY_HIGH6:
                        case VERY_HIGH7:
                        case VERY_HIGH8:
                            subPreset = SubPreset.MSC_SUBPRESET_LIVENESS_HIGH;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                // Without liveness the threshold is not consulted, and the ACCURACY sub-preset
                // later gets only the artefacts entry from buildLivenessParams.
                case NO_LIVENESS:
                    subPreset = SubPreset.MSC_SUBPRESET_ACCURACY;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Must run after the switch, because the granularity entry is added only for the three
            // HIGH sub-presets.
            List<KeyValuePair> livenessParams = INSTANCE.buildLivenessParams(subPreset, faceSettings, pluginLoader.getFeatureConfigurator());
            List<KeyValuePair> commonParams = INSTANCE.buildCommonParams(App.MSC_APP_FACE, faceSettings);

            App app = App.MSC_APP_FACE;
            // Face capture always uses the TRACK preset, whatever the liveness or threshold.
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset preset = com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset.MSC_PRESET_TRACK;
            LogLevel logLevel = faceSettings.getLevel();
            Intrinsics.checkNotNullExpressionValue(logLevel, "captureOptions.logLevel");
            MscLogLevel level;

            // The four named levels map one to one; every other log level falls to DISABLE rather
            // than throwing, unlike the other switches in this method.
            switch (logLevel) {
                case DEBUG:
                    level = MscLogLevel.DEBUG;
                    break;
                case INFO:
                    level = MscLogLevel.INFO;
                    break;
                case WARNING:
                    level = MscLogLevel.WARNING;
                    break;
                case ERROR:
                    level = MscLogLevel.ERROR;
                    break;
                default:
                    level = MscLogLevel.DISABLE;
                    break;
            }

            // Arguments follow the constructor order: app, preset, sub-preset, level, buffers,
            // liveness parameters, common parameters.
            return new MscCaptureOptions(app, preset, subPreset, level, buffers, livenessParams, commonParams);
        }

        // Finger path: the capture mode picks the preset and the liveness mode picks a LOCAL
        // sub-preset, with no liveness parameters.
        if (captureOptions instanceof CaptureConfig) {
            CaptureConfig captureConfig = (CaptureConfig) captureOptions;
            Intrinsics.checkNotNullParameter(captureConfig, "captureOptions");
            Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
            RTBuffer[] buffers = (RTBuffer[]) pluginLoader.convertTemplates(new BufferArrayConverter());
            List<KeyValuePair> commonParams = INSTANCE.buildCommonParams(App.MSC_APP_FP, captureConfig);
            App app = App.MSC_APP_FP;
            BioCaptureMode mode = captureConfig.getCaptureMode();
            Intrinsics.checkNotNullExpressionValue(mode, "captureOptions.bioCaptureMode");

            Preset preset;
            // All three authentication modes share the AUTHENT preset, and the hand and
            // finger-count modes all track. For example, FINGERPRINT_RIGHT_HAND_AUTHENTICATION
            // gives MSC_PRESET_AUTHENT and ONE_FINGER gives MSC_PRESET_TRACK.
            switch (mode) {
                case AUTHENTICATION:
                case FINGERPRINT_LEFT_HAND_AUTHENTICATION:
                case FINGERPRINT_RIGHT_HAND_AUTHENTICATION:
                    preset = Preset.MSC_PRESET_AUTHENT;
                    break;
                case FINGERPRINT_LEFT_HAND:
                case FINGERPRINT_RIGHT_HAND:
                case FOUR_FINGERS:
                case ONE_FINGER:
                    preset = Preset.MSC_PRESET_TRACK;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode livenessMode = captureConfig.getLivenessMode();
            Intrinsics.checkNotNullExpressionValue(livenessMode, "captureOptions.liveness");
            SubPreset subPreset;

            // NONE gives MSC_SUBPRESET_LOCAL, and each other mode picks the LOCAL_LIVENESS
            // sub-preset of the same strength, such as VERY_LOW giving
            // MSC_SUBPRESET_LOCAL_LIVENESS_VERYLOW.
            switch (livenessMode) {
                case NONE:
                    subPreset = SubPreset.MSC_SUBPRESET_LOCAL;
                    break;
                case LOW:
                    subPreset = SubPreset.MSC_SUBPRESET_LOCAL_LIVENESS_LOW;
                    break;
                case VERY_LOW:
                    subPreset = SubPreset.MSC_SUBPRESET_LOCAL_LIVENESS_VERYLOW;
                    break;
                case MEDIUM:
                    subPreset = SubPreset.MSC_SUBPRESET_LOCAL_LIVENESS_MEDIUM;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            LogLevel logLevel = captureConfig.getLevel();
            Intrinsics.checkNotNullExpressionValue(logLevel, "captureOptions.logLevel");

            MscLogLevel level;
            switch (logLevel) {
                case DEBUG:
                    level = MscLogLevel.DEBUG;
                    break;
                case INFO:
                    level = MscLogLevel.INFO;
                    break;
                case WARNING:
                    level = MscLogLevel.WARNING;
                    break;
                case ERROR:
                    level = MscLogLevel.ERROR;
                    break;
                default:
                    level = MscLogLevel.DISABLE;
                    break;
            }

            // Only the face path supplies liveness parameters, so here the list is empty.
            return new MscCaptureOptions(app, preset, subPreset, level, buffers, CollectionsKt.emptyList(), commonParams);
        }

        if (captureOptions instanceof DocumentCaptureConfig) {
            return createDocumentOptions((DocumentCaptureConfig) captureOptions, pluginLoader);
        }

        throw new IllegalArgumentException("Options not supported");
    }

    /**
     * Reads the document mode three times and runs an independent switch for app, preset and
     * sub-preset, so a new mode has to be added to all three or it throws
     * NoWhenBranchMatchedException. For example, READ_MRZ gives the MRZ app, TRACK preset and
     * DEFAULT sub-preset, while QR_CODE_PDF_417 gives the BARCODE app, CODE preset and PDF417
     * sub-preset.
     */
    public static final MscCaptureOptions createDocumentOptions(DocumentCaptureConfig captureOptions, PluginService pluginLoader) throws FileNotFoundException, DuplicateFaceInitException, DuplicateInitBlockException {
        App app;
        Intrinsics.checkNotNullParameter(captureOptions, "captureOptions");
        Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
        RTBuffer[] buffers = (RTBuffer[]) pluginLoader.convertTemplates(new BufferArrayConverter());

        DocumentCaptureMode documentMode = captureOptions.getDocumentCaptureMode();
        Intrinsics.checkNotNullExpressionValue(documentMode, "captureOptions.documentCaptureMode");
        // Barcode modes use the barcode app, the bare MRZ read uses the MRZ app, and every mode
        // that also captures a document image, MRZ ones included, uses the document app.
        switch (documentMode) {
            case QR_CODE:
            case QR_CODE_PDF_417:
            case QR_CODE_PDF_417_STILL:
                app = App.MSC_APP_BARCODE;
                break;
            case READ_MRZ:
                app = App.MSC_APP_MRZ;
                break;
            case READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM:
            case READ_MRZ_DOCUMENT_IMAGE_MEDIUM:
            case CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4:
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID:
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4:
                app = App.MSC_APP_DOC;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Built after the app is known, because the overlay entry depends on it; the barcode app
        // gets no overlay entry.
        List<KeyValuePair> commonParams = INSTANCE.buildCommonParams(app, captureOptions);

        Preset preset;

        DocumentCaptureMode presetMode = captureOptions.getDocumentCaptureMode();
        Intrinsics.checkNotNullExpressionValue(presetMode, "captureOptions.documentCaptureMode");
        // Only the barcode modes use the CODE preset; all MRZ and image modes track.
        switch (presetMode) {
            case QR_CODE:
            case QR_CODE_PDF_417:
            case QR_CODE_PDF_417_STILL:
                preset = Preset.MSC_PRESET_CODE;
                break;
            case READ_MRZ:
            case READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM:
            case READ_MRZ_DOCUMENT_IMAGE_MEDIUM:
            case CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4:
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID:
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4:
                preset = Preset.MSC_PRESET_TRACK;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        SubPreset subPreset;
        DocumentCaptureMode subPresetMode = captureOptions.getDocumentCaptureMode();
        Intrinsics.checkNotNullExpressionValue(subPresetMode, "captureOptions.documentCaptureMode");

        // Unlike the app and preset switches, this one is one to one, so each mode has its own
        // sub-preset.
        switch (subPresetMode) {
            case QR_CODE:
                subPreset = SubPreset.MSC_SUBPRESET_QRCODE;
                break;
            case QR_CODE_PDF_417:
                subPreset = SubPreset.MSC_SUBPRESET_PDF417;
                break;
            case QR_CODE_PDF_417_STILL:
                subPreset = SubPreset.MSC_SUBPRESET_PDF417_STILL;
                break;
            case READ_MRZ:
                subPreset = SubPreset.MSC_SUBPRESET_DEFAULT;
                break;
            case READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM:
                subPreset = SubPreset.MSC_SUBPRESET_MRZ_STILL_MEDIUM;
                break;
            case READ_MRZ_DOCUMENT_IMAGE_MEDIUM:
                subPreset = SubPreset.MSC_SUBPRESET_MRZ_MEDIUM;
                break;
            case CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1:
                subPreset = SubPreset.MSC_SUBPRESET_BARCODE_ID1;
                break;
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1:
                subPreset = SubPreset.MSC_SUBPRESET_VERYLOW_ID1;
                break;
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID:
                subPreset = SubPreset.MSC_SUBPRESET_VERYLOW_ID;
                break;
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4:
                subPreset = SubPreset.MSC_SUBPRESET_VERYLOW_A4;
                break;
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID:
                subPreset = SubPreset.MSC_SUBPRESET_MRZ_MEDIUM_VERYLOW_ID;
                break;
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4:
                subPreset = SubPreset.MSC_SUBPRESET_MRZ_MEDIUM_VERYLOW_A4;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        MscLogLevel level;
        LogLevel logLevel = captureOptions.getLevel();
        Intrinsics.checkNotNullExpressionValue(logLevel, "captureOptions.logLevel");

        // Same mapping as the face and finger paths, with unlisted levels disabling logging.
        switch (logLevel) {
            case DEBUG:
                level = MscLogLevel.DEBUG;
                break;
            case INFO:
                level = MscLogLevel.INFO;
                break;
            case WARNING:
                level = MscLogLevel.WARNING;
                break;
            case ERROR:
                level = MscLogLevel.ERROR;
                break;
            default:
                level = MscLogLevel.DISABLE;
                break;
        }

        // Documents carry no liveness parameters, so that list is empty.
        return new MscCaptureOptions(app, preset, subPreset, level, buffers, CollectionsKt.emptyList(), commonParams);
    }

    /**
     * Always starts with a camera entry and a torch entry, each keyed by a fixed id and valued by
     * the option's msc value. It then appends an overlay entry only for the face, finger, MRZ and
     * document apps. For example, MSC_APP_BARCODE yields a two-entry list, while MSC_APP_FACE
     * yields three.
     */
    public final List<KeyValuePair> buildCommonParams(App app, com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions options) {
        MscOverlay overlay = null;
        switch (app) {
            case MSC_APP_FACE:
                overlay = MscOverlay.MSC_OVERLAY_FACE;
                break;
            case MSC_APP_FP:
                overlay = MscOverlay.MSC_OVERLAY_FP;
                break;
            case MSC_APP_MRZ:
                overlay = MscOverlay.MSC_OVERLAY_MRZ;
                break;
            case MSC_APP_DOC:
                overlay = MscOverlay.MSC_OVERLAY_DOC;
                break;
            default:
                String message = app.name() + " app does not set any overlay parameter";
                break;
        }

        // Stays null for any app without an overlay, which later skips the overlay entry.
        Integer overlayValue = overlay != null ? ((Integer) overlay.getMscValue()) : null;

        // Camera and torch are read for every app, so null values fail here even when no overlay
        // is added.
        Camera camera = options.getCamera();
        Intrinsics.checkNotNullExpressionValue(camera, "captureOptions.camera");
        int mscValue = camera.getMscValue();

        Torch torch = options.getTorch();
        Intrinsics.checkNotNullExpressionValue(torch, "captureOptions.torch");
        int mscValue1 = torch.getMscValue();
        // The camera entry comes first and the torch entry second; the returned list is mutable.
        ArrayList list = CollectionsKt.arrayListOf(new IntPairValue(197377, mscValue), new IntPairValue(197378, mscValue1));
        if (overlayValue != null) {
            overlayValue.intValue();
            // The overlay entry is keyed by the app's own overlay msc value, so its key differs
            // per app, and it is valued by the overlay from the options.
            int overlayId = overlayValue;
            Overlay captureOverlay = options.getOverlay();
            Intrinsics.checkNotNullExpressionValue(captureOverlay, "captureOptions.overlay");
            int overlayMscValue = captureOverlay.getMscValue();
            list.add(new IntPairValue(overlayId, overlayMscValue));
        }
        return list;
    }

    /**
     * Always adds the artefacts flag first, then adds a granularity entry only when the sub-preset
     * is one of the three HIGH ones and the threshold name starts with VERY_HIGH. For example, a
     * HIGH passive sub-preset with VERY_HIGH5 yields the flag plus granularity 5, while plain HIGH
     * yields only the flag because the prefix test fails.
     */
    public final List<KeyValuePair> buildLivenessParams(SubPreset preset, CaptureSettings faceSettings, FeatureConfigurator featureConfigurator) {
        int secureArtifacts;
        int granularityConfiguration;
        List<KeyValuePair> params = new ArrayList<>();

        // A new configuration is created on each call, and the flag is 1 when artefacts are
        // enabled and 0 otherwise.
        secureArtifacts = featureConfigurator.createConfiguration().getArtefactsEnabled() ? 1 : 0;

        params.add(new IntPairValue(208953, secureArtifacts));
        switch (preset) {
            case MSC_SUBPRESET_CHALLENGE_CR2D_HIGH:
            case MSC_SUBPRESET_PASSIVE_LIVENESS_HIGH:
            case MSC_SUBPRESET_LIVENESS_HIGH:
                // The prefix test is case-sensitive and accepts VERY_HIGH itself as well as
                // VERY_HIGH2 to VERY_HIGH8.
                if (kotlin.text.StringsKt.startsWith(faceSettings.getQuality().name(), com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH.name(), false)) {
                    com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel thresholdLevel = faceSettings.getQuality();
                    Intrinsics.checkNotNullExpressionValue(thresholdLevel, "options.faceLivenessSecurityLevel");

                    // The granularity is the grade's numeric suffix, with the bare VERY_HIGH
                    // counting as 1.
                    switch (thresholdLevel) {
                        case VERY_HIGH:
                            granularityConfiguration = 1;
                            break;
                        case VERY_HIGH2:
                            granularityConfiguration = 2;
                            break;
                        case VERY_HIGH3:
                            granularityConfiguration = 3;
                            break;
                        case VERY_HIGH4:
                            granularityConfiguration = 4;
                            break;
                        case VERY_HIGH5:
                            granularityConfiguration = 5;
                            break;
                        case VERY_HIGH6:
                            granularityConfiguration = 6;
                            break;
                        case VERY_HIGH7:
                            granularityConfiguration = 7;
                            break;
                        case VERY_HIGH8:
                            granularityConfiguration = 8;
                            break;
                        default:
                            granularityConfiguration = Log.d("MscOptionsFactory", "Granularity parameter can be only generated for modes more secure than HIGH");
                            break;
                    }
                    params.add(new IntPairValue(208958, granularityConfiguration));
                }
                break;
            // Every other sub-preset, such as the LOW and MEDIUM liveness ones or ACCURACY, keeps
            // only the artefacts entry.
            default:
                CaptureUtils.builder("No parameters defined for subpreset ").append(preset.name()).toString();
                break;

        }
        return params;
    }
}
