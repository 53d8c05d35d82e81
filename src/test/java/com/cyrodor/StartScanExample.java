/*
 * Drives the module the way a React Native app would, and prints every outcome instead of
 * asserting it. The first part runs startScan against a local licence server whose URL is written
 * into the SDK preferences. The second part runs getImage for a stored key and an absent key,
 * using a fresh context and module after the server is closed. Robolectric's log is sent to
 * standard output, so the module's own log lines appear next to the printed promise results.
 */
package com.cyrodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.draribex.ui.SdkFactory;
import app.storage.ContextFileStore;
import app.storage.UserImageStore;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.lkms.LicenceServerStandIn;

/**
 * EXAMPLE, not a test: does what a React Native app does with this module, as React Native itself
 * can't be had here. Run: mvn -o test -Dtest=StartScanExample; the output is in
 * target/surefire-reports/com.cyrodor.StartScanExample-output.txt. The licence server is the
 * stand-in on 127.0.0.1, which refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScanExample {

  /** The promise handed from JavaScript: prints what it gets. */
  static final class PrintingPromise implements Promise {
    /**
     * Printed before each outcome, so the several promises in one run can be told apart.
     */
    private final String call;

    PrintingPromise(String call) {
      this.call = call;
    }

    @Override public void resolve(Object value) { System.out.println(call + " resolved: " + value); }
    @Override public void reject(String code, String message) { System.out.println(call + " rejected: " + code + " " + message); }
    @Override public void reject(String code, Throwable e) { System.out.println(call + " rejected: " + code + " " + e); }
    /**
     * Prints only the code and the message; the throwable is not printed.
     */
    @Override public void reject(String code, String message, Throwable e) { System.out.println(call + " rejected: " + code + " " + message); }
    @Override public void reject(String message) { System.out.println(call + " rejected: " + message); }
    @Override public void reject(Throwable reason) { System.out.println(call + " rejected: " + reason); }
  }

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();

    // try-with-resources closes the server once startScan has been tried, so the getImage part
    // below runs with no server.
    try (LicenceServerStandIn server = new LicenceServerStandIn()) {
      // commit() writes synchronously, so the server URL is already in the preferences when
      // startScan runs.
      app.getSharedPreferences(SdkFactory.PREFERENCES, Context.MODE_PRIVATE).edit()
        .putString(SdkFactory.SERVER_URL, server.url()).commit();

      // The React Native host: its activity is the current one.
      Activity current = Robolectric.buildActivity(Activity.class).setup().get();
      ReactApplicationContext reactContext = new ReactApplicationContext(app);
      // Makes the built activity the context's current activity; getNextStartedActivity below is
      // read from that same activity.
      reactContext.onResume(current);
      // The cast assumes the package's first native module is CyroDorModule; otherwise a
      // ClassCastException ends the run.
      CyroDorModule module = (CyroDorModule) new CyroDorPackage().createNativeModules(reactContext).get(0);
      System.out.println("module: " + module.getName());

      // Set before startScan, so log lines written during and after the call are printed.
      ShadowLog.stream = System.out;
      System.out.println("startScan ...");
      module.startScan(new PrintingPromise("startScan"));
      // Polls for at most 30 s of real time. Each pass runs the main looper's queued work, then
      // sleeps 20 ms so other threads can post back. The loop ends as soon as a log with tag
      // ActivatingLicense exists. Reaching the deadline only ends the loop; nothing fails.
      long deadline = System.currentTimeMillis() + 30_000;
      while (ShadowLog.getLogsForTag("ActivatingLicense").isEmpty() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      // The size of refusals() is how many requests reached the server and were turned down.
      System.out.println("licence server refused: " + server.refusals().size() + " request(s)");
      // getNextStartedActivity gives null when nothing was started from the current activity,
      // which is printed as none.
      Intent opened = shadowOf(current).getNextStartedActivity();
      System.out.println("screen opened: " + (opened == null ? "none" : opened.getComponent().getClassName()));
    }

    // getImage: an image the capture stored, then a key nothing was stored under.
    Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    // A 2x2 solid bitmap encoded as JPEG at quality 100 gives small, valid image bytes for the
    // store.
    bitmap.eraseColor(Color.BLUE);
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
    // Stored under the same key that the first getImage call asks for.
    new UserImageStore(new ContextFileStore(app)).saveImage("finger0.jpg", jpeg.toByteArray());
    // A new context with no onResume call, so getImage runs with no current activity.
    ReactApplicationContext reactContext = new ReactApplicationContext(app);
    CyroDorModule module = (CyroDorModule) new CyroDorPackage().createNativeModules(reactContext).get(0);
    module.getImage("finger0.jpg", new PrintingPromise("getImage(finger0.jpg)"));
    // Nothing was stored under this key; the promise prints whichever way the module answers.
    module.getImage("missing.jpg", new PrintingPromise("getImage(missing.jpg)"));
  }
}
