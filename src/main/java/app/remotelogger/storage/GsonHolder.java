/*
 * Keeps one process-wide Gson that is built on the first getGson call through GsonInitializer,
 * which calls back into getGsonBuilder. The builder writes null fields, formats dates with a fixed
 * pattern and serializes FlattenedEvent through EventSerializer.
 */
package app.remotelogger.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.analytics.event.FlattenedEvent;

public final class GsonHolder {
    public static final GsonHolder INSTANCE;
    // Gson instance is built on first use.
    private static final Lazy gsonLazy$delegate;

    private GsonHolder() {
    }

    /**
     * Static bridge that lets GsonInitializer reach the private builder factory.
     */
    public static final GsonBuilder getGsonBuilder(GsonHolder holder) {
        return holder.createGsonBuilder();
    }

    private final Gson getCachedGson() {
        // Kotlin's lazy runs GsonInitializer once and then returns the same Gson on every call.
        return (Gson) gsonLazy$delegate.getValue();
    }

    private final GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        gsonBuilder.registerTypeAdapter(FlattenedEvent.class, new EventSerializer());
        return gsonBuilder;
    }

    public final Gson getGson() {
        return this.getCachedGson();
    }

    static {
        INSTANCE = new GsonHolder();
        gsonLazy$delegate = LazyKt.lazy(GsonInitializer.INSTANCE);
    }
}
