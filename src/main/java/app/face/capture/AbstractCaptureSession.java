/*
 * Builds a capture session whose engine options come from the caller's options plus a plugin
 * feature loader, then times each capture and reports its result. The constructor hands those
 * options and an engine bridge to the superclass, then runs the subclass hooks setupModules and
 * setupSensors before loadFileNames. startCapture starts the stopwatch after the superclass
 * starts, and finishCapture stops it, builds a sample whose location and modality depend on the
 * options type, and passes it to onCaptureResult. The static tracker is shared by every session
 * and supplies the session id and count for analytics events.
 */
package app.face.capture;

import android.content.Context;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricRequest;

import app.biometric.BiometricSample;
import app.capture.listener.CaptureListener;
import app.capture.listener.InfoListener;
import app.capture.listener.TrackingListener;
import app.msc.error.init.MscInitException;
import app.plugin.PluginFeatureLoader;
import app.plugin.feature.FeatureConfigurator;
import app.plugin.registry.PluginGroup;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

import java.io.IOException;

import morpho.urt.msc.mscengine.MSCEngine;

import unnamed.AnalyticsEvents;
import unnamed.AnalyticsHub;
import unnamed.AssetConfigReader;
import unnamed.CaptureHandler;
import unnamed.MscDataConsumer;
import unnamed.MscEngineBridge;
import unnamed.MscOptionsFactory;
import unnamed.SessionTracker;
import unnamed.Stopwatch;

public abstract class AbstractCaptureSession extends CaptureHandler implements CaptureCallbackBase {
   /**
    * Static, so every session instance reads and updates the same tracker.
    */
   public static SessionTracker helper = new SessionTracker();
   
   public AbstractCaptureSession(final Context ctx, final CaptureOptions options, final PluginGroup plugin)
          throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
      // Engine options are merged from the caller's options and the plugin features read from the
      // context's assets, and the process-wide MSCEngine instance is wrapped in a bridge.
      super(ctx, MscOptionsFactory.createOptions(options,
                 new PluginFeatureLoader(new AssetConfigReader(ctx), new FeatureConfigurator(), plugin)),
                 options, new MscEngineBridge(MSCEngine.getInstance()));
      // These abstract hooks run inside the constructor, so subclass fields set by their own
      // initializers are not yet assigned when the hooks execute.
      setupModules();
      setupSensors();
      loadFileNames(plugin);
   }
   
   public CaptureListener sourceConfig;
   public InfoListener stateListener = null;
   public TrackingListener listener = null;
   /**
    * Pushed into the shared tracker each time a report is sent.
    */
   public int captureIndex;
   public Stopwatch clock = new Stopwatch();
   
   private boolean isFingerprintMode(final BioCaptureMode mode) {
      return mode == BioCaptureMode.FINGERPRINT_LEFT_HAND || mode == BioCaptureMode.FINGERPRINT_RIGHT_HAND
             || mode == BioCaptureMode.ONE_FINGER || mode == BioCaptureMode.FOUR_FINGERS;
   }

   /**
    * The tracker is updated with captureIndex first, so the event carries the session id and count
    * after that update, plus the elapsed stopwatch time.
    */
   private void sendCaptureReport() {
      resetCaptureIndex();
      AnalyticsHub.instance.saveEvent(AnalyticsEvents.eventFactory.captureTimeout(captureMode, clock.elapsed(),
                 helper.getSessionId(), helper.getSessionCount(), fileNames));
   }
   
   public MscDataConsumer buffer = new MscDataConsumer();
   
   @Override
   public void finishCapture() {
      // The body runs only while isFinished() returns false.
      if (!isFinished()) {
         clock.stop();
         final BiometricSample report = new BiometricRequest();
         final CaptureOptions config = getInput();
         
         // Face options report a frontal face and send the analytics event.
         if (config instanceof FaceCaptureOptions) {
            report.setLocation(BiometricLocation.FACE_FRONTAL);
            report.setModality(BiometricModality.FACE);
            
            sendCaptureReport();
         } else if (config instanceof BioCaptureOptions) {
            // Other BioCaptureOptions modes leave the sample's location and modality unset here,
            // and no analytics event is sent for this branch.
            if (isFingerprintMode(((BioCaptureOptions) config).getCaptureMode())) {
               report.setLocation(BiometricLocation.FINGER_UNKNOWN);
               report.setModality(BiometricModality.FRICTION_RIDGE);
            }
         } else {
            // Options of any other type send the event and are reported as unknown.
            sendCaptureReport();
            
            report.setLocation(BiometricLocation.UNKNOWN);
            report.setModality(BiometricModality.UNKNOWN);
         }
         
         // The superclass finishes first, so onCaptureResult receives the sample only after that
         // step.
         super.finishCapture();
         onCaptureResult(report);
      }
   }

   public abstract void onCaptureResult(final BiometricSample sample);
   
   @Override
   public void startCapture() {
      super.startCapture();
      clock.start();
   }
   
   public abstract void setupModules();
   
   public abstract void setupSensors();
   
   /**
    * Returns the captureMode field, which holds the options and drives the type checks in
    * finishCapture.
    */
   public CaptureOptions getInput() {
      return captureMode;
   }
   
   /**
    * Stops the running capture in the engine before a failure is reported.
    */
   public void stopStream() {
      stopCapture();
   }

   /**
    * Only the static tracker is reset, which affects every session.
    */
   public void releaseEngine() {
      helper.resetSession();
   }
   
   public void setListener(final TrackingListener listener) {
      this.listener = listener;
   }
   
   /**
    * Passes the current captureIndex to the shared tracker's updateSession.
    */
   public void resetCaptureIndex() {
      helper.updateSession(captureIndex);
   }
}
