/*
 * Receives an initialization exception through onResult and offers a separate clear hook.
 */
package app.liveness.result;

import app.msc.error.init.MscInitException;

public interface LivenessCallback {
    void onResult(MscInitException mscInitException);

    void clear();
}
