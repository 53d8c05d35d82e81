/*
 * Shared machinery for the license network requests. It builds URLs and query strings, makes an
 * OkHttp client from ConnectionSettings, runs GET, POST and PUT calls, and maps failures to
 * license exceptions. The execute methods return nothing. Instead they leave the HTTP status in
 * responseCode, the parsed reply in responseHolder and any IOException in lastError. Subclasses
 * read these back through getResponseCode, getResponseBody and getLastError before choosing
 * between the success path and handleErrorResponse. Because this state lives on the instance, one
 * call's results have to be read before the next call on the same instance starts.
 */
package app.license.network;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import app.license.config.ConnectionSettings;
import app.license.config.ConnectionSettingsImpl;
import app.license.config.LicenseErrorCode;
import app.license.config.StringPair;
import app.license.error.ApiException;
import app.license.error.ExceptionFactory;
import app.license.error.LicenseDataException;
import app.license.error.LicenseException;
import util.codec.PathUtil;

public abstract class NetworkRequestBase implements NetworkRequest {

    /**
     * One empty JSON object shared by every instance. It is only copied from, through
     * setResponseHolder, which gives a failed call a non-null body with no keys.
     */
    protected static final Holder<JSONObject> emptyResponse = new Holder<>();

    static {
        emptyResponse.setValue(new JSONObject());
    }

    protected LicenseAction requestType;
    protected ConnectionSettings config;
    /**
     * Holds whatever reply type the last call produced: a JSONObject, or a ByteArrayInputStream
     * from executeGetBytes.
     */
    protected Holder responseHolder = new Holder<>();
    /**
     * Stays 0 until a response arrives; 0 / 100 is 0, so callers treat it as a failure.
     */
    protected int responseCode = 0;

    /**
     * Set only when an IOException is caught and never cleared here, so a reused instance can
     * still report an earlier call's error.
     */
    protected Throwable lastError;

    public NetworkRequestBase(LicenseAction requestType) {
        this.requestType = requestType;
        this.config = new ConnectionSettingsImpl();
        this.responseHolder = new Holder<>();
    }

