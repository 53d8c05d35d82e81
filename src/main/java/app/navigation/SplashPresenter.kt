/*
 * Drives the splash screen's license refresh. Once permission is confirmed, it refreshes the
 * license on the IO dispatcher and hides the navigator on success. On a LicenseException it stores
 * the error and hands itself to the view as dialog properties. The dialog's OK button shows the
 * navigator and its try-again button repeats the fetch. onDestroy cancels the running job.
 */
package app.navigation

import app.license.error.LicenseException
import app.license.service.LkmsRefresher
import app.draribex.ui.DialogProperties
import app.draribex.ui.StringRes
import app.permission.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPresenter(
    private val view: NavigationHandler,
    private val navigator: NavigationListener,
    private val permission: PermissionRequester,
    private val licenseService: LkmsRefresher,
) : DialogProperties {

    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    /**
     * Assigned only on failure; the title and message read it, so they must not be queried before
     * an error is stored.
     */
    private lateinit var lkmsException: LicenseException

    private fun cancelJob() {
        job?.cancel()
    }

    private val okButtonId = StringRes.dialog_ok
    private val tryAgainButtonId = StringRes.dialog_try_again
    private val errorMessage get() = lkmsException.message.toString()
    private val errorCause get() = lkmsException.cause.toString()

    override fun getTitle(): String = errorMessage

    override fun getMessage(): String = errorCause

    override fun getPositiveLabelId(): Int = okButtonId
    override fun getNegativeLabelId(): Int = tryAgainButtonId

    override fun onPositive() {
        navigator.show()
    }

    override fun onNegative() {
        fetchLicence()
    }

    private fun setException(f: LicenseException) {
        lkmsException = f
        view.navigate(this)
    }

    fun fetchLicence() {
        // Each call replaces job, so onDestroy cancels only the latest fetch.
        job = scope.launch {
            try {
                withContext(Dispatchers.IO) { licenseService.refresh() }
                navigator.hide()
            } catch (f: LicenseException) {
                setException(f)
            }
        }
    }

    fun checkPermissionAndFetch() = when (permission.isGranted()) {
        true -> fetchLicence()
        false -> permission.request()
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // 11 is the request code used when asking for the permissions
        if (requestCode == 11 && grantResults.isNotEmpty()) {
            when (permission.isGranted()) {
                true -> fetchLicence()
                false -> navigator.show()
            }
        }
    }

    fun onDestroy() {
        cancelJob()
    }
}
