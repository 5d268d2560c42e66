// Stand-in for the app's own server and its cloud storage (Tencent COS): a small local HTTP server on 127.0.0.1.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server and its cloud storage (Tencent COS), on 127.0.0.1 (port from the first argument,
 * default 18080). The app's request paths are hidden (blank), so it answers by what a request carries: the header
 * X-Bean (simple name of the class the caller wants) picks the data file stubserver/&lt;X-Bean&gt;.json, and the params
 * (query, JSON or form body) category_one_id, page and category_two_id pick the list slice or the detail. It stores
 * what the app posts (per X-Bean) and the objects it uploads (PUT /cos/&lt;bucket&gt;/&lt;key&gt;, multipart through
 * POST ?uploads / PUT ?partNumber&amp;uploadId / POST ?uploadId) and answers from what it holds (GET of a stored
 * object, by /cos/&lt;bucket&gt;/&lt;key&gt; or by its key alone; the VIP order history HistoryOrderListBean by the
 * object stored under the param user_id). /img/&lt;n&gt;.png is a small generated PNG;
 * /files/&lt;name&gt; a small download. "{base}" in the data files becomes this server's address.
 */
public final class LocalServer {
    public static final int DEFAULT_PORT = 18080;

    private final HttpServer server;
    private final String base;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final Map<String, List<String>> posts = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server on " + s.base);
    }

    public void stop() {
        server.stop(0);
    }

    /** The object stored under bucket and key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The bodies posted with this X-Bean ("" for none), oldest first. */
    public List<String> posts(String bean) {
        return posts.getOrDefault(bean, new ArrayList<>());
    }

    /** Answers requests for this X-Bean with the given body from now on (null: back to the data file). */
    public void answer(String bean, String body) {
        if (body == null) answers.remove(bean); else answers.put(bean, body);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String bean = ex.getRequestHeaders().getFirst("X-Bean");
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/files/")) {
                send(ex, 200, "application/octet-stream", new byte[1024]);
            } else if (path.startsWith("/cos/")) {
                cos(ex, method, path.substring(5), query, body);
            } else {
                api(ex, method, path.substring(1), query, body, bean == null ? "" : bean);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void cos(HttpExchange ex, String method, String rest, Map<String, String> query, byte[] body) throws IOException {
        int slash = rest.indexOf('/');
        String name = slash < 0 ? rest + "/" : rest;
        String uploadId = query.get("uploadId");
        if ("PUT".equals(method) && uploadId != null) {
            TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
            if (parts == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            // Stores the part but sends no ETag header, while COS returns one for each uploaded
            // part.
            parts.put(Integer.parseInt(query.get("partNumber")), body);
            send(ex, 200, "text/plain", new byte[0]);
        } else if ("PUT".equals(method)) {
            objects.put(name, body);
            // This ETag is a name-based UUID of the body (dashed, with version bits set), not the
            // plain MD5 hex that COS gives for a simple upload.
            ex.getResponseHeaders().add("ETag", "\"" + UUID.nameUUIDFromBytes(body) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
        } else if ("POST".equals(method) && query.containsKey("uploads")) {
            String id = UUID.randomUUID().toString();
            uploads.put(id, new TreeMap<>());
            // Sends the bare upload id as plain text, unlike COS, which wraps it in an
            // InitiateMultipartUploadResult XML document.
            send(ex, 200, "text/plain", id.getBytes(StandardCharsets.UTF_8));
        } else if ("POST".equals(method) && uploadId != null) {
            TreeMap<Integer, byte[]> parts = uploads.remove(uploadId);
            if (parts == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            // Ignores the part list in the request body and joins every part received, in
            // part-number order; COS builds the object only from the listed parts and answers with
            // XML.
            for (byte[] part : parts.values()) all.write(part);
            objects.put(name, all.toByteArray());
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] data = objects.get(name);
            // A missing key gives 404 with an empty body, where COS sends an XML error document.
            send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
        }
    }

    private void api(HttpExchange ex, String method, String path, Map<String, String> query, byte[] body, String bean)
            throws IOException, JSONException {
        Map<String, String> params = new HashMap<>(query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject json = new JSONObject(text);
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                params.put(k, json.optString(k));
            }
        } else {
            params.putAll(parseForm(text));
        }
        if ("POST".equals(method) && !text.isEmpty()) {
            posts.computeIfAbsent(bean, k -> new ArrayList<>()).add(text);
        }
        String key = "GET".equals(method) && !path.isEmpty() ? path
                : "HistoryOrderListBean".equals(bean) ? params.get("user_id") : null;
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            if (key != null && e.getKey().endsWith("/" + key)) {
                send(ex, 200, "application/json", e.getValue());
                return;
            }
        }
        String answer = answers.get(bean);
        if (answer == null) answer = data(bean, params);
        send(ex, answer == null ? 404 : 200, "application/json",
                (answer == null ? "{}" : answer.replace("{base}", base)).getBytes(StandardCharsets.UTF_8));
    }

    private String data(String bean, Map<String, String> params) throws IOException, JSONException {
        if ("ServerTimeDataBean".equals(bean)) {
            long now = System.currentTimeMillis();
            return "{\"sysTime2\":\"" + now + "\",\"data\":{\"time\":" + now + "}}";
        }
        if (bean.isEmpty()) return "{}";
        InputStream in = LocalServer.class.getResourceAsStream("/stubserver/" + bean + ".json");
        if (in == null) return null;
        JSONObject file = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        if (file.has("lists")) {
            JSONObject lists = file.getJSONObject("lists");
            String cat = params.get("category_one_id");
            JSONArray all = lists.optJSONArray(cat == null || !lists.has(cat) ? lists.keys().next() : cat);
            int size = file.getInt("page_size");
            int page = Math.max(1, parseInt(params.get("page"), 1));
            JSONArray slice = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) slice.put(all.get(i));
            return new JSONObject().put("list", slice).put("ad_index", file.getInt("ad_index")).toString();
        }
        if (file.has("details")) {
            JSONObject details = file.getJSONObject("details");
            String id = params.get("category_two_id");
            return details.getJSONObject(id == null || !details.has(id) ? details.keys().next() : id).toString();
        }
        return file.toString();
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] png(String path) throws IOException {
        int n = parseInt(path.replaceAll("\\D", ""), 0);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((n * 0.13f) % 1f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
