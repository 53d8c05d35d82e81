/*
 * Fetches activation data from the server with an API key, then runs the inherited
 * CreateLicenseRequest flow on it. handle checks the profile id and key and fetches through
 * ACTIVATION_DATA_WITH_APIKEY. It then passes the resulting bundle, which still holds the caller's
 * keys, to super.handle.
 */
package app.license.request;

import android.content.Context;
import android.os.Bundle;

import app.license.config.NetworkManager;
import app.license.network.LicenseAction;
import app.license.error.LicenseException;
import app.license.error.LicenseServerException;
import app.license.model.License;

public class CreateLicenseWithApiKeyRequest extends CreateLicenseRequest {

    public CreateLicenseWithApiKeyRequest() {
        super(RequestType.CREATE_LICENSE_WITH_APIKEY);
    }

    @Override
    public License handle(Context context, Bundle bundle) throws LicenseException {

        try {

            if (bundle.get("PARAM_PROFILE_ID")==null)
                throw new IllegalArgumentException("You must add the key: PARAM_PROFILE_ID");

            if (bundle.get("PARAM_APIKEY")==null)
                throw new IllegalArgumentException("You must add the key: PARAM_APIKEY");

            prepareContext(context);

            Bundle activationDataResponseBundle = NetworkManager.getInstance(context).execute(LicenseAction.ACTIVATION_DATA_WITH_APIKEY)
                    .handle(context, bundle);

            // If the fetch returned no PARAM_ACTIVATION_DATA, the parent throws an
            // IllegalArgumentException, which is caught below and becomes a
            // LicenseServerException.
            return super.handle(context, activationDataResponseBundle);

        } catch (IllegalArgumentException e) {
            throw new LicenseServerException("Unable to retrieve a valid license");
        }
    }
}
