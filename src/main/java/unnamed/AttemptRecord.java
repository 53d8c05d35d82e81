/*
 * Holds the state of one retry sequence: a retry count, the time of the last attempt, a group id
 * and the attempt number, plus a fixed timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttemptRecord {

    public int retryCount;
    public long lastAttemptTime;
    public String attemptGroupUuid;
    public int attemptNumber;

    public final long timeoutMillis;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public AttemptRecord(int retryCount, long lastAttemptTime, String attemptGroupUuid, int attemptNumber, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 resets retryCount to 0, bit 2 lastAttemptTime to 0, bit 4 the group id to an empty
        // string and bit 8 attemptNumber to 1; for example a mask of 9 resets only the count and
        // the attempt number.
        retryCount = (defaultsMask & 1) != 0 ? 0 : retryCount;
        lastAttemptTime = (defaultsMask & 2) != 0 ? 0 : lastAttemptTime;
        attemptGroupUuid = (defaultsMask & 4) != 0 ? "" : attemptGroupUuid;
        // Checked after the default is applied, so a null id gets through only when bit 4 is set.
        Intrinsics.checkNotNullParameter(attemptGroupUuid, "attemptGroupUuid");
        attemptNumber = (defaultsMask & 8) != 0 ? 1 : attemptNumber;
        this.retryCount = retryCount;
        this.lastAttemptTime = lastAttemptTime;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        // Thirty minutes is 1,800,000 ms, and every record gets that same value.
        this.timeoutMillis = TimeUnit.MINUTES.toMillis(30L);
    }
}
