/*
 * Turns a callback-style licence request into a CompletableDeferred: a delivered licence completes
 * it with a success Result, while a LicenseException completes it exceptionally, so awaiting
 * callers get a thrown exception rather than a failure Result.
 */
package app.draribex.manager

import kotlinx.coroutines.CompletableDeferred

import app.auth.task.ResultCallback
import app.license.error.LicenseException
import app.license.model.License

class LicenseCallback
/**
 * Internal: built from within app.draribex.manager.
 */
internal constructor(val deferred: CompletableDeferred<Result<License>>) : ResultCallback<License> {

    // Starting the request leaves the deferred pending.
    override fun onStart() {
    }

    override fun onSuccess(licence: License) {
        deferred.complete(Result.success(licence))
    }

    override fun onError(ex: LicenseException) {
        deferred.completeExceptionally(ex)
    }
}
