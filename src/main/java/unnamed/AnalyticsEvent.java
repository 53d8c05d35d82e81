/*
 * Immutable pairing of an SDK analytics event type with a payload object. equals, hashCode and
 * toString all work over both fields, and either field may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final com.dramevik.smartsdk.analytics.AnalyticsEvent eventType;
    public final Object data;

    public AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsEvent) {
                AnalyticsEvent otherEvent = (AnalyticsEvent) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals,
                // so a null payload matches only another null payload.
                if (Intrinsics.areEqual(eventType, otherEvent.eventType) && Intrinsics.areEqual(data, otherEvent.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        com.dramevik.smartsdk.analytics.AnalyticsEvent eventType = this.eventType;
        // A null field contributes 0; e.g. type hash 2 and payload hash 5 give 2*31+5 = 67.
        int result = (eventType != null ? eventType.hashCode() : 0) * 31;
        Object data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Event(eventType=" + eventType + ", data=" + data + ")";
    }
}
