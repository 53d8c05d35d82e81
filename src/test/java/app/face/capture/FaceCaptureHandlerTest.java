/*
 * Creates the face handler through BiometricSdk.createEngine and registers a MetadataListener that
 * collects delivered images and errors. The test then plays the engine's part. engineResult writes
 * the result parameters into MSCEngine, and fire invokes the callback registered under an id and
 * idles the main looper so the handler's posted deliveries run. A liveness code of 1 yields one Y8
 * image with quality 87 and verdict LIVE. A code of 0 yields a single LIVENESS_CHECK error. The
 * last test checks that onPrepare answers clear when the preview's surface already exists.
 */
package app.face.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.ProcessedImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel;

import java.util.ArrayList;
import java.util.List;

import app.biometric.BiometricSample;
import app.capture.listener.MetadataListener;
import app.liveness.result.LivenessCallback;
import app.liveness.result.LivenessVerdict;
import app.msc.error.init.MscInitException;
import morpho.capture.BiometricSdk;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MorphoSurfaceView;
import sdk.image.PixelFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Face capture behind the licence check: BiometricSdk.createEngine with face options gives the
 * face handler; the engine stand-in holds the parameters and callbacks, and the test plays the
 * engine's face results (a selected image with its quality and liveness verdict, then the image).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCaptureHandlerTest {

    /**
     * JUnit builds a new test instance for each test, so both lists start empty in every test.
     */
    private final List<ProcessedImage> images = new ArrayList<>();
    private final List<CaptureError> errors = new ArrayList<>();

    /** The capture begins behind the preview: the engine is told its preview runs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void previewRunning() throws Exception {
        // The enum is looked up by name and written by reflection, so the test needs no
        // compile-time access to it. startCapture is called only after previewState reads STARTED.
        Class state = Class.forName("morpho.urt.msc.mscengine.EngineState");
        ReflectionHelpers.setField(MSCEngine.getInstance(), "previewState", Enum.valueOf(state, "STARTED"));
    }

    private FaceCaptureHandler start() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FaceCaptureOptions options = new FaceCaptureOptions();
        options.recordingMode = SecurityLevel.MEDIUM;
        // createEngine chooses the handler from the options type, and the cast fails if face
        // options stop producing a FaceCaptureHandler.
        FaceCaptureHandler handler = (FaceCaptureHandler) BiometricSdk.createEngine(activity, options);
        // Added straight to the handler's listener list, so every image and every error lands in
        // the test's two lists.
        handler.captureCallbacks.listeners.add(new MetadataListener() {
            @Override
            public void onMetadata(ProcessedImage image) {
                images.add(image);
            }

            @Override
            public void onCaptureFailure(CaptureError error, BiometricSample image, Bundle extra) {
                errors.add(error);
            }
        });
        previewRunning();
        handler.startCapture();
        return handler;
    }

    /** A 32x24 Y8 face image, as the engine gives it. */
    private static RTImage faceImage() {
        byte[] luma = new byte[32 * 24];
        for (int i = 0; i < luma.length; i++) {
            // Each byte is its index modulo 200, so the 768 bytes form a repeating ramp from 0 to
            // 199 instead of a flat image.
            luma[i] = (byte) (i % 200);
        }
        // The buffer length equals the 32x24 pixel count, and the test later expects exactly that
        // length back from getBuffer.
        return new RTImage(new RTBuffer(luma, luma.length), 0, 32, 24, 32, 500f);
    }

    private static void engineResult(int livenessCode) {
        MSCEngine engine = MSCEngine.getInstance();
        // The parameter ids and values are the ones the handler reads back when the callbacks
        // fire. Only the liveness code differs between the tests: 1 in the live test and 0 in the
        // fake one.
        engine.SetInt32Parameter(197892, 8193);
        engine.SetImageParameter(197894, faceImage());
        engine.SetInt32Parameter(197895, 87);
        engine.SetInt32Parameter(197899, livenessCode);
    }

    private static void fire(int callbackId) {
        // The engine's shadow keeps a record per handle. Reading the handle from mscHandle makes
        // fire reach the same record the handler's callbacks are held in.
        Object standIn = Shadow.extract(MSCEngine.getInstance());
        long handle = ReflectionHelpers.getField(MSCEngine.getInstance(), "mscHandle");
        Object engine = ReflectionHelpers.callInstanceMethod(standIn, "engine", ClassParameter.from(long.class, handle));
        ReflectionHelpers.callInstanceMethod(standIn, "fire",
                ClassParameter.from(engine.getClass(), engine), ClassParameter.from(int.class, callbackId));
        // Deliveries are posted to the main thread, so the looper is idled before the test reads
        // the lists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLiveFaceIsDeliveredAsImageWithQualityAndLiveness() throws Exception {
        FaceCaptureHandler handler = start();

        engineResult(1);
        fire(274433);
        fire(274434);

        assertEquals(1, images.size());
        ProcessedImage image = images.get(0);
        assertEquals(PixelFormat.Y8, image.getPixelFormat());
        assertEquals(32 * 24, image.getBuffer().length);
        assertEquals(87, image.getQuality());
        assertEquals(LivenessVerdict.LIVE, image.getResult());
        assertTrue(errors.isEmpty());
        assertTrue(handler.isFinished());
        handler.release();
    }

    @Test
    public void aFakeFaceIsALivenessFailure() throws Exception {
        FaceCaptureHandler handler = start();

        engineResult(0);
        fire(274433);
        fire(274434);

        assertTrue(images.isEmpty());
        // Comparing with a one-element list also checks that the error is reported exactly once.
        assertEquals(List.of(CaptureError.LIVENESS_CHECK), errors);
        handler.release();
    }

    @Test
    public void aPreviewThatStartsAtOnceIsPrepared() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MorphoSurfaceView surface = new MorphoSurfaceView(activity);
        activity.setContentView(surface);
        // The device has the front camera that face capture asks for (the engine lists the
        // cameras once, so the list is made again from this device's).
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ReflectionHelpers.setStaticField(Class.forName("morpho.urt.msc.mscengine.CameraController"), "cameraList", null);
        // The preview's surface is there before the preview is asked for, so it starts at once.
        SurfaceView preview = ReflectionHelpers.getField(surface, "cameraPreview");
        // Copying the callback list keeps the loop valid even if a callback changes the holder's
        // callbacks while it runs.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        FaceCaptureOptions options = new FaceCaptureOptions();
        options.recordingMode = SecurityLevel.MEDIUM;
        FaceCaptureHandler handler = (FaceCaptureHandler) BiometricSdk.createEngine(activity, options);
        List<String> answers = new ArrayList<>();
        // The answer is asserted right after this call, with no waiting or looper idling, so it
        // must arrive synchronously once the surface already exists.
        handler.onPrepare(new LivenessCallback() {
            @Override
            public void onResult(MscInitException e) {
                answers.add("failed " + e.errorCode);
            }

            @Override
            public void clear() {
                answers.add("clear");
            }
        });

        assertEquals(List.of("clear"), answers);
        handler.release();
        surface.onDestroy();
    }
}
