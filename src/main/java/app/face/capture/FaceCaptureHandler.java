/*
 * Runs a face capture on the MSC engine and reports its images, tracking data, feedback and errors
 * to listeners. The constructor fills the attempt data builder and the sample's location and
 * modality, startCapture writes the options as engine parameters, and setupModules registers
 * engine callbacks that read results and move listener work to the main thread through
 * mainHandler. One image callback stores lastFaceResult with its quality and liveness verdict, and
 * another builds pendingFaceResult, merges the two in buildPendingResult and posts
 * handleCaptureSuccess. Failures go through postError to the main thread. rotationChannel and
 * trackingChannel are created in setupSensors and are used again whenever a stateListener is set.
 */
package app.face.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceContour;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FacePosition;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.IlluminationListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.error.IlluminationNotReadyException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricRequest;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.ProcessedImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CaptureMetadata;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CaptureSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;

import morpho.rt.imageconvert.BadParametersException;
import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

import app.msc.error.init.MscInitException;
import app.biometric.BiometricSample;
import app.image.convert.ImageConverter;
import app.plugin.registry.PluginGroup;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;
import app.liveness.result.LivenessCallback;
import app.liveness.result.LivenessVerdict;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.sensor.OrientationReadings;
import app.sensor.SensorHolder;
import app.sensor.motion.MotionState;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import unnamed.RotationStrategy;
import app.sensors.movement.DeviceMovementStartJob;
import app.sensors.tracking.TrackingStartJob;
import sdk.image.PixelFormat;
import sdk.image.ImageSource;

import unnamed.IlluminationColor;
import unnamed.CaptureFailureTask;
import unnamed.IlluminationDisplayer;
import unnamed.ScanSession;
import unnamed.AnalyticsHub;
import unnamed.TimedJobRunner;
import unnamed.ImageSession;
import unnamed.NoOpListener;
import unnamed.CursorHelper;
import unnamed.CaptureEventDispatcher;
import unnamed.AnalyticsEvents;
import unnamed.CaptureCallbackTask;
import unnamed.FaceCaptureDataBuilder;
import unnamed.CaptureDelayTracker;

/**
 * Engine callbacks run off the main thread and post to mainHandler before touching listeners, and
 * the isFinished checks in handleCaptureSuccess and handleCaptureError stop a second outcome from
 * being reported once the session is finished.
 */
public class FaceCaptureHandler extends AbstractCaptureSession implements ExtraCaptureCallback {
    public static final String LOG_TAG = "FaceCaptureHandler";
    /**
     * Receives the timeout, failure, captured-image and sample notifications that this handler
     * forwards.
     */
    public CaptureEventDispatcher captureCallbacks = new CaptureEventDispatcher();
    /**
     * Its active flag is set before the movement job is launched and cleared on stop, so neither
     * start nor stop runs twice in a row.
     */
    public ScanSession rotationChannel;
    /**
     * Its running flag plays the same role for the tracking job as active does for
     * rotationChannel.
     */
    public TimedJobRunner trackingChannel;
    /**
     * Set by the callback that reads quality and liveness, read by buildPendingResult, and cleared
     * at the end of each pass of the image-building callback.
     */
    public ProcessedImage lastFaceResult;
    /**
     * Only lives during one pass of the image-building callback, which sets it and then clears it.
     */
    public ProcessedImage pendingFaceResult;
    /**
     * Keeps the last head position, the contour map and the last angle values, so the landmark
     * callback posts only values that changed.
     */
    public ImageSession trackingController = new ImageSession();
    public FaceCaptureDataBuilder captureSession;
    public CaptureDelayTracker imageHelper;
    /**
     * Typed as BiometricSample but built as a BiometricRequest, and the constructor fixes its
     * location to frontal face and its modality to face.
     */
    public final BiometricSample faceResultFactory = new BiometricRequest();
    /**
     * Collects illumination colors from the engine and displays them on a window once
     * attachWindow2 runs.
     */
    public IlluminationDisplayer captureState = new IlluminationDisplayer();
    /**
     * Taken from getCaptureType, and when enabled each liveness success or failure is recorded
     * through imageHelper.recordAttempt.
     */
    public SecurityLevel livenessMode;

