/*
 * Seeds two users, each with a face template row, a finger template row and an image file named by
 * the user's UUID, then checks what the service from LkmsBootstrapFactory lists and deletes.
 * leftOf counts one user's user rows, template rows and image file, so [1, 2, 1] is a fully seeded
 * user and [0, 0, 0] is one with nothing left. Removing Ann must leave Bob intact, and initialize
 * must clear both users.
 */
package app.draribex.bootstrap

import android.content.ContentResolver
import android.content.Context
import app.user.data.StoredRows
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserServiceImplTest {
    private lateinit var context: Context
    private lateinit var resolver: ContentResolver
    private val ann = UUID.randomUUID()
    private val bob = UUID.randomUUID()

    @Before
    fun setUp() {
        // Runs before any seeding, so the rows below are written against freshly reset singletons.
        StoredRows.resetSingletons()
        context = RuntimeEnvironment.getApplication()
        resolver = context.contentResolver
        for ((user, name) in listOf(ann to "Ann", bob to "Bob")) {
            StoredRows.user(resolver, user, name)
            StoredRows.template(resolver, user, "FACE", "MOC", "FACE_FRONTAL", "FACE", "CAMERA", byteArrayOf(1))
            StoredRows.template(resolver, user, "FINGER", "PKLITE", "FINGER_LEFT_RING", "FRICTION_RIDGE", "CAMERA", byteArrayOf(2))
            File(context.filesDir, user.toString()).writeBytes(byteArrayOf(3))
        }
    }

    /**
     * Counts the rows whose uuid_user column matches the user. The !! makes a null cursor fail the
     * test at once, and use closes the cursor after counting.
     */
    private fun rows(uri: android.net.Uri, user: UUID): Int =
        resolver.query(uri, null, "uuid_user = ?", arrayOf(user.toString()), null)!!.use { it.count }

    private fun leftOf(user: UUID) =
        listOf(rows(StoredRows.USERS, user), rows(StoredRows.TEMPLATES, user), if (File(context.filesDir, user.toString()).exists()) 1 else 0)

    @Test
    fun usersAreListedWithTheirTemplates() = runBlocking {
        val service = LkmsBootstrapFactory(context).create()

        assertTrue(service.hasUsers())
        val users = service.getAllUsers().associateBy { it.id }
        assertEquals(setOf(ann, bob), users.keys)
        assertEquals(2, users.getValue(ann).templates.size)
        // The template's groupUuid must be the id of the user it was listed under.
        assertEquals(ann, (users.getValue(ann).templates[0] as app.biometric.sample.base.BaseSample).groupUuid)
    }

    @Test
    fun removingAUserLeavesNoRowTemplateOrImageOfIts() = runBlocking {
        LkmsBootstrapFactory(context).create().removeUser(ann)

        assertEquals(listOf(0, 0, 0), leftOf(ann))
        assertEquals(listOf(1, 2, 1), leftOf(bob))
    }

    @Test
    fun removingAllUsersLeavesNothingOfAnyone() = runBlocking {
        // initialize is called through the LkmsInitializer type, and the assertions below expect
        // it to wipe every seeded row and image file.
        val service: LkmsInitializer = LkmsBootstrapFactory(context).create()
        service.initialize()

        assertEquals(listOf(0, 0, 0), leftOf(ann))
        assertEquals(listOf(0, 0, 0), leftOf(bob))
        assertFalse(LkmsBootstrapFactory(context).create().hasUsers())
    }
}
