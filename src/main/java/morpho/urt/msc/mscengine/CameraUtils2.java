/*
 * Runs one Camera2 camera for the engine and passes its YUV frames on. startCamera starts a
 * background handler thread. It then calls findCameraId, which picks the first camera with the
 * requested facing, chooses the preview size, builds the ImageReader and stores the sensor scale.
 * openCameraDevice then takes the single semaphore permit and opens that camera.
 * createPreviewSession sends frames both to the TextureView surface and to the reader.
 * processImage passes each frame to engine.previewCallback2. Focus, torch and exposure calls all
 * change the shared requestBuilder and send it through captureSession, with results going to
 * captureCallback on backgroundHandler.
 */
package morpho.urt.msc.mscengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class CameraUtils2 extends CameraController {
    public CameraUtils2(MSCEngine mscEngine) {
        super(mscEngine);
    }

    /**
     * Requested camera: 0 any, 1 front-facing, 2 back-facing.
     */
    private int lensFacing = 0;
    /**
     * ID of current camera.
     */
    private String cameraId = null;
    /**
     * Sensor pixel array aspect ratio.
     */
    private float aspectRatio = 1.0f;
    /**
     * Built in findCameraId at the chosen preview size as YUV_420_888 with room for two images;
     * closeCamera closes it and sets it to null.
     */
    private ImageReader imageReader;
    /**
     * Null until findCameraId succeeds; while it is null, onSizeChanged does nothing.
     */
    private Size previewSize;
    /**
     * Current {@link CameraDevice}
     */
    CameraDevice cameraDevice;
    /**
     * CaptureRequest.Builder for the camera preview
     */
    CaptureRequest.Builder requestBuilder;
    /**
     * The last request that setExposureLock built and made repeating.
     */
    CaptureRequest lastRequest;

    /**
     * A {@link Handler} for running tasks in the background.
     */
    Handler backgroundHandler;
    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private HandlerThread backgroundThread;
    /**
     * Capture info reported to the engine.
     */
    int sensitivity = 0;
    /**
     * updateCameraInfo divides this by 1000000 with long division, so 33333333 is reported as 33
     * and any fraction is dropped.
     */
    long exposureTime = 0;
    float aperture = 0;
    /**
     * When this is 1, updateCameraInfo only reports the info as unavailable and sends no values.
     */
    int infoState = 0;

    /**
     * Available auto-exposure target FPS ranges.
     */
    Range[] fpsRanges;
    /**
     * Index of the first entry in fpsRanges whose upper bound is 15, or -1 if there is none; set
     * in findCameraId.
     */
    int fpsRangeIndex;

    // rotation
    /**
     * Current rotation of the UI.
     */
    private int displayRotation2 = Surface.ROTATION_0;
    /**
     * Sensor active-array width divided by preview width, set in findCameraId.
     * createMeteringRectangle uses it to map preview coordinates to sensor coordinates; for
     * example, 4000 over 1280 gives 3.125.
     */
    float scaleX;
    float scaleY;

    /**
     * Max number of AF sensing zones.
     */
    private int maxAfRegions = 0;

    /**
     * Guards opening and closing of the camera.
     */
    Semaphore cameraLock2 = new Semaphore(1);

    /**
     * Preview pixel count targeted when camera 1 is requested.
     */
    int backPixelTarget = 921600;

    /**
     * Preview pixel count targeted for any other camera request.
     */
    int frontPixelTarget = 2073600;

    /**
     * onOrientationHint clears it; onPreviewHook sets it, and isSupported sets it on the third
     * call after it was cleared.
     */
    boolean focusLocked = false;
    /**
     * onPreviewHook resets this and lastFocusId to -1.
     */
    int lastFocusState = -1;
    int lastFocusId = -1;

    private int focusFrameCount = 0;

    /**
     * Device's default camera.
     */
    @Override
    int getDefaultCamera() {

        // 2 is the value that lensFacing and isBackCamera use for the back-facing camera.
        return 2;
    }

    /**
     * True if open and released.
     */
    @Override
    boolean isOpen() {
        // Only checks that a device reference is held; closeCamera sets it to null.
        return cameraDevice != null;
    }

    /**
     * Turns the torch on or off; always returns false.
     */
    @Override
    boolean setTorch(boolean enabled) {
        try {
            if (enabled)
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            else
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            // The trigger is reset to idle, so that a START left on the builder by a focus call is
            // not sent again with every repeating frame.
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

            // Replaces the repeating request; captureCallback keeps getting its results.
            captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
            // torchOn changes only after the repeating request is accepted; if an exception is
            // thrown, it keeps its old value.
            torchOn = enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Focuses on the detected areas: all of them for 0, otherwise only those matching the given focus mode.
     */
    @Override
    void onOrientationHint(int orientation) {
        List<EyeRect> afZones = engine.surfaceView.eyeItems;
        focusLocked = false;

        // A non-zero mode uses a single region. Mode 0 uses up to maxAfRegions, so afSize is 0,
        // and nothing is sent, when there are no areas or the camera reports no AF regions.
        int afSize = 1;
        if (orientation == 0)
            afSize = Math.min(afZones.size(), maxAfRegions);


        if (afSize > 0) {
            MeteringRectangle[] afRects = new MeteringRectangle[afSize];


            if (afZones != null && afZones.size() > 0) {
                int index = 0;
                // The loop stops once afSize slots are filled. The weight is read after index has
                // been incremented, so the first area kept gets 1000, the second 999, and so on.
                for (int i = 0; i < afZones.size() && index < afSize; i++) {
                    EyeRect rect = afZones.get(i);

                    if (orientation == 0 || focusPointAllowed(orientation, rect.type) == 1)
                        afRects[index++] = createMeteringRectangle(rect, 1000 - (index - 1));
                }
                // If no area matched the mode, the first area is used at full weight, so a region
                // is applied whenever any area exists.
                if (afRects[0] == null)
                    afRects[0] = createMeteringRectangle(afZones.get(0), 1000);

                if (afRects[0] != null) {
                    try {
                        // A single capture cancels any scan in progress, so that the START below
                        // begins a new scan.
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                        captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);

                        // The same rectangles set both the focus region and the exposure metering
                        // region.
                        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afRects);
                        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, afRects);
                        requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                        // START goes out in one capture and not in the repeating request, so it
                        // fires once. The builder keeps START afterwards; setTorch and
                        // setExposureLock set it back to IDLE before they build their repeating
                        // requests.
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                        requestBuilder.setTag("FOCUS_TAG");

                        captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns 1 if the area type belongs to the finger selected by the focus mode, else 0.
     */
    int focusPointAllowed(int orientation, int type) {
        // Each finger mode accepts exactly two type codes; any other mode, including 0, returns 0.
        if (orientation == FocusMode.MSC_CAMERA_FOCUS_MODE_FP_INDEX.getValue()
                && (type == 20482 || type == 20487)) {
            return 1;
        } else if (orientation == FocusMode.MSC_CAMERA_FOCUS_MODE_FP_LITTLE.getValue()
                && (type == 20485 || type == 20490)) {
            return 1;
        } else if (orientation == FocusMode.MSC_CAMERA_FOCUS_MODE_FP_MIDDLE.getValue()
                && (type == 20483 || type == 20488)) {
            return 1;
        } else if (orientation == FocusMode.MSC_CAMERA_FOCUS_MODE_FP_RING.getValue()
                && (type == 20484 || type == 20489)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Builds a half-size metering rectangle centred on the area, in sensor coordinates.
     */
    MeteringRectangle createMeteringRectangle(EyeRect rect, int index) {


        float left = rect.x;
        float top = rect.y;

        float sizeX = rect.width;
        float sizeY = rect.height;
        // Worked example with scaleX 3.125, x 100 and width 200: sizeXInt is 625, halfSizeX is 312
        // and leftInt is 312 - 156 = 156. The rectangle is 312 wide and centred on the scaled x.
        int sizeXInt = (int) (sizeX * scaleX);
        int sizeYInt = (int) (sizeY * scaleY);
        int halfSizeX = sizeXInt / 2;
        int halfSizeY = sizeYInt / 2;
        int leftInt = (int) (left * scaleX) - halfSizeX / 2;
        int topInt = (int) (top * scaleY) - halfSizeY / 2;

        // At the left or top edge, the origin is clamped to 0 and the size grows by the overshoot:
        // leftInt -50 with halfSizeX 100 becomes left 0 with width 150.
        if (leftInt < 0) {
            halfSizeX -= leftInt; leftInt = 0;
        } if (topInt < 0) {
            halfSizeY -= topInt; topInt = 0;
        }
        // The index argument becomes the rectangle's metering weight.
        return new MeteringRectangle(new Point(leftInt, topInt), new Size(halfSizeX, halfSizeY), index);
    }

    @Override
    void triggerAutoFocus() {
        // Cancel any running focus, then prepare a continuous focus trigger.
        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);

        try {
            captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // No regions are set here, so any regions left on the builder by onOrientationHint stay in
        // force during the continuous-focus scan.
        requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        requestBuilder.setTag("FOCUS_TAG");
        try {
            captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the area where the auto focus will be trigger.
     */
    @Override
    void setFocusArea(Rect area) {
        // not applicable for shape id.
    }
    @Override
    void setMeteringArea(Rect area) {
        // not supported
    }

    /**
     * No focus mode is reported as supported.
     */
    @Override
    boolean supportsFocusMode(String mode) {
        return false;
    }

    @Override
    void setFocusStrategy() {
        // nothing
    }

    /**
     * Set the desired exposure lock value.
     */
    @Override
    boolean setExposureLock(boolean toggle) {
        Log.i("MSC", "setLockExposure " + String.valueOf(toggle));
        exposureLocked = toggle;
        requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, toggle);
        // The trigger is set to idle so that a START left on the builder is not repeated with
        // every frame while the lock request repeats.
        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        CaptureRequest request = lastRequest = requestBuilder.build();
        try {
            captureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sets the preview pixel count target of the current camera.
     */
    @Override
    void setPreviewPixelTarget(int pixelTarget) {
        // The front camera (lensFacing 1) stores its target in backPixelTarget, which is the field
        // findCameraId reads for lensFacing 1. The new value only applies the next time
        // findCameraId runs.
        if (isFrontCamera()) {
            backPixelTarget = pixelTarget;
        } else {
            frontPixelTarget = pixelTarget;
        }
    }

    /**
     * Sensor aspect ratio.
     */
    @Override
    float getZoom() {
        return aspectRatio;
    }

    /**
     * Marks focus as locked on every third call while it is unlocked; true while unlocked.
     */
    @Override
    boolean isSupported() {
        // Starting from unlocked, calls 1 and 2 return true and call 3 locks and returns false.
        // Later calls return false without counting until onOrientationHint clears the lock.
        if (!focusLocked && (++focusFrameCount) == 3) {
            focusFrameCount = 0;
            focusLocked = true;
        }

        return ! focusLocked;
    }

    /**
     * Is back-facing camera.
     */
    @Override
    boolean isBackCamera() {
        return lensFacing == 2;
    }

    /**
     * Is front-facing camera.
     */
    @Override
    boolean isFrontCamera() {
        return lensFacing == 1;
    }

    /**
     * Manage to select new camera.
     */
    @Override
    boolean selectCamera(int newCameraType) {
        // The camera is reopened only while preview is STARTED; otherwise the new facing applies
        // on the next startCamera.
        this.lensFacing = newCameraType;

        if (engine.previewState ==EngineState.STARTED) {
            releaseCamera();
            startCamera();
        }
        return true;
    }


    @Override
    void applyDisplayOrientation() {
    }

    /**
     * Compute display correctly.
     */
    @Override
    void updateOrientation() {
        // computeDisplayRotation also refreshes maxAfRegions and displayRotation2 along the way.
        int result = computeDisplayRotation();
        displayRotation = result;

        if (lensFacing != 1) {
            // For any camera that is not front-facing, the angle is negated modulo 360: 90 becomes
            // 270, and 0 stays 0.
            result = (360 - result) % 360;
            isFrontFacing = false;
        } else {
            isFrontFacing = true;
        }


        displayOrientation = result;
    }

    /**
     * Compute the display rotation
     */
    @Override
    int computeDisplayRotation() {
        CameraManager cameraManager = (CameraManager) ((Activity) engine.context).getSystemService(Context.CAMERA_SERVICE);
        int result = 0;

        try {
            // Reads cameraId, so findCameraId must have set it; findCameraId does this just before
            // it calls updateOrientation.
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            int sensorOrientationGL = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            // onOrientationHint relies on this refresh of maxAfRegions to size its region array.
            maxAfRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);

            WindowManager manager = ((Activity) engine.context).getWindowManager();
            int rotation = manager.getDefaultDisplay().getRotation();
            displayRotation2 = rotation;
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0: degrees = 0; break;
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
            }
            if (lensFacing == 1) {
                // Front example: sensor 270 at ROTATION_90 gives (270 + 90) % 360 = 0, and
                // mirroring keeps it at 0; at ROTATION_0 it gives 270, mirrored to 90. Back
                // example: sensor 90 at 270 degrees gives (90 - 270 + 360) % 360 = 180.
                result = (sensorOrientationGL + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {
                result = (sensorOrientationGL - degrees + 360) % 360;
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // On CameraAccessException the method returns 0.
        return result;
    }

    @Override
    int startPreview() {
        // Restarts only when preview is not STOPPED; from STOPPED this does nothing and returns 0.
        if (engine.previewState != EngineState.STOPPED) {
            releaseCamera();
            startCamera();
        }
        return 0;
    }

    @Override
    int startCamera() {
        // The thread must run before findCameraId, because the image reader's listener is bound to
        // backgroundHandler.
        startBackgroundThread();

        boolean available = engine.surfaceView.overlayView.isAvailable();

        // If the TextureView surface is not ready, only the camera is chosen here; the listener is
        // installed, the state becomes START_ASKED, and no camera is opened in this call.
        if (available) {
            selectCameraId(engine.surfaceView.overlayView.getWidth(), engine.surfaceView.overlayView.getHeight());
            openCameraDevice(engine.surfaceView.overlayView.getWidth(), engine.surfaceView.overlayView.getHeight());
        } else {
            selectCameraId(engine.surfaceView.overlayView.getWidth(), engine.surfaceView.overlayView.getHeight());
            engine.surfaceView.overlayView.setSurfaceTextureListener(surfaceListener);
            engine.previewState = EngineState.START_ASKED;
        }
        return 0;
    }

    void selectCameraId(int width, int height) {
        // A null result reaches openCameraDevice as the id; CameraManager.openCamera rejects it
        // with IllegalArgumentException, which ends in reportOpenFailure.
        selectedCameraId = findCameraId(cameraIndex);
    }


    @Override
    void openCamera(int cameraId) {
        // not applicable
    }

    @Override
    void releaseCamera() {
        // Camera objects are closed first, then the thread that their callbacks run on is quit and
        // joined.
        closeCamera();
        stopBackgroundThread();
    }



    @Override
    void onPreviewHook() {
        // Starts locked, so isSupported returns false until onOrientationHint clears the lock.
        lastFocusId = -1;
        lastFocusState = -1;
        focusLocked = true;
        focusFrameCount = 0;
    }

    /**
     * Reports the camera info to the engine.
     */
    @Override
    void updateCameraInfo() {
        if (infoState == 1) {
            engine.SetInt32Parameter(CameraParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 0);
        } else {
            engine.SetDoubleParameter(CameraParam.MSC_CAMERA_INFO_APERTURE.getValue(), aperture);
            engine.SetDoubleParameter(CameraParam.MSC_CAMERA_INFO_SENSIBILITY.getValue(), sensitivity);
            engine.SetDoubleParameter(CameraParam.MSC_CAMERA_INFO_EXPOSURE_TIME.getValue(), exposureTime / 1000000L);
            engine.SetInt32Parameter(CameraParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 1);
        }
    }

    /**
     * {@link TextureView.SurfaceTextureListener} handles several lifecycle events on a
     * {@link TextureView}.
     */
    private final TextureView.SurfaceTextureListener surfaceListener = new PreviewSurfaceListener(this);

    /**
     * {@link CameraDevice.StateCallback} is called when {@link CameraDevice} changes its state.
     */
    private final CameraDevice.StateCallback stateCallback = new DeviceStateCallback(this);

    /**
     * Closes the current {@link CameraDevice}.
     */
    private void closeCamera() {
        try {
            // Takes the same permit that openCameraDevice takes, so closing waits while an open
            // still holds it. The session, device and reader are then closed in that order.
            cameraLock2.acquire();
            Log.i("MSC", "Close camera semaphore aquired");

            if (null != captureSession) {
                captureSession.close();
                captureSession = null;
            }

            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }

            if (null != imageReader) {
                imageReader.close();
                imageReader = null;
            }

        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            cameraLock2.release();
        }
    }

    /**
     * Process Image bytes.
     */
    void processImage(Image image) {
        // Extract image information
        final ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
        final ByteBuffer uBuffer = image.getPlanes()[1].getBuffer();
        final ByteBuffer vBuffer = image.getPlanes()[2].getBuffer();


        int rowStrideY = image.getPlanes()[0].getRowStride();
        int bufSizeY = yBuffer.capacity();

        int rowStrideUV = image.getPlanes()[1].getRowStride();
        int bufSizeUV = uBuffer.capacity();
        // In YUV_420_888 the U and V planes share row stride and pixel stride, so only plane 1's
        // values are passed.
        int pixelStride = image.getPlanes()[1].getPixelStride();

        // Incremented for every image, before any early return.
        previewState++;

        try {
            // -1 means orientation has not been computed yet; the first frame computes it.
            if (-1 == displayOrientation)
                updateOrientation();
        } catch (Exception e) {
            return;
        }

        // Outside IS_START the frame is still passed on, with the last argument false, and the
        // image is closed right away.
        if (engine != null && engine.getState() != MSCEngine.State.IS_START) {
            engine.previewCallback2(yBuffer, uBuffer, vBuffer, rowStrideY, bufSizeY, rowStrideUV, bufSizeUV, pixelStride, displayOrientation, previewWidth, previewHeight, false);
            image.close();
            return;
        }

        if (engine != null && engine.getState() == MSCEngine.State.IS_START) {

            // Faces are drawn only for SURFACE targets with pending params set and device type 2
            // or 4.
            if (engine.previewTarget == ViewType.SURFACE && engine.pendingParams == 1) {
                if (4 == engine.deviceType ||
                        2 == engine.deviceType) {
                    engine.surfaceView.eyeView.drawFaces(android.graphics.Color.WHITE);
                }
            }

            engine.previewCallback2(yBuffer, uBuffer, vBuffer, rowStrideY, bufSizeY, rowStrideUV, bufSizeUV, pixelStride, displayOrientation, previewWidth, previewHeight, true);
        }

        // The reader holds only two images, so each image must be closed or no further frames can
        // be acquired.
        image.close();

    }

    /**
     * Every capture and repeating request in this class reports to this callback on
     * backgroundHandler.
     */
    CameraCaptureSession.CaptureCallback captureCallback = new CaptureResultCallback(this);

    /**
     * Starts the background thread and its handler.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    int pendingState = 0;


    /**
     * Stops the background thread and its handler.
     */
    private void stopBackgroundThread() {

        if (backgroundThread != null) {
            // quitSafely lets queued messages finish, and join waits for the thread to end. The
            // fields are cleared only if join is not interrupted.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Releases the camera lock and reports the preview as stopped with an error.
     */
    void reportOpenFailure() {
        // Returns the permit that openCameraDevice took, so later open and close calls do not
        // block on it.
        cameraLock2.release();
        engine.previewState = EngineState.STOPPED;
        engine.sendPreviewStatus(-17);
    }


    /**
     * Configures the preview transform for the given view size.
     */
    @Override
    void onSizeChanged(int width, int height) {
        if (null == previewSize)
            return;

        int rotation = displayRotation2;
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        // At ROTATION_0 and ROTATION_180 the buffer keeps the preview width and height; at 90 and
        // 270 they are swapped.
        float bufferWidth = (Surface.ROTATION_180 == rotation || Surface.ROTATION_0 == rotation) ?
                previewSize.getWidth() : previewSize.getHeight();
        float bufferHeight = (Surface.ROTATION_180 == rotation || Surface.ROTATION_0 == rotation) ?
                previewSize.getHeight() : previewSize.getWidth();
        RectF bufferRect = new RectF(0, 0, bufferWidth, bufferHeight);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        // Example with a 1080x1920 view, a 1280x720 preview and ROTATION_90: the buffer is
        // 720x1280, the scale is max(1920/720, 1080/1280) = 2.667, and the rotation is 90 * (1 -
        // 2) = -90 degrees. ROTATION_270 gives +90.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max(
                    (float) height / bufferWidth,
                    (float) width / bufferHeight);
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, centerX, centerY);
        }

        engine.surfaceView.overlayView.setTransform(matrix);
    }

    /**
     * Id of the camera picked for opening.
     */
    private String selectedCameraId = null;

    /**
     * Picks the first camera matching the requested facing, chooses its preview size and
     * prepares the image reader.
     *
     * @return the camera id, or null if none could be used
     */
    private String findCameraId(int cameraIndex) {
        CameraManager cameraManager = (CameraManager) ((Activity) engine.context).getSystemService(Context.CAMERA_SERVICE);
        try {
            // Get all available cameraIds
            for (String cameraId : cameraManager.getCameraIdList()) {
                // Get the characteristics
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                // Skip cameras facing the other way.
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT && lensFacing == 2) {
                    continue;
                }
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK && lensFacing == 1) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                // The front camera (1) uses backPixelTarget; every other request uses
                // frontPixelTarget.
                int desiredSize = lensFacing == 1 ? backPixelTarget : frontPixelTarget;
                int pixelSize = 0, lastPixelSize = 0;

                int selected = 0;
                for (int i = 0; i < previewSizes.length; i++) {
                    pixelSize = previewSizes[i].getWidth() * previewSizes[i].getHeight();
                    // An exact pixel-count match is taken at once, even if its sides are not
                    // multiples of 16.
                    if (pixelSize == desiredSize) {
                        selected = i;
                        break;
                    }
                    // Otherwise keep the closest size to the target.
                    if ((pixelSize > lastPixelSize && lastPixelSize < desiredSize) || (pixelSize < lastPixelSize && pixelSize > desiredSize)) {
                        // but check alignment!!
                        if (previewSizes[i].getWidth() % 16 != 0 || previewSizes[i].getHeight() % 16 != 0)
                            continue;

                        selected = i;
                        lastPixelSize = pixelSize;
                    }
                }

                previewWidth = previewSizes[selected].getWidth();
                previewHeight = previewSizes[selected].getHeight();

                imageReader = ImageReader.newInstance(previewWidth, previewHeight, ImageFormat.YUV_420_888, 2);
                // Frames arrive on backgroundHandler, so startBackgroundThread must already have
                // run.
                imageReader.setOnImageAvailableListener(imageCallback, backgroundHandler);

                // Range fps.
                fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

                fpsRangeIndex = -1;
                for (int index=0; index<fpsRanges.length; ++index)
                    if ((Integer) fpsRanges[index].getUpper() == 15) {
                        fpsRangeIndex = index;
                        break;
                    }


                // get Sensor ratio.
                Size sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                Rect sensorRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                aspectRatio = (float ) sensorSize.getWidth() / sensorSize.getHeight();
                // Preview coordinates times these ratios give sensor active-array coordinates for
                // metering.
                scaleX = (float) sensorRect.width() / previewWidth;
                scaleY = (float) sensorRect.height() / previewHeight;

                previewSize = previewSizes[selected];
                // cameraId must be set before updateOrientation, which reads it.
                this.cameraId = cameraId;
                updateOrientation();

                // Fit the aspect ratio of the view to the chosen preview size.
                if (Surface.ROTATION_90 != displayRotation2 && Surface.ROTATION_270 != displayRotation2) {
                    engine.surfaceView.overlayView.setVideoSize(previewSize.getHeight(), previewSize.getWidth());
                } else {
                    engine.surfaceView.overlayView.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
                }
                // Only the first camera that passes the facing filter is considered; later ones
                // are never checked.
                return cameraId;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            // Thrown when the Camera2 API is used but not supported on the device.
        }
        // Reached when no camera matches the facing, or after a NullPointerException was caught.
        return null;
    }

    /**
     * Opens the selected camera.
     */
    @SuppressLint("MissingPermission")
    void openCameraDevice(int width, int height) {
        // The view transform is applied before opening, using the preview size that findCameraId
        // chose.
        onSizeChanged(width, height);
        CameraManager cameraManager = (CameraManager) ((Activity) engine.context).getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 2500 ms for the single permit; a timeout throws, and no open is
            // attempted.
            if (!cameraLock2.tryAcquire(1, 2500,
                    TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");

            }
            // After a successful request the permit stays held; the device callbacks run on
            // backgroundHandler.
            cameraManager.openCamera(this.selectedCameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | IllegalArgumentException e) {
            e.printStackTrace();
            reportOpenFailure();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }

    }

    /**
     * Creates the preview request and capture session.
     */
    final void createPreviewSession() {
        try {
            SurfaceTexture texture = engine.surfaceView.overlayView.getSurfaceTexture();
            assert texture != null;
            // We configure the size of default buffer to be the size of camera preview we want.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // This is the output Surface we need to start preview.
            Surface surface = new Surface(texture);
            // Needs cameraDevice, previewSize and imageReader, all set by a successful
            // findCameraId and device open.
            requestBuilder = cameraDevice.
                    createCaptureRequest(
                            CameraDevice.TEMPLATE_PREVIEW);

            requestBuilder.addTarget(surface);
            // Both surfaces are targets, so every preview frame also reaches imageReader.
            requestBuilder.addTarget(imageReader.getSurface());

            // With a null handler, the session callbacks run on the calling thread's looper, not
            // on backgroundHandler.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new SessionStateCallback(this), null);

            // STARTED and status 0 are reported as soon as session creation is requested, before
            // the session is configured.
            engine.previewState = (EngineState.STARTED);
            engine.sendPreviewStatus(0);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Current capture session.
     */
    CameraCaptureSession captureSession;


    /**
     * An {@link ImageReader.OnImageAvailableListener} for this processor to retrieve image.
     */
    private final ImageReader.OnImageAvailableListener imageCallback = new ImageAvailableListener(this);
}
