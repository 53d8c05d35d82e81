/*
 * Runs a finger or hand capture session on the MSC engine. The constructor writes preloaded
 * samples, the session id and the finger count into engine parameters. setupModules then registers
 * engine callbacks that report tracking boxes, collect captured images into captures, and decide
 * the outcome when the engine signals the end. Images and liveness scores build up in captures and
 * in the metadata builder, and all callbacks share both. At the end the session either succeeds,
 * with unknown finger locations filled in, or fails with a chosen CaptureError. Both outcomes are
 * reported through resultCollector and saved as an analytics event.
 */
package app.face.capture;

import android.content.Context;
import android.os.Bundle;

import com.dramevik.smartsdk.analytics.FingerLivenessInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricRequest;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CaptureSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode;

import app.biometric.BiometricSample;
import app.biometric.result.ResultPayload;
import app.biometric.result.Result2;
import app.biometric.sample.SampleBatch;
import app.biometric.sample.base.ImageSample;
import sdk.image.ImageSource;
import sdk.image.PixelFormat;
import app.msc.error.MscErrorCode;
import app.msc.error.init.MscInitException;
import app.capture.listener.CaptureResultListener;
import app.capture.listener.FrameListener;
import app.image.convert.ImageConverter;
import app.liveness.result.FingerCaptureResult;
import app.liveness.result.LivenessCallback;
import app.liveness.result.LivenessStatus;
import app.plugin.registry.PluginGroup;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import morpho.rt.imageconvert.BadParametersException;
import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

import unnamed.AnalyticsEvents;
import unnamed.AnalyticsHub;
import unnamed.CaptureListenerDispatcher;
import unnamed.CursorHelper;
import unnamed.FailureOutcome;
import unnamed.FingerCaptureDataBuilder;

public class FingerCaptureHandler extends AbstractCaptureSession implements FingerCaptureListener {
    public static final String TAG = "FingerCaptureHandler";
    /**
     * Images added by the image callbacks during one attempt; they are read when capture ends and
     * cleared after listeners are told of a success.
     */
    public List<BiometricImage> captures = new ArrayList<>();
    /**
     * Gathers analytics fields: mode, liveness info under "type", location names or "global",
     * per-location quality and duration. It is built into each success or failure event.
     */
    public FingerCaptureDataBuilder metadata = new FingerCaptureDataBuilder();
    public List<CaptureResultListener> resultListeners;
    /**
     * Built over the same list that resultListeners holds; it sends success, failure and timeout
     * notices.
     */
    public CaptureListenerDispatcher resultCollector;
    /**
     * Gets the engine's two outcome events when set; while it is null, those events are dropped.
     */
    public FrameListener lastResult;

