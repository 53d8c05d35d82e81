/*
 * Runs SdkFactory(context).create().refresh() against a local licence server that refuses every
 * request, and checks which failure ends the refresh for each state of the licence store. An empty
 * or expired store leads to exactly one fetch at /v3/licenses/ and ends in
 * ProfileOrApiKeyNotFoundException. A valid stored licence is restored without any fetch and ends
 * in LicenseNotInitException. A stored licence with empty data ends in "Invalid License".
 */
package app.draribex.ui

import android.content.Context
import android.os.Looper
import app.license.error.LicenseException
import app.license.error.LicenseNotInitException
import app.license.error.ProfileOrApiKeyNotFoundException
import app.license.model.LicenseImpl
import app.license.model.LicenseStatus
import com.jalravik.lkms.android.sdk.lkms_core.content_provider.SqlLicenseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.lkms.LicenceServerStandIn

/** The licence refresh as CyroDorModule and the face splash start it, against the refusing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SdkFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LicenceServerStandIn

    @Before
    fun pointTheLicenceServerUrlAtTheStandIn() {
        server = LicenceServerStandIn()
        // commit writes the preferences synchronously, so the server URL is stored before the
        // factory reads it.
        context.getSharedPreferences(SdkFactory.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(SdkFactory.SERVER_URL, server.url()).commit()
    }

    @After
    fun stopServer() = server.close()

    /** refresh() off the main thread (as CyroDorModule runs it on IO); the main looper delivers the task's result. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun refreshFailure(): Throwable {
        // runCatching keeps a thrown failure as the Deferred's Result value instead of completing
        // the Deferred exceptionally.
        val refresh = CoroutineScope(Dispatchers.IO).async { runCatching { SdkFactory(context).create().refresh() } }
        val deadline = System.currentTimeMillis() + 20_000
        // Idles the main looper every 5 ms until the refresh completes or 20 seconds pass. The
        // refresh's result is delivered through the main looper, so without idling it would not
        // arrive.
        while (!refresh.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the deadline passes first, getCompleted throws. If the refresh succeeded, the missing
        // exception becomes an AssertionError.
        return refresh.getCompleted().exceptionOrNull() ?: throw AssertionError("refresh passed the licence check")
    }

    @Test
    fun withAnEmptyStoreRefreshFetchesFromTheServerAndEndsInItsRefusal() {
        assertEquals(ProfileOrApiKeyNotFoundException::class.java, refreshFailure().javaClass)
        assertEquals("/v3/licenses/", server.refusals().single().path)
        assertTrue(SqlLicenseStore.getInstance(context).findAll(context.contentResolver).isEmpty())
    }

    /** A licence with one feature "FACE" that ends at the given 30-second unit since 1970. */
    private fun storeLicence(end: Int) {
        val data = byteArrayOf(0, 14, 4, 'F'.code.toByte(), 'A'.code.toByte(), 'C'.code.toByte(), 'E'.code.toByte(), 4,
            (end ushr 24).toByte(), (end ushr 16).toByte(), (end ushr 8).toByte(), end.toByte(), 0, 2, 9, 9)
        SqlLicenseStore.getInstance(context).insert(context.contentResolver, LicenseImpl("lic-1", "profile", LicenseStatus.ACTIVE, data))
    }

    @Test
    fun aStoredLicenceIsRestoredAndRefusedByTheDeviceEnvironment() {
        // Int.MAX_VALUE puts the end as far ahead as the field allows, so the licence counts as
        // valid and the server is never asked.
        storeLicence(Int.MAX_VALUE)

        assertEquals(LicenseNotInitException::class.java, refreshFailure().javaClass)
        assertTrue(server.refusals().isEmpty())
    }

    @Test
    fun aStoredLicenceWithoutFeaturesIsActivatedAndRefusedByTheLicenceHolder() {
        SqlLicenseStore.getInstance(context).insert(context.contentResolver, LicenseImpl("lic-1", "profile", LicenseStatus.ACTIVE, byteArrayOf()))

        val failure = refreshFailure()
        assertTrue(failure.toString(), failure is LicenseException)
        assertEquals("Invalid License", failure.message)
        assertTrue(server.refusals().isEmpty())
    }

    @Test
    fun anExpiredStoredLicenceIsFetchedAgain() {
        // An end of 1 is one unit after 1970 and long past, so the stored licence is treated as
        // expired and fetched again.
        storeLicence(1)

        assertEquals(ProfileOrApiKeyNotFoundException::class.java, refreshFailure().javaClass)
        assertEquals("/v3/licenses/", server.refusals().single().path)
    }
}
