/*
 * Holds the debug-data options as six final fields: log level, storing type, output directory path
 * and three on/off feature flags. The six-argument constructor rejects a null for any field, so a
 * built instance holds none. The mask constructor swaps selected arguments for defaults before
 * delegating to it, and the no-argument constructor takes every default through that path. equals,
 * hashCode and toString cover the same six fields in the same order, so instances with equal
 * fields compare and hash alike.
 */
package app.debug.settings;

import android.os.Environment;

import sdk.log.LogLevel;
import unnamed.CaptureUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings of the debug data recorded by the SDK.
 */
public final class DebugDataSettings {

      /* SDKs Logging. */
      public final LogLevel logLevel;
      /**
       * Whether debug data is kept for the last session only or across sessions; the mask
       * constructor defaults it to LAST_SESSION_ONLY.
       */
      public final StoringType storingType;
      /* Path to the directory where the debug data will be saved. */
      public final String dataDirectoryPath;
      /* Feature state retrieved for the RTV. */
      public final FeatureState recordRtv;
      /* Feature state retrieved for the postmortem RTV. */
      public final FeatureState recordPostmortemRtv;
      /* Feature state for saving the captured images. */
      public final FeatureState saveCapturedImages;

      public DebugDataSettings(LogLevel logLevel, StoringType storingType,
                               String dataDirectoryPath, FeatureState recordRtv,
                               FeatureState recordPostmortemRtv, FeatureState saveCapturedImages) {
            // Each checkNotNullParameter call throws when its argument is null, and all six run
            // before any field is assigned.
            Intrinsics.checkNotNullParameter(logLevel, "logLevel");
            Intrinsics.checkNotNullParameter(storingType, "storingType");
            Intrinsics.checkNotNullParameter(dataDirectoryPath, "dataDirectoryPath");
            Intrinsics.checkNotNullParameter(recordRtv, "recordRtv");
            Intrinsics.checkNotNullParameter(recordPostmortemRtv, "recordPostmortemRtv");
            Intrinsics.checkNotNullParameter(saveCapturedImages, "saveCapturedImages");
            this.logLevel = logLevel;
            this.storingType = storingType;
            this.dataDirectoryPath = dataDirectoryPath;
            this.recordRtv = recordRtv;
            this.recordPostmortemRtv = recordPostmortemRtv;
            this.saveCapturedImages = saveCapturedImages;
      }
      public String getDataDirectoryPath() {
            return this.dataDirectoryPath;
      }
      public LogLevel getLogLevel() {
            return this.logLevel;
      }
      public FeatureState getRecordPostmortemRtv() {
            return this.recordPostmortemRtv;
      }
      public FeatureState getRecordRtv() {
            return this.recordRtv;
      }
      public FeatureState getSaveCapturedImages() {
            return this.saveCapturedImages;
      }
      @Override
      public boolean equals(Object other) {
            // Identity returns true at once; otherwise the other object must be a
            // DebugDataSettings whose six fields match by null-safe equality, and anything else,
            // null included, falls through to false.
            if (this != other) {
                  if (other instanceof DebugDataSettings) {
                        DebugDataSettings settings = (DebugDataSettings) other;
                        if (Intrinsics.areEqual(this.logLevel, settings.logLevel) && Intrinsics.areEqual(this.storingType, settings.storingType) && Intrinsics.areEqual(this.dataDirectoryPath, settings.dataDirectoryPath) && Intrinsics.areEqual(this.recordRtv, settings.recordRtv) && Intrinsics.areEqual(this.recordPostmortemRtv, settings.recordPostmortemRtv) && Intrinsics.areEqual(this.saveCapturedImages, settings.saveCapturedImages)) {
                              return true;
                        }
                  }

            } else {
                  return true;
            }

            return false;
      }
      public StoringType getStoringType() {
            return this.storingType;
      }
      @Override
      public int hashCode() {
            // Folds the six field hashes with multiplier 31 in the order equals compares them;
            // with hashes a to f the result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f, wrapping on int
            // overflow.
            int result = logLevel != null ? logLevel.hashCode() : 0;
            result = result * 31 + (storingType != null ? storingType.hashCode() : 0);
            result = result * 31 + (dataDirectoryPath != null ? dataDirectoryPath.hashCode() : 0);
            result = result * 31 + (recordRtv != null ? recordRtv.hashCode() : 0);
            result = result * 31 + (recordPostmortemRtv != null ? recordPostmortemRtv.hashCode() : 0);
            result = result * 31 + (saveCapturedImages != null ? saveCapturedImages.hashCode() : 0);
            return result;
      }
      @Override
      public String toString() {
            StringBuilder sb = CaptureUtils.builder("DebugDataSettings(logLevel=");
            // Appends each field value after its label in declaration order and ends with a
            // closing parenthesis, continuing the text the builder was started with.
            sb.append(this.logLevel).append(", storingType=").append(this.storingType).append(", dataDirectoryPath=").append(this.dataDirectoryPath).append(", recordRtv=").append(this.recordRtv).append(", recordPostmortemRtv=").append(this.recordPostmortemRtv).append(", saveCapturedImages=").append(this.saveCapturedImages).append(")");
            return sb.toString();
      }

      /**
       * Constructor with default values.
       */
      public DebugDataSettings() {
            // Mask 63 is 1+2+4+8+16+32, every bit set, so all six null arguments are replaced by
            // defaults and none reaches the null checks.
            this(null, null, null, null, null, null, 63, null);
      }
      /**
       * Constructor where each bit of the mask selects the default value of one parameter.
       */
      public DebugDataSettings(LogLevel logLevel, StoringType storingType,
                               String dataDirectoryPath, FeatureState recordRtv,
                               FeatureState recordPostmortemRtv, FeatureState saveCapturedImages,
                               int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8, 16 and 32 pick defaults for the six parameters in order; for
            // example mask 9 (1+8) gives LogLevel.DISABLE and recordRtv DISABLED and keeps the
            // other four arguments, which must then be non-null. The default directory is built
            // from the external storage directory at the moment this runs.
            this((mask & 1) != 0 ? LogLevel.DISABLE : logLevel,
                    (mask & 2) != 0 ? StoringType.LAST_SESSION_ONLY : storingType,
                    (mask & 4) != 0 ? Environment.getExternalStorageDirectory() + "/SmartSDK_debug_data/" : dataDirectoryPath,
                    (mask & 8) != 0 ? FeatureState.DISABLED : recordRtv,
                    (mask & 16) != 0 ? FeatureState.DISABLED : recordPostmortemRtv,
                    (mask & 32) != 0 ? FeatureState.DISABLED : saveCapturedImages);
      }
}
