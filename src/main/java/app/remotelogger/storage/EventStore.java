/*
 * Adapts a RawStorage of JSON strings to EventStorage. Events are serialized with the shared Gson
 * from GsonHolder when saved and parsed back into JsonElement trees when read, so the raw store
 * only ever sees strings.
 */
package app.remotelogger.storage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import kotlin.collections.CollectionsKt;
import sdk.analytics.Logger;
import app.analytics.event.Event;

public final class EventStore implements EventStorage {
    private final RawStorage storage;
    private final Gson gson;

    public EventStore(RawStorage storage) {
        this.storage = storage;
        this.gson = GsonHolder.INSTANCE.getGson();
    }

    @Override
    public List<JsonElement> getEvents() {
        Iterable<String> storedEvents = this.storage.getEvents();
        Logger.instance.info("Read from storage: " + storedEvents + " ");
        // Presizes the list to the stored count, or to 10 when the iterable is not a Collection;
        // each call returns a new list.
        ArrayList<JsonElement> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedEvents, 10));

        for (String json : storedEvents) {
            events.add(new JsonParser().parse(json));
        }

        return events;
    }

    @Override
    public void clear() {
        Logger.instance.info("Clearing events");
        this.storage.clear();
    }

    @Override
    public void saveEvent(Event event) {
        String json = this.gson.toJson(event);
        Logger.instance.info("Saving " + json);
        this.storage.saveEvent(json);
    }

    @Override
    public void saveEvent(JsonElement event) {
        // Saves an already built tree as its JSON text, without the Gson settings and without
        // logging.
        this.storage.saveEvent(event.toString());
    }
}
