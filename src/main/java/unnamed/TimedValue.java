/*
 * Holds a long value tagged by subclass as Started or Stopped. The subclasses add no state, so
 * callers tell them apart only by type, for example with instanceof.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TimedValue {
    public final long value;

    public TimedValue(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this.value = j;
    }

    public static final class Started extends TimedValue {
        public Started(long j) {
            super(j, null);
        }
    }

    public static final class Stopped extends TimedValue {
        public Stopped(long j) {
            super(j, null);
        }
    }
}