    /**
     * Joins the pairs as name=value separated by &, encoding only the values with URLEncoder. For
     * example, [("profileId","a b"),("x","1")] gives "profileId=a+b&x=1", and an empty list gives
     * "".
     */
    private String buildQueryString(List<StringPair> parameters) {
        StringBuilder result = new StringBuilder();
        for (StringPair pair : parameters) {
            String name = pair.getFirst();
            String value = pair.getSecond();
            String encodedValue = null;

            try {
                encodedValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (result.length() > 0)
                result.append("&");

            result.append(name + "=" + encodedValue);
        }
        return result.toString();
    }

    private Response executeGet(OkHttpClient client, String
            endpoint, List<StringPair> parameters, Headers headers, Boolean addUrlBar) throws IOException {

        String url = buildQueryString(parameters);
        // With addUrlBar false the query is appended straight after the endpoint, so the endpoint
        // must then supply its own separator.
        url = addUrlBar ? endpoint + "?" + url : endpoint + url;

        Request request = new Request.Builder()
                .url(url)
                .get()
                .headers(headers)
                .build();

        // The status is recorded before the body is read, so it survives a later parse failure.
        Response response = client.newCall(request).execute();
        setResponseCode(response.code());
        return response;
    }

    @Override
    public void setConfig(ConnectionSettings connectionSettings) {
        this.config = connectionSettings;
        // A null argument restores the default settings, so createHttpClient always has a config
        // to read.
        if (this.config == null)
            this.config = new ConnectionSettingsImpl();
    }

    @Override
    public void checkRequestType(final LicenseAction requestType) {
        // Compares enum constants by identity; any mismatch, including a null argument, throws.
        if (this.requestType != requestType)
            throw new IllegalArgumentException("Can't handle this network request");
    }

    protected void executeGetBytes(Context context, final OkHttpClient client, final String TAG, final String endpoint, final
    List<StringPair> parameters,
                                   final Headers headers) {

        try {
            final Response response = executeGet(client, endpoint, parameters, headers, true);

            final ResponseBody body = response.body();

            // The content type defaults to empty, so a reply with no type falls through to the
            // unrecognised branch.
            String outputContentType = "";
            if (response.body().contentType() != null)
                outputContentType = response.body().contentType().toString().toLowerCase();

            // Matching on the lower-cased prefix accepts values that carry parameters, such as
            // "application/json; charset=utf-8".
            if (outputContentType.startsWith("application/json")) {
                responseHolder.setValue(new JSONObject(body.string()));
            } else if (outputContentType.startsWith("application/octet-stream")) {
                responseHolder.setValue(new ByteArrayInputStream(body.bytes()));
            } else {
                // The catch below turns this into lastError, exactly as it does for a network
                // failure.
                throw new IOException("executeGetBytes response not recognised");
            }
            return;

        } catch (JSONException e) {
            // A JSON reply that cannot be parsed leaves an empty object but no lastError.
            setResponseHolder(emptyResponse);
            return;
        } catch (IOException e) {
            setLastError(e);
        }
        setResponseHolder(emptyResponse);
    }

    protected void executePostJson(Context context, final OkHttpClient client, final String TAG, final String url,
                                   JSONObject jsonData) {

        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            RequestBody body = RequestBody.create(JSON, jsonData.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            setResponseCode(response.code());
            // Error replies are parsed as well, so a JSON error body is available to
            // handleErrorResponse.
            responseHolder.setValue(new JSONObject(response.body().string()));
            setResponseHolder(responseHolder);
            return;
        } catch (JSONException e) {
            setResponseHolder(emptyResponse);
            return;
        } catch (IOException e) {
            setLastError(e);
        }
        setResponseHolder(emptyResponse);
    }

    protected void executePutJson(Context context, final OkHttpClient client, final String TAG, final String url,
                                  JSONObject jsonData) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonData.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .put(body)
                    .build();

            Response response = client.newCall(request).execute();
            setResponseCode(response.code());
            responseHolder.setValue(new JSONObject(response.body().string()));
            return;

        } catch (JSONException e) {
            setResponseHolder(emptyResponse);
            return;
        } catch (IOException e) {
            setLastError(e);
        }
        setResponseHolder(emptyResponse);
    }

    protected String buildUrl(String url, String endpoint, String embeddedId) {
        // Each part goes through PathUtil.withTrailingSlash before joining. embeddedId, when
        // present, is added after that with nothing in between.
        String fullpath = PathUtil.withTrailingSlash(url) + PathUtil.withTrailingSlash(endpoint);
        if (embeddedId != null)
            fullpath += embeddedId;
        return fullpath;
    }

    protected OkHttpClient createHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // One timeout value, in seconds, applies to connecting, writing and reading.
        builder.connectTimeout(this.config.getTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(this.config.getTimeout(), TimeUnit.SECONDS);
        builder.readTimeout(this.config.getTimeout(), TimeUnit.SECONDS);

        // The custom TLS setup is used only when both the socket factory and the trust manager are
        // given; otherwise OkHttp's defaults stay in place.
        if (this.config.getSocketFactory() != null && this.config.getTrustManager() != null)
            builder.sslSocketFactory(this.config.getSocketFactory(), this.config.getTrustManager());
        if (this.config.getHostnameVerifier() != null)
            builder.hostnameVerifier(this.config.getHostnameVerifier());

        return builder.build();
    }

    protected Object getResponseBody() {
        return responseHolder.getValue();
    }

    protected int getResponseCode() {
        return responseCode;
    }

    protected String getEndpointPath(String version) {
        // Default path: with version "1" it is "v1/licenses". ActivationDataNetworkRequest
        // overrides it.
        return "v" + version + "/licenses";
    }

    public Throwable getLastError() {
        return lastError;
    }

    @SneakyThrows
    protected void handleErrorResponse(int responseCode, Throwable lastError, JSONObject responseBody) {

        // A body with at least one key is treated as a server error description. org.json returns
        // null names for an empty object, which is why both checks are needed.
        if (responseBody != null && responseBody.names() != null && responseBody.names().length() > 0) {
            throwParsedError(responseBody);
        } else {
            // With no usable body, the type of the stored network failure picks the message.
            // lastError may be null here, and that case lands in the final branch.
            if (lastError instanceof UnknownHostException) {
                throw new ApiException("UnknownHostException", lastError);
            } else if (lastError instanceof SocketTimeoutException) {
                throw new ApiException("SocketTimeoutException", lastError);
            } else if (lastError instanceof ConnectTimeoutException) {
                throw new ApiException("ConnectTimeoutException", lastError);
            } else {
                throw new ApiException("Unable to get data from remote server", lastError);
            }
        }
    }

    /**
     * Only the code field is read. A missing, null or unknown code gives UNKNOWN_ERROR, because
     * the exception from valueOf is swallowed.
     */
    protected LicenseException parseError(JSONObject jsonError) {
        LicenseErrorCode errorCode = LicenseErrorCode.UNKNOWN_ERROR;

        try {
            if (jsonError != null && jsonError.has("code")) {
                errorCode = LicenseErrorCode.valueOf(jsonError.getString("code"));
            }
        } catch (Exception e) {

        }
        return ExceptionFactory.create(errorCode);
    }

    protected void throwParsedError(JSONObject jsonError) throws LicenseException {
        try {
            // parseError returns the exception to throw. If it returns null, throw raises
            // NullPointerException, which becomes a LicenseDataException, as does any
            // NullPointerException raised inside parseError.
            throw parseError(jsonError);
        } catch (NullPointerException e) {
            throw new LicenseDataException("Unable to parse server response", e);
        }
    }

    /**
     * Copies the value into this request's own holder, so a later reply is never written into the
     * shared emptyResponse.
     */
    protected void setResponseHolder(final Holder responseHolder) {
        this.responseHolder.setValue(responseHolder.getValue());
    }

    protected void setResponseCode(final int statusCode) {
        this.responseCode = statusCode;
    }

    public void setLastError(final Throwable lastError) {
        this.lastError = lastError;
    }

}
