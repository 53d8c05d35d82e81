package app.license.provider;

import android.content.Context;

import app.auth.TokenService;
import morpho.capture.BioSdk;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseManagerFactory {
    private final Context context;

    public LicenseManagerFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each call asks BioSdk for a new manager; nothing is cached here.
     */
    public TokenService createLicenseManager() {
        TokenService licenseManager = BioSdk.createLicenseManager(this.context);
        Intrinsics.checkNotNullExpressionValue(licenseManager, "BioSdk.createLicenseManager(context)");
        return licenseManager;
    }
}
