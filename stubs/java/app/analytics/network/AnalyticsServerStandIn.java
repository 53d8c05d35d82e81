/*
 * Stand-in for the analytics server (the host that receives the SDK's event batches), which
 * can't be had here. A small HTTP server on 127.0.0.1 (a free port) that takes
 * POST <base>/smartsdk with a JSON body and the "apikey" header it was given: an accepted batch
 * is kept and answered 200; a wrong or missing key gets 401, a body that is not a JSON object 400,
 * another method 405 and another path 404 (nothing kept).
 */
package app.analytics.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsServerStandIn implements Closeable {
    private final HttpServer server;
    private final String apiKey;
    private final List<JsonObject> batches = new CopyOnWriteArrayList<>();
    private final List<Integer> answers = new CopyOnWriteArrayList<>();

    public AnalyticsServerStandIn(String apiKey) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL to put in the analytics configuration, e.g. http://127.0.0.1:4711/ */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The batches accepted so far, oldest first. */
    public List<JsonObject> getBatches() {
        return batches;
    }

    /** The status codes answered so far, one per request. */
    public List<Integer> getAnswers() {
        return answers;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body = read(exchange.getRequestBody());
        if (!"/smartsdk".equals(exchange.getRequestURI().getPath())) {
            status = 404;
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else if (!apiKey.equals(exchange.getRequestHeaders().getFirst("apikey"))) {
            status = 401;
        } else {
            try {
                batches.add(JsonParser.parseString(body).getAsJsonObject());
                status = 200;
            } catch (RuntimeException notAnObject) {
                status = 400;
            }
        }
        answers.add(status);
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
