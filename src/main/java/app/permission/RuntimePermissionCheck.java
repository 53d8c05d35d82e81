/*
 * Requires runtime permission requests only on API level M (23) and above.
 */
package app.permission;

import android.os.Build;

public final class RuntimePermissionCheck implements PermissionCheck {

    @Override
    public boolean isRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
