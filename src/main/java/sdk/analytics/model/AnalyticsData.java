/*
 * Payload posted to the server by AnalyticsClient: environment extras, device details and the
 * stored events as JSON trees. The snapshot fixes how many events a send covers; AnalyticsClient
 * later reads getEvents().size() to decide which stored events were sent.
 */
package sdk.analytics.model;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonElement;

public final class AnalyticsData {
    private final Map<String, Object> additionalInfo;
    private final DeviceInfo deviceInfo;
    private final List<JsonElement> events;

    public AnalyticsData(Map<String, ? extends Object> additionalInfo,
                         DeviceInfo deviceInfo,
                         List<? extends JsonElement> events) {
        // The unchecked casts only drop the wildcard types; the map and list are kept by
        // reference, so getEvents returns the same list that was passed in.
        this.additionalInfo = (Map<String, Object>) additionalInfo;
        this.deviceInfo = deviceInfo;
        this.events = (List<JsonElement>) events;
    }

    public final List<JsonElement> getEvents() {
        return this.events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsData)) {
            return false;
        }
        AnalyticsData other = (AnalyticsData) o;
        return Objects.equals(additionalInfo, other.additionalInfo)
                && Objects.equals(deviceInfo, other.deviceInfo)
                && Objects.equals(events, other.events);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as the other models; with all fields null the result
        // is 0.
        int result = Objects.hashCode(additionalInfo) * 31;
        result = (result + Objects.hashCode(deviceInfo)) * 31;
        return result + Objects.hashCode(events);
    }

    @Override
    public String toString() {
        return "AnalyticsData(additionalInfo=" + additionalInfo + ", deviceInfo=" + deviceInfo
                + ", events=" + events + ")";
    }
}
