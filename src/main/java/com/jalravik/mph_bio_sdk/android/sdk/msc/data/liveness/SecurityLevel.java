package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * Face liveness kind of a capture (CaptureSettings.getCaptureType); NO_LIVENESS turns it off.
 */
public enum SecurityLevel {
   NO_LIVENESS,
   MEDIUM,
   HIGH,
   PASSIVE;

   /** Every level but NO_LIVENESS checks liveness. */
   public boolean isEnabled() {
      return this != NO_LIVENESS;
   }
}
