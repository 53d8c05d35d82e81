/*
 * Drives CyroDorModule as CyroDorPackage creates it for a ReactApplicationContext resumed on a
 * Robolectric activity, and the tests look on that activity's shadow for any activity that was
 * started. RecordingPromise keeps each answer. getImage reads through UserImageStore.
 * navigateToNextScreen rewrites the stored capture finger and opens CaptureActivity. startScan is
 * pointed at a local LicenceServerStandIn through shared preferences, and the test polls the main
 * looper until a log line under ActivatingLicense appears.
 */
package com.cyrodor

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.Base64
import app.draribex.ui.SdkFactory
import app.storage.ContextFileStore
import app.storage.UserImageStore
import com.cyrodor.capture.CaptureActivity
import com.cyrodor.capture.CaptureFinger
import com.cyrodor.capture.CaptureFingerSettings
import com.cyrodor.settings.storage.FingerAppSettingsStorage
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.lkms.LicenceServerStandIn

/**
 * The React Native module as the package hands it out: startScan (licence, then the capture
 * activity) and getImage.
 */
@RunWith(RobolectricTestRunner::class)
class CyroDorModuleTest {

  /** Keeps what the module answered. */
  private class RecordingPromise : Promise {
    /**
     * resolved keeps the last resolved value; rejected keeps the code where one is passed,
     * otherwise the message, otherwise the throwable's toString.
     */
    var resolved: Any? = null
    var rejected: String? = null
    override fun resolve(value: Any?) { resolved = value }
    override fun reject(code: String?, message: String?) { rejected = code }
    override fun reject(code: String?, e: Throwable?) { rejected = code }
    override fun reject(code: String?, message: String?, e: Throwable?) { rejected = code }
    override fun reject(message: String?) { rejected = message }
    override fun reject(reason: Throwable?) { rejected = reason.toString() }
  }

  private val context: Context = RuntimeEnvironment.getApplication()
  private lateinit var current: Activity
  private lateinit var module: CyroDorModule

  @Before
  fun createModule() {
    // An activity built and set up by Robolectric, resumed into the React context so the module
    // treats it as current.
    current = Robolectric.buildActivity(Activity::class.java).setup().get()
    val reactContext = ReactApplicationContext(context)
    reactContext.onResume(current)
    // single() also asserts that the package creates exactly one native module.
    module = CyroDorPackage().createNativeModules(reactContext).single() as CyroDorModule
  }

  @Test
  fun getImageResolvesTheStoredImageAsBase64AndRejectsAMissingOne() {
    val jpeg = byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)
    // The bytes are saved under the same key that getImage is given, through a UserImageStore over
    // the same application.
    UserImageStore(ContextFileStore(context)).saveImage("finger0.jpg", jpeg)

    val stored = RecordingPromise()
    module.getImage("finger0.jpg", stored)
    // The module resolves with Base64 text; decoding it with DEFAULT flags must give back the
    // saved bytes.
    assertArrayEquals(jpeg, Base64.decode(stored.resolved as String, Base64.DEFAULT))

    val missing = RecordingPromise()
    module.getImage("missing.jpg", missing)
    // An unknown key rejects with "Error get image" and never resolves.
    assertEquals("Error get image", missing.rejected)
    assertNull(missing.resolved)
  }

  @Test
  fun afterTheLicenceCheckThumbIsSavedAndTheCaptureActivityOpens() {
    val storageFactory: FingerAppSettingsStorage.Companion = FingerAppSettingsStorage.Companion
    val storage = storageFactory.create(context)
    // copy keeps the other loaded settings and changes only the capture finger, to
    // FOUR_FINGER_THUMB.
    storage.save(storage.load().copy(captureFingerSettings = CaptureFingerSettings(CaptureFinger.FOUR_FINGER_THUMB)))

    module.navigateToNextScreen(context)

    // navigateToNextScreen stores FOUR_FINGER_THUMB back as THUMB, and the next activity started
    // from current is CaptureActivity.
    assertEquals(CaptureFinger.THUMB, storage.load().captureFingerSettings.captureFinger)
    assertEquals(CaptureActivity::class.java.name, shadowOf(current).nextStartedActivity.component!!.className)
  }

  @Test
  fun startScanRefusedByTheLicenceServerLogsTheErrorAndOpensNoCapture() {
    LicenceServerStandIn().use { server ->
      context.getSharedPreferences(SdkFactory.PREFERENCES, Context.MODE_PRIVATE).edit()
        .putString(SdkFactory.SERVER_URL, server.url()).commit()
      val promise = RecordingPromise()

      module.startScan(promise)

      // The loop runs pending main-looper tasks and sleeps 20 ms between checks, stopping after 20
      // 000 ms; if the deadline passes with no log, single() below fails.
      val deadline = System.currentTimeMillis() + 20_000
      while (ShadowLog.getLogsForTag("ActivatingLicense").isEmpty() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
      }
      // single() requires exactly one log line under the tag, the server must have refused at
      // least one call, and no activity may have been started.
      assertEquals("Cannot Activate License", ShadowLog.getLogsForTag("ActivatingLicense").single().msg)
      assertTrue(server.refusals().isNotEmpty())
      assertNull(shadowOf(current).nextStartedActivity)
    }
  }
}
