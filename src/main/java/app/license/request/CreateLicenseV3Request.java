/*
 * Creates a license in one step through CreateLicenseV3NetworkRequest, instead of the two-exchange
 * flow in CreateLicenseRequest. handle checks that the URL, API key and profile id are present and
 * passes them to the network request's constructor. It then builds a License from the returned
 * ActivationData.
 */
package app.license.request;

import android.content.Context;
import android.os.Bundle;

import app.license.network.CreateLicenseV3NetworkRequest;
import licensing.response.ActivationData;
import app.license.error.LicenseDataException;
import app.license.error.LicenseServerException;
import app.license.model.License;
import app.license.model.LicenseImpl;
import app.license.model.LicenseStatus;

public class CreateLicenseV3Request extends LicenseRequestHandler<License> {

    public CreateLicenseV3Request() {
        super(RequestType.CREATE_LICENSE_V3);
    }

    @Override
    public License handle(Context context, Bundle bundle) throws LicenseDataException, LicenseServerException {

        try {

            // Missing keys throw inside the try, so the caller receives them as a
            // LicenseServerException with the IllegalArgumentException as its cause.
            if (bundle.get("PARAM_URL")==null)
                throw new IllegalArgumentException("You must add the key: PARAM_URL");

            if (bundle.get("PARAM_APIKEY")==null)
                throw new IllegalArgumentException("You must add the key: PARAM_APIKEY");

            if (bundle.get("PARAM_PROFILE_ID")==null)
                throw new IllegalArgumentException("You must add the key: PARAM_PROFILE_ID");

            final String profileId = bundle.getString("PARAM_PROFILE_ID");

            Bundle activationLicenseResponseBundle = new CreateLicenseV3NetworkRequest(
                    bundle.getString("PARAM_URL"),
                    bundle.getString("PARAM_APIKEY"),
                    profileId)
                    .handle(context, null);

            ActivationData activationLicenseResponse = activationLicenseResponseBundle.getParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE");

            if (activationLicenseResponse==null ||
                    activationLicenseResponse.getData() == null ||
                    activationLicenseResponse.getId() == null)
                throw new IllegalArgumentException("activationLicenseResponse is invalid");

            return new LicenseImpl(
                    activationLicenseResponse.getId(),
                    profileId,
                    LicenseStatus.ACTIVE,
                    activationLicenseResponse.getData());

        } catch (IllegalArgumentException e) {
            throw new LicenseServerException("Unable to retrieve a valid license", e);
        }
    }
}
