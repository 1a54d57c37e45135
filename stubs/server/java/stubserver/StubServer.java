// Stand-in for the app's own backend server (not served; written from the client's calls: WallpaperApiConfig,
// ReportSender2/NetworkClient2/EventSender2, the SDK's volley requests, Drake Net's Post, the OSS presigned PUT).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Keeps what a run puts in (named kinds of data, files) and what the program sends (every request, uploads),
 * and answers each request from the kind that its route names.
 *
 * The program's paths and JSON keys are hidden strings that are empty at run time, so most requests reach
 * the base URL itself and name their fields "". A route is therefore chosen by a predicate over what the
 * request carries (method, path, headers, body, the value under the empty key), first match first, then the
 * fallback kind. The answer holds the kind's data both where Drake Net's converter reads it (success, code,
 * msg, data) and where the SDK's requests read it (code and body text under the empty key, code 0 = success;
 * the listener then reads its data under the empty key). A kind with no data answers success without data.
 * PUT stores the body as a file (the OSS presigned upload); GET of a stored file serves it.
 * Nothing is paid or VIP here unless a test puts data that says so.
 */
public final class StubServer {
    /** The name a hidden key has at run time: the program's pass-through leaves it empty. */
    private static final String HIDDEN = "";

    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private Route fallback;
    private ServerSocket socket;

    /** One request as the program sent it. */
    public static final class Request {
        public final String method;
        /** Path after the base URL, without the query ("" for the base itself). */
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        /** The kind whose route answered it (null when no route took it). */
        public String kind;

        Request(String method, String path, String query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body parsed as JSON, or null when it is not JSON. */
        public JsonElement json() {
            try {
                return body.length == 0 ? null : JsonParser.parseString(text());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The value under the empty (hidden) key of a JSON object body: strings as they are, others as JSON. */
        public String value() {
            JsonElement json = json();
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has(HIDDEN)) return null;
            JsonElement v = json.getAsJsonObject().get(HIDDEN);
            return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v.toString();
        }

        public String header(String name) {
            return first(headers, name);
        }
    }

    private static final class Route {
        final String kind;
        final Predicate<Request> when;
        final int status;

        Route(String kind, Predicate<Request> when, int status) {
            this.kind = kind;
            this.when = when;
            this.status = status;
        }
    }

    /** Starts on a free local port; returns the base URL "http://127.0.0.1:port/". */
    public synchronized String start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> serve(s), "stub-server-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "stub-server");
        accept.setDaemon(true);
        accept.start();
        return baseUrl();
    }

    public synchronized void stop() throws IOException {
        if (socket != null) socket.close();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** The full URL of a path on this server (for image or video URLs inside the data). */
    public String url(String path) {
        return baseUrl() + path;
    }

    // ---- what a run puts in ----

    /** Sets a kind's data: any JSON (an object for a bean, an array for a list). */
    public synchronized StubServer put(String kind, String json) {
        data.put(kind, JsonParser.parseString(json));
        return this;
    }

    /** Adds one item to a kind's list. */
    public synchronized StubServer add(String kind, String itemJson) {
        JsonElement list = data.computeIfAbsent(kind, k -> new JsonArray());
        if (!list.isJsonArray()) throw new IllegalStateException(kind + " holds no list");
        list.getAsJsonArray().add(JsonParser.parseString(itemJson));
        return this;
    }

    /** Keeps a file that GET of this path serves. */
    public synchronized StubServer file(String path, byte[] bytes) {
        files.put(path, bytes);
        return this;
    }

    /** Requests for which the predicate holds are answered from this kind (first route added, first tried). */
    public synchronized StubServer route(String kind, Predicate<Request> when) {
        return route(kind, when, 200);
    }

    /** As route(kind, when), answering with this HTTP status (an error status tests the program's failure path). */
    public synchronized StubServer route(String kind, Predicate<Request> when, int status) {
        routes.add(new Route(kind, when, status));
        return this;
    }

    /** The kind that answers requests no other route takes. */
    public synchronized StubServer route(String kind) {
        fallback = new Route(kind, r -> true, 200);
        return this;
    }

    // ---- what the program sent ----

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests that the routes of this kind answered. */
    public synchronized List<Request> received(String kind) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) if (kind.equals(r.kind)) out.add(r);
        return out;
    }

    /** A kind's data as JSON (null when it has none). */
    public synchronized String data(String kind) {
        JsonElement e = data.get(kind);
        return e == null ? null : e.toString();
    }

    /** A stored file: one the program uploaded by PUT, or one a run put in. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ---- HTTP ----

    private synchronized Response answer(Request req) {
        requests.add(req);
        if (req.method.equals("PUT")) {
            files.put(req.path, req.body);
            return new Response(200, null, new byte[0]);
        }
        byte[] file = files.get(req.path);
        if (file != null && (req.method.equals("GET") || req.method.equals("HEAD"))) {
            return new Response(200, URLConnection.guessContentTypeFromName(req.path), file);
        }
        Route route = fallback;
        for (Route r : routes) {
            if (r.when.test(req)) {
                route = r;
                break;
            }
        }
        if (route == null) return new Response(200, "application/json; charset=utf-8", envelope(null));
        req.kind = route.kind;
        byte[] body = route.status == 200 ? envelope(data.get(route.kind)) : new byte[0];
        return new Response(route.status, "application/json; charset=utf-8", body);
    }

    /** success/code/msg/data for Drake Net's converter; the empty key for the SDK's envelope and listeners. */
    private static byte[] envelope(JsonElement d) {
        JsonObject inner = new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("code", 0);
        out.addProperty("msg", "");
        if (d != null) {
            out.add("data", d);
            inner.add(HIDDEN, d);
        }
        out.addProperty(HIDDEN, inner.toString());
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static final class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request a connection (answers close it), header names taken as they come, empty ones too. */
    private void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int colon = h.indexOf(':');
                String name = colon < 0 ? h : h.substring(0, colon).trim();
                String value = colon < 0 ? "" : h.substring(colon + 1).trim();
                headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            Request req = new Request(parts[0].toUpperCase(Locale.ROOT), pathOf(target),
                    target.contains("?") ? target.substring(target.indexOf('?') + 1) : "",
                    Collections.unmodifiableMap(headers), readBody(in, headers));
            Response res;
            try {
                res = answer(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                res = new Response(500, null, new byte[0]);
            }
            OutputStream out = sock.getOutputStream();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(res.status).append(res.status == 200 ? " OK" : " Error")
                    .append("\r\nContent-Length: ").append(res.body.length).append("\r\nConnection: close\r\n");
            if (res.type != null) head.append("Content-Type: ").append(res.type).append("\r\n");
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!req.method.equals("HEAD")) out.write(res.body);
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String pathOf(String target) {
        String p = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String chunked = first(headers, "Transfer-Encoding");
        if (chunked != null && chunked.toLowerCase(Locale.ROOT).contains("chunked")) {
            for (String size; (size = readLine(in)) != null; ) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) break;
                body.write(in.readNBytes(n));
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = first(headers, "Content-Length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
    }

    private static String first(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') line.write(c);
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }
}
