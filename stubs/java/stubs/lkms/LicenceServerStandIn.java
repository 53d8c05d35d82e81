package stubs.lkms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.license.config.LicenseErrorCode;

/**
 * STAND-IN for the LKMS licence server, which can't be had here. A small HTTP server on
 * 127.0.0.1 (port chosen by the system) that knows no profile, API key or licence, so it REFUSES
 * every request in the form the licence client parses: the error code's HTTP status with
 * {"code": <LicenseErrorCode name>, "message": ...}. Creating a licence (POST .../licenses/) or
 * fetching activation data (GET .../activationData/) names a profile it doesn't know; activating
 * (PUT .../licenses/{id}) names a licence it doesn't know. It records each request it refused.
 */
public final class LicenceServerStandIn implements AutoCloseable {

    /** One refused request: method, path and the code it was refused with. */
    public static final class Refusal {
        public final String method;
        public final String path;
        public final LicenseErrorCode code;

        Refusal(String method, String path, LicenseErrorCode code) {
            this.method = method;
            this.path = path;
            this.code = code;
        }
    }

    private final HttpServer server;
    private final List<Refusal> refusals = new CopyOnWriteArrayList<>();

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::refuse);
        server.start();
    }

    /** Base URL to set as the licence server URL, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Refusal> refusals() {
        return refusals;
    }

    private void refuse(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            while (body.read() != -1) {
                // the request is read to its end; its content changes nothing
            }
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        LicenseErrorCode code;
        if (path.contains("/activationData")) {
            code = LicenseErrorCode.PROFILE_OR_API_KEY_NOT_FOUND;
        } else if (path.matches(".*/licenses/[^/]+/?") && "PUT".equals(method)) {
            code = LicenseErrorCode.LICENSE_NOT_FOUND;
        } else if (path.contains("/licenses") && "POST".equals(method)) {
            boolean withApiKey = exchange.getRequestHeaders().containsKey("apiKey");
            code = withApiKey ? LicenseErrorCode.PROFILE_OR_API_KEY_NOT_FOUND : LicenseErrorCode.PROFILE_NOT_FOUND;
        } else {
            code = LicenseErrorCode.NOT_FOUND;
        }
        refusals.add(new Refusal(method, path, code));

        byte[] answer;
        try {
            answer = new JSONObject().put("code", code.name()).put("message", code.getMessage())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code.getStatus(), answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
