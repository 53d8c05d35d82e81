/*
 * Collects analytics events in local storage and uploads them in batches. trackEvent saves each
 * event and hands it to an EventDispatcher. When the network check allows, sendWhenOnline
 * snapshots the stored events with environment info into AnalyticsData and posts it through
 * Retrofit. On a successful response the sent events are dropped from storage and any saved in the
 * meantime are kept. One ReentrantLock guards every storage read and write, so saving,
 * snapshotting and pruning never interleave.
 */
package sdk.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.Call;
import retrofit2.Response;
import app.analytics.dispatch.EventDispatcher;
import app.device.info.DeviceInfoProvider;
import sdk.remotelogger.analytics.environment.Environment;
import sdk.analytics.model.AnalyticsData;
import app.analytics.event.FlattenedEvent;
import app.analytics.identity.Identifiable;
import app.analytics.network.AnalyticsServer;
import app.analytics.network.ConnectivityChecker;
import app.analytics.network.FeatureToggle;
import app.remotelogger.storage.EventStorage;
import app.remotelogger.storage.EventStore;
import app.remotelogger.storage.FileEventStore;

public final class AnalyticsClient {
    public static final Factory FACTORY = new Factory(null);
    private final EventStorage eventStorage;
    private final Environment environment;
    private final AnalyticsServer analyticsServer;
    private final FeatureToggle networkChecker;
    private final EventDispatcher eventCollector =
            new EventDispatcher();
    /**
     * The lock must be reentrant because flushEvents holds it while calling collectData, which
     * takes it again; a non-reentrant lock would deadlock there.
     */
    private final ReentrantLock lock =
            new ReentrantLock();

    public AnalyticsClient(EventStorage eventStorage,
                           Environment environment,
                           AnalyticsServer analyticsServer,
                           FeatureToggle networkChecker) {
        this.eventStorage = eventStorage;
        this.environment = environment;
        this.analyticsServer = analyticsServer;
        this.networkChecker = networkChecker;
    }

    /**
     * These static accessors let the anonymous Retrofit callback reach the enclosing client's
     * private storage and lock.
     */
    public static final EventStorage getEventStorage(AnalyticsClient client) {
        return client.eventStorage;
    }

    public static final ReentrantLock getLock(AnalyticsClient client) {
        return client.lock;
    }

    private AnalyticsData collectData() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return new AnalyticsData(this.environment.getAdditionalInfo(),
                    this.environment.getDeviceInfo(), this.eventStorage.getEvents());
        } finally {
            lock.unlock();
        }
    }

    public static final AnalyticsClient createClient(Context context,
                                                     Configuration config,
                                                     Identifiable identifier) {
        return FACTORY.create(context, config, identifier);
    }

    /**
     * enqueue returns without waiting for the response, so flushEvents can release the lock before
     * either callback method runs, which is why onResponse locks again.
     */
    private void sendData(AnalyticsData data, final Callback callback) {
        Logger.instance.info("Sending analytics data");
        Call<Void> event = analyticsServer.sendEvent(data);
        event.enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On a network or conversion failure, storage is left unchanged and the events
                // stay queued.
                Logger.instance.info("Failed to send analytics " + t.getMessage());
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Lock lock = AnalyticsClient.getLock(AnalyticsClient.this);
                    lock.lock();

                    try {
                        Logger.instance.info("Events sent successfully");
                        EventStorage storage = AnalyticsClient.getEventStorage(AnalyticsClient.this);
                        // Storage is re-read under the lock because trackEvent may have added
                        // events while the request was in flight.
                        List<JsonElement> stored = storage.getEvents();
                        storage.clear();
                        // This step treats the sent batch as the first data.getEvents().size()
                        // stored entries, in order, and writes back everything past them. Example:
                        // with 3 sent and 5 stored now, storage is cleared and entries 3 and 4 are
                        // saved again.
                        for (int i = data.getEvents().size(); i < stored.size(); i++) {
                            storage.saveEvent(stored.get(i));
                        }
                        callback.onSuccess();
                    } finally {
                        lock.unlock();
                    }
                } else {
                    // On a non-2xx response, storage is untouched, so the same events go out again
                    // on the next flush.
                    Logger.instance.info("Sending events failed: " + response);
                    callback.onError(new Throwable("Failed to send events, status code: "
                            + response.code() + " " + response.message()));
                }

            }
        });
    }

    private void flushEvents(Callback callback) {
        Lock lock = this.lock;
        lock.lock();

        try {
            Logger.instance.info("Building analytics data");
            AnalyticsData data = this.collectData();
            // An empty storage never reaches the server; the caller is told through onError
            // without any network call.
            if (!data.getEvents().isEmpty()) {
                Logger.instance.info("Sending "
                        + data.getEvents().size() + " analytic events");
                this.sendData(data, callback);
            } else {
                callback.onError(new Throwable("No events to send"));
            }
        } finally {
            lock.unlock();
        }
    }

    public final void trackEvent(String type, Object event) {
        FlattenedEvent flattenedEvent = new FlattenedEvent(type, event, null, 4, null);
        Lock lock = this.lock;
        lock.lock();

        try {
            // Saving and dispatching both happen under the lock, so a flush snapshot cannot run
            // between the two steps.
            this.eventStorage.saveEvent(flattenedEvent);
            this.eventCollector.dispatch(flattenedEvent);
        } finally {
            lock.unlock();
        }
    }

    public final void sendWhenOnline(Function0<Unit> successListener,
                                     Function1<? super Throwable, Unit> failureListener) {
        // When isEnabled returns false, nothing is sent and neither listener is invoked.
        if (this.networkChecker.isEnabled()) {
            this.flushEvents(new CallbackAdapter(successListener, failureListener));
        }

    }

    /**
     * Only the environment is updated; the storage, server and network check built by the Factory
     * keep their original settings.
     */
    public final void configure(Configuration config) {
        this.environment.setLicenseInfo(config.getLicenseInfo());
        this.environment.setAdditionalInfo(config.getAdditionalReportInfo());
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wires the production pieces: a file-backed EventStore, a DeviceInfoProvider as the
         * Environment, a Retrofit server built from config, and a ConnectivityChecker built from
         * config's sending network.
         */
        public final AnalyticsClient create(Context context, Configuration config, Identifiable identifier) {
            return new AnalyticsClient(new EventStore(new FileEventStore(identifier, context, 1048576L)),
                    new DeviceInfoProvider(config.getAdditionalReportInfo(), context, config.getLicenseInfo()),
                    new app.analytics.network.AnalyticsClient(config).createServer(),
                    new ConnectivityChecker(context, config.getSendingNetwork()));
        }
    }
}
