/*
 * Decides on and requests the runtime permissions listed by the PermissionsProvider, skipping both
 * when the PermissionCheck says they aren't required. The factory binds the checks to a fragment's
 * activity and requests with code 11, the code SplashPresenter matches.
 */
package app.permission

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.fragment.app.Fragment

class PermissionGate(
    private val checkPermission: (permission: String) -> Int,
    private val triggerPermissionRequest: () -> Unit,
    private val versionInfoProvider: PermissionCheck = RuntimePermissionCheck(),
    private val permissionInfo: PermissionsProvider
) : PermissionRequester {

    override fun request() {
        if (versionInfoProvider.isRequired()) {
            triggerPermissionRequest()
        }
    }

    /**
     * When not required it reports granted; otherwise every listed permission must be granted, and
     * an empty list counts as granted.
     */
    override fun isGranted(): Boolean = versionInfoProvider.isRequired()
        .not() || permissionInfo.getPERMISSIONS_TO_REQUEST().all { checkPermission(it) == PERMISSION_GRANTED }

    companion object PermissionGateFactory {
        fun createPermissionGate(f: Fragment, permissionInfo: PermissionsProvider): PermissionGate {
            return PermissionGate(
                checkPermission = {
                    (f.activity as Activity).checkSelfPermission(it)
                },
                triggerPermissionRequest = {
                    f.requestPermissions(permissionInfo.getPERMISSIONS_TO_REQUEST(), 11)
                },
                permissionInfo = permissionInfo
            )
        }
    }
}
