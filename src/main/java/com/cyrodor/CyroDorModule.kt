/*
 * React Native bridge module that JavaScript finds as "CyroDor". startScan stores the caller's
 * promise in shared settings and starts a license refresh. When the refresh succeeds, it writes
 * thumb-capture settings and launches the capture screen. getImage reads stored image bytes by key
 * and resolves them as a Base64 string. The refresh coroutine runs on the main dispatcher and
 * switches to IO only for the refresh call, so navigation resumes on the main thread.
 */
package com.cyrodor

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import app.license.error.LicenseException
import app.license.service.LkmsRefresher
import app.draribex.ui.SdkFactory
import app.storage.ContextFileStore
import app.storage.UserImageStore
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cyrodor.CyroDorSettings.wrapperCallbackPromise
import com.cyrodor.CyroDorSettings.wrapperSettingsStorage
import com.cyrodor.capture.CaptureFinger
import com.cyrodor.capture.CaptureFingerSettings
import com.cyrodor.capture.CaptureStarter
import com.cyrodor.settings.storage.FingerAppSettingsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.Base64

class CyroDorModule internal constructor(
    reactContext: ReactApplicationContext
  ) : ReactContextBaseJavaModule(reactContext) {

  /**
   * Handle to the latest license-refresh coroutine; each fetchLicence call replaces it.
   */
  private var licenseJob: Job? = null
  private lateinit var licenseService: LkmsRefresher
  /**
   * Main-dispatcher scope, so code after withContext(Dispatchers.IO) resumes on the UI thread.
   */
  private val scopeUI = CoroutineScope(Dispatchers.Main)

  /*
  *
  * Utils
  * ===============
  * */
  private fun encodeBitmap(bitmap: Bitmap): String {
    val stream = ByteArrayOutputStream()
    // Quality 100 is JPEG's maximum; the whole compressed buffer is then Base64-encoded.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val bs: ByteArray = stream.toByteArray()

    // java.util.Base64 exists only from API 26 (O); older devices use android.util.Base64.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Base64.getEncoder().encodeToString(bs);
    } else {
      android.util.Base64.encodeToString(bs, android.util.Base64.DEFAULT);
    }
  }

  /*
  *
  * License
  * 1. get licence
  * 2. on error, log it, else go to fingerPrint Scan page
  * ===============
  * */

  private fun fetchLicence() {
    val applicationContext = currentActivity?.applicationContext
    // With no current activity, the !! throws synchronously, and startScan's catch turns that into
    // the "Error scan" rejection.
    licenseService = SdkFactory(applicationContext!!).create()

    // This body runs after startScan has returned, so only the LicenseException catch below
    // applies to failures inside it.
    licenseJob = scopeUI.launch {
      try {
        withContext(Dispatchers.IO) {
          licenseService.refresh()
        }
        // Reached only when refresh() returns without throwing.
        navigateToNextScreen(currentActivity?.applicationContext!!)
      } catch (e: LicenseException) {
        handleException(e)
      }
    }
  }

  /**
   * Custom getter reloads on every access, so it reads from whatever wrapperSettingsStorage
   * currently points to.
   */
  private val fingerSettings get() = wrapperSettingsStorage.load()

  internal fun handleException(exception: LicenseException) {
    Log.e("ActivatingLicense","Cannot Activate License");
    exception.printStackTrace();
  }

  internal fun navigateToNextScreen(context: Context) {
    val captureFingers = CaptureFinger.THUMB
    saveCaptureFingerSettings(context, captureFingers)

    try {
      // A failure to start capture is only printed; nothing here reports it to JavaScript.
      CaptureStarter.start(currentActivity!!)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun saveCaptureFingerSettings(context: Context, finger: CaptureFinger) {
    // Rebinds the shared storage to this context before fingerSettings loads from it, so load and
    // save use the same store.
    // Kotlin reaches the Java static field Companion only through a value of its type.
    val storageFactory: FingerAppSettingsStorage.Companion = FingerAppSettingsStorage.Companion
    wrapperSettingsStorage = storageFactory.create(context)
    // copy keeps every other stored setting and replaces only captureFingerSettings.
    wrapperSettingsStorage.save(
      fingerSettings.copy(captureFingerSettings = CaptureFingerSettings(finger))
    )
  }

  /*
  *
  * Methods
  * ===============
  * */
  @ReactMethod
  fun getImage(imageKey: String, promise: Promise) {
    try {
      val fileDir: Context = reactApplicationContext
      val store =
        ContextFileStore(fileDir)
      val imageStore = UserImageStore(store)

      // The stored bytes are encoded as read. android.util.Base64.DEFAULT inserts line breaks but
      // the java.util encoder does not, so the string differs by API level.
      val imageEncoded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Base64.getEncoder().encodeToString(imageStore.readImage(imageKey))
      } else {
        android.util.Base64.encodeToString(imageStore.readImage(imageKey), android.util.Base64.DEFAULT)
      }

      promise.resolve(imageEncoded)
    } catch (e: Exception) {
      e.printStackTrace()
      // Any exception from building the store, reading or encoding ends here with one fixed code.
      promise.reject("Error get image")
    }
  }

  override fun getName(): String {
    // Key under which JavaScript looks up this module in NativeModules.
    return "CyroDor"
  }

  @ReactMethod
  fun startScan(promise: Promise) {
    try {
      // Stored in shared settings before the refresh starts; a second startScan replaces the
      // earlier promise.
      wrapperCallbackPromise = promise
      fetchLicence()
    } catch (e: Exception) {
      promise.reject("Error scan")
    }
  }
}
