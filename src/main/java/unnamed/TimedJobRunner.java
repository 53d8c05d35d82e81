/*
 * Abstract base holding two coroutine scopes and a running flag; subclasses report progress as a
 * pair of integers.
 */
package unnamed;

import kotlin.Pair;

public abstract class TimedJobRunner {
    public kotlinx.coroutines.CoroutineScope primaryJob;
    public kotlinx.coroutines.CoroutineScope secondaryJob;
    public boolean running;

    public final boolean isActive() {
        throw null;
    }

    public abstract void reportProgress(Pair<Integer, Integer> progress);
}
