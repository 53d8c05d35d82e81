/*
 * Passes capture success and failure results to a caller-supplied list of CaptureResultListener
 * objects, in list order and on the caller's thread. Timeouts become failures with CAPTURE_TIMEOUT
 * and an empty Bundle, so listeners have no separate timeout callback.
 */
package unnamed;

import android.os.Bundle;

import app.liveness.result.FingerCaptureResult;
import app.biometric.BiometricSample;
import app.capture.listener.CaptureResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CaptureListenerDispatcher {

    /**
     * Holds the caller's list object itself, not a copy, so later changes the caller makes to that
     * list show up in notifications.
     */
    public final List<CaptureResultListener> listeners;

    /**
     * Every listener receives the same images list and finger result. An exception thrown by one
     * listener skips the listeners after it.
     */
    public final void notifyCaptureSuccess(List<BiometricImage> list, FingerCaptureResult fingerCaptureResult) {
        Intrinsics.checkNotNullParameter(list, "images");
        Intrinsics.checkNotNullParameter(fingerCaptureResult, "fingerCaptureResult");
        Iterator<CaptureResultListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCaptureSuccess(list, fingerCaptureResult);
        }
    }

    /**
     * The cast only widens the declared element type for storage; no elements are copied or
     * checked.
     */
    public CaptureListenerDispatcher(List<? extends CaptureResultListener> list) {
        Intrinsics.checkNotNullParameter(list, "listeners");
        this.listeners = (List<CaptureResultListener>) list;
    }

    /**
     * Called directly for errors and by notifyCaptureTimeout for timeouts.
     */
    public final void notifyCaptureFailure(CaptureError captureError, BiometricSample biometricSample, Bundle bundle) {
        Intrinsics.checkNotNullParameter(captureError, "error");
        Intrinsics.checkNotNullParameter(biometricSample, "biometricInfo");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        Iterator<CaptureResultListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCaptureFailure(captureError, biometricSample, bundle);
        }
    }

    /**
     * Uses a fresh empty Bundle as extras for each timeout.
     */
    public final void notifyCaptureTimeout(BiometricSample biometricSample) {
        Intrinsics.checkNotNullParameter(biometricSample, "biometricInfo");
        notifyCaptureFailure(CaptureError.CAPTURE_TIMEOUT, biometricSample, new Bundle());
    }
}
