/*
 * Loads the native libraries when the class is first used, then offers static entry points for
 * capture handlers and the shared license manager. createEngine builds a fresh router through
 * buildEngine and asks it for a capture handler matching the given options.
 */
package morpho.capture;

import android.content.Context;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;

import java.io.IOException;

import app.auth.TokenService;
import app.face.capture.CaptureCallbackBase;
import app.msc.error.init.MscInitException;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

import unnamed.CaptureHandlerFactory;
import unnamed.CaptureRouter;
import unnamed.LicenseManager;
import unnamed.SdkBootstrap;

public class BiometricSdk {
   
   static {
      // The libraries load in this order, and the first failure jumps to the catch, so any later
      // libraries in the list are not loaded.
      try {
         System.loadLibrary("gnustl_shared");
         System.loadLibrary("mscengine");
         System.loadLibrary("rtv");
         System.loadLibrary("MorphoLite");
      } catch (UnsatisfiedLinkError ignored) {
      }
   }
   
   public static CaptureCallbackBase createEngine(Context context, CaptureOptions options)
          throws IOException, MscInitException, DuplicateFaceInitException, DuplicateInitBlockException {
      return buildEngine(context).capture(options);
   }
   
   /**
    * The logger is set up on every call, while the license manager is created only on the first
    * call and reused afterwards.
    */
   public static TokenService getSharedEngine(Context context) {
      SdkBootstrap.initLogger(context);
      if (LicenseManager.instance == null) {
         LicenseManager.instance = new LicenseManager(context);
      }
      return LicenseManager.instance;
   }
   
   public static CaptureRouter buildEngine(Context context) {
      CaptureHandlerFactory factory = new CaptureHandlerFactory(context);
      return new CaptureRouter(SdkBootstrap.createSession(context), factory);
   }
}
