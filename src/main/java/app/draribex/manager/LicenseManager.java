package app.draribex.manager;

import kotlinx.coroutines.CompletableDeferred;

import app.license.config.ConnectionSettings;
import app.license.error.ResourceException;
import app.license.model.License;
import app.draribex.profile.LkmsProfileData;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface LicenseManager {

    /**
     * In LicenseManagerImpl this clears the stored token.
     */
    void activate();

    Object requestLicense(ConnectionSettings connectionSettings, LkmsProfileData lkmsProfileData, Continuation<? super CompletableDeferred<Result<License>>> continuation);

    /**
     * Reads the stored license; throws ResourceException when it cannot be restored.
     */
    License onStart() throws ResourceException;
}
