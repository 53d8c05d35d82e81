/*
 * Wraps a native capture engine behind one shared instance. The static Init checks the API
 * version, closes any earlier session and passes the device settings to native init, whose handle
 * is the first argument of every native parameter, event and frame call. After a successful init,
 * a camera controller is picked by OS level and device type. The Trigger_* hooks return a nonzero
 * incoming error unchanged, check the engine or preview state, and hand a task to runTask, which
 * runs it inline, on a new thread or on the UI thread. The first preview start registers the
 * surface and camera callbacks, and frames reach the native side through previewCallback,
 * previewCallback2 and pushImageBuffer.
 */
package morpho.urt.msc.mscengine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.MSCInfo;
import morpho.urt.msc.models.MSCLogCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;

public class MSCEngine  {
    public static final int MSC_JAVA_API_VERSION = 10;
    private static boolean libraryLoaded;
    private static boolean loggingEnabled;
    private static boolean debugMode;
    private static boolean traceEnabled;
    private static boolean usbAttached;
    private static boolean ledAvailable;
    private static boolean moveDevice;
    /**
     * Created lazily by getInstance and reused by the static Init, so at most one engine session
     * is open through this class at a time.
     */
    private static MSCEngine singleInstance;
	final int engineMode = 1;
	MorphoSurfaceView surfaceView = null;
	private int moveStep = 0;
    /**
     * Event codes under which Trigger_Start_Preview registers most of its callbacks with the
     * native engine on the first preview start.
     */
    private int pictureFormatEvent = 134283265;
    private int pictureResultEvent = 134283266;
    private int surfaceStartEvent = 134287361;
    private int surfaceStartedEvent = 134291457;
    private int surfaceStartedPreviewEvent = 134291458;
    private int torchStatusEvent = 134291459;
    private int surfaceUpdateEvent = 134295553;
    private int surfaceDrawEvent = 134295554;
    private int captureEvent = 134311937;
    private int engineEvent = 134316033;
    private int exposureLockEvent = 134320129;
    private int cameraInfoEvent = 134320130;
    private int cameraStatusEvent = 134320131;
    /**
     * NONE until Init succeeds (then IS_INIT); Close and TriggerEvent return -1000 while NONE, and
     * Trigger_StopFirst requires IS_START.
     */
    State state = State.NONE;
    /**
     * UNKNOWN marks a preview that has never started, which makes Trigger_Start_Preview register
     * callbacks; setSurfaceTexture forces TEXTURE, and updatePendingParams does nothing for
     * TEXTURE.
     */
    ViewType previewTarget = ViewType.UNKNOWN;
    EngineState previewState = EngineState.STOPPED;
    int deviceType = 0;
    int deviceOption = 0;
    int deviceId = 0;
    boolean ready = false;
    /**
     * Kept at 0 or 1 by updatePendingParams, which clamps the sum of the positive parameters it
     * reads.
     */
    int pendingParams = 0;
    int appliedParams = 0;
    int isMorphoDevice = 0;
    Context context = null;
    CameraController cameraController = null;
    /**
     * Chooses which native frame entry point previewCallback calls.
     */
    boolean useFnCallback = false;
    MSCLogCallback logCallback = null;
    /**
     * Driven by reflection in setLedVisibility; while null, LED requests do nothing.
     */
    private Object ledController = null;
    public Object mcp2221 = null;
    private Constructor controllerConstructor = null;
    private Constructor ledConstructor = null;
    private Object ledManager = null;
    private Method openMethod = null;
    private Method closeMethod = null;
    private Method getVisibility = null;
    private Method setVisibility = null;
    private Method setPower = null;
    private Method setMode = null;
    private Method resetMethod = null;
    private BroadcastReceiver usbReceiver = null;
	private Class ledModeClass = null;
    int lastValue = 0;
    long timeA = 0;
    long timeB = 0;
    /**
     * Handle of the native session, passed as the first argument to every native instance call.
     */
    long mscHandle = 0;
    private final Lock lock = new ReentrantLock();
    int[] parameterValues = null;
    final int minRetries = 0;
    final int maxRetries = 3;

