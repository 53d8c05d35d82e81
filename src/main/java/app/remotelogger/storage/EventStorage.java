package app.remotelogger.storage;

import java.util.List;

import com.google.gson.JsonElement;

import app.analytics.event.Event;

/**
 * Holds events until a successful send. getEvents returns them as JSON trees, which saveEvent
 * takes back, and clear drops all of them.
 */
public interface EventStorage {
    void saveEvent(Event event);

    void saveEvent(JsonElement event);

    List<JsonElement> getEvents();

    void clear();
}
