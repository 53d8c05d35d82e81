package app.draribex.bootstrap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LkmsInitializer {

    /**
     * Suspends until initialization finishes.
     */
    Object initialize(Continuation<? super Unit> continuation);
}
