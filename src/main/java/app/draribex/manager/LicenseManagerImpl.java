/*
 * Adapts a TokenService to the LicenseManager interface, always passing the Context captured at
 * construction. requestLicense takes the server URL, API key and profile ID from LkmsProfileData
 * and starts a token request whose callback is given a fresh deferred. activate clears the stored
 * token, and onStart reads the current token and rejects null.
 */
package app.draribex.manager;

import android.content.Context;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import app.auth.TokenService;
import app.license.config.ConnectionSettings;
import app.license.error.ResourceException;
import app.license.model.License;
import app.draribex.profile.LkmsProfileData;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseManagerImpl implements LicenseManager {
    private final TokenService sdkLicenseManager;
    private final Context context;

    public LicenseManagerImpl(Context context, TokenService sdkLicenseManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkLicenseManager, "licenseManager");
        this.context = context;
        this.sdkLicenseManager = sdkLicenseManager;
    }

    @Override
    public Object requestLicense(ConnectionSettings connectionSettings, LkmsProfileData profileData, Continuation<? super CompletableDeferred<Result<License>>> continuation) {
        // Created with no parent job, so cancelling the caller's scope does not cancel it. It is
        // returned at once without suspending, and the LicenseCallback is the only other holder of
        // it.
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
        this.sdkLicenseManager.requestToken(this.context, connectionSettings, profileData.getLkmsServerUrl(), profileData.getApiKey(), profileData.getProfileId(), new LicenseCallback(deferred));
        return deferred;
    }

    @Override
    public void activate() {
        this.sdkLicenseManager.clearToken(this.context);
    }

    @Override
    public License onStart() throws ResourceException {
        // checkNotNullExpressionValue throws if the service returns null, so callers never receive
        // a null License.
        License license = this.sdkLicenseManager.getToken(this.context);
        Intrinsics.checkNotNullExpressionValue(license, "licenseManager.retrieveLicense(context)");
        return license;
    }
}
