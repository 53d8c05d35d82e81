/*
 * Stores events as plain JSON strings; EventStore converts to and from them.
 */
package app.remotelogger.storage;

import java.util.List;

public interface RawStorage {
    void saveEvent(String event);

    List<String> getEvents();

    void clear();
}
