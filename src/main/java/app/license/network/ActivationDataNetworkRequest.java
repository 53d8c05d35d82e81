/*
 * Fetches the raw activation data for a profile using an API key and adds it to a copy of the
 * input bundle. handle builds a GET to the activationData endpoint, with profileId as a query
 * parameter and the key in an apikey header. It relies on executeGetBytes to store either a byte
 * stream or a JSON object. Only a 2xx byte stream yields PARAM_ACTIVATION_DATA: a 2xx JSON reply
 * is just logged, and other codes go to handleErrorResponse.
 */
package app.license.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import okhttp3.Headers;

import org.json.JSONObject;

import app.license.config.StringPair;
import app.license.error.ApiException;

public class ActivationDataNetworkRequest extends NetworkRequestBase {

    private static final String TAG = "b";

    public ActivationDataNetworkRequest() {
        super(LicenseAction.ACTIVATION_DATA_WITH_APIKEY);
    }

    @Override
    @SneakyThrows
    public Bundle handle(Context context, Bundle bundle) {
        // Starting from a copy keeps the caller's keys, such as PARAM_URL, so the result can be
        // passed on to CreateLicenseRequest.
        Bundle bundleOutput = new Bundle(bundle);
        try {

            final String endpointVersion = bundle.getString("PARAM_LKMS_ENDPOINT_VERSION", "1");
            // No id is embedded in the path; the profile goes in the query string instead.
            final String url = buildUrl(bundle.getString("PARAM_URL"), getEndpointPath(endpointVersion), null);

            final String profileId = (String) bundle.get("PARAM_PROFILE_ID");
            final String apiKey = (String) bundle.get("PARAM_APIKEY");

            final List<StringPair> queryParams = new ArrayList<>();
            final Map<String, String> httpHeader = new HashMap<>();

            httpHeader.put("Accept", "application/octet-stream, application/json; charset=utf-8");
            httpHeader.put("Content-type", "application/json; charset=utf-8");
            httpHeader.put("apikey", apiKey);

            queryParams.add(new StringPair("profileId", profileId));

            Log.d(TAG, "NETWORK_RELATED " + requestType.name() + " activation Data request for profile : " + profileId.toString());

            // executeGetBytes calls executeGet with addUrlBar true, so the URL becomes the
            // endpoint followed by "?profileId=" and the encoded id.
            executeGetBytes(context, createHttpClient(), TAG, url, queryParams, Headers.of(httpHeader));

            if (getResponseCode() / 100 == 2) {

                if (getResponseBody() instanceof ByteArrayInputStream) {

                    ByteArrayInputStream body = (ByteArrayInputStream) getResponseBody();
                    // available() on a ByteArrayInputStream is the count of unread bytes, so one
                    // read fills the whole array.
                    byte[] decryptedServerResponse = new byte[body.available()];

                    Log.d(TAG, "NETWORK_RELATED " + requestType.name() + " RESPONSE: byteArray length " + decryptedServerResponse.length);

                    body.read(decryptedServerResponse);
                    bundleOutput.putAll(bundle);
                    bundleOutput.putByteArray("PARAM_ACTIVATION_DATA", decryptedServerResponse);
                } else if (getResponseBody() instanceof JSONObject) {
                    // No activation data is added here, so a later CreateLicenseRequest rejects
                    // this bundle for lacking PARAM_ACTIVATION_DATA.
                    Log.d(TAG, "" + ((JSONObject) getResponseBody()).toString());
                }
            } else {
                // A body that is not JSON is replaced by an empty object, which makes
                // handleErrorResponse fall back to lastError.
                handleErrorResponse(getResponseCode(), getLastError(), getResponseBody() instanceof JSONObject ? (JSONObject) getResponseBody() : new JSONObject());
            }
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException is a subtype of IOException, so it has to be caught
            // first. It is only printed, and the bundle built so far is returned.
            e.printStackTrace();
        } catch (IOException e) {
            throw new ApiException("Unable to get data from remote server", e);
        }
        return bundleOutput;
    }

    @Override
    protected String getEndpointPath(String version) {
        // Replaces the base "licenses" path; for example, version "2" gives "v2/activationData".
        return "v" + version + "/activationData";
    }


}
