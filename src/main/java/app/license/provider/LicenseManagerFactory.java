/*
 * Obtains the TokenService from BiometricSdk.getSharedEngine using the held Context.
 */
package app.license.provider;

import android.content.Context;

import app.auth.TokenService;
import morpho.capture.BiometricSdk;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseManagerFactory {
    private final Context context;

    public LicenseManagerFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public TokenService createLicenseManager() {
        TokenService licenseManager = BiometricSdk.getSharedEngine(this.context);
        // Throws at once if the engine lookup returns null, so callers always get a non-null
        // TokenService.
        Intrinsics.checkNotNullExpressionValue(licenseManager, "BioSdk.createLicenseManager(context)");
        return licenseManager;
    }
}
