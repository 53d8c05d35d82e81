/*
 * Sends a license activation request to the server and turns the reply into an ActivationData
 * parcelable. handle reads the license id and the activation bytes from the input bundle. It
 * builds a JSON body holding the Base64 data and device details, then hands it to the base class's
 * executePutJson. The base class keeps the status code and the parsed reply, and handle reads both
 * back afterwards. A 2xx reply is returned under PARAM_ACTIVATION_LICENSE_RESPONSE; any other code
 * goes to handleErrorResponse, which throws.
 */
package app.license.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import licensing.response.ActivationData;
import app.license.error.ApiException;
import app.license.error.LicenseDataException;
import util.codec.Base64Codec;

public class ActivateLicenseNetworkRequest extends NetworkRequestBase {

    private static final String TAG = "a";

    public ActivateLicenseNetworkRequest() {
        super(LicenseAction.ACTIVATE_LICENSE);
    }

    @Override
    @SneakyThrows
    public Bundle handle(Context context, Bundle bundle) {

        try {
            Bundle bundleOutput = new Bundle();

            String licenseId = bundle.getString("PARAM_LICENSE_ID");

            byte[] activacionLicenseRequest = bundle.getByteArray("PARAM_ACTIVATION_LICENSE_REQUEST");

            // Only the id is checked here; it is used both as a JSON field and as the last URL
            // segment.
            if (licenseId == null)
                throw new IllegalArgumentException("licenseId can't be null");

            final String endpointVersion = bundle.getString("PARAM_LKMS_ENDPOINT_VERSION", "1");
            // This class keeps the base endpoint path, so version "1" gives "v1/licenses". The
            // license id is appended after the path returned by PathUtil.withTrailingSlash.
            final String url = buildUrl(bundle.getString("PARAM_URL"), getEndpointPath(endpointVersion), licenseId);

            final JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("id", licenseId);
            jsonRequest.put("data", Base64Codec.encode(activacionLicenseRequest));
            jsonRequest.put("os", "Android");

            JSONObject jsonTerminalInformation = new JSONObject();
            jsonTerminalInformation.put("version_os", android.os.Build.VERSION.SDK_INT);
            jsonTerminalInformation.put("brand", android.os.Build.BRAND); // e.g. samsung
            jsonTerminalInformation.put("model", android.os.Build.MODEL); // e.g. SMN900F
            jsonTerminalInformation.put("ROM", android.os.Build.DISPLAY);

            // Device details travel as a JSON string inside the body, not as a nested object.
            jsonRequest.put("terminalInformation", jsonTerminalInformation.toString());

            Log.d(TAG, "NETWORK_RELATED" + requestType.name() + " request: " + jsonRequest.toString());

            executePutJson(context, createHttpClient(), TAG, url, jsonRequest);

            // Integer division keeps only the status class: 201 / 100 = 2 passes and 404 / 100 = 4
            // does not. A failed call leaves the code at its earlier value, which is 0 on a fresh
            // instance, so it also takes the error branch.
            if (getResponseCode() / 100 == 2) {
                bundleOutput.putParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE", new ActivationData((JSONObject) getResponseBody()));
                Log.d(TAG, "NETWORK_RELATED" + requestType.name() + " RESPONSE: " + ((JSONObject) getResponseBody()).toString());
            } else {
                handleErrorResponse(getResponseCode(), getLastError(), (JSONObject) getResponseBody());
            }

            return bundleOutput;
        } catch (JSONException e) {
            // Any JSONException raised inside the try, whether building the body or reading the
            // reply, becomes a LicenseDataException.
            throw new LicenseDataException("Unable to parse server response", e);
        }
    }
}
