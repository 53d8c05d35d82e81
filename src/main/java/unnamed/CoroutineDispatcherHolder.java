/*
 * Provides a coroutine dispatcher backed by Android's AsyncTask thread pool, created once when the
 * class loads.
 */
package unnamed;

import android.os.AsyncTask;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineDispatcherHolder {
    public static final CoroutineDispatcherHolder INSTANCE = new CoroutineDispatcherHolder();

    public static final CoroutineDispatcher dispatcher;

    static {
        // Work sent to this dispatcher runs on AsyncTask.THREAD_POOL_EXECUTOR threads, which it
        // shares with any AsyncTask work in the process.
        dispatcher = ExecutorsKt.from(AsyncTask.THREAD_POOL_EXECUTOR);
        CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
    }
}
