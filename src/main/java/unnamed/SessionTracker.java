/*
 * Groups attempts into sessions identified by a random UUID. updateSession starts a fresh record,
 * with the given retry count, the current time and a new UUID, when the retry count changes or the
 * timeout has passed. Otherwise it adds one to the attempt number and refreshes the last attempt
 * time. resetSession restores the record the field starts with.
 */
package unnamed;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class SessionTracker {
    public AttemptRecord session = new AttemptRecord(0, 0L, null, 0, 15, null);
    public final Date createdAt = new Date();


    public final String getSessionId() {
        return this.session.attemptGroupUuid;
    }

    public final void updateSession(int retryCount) {
        boolean retryChanged = retryCount != this.session.retryCount;
        AttemptRecord current = this.session;
        long createdTime = System.currentTimeMillis();
        // Math.abs makes a clock moved backwards past the timeout also count as expired.
        boolean expired = Math.abs(current.lastAttemptTime - createdTime) > current.timeoutMillis;
        if (retryChanged || expired) {
            long startTime = System.currentTimeMillis();
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            this.session = new AttemptRecord(retryCount,
                    startTime, uuid, 0, 8, null);
        } else {
            this.session.attemptNumber++;
            this.session.lastAttemptTime = System.currentTimeMillis();
        }

    }

    public final int getSessionCount() {
        return this.session.attemptNumber;
    }

    public final void resetSession() {
        this.session = new AttemptRecord(0, 0L, null, 0, 15, null);
    }

}