    /**
     * Like the other static converters, this delegates straight to native code and uses no
     * instance state.
     */
    public static void ARGB8888toY800(byte[] bArr, Bitmap bitmap){
        MSCEngine.MSCARGB8888toY800(bArr, bitmap);
    }

    /**
     * Returns -16 for any API version other than 3, without touching the instance. If the
     * singleton has left NONE, it is closed first, and the instance Init then runs with the same
     * arguments.
     */
    public static int Init(int mANApiVersion, int deviceType,  int deviceOption, int deviceId, String devicePath, MSCLogCallback logCallback, int bufferSize, RTBuffer[] bns) {
        if (mANApiVersion != 3) {
            return -16;
        }
        MSCEngine instance = getInstance();
        if (instance.getState() != State.NONE) {
            singleInstance.Close();
        }
        return instance.Init(deviceType, deviceOption, deviceId, devicePath, logCallback, bufferSize, bns);
    }

    private static native void MSCARGB8888toY800(byte[] bArr, Bitmap bitmap);

    private static native MSCInfo MSCAppliVersion(int i, int i2, int i3);

    private native int MSCClose(long j);

    private native RTBuffer MSCGetBufferParameter(long j, int i);

    private native ByteBuffer MSCGetByteBufferParameter(long j, int i);

    private native double MSCGetDoubleParameter(long j, int i);

    private native RTImage MSCGetImageParameter(long j, int i);

    private native int MSCGetInt32Parameter(long j, int i);

    private native long MSCGetInt64Parameter(long j, int i);

    private native Object MSCGetPointerParameter(long j, int i);

    private native String MSCGetStringParameter(long j, int i);

    /**
     * Receives the buffer count (bns.length) next to the array itself, so bns must not be null.
     */
    private native int MSCInit(int i, int option, int j, MSCLogCallback logCallback, int k, int m, RTBuffer[] rtBuffs);

    private native int MSCInternalRegisterCallback(long j, int i, MSCCallback mSCCallback);

    private native int MSCIsCallbackRegistered(long j, int i);

    /**
     * Frame entry points take the flag as an int, 1 or 0, converted by previewCallback and
     * previewCallback2.
     */
    private native int MSCPreviewCallback(long j, byte[] bArr, int i, int i2, int i3, int i4);

    private native int MSCPreviewCallback2(long j, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9);

    private native int MSCPreviewFNCallback(long j, byte[] bArr, int i, int i2, int i3, int i4);

    private native int MSCPushImageBuffer(long j, byte[] bArr, int i);

    private static native void MSCRGB565toY800(byte[] bArr, Bitmap bitmap);

    private native int MSCRegisterCallback(long j, int i, MSCCallback mSCCallback);

    private native int MSCSetBufferParameter(long j, int i, RTBuffer rTBuffer);

    private native int MSCSetByteBufferParameter(long j, int i, ByteBuffer byteBuffer);

    private native int MSCSetDoubleParameter(long j, int i, double d);

    private native int MSCSetImageParameter(long j, int i, RTImage rTImage);

    private native int MSCSetInt32Parameter(long j, int i, int i2);

    private native int MSCSetInt64Parameter(long j, int i, long j2);

    /**
     * The long and Object overloads are chosen by the argument type of the public
     * SetPointerParameter methods.
     */
    private native int MSCSetPointerParameter(long j, int i, long j2);

    private native int MSCSetPointerParameter(long j, int i, Object obj);

    private native int MSCSetStringParameter(long j, int i, String str);

    private native int MSCTriggerEvent(long j, int i);

    private static native MSCInfo MSCVersion();

    private static native void MSCY800toARGB8888(byte[] bArr, Bitmap bitmap);

    private static native void MSCconvertImage(byte[] bArr, int i, Bitmap bitmap);

    private native int PushDoubleValue(long j, String str, double d);

