/*
 * Shared capture settings held in public fields. The no-argument constructor fills defaults: front
 * camera, torch and overlay off, timeout 120, override -1 and debug output disabled. The copy
 * constructor instead reads every field through the CaptureOptions getters of another instance.
 * Subclasses call one of the two constructors and then adjust fields such as the torch. The
 * logging level is read from the debug settings object.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import android.os.Environment;

import app.debug.settings.DebugDataSettings;
import app.debug.settings.FeatureState;
import app.debug.settings.StoringType;
import sdk.log.LogLevel;

public abstract class CaptureOptionsBase implements CaptureOptions {

   /**
    * Camera used for Capture.
    */
   public Camera camera;
   public Torch torch;
   public Overlay overlay;
   public long timeout;

   public DebugDataSettings debugConfig;

   @Deprecated
   public long timeoutOverride;

   public CaptureOptionsBase() {
      this.camera = Camera.FRONT;
      this.torch = Torch.OFF;
      this.overlay = Overlay.OFF;
      this.timeout = 120;
      this.debugConfig = createDebugConfig();
      this.timeoutOverride = -1;
   }

   public CaptureOptionsBase(CaptureOptions captureOptions) {
      this.camera = captureOptions.getCamera();
      this.torch = captureOptions.getTorch();
      this.overlay = captureOptions.getOverlay();
      this.timeout = captureOptions.getTimeout();
      // No copy is made here; this instance holds whatever object the source getter returns.
      this.debugConfig = captureOptions.getDebugConfig();
      this.timeoutOverride = captureOptions.getTimeoutOverride();
   }

   private DebugDataSettings createDebugConfig() {
      final LogLevel level;
      final StoringType storingType;
      final String logFilePath;
      final FeatureState saveDebugImages;
      final FeatureState saveDebugFiles;
      final FeatureState saveCr2dPictures;
      level = LogLevel.DISABLE;
      storingType = StoringType.LAST_SESSION_ONLY;
      // The debug folder path is built under the external storage root, even though the log level
      // and all three saving features start disabled.
      logFilePath = Environment.getExternalStorageDirectory() + "/SmartSDK_debug_data/";
      saveDebugImages = FeatureState.DISABLED;
      saveDebugFiles = FeatureState.DISABLED;
      saveCr2dPictures = FeatureState.DISABLED;
      return new DebugDataSettings(level, storingType, logFilePath, saveDebugImages, saveDebugFiles, saveCr2dPictures);
   }

   @Override
   public LogLevel getLevel() {
      // Requires debugConfig to be set; the copy constructor leaves it null if the source's
      // getDebugConfig returns null.
      return this.debugConfig.getLogLevel();
   }


   @Override
   public Overlay getOverlay() {
      return overlay;
   }

   @Override
   public Torch getTorch() {
      return torch;
   }
   
   @Override
   public DebugDataSettings getDebugConfig() {
      return debugConfig;
   }

   public void setTorch(Torch torch) {
      this.torch = torch;
   }

   @Override
   public long getTimeoutOverride() {
      return timeoutOverride;
   }

   @Override
   public Camera getCamera() {
      return camera;
   }

   @Override
   public long getTimeout() {
      return timeout;
   }
}
