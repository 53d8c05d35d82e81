/*
 * Each test points SdkBootstrap.analyticsConfig at a local HTTP server built with a given API key
 * and runs SdkBootstrap.initLogger. It then saves events through AnalyticsHub.instance and checks
 * the events file on disk, decoded by storedEvents, against the requests the server recorded in
 * getBatches and getAnswers. dispatch turns the logger's success and error callbacks into a
 * blocking call, while the tests that use logWithCallbacks poll instead. AnalyticsHub.enabled,
 * AnalyticsHub.logger and SdkBootstrap.analyticsConfig are static and outlive a test, so setUp and
 * tearDown reset them on both sides, and tearDown also stops that test's server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import app.analytics.network.AnalyticsServerStandIn;

import com.dramevik.smartsdk.analytics.LicenseRenewalStatus;
import com.dramevik.smartsdk.analytics.ServerConfiguration;
import com.dramevik.smartsdk.analytics.event.FingerCapture;
import com.dramevik.smartsdk.analytics.event.LicenseValidation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import sdk.analytics.AnalyticsClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics from SdkBootstrap.initLogger on: events recorded through AnalyticsHub into the events
 * file, and the stored batch sent to the analytics-server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * The only key the server accepts; calling initLogger with any other key, as
     * send_keepsTheEventsOnAnErrorAnswer does, makes the server answer 401.
     */
    private static final String KEY = "test-api-key";
    private Context context;
    private AnalyticsServerStandIn server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new AnalyticsServerStandIn(KEY);
        AnalyticsHub.enabled = false;
        AnalyticsHub.logger = null;
    }

    @After
    public void tearDown() {
        server.close();
        AnalyticsHub.enabled = false;
        AnalyticsHub.logger = null;
        // Puts back the default configuration, so nothing keeps pointing at the server that was
        // just stopped.
        SdkBootstrap.analyticsConfig = new ServerConfiguration.DefaultServerConfiguration();
    }

    private void initLogger(String apiKey) {
        // The configuration has to be in place before initLogger runs; the send tests show that
        // the logger then posts to this URL with apiKey as its key.
        SdkBootstrap.analyticsConfig = new ServerConfiguration.DefaultServerConfiguration(server.getUrl(), apiKey);
        SdkBootstrap.initLogger(context);
    }

    /**
     * Saves two events in a fixed order, licence validation first; the tests rely on that order
     * both for the count of 2 and for which event sits at index 0 and which at index 1.
     */
    private static void recordLicenceAndCapture() {
        // The unqualified AnalyticsEvent is this package's class; only the type constant comes
        // from the library class that has the same simple name.
        AnalyticsHub.instance.saveEvent(new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.LICENSE_VALIDATION,
                new LicenseValidation("licence-1", "2027-01-01T00:00:00.000+0000", LicenseRenewalStatus.RENEWED)));
        AnalyticsHub.instance.saveEvent(new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE,
                new FingerCapture(BioCaptureMode.FINGERPRINT_RIGHT_HAND, 1, com.dramevik.smartsdk.analytics.Result.SUCCESS, 1200L,
                        Collections.singletonMap("RIGHT_INDEX", 80), com.dramevik.smartsdk.analytics.AnalyticsEvent.CAPTURE,
                        Collections.<String, Object>emptyMap(), "group-1", 1, Collections.singletonList("FINGER.dat"))));
    }

    private File eventsFile() {
        // This is the path the logger writes to: for a package a.b, the file is
        // filesDir/SmartSdk-a.b-remotelogger.events.
        return new File(context.getFilesDir(), "SmartSdk-" + context.getPackageName() + "-remotelogger.events");
    }

    /** The events file: a JSON array of JSON strings, written through an ObjectOutputStream. */
    private List<JsonObject> storedEvents() throws Exception {
        List<JsonObject> events = new ArrayList<>();
        if (!eventsFile().exists()) {
            return events;
        }
        byte[] bytes;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(eventsFile()))) {
            // Reading through ObjectInputStream consumes its stream header and block framing, so
            // readBytes gets back the JSON text that was written.
            bytes = kotlin.io.ByteStreamsKt.readBytes(in);
        }
        // The file needs two parses: the outer array holds strings, and each string is itself a
        // JSON object, such as a string whose text is {"type":"CAPTURE",...}.
        for (com.google.gson.JsonElement text : JsonParser.parseString(new String(bytes)).getAsJsonArray()) {
            events.add(JsonParser.parseString(text.getAsString()).getAsJsonObject());
        }
        return events;
    }

    /** Sends through the hub's logger and waits for the outcome; null on success, else the error. */
    private Throwable dispatch() throws Exception {
        // Whichever callback runs counts this down once; the error is stored before countDown, so
        // the test thread sees it once await returns.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> error = new AtomicReference<>();
        AnalyticsHub.logger.dispatchWithCallbacks(() -> {
            done.countDown();
            return Unit.INSTANCE;
        }, throwable -> {
            error.set(throwable);
            done.countDown();
            return Unit.INSTANCE;
        });
        // Ten seconds bounds the wait, so a send that never calls back fails the test instead of
        // hanging it.
        assertTrue("no answer from the analytics client", done.await(10, TimeUnit.SECONDS));
        return error.get();
    }

    @Test
    public void initLogger_thenEventsLandInTheEventsFile() throws Exception {
        initLogger(KEY);
        assertTrue(AnalyticsHub.enabled);

        recordLicenceAndCapture();

        List<JsonObject> events = storedEvents();
        assertEquals(2, events.size());
        assertEquals("LICENSE_VALIDATION", events.get(0).get("type").getAsString());
        assertEquals("RENEWED", events.get(0).get("status").getAsString());
        assertTrue(events.get(0).has("datetime"));
        assertEquals("CAPTURE", events.get(1).get("type").getAsString());
        assertEquals(80, events.get(1).getAsJsonObject("segmentationQuality").get("RIGHT_INDEX").getAsInt());
    }

    @Test
    public void send_postsOneBatchAndEmptiesTheFileOnSuccess() throws Exception {
        initLogger(KEY);
        recordLicenceAndCapture();

        // logWithCallbacks returns before the send completes, which is why the loop below polls.
        AnalyticsHub.instance.logWithCallbacks();

        long deadline = System.currentTimeMillis() + 10_000;
        // Waits for both the batch and the removal of the file, which only follows the 2xx answer;
        // waiting for the batch alone could check the file before it is gone.
        while ((server.getBatches().isEmpty() || eventsFile().exists()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, server.getBatches().size());
        JsonObject batch = server.getBatches().get(0);
        JsonArray events = batch.getAsJsonArray("events");
        assertEquals(2, events.size());
        assertEquals("Android", batch.getAsJsonObject("deviceInfo").get("osName").getAsString());
        JsonObject info = batch.getAsJsonObject("additionalInfo");
        assertEquals(context.getPackageName(), info.getAsJsonObject("app").get("appId").getAsString());
        assertEquals("1.0.7", info.getAsJsonObject("loggerLib").get("version").getAsString());
        JsonObject plugins = info.getAsJsonObject("smartSdk").getAsJsonObject("plugins");
        assertTrue(plugins.has("finger"));
        assertTrue(plugins.has("algorithm_fingerV9"));
        assertFalse("the file is emptied after a 2xx answer", eventsFile().exists());
    }

    @Test
    public void send_keepsAnEventRecordedWhileTheBatchIsOnItsWay() throws Exception {
        initLogger(KEY);
        recordLicenceAndCapture();
        CountDownLatch done = new CountDownLatch(1);
        // Holding the client's lock keeps the answer from being handled until the event is saved.
        ReentrantLock lock = AnalyticsClient.getLock(((RemoteLoggerAdapter) AnalyticsHub.logger).remoteLogger);
        lock.lock();
        try {
            AnalyticsHub.logger.dispatchWithCallbacks(() -> {
                done.countDown();
                return Unit.INSTANCE;
            }, throwable -> Unit.INSTANCE);
            long deadline = System.currentTimeMillis() + 10_000;
            // Once the server holds a batch, the two earlier events are already in flight, so the
            // event saved next cannot be part of that batch.
            while (server.getBatches().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            // This is saved on the thread that holds the lock; ReentrantLock lets the same thread
            // take it again, so saveEvent does not block here even if it uses that lock.
            AnalyticsHub.instance.saveEvent(new AnalyticsEvent(com.dramevik.smartsdk.analytics.AnalyticsEvent.LICENSE_VALIDATION,
                    new LicenseValidation("licence-2", "2027-01-01T00:00:00.000+0000", LicenseRenewalStatus.RENEWED)));
        } finally {
            // Released in finally, so a failing wait cannot leave the client locked for the later
            // assertions.
            lock.unlock();
        }

        assertTrue("no answer from the analytics client", done.await(10, TimeUnit.SECONDS));
        // Success removes only the events that were sent: of the three saved, the two in the batch
        // are gone and only licence-2 stays in the file.
        assertEquals(2, server.getBatches().get(0).getAsJsonArray("events").size());
        List<JsonObject> events = storedEvents();
        assertEquals(1, events.size());
        assertEquals("licence-2", events.get(0).get("id").getAsString());
    }

    @Test
    public void send_keepsTheEventsOnAnErrorAnswer() throws Exception {
        initLogger("wrong-key");
        recordLicenceAndCapture();

        Throwable error = dispatch();

        // The error's message carries the 401 status the server answered with; the error itself
        // serves as the assertion message.
        assertTrue(String.valueOf(error), error.getMessage().contains("401"));
        // Exactly one request was made: the 401 is not retried within this dispatch.
        assertEquals(Collections.singletonList(401), server.getAnswers());
        assertEquals(2, storedEvents().size());
    }

    @Test
    public void send_withoutNetworkSendsNothing() throws Exception {
        initLogger(KEY);
        recordLicenceAndCapture();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, Robolectric's shadow reports the device as offline, and the
        // logger then posts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AnalyticsHub.instance.logWithCallbacks();
        // Nothing observable happens when nothing is sent, so there is no state to poll for and a
        // fixed wait is used instead.
        Thread.sleep(300);

        assertTrue(server.getAnswers().isEmpty());
        assertEquals(2, storedEvents().size());
    }

    @Test
    public void send_withAnEmptyStoreReportsAnErrorAndPostsNothing() throws Exception {
        initLogger(KEY);

        Throwable error = dispatch();

        // With nothing saved, dispatch reports this error through the error callback, and no
        // request reaches the server.
        assertEquals("No events to send", error.getMessage());
        assertTrue(server.getAnswers().isEmpty());
    }
}
