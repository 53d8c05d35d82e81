/*
 * Fingerprint capture settings built on the shared base options. The no-argument constructor
 * starts from the base defaults, then sets four-finger mode, four fingers, liveness NONE and torch
 * ON. The copy constructor takes the base fields from any CaptureOptions, but takes the
 * capture-specific fields only when the source is also a CaptureConfig. Setters and the
 * CaptureConfig getters read and write the public fields directly.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.Objects;

import app.face.capture.CaptureConfig;
import app.biometric.sample.SampleBatch;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode;

public class BioCaptureOptions extends CaptureOptionsBase implements CaptureConfig {

   public SampleBatch settings;

   /**
    * Default value is {@link BioCaptureMode#FOUR_FINGERS}
    */
   public BioCaptureMode captureMode;

   public LivenessMode mode;

   public long timeout2;

   public int fingerCount;

   public BioCaptureOptions() {
      this.timeout2 = 3500L;
      this.mode = LivenessMode.NONE;
      this.fingerCount = 0;
      this.captureMode = BioCaptureMode.FOUR_FINGERS;
      this.fingerCount = 4;
      // Overrides the torch OFF that the base constructor set.
      this.setTorch(Torch.ON);
   }

   public BioCaptureOptions(CaptureOptions captureOptions) {
      super(captureOptions);
      this.timeout2 = 3500L;
      this.mode = LivenessMode.NONE;
      this.fingerCount = 0;
      // Without a CaptureConfig source, settings and captureMode stay null, fingerCount stays 0
      // and mode stays NONE.
      if (captureOptions instanceof CaptureConfig) {
         CaptureConfig captureConfig = (CaptureConfig)captureOptions;
         this.settings = captureConfig.getImageSet();
         this.captureMode = captureConfig.getCaptureMode();
         this.fingerCount = captureConfig.getFingerCount();
         this.mode = captureConfig.getLivenessMode();
      }

      // Torch ends up ON even when the source had it OFF.
      this.setTorch(Torch.ON);

   }

   @Override
   public void setLivenessMode(LivenessMode mode) {
      this.mode = mode;
   }

   @Override
   public SampleBatch getImageSet() {
      return this.settings;
   }

   @Override
   public long getSessionId() {
      return this.timeout2;
   }

   @Override
   public LivenessMode getLivenessMode() {
      return this.mode;
   }

   @Override
   public BioCaptureMode getCaptureMode() {
      return this.captureMode;
   }

   public void setCaptureMode(BioCaptureMode captureMode) {
      // Only ONE_FINGER changes fingerCount, so switching back to another mode leaves it at 1.
      if (captureMode == BioCaptureMode.ONE_FINGER) {
         fingerCount = 1;
      }

      this.captureMode = captureMode;
   }

   @Override
   public int hashCode() {
      int result = Objects.hashCode(this.getCaptureMode());
      result = result + Objects.hashCode(this.mode);
      result = result + Objects.hashCode(getTimeout());
      return result;
   }

   @Override
   public int getFingerCount() {
      return this.fingerCount;
   }
}
