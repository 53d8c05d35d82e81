/*
 * Drives one capture session on the MSC engine. The constructor starts either the live engine or,
 * when the MSC_MOCK preference is set, a replay file. It also starts a log worker when logging is
 * enabled and registers orientation sensors. onPrepare starts the camera preview and then pushes
 * camera parameters. startCapture and stopCapture send engine events and start or stop
 * SessionRecorder recording, and the registered engine callback posts finishCapture to the main
 * thread. The state field goes from IDLE to STARTED, then to STOPPED or FINISHED, and release sets
 * DESTROYED and frees the engine, containers, log thread and sensors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import app.capture.config.CaptureSettings;
import app.face.capture.CaptureCallback;
import app.face.capture.SessionState;
import app.liveness.result.LivenessCallback;
import app.msc.error.MscErrorCode;
import app.msc.error.init.MscInitException;
import app.plugin.PluginAccess;
import app.plugin.PluginService;
import app.plugin.registry.PluginGroup;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;
import sdk.log.LogLevel;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureHandlerStatus;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import morpho.rt.rtv.Container;
import morpho.rt.rtv.FileContainer;
import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.MSCLogCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.mscengine.MSCEngine;

public abstract class CaptureHandler implements CaptureCallback {
    public MscCaptureOptions config;

    /**
     * Starts IDLE; only startCapture sets STARTED, and markStopped, finishCapture and release move
     * it on to STOPPED, FINISHED and DESTROYED.
     */
    public SessionState state = SessionState.IDLE;

    /**
     * Bound to the main looper, so the finishCapture posted from the engine callback runs on the
     * main thread.
     */
    public Handler mainHandler;

    public final Context context;

    public BaseSensorListener sensors;

    /**
     * Created together with eventThread only when the debug log level is not DISABLE; the engine
     * log callback drops lines while this is null.
     */
    public BlockingQueue<String> eventQueue = null;

    public QueueWorkerThread eventThread = null;

    /**
     * Holds the replay FileContainer whose native handle initReplay gives to the engine; it is
     * closed before being replaced and again in release.
     */
    public Container fileContainer = null;

    public Container replayContainer = null;

    public Container previewContainer = null;

    public SdkTypes engineWrapper;

    /**
     * Set true only after onPrepare's preview succeeds, and cleared by onStop.
     */
    public boolean previewing = false;

    /**
     * Set by startCapture and cleared by stopCapture.
     */
    public boolean capturing = false;

    public final CaptureOptions captureMode;

    public final SessionRecorder sessionState;

    public ScreenBrightness screenBrightness;

    /**
     * incrementStart(true) resets it to 0 and incrementStart(false) adds one; startCapture always
     * resets it.
     */
    public int startCount = 0;

    /**
     * Base file names gathered by recordFileName and loadFileNames; duplicates are kept.
     */
    public List<String> fileNames = new ArrayList<String>();

    /**
     * Stops SessionRecorder recording and marks an event on the current engine; stopCapture calls
     * it before sending its stop command.
     */
    private void detachEngine() {
        sessionState.stopRecording(MSCEngine.getInstance());
        sessionState.markEvent(MSCEngine.getInstance());
    }

    /**
     * Called once onPrepare's preview is ready: every camera parameter goes to the engine wrapper
     * before event 328449 is sent.
     */
    private void dispatchInitialEvents() {
        for (SdkTypes.Receiver c : config.getCameraParameters()) {
            this.engineWrapper.setParameter(c);
        }
        try {
            triggerEvent(328449);
        } catch (Exception ex) {
            // engine errors are ignored here, anything else is passed on
            if (!(ex instanceof MscInitException)) {
                throw ex;
            }
        }
    }

    /**
     * initEngine runs this right after the engine gets its context and before any event, so
     * capture parameters are set first.
     */
    private void dispatchPreviewSetup() {
        for (SdkTypes.Receiver c : config.getCaptureParameters()) {
            this.engineWrapper.setParameter(c);
        }
    }

    /**
     * Keeps only the last path segment, e.g. "a/b/c.dat" adds "c.dat"; null adds nothing.
     */
    private void recordFileName(String fileName) {
        if (fileName != null) {
            String pathName = new File(fileName).getName();
            this.fileNames.add(pathName);
        }
    }

    /**
     * Names the SessionRecorder after the enum of face, bio or document options, e.g. a face
     * option gives getCaptureType().name(); any other option type yields "UnknownCaptureMode".
     */
    private String captureModeName() {
        Enum captureModeEnum;
        CaptureOptions option = this.captureMode;
        if (option instanceof FaceCaptureOptions) {
            captureModeEnum = ((FaceCaptureOptions) option).getCaptureType();
        } else if (option instanceof BioCaptureOptions) {
            captureModeEnum = ((BioCaptureOptions) option).getCaptureMode();
        } else if (option instanceof CaptureSettings) {
            captureModeEnum = ((CaptureSettings) option).getDocumentCaptureMode();
        } else {
            return "UnknownCaptureMode";
        }
        return captureModeEnum.name();
    }

    /**
     * True for every app except DOC, BARCODE and MRZ; only these apps get a capabilities string
     * from the init-block plugin, the others use an empty string.
     */
    private boolean isPreviewFileApp(App capabilityApp) {
        return capabilityApp != App.MSC_APP_DOC && capabilityApp != App.MSC_APP_BARCODE && capabilityApp != App.MSC_APP_MRZ;
    }

    /**
     * Creates the engine singleton, then in order sets its context and pushes capture parameters.
     * For app ordinals 2 and 3 it also sets string parameter 197901 to the capabilities and sends
     * event 327686. It then applies the timeout and registers the finish callback. Init's code is
     * returned, and the constructor treats a nonzero code as failure.
     */
    private int initEngine(Context context, MscCaptureOptions config, String capabilities) throws MscInitException {
        try {
            String initMessage = "Initializing MSC with options " + config;
            int result = MSCEngine.Init(
                    3,
                    config.getApp().getMscValue(),
                    config.getPreset().getMscValue(),
                    config.getSubPreset().getMscValue(),
                    capabilities,
                    new MSCLogCallback() {
                        // Runs for each engine log line; the line gets a newline and is queued for
                        // QueueWorkerThread only while logging is enabled and the queue exists.
                        @Override public void LogCallback(int severity, String message) {
                            if (captureMode.getDebugConfig().getLogLevel() != LogLevel.DISABLE && eventQueue != null) {
                                eventQueue.add(message + "\n");
                            }
                        }
                    },
                    config.getLogLevel().getLevel(),
                    config.getFeaturesData());

            MSCEngine.getInstance().setContext(context);
            dispatchPreviewSetup();

            int ordinal = config.getApp().ordinal();
            if (ordinal == 2 || ordinal == 3) {
                setStringParameter(197901, capabilities);
                triggerEvent(327686);
            }

            // The timeout is multiplied by 1000 before setTimeoutMs, so 10 becomes 10000 ms; zero
            // or negative sends no timeout.
            if (captureMode.getTimeout() > 0) {
                setTimeoutMs((int)(captureMode.getTimeout() * 1000L));
            }

            registerCallback();
            return result;

        } catch (UnsatisfiedLinkError e) {
            throw new MscInitException(MscErrorCode.MSC_ERR_INIT.getMscValue(), e.toString());
        } catch (Exception e) {
            throw new MscInitException(MscErrorCode.MSC_ERR_INIT.getMscValue(), e.toString());
        }
    }

    /**
     * Replay path for mock mode. It closes any existing engine, and returns -1 without
     * initialising when no replay file name is stored. Otherwise it inits the engine with the
     * capabilities as manifest, then opens the file in a FileContainer whose native handle goes to
     * pointer parameter 196871.
     */
    private int initReplay(Context context, MscCaptureOptions config, String manifestFile, String fileName) throws MscInitException {
        if (MSCEngine.getInstance() != null) {
            MSCEngine.getInstance().Close();
            triggerEvent(327943);
        }
        String replayFileName = "Replay file: " + fileName;

        // -1 is nonzero, so the constructor turns it into an exception through
        // CursorHelper.toException.
        if (fileName == null) {
            return -1;
        }

        int res = initEngine(context, config, manifestFile);
        if (fileContainer != null) {
            fileContainer.Close();
        }
        fileContainer = new FileContainer(fileName, true, true);
        setPointerParameter(196871, fileContainer.getNativeHandle());

        return res;
    }

    public boolean isStarted() {
        return this.state == SessionState.STARTED;
    }

    public boolean isFinished() {
        return this.state == SessionState.FINISHED || this.state == SessionState.DESTROYED;
    }

    public boolean isDestroyed() {
        return this.state == SessionState.DESTROYED;
    }

    public boolean isStopped() {
        return this.state == SessionState.STOPPED;
    }

    /**
     * Covers STOPPED as well as FINISHED and DESTROYED, unlike isFinished.
     */
    public boolean isTerminated() {
        return this.state == SessionState.STOPPED || this.state == SessionState.FINISHED || this.state == SessionState.DESTROYED;
    }

    /**
     * Order matters: the log queue and its thread exist before the engine starts, so log lines
     * from Init are kept. A nonzero init code throws before any sensor is registered.
     */
    public CaptureHandler(Context context, MscCaptureOptions config, CaptureOptions captureMode, SdkTypes engineWrapper) throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
        this.context = context;
        this.config = config;
        this.captureMode = captureMode;
        this.engineWrapper = engineWrapper;
        this.previewing = false;
        this.capturing = false;
        CaptureHandlerStatus status = CaptureHandlerStatus.STOP;

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sessionState = new SessionRecorder(captureMode.getDebugConfig(), this.captureModeName());
        this.sessionState.initialize();

        String capabilities;
        // For INIT_BLOCK, PluginFactory returns a PluginAccess, which the cast below relies on.
        PluginService plugin = (new PluginFactory(context, PluginGroup.INIT_BLOCK)).createPlugin();
        if (this.isPreviewFileApp(config.getApp())) {
            capabilities = ((PluginAccess)plugin).runFirstAlgorithm();
        } else {
            capabilities = "";
        }

        boolean runAsMock = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // MSC_MOCK in the default shared preferences switches to replay; startCapture and
        // stopCapture read the same flag to choose their commands.
        runAsMock = preferences.getBoolean("MSC_MOCK", false);

        if (captureMode.getDebugConfig().getLogLevel() != LogLevel.DISABLE) {
            this.eventQueue = new LinkedBlockingDeque();
            this.eventThread = new QueueWorkerThread(this.eventQueue, this.sessionState);
            this.eventThread.start();
        }

        int iniResult;
        if (!runAsMock) {
            iniResult = this.initEngine(context, config, capabilities);
        } else {
            String replayFileName = preferences.getString("REPLAY_FILENAME", null);
            String message = "Replay file name: " + replayFileName;
            iniResult = this.initReplay(context, config, capabilities, replayFileName);
        }

        if (iniResult != 0) {
            throw CursorHelper.toException(iniResult);
        } else {
            this.previewing = false;
            this.capturing = false;
            this.updateStatus();

            this.sensors = new GyroOrientationFilter((SensorManager)context.getSystemService(Context.SENSOR_SERVICE));
            // Each orientation update fills a new Quaternion from the filter and hands it to
            // onSensorEvent.
            this.sensors.listener = new OrientationListener() {
                public void onOrientationUpdate() {
                    Quaternion quaternion = new Quaternion();
                    CaptureHandler.this.sensors.dispatchSnapshot(quaternion);
                    CaptureHandler.this.onSensorEvent(quaternion);
                }
            };
            BaseSensorListener listener = this.sensors;
            // Every sensor in the filter's list is registered at SENSOR_DELAY_GAME; release
            // unregisters the same list.
            for (Sensor sensor : listener.sensors) {
                listener.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
            this.recordFileName(capabilities);
        }
    }

    /**
     * Throws IllegalStateException when Init has not created an engine; otherwise always returns
     * true, so callers use it only as a guard.
     */
    public boolean ensureEngine() {
        MSCEngine engine = MSCEngine.getInstance();
        if (engine == null) {
            throw new IllegalStateException("MSC has not been initialized");
        }
        return true;
    }

    /**
     * Adds the base name of each file listed by the plugin of the given group.
     */
    public void loadFileNames(PluginGroup variant) throws DuplicateFaceInitException, DuplicateInitBlockException {
        PluginService plugin = (new PluginFactory(this.context, variant)).createPlugin();
        for (String fileName : plugin.getPluginList()) {
            String pathName = new File(fileName).getName();
            this.fileNames.add(pathName);
        }
    }

    /**
     * Resets startCount. In live mode it closes SessionRecorder's post-mortem and starts recording
     * before sending 327681; in mock mode it sends 327942 and records nothing. A failing code from
     * the event throws before capturing and state are set.
     */
    public void startCapture() {
        this.incrementStart(true);
        int command = 327681;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        boolean runAsMock = preferences.getBoolean("MSC_MOCK", false);

        if (!runAsMock) {
            this.sessionState.finishPostMortem(MSCEngine.getInstance());
            this.sessionState.startRecording(MSCEngine.getInstance());
        } else {
            command = 327942;
        }

        this.triggerEvent(command);

        this.capturing = true;
        this.state = SessionState.STARTED;
        this.updateStatus();
    }

    /**
     * Does nothing unless STARTED. Sets STOPPED and stops recording, then sends 327682 (327943 in
     * mock mode); triggerEvent never checks these codes, so the rest of the stop always runs.
     */
    public void stopCapture() {
        if (this.isStarted()) {
            this.markStopped();
            this.detachEngine();
            int command = 327682;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            boolean runAsMock = preferences.getBoolean("MSC_MOCK", false);

            if (runAsMock) {
                command = 327943;
            }
            this.triggerEvent(command);

            this.capturing = false;
            this.updateStatus();
            this.sessionState.active = false;
        }
    }

    /**
     * State becomes DESTROYED first, so a second call does nothing. It closes the engine if one
     * exists, then stops the log thread, closes the three containers and unregisters the sensors.
     */
    public void release() {
        if (!this.isDestroyed()) {
            this.state = SessionState.DESTROYED;
            if (MSCEngine.getInstance() != null) {
                if (!this.isTerminated()) {
                    this.detachEngine();
                    this.triggerEvent(327682);
                    this.triggerEvent(328450);
                }

                MSCEngine.getInstance().Close();
            }

            if (this.eventThread != null) {
                // interrupt clears the worker's running flag and wakes its blocking take, so the
                // thread's loop ends.
                this.eventThread.interrupt();
                this.eventThread = null;
            }

            if (this.replayContainer != null) {
                this.replayContainer.Close();
            }

            if (this.fileContainer != null) {
                this.fileContainer.Close();
            }

            if (this.previewContainer != null) {
                this.previewContainer.Close();
            }

            if (this.sensors != null) {
                BaseSensorListener listener = this.sensors;
                for (Sensor sensor : listener.sensors) {
                    listener.sensorManager.unregisterListener(listener, sensor);
                }
                this.sensors = null;
            }
        }
    }

    @Override
    public void onStop() {
        // Requires an engine; sends 328450 with its code checked, then marks the preview off.
        this.ensureEngine();
        this.triggerEvent(328450);
        this.previewing = false;
        this.updateStatus();
    }

    @Override
    public void onPrepare(LivenessCallback callback) {
        // Starts the camera preview through MscCameraPreview with the camera parameters. On
        // success the continuation pushes those parameters to the engine and marks previewing; on
        // failure it reports through callback.onResult.
        this.ensureEngine();
        MscCameraPreview preview = new MscCameraPreview(this.engineWrapper);

        try {
            Continuation<Unit> prepared = new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return kotlinx.coroutines.Dispatchers.getDefault();
                }

                @Override
                public void resumeWith(Object result) {
                    // A failed or timed-out preview is reported, not set up.
                    if (result instanceof kotlin.Result.Failure) {
                        Throwable error = ((kotlin.Result.Failure) result).exception;
                        // An MscInitException is passed on as is; any other failure becomes
                        // CameraPreviewUnavailableError.
                        callback.onResult(error instanceof MscInitException ? (MscInitException) error : new CameraPreviewUnavailableError());
                        return;
                    }
                    CaptureHandler.this.dispatchInitialEvents();
                    previewing = true;
                    updateStatus();
                    callback.clear();
                }
            };
            // A preview that starts within the call returns its result instead of suspending.
            Object result = preview.initialize(this.config.getCameraParameters(), prepared);
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                prepared.resumeWith(result);
            }
        } catch (kotlinx.coroutines.TimeoutCancellationException ex) {
            callback.onResult(new CameraPreviewUnavailableError());
        }
    }

    /**
     * Never turns FINISHED or DESTROYED back into STOPPED.
     */
    public void markStopped() {
        if (!this.isFinished()) {
            this.state = SessionState.STOPPED;
        }
    }

    /**
     * Run from the engine callback: stops a started capture, then sets FINISHED whatever the
     * previous state, overriding the STOPPED that stopCapture set.
     */
    public void finishCapture() {
        try {
            this.stopCapture();
        } catch (Exception ex) {
            // engine errors are ignored here, anything else is passed on
            if (!(ex instanceof MscInitException)) {
                throw ex;
            }
        }
        this.state = SessionState.FINISHED;
    }

    /**
     * Empty here; receives each orientation quaternion built by the sensor listener.
     */
    public synchronized void onSensorEvent(Quaternion quaternion) {
    }

    /**
     * When engine callback 262145 fires during a started capture, finishCapture is posted to the
     * main thread instead of running on the calling thread. Nothing is posted if the capture is
     * not STARTED or the engine is gone.
     */
    public void registerCallback() {
        MSCEngine.getInstance().RegisterCallback(262145, new MSCCallback() {
            @Override public void Callback() {
                if (isStarted()) {
                    if (MSCEngine.getInstance() == null) return;
                    CaptureHandler.this.mainHandler.post(new Runnable() {
                        @Override public void run() {
                            CaptureHandler.this.finishCapture();
                        }
                    });
                }
            }
        });
    }

    public void setIntParameter(int id, int value) {
        this.checkResult(MSCEngine.getInstance().SetInt32Parameter(id, value));
    }

    /**
     * Zero means success; any other engine code is turned into an exception by
     * CursorHelper.toException.
     */
    public void checkResult(int error) {
        if (error != 0) {
            // rethrown without a throws clause
            throw sneakyThrow(CursorHelper.toException(error));
        }
    }

    public void setTimeoutMs(int value) {
        this.setIntParameter(196609, value);
    }

    public void setBufferParameter(int id, RTBuffer value) {
        this.checkResult(MSCEngine.getInstance().SetBufferParameter(id, value));
    }

    public void setPointerParameter(int id, long value) {
        this.checkResult(MSCEngine.getInstance().SetPointerParameter(id, value));
    }

    /**
     * Hands brightness back to the system setting and drops the reference; with nothing attached
     * it only clears the field.
     */
    public void releaseScreenBrightness() {
        if (screenBrightness != null) {
            screenBrightness.setLevel(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        }
        this.screenBrightness = null;
    }

    /**
     * Unlike the setters, returns the raw value with no result check; throws IllegalStateException
     * when no engine exists.
     */
    public int getIntParameter(int id) {
        MSCEngine instance = MSCEngine.getInstance();

        if (instance == null) {
            throw new IllegalStateException("MSCEngine is null");
        }

        return instance.GetInt32Parameter(id);
    }

    /**
     * Starting from 0, two calls with false give 2, and a call with true gives 0 again.
     */
    public void incrementStart(boolean reset) {
        startCount = reset ? 0 : startCount + 1;
        new Date();
    }

    /**
     * Return codes of 327682 and 327943, the two commands stopCapture sends, are ignored; every
     * other event goes through checkResult.
     */
    public void triggerEvent(int value) {
        int result = MSCEngine.getInstance().TriggerEvent(value);
        if (value != 327682 && value != 327943) {
            this.checkResult(result);
        }
    }

    public void setStringParameter(int id, String value) {
        String message = "Setting string parameter " + id + " value " + value;
        this.checkResult(MSCEngine.getInstance().SetStringParameter(id, value));
    }

    /**
     * Forces full screen brightness on the window until releaseScreenBrightness is called.
     */
    public void attachWindow(Window window) {
        this.screenBrightness = new ScreenBrightness(window);
        this.screenBrightness.setLevel(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    public void updateStatus() {
        if (!this.previewing && !this.capturing) {
            CaptureHandlerStatus status = CaptureHandlerStatus.STOP;
        } else {
            if (this.previewing && this.capturing) {
                CaptureHandlerStatus status = CaptureHandlerStatus.CAPTURE;
            } else if (this.previewing && !this.capturing) {
                CaptureHandlerStatus status = CaptureHandlerStatus.PREVIEW;
            } else {
                CaptureHandlerStatus status = CaptureHandlerStatus.STOP;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Loads the three native libraries when the class is initialised; load failures are
        // swallowed here.
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("mscengine");
            System.loadLibrary("rtv");
        } catch (UnsatisfiedLinkError e) {
        }
    }
}
