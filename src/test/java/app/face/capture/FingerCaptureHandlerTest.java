/*
 * Builds the finger handler through BiometricSdk.createEngine with one-finger options and no
 * liveness, and records tracking updates, delivered images, results and errors in lists. The test
 * marks the engine's preview as STARTED, feeds NV21 frames through the engine's previewCallback,
 * and idles the main looper so posted deliveries run. The cases are a full capture, frames ignored
 * after stopCapture, a one-second timeout, release before the preview with debug logging on, and a
 * preview surface that never appears. Tests that close the engine themselves null the handler, so
 * the @After method skips releasing it.
 */
package app.face.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.biometric.BiometricSample;
import app.capture.listener.CaptureResultListener;
import app.debug.settings.DebugDataSettings;
import app.debug.settings.FeatureState;
import app.debug.settings.StoringType;
import app.liveness.result.FingerCaptureResult;
import app.liveness.result.LivenessCallback;
import app.liveness.result.LivenessStatus;
import app.msc.error.init.MscInitException;
import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MorphoSurfaceView;
import sdk.log.LogLevel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Finger capture through the handler the router's factory builds for finger options, on the
 * engine stand-in, begun behind the licence check. The test stands in for the camera: it marks the
 * engine's preview as running and hands it frames.
 */
// app.image.convert is instrumented so that its loading of the native converter library is a
// no-op on the JVM (the converter's natives are shadowed).
@RunWith(RobolectricTestRunner.class)
public class FingerCaptureHandlerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<List<CroppedCapture>> tracking = new ArrayList<>();
    private final List<BiometricImage> images = new ArrayList<>();
    private final List<FingerCaptureResult> results = new ArrayList<>();
    private final List<CaptureError> errors = new ArrayList<>();
    private FingerCaptureHandler handler;
    private MorphoSurfaceView surface;

    private static BioCaptureOptions fingerOptions() {
        BioCaptureOptions options = new BioCaptureOptions();
        options.setCaptureMode(BioCaptureMode.ONE_FINGER);
        options.setLivenessMode(LivenessMode.NONE);
        return options;
    }

    private FingerCaptureHandler create(BioCaptureOptions options) throws Exception {
        handler = (FingerCaptureHandler) morpho.capture.BiometricSdk.createEngine(activity, options);
        handler.setListener(tracking::add);
        handler.addItem(new CaptureResultListener() {
            @Override
            public void onCaptureSuccess(List<BiometricImage> list, FingerCaptureResult res) {
                images.addAll(list);
                results.add(res);
            }

            @Override
            public void onCaptureFailure(CaptureError error, BiometricSample image, Bundle extra) {
                errors.add(error);
            }
        });
        return handler;
    }

    /** The camera has the preview running (what the engine's camera controller records). */
    private static void previewRunning() throws Exception {
        MSCEngine engine = MSCEngine.getInstance();
        // Loading the enum through the engine's own class loader makes it match the type of
        // previewState as Robolectric instruments it.
        Class<?> state = engine.getClass().getClassLoader().loadClass("morpho.urt.msc.mscengine.EngineState");
        ReflectionHelpers.setField(engine, "previewState", ReflectionHelpers.callStaticMethod(state, "valueOf",
                ClassParameter.from(String.class, "STARTED")));
    }

    /** One 64x48 NV21 camera frame: dark, with a bright 24x30 finger at (20, 10). */
    private static void cameraFrame() {
        // NV21 is a full-size Y plane followed by a half-size interleaved chroma plane, so 64x48
        // needs 64*48*3/2 = 4608 bytes. Only the Y plane is written here.
        byte[] nv21 = new byte[64 * 48 * 3 / 2];
        for (int y = 10; y < 40; y++) {
            for (int x = 20; x < 44; x++) {
                // Rows 10 to 39 and columns 20 to 43 are set to 200. That is a block 24 wide and
                // 30 high starting at x = 20, which the first test expects back as the tracked
                // rectangle's left and width.
                nv21[y * 64 + x] = (byte) 200;
            }
        }
        // Calls the per-frame camera callback directly with a 64x48 size, which plays one frame
        // without a camera.
        ReflectionHelpers.callInstanceMethod(MSCEngine.getInstance(), "previewCallback",
                ClassParameter.from(byte[].class, nv21), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 64), ClassParameter.from(int.class, 48),
                ClassParameter.from(boolean.class, false));
    }

    @After
    public void release() {
        if (handler != null) {
            handler.release();
        }
        if (surface != null) {
            // The screen is gone: its view leaves the register the engine picks from.
            surface.onDestroy();
        }
    }

    @Test
    public void captureDeliversTrackingThenFingerImagesAndResult() throws Exception {
        create(fingerOptions());
        previewRunning();
        handler.startCapture();
        for (int i = 0; i < 3; i++) {
            cameraFrame();
        }
        // Each of the three frames gives one tracking update. Deliveries are posted, so the looper
        // is idled once, after all frames, before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, tracking.size());
        assertEquals(20, tracking.get(0).get(0).getRect().left);
        assertEquals(24, tracking.get(0).get(0).getRect().width());
        // Two images come back. The second is located as the right index finger and is the one
        // checked for its JPEG encoding.
        assertEquals(2, images.size());
        assertEquals(BiometricLocation.HAND_UNKNOWN, images.get(0).getLocation());
        assertEquals(BiometricLocation.FINGER_RIGHT_INDEX, images.get(1).getLocation());
        byte[] jpeg = images.get(1).getEncoded();
        assertEquals((byte) 0xFF, jpeg[0]);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so getEncoded must return JPEG bytes.
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(1, results.size());
        assertEquals(LivenessStatus.FAKE, results.get(0).livenessResult);
        assertTrue(errors.isEmpty());
        assertTrue(handler.isFinished());
    }

    @Test
    public void stoppedCaptureTakesNoMoreFrames() throws Exception {
        create(fingerOptions());
        previewRunning();
        handler.startCapture();
        cameraFrame();
        // The three frames after this call must add no tracking entry, leaving only the one from
        // the frame before it.
        handler.stopCapture();
        for (int i = 0; i < 3; i++) {
            cameraFrame();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tracking.size());
        assertTrue(images.isEmpty() && errors.isEmpty());
        assertTrue(handler.isStopped());
    }

    @Test
    public void captureOutOfTimeFailsWithCaptureTimeout() throws Exception {
        BioCaptureOptions options = fingerOptions();
        // With timeout 1 and the 1500 ms sleep below, the capture runs out of time while no frame
        // arrives.
        options.timeout = 1;
        create(options);
        previewRunning();
        handler.startCapture();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(CaptureError.CAPTURE_TIMEOUT, errors.get(0));
        assertTrue(images.isEmpty());
        assertTrue(handler.isFinished());
    }

    @Test
    public void releaseBeforeThePreviewRunsClosesTheEngineAndTheDebugLogRecordsIt() throws Exception {
        BioCaptureOptions options = fingerOptions();
        // Debug logging at DEBUG level, kept for the last session only, in the cache directory,
        // with the three feature states disabled. This gives the handler a session MSC log file to
        // write to.
        options.debugConfig = new DebugDataSettings(LogLevel.DEBUG, StoringType.LAST_SESSION_ONLY,
                activity.getCacheDir().getPath(), FeatureState.DISABLED, FeatureState.DISABLED, FeatureState.DISABLED);
        create(options);
        // Release comes before previewRunning or startCapture, so the engine is closed without a
        // capture ever starting.
        handler.release();

        assertEquals(MSCEngine.State.NONE, MSCEngine.getInstance().getState());
        // The engine's log lines go through the handler's queue into the session's MSC log file.
        String log = "";
        // A log line may still sit in the handler's eventQueue or may already be in the file, so
        // both are joined and checked every 10 ms for up to 200 tries.
        for (int i = 0; i < 200 && !log.contains("engine stand-in: init"); i++) {
            Thread.sleep(10);
            File file = handler.sessionState.mscLogsFile;
            log = (file.exists() ? new String(Files.readAllBytes(file.toPath())) : "") + String.join("", handler.eventQueue);
        }
        assertTrue(log, log.contains("engine stand-in: init"));
        // Nulling the handler keeps the @After method from releasing it a second time.
        handler = null;
    }

    @Test
    public void previewThatNeverStartsIsReportedNotPrepared() throws Exception {
        // The preview's view is on screen, but its surface never becomes available.
        surface = new MorphoSurfaceView(activity);
        activity.setContentView(surface);
        create(fingerOptions());
        List<MscInitException> failures = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        handler.onPrepare(new LivenessCallback() {
            @Override
            public void onResult(MscInitException e) {
                failures.add(e);
                done.countDown();
            }

            @Override
            public void clear() {
                done.countDown();
            }
        });

        // The answer arrives only after the handler gives up waiting for a surface, so the test
        // blocks for up to ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, failures.size());
        assertEquals(-17, failures.get(0).errorCode);
        // Closes the engine directly and nulls the handler, so the @After method only destroys the
        // surface.
        MSCEngine.getInstance().Close();
        handler = null;
    }
}
