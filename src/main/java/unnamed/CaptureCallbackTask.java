/*
 * A Runnable that delivers one callback to a CaptureListener, chosen by how the task was built.
 * Tasks built from a point report a document center point or a face target point; a task built
 * from sizes reports a size change.
 */
package unnamed;

import app.capture.listener.CaptureListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCenterPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;

public class CaptureCallbackTask implements Runnable {
    public int height;

    public CaptureListener listener;

    public Cr2dPoint point;

    public int width;

    /**
     * Tasks built from a point leave width and height at 0.
     */
    public CaptureCallbackTask(Cr2dCenterPoint cr2dCenterPoint, CaptureListener captureListener) {
        this.point = cr2dCenterPoint;
        this.listener = captureListener;
    }

    public CaptureCallbackTask(Cr2dTargetPoint cr2dTargetPoint, CaptureListener captureListener) {
        this.point = cr2dTargetPoint;
        this.listener = captureListener;
    }

    /**
     * The order is height first (i), then width (i2), but onSizeChanged receives width first.
     */
    public CaptureCallbackTask(CaptureListener captureListener, int i, int i2) {
        this.listener = captureListener;
        this.height = i;
        this.width = i2;
    }

    public void run() {
        // The point is routed by its runtime type; any other Cr2dPoint subtype is dropped without
        // a call.
        if (this.point != null && this.listener != null) {
            if (this.point instanceof Cr2dCenterPoint) {
                this.listener.onDocumentResult((Cr2dCenterPoint) this.point);
            } else if (this.point instanceof Cr2dTargetPoint) {
                this.listener.onFaceResult((Cr2dTargetPoint) this.point);
            }
        }
        CaptureListener captureListener3 = this.listener;
        // A size change fires only when no point was set, so a task never fires both kinds of
        // callback.
        if (captureListener3 != null && this.point == null) {
            captureListener3.onSizeChanged(this.width, this.height);
        }
    }
}
