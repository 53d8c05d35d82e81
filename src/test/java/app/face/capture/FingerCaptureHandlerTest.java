package app.face.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.graphics.SurfaceTexture;

import org.robolectric.RuntimeEnvironment;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.biometric.BiometricSample;
import app.debug.settings.DebugDataSettings;
import app.debug.settings.FeatureState;
import app.debug.settings.StoringType;
import sdk.log.LogLevel;
import app.capture.listener.CaptureResultListener;
import app.liveness.result.FingerCaptureResult;
import app.liveness.result.LivenessCallback;
import app.msc.error.init.MscInitException;
import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MorphoSurfaceView;

import org.junit.After;
import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Finger capture with the engine stand-in, begun behind the licence check (the handler the
 * router's factory builds for finger options).
 */
@RunWith(RobolectricTestRunner.class)
public class FingerCaptureHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MorphoSurfaceView surface;
    private final List<List<CroppedCapture>> tracking = new ArrayList<>();
    private final List<BiometricImage> images = new ArrayList<>();
    private final List<FingerCaptureResult> results = new ArrayList<>();
    private final List<CaptureError> errors = new ArrayList<>();

    private FingerCaptureHandler start(BioCaptureOptions options) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        surface = new MorphoSurfaceView(activity);
        activity.setContentView(surface);
        FingerCaptureHandler handler = new FingerCaptureHandler(activity, options);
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
        CountDownLatch prepared = new CountDownLatch(1);
        List<MscInitException> previewErrors = new ArrayList<>();
        handler.onPrepare(new LivenessCallback() {
            @Override
            public void onResult(MscInitException e) {
                previewErrors.add(e);
                prepared.countDown();
            }

            @Override
            public void clear() {
                prepared.countDown();
            }
        });
        // The preview's surface appears once its view is in the layout, as on a device.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < surface.getChildCount(); i++) {
            if (surface.getChildAt(i) instanceof TextureView) {
                TextureView preview = (TextureView) surface.getChildAt(i);
                preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), preview.getWidth(), preview.getHeight());
            }
            if (surface.getChildAt(i) instanceof SurfaceView) {
                SurfaceView preview = (SurfaceView) surface.getChildAt(i);
                for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
                    c.surfaceCreated(preview.getHolder());
                }
            }
        }
        for (int i = 0; i < 500 && prepared.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            prepared.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, prepared.getCount());
        assertTrue(previewErrors.toString(), previewErrors.isEmpty());
        handler.startCapture();
        return handler;
    }

    @After
    public void closeSurface() {
        if (surface != null) {
            surface.onDestroy();
        }
    }

    /** A 64x48 NV21 frame: dark, with a bright finger-like block. */
    private static byte[] frame() {
        byte[] nv21 = new byte[64 * 48 * 3 / 2];
        for (int y = 10; y < 40; y++) {
            for (int x = 20; x < 44; x++) {
                nv21[y * 64 + x] = (byte) 200;
            }
        }
        return nv21;
    }

    @Test
    public void captureDeliversTrackingThenFingerImagesAndResult() throws Exception {
        BioCaptureOptions options = new BioCaptureOptions();
        options.setCaptureMode(BioCaptureMode.ONE_FINGER);
        options.setLivenessMode(LivenessMode.NONE);
        FingerCaptureHandler handler = start(options);
        for (int i = 0; i < 3; i++) {
            ReflectionHelpers.callInstanceMethod(MSCEngine.getInstance(), "previewCallback",
                    ClassParameter.from(byte[].class, frame()), ClassParameter.from(int.class, 64),
                    ClassParameter.from(int.class, 48), ClassParameter.from(int.class, 0),
                    ClassParameter.from(boolean.class, false));
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tracking.isEmpty());
        assertEquals(24, tracking.get(0).get(0).getRect().width());
        assertEquals(1, images.size());
        byte[] jpeg = images.get(0).getEncoded();
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(1, results.size());
        assertTrue(errors.isEmpty());
        handler.release();
    }

    @Test
    public void captureOutOfTimeFailsWithCaptureTimeout() throws Exception {
        BioCaptureOptions options = new BioCaptureOptions();
        options.setLivenessMode(LivenessMode.NONE);
        options.timeout = 1;
        FingerCaptureHandler handler = start(options);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(CaptureError.CAPTURE_TIMEOUT, errors.get(0));
        assertTrue(images.isEmpty());
        handler.release();
    }

    @Test
    public void releaseStopsTheRunningCaptureBeforeClosing() throws Exception {
        BioCaptureOptions options = new BioCaptureOptions();
        options.setLivenessMode(LivenessMode.NONE);
        // engine log lines stay in the handler's queue (the debug log is on)
        options.debugConfig = new DebugDataSettings(LogLevel.DEBUG, StoringType.LAST_SESSION_ONLY,
                context.getCacheDir().getPath(), FeatureState.DISABLED, FeatureState.DISABLED, FeatureState.DISABLED);
        FingerCaptureHandler handler = start(options);
        handler.release();

        String log = String.join("", handler.eventQueue);
        assertTrue(log, log.contains("event 327682"));
        assertTrue(log, log.contains("event 328450"));
    }
}
