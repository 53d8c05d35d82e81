/*
 * Face capture settings with CR2D challenge and liveness options on top of the shared base
 * options. The no-argument constructor keeps the base defaults and adds a path-mode CR2D
 * configuration with radius 2, retryCount NO_VALUE (-1), timeoutMillis 1500 and HIGH threshold
 * level. The copy constructor first applies those same defaults, then replaces each of them, plus
 * the remaining fields, with values read through the CaptureSettings getters. Each getter returns
 * one field, and the field's name often differs from the getter's.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.Objects;

import app.face.capture.CaptureSettings;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.IlluminationListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaceCaptureOptions extends CaptureOptionsBase implements CaptureSettings {

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int NO_VALUE = -1;
   public final int minVersion;
   public SecurityLevel recordingMode;
   public ThresholdLevel livenessSecurityLevel;
   public IlluminationListener livenessSettings;
   public boolean passiveLiveness;
   public Cr2dConfiguration cr2dConfiguration;
   public int retryCount;
   public int timeoutMillis;

   public FaceCaptureOptions() {
      this.minVersion = 2;
      this.timeoutMillis = 1500;
      this.cr2dConfiguration = new PathCr2dConfiguration(2);
      this.retryCount = NO_VALUE;
      this.livenessSecurityLevel = ThresholdLevel.HIGH;
   }

   public FaceCaptureOptions(CaptureSettings faceCaptureOptions) {
      super(faceCaptureOptions);
      this.minVersion = 2;
      this.timeoutMillis = 1500;
      this.cr2dConfiguration = new PathCr2dConfiguration(2);
      this.retryCount = NO_VALUE;
      this.livenessSecurityLevel = ThresholdLevel.HIGH;

      // Each default set above is replaced from the source. getFingerCount fills timeoutMillis and
      // getTimeoutSeconds fills retryCount, matching the getters below, so copying one instance
      // into another keeps each value in the same field.
      this.timeoutMillis = faceCaptureOptions.getFingerCount();
      this.cr2dConfiguration = faceCaptureOptions.getOptions();
      this.retryCount = faceCaptureOptions.getTimeoutSeconds();
      this.passiveLiveness = faceCaptureOptions.isLegacyMode();
      this.livenessSettings = faceCaptureOptions.getLegacyType();
      this.recordingMode = faceCaptureOptions.getCaptureType();
      this.livenessSecurityLevel = faceCaptureOptions.getQuality();
   }

   @Override
   public Cr2dConfiguration getOptions() {
      return this.cr2dConfiguration;
   }

   @Override
   public SecurityLevel getCaptureType() {
      return this.recordingMode;
   }

   @Override
   public ThresholdLevel getQuality() {
      return this.livenessSecurityLevel;
   }

   @Override
   public int getTimeoutSeconds() {
      return this.retryCount;
   }

   @Override
   public IlluminationListener getLegacyType() {
      return this.livenessSettings;
   }

   @Override
   public boolean isLegacyMode() {
      return this.passiveLiveness;
   }

   @Override
   public int getFingerCount() {
      return this.timeoutMillis;
   }

   @Override
   public int hashCode() {
      // Adds the hashes of the passive flag, the base timeout, and the CR2D mode and value.
      // cr2dConfiguration must be non-null here, which it is not if the copied source returned
      // null from getOptions.
      int result = Objects.hashCode(this.isLegacyMode());
      result = result + Objects.hashCode(this.getTimeout());
      result = result + Objects.hashCode(this.cr2dConfiguration.getMode());
      result = result + Objects.hashCode(this.cr2dConfiguration.getValue());
      return result;
   }

   /**
    * Exposes NO_VALUE through getDefaultValue; its only instance is the static Companion field.
    */
   public static final class Companion {
      private Companion() {
      }

      public final int getDefaultValue() {
         return FaceCaptureOptions.NO_VALUE;
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