    public static void convertImage(byte[] bArr, int i, Bitmap bitmap) {
        MSCEngine.MSCconvertImage(bArr, i, bitmap);
    }

    public static void RGB565toY800(byte[] bArr, Bitmap bitmap){
        MSCEngine.MSCRGB565toY800(bArr, bitmap);
    }

    private native int SendCameraError(long j);

    private native int SendPreviewStatus(long j, int i);

    public static void Y800toARGB8888(byte[] bArr, Bitmap bitmap){
        MSCEngine.MSCY800toARGB8888(bArr, bitmap);
    }

    private int internalRegisterCallback(int mscEventType, MSCCallback callback) {
        return MSCInternalRegisterCallback(mscHandle, mscEventType, callback);
    }

    // Runs the task on the UI thread, on a new thread or inline; optionally waits for its result.
    final int runTask(boolean useUiThread, boolean asReadWrite, boolean legacyFallback, ResultTask mscTask) {
        // This branch casts the surface view's context to Activity, so callers pass true only when
        // surfaceView is set. Without legacyFallback, the task's result is dropped and 0 is
        // returned at once; the inline branch below always returns the task's own result.
        if (useUiThread) {
            BlockingTask blockingTask = new BlockingTask(this, mscTask);
            ((Activity) surfaceView.getContext()).runOnUiThread(blockingTask);
            if (legacyFallback) {
                return blockingTask.awaitResult();
            }
            return 0;
        } else if (asReadWrite) {
            BlockingTask blockingTask2 = new BlockingTask(this, mscTask);
            new Thread(blockingTask2).start();
            if (legacyFallback) {
                return blockingTask2.awaitResult();
            }
            return 0;
        } else {
            return mscTask.run();
        }
    }

    /**
     * Creates the instance under the class lock on the first call; every later call returns that
     * same object.
     */
    public static MSCEngine getInstance() {
        if (singleInstance == null) {
            synchronized (MSCEngine.class) {
                if (singleInstance == null) {
                    singleInstance = new MSCEngine();
                }
            }
        }
        return singleInstance;
    }

    public static MSCInfo getMSCAplliVersion(int anApiVersion, int minApiVersion, int jsonServiceVersion) {
        return MSCAppliVersion(anApiVersion, minApiVersion, jsonServiceVersion);
    }

    public static MSCInfo getMSCVersion() {
        return MSCVersion();
    }

    private void setMSCHandle(long hEngine) {
        mscHandle = hEngine;
    }

    /**
     * Returns -1000 without a native call while state is NONE; the state field itself is left
     * unchanged here.
     */
    public int Close() {
        if (this.state != State.NONE) {
            return MSCClose(this.mscHandle);
        }
        return -1000;
    }

    public RTBuffer GetBufferParameter(int mscParamID) {
        return MSCGetBufferParameter(this.mscHandle, mscParamID);
    }

    public ByteBuffer GetByteBufferParameter(int mscParamID) {
        return MSCGetByteBufferParameter(this.mscHandle, mscParamID);
    }

    public double GetDoubleParameter(int mscParamID) {
        return MSCGetDoubleParameter(this.mscHandle, mscParamID);
    }

    protected native long GetFNDirectCallback();

    public RTImage GetImageParameter(int mscParamID) {
        return MSCGetImageParameter(this.mscHandle, mscParamID);
    }

    public int GetInt32Parameter(int mscParamID) {
        return MSCGetInt32Parameter(this.mscHandle, mscParamID);
    }

    public long GetInt64Parameter(int mscParamID) {
        return MSCGetInt64Parameter(this.mscHandle, mscParamID);
    }

    public String GetStringParameter(int i) {
        return MSCGetStringParameter(this.mscHandle, i);
    }

