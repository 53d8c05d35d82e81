package app.remotelogger.storage;

import java.util.List;

import com.google.gson.JsonElement;

import app.analytics.event.Event;

/**
 * Holds events until a successful send. getEvents returns them as JSON trees, and clear drops all
 * of them.
 */
public interface EventStorage {
    void saveEvent(Event event);

    List<JsonElement> getEvents();

    void clear();
}
