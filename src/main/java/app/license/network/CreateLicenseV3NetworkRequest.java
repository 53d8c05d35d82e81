/*
 * Creates a license in one POST to the version 3 licenses endpoint, using a base URL, API key and
 * profile id fixed at construction. handle ignores its bundle argument and sends the app's package
 * name and the device's ANDROID_ID along with the profile id. It posts through its own
 * postLicense, which, like the base helpers, records the status code, the parsed JSON reply or the
 * IOException. A 2xx reply becomes an ActivationData under PARAM_ACTIVATION_LICENSE_RESPONSE.
 * Otherwise handleErrorResponse throws, using this class's parseError so the server's message is
 * kept.
 */
package app.license.network;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;

import lombok.SneakyThrows;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.license.config.LicenseErrorCode;
import licensing.response.ActivationData;
import app.license.error.ApiException;
import app.license.error.ExceptionFactory;
import app.license.error.LicenseDataException;
import app.license.error.LicenseException;

public class CreateLicenseV3NetworkRequest extends NetworkRequestBase {

    private static final String TAG = "c";

    /**
     * These three fields are set once by the constructor and used by every handle call in place of
     * bundle values.
     */
    private final String apiKey;
    private final String profileId;
    private final String baseUrl;

    public CreateLicenseV3NetworkRequest(final String baseUrl, final String apiKey, final String profileId) {
        super(LicenseAction.CREATE_LICENSE_V3);
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.profileId = profileId;
    }

    @Override
    @SneakyThrows
    public Bundle handle(Context context, Bundle bundle) {

        try {
            final Bundle bundleOutput = new Bundle();

            // The URL is always the base plus "v3/licenses"; getEndpointPath and
            // PARAM_LKMS_ENDPOINT_VERSION play no part here.
            final String url = buildUrl(this.baseUrl, getLicensesPath(), null);

            final String appId = context.getApplicationContext().getApplicationInfo().packageName;
            final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            final JSONObject jsonData = new JSONObject();

            jsonData.put("profileId", this.profileId);
            jsonData.put("appId", appId);
            jsonData.put("deviceId", deviceId);

            Log.d(TAG, "NETWORK_RELATED " + requestType.name() + " request: " + jsonData.toString());
            Log.d(TAG, "NETWORK_RELATED url " + url);

            Headers.Builder headersBuilder = new Headers.Builder();
            final String apikeyHeaderValue = "apiKey: " + this.apiKey;
            // Headers.Builder.add(String) splits the line at the colon, so this adds a header
            // named apiKey carrying the key.
            headersBuilder.add(apikeyHeaderValue);

            postLicense(context, createHttpClient(), TAG, url, jsonData, headersBuilder.build());

            if (getResponseCode() / 100 == 2) {
                bundleOutput.putParcelable("PARAM_ACTIVATION_LICENSE_RESPONSE", new ActivationData((JSONObject) getResponseBody()));
                Log.d(TAG, "NETWORK_RELATED " + requestType.name() + " RESPONSE: " + getResponseBody().toString());
            } else {
                handleErrorResponse(getResponseCode(), getLastError(), (JSONObject) getResponseBody());
            }

            return bundleOutput;
        } catch (JSONException e) {
            throw new LicenseDataException("Unable to parse server response", e);
        }
    }

    @Override
    protected LicenseException parseError(JSONObject jsonError) {
        // Starts from UNKNOWN_ERROR and a fixed message; each field read that succeeds overrides
        // one of them.
        LicenseErrorCode errorCode = LicenseErrorCode.UNKNOWN_ERROR;
        String errorMessage = "Unknown reason";

        try {
            if (jsonError.has("message")) {
                errorMessage = jsonError.getString("message");
            }
            if (jsonError.has("code")) {
                // A code that names no LicenseErrorCode constant makes valueOf throw, and the
                // catch then keeps UNKNOWN_ERROR plus any message already read. For example,
                // {"message":"x","code":"?"} yields UNKNOWN_ERROR with "x". A null jsonError is
                // absorbed by the same catch.
                errorCode = LicenseErrorCode.valueOf(jsonError.getString("code"));
            }
        } catch (Exception e) {

        }
        return ExceptionFactory.createWithMessage(errorCode, errorMessage);
    }

    protected void postLicense(Context context, final OkHttpClient client, final String tag, final String url,
                               JSONObject jsonData, Headers headers) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            RequestBody body = RequestBody.create(JSON, jsonData.toString());

            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .headers(headers)
                    .build();

            // execute() blocks the calling thread until the reply arrives or the configured
            // timeouts expire.
            Response postResponse = client.newCall(request).execute();
            Log.d(TAG, "NETWORK_RELATED response: " + postResponse);
            setResponseCode(postResponse.code());

            // The body is read once into a string so it can be both logged and parsed.
            String responseBody = postResponse.body().string();

            if (!postResponse.isSuccessful()) {
                Log.d(TAG, "NETWORK_RELATED response body: " + responseBody);
            }

            // Error replies are parsed as well, so their JSON reaches handleErrorResponse and
            // parseError.
            responseHolder.setValue(new JSONObject(responseBody));
            setResponseHolder(responseHolder);
            return;
        } catch (JSONException e) {
            // A body that is not JSON leaves an empty object and no lastError, so
            // handleErrorResponse reports a generic ApiException.
            setResponseHolder(emptyResponse);
            return;
        } catch (IOException e) {
            // The exception is kept for handleErrorResponse, and the holder is emptied below.
            setLastError(e);
        }
        setResponseHolder(emptyResponse);
    }

    protected String getLicensesPath() {
        return "v3/licenses";
    }
}
