/*
 * Stand-in for the app's web service (the PHP pages, the customer portal's .asmx web methods and the
 * complaints host that the code names). One HTTP server on this machine, on a free port; it routes by
 * the last path segment of the URL, whatever host and folder the code writes, and computes each reply
 * from the request and the store loaded from stubs/data/*.json. Images ending in .png/.jpg/.jpeg are
 * plain placeholders, one solid colour each.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WebService {

    /** The setting the app reads: scheme and host that replace those of every request URL. */
    public static final String SETTING = "service.host";

    /** What a route does with one call: the returned object goes out as JSON, a String as it is. */
    public interface Endpoint {
        Object reply(Call call) throws Exception;
    }

    /** One request: its last path segment and its parameters (query string and form body). */
    public static final class Call {
        public final String name;
        public final Map<String, String> params;
        public final Store store;

        Call(String name, Map<String, String> params, Store store) {
            this.name = name;
            this.params = params;
            this.store = store;
        }

        public String param(String key) {
            return params.get(key);
        }

        /** The parameter as a number, or the fallback when it is missing or not a number. */
        public int number(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The first of the keys that is missing or blank, or null when all are given. */
        public String missing(String... keys) {
            for (String key : keys) {
                String value = params.get(key);
                if (value == null || value.trim().isEmpty()) {
                    return key;
                }
            }
            return null;
        }
    }

    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new Gson();
    public final Store store;
    private HttpServer server;
    /** Every call received, last segment first, for tests that check what was sent. */
    public final java.util.List<Call> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public WebService(Store store) {
        this.store = store;
        ContentEndpoints.register(this);
        CustomerEndpoints.register(this);
        GalleryEndpoints.register(this);
        FormEndpoints.register(this);
        PropertyEndpoints.register(this);
        DeviceEndpoints.register(this);
    }

    public void route(String lastSegment, Endpoint endpoint) {
        routes.put(lastSegment.toLowerCase(), endpoint);
    }

    /** Starts on a free port of this machine and points the app's setting at it. */
    public static WebService start() throws IOException {
        WebService service = new WebService(Store.load());
        service.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        service.server.createContext("/", service::handle);
        service.server.start();
        System.setProperty(SETTING, service.base());
        return service;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (name.matches(".*\\.(png|jpg|jpeg)")) {
                body = placeholder(name);
                type = "image/png";
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), params);
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
                Endpoint endpoint = routes.get(name);
                if (endpoint == null) {
                    status = 404;
                    body = ("no such service: " + name).getBytes(StandardCharsets.UTF_8);
                } else {
                    Call call = new Call(name, params, store);
                    calls.add(call);
                    Object reply = endpoint.reply(call);
                    String text = reply instanceof String ? (String) reply : gson.toJson(reply);
                    body = text.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** A 64x48 PNG of one colour, chosen by the image's name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Error fields of the app's BaseResponse: error_code/error_message. */
    public static Map<String, Object> error(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error_code", code);
        reply.put("error_message", message);
        return reply;
    }

    /** Error fields of the portal's web methods: ErrorCode/ErrorMessage ("0" is success). */
    public static Map<String, Object> portal(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ErrorCode", code);
        reply.put("ErrorMessage", message);
        return reply;
    }
}
