package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;

import app.face.capture.FaceCaptureHandler;
import app.msc.error.init.MscInitException;

/**
 * Stops the stream, then reports the error. A MscInitException from stopping is caught so the
 * report still runs.
 */
public class CaptureFailureTask implements Runnable {
    public final String tag;
    public final CaptureError error;
    public final FaceCaptureHandler capture;

    public CaptureFailureTask(FaceCaptureHandler capture, String tag, CaptureError error) {
        this.capture = capture;
        this.tag = tag;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            // stopStream() may throw this without declaring it
            if (false) {
                throw (MscInitException) null;
            }
            capture.onStop();
        } catch (MscInitException e) {
            String logTag = FaceCaptureHandler.LOG_TAG;
        }
        FaceCaptureHandler.reportError(
                capture,
                error,
                capture.faceResultFactory);
    }
}
