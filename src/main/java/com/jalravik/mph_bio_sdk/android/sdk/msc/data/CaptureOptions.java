/*
 * Read access to camera, torch, overlay, timeout and debug settings, which CaptureOptionsBase's
 * copy constructor reads field by field.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import app.debug.settings.DebugDataSettings;
import sdk.log.Logger;

public interface CaptureOptions extends Logger {

   Overlay getOverlay();

   Torch getTorch();
   
   DebugDataSettings getDebugConfig();

   @Deprecated
   long getTimeoutOverride();

   Camera getCamera();
   long getTimeout();
}