    /**
     * Device settings and the reset preview target and state are stored before native init, so
     * they hold even when init fails. The state and controller change only when status is 0.
     */
    public int Init(int deviceType,  int deviceOption, int deviceId, String devicePath, MSCLogCallback logCallback, int bufferSize, RTBuffer[] bns) {
        this.deviceType = deviceType;
        this.deviceOption = deviceOption;
        this.deviceId = deviceId;
        String ddir = devicePath + "/";
        this.previewTarget = ViewType.UNKNOWN;
        this.previewState = EngineState.STOPPED;
        this.logCallback = logCallback;
        int status = MSCInit(deviceType, deviceOption, deviceId, logCallback, bufferSize, bns.length, bns);

        if (status == 0) {
            this.state = State.IS_INIT;
            // Example: deviceType 4 on API 28 or later gets CameraUtils2 with a pixel target and a
            // preset focus status; deviceType 4 on an older OS falls to the plain
            // CameraController.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && deviceType == 4) {
                this.cameraController = new CameraUtils2(this);
                this.cameraController.setPreviewPixelTarget(8294400);
                this.cameraController.lastStatus = FocusMode.MSC_CAMERA_FOCUS_MODE_FP_MIDDLE.getValue();
                Log.i("MSC", "using camera 2");
            } else {

                this.cameraController = new CameraController(this);
                Log.i("MSC", "using camera 1");
            }
            // compareTo returning 0 means an exact match with one of the listed device names.
            if (Build.DEVICE.compareTo("morpho") == 0 || Build.DEVICE.compareTo("MorphoTablet2") == 0 || Build.DEVICE.compareTo("MorphoTablet 2") == 0) {
                this.isMorphoDevice = 1;
            }
            // For this device type and id, frames are handled without camera preview.
            if (this.cameraController != null && deviceType == 32 && deviceId == 135170) {
                this.cameraController.previewEnabled = false;
            }
        }
        return status;
    }

    public int RegisterCallback(int mscEventType, MSCCallback mSCCallback) {
        return MSCRegisterCallback(mscHandle,  mscEventType,  mSCCallback);

    }
    public int SetBufferParameter(int mscParamID, RTBuffer rTBuffer) {
        return MSCSetBufferParameter(this.mscHandle, mscParamID, rTBuffer);
    }

    public int SetByteBufferParameter(int mscParamID, ByteBuffer byteBuffer) {
        return MSCSetByteBufferParameter(this.mscHandle, mscParamID, byteBuffer);
    }

    public int SetDoubleParameter(int mscParamID, double paramDouble) {
        return MSCSetDoubleParameter(this.mscHandle, mscParamID, paramDouble);
    }

    public int SetImageParameter(int mscParamID, RTImage rTImage) {
        return MSCSetImageParameter(this.mscHandle, mscParamID, rTImage);
    }

    public int SetInt32Parameter(int mscParamID, int value) {
        return MSCSetInt32Parameter(this.mscHandle, mscParamID, value);
    }

    public int SetInt64Parameter(int mscParamID, long value) {
        return MSCSetInt64Parameter(this.mscHandle, mscParamID, value);
    }

    public int SetPointerParameter(int i, long paramLong) {
        return MSCSetPointerParameter(this.mscHandle, i, paramLong);
    }

    /**
     * For parameter 197903 the object is also kept as the engine's Context. A non-Context object
     * returns -2 before the native call; a null object passes the cast, so context becomes null
     * and is forwarded.
     */
    public int SetPointerParameter(int mscParamId, Object obj) {
        if (mscParamId == 197903) {
            try {
                setContext((Context) obj);
            } catch (ClassCastException e) {
                return -2;
            }
        }
        return MSCSetPointerParameter(this.mscHandle, mscParamId, obj);
    }

    public int SetStringParameter(int i, String str) {
        return MSCSetStringParameter(this.mscHandle, i, str);
    }
    public void setContext(Context context) {
        this.context = context;
    }

    public int TriggerEvent(int mscEvent) {
        if (this.state != State.NONE) {
            return MSCTriggerEvent(this.mscHandle, mscEvent);
        }
        return -1000;
    }

    /**
     * Every Trigger_ hook first returns a nonzero mscError unchanged and only acts on 0. This one
     * starts the surface task and waits for its result.
     */
    int Trigger_Allstarted(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        return runTask(this.surfaceView != null, false, true, new SurfaceStartTask(this));
    }

    int Trigger_Camera(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        // A camera parameter change is refused with -1000 while a preview start is still pending.
        if (this.previewState == EngineState.START_ASKED) {
            return -1000;
        }
        return runTask(this.surfaceView != null, false, true, new CameraParamTask(this));
    }

    int Trigger_Start(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        // Device ids 135170 and 135175 run without camera preview; all others turn it on and mark
        // it for restart. cameraController must exist, so a successful Init has to come first.
        if (this.deviceId == 135170 || this.deviceId == 135175) {
            this.cameraController.previewEnabled = false;
        } else {
            this.cameraController.previewEnabled = true;
            this.cameraController.previewRestart = true;
        }
        return startAsync(false);
    }

    int Trigger_StartFirst(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        // Only valid once preview has STARTED, otherwise -1000.
        if (this.previewState != EngineState.STARTED) {
            return -1000;
        }
        if (this.deviceType == 4 && this.cameraController != null) {
            this.cameraController.ignoreHighRes = true;
        }
        updatePendingParams();
        return 0;
    }

    /**
     * Same focus-region path as Trigger_Start, but with the event flag set.
     */
    int Trigger_StartTracking(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        return startAsync(true);
    }

    int Trigger_Start_Preview(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        // A second start while already STARTED is refused with -1000.
        if (this.previewState == EngineState.STARTED) {
            return -1000;
        }
        // First start: try to attach a surface view, keeping TEXTURE as the target if none is
        // available, then register the engine callbacks once.
        if (this.previewTarget == ViewType.UNKNOWN) {
            this.previewTarget = ViewType.TEXTURE;
            if (MorphoSurfaceView.getCount() != 0) {
                this.surfaceView = MorphoSurfaceView.attachEngine(this, GetInt32Parameter(197377));
                if (this.surfaceView != null) {
                    this.previewTarget = ViewType.SURFACE;
                }
            }
            if (this.deviceType == 32) {
                RegisterCallback(this.engineEvent, new EngineCallback(this));
            }
            // The preview is hidden on the UI thread before callbacks start arriving, and this
            // call waits for that to finish.
            if (this.surfaceView != null) {
                runTask(true, false, true, new HidePreviewTask(this));
            }
            RegisterCallback(this.surfaceStartEvent, new SurfaceStartCallback(this));
            RegisterCallback(this.torchStatusEvent, new TorchStatusCallback(this));
            RegisterCallback(this.surfaceStartedEvent, new SurfaceStartedCallback(this));
            RegisterCallback(this.surfaceStartedPreviewEvent, new SurfaceStartedPreviewCallback(this));
            RegisterCallback(this.pictureFormatEvent, new PictureFormatCallback(this));
            RegisterCallback(this.surfaceDrawEvent, new SurfaceDrawCallback(this));
            Log.e("register","register");
            RegisterCallback(this.surfaceUpdateEvent, new SurfaceUpdateCallback(this));
            RegisterCallback(this.cameraInfoEvent, new CameraInfoCallback(this));
            RegisterCallback(this.exposureLockEvent, new ExposureLockCallback(this));
        } else if (this.previewTarget == ViewType.SURFACE && this.surfaceView == null) {
            this.surfaceView = MorphoSurfaceView.attachEngine(this, GetInt32Parameter(197377));
        }

        // A SURFACE target with no attachable view fails with -1000; a TEXTURE target needs a
        // Context set through SetPointerParameter, else -1002.
        if (this.previewTarget == ViewType.SURFACE) {
            this.surfaceView = this.surfaceView == null ? MorphoSurfaceView.attachEngine(this, GetInt32Parameter(197377)) : this.surfaceView;
            if (this.surfaceView == null) {
                return -1000;
            }
        } else if (this.previewTarget == ViewType.TEXTURE && this.context == null) {
            return -1002;
        }
        // Camera 2 draws on the surface view's overlay, so without one it returns -1000 as well.
        if (this.cameraController.getDefaultCamera() == 2 && this.surfaceView == null) {
            return -1000;
        }
        // pendingParams is recomputed before the start task reads it.
        updatePendingParams();
        // Default camera 2 runs on the UI thread and returns 0 without waiting. Camera 1 runs on a
        // new thread and waits for the result. Any other value runs on a new thread and returns 0.
        return runTask(this.cameraController.getDefaultCamera() == 2, true, this.cameraController.getDefaultCamera() == 1, new StartPreviewTask(this));
    }

    /**
     * Marks preview as started without touching the camera, which lets Trigger_StartFirst and
     * Trigger_Stop_Preview proceed.
     */
    int Trigger_Start_PreviewDummy(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        this.previewState = EngineState.STARTED;
        return 0;
    }

    int Trigger_Stop(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        return runTask(this.surfaceView != null, false, true, new StopEngineTask(this));
    }

    /**
     * Requires IS_START, else -1000. For deviceType 128, parameter 198158 is cleared and
     * pendingParams recomputed, so that parameter no longer counts; the result is 0 in both
     * branches.
     */
    int Trigger_StopFirst(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        if (this.state != State.IS_START) {
            return -1000;
        }
        if (this.deviceType == 128) {
            SetInt32Parameter(198158, 0);
            updatePendingParams();
            return 0;
        }
        return 0;
    }

    int Trigger_Stop_Preview(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        // Runs the stop task inline and returns its result; -1000 if preview was not STARTED.
        if (this.previewState != EngineState.STARTED) {
            return -1000;
        }
        return runTask(false, false, true, new StopEngineTask2(this));
    }

    /**
     * Counterpart of Trigger_Start_PreviewDummy: only the preview state changes.
     */
    int Trigger_Stop_PreviewDummy(int mscError) {
        if (mscError != 0) {
            return mscError;
        }
        this.previewState = EngineState.STOPPED;
        return 0;
    }

    /**
     * Returns 1 for the five device ids 139777 through 139781 and 0 otherwise.
     */
    int isHighFpsDevice() {
        return (this.deviceId == 139777 || this.deviceId == 139778 || this.deviceId == 139779 || this.deviceId == 139780 || this.deviceId == 139781) ? 1 : 0;
    }

    /**
     * Planar entry point: Y, U and V buffers with their strides, sizes and pixel stride go to
     * native code in one call.
     */
    int previewCallback2(ByteBuffer byteBuffer, ByteBuffer ubyteBuffer, ByteBuffer vbyteBuffer, int rowStrideY, int bufSizeY, int rowStrideUV, int bufSizeUV, int pixelStride, int orientation, int width, int height, boolean flagEvent) {
        return MSCPreviewCallback2(mscHandle, byteBuffer, ubyteBuffer, vbyteBuffer, rowStrideY, bufSizeY, rowStrideUV, bufSizeUV, pixelStride, orientation, width, height, flagEvent ? 1 : 0);
    }

    /**
     * Runs the focus-region task, on the UI thread when a surface view exists, and waits for its
     * result.
     */
    int startAsync(boolean flagEvent) {
        return runTask(this.surfaceView != null, false, true, new FocusRegionTask(this, flagEvent));
    }

    int pushImageBuffer(byte[] bArr, int size) {
        return MSCPushImageBuffer(mscHandle, bArr, size);

    }

    /**
     * Sends one frame to native code through the entry point chosen by useFnCallback, returning
     * the native status.
     */
    int previewCallback(byte[] frame, int orientation, int width, int height, boolean flagEvent) {
        return this.useFnCallback ? MSCPreviewFNCallback(mscHandle, frame, orientation, width, height, flagEvent ? 1 : 0) : MSCPreviewCallback(mscHandle, frame, orientation, width, height, flagEvent ? 1 : 0);

    }

    void sendPreviewStatus(int status) {
        SendPreviewStatus(mscHandle, status);
    }

    /**
     * Disabled channels are switched off first, then the mode (third enum constant) and power are
     * set, and only then are enabled channels switched on. The read-back of channels 0 and 3 is
     * only logged on mismatch. Power is cast to byte, so values above 127 wrap negative. Any
     * reflection failure is caught and logged.
     */
    void setLedVisibility(Boolean vis, Boolean uv, int power) {
        if (this.ledController != null) {
            int p = vis ? 1 : 0;
            int q = uv ? 1 : 0;
            try {
                if (!vis) setVisibility.invoke(this.ledController, (byte)0, (byte)0);
                if (!uv) setVisibility.invoke(this.ledController, (byte)3, (byte)0);
                setMode.invoke(this.ledController, ledModeClass.getEnumConstants()[2]);
                setPower.invoke(this.ledController, (byte)power);
                if (vis) setVisibility.invoke(this.ledController, (byte)0, (byte)1);
                if (uv) setVisibility.invoke(this.ledController, (byte)3, (byte)1);

                int getVis = (Integer) getVisibility.invoke(this.ledController, (byte)0);
                int getUV = (Integer) getVisibility.invoke(this.ledController, (byte)3);
                if (getVis != p || getUV != q) Log.e("LEDMOV", "get VIS=" + Integer.toString(getVis) + " UV=" + Integer.toString(getUV) + " LED ERROR");

                sleepFor("MoveLEDCtrl", -1);
            } catch (Exception e) {
                Log.e("LEDMOV", "failed to enable VIS," + vis + " UV," + uv + ", at power " + power);
            }
        }
    }
    /**
     * For "manual", a manual type of 0 and the given value are added before the parameters are
     * applied; the enabled flag is not read.
     */
    void setWhiteBalance(Boolean enabled, String value1 , int value) {
        Camera.Parameters parameters = this.cameraController.getParameters(this.cameraController.camera);
        parameters.setWhiteBalance(value1);
        if (value1.compareTo("manual") == 0) {
            parameters.set("manual-wb-type", 0);
            parameters.set("manual-wb-value", value);
        }
        this.cameraController.applyParameters(this.cameraController.camera, parameters);
        sleepFor("MoveCameraCtrl", -1);
    }


    /**
     * -1 means no wait, and every caller here passes -1. Interruption or an invalid duration is
     * caught and printed, not thrown.
     */
    void sleepFor(String msg, int ms) {
        if (ms != -1) {
            try{
                Thread.sleep(ms);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * A VIS power of -1 leaves the LEDs untouched; otherwise VIS goes on and UV off at that power.
     * Auto white balance, 10 skipped frames, exposure compensation and reset exposure-lock
     * tracking follow, restarting the move sequence at step 0.
     */
    void applyMoveSettings() {
        int lightLevel = GetInt32Parameter(ModuleParam.MSC_MOVE_POWER_VIS.getValue());
        if (lightLevel != -1) setLedVisibility(Boolean.valueOf(true), Boolean.valueOf(false), lightLevel);
        setWhiteBalance(Boolean.valueOf(false), "auto", -1);
        this.cameraController.skipFrame = 10;
        int EVMode = GetInt32Parameter(ModuleParam.MSC_MOVE_EXPOSURE_COMP.getValue());
        this.cameraController.adjustExposureCompensation(EVMode);
        this.cameraController.setExposureLockVerified(false);
        this.cameraController.value202 = -1;
        this.cameraController.value204 = -1;
        this.moveStep = 0;
    }

    // Sets pendingParams to 1 when any of the parameters read here is positive.
    void updatePendingParams() {
        // For a TEXTURE target both counters keep their old values. Otherwise appliedParams is
        // reset, and only positive values add up: 198147 = 2 with the rest 0 sums to 2 and is
        // clamped to 1, while -1 values add nothing.
        if (this.previewTarget != ViewType.TEXTURE) {
            int set = GetInt32Parameter(198147);
            this.pendingParams = 0;
            this.appliedParams = 0;
            if (set > 0) {
                this.pendingParams = 0 + set;
            }
            int set2 = GetInt32Parameter(198148);
            if (set2 > 0) {
                this.pendingParams += set2;
            }
            int set3 = GetInt32Parameter(198159);
            if (set3 > 0) {
                this.pendingParams += set3;
            }
            int set4 = GetInt32Parameter(198149);
            if (set4 > 0) {
                this.pendingParams += set4;
            }
            int set5 = GetInt32Parameter(198150);
            if (set5 > 0) {
                this.pendingParams += set5;
            }
            int set6 = GetInt32Parameter(198158);
            if (set6 > 0) {
                this.pendingParams += set6;
            }
            int set7 = GetInt32Parameter(198151);
            if (set7 > 0) {
                this.pendingParams += set7;
            }
            if (this.pendingParams >= 1) {
                this.pendingParams = 1;
            }
        }
    }

    /**
     * The command in parameter 197377 is cleared as soon as it is read, so it acts only once.
     * Value 1 switches only when not already on the front camera, 2 only when not on the back, and
     * 13 always; any other value is just cleared.
     */
    void handleFocusCommand() {
        int doFocus = GetInt32Parameter(197377);
        if (doFocus > 0) {
            SetInt32Parameter(197377, 0);
            if ((doFocus == 1 && !this.cameraController.isFrontCamera())
                    || (doFocus == 2 && !this.cameraController.isBackCamera())
                    || doFocus == 13) {
                this.cameraController.selectCamera(doFocus);
            }
        }
    }

    /**
     * The still taken by takeStillPicture goes to the engine from StillPictureCallback through
     * ProcessImageTask; here only the wait for it is logged.
     */
    void processStillPicture() {
        if (this.logCallback != null) {
            this.logCallback.LogCallback(1, "Still picture requested, processing when delivered");
        }
    }

    /**
     * Logs at level 3 with the current value of parameter 213025.
     */
    void onUnsupportedImageType() {
        if (this.logCallback != null) {
            this.logCallback.LogCallback(3, "Unsupported image type " + GetInt32Parameter(213025));
        }
    }

    void notifyCameraError() {
        SendCameraError(mscHandle);
    }

    /**
     * True for deviceType 128, or for deviceType 32 only with device id 135175.
     */
    public boolean enableMoveControl() {
        return this.deviceType == 128 || (this.deviceType == 32 && this.deviceId == 135175);
    }

    /**
     * Builds the JSON by string concatenation, all values quoted, e.g.
     * {"Type":"REAR","PreviewWidth":"1920","PreviewHeight":"1080"}; without a controller each
     * value is an empty string.
     */
    String buildJsonInfo() {
        String type = "";
        String previewHeight = "";
        String json = "";
        String previewWidth = "";
        if (this.cameraController != null) {
            type = this.cameraController.isFrontCamera() ? "FRONT" : "REAR";
            previewWidth = String.valueOf(this.cameraController.getPreviewWidth());
            previewHeight = String.valueOf(this.cameraController.getPreviewHeight());
        }
        json = json + "{";
        json = (json + "\"Type\":\"" + type + "\"") + ",";
        json = (json + "\"PreviewWidth\":\"" + previewWidth + "\"") + ",";
        json = json + "\"PreviewHeight\":\"" + previewHeight + "\"";
        return json + "}";
    }

    protected long getMSCHandle() {
        return mscHandle;
    }

    public State getState() {
        return this.state;
    }

    /**
     * Waits for the reset task but drops its result.
     */
    void internalClose() {
        runTask(this.surfaceView != null, false, true, new ResetEngineTask(this));
    }

    /**
     * Does nothing before a controller exists.
     */
    void setCamParam(String paramName, int paramValue) {
        if (this.cameraController != null) {
            this.cameraController.setNamedParameter(paramName, paramValue);
        }
    }

    /**
     * Writes through cameraController, so it must follow a successful Init.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.previewTarget = ViewType.TEXTURE;
        this.cameraController.previewTexture = surfaceTexture;
    }

    /**

     */
    public enum State {
        NONE,
        IS_INIT,
        IS_START,
        IS_STOP
    }

}
