package app.draribex.bootstrap;

import kotlin.Unit;
import w2.w.Continuation;

public interface LkmsInitializer {

    /**
     * Suspends until initialization finishes.
     */
    Object initialize(Continuation<? super Unit> continuation);
}
