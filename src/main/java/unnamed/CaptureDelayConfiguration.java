/*
 * Immutable value pairing a capture count with a list of delays in seconds. It defaults to 5
 * captures and delays of 60, 300, 900 and 3600 seconds. Equality, hashing and text form are built
 * from both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CaptureDelayConfiguration {
    public static final long ONE_MINUTE_SECONDS;
    public static final long FIVE_MINUTES_SECONDS;
    public static final long FIFTEEN_MINUTES_SECONDS;
    public static final long ONE_HOUR_SECONDS;
    public final int maxCapturesBeforeDelay;
    public final List<Long> timeCaptureDelayArray;

    static {
        // The constants are assigned in this block, not at declaration. DEFAULT_DELAYS is
        // initialized later in textual order, so it reads the converted values instead of zeros.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        ONE_MINUTE_SECONDS = timeUnit.toSeconds(1);
        FIVE_MINUTES_SECONDS = timeUnit.toSeconds(5);
        FIFTEEN_MINUTES_SECONDS = timeUnit.toSeconds(15);
        ONE_HOUR_SECONDS = timeUnit.toSeconds(60);
    }

    public static final List<Long> DEFAULT_DELAYS = kotlin.collections.CollectionsKt.listOf(Long.valueOf(ONE_MINUTE_SECONDS), Long.valueOf(FIVE_MINUTES_SECONDS), Long.valueOf(FIFTEEN_MINUTES_SECONDS), Long.valueOf(ONE_HOUR_SECONDS));

    public CaptureDelayConfiguration() {
        // Mask 3 sets both low bits, so both fields take their defaults.
        this(0, null, 3, null);
    }

    // Bits of mask select the default for the matching argument
    public CaptureDelayConfiguration(int i, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 keeps the passed list but forces the count to 5. A null list with
        // bit 2 clear fails the check below.
        if ((mask & 1) != 0) {
            i = 5;
        }
        if ((mask & 2) != 0) {
            list = DEFAULT_DELAYS;
        }
        Intrinsics.checkNotNullParameter(list, "timeCaptureDelayArray");
        this.maxCapturesBeforeDelay = i;
        this.timeCaptureDelayArray = list;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CaptureDelayConfiguration) {
                CaptureDelayConfiguration other = (CaptureDelayConfiguration) obj;
                if (this.maxCapturesBeforeDelay == other.maxCapturesBeforeDelay && Intrinsics.areEqual(this.timeCaptureDelayArray, other.timeCaptureDelayArray)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With the defaults this is 5 * 31 plus the list's hash. The null branch cannot trigger,
        // since the constructor rejects a null list.
        int hashCode = this.maxCapturesBeforeDelay * 31;
        List<Long> list = this.timeCaptureDelayArray;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CaptureDelayConfiguration(maxCapturesBeforeDelay=");
        sb.append(this.maxCapturesBeforeDelay);
        sb.append(", timeCaptureDelayArray=");
        sb.append(this.timeCaptureDelayArray);
        sb.append(")");
        return sb.toString();
    }
}