    /**
     * super registers the FACE plugin group and may throw any of the declared exceptions before
     * any field below is set.
     */
    public FaceCaptureHandler(Context context, CaptureSettings captureSettings) throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
        super(context, captureSettings, PluginGroup.FACE);
        captureSession = new FaceCaptureDataBuilder();
        // The cast needs captureSettings to be a FaceCaptureOptions and throws ClassCastException
        // otherwise.
        captureSession.setCaptureOptions((FaceCaptureOptions) captureSettings);
        captureIndex = captureSettings.hashCode();
        livenessMode = captureSettings.getCaptureType();
        // fileNames comes from the superclass, so the builder gets the same data file list the
        // session was opened with.
        captureSession.setDatFiles(fileNames);
        imageHelper = new CaptureDelayTracker(context);
        faceResultFactory.setLocation(BiometricLocation.FACE_FRONTAL);
        faceResultFactory.setModality(BiometricModality.FACE);
    }

    /**
     * Device movement: orientation readings go through the holder's channel to the rotation
     * strategy, and each change of state reaches the info listener on the main thread.
     */
    @Override
    public void setupSensors() {
        SensorHolder sensor = new SensorHolder();
        sensor.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With UNLIMITED capacity the orientation listener's sends never suspend, so the
        // BufferOverflow setting never comes into play.
        sensor.updates = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        sensor.listener = new OrientationReadings(sensor.updates);
        sensor.sensorManager.registerListener(sensor.listener,
                sensor.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        // release and stopRotationAndTracking check this state before they unregister the listener
        // and close the channel.
        sensor.state = SensorHolder.InitState.INITIALIZE;
        RotationStrategy strategy = new RotationStrategy();
        strategy.samples = sensor.updates;
        rotationChannel = new ScanSession();
        rotationChannel.sensor = sensor;
        // Jobs launched later in startRotationAndTracking run on this Default-dispatcher scope.
        rotationChannel.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        rotationChannel.strategies.add(strategy);
        // The callback runs off the main thread, so the info is posted, and any state other than
        // ROTATION is reported as DEVICE_MOVEMENT_ENDED.
        rotationChannel.callback = state -> mainHandler.post(() -> dispatchInfo(state == MotionState.ROTATION
                ? BioCaptureInfo.DEVICE_MOVEMENT_ROTATION : BioCaptureInfo.DEVICE_MOVEMENT_ENDED));
        // Face tracking: the job runs on its own scope; the nose positions are reported to it.
        trackingChannel = new TimedJobRunner() {
            // The body is empty, so the (noseX, noseY) pairs sent from the landmark callback have
            // no effect on this instance.
            @Override
            public void reportProgress(kotlin.Pair<Integer, Integer> progress) {
            }
        };
        // stopRotationAndTracking cancels this whole scope's job, which cancels every job launched
        // on it.
        trackingChannel.primaryJob = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /**
     * The engine's capture timeout (finishCapture) reaches the listeners as CAPTURE_TIMEOUT.
     */
    @Override
    public void onCaptureResult(BiometricSample sample) {
        captureCallbacks.notifyCaptureTimeout(sample);
    }

    /**
     * A success stops the capture and finishes the session, so no later callback is reported.
     */
    private void onCaptureSuccess() {
        stopCapture();
        state = SessionState.FINISHED;
    }

    /**
     * For CaptureFailureTask: reports the failure as this handler's own error path does.
     */
    public static void reportError(FaceCaptureHandler handler, CaptureError captureError, BiometricSample sample) {
        handler.handleCaptureError(captureError, sample);
    }

    /**
     * The session id and count are copied into captureSession here, so the next build() call in
     * the success or failure event carries them.
     */
    private void resetCaptureState() {
        resetCaptureIndex();
        captureSession.setAttemptGroupUuid(helper.getSessionId());
        captureSession.attemptNumber = helper.getSessionCount();
    }

    /**
     * Never returns false: a wrong type throws IllegalArgumentException, so the boolean result is
     * always true.
     */
    private boolean checkOptionsType(CaptureOptions options) {
        if (!(options instanceof CaptureSettings)) {
            throw new IllegalArgumentException("CaptureOptions are not from type IFaceCaptureOptions");
        }
        return true;
    }

    /**
     * Either listener may be null. The come-back-field info also sends an empty tracking list to
     * listener.onTracking, and every info then goes to stateListener with Bundle.EMPTY.
     */
    private void dispatchInfo(BioCaptureInfo captureInfo) {
        if (captureInfo == BioCaptureInfo.FACE_INFO_COME_BACK_FIELD && listener != null) {
            listener.onTracking(new ArrayList<CroppedCapture>());
        }

        if (stateListener != null) {
            stateListener.onCaptureInfo(captureInfo, Bundle.EMPTY);
        }
    }

    @Override
    public void sendAnalytics() {
        AnalyticsHub.instance.logWithCallbacks();
    }

    @Override
    public void setSample(BiometricSample captureResult) {
        captureCallbacks.setSample(captureResult);
    }

    /**
     * True only for FaceCaptureOptions whose getOptions() is non-null. It gates the landmark
     * callback, the tracking job and the clearing of contours in stopCapture.
     */
    private boolean hasCaptureOptions() {
        return getInput() instanceof FaceCaptureOptions && ((FaceCaptureOptions) getInput()).getOptions() != null;
    }

    private void notifyCaptureError(CaptureError captureError) {
        // The event is built from captureSession as it is at this call, which is why
        // handleCaptureError resets the state first.
        AnalyticsHub.instance
                .saveEvent(AnalyticsEvents.eventFactory.faceCaptureFailure(captureError, captureSession.build()));
    }

    /**
     * Does nothing once isFinished() is true. resetCaptureState runs before
     * notifyCaptureError so the built event carries the current attempt group and number.
     */
    private void handleCaptureError(CaptureError captureError, BiometricSample captureResult) {
        if (isFinished()) {
            return;
        }

        resetCaptureState();
        notifyCaptureError(captureError);
        // Stops rotation and tracking and clears contours before the listeners hear of the
        // failure.
        stopCapture();
        captureCallbacks
                .notifyCaptureFailure(captureError, captureResult, new Bundle());
    }

    /**
     * Does nothing once isFinished() is true. resetCaptureState runs before the success
     * event is built so the event carries the current attempt group and number.
     */
    private void handleCaptureSuccess(ProcessedImage processedImage) {
        if (isFinished()) {
            return;
        }

        resetCaptureState();
        // Sets FINISHED, so a later handleCaptureError or handleCaptureSuccess returns at its
        // isFinished check.
        onCaptureSuccess();
        AnalyticsHub.instance
                .saveEvent(AnalyticsEvents.eventFactory.faceCaptureSuccess(captureSession.build()));
        stopCapture();
        // Runs last, after the session is finished and the success event is saved.
        captureCallbacks.notifyImageCaptured(processedImage);
    }

    @Override
    public void release() {
        // The screen brightness is restored and the superclass released before the sensor
        // teardown, and the teardown runs only when setupSensors created a sensor that is still
        // initialized.
        releaseScreenBrightness();
        super.release();
        if (rotationChannel != null && rotationChannel.sensor != null
                && !rotationChannel.sensor.state.equals(SensorHolder.InitState.UNINITIALIZED)) {
            rotationChannel.active = false;
            SensorHolder sensor = rotationChannel.sensor;
            sensor.sensorManager.unregisterListener(sensor.listener);
            // The channel is cancelled and then closed, and setting UNINITIALIZED makes a second
            // release skip this block.
            sensor.updates.cancel((CancellationException) null);
            sensor.updates.close(null);
            sensor.state = SensorHolder.InitState.UNINITIALIZED;
        }
    }

    @Override
    public void setupModules() {
        // Registers engine callbacks by numeric id. Every callback returns at once unless the
        // capture is started and the engine instance exists. This first one builds
        // pendingFaceResult from the engine image and reports success only when lastFaceResult is
        // also present.
        MSCEngine.getInstance().RegisterCallback(274434, new MSCCallback() {
            @Override
            public void Callback() throws BadParametersException {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                // Both image callbacks stop the clock and store the elapsed time, so
                // captureDuration holds the value from whichever ran last.
                clock.stop();
                captureSession.captureDuration = clock.elapsed();
                RTImage grayimageSelected = MSCEngine.getInstance().GetImageParameter(197894);
                // Returning here skips the clearing at the end, so lastFaceResult stays set for a
                // later pass.
                if (grayimageSelected == null) return;
                int colorSpace = grayimageSelected.getColorSpace();
                PixelFormat pixelFormat = ImageConverter.toImageFormat(colorSpace);

                ImageSource imageSource;
                // When convertRaw throws, a raw image with the same width, height, stride and
                // resolution is built from the mapped pixel format and takes the engine bytes
                // unchanged.
                try {
                    imageSource = ImageConverter.convertRaw(
                            grayimageSelected.getData().getData(), colorSpace,
                            grayimageSelected.getWidth(), grayimageSelected.getHeight(),
                            grayimageSelected.getStride(), grayimageSelected.getResolutionDPI());
                } catch (Exception e) {
                    // Fall back to a raw image when the conversion fails
                    imageSource = CursorHelper.createImageSource(pixelFormat, grayimageSelected.getWidth(),
                            grayimageSelected.getHeight(), grayimageSelected.getStride(),
                            grayimageSelected.getResolutionDPI());
                    imageSource.setBuffer(grayimageSelected.getData().getData());
                }

                RTBuffer buffer = MSCEngine.getInstance().GetBufferParameter(208949);
                // A missing buffer gives metadata with an empty byte array instead of null.
                byte[] particularInfo = buffer != null ? buffer.getData() : new byte[0];
                CaptureMetadata metadata = new CaptureMetadata(particularInfo, new NoOpListener());
                pendingFaceResult = new ProcessedImage(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE, imageSource, metadata);
                pendingFaceResult.setSource(CaptureSource.CAMERA);
                // Null when lastFaceResult is missing or has a pixel format other than Y8 or
                // Y16LE, and in that case no success is posted.
                final ProcessedImage processed = buildPendingResult();
                if (processed != null) {
                    captureSession.imageCount = 1;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread, just before success handling, so the
                            // attempt is recorded even when handleCaptureSuccess then returns
                            // because the session is finished.
                            if (livenessMode.isEnabled()) {
                                imageHelper.recordAttempt("S");
                            }
                            handleCaptureSuccess(processed);
                        }
                    });
                }
                // Both results are cleared after every pass, so a later success needs a fresh
                // result from the quality and liveness callback first.
                pendingFaceResult = null;
                lastFaceResult = null;
            }
        });

        // Reads quality and liveness for the captured image and stores them in lastFaceResult
        // without notifying anyone.
        MSCEngine.getInstance().RegisterCallback(274433, new MSCCallback() {
            @Override
            public void Callback() throws BadParametersException {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                clock.stop();
                captureSession.captureDuration = clock.elapsed();

                int verdictCode = MSCEngine.getInstance().GetInt32Parameter(197892);
                // Any status other than 8193 ends the callback with nothing stored and no error
                // posted.
                if (verdictCode != 8193) return;

                RTImage image = MSCEngine.getInstance().GetImageParameter(197894);
                int livenessVerdict = MSCEngine.getInstance().GetInt32Parameter(197899);

                RTBuffer particularInfo = MSCEngine.getInstance().GetBufferParameter(208949);
                if (particularInfo != null && particularInfo.getData() != null){
                    // The post-mortem data is written before the liveness and null-image checks,
                    // so it is kept even when the attempt fails.
                    sessionState.writePostMortemData(particularInfo.getData());
                }

                // With liveness enabled, a verdict of 0 fails the attempt with LIVENESS_CHECK
                // before the image is looked at.
                if (livenessMode.isEnabled() && livenessVerdict == 0) {
                    imageHelper.recordAttempt("F");
                    postError("Capture error", CaptureError.LIVENESS_CHECK);
                    return;
                }

                // The image is checked only after the liveness check, so a missing image is
                // reported as BAD_CAPTURE_FACE only when liveness passed or is off.
                if (image == null) {
                    postError("Failed to stop capture", CaptureError.BAD_CAPTURE_FACE);
                    return;
                }

                int colorSpace = image.getColorSpace();
                PixelFormat pixelFormat = ImageConverter.toImageFormat(colorSpace);
                // This value becomes the result's quality through setQuality below, and
                // buildPendingResult later copies it to pendingFaceResult.
                int jniRes = MSCEngine.getInstance().GetInt32Parameter(197895);

                ImageSource imageSource;
                try {
                    imageSource = ImageConverter.convertRaw(
                            image.getData().getData(), colorSpace,
                            image.getWidth(), image.getHeight(),
                            image.getStride(), image.getResolutionDPI());
                } catch (Exception e) {
                    // Fall back to a raw image when the conversion fails
                    imageSource = CursorHelper.createImageSource(pixelFormat, image.getWidth(), image.getHeight(),
                            image.getStride(), image.getResolutionDPI());
                    imageSource.setBuffer(image.getData().getData());
                }

                byte[] particularInfo1 = particularInfo != null ? particularInfo.getData() : new byte[0];
                CaptureMetadata metadata = new CaptureMetadata(particularInfo1, new NoOpListener());
                lastFaceResult = new ProcessedImage(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE, imageSource, metadata);
                lastFaceResult.setQuality(jniRes);
                // The verdict code is converted here and then copied to pendingFaceResult by
                // buildPendingResult.
                lastFaceResult.setResult(LivenessVerdict.Companion.fromCode(livenessVerdict));
                lastFaceResult.setSource(CaptureSource.CAMERA);
            }
        });

        // Reports the face rectangle and starts rotation and tracking on its first call. Later
        // calls find the flags already set and launch nothing.
        MSCEngine.getInstance().RegisterCallback(274437, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                startRotationAndTracking();
                // The double parameters are truncated toward zero by the int cast, for example
                // 12.9 becomes 12.
                int rectPosX = (int) MSCEngine.getInstance().GetDoubleParameter(208900);
                int rectPosY = (int) MSCEngine.getInstance().GetDoubleParameter(208901);
                int rectRight = (int) MSCEngine.getInstance().GetDoubleParameter(208898);
                int rectBottom = (int) MSCEngine.getInstance().GetDoubleParameter(208899);

                int imageWidth = MSCEngine.getInstance().GetInt32Parameter(198152);
                int imageHeight = MSCEngine.getInstance().GetInt32Parameter(198153);

                final List<CroppedCapture> tracks = new ArrayList<>();
                // When rectPosX is 0 the list stays empty, and the listener still receives it.
                if (rectPosX != 0) {
                    tracks.add(new CroppedCapture(BiometricLocation.FACE_FRONTAL,
                            BiometricModality.FACE, rectRight, rectBottom, rectPosX, rectPosY, imageWidth, imageHeight));
                }

                // The list is final so the posted Runnable can hand the same list to onTracking on
                // the main thread.
                if (listener != null)
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTracking(tracks);
                        }
                    });
            }
        });

        MSCEngine.getInstance().RegisterCallback(274441, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                // Read on the engine thread so the Runnable uses the value from this call.
                final int feedbackCode = MSCEngine.getInstance().GetInt32Parameter(208903);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Codes that getEnum or valueOf cannot map throw inside this try, so
                            // nothing is dispatched for them.
                            final BioCaptureInfo captureInfo = BioCaptureInfo.valueOf(BioCaptureInfo.Companion.getEnum(feedbackCode));
                            dispatchInfo(captureInfo);
                        } catch (Exception e1) {
                            String message = "Not supported feedback with MSC_CODE = " + feedbackCode;
                        }
                    }
                });
            }
        });

        MSCEngine.getInstance().RegisterCallback(274443, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                // Without face quality options no landmarks are read and nothing from this
                // callback is posted.
                if (hasCaptureOptions()) {
                    MSCEngine mscEngine = MSCEngine.getInstance();
                    // Reads the same parameter id as imageWidth in the rectangle callback.
                    int headCenter = mscEngine.GetInt32Parameter(198152);

                    int leftEyeCenter = mscEngine.GetInt32Parameter(208906);
                    int rightEyeCenter = mscEngine.GetInt32Parameter(208907);
                    int mouthY = mscEngine.GetInt32Parameter(208913);
                    int mouthLeft = mscEngine.GetInt32Parameter(208914);
                    int mouthRight = mscEngine.GetInt32Parameter(208915);
                    int noseX = mscEngine.GetInt32Parameter(208910);
                    int noseY = mscEngine.GetInt32Parameter(208911);
                    int noseBottom = mscEngine.GetInt32Parameter(208912);
                    int headAngle = mscEngine.GetInt32Parameter(208918);

                    boolean isLeftEyeOpen = mscEngine.GetInt32Parameter(208916) != 0;
                    boolean isRightEyeOpen = mscEngine.GetInt32Parameter(208917) != 0;

                    // The face x value is taken as an offset from headCenter, for example 640
                    // minus noseX 300 gives 340.
                    int xFace = headCenter - noseX;

                    // Computed the same way, for example 640 minus mouthY 400 gives 240.
                    int mouthAreaCenter = headCenter - mouthY;

                    if (trackingChannel != null) {
                        trackingChannel.reportProgress(new kotlin.Pair<>(noseX, noseY));
                    }

                    boolean isMovementDetected = false;
                    ImageSession session = trackingController;
                    // The first call always posts a position. After that a position is posted only
                    // when xFace, noseY or the right-eye flag differs from the stored one.
                    if (session.headPosition == null) {
                        session.headPosition = new FacePosition(xFace, noseY, isRightEyeOpen);
                        isMovementDetected = true;
                    } else if (session.headPosition.getXFace() != xFace || session.headPosition.getNoseY() != noseY
                            || session.headPosition.isRightEyeOpen() != isRightEyeOpen) {
                        session.headPosition = new FacePosition(xFace, noseY, isRightEyeOpen);
                        isMovementDetected = true;
                    }

                    if (isMovementDetected) {
                        // Built from the same three values just stored in headPosition, so the
                        // listener sees the position that is now current.
                        FacePosition position = new FacePosition(xFace, noseY, isRightEyeOpen);
                        mainHandler.post(new CaptureCallbackTask(position, sourceConfig));
                    }

                    // Callbacks for contours
                    boolean oldFiltered = noseBottom == rightEyeCenter;

                    session = trackingController;

                    if (noseBottom == 0 && !oldFiltered)
                        session.hasZeroContour = false;

                    boolean newFiltered = false;

                    // The contour map is keyed by noseBottom, so each noseBottom value holds one
                    // contour.
                    if (!session.contours.isEmpty() && session.contours.containsKey(noseBottom)) {

                        if (session.hasZeroContour)
                            oldFiltered = noseBottom == 0;

                        if (!session.contours.containsKey(noseBottom)) {
                            // Add to contours hashmap
                            session.lastContour = new FaceContour(mouthAreaCenter, mouthLeft,
                                    mouthRight, isLeftEyeOpen, noseBottom, oldFiltered);
                            session.contours.put(noseBottom, session.lastContour);
                            newFiltered = true;
                        } else {
                            // The stored contour is replaced and posted when any of its five
                            // fields differs, and an identical contour posts nothing.
                            FaceContour contour = session.contours.get(noseBottom);
                            if (contour.getMouthAreaCenter() != mouthAreaCenter || contour.getMouthLeft() != mouthLeft ||
                                    contour.getMouthRight() != mouthRight || contour.isLeftEyeOpen() != isLeftEyeOpen
                                    || contour.isFiltered() != oldFiltered) {
                                // Update contours in hashmap
                                session.lastContour = new FaceContour(mouthAreaCenter, mouthLeft,
                                        mouthRight, isLeftEyeOpen, noseBottom, oldFiltered);
                                session.contours.put(noseBottom, session.lastContour);
                                newFiltered = true;
                            }
                        }
                    } else {
                        // A new key of 0 is stored as filtered and sets hasZeroContour, and any
                        // other new key is stored as not filtered.
                        if (noseBottom == 0) {
                            // Add first contours to hashmap
                            session.lastContour = new FaceContour(mouthAreaCenter, mouthLeft,
                                    mouthRight, isLeftEyeOpen, noseBottom, true);
                            session.contours.put(noseBottom, session.lastContour);
                            session.hasZeroContour = true;
                            newFiltered = true;
                        } else {
                            // Add contours to hashmap
                            session.lastContour = new FaceContour(mouthAreaCenter, mouthLeft,
                                    mouthRight, isLeftEyeOpen, noseBottom, false);
                            session.contours.put(noseBottom, session.lastContour);
                            newFiltered = true;
                        }
                    }
                    // Notify when the contours changed
                    if (newFiltered) {
                        // Always the contour that was put into the map during this call, because
                        // newFiltered is set only right after lastContour is assigned.
                        FaceContour resultContours = trackingController.lastContour;
                        mainHandler.post(new CaptureCallbackTask(resultContours, sourceConfig));
                    }

                    // Notify when the angle values changed
                    session = trackingController;
                    // Posted when either value moves, for example an angle and left eye of (10,
                    // 200) followed by (10, 201) posts once.
                    boolean isEyeAngleFiltered = session.lastHeadAngle == headAngle && session.lastLeftEye == leftEyeCenter;
                    if (!isEyeAngleFiltered) {
                        session.lastLeftEye = leftEyeCenter;
                        session.lastHeadAngle = headAngle;
                        mainHandler.post(new CaptureCallbackTask(sourceConfig, headAngle, leftEyeCenter));
                    }

                }
            }
        });

        MSCEngine.getInstance().RegisterCallback(274442, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                // A null buffer is ignored. Otherwise the same bytes go into the attempt data and
                // the post-mortem record.
                RTBuffer buffer = MSCEngine.getInstance().GetBufferParameter(208909);
                if (buffer != null) {
                    byte[] particularInfo = buffer.getData();
                    captureSession.setData(particularInfo);
                    sessionState.writePostMortemData(particularInfo);
                }
            }
        });
    }

    @Deprecated
    private void registerIlluminationCallbacks(final IlluminationListener listener) {
        MSCEngine.getInstance().RegisterCallback(274444, new MSCCallback() {
            @Override
            public void Callback() {
                if (MSCEngine.getInstance() == null || !isStarted()) return;
                // The display time is read first and stored with the color in IlluminationColor.
                int displayTime = getIntParameter(208944);
                // Color.rgb packs the three channels into one opaque ARGB int, e.g. rgb(255, 128,
                // 0) gives 0xFFFF8000.
                int displayColor = Color.rgb(getIntParameter(208945),
                        getIntParameter(208946),
                        getIntParameter(208947));
                captureState.addColor(new IlluminationColor(displayColor, displayTime));
            }
        });

        MSCEngine.getInstance().RegisterCallback(274445, new MSCCallback() {
            @Override
            public void Callback() {
                if (MSCEngine.getInstance() == null || !isStarted()) return;
                captureState.setRunning(true);
                if (listener != null) {
                    listener.onIlluminationPrepared();
                } else {
                    try {
                        // The cast needs the context to be an Activity, and only
                        // IlluminationNotReadyException is caught here.
                        attachWindow2(((Activity) context).getWindow());
                    } catch (IlluminationNotReadyException exception) {
                        String message = exception.getMessage();
                    }
                }
            }
        });
    }

    @Deprecated
    private void configureIllumination(FaceCaptureOptions captureOptions) {
        // Legacy mode writes 1 and anything else writes 0, and the callbacks are registered only
        // for 1, with getLegacyType as the listener.
        int illuminationEnable = captureOptions.isLegacyMode() ? 1 : 0;
        String message = "Configuring illumination: " + illuminationEnable;
        setIntParameter(208950, illuminationEnable);
        if (illuminationEnable == 1) {
            registerIlluminationCallbacks(captureOptions.getLegacyType());
        }
    }

    private void logSeed(FaceCaptureOptions options) {
        String message = "seed: " + options.getTimeoutSeconds();
        // The timeout is written only when it differs from the default, so the engine keeps its
        // own value otherwise.
        if (options.getTimeoutSeconds() != FaceCaptureOptions.Companion.getDefaultValue()) {
            setIntParameter(208948, options.getTimeoutSeconds());
        }
    }

    /**
     * Nothing starts without an stateListener. The tracking job also needs face quality options.
     * Each running flag is set before its launch, so a second call made after that point does not
     * launch the job again.
     */
    private void startRotationAndTracking() {
        if (stateListener != null) {
            if (!rotationChannel.active) {
                rotationChannel.active = true;
                // The movement job runs on rotationChannel's Default-dispatcher scope and does not
                // block the engine thread.
                BuildersKt.launch(rotationChannel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeviceMovementStartJob(rotationChannel).run(continuation));
            }
            if (hasCaptureOptions() && !trackingChannel.running) {
                trackingChannel.running = true;
                BuildersKt.launch(trackingChannel.primaryJob, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackingStartJob(trackingChannel).run(continuation));
            }
        }
    }

    /**
     * Does nothing without a stateListener. An active rotation whose sensor is already
     * uninitialized throws, and sneakyThrow rethrows that without a checked declaration.
     */
    private void stopRotationAndTracking() {
        try {
            if (stateListener != null) {
                if (rotationChannel.active) {
                    rotationChannel.active = false;
                    SensorHolder sensor = rotationChannel.sensor;
                    if (sensor.state.equals(SensorHolder.InitState.UNINITIALIZED)) {
                        throw new Exception("rotationChannel was not created");
                    }
                    sensor.sensorManager.unregisterListener(sensor.listener);
                    sensor.updates.cancel((CancellationException) null);
                    sensor.updates.close(null);
                    sensor.state = SensorHolder.InitState.UNINITIALIZED;
                }
                if (trackingChannel.running) {
                    trackingChannel.running = false;
                    // Cancels the Job in primaryJob's context, which ends every job launched on
                    // that scope.
                    JobKt.cancel(trackingChannel.primaryJob.getCoroutineContext(), (CancellationException) null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * A null config writes nothing. Otherwise 208920 is set to 1 and the mode's value is written,
     * for example mode ordinal 1 with value 50 leaves 208920 at 50, and ordinal 2 writes the value
     * to two other parameters.
     */
    private void configureQuality(Cr2dConfiguration qualityOptions) {
        if (qualityOptions != null) {
            setIntParameter(208920, 1);
            setIntParameter(208919, qualityOptions.getMode().getMscValue());
            switch (qualityOptions.getMode().ordinal()) {
                case 1:
                    setIntParameter(208920, qualityOptions.getValue());
                    break;
                case 2:
                    setIntParameter(208921, qualityOptions.getValue());
                    setIntParameter(208922, qualityOptions.getValue());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Merges the two callbacks' results: the image from pendingFaceResult gets the quality and
     * verdict from lastFaceResult, and the merged result is recorded in sessionState.
     */
    private ProcessedImage buildPendingResult() {
        if (pendingFaceResult != null && lastFaceResult != null) {
            boolean isFaceBytesHasSupportedColorSpace = lastFaceResult.getPixelFormat() == PixelFormat.Y8
                    || lastFaceResult.getPixelFormat() == PixelFormat.Y16LE;
            if (!isFaceBytesHasSupportedColorSpace) return null;

            pendingFaceResult.setQuality(lastFaceResult.getQuality());
            pendingFaceResult.setResult(lastFaceResult.getResult());
            // Recorded only when the result is returned, so rejected formats never reach
            // sessionState.
            sessionState.recordImages(pendingFaceResult);
            return pendingFaceResult;
        }
        return null;
    }

    @Override
    public void startCapture() {
        // Options are written as engine parameters before super.startCapture, which runs after
        // this block whatever happens inside it.
        try {
            checkOptionsType(captureMode);
            if (captureMode instanceof FaceCaptureOptions) {
                FaceCaptureOptions options = (FaceCaptureOptions) captureMode;
                logSeed(options);
                configureQuality(options.getOptions());
                configureIllumination(options);
            }
            // Written for any CaptureSettings, whether or not the options are FaceCaptureOptions.
            setIntParameter(208908, ((CaptureSettings) captureMode).getFingerCount());
            setIntParameter(197383, 1);
        } catch (Exception e) {
        }

        super.startCapture();
    }

    @Override
    public void stopCapture() {
        // The superclass stops first. Then rotation and tracking stop, and the contour map is
        // cleared only when face quality options are present.
        super.stopCapture();
        stopRotationAndTracking();
        if (hasCaptureOptions()) {
            trackingController.contours.clear();
        }
    }

    private void postError(String s, CaptureError captureError) {
        // Defers the failure to the main thread through a CaptureFailureTask built with this
        // handler, the message and the error.
        mainHandler.post(new CaptureFailureTask(this, s, captureError));
    }

    /**
     * Prepares the given window and starts displaying the illumination colors on it
     * @param window The window to render the illumination colors that helps with the lighting of the
     * captured image
     * @throws IlluminationNotReadyException Thrown if there has been an error trying to prepare this
     * activity for illumination
     */
    public void attachWindow2(Window window) throws IlluminationNotReadyException {
        // attachWindow must succeed before the colors start displaying, because its exception ends
        // this method first.
        attachWindow(window);
        captureState.startDisplay(window);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged,
        // and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
