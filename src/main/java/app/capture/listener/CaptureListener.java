package app.capture.listener;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureData;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;

/**
 * Document and face results come through separate callbacks, alongside preview size changes.
 */
public interface CaptureListener {

    void onDocumentResult(CaptureData capture);

    void onFaceResult(Cr2dTargetPoint capture);

    /**
     * Called when the preview size has changed
     * @param w Width
     * @param h Height
     */
    void onSizeChanged(int w, int h);
}
