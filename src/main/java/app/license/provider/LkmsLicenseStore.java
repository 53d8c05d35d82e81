package app.license.provider;

import android.util.Log;

import app.license.error.ResourceException;
import app.draribex.manager.LicenseManager;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class LkmsLicenseStore implements LicenseStore {
    private final LicenseManager licenseManager;

    public LkmsLicenseStore(LicenseManager licenseManager) {
        Intrinsics.checkNotNullParameter(licenseManager, "licenseManager");
        this.licenseManager = licenseManager;
    }

    /**
     * ResourceException is caught and logged, so callers get a value instead; other exceptions
     * propagate.
     */
    @Override
    public Object restoreLicense() {
        Object result;
        try {
            Log.d("LkmsLicenseStore", "Trying to restore licences");
            result = this.licenseManager.onStart();
            Log.d("LkmsLicenseStore", "-Licence successfully restored");
            Result.Companion companion = Result.g;
            Result.c(result);
        } catch (ResourceException e) {
            Log.e("LkmsLicenseStore", "-Failed to restore licences: " + e.getMessage());
            Result.Companion companion = Result.g;
            result = ResultKt.a(e);
            Result.c(result);
        }
        return result;
    }
}
