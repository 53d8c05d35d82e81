/*
 * Drives the capture screen end to end on the JVM. Setup grants the camera, stores the settings
 * and puts the recording promise where startScan keeps its promise. It then opens the activity,
 * navigates to capture, and feeds surfaces, preview status and camera frames to the MSCEngine
 * singleton through reflection. Engine work runs on its own threads, so waitForMain sleeps in real
 * time while draining the main looper; idle instead advances Robolectric's clock. The singleton is
 * closed after every test because it outlives the activity.
 */
package com.cyrodor.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cyrodor.CyroDorSettings;
import com.cyrodor.R;
import com.cyrodor.settings.model.FingerAppSettings;
import com.cyrodor.settings.storage.FingerAppSettingsStorage;
import com.facebook.react.bridge.Promise;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import morpho.urt.msc.mscengine.MSCEngine;

/**
 * The capture screen with the engine stand-in, opened in the capture activity behind the licence
 * check (startScan's refresh; here the promise it stores is set directly).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureFragmentTest {

    /**
     * Receives the capture result; both fields stay null until the screen resolves or rejects.
     */
    private final RecordingPromise promise = new RecordingPromise();
    private ActivityController<CaptureActivity> controller;
    private CaptureActivity activity;

    @After
    public void closeEngine() {
        // Finishing first lets the activity tear down before the engine closes. activity is still
        // null if openCapture failed before building it, and then only the engine is closed.
        if (activity != null) {
            activity.finish();
            idle(Duration.ZERO);
        }
        MSCEngine.getInstance().Close();
    }

    private NavController openCapture(boolean liveness, long timeoutSeconds) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Saved through the same storage the screen reads. liveness and timeoutSeconds come from
        // each test; the finger settings are a default CaptureFingerSettings.
        FingerAppSettingsStorage.Companion.create(RuntimeEnvironment.getApplication()).save(
            new FingerAppSettings(new CaptureFingerSettings(), liveness, timeoutSeconds, true));
        // Set before the activity exists, so the result of this capture reaches the recording
        // promise.
        CyroDorSettings.INSTANCE.setWrapperCallbackPromise(promise);
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        activity = controller.get();
        // Runs the start navigation; with the camera granted this settles on the menu before
        // capture is opened.
        idle(Duration.ZERO);
        NavController navController = ((NavHostFragment) activity.getSupportFragmentManager()
            .findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Navigated to straight from the code, not through a menu button.
        navController.navigate(R.id.captureFragment);
        idle(Duration.ZERO);
        // The preview's surface appears once its view is laid out, as on a device.
        for (SurfaceView preview : surfaceViews(activity.findViewById(R.id.sceneView), new ArrayList<>())) {
            // The callback list is copied before iterating, so a callback that changes the
            // holder's list cannot break the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(preview.getHolder());
            }
        }
        // The preview is reported as started only after its surfaces exist, the same order as on a
        // device.
        previewReady();
        return navController;
    }

    /** The camera reports its preview running, as the engine's camera controller does on a device. */
    private static void previewReady() throws Exception {
        // The first wait lets the screen start the camera before previewState is overwritten. The
        // second wait lets the status report reach the main thread.
        waitForMain(Duration.ofMillis(300));
        previewRunning();
        // The value 0 is passed to the engine's private sendPreviewStatus as the status the screen
        // then receives.
        ReflectionHelpers.callInstanceMethod(MSCEngine.getInstance(), "sendPreviewStatus",
            ReflectionHelpers.ClassParameter.from(int.class, 0));
        waitForMain(Duration.ofMillis(300));
    }

    /** Three frames with a finger, and the time the engine's threads take to judge them. */
    private static void fingerFrames() {
        for (int i = 0; i < 3; i++) {
            cameraFrame();
        }
        // 500 ms of real time for the engine threads to judge the frames and post results to the
        // main thread.
        waitForMain(Duration.ofMillis(500));
    }

    @Test
    public void withLivenessOffCaptureStartsAfterItsDelayAndSuccessOpensTheImagesAndResolvesThePromise() throws Exception {
        // Liveness off, and a timeout of 10 seconds.
        NavController navController = openCapture(false, 10);
        ProgressBar progress = activity.findViewById(R.id.captureProgressBar);
        // Hidden until the capture's start delay has passed.
        assertEquals(View.GONE, progress.getVisibility());

        // After 3 s of looper time the bar is shown. Its max of 10000 is checked against the
        // 10-second timeout given above.
        idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(10000, progress.getMax());
        idle(Duration.ofSeconds(1));
        // One more second of looper time must move the bar to at least 900, so its timer runs on
        // the looper clock.
        assertTrue(progress.getProgress() >= 900);
        fingerFrames();
        // The progress timer ends with the capture screen.
        idle(Duration.ofSeconds(1));

        // After the frames: the success screen, a resolved promise and no rejection.
        assertEquals(R.id.successFragment, navController.getCurrentDestination().getId());
        assertNull(promise.rejected);
        // The names and Base64 of the saved fingers (the presenter skips the hand image).
        JSONObject images = new JSONObject((String) promise.resolved);
        // Exactly one saved finger; base64 and wsqImages must each have one entry per image name.
        assertEquals(1, images.getJSONArray("images").length());
        assertEquals(images.getJSONArray("images").length(), images.getJSONArray("base64").length());
        assertEquals(images.getJSONArray("images").length(), images.getJSONArray("wsqImages").length());
        // Each name in images and wsqImages must name an existing file directly under the app's
        // files directory.
        for (String list : new String[] {"images", "wsqImages"}) {
            for (int i = 0; i < images.getJSONArray(list).length(); i++) {
                assertTrue(new File(activity.getFilesDir(), images.getJSONArray(list).getString(i)).exists());
            }
        }
    }

    @Test
    public void aPauseAndResumeWhileCapturingStartsTheCaptureAgainAndItSucceeds() throws Exception {
        NavController navController = openCapture(false, 10);
        idle(Duration.ofSeconds(3));
        // Pausing and resuming mid-capture restarts the camera, so the preview must be reported
        // ready again before frames are fed.
        controller.pause();
        controller.resume();
        previewReady();
        // Another 3 s for the restarted capture's start delay to pass.
        idle(Duration.ofSeconds(3));
        fingerFrames();
        idle(Duration.ofSeconds(1));

        assertEquals(R.id.successFragment, navController.getCurrentDestination().getId());
        assertNull(promise.rejected);
    }

    @Test
    public void failedLivenessOpensTheFailureScreenAndRejectsThePromise() throws Exception {
        // With liveness on, the finger must be judged live; the stand-in gives no verdict.
        NavController navController = openCapture(true, 10);
        // The same start delay and frames as the liveness-off test; only the liveness setting
        // differs.
        idle(Duration.ofSeconds(3));
        fingerFrames();
        idle(Duration.ofSeconds(1));

        assertEquals(R.id.failureFragment, navController.getCurrentDestination().getId());
        assertNull(promise.resolved);
        // rejected holds the code passed to reject.
        assertEquals("LIVENESS_CHECK", promise.rejected);
    }

    /**
     * Depth-first walk that collects every SurfaceView, including the given view itself. The
     * recursion shares the one found list, which is returned.
     */
    private static List<SurfaceView> surfaceViews(View view, List<SurfaceView> found) {
        if (view instanceof SurfaceView) {
            found.add((SurfaceView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaceViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The camera has the preview running (what the engine's camera controller records). */
    private static void previewRunning() throws Exception {
        MSCEngine engine = MSCEngine.getInstance();
        // EngineState is loaded by name through the engine's class loader. valueOf("STARTED")
        // gives the constant that is written into the private previewState field.
        Class<?> state = engine.getClass().getClassLoader().loadClass("morpho.urt.msc.mscengine.EngineState");
        ReflectionHelpers.setField(engine, "previewState", ReflectionHelpers.callStaticMethod(state, "valueOf",
            ReflectionHelpers.ClassParameter.from(String.class, "STARTED")));
    }

    /** One 64x48 NV21 camera frame: dark, with a bright 24x30 finger at (20, 10). */
    private static void cameraFrame() {
        // NV21 layout: a 64x48 luma plane of 3072 bytes followed by chroma at half that size, 1536
        // bytes, for 4608 in all. Bytes left at zero give the dark background.
        byte[] nv21 = new byte[64 * 48 * 3 / 2];
        // Only luma bytes are set: rows 10 to 39 and columns 20 to 43, which is 30 by 24 bytes at
        // 200, each at index y*64+x.
        for (int y = 10; y < 40; y++) {
            for (int x = 20; x < 44; x++) {
                nv21[y * 64 + x] = (byte) 200;
            }
        }
        // Passed to the engine's private previewCallback as the buffer, 0, width 64, height 48 and
        // false.
        ReflectionHelpers.callInstanceMethod(MSCEngine.getInstance(), "previewCallback",
            ReflectionHelpers.ClassParameter.from(byte[].class, nv21), ReflectionHelpers.ClassParameter.from(int.class, 0),
            ReflectionHelpers.ClassParameter.from(int.class, 64), ReflectionHelpers.ClassParameter.from(int.class, 48),
            ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }

    private static void idle(Duration duration) {
        // idleFor advances the looper clock and runs the tasks that come due. The following idle
        // runs whatever those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets work handed between the engine's threads and the main thread finish. */
    private static void waitForMain(Duration duration) {
        // A real-time deadline, since the engine's threads run independently of Robolectric's
        // clock.
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) {
            idle(Duration.ZERO);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Keeps only the last outcome. resolve stores the value. A reject with a code stores the code;
     * reject(message) stores the message and reject(reason) stores the reason's text.
     */
    static final class RecordingPromise implements Promise {
        Object resolved;
        String rejected;

        @Override
        public void resolve(Object value) {
            resolved = value;
        }

        @Override
        public void reject(String code, String message) {
            rejected = code;
        }

        @Override
        public void reject(String code, Throwable e) {
            rejected = code;
        }

        @Override
        public void reject(String code, String message, Throwable e) {
            rejected = code;
        }

        @Override
        public void reject(String message) {
            rejected = message;
        }

        @Override
        public void reject(Throwable reason) {
            // String.valueOf turns a null reason into "null" instead of throwing.
            rejected = String.valueOf(reason);
        }
    }
}