    /**
     * Preloaded images reach the engine first, then the session id and metadata. The finger-count
     * check runs last, so it can throw MscInitException after those parameters are already
     * written.
     */
    public FingerCaptureHandler(Context context, CaptureConfig config) throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
        super(context, config, PluginGroup.FINGER);
        ArrayList<CaptureResultListener> listeners = new ArrayList<>();
        this.resultListeners = listeners;
        this.resultCollector = new CaptureListenerDispatcher(listeners);
        loadInitialImages(config.getImageSet());
        setSessionId(config.getSessionId());
        LivenessMode livenessType = config.getLivenessMode();
        ArgumentChecks.check(livenessType);
        FingerCaptureDataBuilder builder = this.metadata;
        builder.setMode(config.getCaptureMode());
        builder.putLivenessInfo("type", livenessType);
        this.captureIndex = config.hashCode();
        this.metadata.setDatFiles(this.fileNames);
        validateFingerCount(config);
    }

    private boolean hasCaptures() {
        return this.captures != null && this.captures.size() > 0;
    }

    private void applyStartConfig() {
        setIntParameter(197381, 1);
    }

    /**
     * Any liveness mode other than NONE counts as configured; captureMode is cast to
     * CaptureConfig, so it must be one.
     */
    private boolean isLivenessConfigured() {
        return ((CaptureConfig) this.captureMode).getLivenessMode() != LivenessMode.NONE;
    }

    private boolean isLivenessLive(LivenessStatus livenessStatus) {
        return isLivenessConfigured() && livenessStatus == LivenessStatus.LIVE;
    }

    /**
     * True for any status when liveness is off, otherwise only for LIVE. E.g. mode NONE with FAKE
     * gives true; a configured mode with FAKE gives false.
     */
    private boolean isLivenessAcceptable(LivenessStatus livenessStatus) {
        return !isLivenessConfigured() || isLivenessLive(livenessStatus);
    }

    private boolean isCapturesEmpty() {
        return this.captures == null || this.captures.size() == 0;
    }

    /**
     * Finger locations are filled in before notifying, so listeners see assigned locations;
     * captures is cleared only after the notice, so the next attempt starts empty.
     */
    private void completeCapture(FingerCaptureResult fingerCaptureResult) {
        this.state = SessionState.FINISHED;
        assignFingerLocations(this.captures);
        sendSuccessResult();
        this.resultCollector.notifyCaptureSuccess(this.captures, fingerCaptureResult);
        this.captures.clear();
    }

    /**
     * One quality entry per image, keyed by the location's enum name, e.g. FINGER_LEFT_INDEX.
     */
    private void recordCaptureMetadata(List<BiometricImage> list) {
        for (BiometricImage image : list) {
            this.metadata.putLocationQuality(image.getLocation().name(), image.getQuality());
        }
    }

    /**
     * Attempt fields are refreshed before metadata is built, so the event carries the current
     * attempt group and number; unlike success, the engine is not released.
     */
    private void failCapture(CaptureError captureError) {
        resetState();
        AnalyticsHub.instance.saveEvent(AnalyticsEvents.eventFactory.fingerCaptureFailure(captureError, this.metadata.build()));
    }

    /**
     * Same reset as failure, then the engine is released before the success event is saved.
     */
    private void sendSuccessResult() {
        resetState();
        releaseEngine();
        AnalyticsHub.instance.saveEvent(AnalyticsEvents.eventFactory.fingerCaptureSuccess(this.metadata.build()));
    }

    /**
     * With ordinal 4, a count of 0 or 5 throws MscInitException with the parameters error code,
     * while 3 passes. Ordinal 5 accepts any count. Every other mode returns without writing the
     * count to the engine.
     */
    private void validateFingerCount(CaptureConfig captureConfig) throws MscInitException {
        int count = captureConfig.getFingerCount();
        BioCaptureMode captureMode = captureConfig.getCaptureMode();
        // only capture modes with ordinal 4 and 5 take a finger count
        switch (captureMode.ordinal()) {
            case 4:
                if (count < 1 || count > 4) {
                    throw new MscInitException(MscErrorCode.MSC_ERR_PARAMETERS.getMscValue(), "Cannot set a number of fingers to more then 4 or less then 1.");
                }
                break;
            case 5:
                break;
            default:
                return;
        }
        setIntParameter(204817, captureConfig.getFingerCount());
    }

    /**
     * Each sample is sent as a buffer with its engine location code, then an engine event is
     * fired. A failing sample is printed and skipped, so later samples still load. A null batch or
     * null sample list loads nothing.
     */
    private void loadInitialImages(SampleBatch sampleBatch) {
        if (sampleBatch != null && sampleBatch.getSamples() != null) {
            for (ImageSample imageSample : sampleBatch.getSamples()) {
                try {
                    setBufferParameter(204801, new RTBuffer(imageSample.getData(), imageSample.getData().length));
                    setIntParameter(197892, BiometricLocation.getMSCBiometricLocation(imageSample.getLocation()));
                    triggerEvent(327685);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The narrowing cast keeps only the low 32 bits, so e.g. 4294967297L becomes 1.
     */
    private void setSessionId(long j) {
        setIntParameter(197907, (int) j);
    }

    /**
     * Resets the capture index and copies the helper's session id and count into the metadata as
     * attempt group and attempt number.
     */
    private void resetState() {
        resetCaptureIndex();
        this.metadata.setAttemptGroupUuid(helper.getSessionId());
        this.metadata.attemptNumber = helper.getSessionCount();
    }

    @Override
    public void startCapture() {
        super.startCapture();
    }

    /**
     * Registers six engine callbacks by id. Two build images and append them to captures, one
     * posts tracking boxes, one decides the outcome at the end of capture, and two pass outcome
     * values on to lastResult.
     */
    @Override
    public void setupModules() {
        MSCEngine.getInstance().RegisterCallback(270337, new MSCCallback() {
            @Override
            public void Callback() {
                // Callbacks that arrive after the session is finished do nothing.
                if (!FingerCaptureHandler.this.isFinished()) {
                    FingerCaptureHandler fingerCaptureHandler = FingerCaptureHandler.this;
                    if (MSCEngine.getInstance() != null) {
                        String tag = TAG;
                        int entryPoint = MSCEngine.getInstance().GetInt32Parameter(197892);
                        int centerX = MSCEngine.getInstance().GetInt32Parameter(204802);
                        int centerY = MSCEngine.getInstance().GetInt32Parameter(204803);
                        int width = MSCEngine.getInstance().GetInt32Parameter(204804);
                        int height = MSCEngine.getInstance().GetInt32Parameter(204805);
                        int imageWidth = MSCEngine.getInstance().GetInt32Parameter(198152);
                        int imageHeight = MSCEngine.getInstance().GetInt32Parameter(198153);
                        BiometricLocation fromMSC;
                        try {
                            // An engine location code that cannot be mapped falls back to
                            // FINGER_UNKNOWN rather than aborting the callback.
                            fromMSC = BiometricLocation.getBiometricLocationFromMSC(entryPoint);
                        } catch (Exception e) {
                            fromMSC = BiometricLocation.FINGER_UNKNOWN;
                        }
                        final List croppedCaptures = new ArrayList();
                        // the tracked area is given by its center, so shift it to the top left corner
                        if (width != 0) {
                            // E.g. center (200, 300) and size 100×60 give a box at (150, 270);
                            // integer division rounds odd sizes down. A zero width leaves the list
                            // empty, and the empty list is still posted.
                            croppedCaptures.add(new CroppedCapture(fromMSC, BiometricModality.FRICTION_RIDGE, centerX - (width / 2), centerY - (height / 2), width, height, imageWidth, imageHeight));
                        }
                        if (fingerCaptureHandler.listener != null) {
                            // Posted to mainHandler, so onTracking runs on that handler's thread
                            // and not inside the engine callback.
                            fingerCaptureHandler.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    FingerCaptureHandler.this.listener.onTracking(croppedCaptures);
                                }
                            });
                        }
                    }
                }
            }
        });
        MSCEngine.getInstance().RegisterCallback(270339, new MSCCallback() {
            @Override
            public void Callback() throws BadParametersException {
                if (!FingerCaptureHandler.this.isFinished()) {
                    String tag = TAG;
                    RTImage targetImage = MSCEngine.getInstance().GetImageParameter(197894);
                    // A null image produces nothing and leaves captures unchanged.
                    if (targetImage != null) {
                        BiometricLocation fromMSC;
                        int quality = MSCEngine.getInstance().GetInt32Parameter(197895);
                        int entryPoint = MSCEngine.getInstance().GetInt32Parameter(197892);
                        try {
                            fromMSC = BiometricLocation.getBiometricLocationFromMSC(entryPoint);
                        } catch (Exception e) {
                            fromMSC = BiometricLocation.FINGER_UNKNOWN;
                        }
                        PixelFormat imageFormat = ImageConverter.toImageFormat(targetImage.getColorSpace());
                        ImageSource convertRaw;
                        try {
                            convertRaw = ImageConverter.convertRaw(targetImage.getData().getData(), targetImage.getColorSpace(), targetImage.getWidth(), targetImage.getHeight(), targetImage.getStride(), targetImage.getResolutionDPI());
                        } catch (Exception e3) {
                            // If conversion throws, an ImageSource with the engine's pixel format
                            // and geometry is created and handed the raw bytes unchanged.
                            convertRaw = CursorHelper.createImageSource(imageFormat, targetImage.getWidth(), targetImage.getHeight(), targetImage.getStride(), targetImage.getResolutionDPI());
                            convertRaw.setBuffer(targetImage.getData().getData());
                        }
                        BiometricImage biometricImage = new BiometricImage(fromMSC, BiometricModality.FRICTION_RIDGE, convertRaw);
                        biometricImage.setQuality(quality);
                        biometricImage.setSource(CaptureSource.CAMERA);
                        // Recorded one by one in sessionState here; the end-of-capture step later
                        // records the whole captures list there as well.
                        FingerCaptureHandler.this.sessionState.recordImages(biometricImage);
                        FingerCaptureHandler.this.captures.add(biometricImage);
                        // Per-finger liveness status and score are stored under the finger's
                        // location name, and only when liveness is configured.
                        if (FingerCaptureHandler.this.isLivenessConfigured()) {
                            String analyticsStatus = LivenessStatus.Companion.fromCode(MSCEngine.getInstance().GetInt32Parameter(204812)).toAnalyticsStatus();
                            double localScore = MSCEngine.getInstance().GetDoubleParameter(204815);
                            FingerCaptureDataBuilder builder = FingerCaptureHandler.this.metadata;
                            String name = biometricImage.getLocation().name();
                            FingerLivenessInfo livenessInfo = new FingerLivenessInfo(localScore, analyticsStatus);
                            builder.putLivenessInfo(name, livenessInfo);
                        }
                    }
                }
            }
        });
        MSCEngine.getInstance().RegisterCallback(270341, new MSCCallback() {
            @Override
            public void Callback() {
                String tag = TAG;
                // The whole decision runs on mainHandler, so the finished check happens there and
                // not at the moment the engine fired.
                FingerCaptureHandler.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!FingerCaptureHandler.this.isFinished()) {
                            // Duration is taken after the clock stops and before any outcome is
                            // chosen.
                            FingerCaptureHandler.this.clock.stop();
                            FingerCaptureHandler.this.metadata.captureDuration = FingerCaptureHandler.this.clock.elapsed();
                            // Without liveness these defaults stay, FAKE and 0.0, yet
                            // isLivenessAcceptable still passes, so a success can carry FAKE.
                            LivenessStatus livenessStatus = LivenessStatus.FAKE;
                            double d = 0.0d;
                            if (FingerCaptureHandler.this.isLivenessConfigured()) {
                                livenessStatus = LivenessStatus.Companion.fromCode(FingerCaptureHandler.this.getIntParameter(204813));
                                d = MSCEngine.getInstance().GetDoubleParameter(204816);
                                FingerLivenessInfo livenessInfo = new FingerLivenessInfo(d, livenessStatus.toAnalyticsStatus());
                                FingerCaptureHandler.this.metadata.putLivenessInfo("global", livenessInfo);
                            }
                            BioCaptureMode captureMode = ((BioCaptureOptions) FingerCaptureHandler.this.captureMode).getCaptureMode();
                            FingerCaptureHandler.this.sessionState.recordImageList(FingerCaptureHandler.this.captures);
                            FingerCaptureHandler.this.recordCaptureMetadata(FingerCaptureHandler.this.captures);
                            // Success needs at least one image and an acceptable status. E.g. two
                            // images with LIVE under a configured mode succeed, and so do any
                            // images with liveness off.
                            if (FingerCaptureHandler.this.hasCaptures() && FingerCaptureHandler.this.isLivenessAcceptable(livenessStatus)) {
                                FingerCaptureHandler.this.completeCapture(new FingerCaptureResult(livenessStatus, d));
                                return;
                            }
                            int ordinal = captureMode.ordinal();
                            // capture modes with ordinal 2, 3 or 6 report no failure here
                            if (ordinal != 2 && ordinal != 3 && ordinal != 6) {
                                try {
                                    // keeps the catch below legal for MscInitException
                                    if (false) {
                                        throw (MscInitException) null;
                                    }
                                    // The engine's capture is stopped before the failure is
                                    // reported. If that throws, the exception is printed and the
                                    // failure is still reported.
                                    FingerCaptureHandler.this.stopEngineCapture();
                                } catch (MscInitException e) {
                                    e.printStackTrace();
                                }
                                // Reaching here means either no images or a configured liveness
                                // that is not LIVE. The error starts as CAPTURE_TIMEOUT and is
                                // then narrowed by those cases.
                                FingerCaptureHandler fingerCaptureHandler = FingerCaptureHandler.this;
                                fingerCaptureHandler.state = SessionState.FINISHED;
                                CaptureError captureError = CaptureError.CAPTURE_TIMEOUT;
                                if (fingerCaptureHandler.isCapturesEmpty()) {
                                    captureError = CaptureError.BAD_CAPTURE_FINGERS;
                                } else if (FingerCaptureHandler.this.hasCaptures() && FingerCaptureHandler.this.isLivenessConfigured() && livenessStatus != LivenessStatus.LIVE) {
                                    captureError = CaptureError.LIVENESS_CHECK;
                                }
                                // The failure carries a request with no specific finger:
                                // FINGER_UNKNOWN location and friction-ridge modality.
                                BiometricSample request = new BiometricRequest();
                                request.setLocation(BiometricLocation.FINGER_UNKNOWN);
                                request.setModality(BiometricModality.FRICTION_RIDGE);
                                // The analytics event is saved before listeners are told; the
                                // extras are an empty Bundle.
                                FingerCaptureHandler.this.failCapture(captureError);
                                FingerCaptureHandler.this.resultCollector.notifyCaptureFailure(captureError, request, new Bundle());
                            }
                        }
                    }
                });
            }
        });
        MSCEngine.getInstance().RegisterCallback(270340, new MSCCallback() {
            @Override
            public void Callback() throws BadParametersException {
                if (!FingerCaptureHandler.this.isFinished()) {
                    String tag = TAG;
                    // Final so that the posted failure runnable can read it later.
                    final int entryPoint = MSCEngine.getInstance().GetInt32Parameter(197892);
                    RTImage targetImage = MSCEngine.getInstance().GetImageParameter(197894);
                    int quality = MSCEngine.getInstance().GetInt32Parameter(197895);
                    // Hand images are only appended to captures: this path records nothing in
                    // sessionState and stores no liveness info.
                    if (targetImage != null) {
                        ImageSource convertRaw;
                        PixelFormat imageFormat = ImageConverter.toImageFormat(targetImage.getColorSpace());
                        try {
                            convertRaw = ImageConverter.convertRaw(targetImage.getData().getData(), targetImage.getColorSpace(), targetImage.getWidth(), targetImage.getHeight(), targetImage.getStride(), targetImage.getResolutionDPI());
                        } catch (Exception e) {
                            convertRaw = CursorHelper.createImageSource(imageFormat, targetImage.getWidth(), targetImage.getHeight(), targetImage.getStride(), targetImage.getResolutionDPI());
                            convertRaw.setBuffer(targetImage.getData().getData());
                        }
                        BiometricLocation fromMSC;
                        try {
                            fromMSC = BiometricLocation.getBiometricLocationFromMSC(entryPoint);
                        } catch (Exception e2) {
                            // Unmappable codes fall back to HAND_UNKNOWN here, not FINGER_UNKNOWN.
                            fromMSC = BiometricLocation.HAND_UNKNOWN;
                        }
                        BiometricImage biometricImage = new BiometricImage(fromMSC, BiometricModality.FRICTION_RIDGE, convertRaw);
                        biometricImage.setQuality(quality);
                        biometricImage.setSource(CaptureSource.CAMERA);
                        FingerCaptureHandler.this.captures.add(biometricImage);
                    } else {
                        // A missing image is reported as BAD_CAPTURE_HAND except for capture modes
                        // with ordinal 2, 3 or 6; this path saves no analytics event.
                        int ordinal = ((BioCaptureOptions) FingerCaptureHandler.this.captureMode).getCaptureMode().ordinal();
                        if (ordinal != 2 && ordinal != 3 && ordinal != 6) {
                            FingerCaptureHandler.this.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // keeps the catch below legal for MscInitException
                                        if (false) {
                                            throw (MscInitException) null;
                                        }
                                        // The engine is stopped before the failure is reported; a
                                        // thrown MscInitException is printed and reporting goes
                                        // on.
                                        FingerCaptureHandler.this.stopEngineCapture();
                                    } catch (MscInitException e) {
                                        e.printStackTrace();
                                    }
                                    BiometricLocation handLocation;
                                    try {
                                        handLocation = BiometricLocation.getBiometricLocationFromMSC(entryPoint);
                                    } catch (Exception e) {
                                        handLocation = BiometricLocation.HAND_UNKNOWN;
                                    }
                                    BiometricSample request = new BiometricRequest();
                                    request.setLocation(handLocation);
                                    request.setModality(BiometricModality.FRICTION_RIDGE);
                                    FingerCaptureHandler.this.resultCollector.notifyCaptureFailure(CaptureError.BAD_CAPTURE_HAND, request, new Bundle());
                                }
                            });
                        }
                    }
                }
            }
        });
        MSCEngine.getInstance().RegisterCallback(270342, new MSCCallback() {
            @Override
            public void Callback() {
                if (!FingerCaptureHandler.this.isFinished()) {
                    String tag = TAG;
                    // The engine's value is wrapped with SUCCESS, and the next callback wraps it
                    // with FAILURE. Both reach lastResult on mainHandler.
                    final ResultPayload failureOutcome = new FailureOutcome(MSCEngine.getInstance().GetInt32Parameter(197897), Result2.SUCCESS);
                    FingerCaptureHandler.this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (FingerCaptureHandler.this.lastResult != null) {
                                FingerCaptureHandler.this.lastResult.onResult(failureOutcome);
                            }
                        }
                    });
                }
            }
        });
        MSCEngine.getInstance().RegisterCallback(270343, new MSCCallback() {
            @Override
            public void Callback() {
                if (!FingerCaptureHandler.this.isFinished()) {
                    String tag = TAG;
                    final ResultPayload failureOutcome = new FailureOutcome(MSCEngine.getInstance().GetInt32Parameter(197897), Result2.FAILURE);
                    FingerCaptureHandler.this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (FingerCaptureHandler.this.lastResult != null) {
                                FingerCaptureHandler.this.lastResult.onResult(failureOutcome);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setupSensors() {
        // Only calls the analytics hub; no sensor is set up here.
        AnalyticsHub.instance.logWithCallbacks();
    }

    /**
     * The engine ended the capture (its timeout) without an end-of-capture result.
     */
    @Override
    public void onCaptureResult(BiometricSample biometricSample) {
        // The failure analytics go first; listeners then get the timeout with the engine's sample.
        failCapture(CaptureError.CAPTURE_TIMEOUT);
        notifyCaptureTimeout(biometricSample);
    }

    /**
     * Stops the engine's finished capture, so that it is ready for the next start.
     */
    public void stopEngineCapture() throws MscInitException {
        triggerEvent(327682);
    }

    @Override
    public void notifyCaptureTimeout(BiometricSample biometricSample) {
        this.resultCollector.notifyCaptureTimeout(biometricSample);
    }

    @Override
    public void onPrepare(LivenessCallback livenessCallback) {
        // Runs before super.onPrepare, so this engine parameter is set before preparation begins.
        applyStartConfig();
        super.onPrepare(livenessCallback);
    }

    // gives captures of unknown fingers the finger locations that were not captured yet
    public void assignFingerLocations(List<BiometricImage> list) {
        // E.g. captures at FINGER_LEFT_INDEX, FINGER_UNKNOWN and FINGER_UNKNOWN leave
        // FINGER_LEFT_LITTLE and then FINGER_LEFT_MIDDLE first in the missing list. So the
        // unknowns become those two, in the list's order and not by hand position.
        ArrayList missingLocations = new ArrayList();
        ArrayList capturedLocations = new ArrayList();
        ArrayList fingerLocations = new ArrayList();
        fingerLocations.add(BiometricLocation.FINGER_LEFT_INDEX);
        fingerLocations.add(BiometricLocation.FINGER_LEFT_LITTLE);
        fingerLocations.add(BiometricLocation.FINGER_LEFT_MIDDLE);
        fingerLocations.add(BiometricLocation.FINGER_LEFT_RING);
        fingerLocations.add(BiometricLocation.FINGER_RIGHT_INDEX);
        fingerLocations.add(BiometricLocation.FINGER_RIGHT_LITTLE);
        fingerLocations.add(BiometricLocation.FINGER_RIGHT_MIDDLE);
        fingerLocations.add(BiometricLocation.FINGER_RIGHT_RING);
        for (BiometricImage image : list) {
            capturedLocations.add(image.getLocation());
        }
        Iterator it = fingerLocations.iterator();
        while (it.hasNext()) {
            BiometricLocation biometricLocation = (BiometricLocation) it.next();
            if (!capturedLocations.contains(biometricLocation)) {
                missingLocations.add(biometricLocation);
            }
        }
        // Unknowns beyond the number of missing locations stay FINGER_UNKNOWN; images at a known
        // location or at HAND_UNKNOWN are left alone.
        for (BiometricImage image2 : list) {
            if (image2.getLocation() == BiometricLocation.FINGER_UNKNOWN && missingLocations.size() > 0) {
                image2.setLocation((BiometricLocation) missingLocations.get(0));
                missingLocations.remove(0);
            }
        }
    }

    public void addItem(CaptureResultListener captureResultListener) {
        // Adds straight to the dispatcher's listener list, so only results sent afterwards reach
        // the new listener.
        this.resultCollector.listeners.add(captureResultListener);
    }
}
