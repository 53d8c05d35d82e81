/*
 * Passes capture failures and processed-image metadata to a list of MetadataListener objects,
 * calling them in list order on the caller's thread. A timeout is reported as a failure with
 * CAPTURE_TIMEOUT and an empty Bundle. The sample field is written only through setSample and is
 * not read by the notifications.
 */
package unnamed;

import android.os.Bundle;

import app.biometric.BiometricSample;
import app.capture.listener.MetadataListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.ProcessedImage;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CaptureEventDispatcher {
    /**
     * Starts empty; callers fill this mutable list directly. Adding or removing listeners while a
     * notify loop runs makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public final List<MetadataListener> listeners;
    public BiometricSample sample;

    public CaptureEventDispatcher() {
        ArrayList<MetadataListener> list = new ArrayList<>();
        Intrinsics.checkNotNullParameter(list, "listeners");
        this.listeners = list;
    }

    /**
     * Delegates to notifyCaptureFailure, so listeners see a timeout only through onCaptureFailure.
     */
    public final void notifyCaptureTimeout(BiometricSample biometricInfo) {
        Intrinsics.checkNotNullParameter(biometricInfo, "biometricInfo");
        notifyCaptureFailure(CaptureError.CAPTURE_TIMEOUT, biometricInfo, new Bundle());
    }

    /**
     * Calls are synchronous. An exception thrown by one listener stops delivery to the listeners
     * after it.
     */
    public final void notifyCaptureFailure(CaptureError captureError, BiometricSample biometricSample, Bundle bundle) {
        Intrinsics.checkNotNullParameter(captureError, "error");
        Intrinsics.checkNotNullParameter(biometricSample, "biometricInfo");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MetadataListener) it.next()).onCaptureFailure(captureError, biometricSample, bundle);
        }
    }

    /**
     * Accepts null and performs no checks.
     */
    public final void setSample(BiometricSample sample) {
        this.sample = sample;
    }

    /**
     * Each listener's onMetadata receives the same ProcessedImage instance.
     */
    public final void notifyImageCaptured(ProcessedImage processedImage) {
        Intrinsics.checkNotNullParameter(processedImage, "image");
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MetadataListener) it.next()).onMetadata(processedImage);
        }
    }
}
