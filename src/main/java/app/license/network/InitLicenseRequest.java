/*
 * Sends an init-license request to the server and turns a successful reply into an
 * ActivationRecord. handle reads the URL, the endpoint version and the raw request bytes from the
 * parameter Bundle. It wraps the bytes as Base64 in a JSON body and posts it through the inherited
 * executePostJson. It then reads the response code and body through the inherited getters.
 */
package app.license.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import app.license.error.ApiException;
import app.license.error.LicenseDataException;
import licensing.response.ActivationRecord;
import util.codec.Base64Codec;

public class InitLicenseRequest extends NetworkRequestBase {
	private static final String LOG_TAG = "f";

	public InitLicenseRequest() {
		super(LicenseAction.INIT_LICENSE);
	}

	@Override
	@SneakyThrows
	public Bundle handle(Context context, Bundle parameters) {
		// JSON errors, whether from building the body or from parsing a 2xx reply, are rethrown as
		// LicenseDataException.
		try {
			Bundle result = new Bundle();
			String endpointVersion = parameters.getString("PARAM_LKMS_ENDPOINT_VERSION", "1");
			String url = buildUrl(parameters.getString("PARAM_URL"), getEndpointPath(endpointVersion), null);

			byte[] request = parameters.getByteArray("PARAM_INIT_LICENSE_REQUEST");

			JSONObject json = new JSONObject();
			json.put("data", Base64Codec.encode(request));
			Log.d(LOG_TAG, "NETWORK_RELATED" + requestType.name() + " request: " + json.toString());
			okhttp3.OkHttpClient hc = createHttpClient();
			executePostJson(context, hc, LOG_TAG, url, json);
			// Integer division keeps only the status class, so 200 and 204 both give 2.
			if (this.getResponseCode() / 100 == 2) {
				result.putParcelable("PARAM_INIT_LICENSE_RESPONSE", new ActivationRecord((JSONObject) this.getResponseBody()));
				Log.d(LOG_TAG, "NETWORK_RELATED" + requestType.name() + " RESPONSE: " + ((JSONObject) this.getResponseBody()).toString());
				return result;
			} else {
				// Expected to throw for any non-2xx response
				handleErrorResponse(this.getResponseCode(), this.getLastError(), (JSONObject) this.getResponseBody());
			}
		}
		catch (JSONException e) {
			throw new LicenseDataException("Unable to parse server response", e);
		}
		// Reached only if handleErrorResponse returns, so a non-2xx reply never yields a Bundle.
		throw new NullPointerException();
	}
}
