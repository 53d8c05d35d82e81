/*
 * Kinds of analytics events, each carrying a name string identical to its constant's name,
 * readable through eventName or getEventName.
 */
package com.dramevik.smartsdk.analytics;

public enum AnalyticsEvent {
    LICENSE_CREATION("LICENSE_CREATION"),
    LICENSE_VALIDATION("LICENSE_VALIDATION"),
    CAPTURE("CAPTURE"),
    AUTHENTICATION("AUTHENTICATION"),
    IDENTIFICATION("IDENTIFICATION"),
    ENCODING("ENCODING"),
    COMPRESSION("COMPRESSION"),
    ESF("ESF");

    public final String eventName;

    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return this.eventName;
    }
}
