/*
 * Turns stored activation data into a working License through two server exchanges. An
 * ActivationCodec restores the bytes into a SessionState and protects them into an init request,
 * which is sent as INIT_LICENSE. The returned record is fed back into the same session. Then an
 * activation request, bound to this device's ANDROID_ID and the app's package name, is sent as
 * ACTIVATE_LICENSE. The activation reply is unprotected into the authorization that the License
 * carries. Each network step runs through NetworkManager and passes data only in Bundles, with the
 * caller's PARAM_URL copied into both.
 */
package app.license.request;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.security.GeneralSecurityException;

import app.license.ActivationCodec;
import license.session.DefaultKeyWrapper;
import license.session.SessionState;
import license.session.activation.ActivationException;
import app.license.config.NetworkManager;
import app.license.network.LicenseAction;
import licensing.response.ActivationData;
import licensing.response.ActivationRecord;
import app.license.error.LicenseException;
import app.license.error.LicenseServerException;
import app.license.model.License;
import app.license.model.LicenseImpl;

public class CreateLicenseRequest extends LicenseRequestHandler<License> {

    public CreateLicenseRequest() {
        this(RequestType.CREATE_LICENSE);
    }

    public CreateLicenseRequest(RequestType requestType) {
        super(requestType);
    }

    @Override
    public License handle(Context context, Bundle bundle) throws LicenseException {
        // This check runs before the try, so a missing key reaches the caller as an
        // IllegalArgumentException rather than a LicenseServerException.
        if (!bundle.containsKey("PARAM_ACTIVATION_DATA"))
            throw new IllegalArgumentException("You must add the key: PARAM_ACTIVATION_DATA");

        prepareContext(context);

        byte[] activationData = bundle.getByteArray("PARAM_ACTIVATION_DATA");
        try {

            if (activationData == null)
                throw new IllegalArgumentException("activationData is invalid");

            SessionState sessionState;
            byte[] initLicenseRequestUnprotect;

            DefaultKeyWrapper keyWrapper = new DefaultKeyWrapper();
            ActivationCodec activationCodec = new ActivationCodec(keyWrapper);
            // The same sessionState object is used by every later codec call: protect, deactivate,
            // activate and unprotect.
            sessionState = activationCodec.restore(activationData);
            initLicenseRequestUnprotect = activationCodec.protect(sessionState);

            Bundle initLicenseRequestBundle = new Bundle();
            initLicenseRequestBundle.putString("PARAM_URL", bundle.getString("PARAM_URL"));
            initLicenseRequestBundle.putByteArray("PARAM_INIT_LICENSE_REQUEST", initLicenseRequestUnprotect);

            Bundle initLicenseResponseBundle = NetworkManager.getInstance(context).execute(LicenseAction.INIT_LICENSE)
                    .handle(context, initLicenseRequestBundle);

            ActivationRecord activationRecordResponse = initLicenseResponseBundle.getParcelable("PARAM_INIT_LICENSE_RESPONSE");

            // A null record, data or id is reported as an IllegalArgumentException, so the catch
            // below maps it to LicenseServerException.
            if (activationRecordResponse == null ||
                    activationRecordResponse.getData() == null ||
                    activationRecordResponse.getId() == null)
                throw new IllegalArgumentException("initLicenseResponse is invalid");

            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String appId = context.getApplicationContext().getApplicationInfo().packageName;


            activationCodec.deactivate(sessionState, activationRecordResponse.getData());

            // Both ids are converted to bytes with the platform default charset.
            byte[] activationLicenseRequest = activationCodec.activate(sessionState, deviceId.getBytes(), appId.getBytes());

            final Bundle activationLicenseRequestBundle = new Bundle();
            activationLicenseRequestBundle.putString("PARAM_URL", bundle.getString("PARAM_URL"));
            activationLicenseRequestBundle.putString("PARAM_LICENSE_ID", activationRecordResponse.getId());
            activationLicenseRequestBundle.putByteArray("PARAM_ACTIVATION_LICENSE_REQUEST", activationLicenseRequest);

            Bundle activationLicenseResponseBundle = NetworkManager.getInstance(context).execute(LicenseAction.ACTIVATE_LICENSE)
                    .handle(context, activationLicenseRequestBundle);

            ActivationData activationLicenseResponse = activationLicenseResponseBundle.getParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE");

            if (activationLicenseResponse==null ||
                    activationLicenseResponse.getData() == null ||
                    activationLicenseResponse.getId() == null)
                throw new IllegalArgumentException("activationLicenseResponse is invalid");

            // The reply's data is unprotected with the session state, and the result becomes the
            // authorization stored in the License.
            byte[] deactivatedAuthorization = activationCodec.unprotect(sessionState, activationLicenseResponse.getData());

            // The profile id comes from the session's data, decoded with the default charset, not
            // from the bundle.
            String profileId = new String(sessionState.getData());

            return new LicenseImpl(
                    activationLicenseResponse.getId(),
                    profileId,
                    activationLicenseResponse.getStatus(),
                    deactivatedAuthorization);

        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // The original exception is not attached, so callers see only this message.
            throw new LicenseServerException("Unable to retrieve a valid license");
        } catch (ActivationException e) {
            // An ActivationException keeps its message and cause, rewrapped as a plain
            // LicenseException.
            throw new LicenseException(e.getMessage(), e.getCause());
        }
    }
}
