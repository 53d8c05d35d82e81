/*
 * Lists users from the user store as AppUser models with their templates attached, and deletes a
 * user's templates, record and image by UUID. As the initializer, it lists every stored user and
 * removes each one in turn.
 */
package app.draribex.bootstrap

import android.util.Log
import app.storage.ImageStore
import app.storage.UserStore
import app.storage.UserTemplateStore
import app.user.data.model.UserRecord
import app.user.model.AppUser
import java.util.UUID

class UserServiceImpl(
    private val userStore: UserStore,
    private val templateStore: UserTemplateStore,
    private val imageStore: ImageStore,
) : LkmsInitializer {

    fun hasUsers(): Boolean {
        return userStore.listUsers().isNotEmpty()
    }

    /**
     * Each model is built with an empty template list and then given the templates that the
     * template store holds for that user's id.
     */
    suspend fun getAllUsers(): List<AppUser> {
        return userStore.listUsers()
            .map { it.toUserModel() }
            .onEach { user ->
                user.setTemplates(templateStore.listTemplates(user.id))
            }
    }

    private fun UserRecord.toUserModel(): AppUser {
        return AppUser(uuid, this.name, emptyList())
    }

    /**
     * The steps run in the order templates, record, image. An exception stops the later steps and
     * is only logged, so callers never see the failure.
     */
    suspend fun removeUser(uuid: UUID) {
        Log.d("UserService", "Removing user with id: $uuid")
        try {
            templateStore.resetTemplates(uuid)
            userStore.removeUser(uuid)
            imageStore.removeImage(uuid.toString())
        } catch (e: Exception) {
            Log.e("UserService", "Failed to remove all user data with id: $uuid", e)
        }
    }

    override suspend fun initialize() {
        Log.d("UserService", "Removing all users")
        val allUsers = getAllUsers()
        allUsers.forEach {
            removeUser(it.id)
        }
    }
}
