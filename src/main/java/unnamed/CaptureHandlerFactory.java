/*
 * Creates face and finger capture handlers bound to the Context given at construction. Each call
 * builds a new handler and returns it typed as a callback or listener interface. Both methods
 * declare IOException and the MSC and registry init exceptions, so callers must handle these.
 */
package unnamed;

import android.content.Context;

import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;
import app.face.capture.CaptureConfig;
import app.face.capture.CaptureSettings;
import app.face.capture.ExtraCaptureCallback;
import app.face.capture.FaceCaptureHandler;
import app.face.capture.FingerCaptureHandler;
import app.face.capture.FingerCaptureListener;
import app.msc.error.init.MscInitException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class CaptureHandlerFactory {

    /**
     * Held for the factory's whole lifetime and passed to every handler it creates.
     */
    public final Context context;

    public CaptureHandlerFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        this.context = context;
    }

    /**
     * Returns the FaceCaptureHandler typed as an ExtraCaptureCallback.
     */
    public ExtraCaptureCallback createFaceCaptureHandler(CaptureSettings captureSettings) throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
        Intrinsics.checkNotNullParameter(captureSettings, "options");
        return new FaceCaptureHandler(this.context, captureSettings);
    }

    /**
     * Returns the FingerCaptureHandler typed as a FingerCaptureListener.
     */
    public FingerCaptureListener createFingerCaptureHandler(CaptureConfig captureConfig) throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
        Intrinsics.checkNotNullParameter(captureConfig, "options");
        return new FingerCaptureHandler(this.context, captureConfig);
    }
}
