// Stand-in for the app's backend (https://api.travelguide.example/): the endpoints the app calls, served from data.json; not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Server {

    interface Handler { Object handle(Req r) throws Exception; }

    /** An answer with a status other than 200. */
    static class Reply extends RuntimeException {
        final int status; final JsonElement body;
        Reply(int status, JsonElement body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    /** One request: path groups, parameters from query, form, multipart or JSON body, uploaded files, the signed-in user. */
    public class Req {
        String method, path; Matcher m; HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();
        String arg(int i) { return m.group(i); }
        String p(String k) { return p.containsKey(k) ? p.get(k) : ""; }
        int i(String k, int def) { try { return (int) Double.parseDouble(p.get(k)); } catch (Exception e) { return def; } }
        /** The signed-in user; none without a token, and 401 for a token the server did not issue (as token authentication does). */
        JsonObject user() {
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if (a == null) return null;
            JsonObject u = tokens.get(a.replace("Token ", "").trim());
            if (u == null) throw new Reply(401, obj("detail", "Invalid token."));
            return u;
        }
        JsonObject need() { JsonObject u = user(); if (u == null) throw new Reply(401, obj("detail", "Authentication credentials were not provided.")); return u; }
        /** The user named by a token in the body, by the header, or by a user id parameter. */
        JsonObject who() {
            for (String k : new String[]{"token", "user_token"}) if (tokens.containsKey(p(k))) return tokens.get(p(k));
            JsonObject u = user(); if (u != null) return u;
            for (String k : new String[]{"user_id", "uid"}) { JsonObject f = find("users", "id", p(k)); if (f != null) return f; }
            return null;
        }
    }

    final HttpServer http;
    public final String base;
    public final JsonObject db;
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Verification codes sent by phone, by phone number (a test reads them, as a user reads an SMS). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    final List<Object[]> routes = new ArrayList<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Random random = new Random();
    int nextId = 1000;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = JsonParser.parseString(readData().replace("@/", base)).getAsJsonObject();
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    public static Server start(int port) throws IOException { return new Server(port); }

    public String url() { return base; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    static String readData() throws IOException {
        InputStream in = Server.class.getResourceAsStream("data.json");
        if (in != null) try (InputStream i = in) { return new String(readAll(i), StandardCharsets.UTF_8); }
        File f = new File("stubs/server/data.json");
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(); byte[] b = new byte[8192]; int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        return out.toByteArray();
    }

    // ---- serving ----

    void on(String method, String path, Handler h) {
        String rx = path.replaceAll("/$", "").replaceAll("\\{[a-z_]+\\}", "([^/]+)");
        routes.add(new Object[]{method, Pattern.compile(rx + "/?"), h});
    }

    void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] out; String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(); r.ex = ex; r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            parse(r);
            Object[] best = null;
            for (Object[] rt : routes) {
                Matcher m = ((Pattern) rt[1]).matcher(r.path);
                if (rt[0].equals(r.method) && m.matches() && (best == null || m.groupCount() < r.m.groupCount())) { r.m = m; best = rt; }
            }
            if (best == null) throw new Reply(404, obj("detail", "Not found."));
            Object res;
            synchronized (this) { res = ((Handler) best[2]).handle(r); }
            if (res instanceof byte[]) { out = (byte[]) res; type = mime(r.path); }
            else out = GSON.toJson(res == null ? new JsonObject() : (JsonElement) res).getBytes(StandardCharsets.UTF_8);
        } catch (Reply e) {
            status = e.status; out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500; out = GSON.toJson(obj("detail", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    void parse(Req r) throws IOException {
        String q = r.ex.getRequestURI().getRawQuery();
        if (q != null) form(r, q);
        byte[] body = readAll(r.ex.getRequestBody());
        String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) multipart(r, body, ct.replaceAll(".*boundary=", ""));
        else if (ct.startsWith("application/x-www-form-urlencoded")) form(r, text);
        else if (text.startsWith("{")) {
            r.json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                JsonElement v = e.getValue();
                r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                r.p.put(e.getKey().toLowerCase(), r.p.get(e.getKey()));
            }
        }
    }

    static void form(Req r, String s) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            String[] a = kv.split("=", 2);
            r.p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
        }
    }

    static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!n.find()) continue;
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            String k = n.group(1);
            for (int i = 2; r.files.containsKey(k); i++) k = n.group(1) + i; // repeated file parts (several images) are all kept
            if (part.substring(0, head).contains("filename=")) r.files.put(k, value.getBytes(StandardCharsets.ISO_8859_1));
            else r.p.put(n.group(1), text(part.substring(0, head), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
        }
    }

    /** A text part's value; a part typed as JSON (Retrofit's Gson converter sends a String part so, quoted) is read as JSON. */
    static String text(String head, String v) {
        if (!head.toLowerCase().contains("application/json") || !v.matches("(?s)\".*\"")) return v;
        try { return JsonParser.parseString(v).getAsString(); } catch (RuntimeException ex) { return v; }
    }

    static String mime(String path) {
        if (path.matches(".*\\.(png|jpg|jpeg)")) return "image/png";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".zip")) return "application/zip";
        return path.startsWith("media/") ? "application/octet-stream" : "text/html; charset=utf-8";
    }

    // ---- shared helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Envelope {code, msg, data}: code 0 is success. */
    static JsonObject ok(Object data) { return obj("code", 0, "msg", "success", "data", data); }
    static JsonObject fail(String msg) { return obj("code", 1, "msg", msg, "data", null); }

    public JsonArray t(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static boolean same(JsonElement e, String v) { return e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsString().replaceAll("\\.0$", "").equals(v); }

    JsonArray where(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : t(table)) if (value == null || value.isEmpty() || same(e.getAsJsonObject().get(key), value)) out.add(e);
        return out;
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement e : t(table)) if (same(e.getAsJsonObject().get(key), value)) return e.getAsJsonObject();
        return null;
    }

    JsonObject byId(String table, String id) {
        JsonObject o = find(table, "id", id);
        if (o == null) throw new Reply(404, obj("detail", "Not found."));
        return o;
    }

    /** Items whose named fields contain the keyword. */
    JsonArray search(String table, String kw, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : t(table)) for (String k : keys)
            if (!kw.isEmpty() && s(e.getAsJsonObject(), k).toLowerCase().contains(kw.toLowerCase())) { out.add(e); break; }
        return out;
    }

    /** A slice of a list by page/page_size, sorted by ordering (a field, "-" first for descending). */
    static JsonArray slice(Req r, JsonArray a) {
        String ord = r.p("ordering");
        if (!ord.isEmpty()) {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : a) l.add(e);
            String key = ord.replace("-", "");
            l.sort((x, y) -> Double.compare(num(x, key), num(y, key)) * (ord.startsWith("-") ? -1 : 1));
            a = new JsonArray();
            for (JsonElement e : l) a.add(e);
        }
        int size = r.i("page_size", 10), page = Math.max(1, r.i("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(a.size(), page * size); i++) out.add(a.get(i));
        return out;
    }

    static double num(JsonElement e, String key) { try { return e.getAsJsonObject().get(key).getAsDouble(); } catch (Exception x) { return 0; } }

    static boolean hasNext(Req r, JsonArray a) { return Math.max(1, r.i("page", 1)) * r.i("page_size", 10) < a.size(); }

    /** Django-REST page {count, next, previous, results}. */
    JsonObject page(Req r, JsonArray a) {
        int page = Math.max(1, r.i("page", 1));
        return obj("count", a.size(), "next", hasNext(r, a) ? base + r.path + "?page=" + (page + 1) : null,
                "previous", page > 1 ? base + r.path + "?page=" + (page - 1) : null, "results", slice(r, a));
    }

    /** {has_next, results} inside the envelope. */
    JsonObject paged(Req r, JsonArray a) { return obj("has_next", hasNext(r, a), "count", a.size(), "results", slice(r, a)); }

    JsonObject add(String table, JsonObject o) {
        synchronized (this) { if (!o.has("id")) o.addProperty("id", ++nextId); }
        o.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        t(table).add(o);
        return o;
    }

    JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    /** The user as the app reads it (no password). */
    JsonObject pub(JsonObject u) { JsonObject c = u.deepCopy(); c.remove("password"); return c; }

    JsonObject newUser(String key, String value) {
        JsonObject u = obj("nickname", "user" + (nextId + 1), "avatar", base + "media/avatar.png", "type", "normal", "vip_date", null,
                "balance", 0, "point", 0, "mobile", "", "email", "", "username", "", "password", "", "platforms", new JsonArray(),
                "invi_code", Integer.toString(100000 + random.nextInt(899999), 36).toUpperCase(), "unlocked", new JsonArray());
        u.addProperty(key, value);
        return add("users", u);
    }

    JsonObject signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        tokens.put(token, u);
        return pub(u);
    }

    String sendCode(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, c);
        return c;
    }

    boolean checkCode(String phone, String code) { return !code.isEmpty() && code.equals(codes.get(phone)); }

    JsonObject scene(String id) { return byId("scenes", id); }

    // ---- media the server makes from its data ----

    byte[] media(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int c = name.hashCode() | 0x404040;
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, y < 8 ? 0xffffff : c);
            ByteArrayOutputStream o = new ByteArrayOutputStream(); ImageIO.write(img, "png", o); return o.toByteArray();
        }
        if (name.endsWith(".mp3")) {
            // a minute of silent MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz (a test's taps and waits do not outlast it)
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] fr = new byte[417]; fr[0] = (byte) 0xFF; fr[1] = (byte) 0xFB; fr[2] = (byte) 0x90; fr[3] = (byte) 0x64;
            for (int f = 0; f < 38 * 60; f++) o.write(fr, 0, fr.length);
            return o.toByteArray();
        }
        if (name.endsWith(".pdf")) return pdf(name);
        if (name.endsWith(".apk")) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(o)) { z.putNextEntry(new ZipEntry("release.txt")); z.write(name.getBytes(StandardCharsets.UTF_8)); z.closeEntry(); }
            return o.toByteArray();
        }
        Matcher m = Pattern.compile("package_(\\d+)\\.zip").matcher(name);
        if (m.matches()) return offlinePackage(scene(m.group(1)));
        throw new Reply(404, obj("detail", "Not found."));
    }

    byte[] pdf(String name) {
        JsonObject city = find("cities", "id", name.replaceAll("\\D", ""));
        String text = "City guide " + (city == null ? name : s(city, "name"));
        String stream = "BT /F1 18 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n"); List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { at.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The offline package of a scene: data.json (city, scene, subscenes) and its media, named relative to it. */
    byte[] offlinePackage(JsonObject sc) throws IOException {
        JsonObject scene = sc.deepCopy(), city = byId("cities", s(sc, "city")).deepCopy();
        Map<String, String> files = new HashMap<>();
        JsonArray subs = new JsonArray();
        for (JsonElement e : where("subscenes", "scene", s(sc, "id"))) subs.add(e.getAsJsonObject().deepCopy());
        List<JsonObject> all = new ArrayList<>(); all.add(city); all.add(scene);
        for (JsonElement e : subs) all.add(e.getAsJsonObject());
        for (JsonObject o : all) localize(o, files);
        scene.addProperty("route_list", scene.has("route_list") ? scene.get("route_list").toString() : "[]");
        JsonObject data = obj("city", city, "scene", scene, "subscenes", subs);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(o)) {
            z.putNextEntry(new ZipEntry("data.json")); z.write(GSON.toJson(data).getBytes(StandardCharsets.UTF_8)); z.closeEntry();
            for (Map.Entry<String, String> f : files.entrySet()) { z.putNextEntry(new ZipEntry(f.getKey())); z.write(media(f.getValue())); z.closeEntry(); }
        }
        return o.toByteArray();
    }

    /** Replaces this server's media URLs in an object (and its audios, floor) by file names, collecting the files
     *  where the app looks for them beside data.json: audios/NAME, images/NAME, a cover as images/cover-NAME. */
    void localize(JsonObject o, Map<String, String> files) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(o.entrySet())) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith(base + "media/")) {
                String name = v.getAsString().substring((base + "media/").length());
                files.put(name.endsWith(".mp3") ? "audios/" + name : e.getKey().equals("cover") ? "images/cover-" + name : "images/" + name, name);
                o.addProperty(e.getKey(), name);
            } else if (v.isJsonObject()) localize(v.getAsJsonObject(), files);
            else if (v.isJsonArray()) for (JsonElement a : v.getAsJsonArray()) if (a.isJsonObject()) localize(a.getAsJsonObject(), files);
        }
    }

    String saveUpload(Req r, String part) {
        byte[] b = r.files.values().isEmpty() ? null : (r.files.containsKey(part) ? r.files.get(part) : r.files.values().iterator().next());
        if (b == null) return "";
        String name = "upload_" + (++nextId) + ".png";
        uploads.put(name, b);
        return base + "media/" + name;
    }

    /** The sub-scenes of the candidates that a photo shows: the mean colour of the photo's middle matches the colour media() draws the sub-scene's image in. */
    JsonArray recognise(Req r, JsonArray candidates) throws IOException {
        JsonArray out = new JsonArray();
        BufferedImage img = r.files.containsKey("image") ? ImageIO.read(new java.io.ByteArrayInputStream(r.files.get("image"))) : null;
        if (img == null) return out;
        long red = 0, green = 0, blue = 0, n = 0;
        for (int x = img.getWidth() / 4; x < img.getWidth() * 3 / 4; x++) for (int y = img.getHeight() / 4; y < img.getHeight() * 3 / 4; y++) {
            int c = img.getRGB(x, y); red += (c >> 16) & 255; green += (c >> 8) & 255; blue += c & 255; n++;
        }
        if (n == 0) return out;
        for (JsonElement e : candidates) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            String im = s(sub, "image");
            int c = im.substring(im.lastIndexOf('/') + 1).hashCode() | 0x404040;
            if (Math.abs(((c >> 16) & 255) - red / n) + Math.abs(((c >> 8) & 255) - green / n) + Math.abs((c & 255) - blue / n) > 24) continue;
            sub.add("scene_data", copy(scene(s(sub, "scene")), "id", "name", "is_locked"));
            out.add(sub);
        }
        return out;
    }

    /** The sub-scenes a recognition may pick from: those of the scene, else of the city, else all. */
    JsonArray candidates(Req r) {
        for (String k : new String[]{"scene", "scenic_id", "city"}) if (!r.p(k).isEmpty() && !r.p(k).equals("0")) return where("subscenes", k.equals("scenic_id") ? "scene" : k, r.p(k));
        return t("subscenes");
    }

    // ---- the endpoints, by area ----

    void routes() {
        on("GET", "media/{name}", r -> media(r.arg(1)));
        on("GET", "(.+\\.(?:png|jpg|jpeg))", r -> media(r.arg(1).replaceAll("\\W", "_") + ".png"));
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("config").getAsJsonObject("pages").entrySet()) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + e.getKey() + "</title></head><body><p>" + e.getValue().getAsString() + "</p></body></html>";
            on("GET", e.getKey(), r -> html.getBytes(StandardCharsets.UTF_8));
        }
        routes2();

        // start and home
        JsonObject cfg = db.getAsJsonObject("config");
        on("GET", "rest/v2/advertise/", r -> obj("results", where("advertise", "platform", r.p("platform"))));
        on("POST", "rest/config/review/", r -> ok(obj("is_reviewing", cfg.get("reviewing_versions").getAsJsonArray().contains(new JsonPrimitive(r.p("version"))))));
        on("GET", "rest/config/release/", r -> {
            JsonArray newer = new JsonArray();
            for (JsonElement e : t("releases")) if (newer(s(e.getAsJsonObject(), "version_no"), r.p("version_no"))) newer.add(e);
            return obj("count", newer.size(), "next", null, "previous", null, "results", newer);
        });
        on("GET", "rest/config/app", r -> ok(cfg.get("app")));
        on("POST", "rest/config/app_switch/", r -> obj("code", 0, "msg", "success", "data", cfg.getAsJsonObject("switches").get(r.p("switch_key")) == null ? false : cfg.getAsJsonObject("switches").get(r.p("switch_key"))));
        on("GET", "rest/config/jump_button", r -> ok(cfg.getAsJsonObject("jump_buttons").get(r.p("location"))));
        on("GET", "rest/config/destn/default_city", r -> {
            JsonObject c = byId("cities", s(cfg, "default_city"));
            return ok(obj("id", c.get("id"), "name", c.get("name"), "country_name", c.get("country_name")));
        });
        on("GET", "rest/config/use_help/", r -> ok(cfg.getAsJsonObject("use_help").get(r.p("help_type"))));
        on("GET", "rest/config/aboutus/", r -> cfg.get("about"));
        on("GET", "rest/advertising/window/", r -> ok(where("home_ads", "platform", r.p("platform"))));
        on("GET", "rest/v2/config/banner/", r -> page(r, where("banners", "ltype", r.p("ltype").isEmpty() ? "1" : r.p("ltype"))));
        on("POST", "rest/banner/click/", r -> { JsonObject b = find("banners", "code", r.p("code")); if (b != null) b.addProperty("clicks", b.has("clicks") ? b.get("clicks").getAsInt() + 1 : 1); return ok(null); });
        on("GET", "rest/location/continent/", r -> page(r, t("continents")));
        on("GET", "rest/main_page/paging_data/", r -> {
            JsonArray hot = new JsonArray(), hotScenes = new JsonArray(), map = new JsonArray(), banner = new JsonArray();
            for (JsonElement e : where("cities", "is_recommend", "true")) hot.add(copy(e.getAsJsonObject(), "id", "name", "image", "scene_count"));
            for (JsonElement e : where("scenes", "is_recommend", "true")) {
                JsonObject sc = e.getAsJsonObject();
                hotScenes.add(copy(sc, "id", "name", "image", "city", "city_name"));
                map.add(obj("image", sc.get("image"), "scene", sc, "city", byId("cities", s(sc, "city"))));
            }
            for (JsonElement e : where("banners", "ltype", "1")) {
                JsonObject b = e.getAsJsonObject();
                banner.add(obj("banner_image", b.get("link_image"), "jump_type", b.get("type"), "jump_url", b.get("link_url"), "code", b.get("code"),
                        "city", b.get("city_info"), "scene", b.has("scene_info") ? b.get("scene_info") : null));
            }
            return ok(arr(obj("banner", banner, "city_scene_map", map, "hot_city", hot, "hot_scene", hotScenes, "story", t("stories"), "section", cfg.get("section"))));
        });
        on("GET", "rest/main_page/hot", r -> {
            r.user();
            JsonArray cities = new JsonArray(), scenes = new JsonArray(), continents = new JsonArray();
            for (JsonElement e : where("cities", "is_recommend", "true")) cities.add(copy(e.getAsJsonObject(), "id", "name", "image", "scene_num", "scene_count"));
            for (JsonElement e : where("scenes", "is_recommend", "true")) scenes.add(copy(e.getAsJsonObject(), "id", "name", "image", "tag", "subscenes"));
            for (JsonElement e : scenes) e.getAsJsonObject().add("spot_num", e.getAsJsonObject().get("subscenes"));
            for (JsonElement e : t("continents")) continents.add(copy(e.getAsJsonObject(), "id", "name", "main_page_icon"));
            JsonArray groups = new JsonArray();
            for (JsonElement e : t("categories")) {
                JsonArray al = new JsonArray();
                for (JsonElement a : where("albums", "category", s(e.getAsJsonObject(), "id"))) al.add(copy(a.getAsJsonObject(), "id", "name", "image"));
                groups.add(obj("group_name", e.getAsJsonObject().get("name"), "album_list", al));
            }
            return ok(obj("city_list", cities, "scene_list", scenes, "continent_list", continents, "album_group_list", groups, "qa_banner_image", cfg.get("qa_banner_image")));
        });
        on("GET", "rest/main_page/recommend", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : t("recommends")) {
                JsonObject o = e.getAsJsonObject();
                if (r.p("location_city").isEmpty() || s(o, "city").isEmpty() || same(o.get("city"), r.p("location_city"))) out.add(o);
            }
            return ok(paged(r, out));
        });
        on("GET", "rest/main_page/section", r -> ok(t("sections")));
        on("POST", "rest/main_page/visit_city/", r -> { JsonObject u = r.who(); if (u != null) { if (!u.has("visited")) u.add("visited", new JsonArray()); u.getAsJsonArray("visited").add(r.p("city_id")); } return ok(null); });
        on("GET", "rest/main_page/tmp_qa", r -> ok(where("qa_sets", "city", r.p("location_city"))));

        // cities, countries, scenic spots
        on("GET", "rest/location/country/", r -> page(r, where("countries", "continent", r.p("continent"))));
        on("GET", "rest/location/country/{country_id}/", r -> byId("countries", r.arg(1)));
        on("GET", "rest/location/country/{country_id}/city/", r -> {
            JsonObject p = page(r, where("cities", "country", r.arg(1)));
            JsonArray comics = new JsonArray(); // the country's comic, which the country page opens by its id and title
            for (JsonElement e : where("cartoons", "country", r.arg(1))) comics.add(copy(e.getAsJsonObject(), "id", "title"));
            p.add("country_title", comics);
            return p;
        });
        on("GET", "rest/location/city/", r -> {
            JsonArray a = r.p("keyword").isEmpty() && r.p("search").isEmpty() ? t("cities") : search("cities", r.p("keyword") + r.p("search"), "name", "name_en", "country_name");
            return page(r, a);
        });
        on("GET", "rest/location/city/{city_id}/", r -> cityWithScenes(byId("cities", r.arg(1))));
        on("GET", "rest/location/city/{city_id}/scene/", r -> {
            JsonObject p = page(r, scenesOf(r.arg(1), r.p("is_major")));
            p.add("city_title", where("stories", "city", r.arg(1)));
            return p;
        });
        on("GET", "rest/location/city/neighbour/", r -> {
            double lat = Double.parseDouble(r.p("latitude").isEmpty() ? "0" : r.p("latitude")), lon = Double.parseDouble(r.p("longitude").isEmpty() ? "0" : r.p("longitude"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : t("cities")) l.add(e.getAsJsonObject());
            l.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
            JsonArray out = new JsonArray();
            for (JsonObject c : l) out.add(cityWithScenes(c));
            return page(r, out);
        });
        on("GET", "rest/location/city/alias_city_list/", r -> ok(where("alias_cities", "city", r.p("city"))));
        on("GET", "rest/location/city/{city_id}/weather/", r -> {
            JsonObject c = find("cities", "id", r.arg(1));
            if (c == null) c = find("cities", "name", r.arg(1));
            if (c == null) throw new Reply(404, obj("detail", "Not found."));
            return c.get("weather");
        });
        on("GET", "rest/v2/city/{city_id}/map_data/", r -> {
            JsonObject c = byId("cities", r.arg(1)), m = copy(c, "center_latitude", "center_longitude", "scaling", "offline_map_price");
            m.add("route_list", where("routes", "city", r.arg(1)));
            for (String k : new String[]{"left_latitude", "left_longitude", "right_latitude", "right_longitude"}) m.add("range_" + k, c.get("route_" + k));
            return m;
        });
        on("GET", "rest/location/city/paper/", r -> {
            JsonObject c = byId("cities", r.p("city_id"));
            return ok(obj("city", c.get("id"), "title", s(c, "name") + " city guide", "version", 1, "paper", base + "media/guide_" + s(c, "id") + ".pdf"));
        });
        on("POST", "rest/location/city/route/audio/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement rt : where("routes", "city", r.p("city_id"))) for (JsonElement a : where("route_audios", "route", s(rt.getAsJsonObject(), "id"))) out.add(a);
            return ok(out);
        });
        on("POST", "rest/location/currency/", r -> {
            JsonObject c = byId("countries", r.p("country_id"));
            return ok(obj("money_code", c.get("money_code"), "rate", c.get("rate")));
        });
        on("GET", "rest/nearby_scene/", r -> {
            double lat = Double.parseDouble(r.p("latitute")), lon = Double.parseDouble(r.p("longitute"));
            JsonArray out = new JsonArray();
            for (JsonElement e : t("scenes")) if (dist(e.getAsJsonObject(), lat, lon) < cfg.get("near_radius_km").getAsDouble()) out.add(e);
            return obj("data", out, "radius_range", cfg.get("near_radius_km"), "is_pop", out.size() > 0, "refresh_interval", 600);
        });
        on("GET", "rest/scene/{scene_id}/", r -> scene(r.arg(1)));
        on("GET", "rest/v2/scene/{scene_id}/", r -> scene(r.arg(1)));
        on("GET", "rest/v2/scene/{scene_id}/map_data/", r -> {
            JsonObject sc = scene(r.arg(1)).deepCopy();
            sc.add("layer_list", where("floors", "scene", r.arg(1)));
            return sc;
        });
        on("GET", "rest/scene/{scene_id}/subscene/", r -> page(r, where("subscenes", "scene", r.arg(1))));
        on("GET", "rest/v2/sub_scene/", r -> {
            JsonObject p = page(r, where("subscenes", "scene", r.p("scene")));
            JsonArray layers = new JsonArray();
            for (JsonElement f : where("floors", "scene", r.p("scene"))) { JsonObject l = f.getAsJsonObject().deepCopy(); if (!l.has("layer_list")) l.add("layer_list", new JsonArray()); layers.add(l); }
            p.add("layer", obj("layer_list", layers));
            return p;
        });
        on("GET", "rest/v2/scene", r -> page(r, scenesOf(r.p("city"), "")));
        on("GET", "rest/scene/package/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.p("scene_id").isEmpty() ? where("scenes", "city", r.p("city_id")) : where("scenes", "id", r.p("scene_id"))) {
                JsonObject sc = e.getAsJsonObject();
                out.add(obj("id", sc.get("id"), "scene", sc.get("id"), "city", sc.get("city"), "name", sc.get("name"), "version", sc.get("version"),
                        "package_size", sc.get("package_size"), "package_url", base + "media/package_" + s(sc, "id") + ".zip"));
            }
            return obj("count", out.size(), "results", out);
        });
        on("POST", "rest/scene/play_info/", r -> ok(where("scene_info", "scene", r.p("scene_id"))));
        on("GET", "rest/scene/{scene_id}/user_count/", r -> {
            int likes = 0;
            for (JsonElement e : where("scene_comments", "scene", r.arg(1))) likes += e.getAsJsonObject().getAsJsonArray("likes").size();
            return obj("comment_count", likes, "listen_count", where("listens", "scene_id", r.arg(1)).size());
        });
        on("POST", "rest/scene/listen_count/", r -> { add("listens", obj("scene_id", r.p("scene_id"), "sub_scene_id", r.p("sub_scene_id"), "user_id", r.p("user_id"))); return ok(null); });
        on("POST", "rest/scene/listen_minute/", r -> { add("listen_minutes", obj("scene_id", r.p("scene_id"), "user_id", r.p("user_id"), "minute", r.p("minute"))); return ok(null); });
        on("POST", "rest/scene/share/", r -> {
            JsonObject u = r.need();
            return obj("virtual_count", u.get("balance"));
        });
        on("POST", "rest/user/qr_code_scan_v2/", r -> {
            JsonObject u = r.need(), g = find("guiders", "code", r.p("code"));
            if (g == null) return fail("invalid code");
            add("validations", obj("guider", g.get("id"), "user", u.get("id")));
            u.getAsJsonArray("unlocked").add(g.get("city_id"));
            return obj("code", 0, "msg", "您已成功解锁" + s(g, "city_name") + "(导游" + s(g, "name") + "赠送)", "data", obj("unlock_type", g.get("unlock_type"), "city_id", g.get("city_id"), "city_name", g.get("city_name")));
        });
        on("GET", "rest/guider/{guider_id}/validation_statistics/", r -> { r.need(); return obj("guider", r.arg(1), "validation_count", where("validations", "guider", r.arg(1)).size()); });

        // auth and account
        on("POST", "rest/user/signin/", r -> {
            for (JsonElement e : t("users")) {
                JsonObject u = e.getAsJsonObject();
                if ((same(u.get("email"), r.p("username")) || same(u.get("username"), r.p("username"))) && !r.p("password").isEmpty() && same(u.get("password"), r.p("password")))
                    return signIn(u);
            }
            throw new Reply(401, obj("detail", "Unable to log in with provided credentials."));
        });
        on("POST", "rest/user/", r -> {
            String email = r.p("email"), pwd = r.p("password");
            if (email.isEmpty()) throw new Reply(400, obj("email", arr("This field is required.")));
            if (pwd.length() < 6) throw new Reply(400, obj("password", arr("Ensure this field has at least 6 characters.")));
            if (find("users", "email", email) != null) throw new Reply(400, obj("email", arr("user with this email already exists.")));
            JsonObject u = newUser("email", email);
            u.addProperty("username", email); u.addProperty("password", pwd);
            throw new Reply(201, signIn(u));
        });
        on("POST", "rest/user/signout/", r -> { JsonObject u = r.need(); tokens.remove(s(u, "token")); return obj("detail", "Successfully logged out."); });
        on("POST", "rest/user/user_phone_number_login/", r -> {
            JsonObject u = find("users", "mobile", r.p("phone_number"));
            if (u == null || r.p("password").isEmpty() || !same(u.get("password"), r.p("password"))) return fail("wrong phone number or password");
            return ok(signIn(u));
        });
        on("POST", "rest/user/login/phone_message/send/", r -> { sendCode(r.p("phone_number")); return ok(null); });
        on("POST", "rest/user/register_by_phone/", r -> {
            if (find("users", "mobile", r.p("phone_num")) != null) return fail("this phone number is already registered");
            sendCode(r.p("phone_num"));
            return ok(null);
        });
        on("POST", "rest/user/login/phone_message/validate/", r -> {
            if (!checkCode(r.p("phone_number"), r.p("verification_code"))) return fail("wrong verification code");
            JsonObject u = find("users", "mobile", r.p("phone_number"));
            return ok(signIn(u == null ? newUser("mobile", r.p("phone_number")) : u));
        });
        on("POST", "rest/user/phone_binding_send_code/", r -> {
            JsonObject u = tokens.get(r.p("token"));
            if (u == null) return fail("please log in");
            sendCode(r.p("phone_num"));
            return obj("code", 0, "msg", "success", "token", r.p("token"));
        });
        on("POST", "rest/user/phone_binding_verify_code/", r -> {
            JsonObject u = tokens.get(r.p("token"));
            if (!checkCode(r.p("phone_num"), r.p("verification_code"))) return fail("wrong verification code");
            if (u == null) {
                // registration by phone: no token yet; the new account's token is returned
                if (find("users", "mobile", r.p("phone_num")) != null) return fail("this phone number is already registered");
                return obj("code", 0, "msg", "success", "token", s(signIn(newUser("mobile", r.p("phone_num"))), "token"));
            }
            u.addProperty("mobile", "1".equals(r.p("remove_binding")) || "true".equalsIgnoreCase(r.p("remove_binding")) ? "" : r.p("phone_num"));
            return obj("code", 0, "msg", "success", "token", r.p("token"));
        });
        on("POST", "rest/user/user_forget_phone_password/", r -> {
            JsonObject u = find("users", "mobile", r.p("phone_number"));
            if (u == null) return fail("this phone number is not registered");
            sendCode(r.p("phone_number"));
            signIn(u);
            return obj("code", 0, "msg", "success", "token", s(u, "token"));
        });
        on("POST", "rest/user/send_reset_email/", r -> {
            if (find("users", "email", r.p("username")) == null) throw new Reply(400, obj("detail", "user not found"));
            add("mails", obj("to", r.p("username"), "subject", "reset password"));
            return obj("detail", "sent");
        });
        on("POST", "rest/user/reset_phone_password_or_nickname/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            if (!r.p("original_password").isEmpty() && !same(u.get("password"), r.p("original_password"))) return fail("wrong original password");
            if (!r.p("password").isEmpty()) u.addProperty("password", r.p("password"));
            if (!r.p("nickname").isEmpty()) u.addProperty("nickname", r.p("nickname"));
            return ok(null);
        });
        on("POST", "rest/user/user_third_party_binding/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            String pf = r.p("third_party_platform").isEmpty() ? r.p("platform") : r.p("third_party_platform");
            JsonArray pl = u.getAsJsonArray("platforms");
            pl.remove(new JsonPrimitive(pf));
            if (!"1".equals(r.p("remove_binding")) && !"true".equals(r.p("remove_binding"))) pl.add(pf);
            return ok(null);
        });
        on("POST", "rest/user/user_binding_list/", r -> {
            JsonObject u = r.who();
            if (u == null) throw new Reply(401, obj("detail", "Invalid token."));
            JsonArray pl = u.getAsJsonArray("platforms");
            // a bound platform is a non-empty string, an unbound one "" (the app tests for an empty string)
            return ok(obj("phone", u.get("mobile"), "qq", pl.contains(new JsonPrimitive("qq")) ? "qq" : "", "wechat", pl.contains(new JsonPrimitive("wechat")) ? "wechat" : ""));
        });
        on("POST", "rest/user/3rd_login_phone/", r -> {
            String id = s(r.json.has("payload") ? r.json.getAsJsonObject("payload") : r.json, "identifier");
            if (id.isEmpty()) return fail("login failed");
            String key = r.p("platform") + ":" + id;
            JsonObject u = find("users", "third_party", key);
            return ok(signIn(u == null ? newUser("third_party", key) : u));
        });
        on("GET", "rest/user/{user_id}/", r -> { JsonObject u = r.need(); if (!same(u.get("id"), r.arg(1))) throw new Reply(404, obj("detail", "Not found.")); return pub(u); });
        on("PUT", "rest/user/{user_id}/", r -> {
            JsonObject u = r.need();
            for (String k : new String[]{"nickname", "devicetoken", "gender", "birthday"}) if (r.p.containsKey(k)) u.addProperty(k, r.p(k));
            return pub(u);
        });
        on("POST", "rest/user/avatar/", r -> { JsonObject u = r.need(); String url = saveUpload(r, "avatar"); if (!url.isEmpty()) u.addProperty("avatar", url); return pub(u); });
        on("GET", "rest/user/phone_prefix_list/", r -> cfg.get("phone_prefix"));
        on("POST", "rest/cancel_account/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            t("users").remove(u); tokens.remove(s(u, "token"));
            return ok(null);
        });
        on("POST", "rest/user/invi_code_validation/", r -> {
            JsonObject u = r.need();
            JsonObject c = find("unlock_codes", "code", r.p("invi_code").isEmpty() ? r.p("code") : r.p("invi_code"));
            if (c == null || c.get("used").getAsBoolean()) return fail("invalid code");
            c.addProperty("used", true);
            u.getAsJsonArray("unlocked").add(c.get("city_id"));
            return ok(c);
        });
        on("POST", "rest/user/unlock_code/can_use/", r -> {
            JsonObject c = find("unlock_codes", "code", r.p("code"));
            boolean can = c != null && !c.get("used").getAsBoolean();
            return obj("code", r.p("code"), "is_can_use", can, "content", can ? s(c, "content") : "invalid code");
        });
        on("POST", "rest/user/invitation/validate/", r -> {
            JsonObject u = r.need(), from = find("users", "invi_code", r.p("invi_code"));
            if (from == null || from == u || u.has("invited_by")) return fail("invalid invitation code");
            u.add("invited_by", from.get("id"));
            return ok(null);
        });
        on("POST", "rest/user/invitation/check/", r -> {
            r.need();
            JsonObject from = find("users", "invi_code", r.p("invi_code"));
            return from == null ? fail("invalid invitation code") : ok(obj("amount", 0));
        });
        on("POST", "rest/user/exchange_icon/", r -> {
            JsonObject u = r.who(); int n = r.i("exchange_num", 0);
            if (u == null) return fail("please log in");
            if (n <= 0 || u.get("point").getAsInt() < n) return fail("not enough points");
            u.addProperty("point", u.get("point").getAsInt() - n);
            u.addProperty("balance", u.get("balance").getAsInt() + n / cfg.get("points_per_coin").getAsInt());
            return ok(null);
        });

        // user history, points, messages
        on("POST", "rest/user/user_audio_listen/", r -> {
            JsonObject u = r.need();
            JsonElement d = r.json.get("data");
            JsonArray items = d == null ? new JsonArray() : d.isJsonArray() ? d.getAsJsonArray() : JsonParser.parseString(d.getAsString()).getAsJsonArray();
            for (JsonElement e : items) { JsonObject h = e.getAsJsonObject(); h.add("user_id", u.get("id")); add("history", h); }
            return ok(null);
        });
        on("GET", "rest/user/user_audio_listen_history/", r -> ok(where("history", "user_id", s(r.need(), "id"))));
        on("POST", "rest/user/clear_audio_listen_history/", r -> {
            JsonObject u = r.need();
            for (JsonElement e : where("history", "user_id", s(u, "id"))) t("history").remove(e);
            return ok(null);
        });
        on("POST", "rest/user/listen_history_single_info/", r -> {
            boolean sub = "true".equals(r.p("is_subscene")) || "1".equals(r.p("is_subscene"));
            return ok(byId(sub ? "subscenes" : "scenes", r.p("listen_id")));
        });
        on("POST", "rest/user/points_info/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            JsonArray h = where("history", "user_id", s(u, "id"));
            return ok(obj("user", u.get("id"), "points", u.get("point"), "exp", u.get("point"), "listen_minute", 0, "listened_scene", h.size(),
                    "listened_city", 0, "listened_country", 0, "rank", 0, "rank_per", 0, "exchangeable", u.get("point").getAsInt() >= cfg.get("points_per_coin").getAsInt(), "exchange_rate", cfg.get("points_per_coin")));
        });
        on("POST", "rest/user/feedback/", r -> { add("feedback", obj("user", s(r.who(), "id"), "content", r.p("content"))); return ok(null); });
        on("GET", "rest/point/change_record", r -> { r.need(); return ok(paged(r, where("point_records", "uid", r.p("uid")))); });
        on("GET", "rest/point/exchange_choices", r -> { r.need(); return ok(obj("options", t("point_options"))); });
        on("POST", "rest/point/exchange", r -> {
            JsonObject u = r.need(), o = byId("point_options", r.p("pid"));
            int cost = o.get("point").getAsInt();
            if (u.get("point").getAsInt() < cost) return fail("not enough points");
            u.addProperty("point", u.get("point").getAsInt() - cost);
            u.addProperty("balance", u.get("balance").getAsInt() + o.get("coin").getAsInt());
            add("point_records", obj("uid", u.get("id"), "title", o.get("coin") + " coins", "point", -cost, "date", today()));
            return ok(null);
        });
        on("GET", "rest/message/", r -> {
            JsonObject u = r.need();
            JsonArray a = where("messages", "user", "0");
            a.addAll(where("messages", "user", s(u, "id")));
            return page(r, a);
        });
        on("PUT", "rest/message/{msg_id}/", r -> {
            r.need();
            JsonObject m = byId("messages", r.arg(1));
            m.addProperty("is_read", "true".equals(r.p("is_read")) || "1".equals(r.p("is_read")));
            return m;
        });

        // want-to-go
        on("POST", "rest/user/iwanna/", r -> { r.need(); JsonObject o = gather(r); for (String k : new ArrayList<>(r.files.keySet())) o.addProperty(k, saveUpload(r, k)); return add("iwanna", o); });
        on("GET", "rest/newreply/", r -> page(r, t("newreply")));
        on("GET", "rest/user/iwant/list", r -> {
            r.need();
            JsonArray out = new JsonArray();
            for (JsonElement e : t("wants")) out.add(want(e.getAsJsonObject(), r.p("uid")));
            return ok(paged(r, out));
        });
        on("GET", "rest/user/iwant/detail", r -> {
            r.need();
            JsonObject w = byId("wants", r.p("wid"));
            return ok(obj("want", want(w, r.p("uid")), "comments", where("want_comments", "wid", r.p("wid"))));
        });
        on("POST", "rest/user/iwant/like", r -> {
            JsonObject w = byId("wants", r.p("wid"));
            JsonArray likes = w.getAsJsonArray("likes");
            JsonPrimitive uid = new JsonPrimitive(r.p("uid"));
            likes.remove(uid);
            if (r.i("cancel", 0) == 0) likes.add(uid);
            return ok(String.valueOf(likes.size()));
        });
        on("POST", "rest/user/iwant/comment", r -> {
            JsonObject u = find("users", "id", r.p("uid"));
            if (u == null) return fail("please log in");
            add("want_comments", obj("wid", r.i("wid", 0), "user", userInfo(u), "content", r.p("content")));
            return ok("ok");
        });
        on("POST", "rest/user/iwant/publish", r -> {
            JsonObject u = find("users", "id", r.p("uid"));
            if (u == null) return fail("please log in");
            JsonObject w = gather(r); w.add("likes", new JsonArray()); w.add("user", userInfo(u));
            JsonArray images = new JsonArray();
            if (r.json.has("images")) for (JsonElement id : r.json.getAsJsonArray("images")) images.add(byId("want_images", id.getAsString()).get("image"));
            w.add("images", images);
            return ok(s(add("wants", w), "id"));
        });
        on("POST", "rest/user/iwant/upload_image", r -> { r.need(); return ok(add("want_images", obj("image", saveUpload(r, "image")))); });

        // orders, payment (payment platforms are stand-ins: orders stay unpaid)
        on("POST", "rest/pay/price_info/", r -> {
            JsonObject sc = find("scenes", "id", r.p("scene_id"));
            String city = sc != null ? s(sc, "city") : r.p("city_id");
            JsonObject c = find("cities", "id", city);
            return ok(obj("scene", sc == null ? null : price(sc), "city", c == null ? null : price(c), "citys", null,
                    "country", c == null ? null : price(byId("countries", s(c, "country"))), "sale_info", null, "activity", null));
        });
        on("POST", "rest/pay/purchased/", r -> {
            JsonObject u = r.need(), d = new JsonObject();
            for (String[] k : KINDS) d.add(k[2], new JsonArray());
            for (JsonElement e : where("orders", "user", s(u, "id"))) for (String[] k : KINDS) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("paid").getAsBoolean() && !s(o, k[0]).isEmpty() && !s(o, k[0]).equals("0"))
                    d.getAsJsonArray(k[2]).add(obj(k[3], o.get(k[0]), "expiration_time", o.get("expiration_time")));
            }
            for (JsonElement c : u.getAsJsonArray("unlocked")) d.getAsJsonArray("purchased_city_list").add(obj("city_id", c, "expiration_time", "2099-12-31")); 
            return ok(d);
        });
        on("POST", "rest/v2/pay/pre_order/", r -> {
            JsonObject u = r.need();
            JsonObject o = add("orders", gather(r));
            o.add("user", u.get("id")); o.addProperty("paid", false); o.addProperty("out_trade_no", "T" + s(o, "id"));
            o.add("price", r.p("product_id").isEmpty() ? priceInfo(r).get("price") : byId("products", r.p("product_id")).get("price"));
            return ok(obj("out_trade_no", o.get("out_trade_no"), "pay_url", null, "order_string", "", "paid", false));
        });
        on("POST", "rest/v2/pay/app_confirm/", r -> {
            r.need();
            JsonObject o = find("orders", "out_trade_no", r.p("out_trade_no"));
            if (o == null || !o.get("paid").getAsBoolean()) return fail("order not paid");
            return ok(obj("body", o.get("title"), "comment", "", "share_intro", "", "share_link", "", "share_title", ""));
        });
        on("POST", "rest/pay/virtual/check_repeat/", r -> {
            JsonObject u = r.need(); boolean recent = false;
            for (JsonElement e : where("orders", "user", s(u, "id"))) recent |= e.getAsJsonObject().has("product_id");
            return obj("code", 0, "msg", recent ? "You ordered coins a moment ago. Recharge again?" : "success", "data", obj("has_recent_orders", recent));
        });
        on("POST", "rest/pay/virtual/make_order/", r -> {
            JsonObject u = r.need();
            int price = (int) Math.ceil(priceInfo(r).get("price").getAsDouble());
            if (price <= 0) return fail("nothing to unlock");
            if (u.get("balance").getAsInt() < price) return obj("code", 2, "msg", "not enough coins", "data", null);
            u.addProperty("balance", u.get("balance").getAsInt() - price);
            JsonObject o = gather(r); o.add("user", u.get("id")); o.addProperty("paid", true); o.addProperty("price", price);
            add("orders", o); o.addProperty("out_trade_no", "T" + s(o, "id"));
            o.addProperty("expiration_time", "2099-12-31");
            return ok(orderView(o));
        });
        on("GET", "rest/type/{type}/product/", r -> { r.need(); return obj("results", where("products", "type", r.arg(1)), "sale", obj("detail_image", "", "link_url", "", "tt_coin", obj("id", 0))); });
        on("GET", "rest/user/{user_id}/order/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where("orders", "user", s(r.need(), "id"))) out.add(orderView(e.getAsJsonObject()));
            return page(r, out);
        });
        on("POST", "rest/pay/cartoon_price/", r -> { JsonObject c = byId("cartoons", r.p("title_id")); return ok(obj("price", c.get("price"), "title", c.get("title"), "titleId", c.get("id"))); });
        on("POST", "rest/pay/city_route/price/", r -> ok(price(byId("routes", r.p("route_id")))));
        on("POST", "rest/pay/paypal/code_choices/", r -> {
            double rmb = Double.parseDouble(r.p("amount_rmb").isEmpty() ? "0" : r.p("amount_rmb"));
            JsonArray out = new JsonArray();
            for (JsonElement e : t("currencies")) { JsonObject c = e.getAsJsonObject(); out.add(obj("name", c.get("name"), "code", c.get("code"), "amount", String.format("%.2f", rmb * c.get("rate").getAsDouble()))); }
            return ok(out);
        });
        on("GET", "rest/web/pay_link", r -> ok(obj("pay_link", base + "rest/web/pay_page/?platform=" + r.p("platform"))));
        on("GET", "rest/payment/{user_id}/album/", r -> { JsonObject u = r.need(); return obj("results", paidOrders(u, "album")); });
        on("GET", "rest/payment/{user_id}/normal/", r -> { JsonObject u = r.need(); return obj("results", paidOrders(u, "scene")); });
        on("GET", "rest/payment/{user_id}/record/", r -> { JsonObject u = r.need(); return obj("results", paidOrders(u, "")); });
        on("POST", "rest/pay/reward/product/", r -> ok(obj("rewarder", "album", "products", where("products", "type", "2"))));

        // distribution
        on("POST", "rest/distribution/bind_withdraw/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            JsonObject w = obj("nickname", u.get("nickname"), "avatar", u.get("avatar"), "real_name", r.p("real_name"));
            u.add("wechat_withdraw", w);
            return ok(w);
        });
        on("POST", "rest/distribution/ad_image/", r -> cfg.has("invite_image") ? ok(obj("image", cfg.get("invite_image"))) : ok(null));
        on("POST", "rest/distribution/account/center/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            return ok(account(u));
        });
        on("POST", "rest/distribution/withdraw/", r -> {
            JsonObject u = r.who();
            if (u == null) return fail("please log in");
            if (!u.has("wechat_withdraw")) return obj("code", 2, "msg", "please bind a withdrawal account", "data", null);
            JsonObject a = account(u);
            double amount = r.i("amount", 0) / 100.0;
            if (num(a, "processing_amount") > 0) return obj("code", -1, "msg", "a withdrawal is in progress", "data", null);
            if (amount < num(a, "minimum_withdraw_amount")) return obj("code", 2, "msg", "below the minimum withdrawal amount", "data", null);
            if (amount > num(a, "rewards_balance")) return obj("code", 2, "msg", "more than the reward balance", "data", null);
            String real = s(u.getAsJsonObject("wechat_withdraw"), "real_name");
            add("withdraws", obj("user", u.get("id"), "amount", amount, "title", "提现" + money(amount) + "元", "account_name", real, "request_time", today(), "finish_time", "", "status", "处理中", "err_msg", ""));
            return ok(null);
        });
        on("POST", "rest/distribution/withdraw/record_list/", r -> { JsonObject u = r.who(); return u == null ? fail("please log in") : ok(where("withdraws", "user", s(u, "id"))); });
        on("POST", "rest/distribution/add_share_count/", r -> { JsonObject u = r.need(); u.addProperty("shares", u.has("shares") ? u.get("shares").getAsInt() + 1 : 1); return ok(null); });
        on("POST", "rest/distribution/activity_page/", r -> {
            JsonObject a = cfg.getAsJsonObject("invitation").deepCopy(), u = r.who();
            a.addProperty("share_code", u == null ? "" : s(u, "invi_code"));
            a.addProperty("qrcode_info", u == null ? "" : obj("mjtt_code", u.get("invi_code")).toString());
            a.addProperty("invite_sum", u == null ? "0" : String.valueOf(where("users", "invited_by", s(u, "id")).size()));
            return ok(a);
        });
        on("POST", "rest/distribution/account/purchase_list/", r -> { JsonObject u = r.who(); return u == null ? fail("please log in") : ok(promotionOrders(u)); });

        // radio
        on("GET", "rest/radio/banner/", r -> page(r, t("radio_banners")));
        on("GET", "rest/radio/search/", r -> obj("anchors", search("anchors", r.p("keyword"), "nickname"), "programs", search("programs", r.p("keyword"), "name", "title"), "albums", albums(search("albums", r.p("keyword"), "name"))));
        on("GET", "rest/radio/category/{id}/album/list/", r -> page(r, albumsOf("category", r.arg(1))));
        on("GET", "rest/radio/category/{id}/album/", r -> page(r, albumsOf("category", r.arg(1))));
        on("GET", "rest/radio/popular/album/", r -> page(r, albumsOf("", "")));
        on("GET", "rest/radio/recommend/", r -> page(r, where("programs", "recommend", "true")));
        on("PUT", "rest/radio/program/{program_id}/play/", r -> { JsonObject p = byId("programs", r.arg(1)); p.addProperty("play_times", p.get("play_times").getAsInt() + 1); return ok(null); });
        on("GET", "rest/radio/mainpage/", r -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : t("categories")) cats.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"), "album", albumsOf("category", s(e.getAsJsonObject(), "id"))));
            JsonArray icons = t("categories").deepCopy(); // a category's icon opens its albums; the other icons, the lists of radio_icons
            icons.addAll(t("radio_icons"));
            return obj("cotegory_album", cats, "new_anchor", t("anchors"), "icon", icons);
        });
        on("GET", "rest/radio/album/{id}/program/", r -> page(r, where("programs", "album", r.arg(1))));
        on("GET", "rest/radio/album/price_info/", r -> { JsonObject a = byId("albums", r.p("album_id")); return ok(obj("price", a.get("price"), "origin_price", a.get("price"), "price_tag", "", "valid_day", 365, "intro", a.get("description"))); });
        on("GET", "rest/radio/album/{id}/", r -> {
            JsonObject a = album(byId("albums", r.arg(1)));
            a.add("program", where("programs", "album", r.arg(1)));
            return a;
        });
        on("GET", "rest/radio/anchor/list/", r -> obj("next", hasNext(r, t("anchors")), "results", slice(r, t("anchors"))));
        on("GET", "rest/radio/anchor/{anchor_id}/album/", r -> page(r, albumsOf("anchor", r.arg(1))));
        on("GET", "rest/radio/anchor/{anchor_id}/program/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : where("albums", "anchor", r.arg(1))) out.addAll(where("programs", "album", s(a.getAsJsonObject(), "id")));
            return page(r, out);
        });
        on("GET", "rest/radio/anchor/{anchor_id}/", r -> byId("anchors", r.arg(1)));
        on("GET", "rest/radio/list/program/", r -> page(r, t("programs")));
        on("GET", "rest/radio/topic", r -> ok(where("topics", "city", r.p("city"))));
        on("GET", "rest/radio/topic/random_one", r -> { JsonArray a = where("topics", "city", r.p("city")); return ok(a.size() == 0 ? null : a.get(random.nextInt(a.size()))); });
    }

    void routes2() {
        JsonObject cfg = db.getAsJsonObject("config");
        on("GET", "rest/user/recommend", r -> {
            r.need();
            JsonObject c = byId("cities", r.p("city_id"));
            JsonArray qa = new JsonArray(), radio = new JsonArray();
            for (JsonElement e : where("questions", "city", r.p("city_id"))) qa.add(question(e.getAsJsonObject(), ""));
            for (JsonElement e : t("albums")) radio.add(copy(e.getAsJsonObject(), "id", "name", "image"));
            return ok(obj("continent", byId("countries", s(c, "country")).get("continent"), "qa_list", qa, "radio_list", radio,
                    "route_list", where("routes", "city", r.p("city_id")), "scene_list", scenesOf(r.p("city_id"), "")));
        });

        // brochures and city bags
        on("GET", "rest/city_bag", r -> ok(r.p("id").isEmpty() ? t("city_bags").get(0) : byId("city_bags", r.p("id"))));
        on("GET", "rest/city_bag/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : t("city_bags")) if (same(e.getAsJsonObject().get("country"), r.p("country_id"))) out.add(bagItem(e.getAsJsonObject()));
            return ok(out);
        });
        on("GET", "rest/city_bag/country", r -> {
            // the continents that hold city bags (that of the given bag first), each with its countries holding bags
            String first = s(find("countries", "id", s(find("city_bags", "id", r.p("id")), "country")), "continent");
            JsonArray out = new JsonArray();
            for (JsonElement ce : t("continents")) {
                JsonObject c = ce.getAsJsonObject();
                JsonArray countries = new JsonArray();
                int n = 0;
                for (JsonElement e : where("countries", "continent", s(c, "id"))) {
                    int k = where("city_bags", "country", s(e.getAsJsonObject(), "id")).size();
                    if (k > 0) { countries.add(copy(e.getAsJsonObject(), "id", "name")); n += k; }
                }
                if (n > 0) {
                    JsonObject item = obj("name", c.get("name"), "image", c.get("main_page_icon"), "bag_count", n, "country_list", countries);
                    if (s(c, "id").equals(first)) { JsonArray a = new JsonArray(); a.add(item); a.addAll(out); out = a; } else out.add(item);
                }
            }
            return ok(out);
        });
        on("GET", "rest/city_bag/search", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : t("city_bags")) {
                JsonObject b = e.getAsJsonObject();
                if (!r.p("keyword").isEmpty() && s(b.getAsJsonObject("city"), "name").toLowerCase().contains(r.p("keyword").toLowerCase())) out.add(bagItem(b));
            }
            return ok(obj("bag_list", out));
        });
        on("GET", "rest/city_bag/daily_plan", r -> {
            for (JsonElement e : t("city_bags")) if (same(e.getAsJsonObject().getAsJsonObject("city").get("id"), r.p("city_id")))
                return obj("data", obj("daily_plan", e.getAsJsonObject().get("daily_plan")));
            return obj("data", obj("daily_plan", new JsonArray()));
        });
        on("GET", "rest/location/brochure/show/", r -> {
            for (JsonElement e : t("brochures")) {
                JsonObject b = e.getAsJsonObject();
                if (r.p("city_id").isEmpty() || r.p("city_id").equals("0") ? same(b.get("country"), r.p("country_id")) && s(b, "city").isEmpty() : same(b.get("city"), r.p("city_id")))
                    return ok(obj("brochure_id", s(b, "id")));
            }
            return fail("no brochure");
        });
        on("GET", "rest/location/brochure/main/", r -> {
            JsonObject b = byId("brochures", r.p("brochure_id")).deepCopy();
            b.add("audio_list", where("brochure_audios", "brochure", r.p("brochure_id")));
            JsonArray cartoons = new JsonArray();
            for (JsonElement e : t("cartoons")) if (same(e.getAsJsonObject().get("country"), s(b, "country"))) cartoons.add(e);
            b.add("cartoon_list", cartoons);
            b.add("video_list", where("brochure_videos", "brochure", r.p("brochure_id")));
            return ok(b);
        });
        on("GET", "rest/location/brochure/video/list/", r -> ok(where("brochure_videos", "id", r.p("video_id"))));
        on("GET", "rest/location/brochure/other/list/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : t("brochures")) if (!same(e.getAsJsonObject().get("id"), r.p("brochure_id"))) out.add(e);
            return ok(out);
        });
        on("GET", "rest/location/brochure/random_qa/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.p("city_id").isEmpty() ? where("questions", "country", r.p("country_id")) : where("questions", "city", r.p("city_id"))) out.add(copy(e.getAsJsonObject(), "id", "question"));
            return ok(out);
        });
        on("GET", "rest/location/brochure/link/list/", r -> {
            JsonArray links = new JsonArray();
            for (JsonElement e : where("brochure_links", "brochure", r.p("brochure_id"))) links.add(liked(e.getAsJsonObject(), r.p("user_id")));
            return ok(obj("link_list", links, "like_list", likedIds(links)));
        });
        on("GET", "rest/location/brochure/comment/list/", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : where("brochure_comments", "brochure", r.p("brochure_id"))) list.add(liked(e.getAsJsonObject(), r.p("user_id")));
            return ok(obj("comment_list", list, "like_list", likedIds(list)));
        });
        on("POST", "rest/location/brochure/comment/create/", r -> {
            JsonObject u = r.need();
            byId("brochures", r.p("brochure_id"));
            JsonObject c = add("brochure_comments", obj("brochure", r.i("brochure_id", 0), "comment", r.p("comment"), "user", userInfo(u), "image_list", new JsonArray(), "likes", new JsonArray(), "reward_coin", 0));
            c.add("time", c.get("create_time"));
            return ok(obj("comment_id", c.get("id")));
        });
        on("POST", "rest/location/brochure/comment/update/", r -> {
            r.need();
            byId("brochure_comments", r.p("comment_id")).getAsJsonArray("image_list").add(obj("image", saveUpload(r, "image"), "sort", r.i("sort", 0)));
            return ok(null);
        });
        on("POST", "rest/location/brochure/comment/like/", r -> like(r, byId("brochure_comments", r.p("comment_id"))));
        on("POST", "rest/location/brochure/link/like/", r -> like(r, byId("brochure_links", r.p("link_id"))));
        on("POST", "rest/location/brochure/link/read/", r -> { JsonObject l = byId("brochure_links", r.p("link_id")); l.addProperty("page_view", l.get("page_view").getAsInt() + 1); return ok(null); });

        // cartoons: {result, next_page, previous_page}
        on("GET", "rest/cartoon/section", r -> {
            JsonObject c = find("cartoons", "city", r.p("city"));
            if (c == null) return obj("result", new JsonArray(), "next_page", null, "previous_page", null);
            return obj("code", 0, "msg", "success", "title", c.get("title"), "info", copy(c, "id", "title"), "data", where("cartoon_sections", "title_id", s(c, "id")));
        });
        on("GET", "rest/cartoon/{title_id}/section/", r -> obj("result", where("cartoon_sections", "title_id", r.arg(1)), "next_page", null, "previous_page", null));
        // the app asks for a chapter's pages without a token (it checks the lock itself), so they are served to all
        on("GET", "rest/cartoon/{section_id}/detail/", r -> obj("result", where("cartoon_pages", "section", r.arg(1)), "next_page", null, "previous_page", null));

        // Q&A: user questions (question_answer) and choice quizzes (qa)
        on("GET", "rest/location/question_answer/list/", r -> {
            JsonObject set = r.p("city_id").isEmpty() ? find("qa_sets", "country", r.p("country_id")) : find("qa_sets", "city", r.p("city_id"));
            JsonArray out = new JsonArray();
            if (set != null) for (JsonElement e : where("questions", "set", s(set, "id"))) out.add(question(e.getAsJsonObject(), r.p("user_id")));
            return obj("code", 0, "msg", "success", "data", out, "info", set);
        });
        on("GET", "rest/location/question_answer/recommended/", r -> {
            JsonObject q = byId("questions", r.p("qa_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : where("questions", "city", s(q, "city"))) if (e != q) out.add(question(e.getAsJsonObject(), r.p("user_id")));
            return ok(paged(r, out));
        });
        on("GET", "rest/location/question_answer/detail", r -> {
            JsonObject q = question(byId("questions", r.p("qa_id")), r.p("user_id"));
            JsonArray top = new JsonArray();
            for (JsonElement e : where("qa_comments", "qa_id", r.p("qa_id"))) top.add(liked(e.getAsJsonObject(), r.p("user_id")));
            q.add("top_comments", top);
            q.addProperty("unlocked", q.get("is_free").getAsBoolean() || bought(find("users", "id", r.p("user_id")), "choice_qa_set", s(q, "set")));
            return ok(q);
        });
        on("GET", "rest/location/question_answer/pay/info", r -> {
            JsonObject q = byId("questions", r.p("qa_id")), set = byId("qa_sets", s(q, "set"));
            return ok(obj("single", obj("id", q.get("id"), "price", q.get("price"), "title", q.get("question")), "total", obj("id", set.get("id"), "price", set.get("price"), "title", set.get("title"))));
        });
        on("GET", "rest/location/question_answer/comment/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where("qa_comments", "qa_id", r.p("qa_id"))) out.add(liked(e.getAsJsonObject(), r.p("user_id")));
            return ok(paged(r, out));
        });
        on("POST", "rest/location/question_answer/comment/add", r -> {
            JsonObject u = r.need();
            byId("questions", r.p("qa_id"));
            add("qa_comments", obj("qa_id", r.i("qa_id", 0), "content", r.p("content"), "user_info", userInfo(u), "likes", new JsonArray()));
            return ok(null);
        });
        on("POST", "rest/location/question_answer/comment/like", r -> like(r, byId("qa_comments", r.p("comment_id"))));
        on("POST", "rest/location/question_answer/like/", r -> like(r, byId("questions", r.p("qa_id"))));
        on("POST", "rest/location/question_answer/page_view/", r -> { JsonObject q = byId("questions", r.p("qa_id")); q.addProperty("page_view", q.get("page_view").getAsInt() + 1); return ok(null); });
        on("POST", "rest/location/question_answer/ask/", r -> {
            JsonObject u = r.need(), set = byId("qa_sets", r.p("qa_set_id"));
            add("questions", obj("set", set.get("id"), "city", set.get("city"), "country", set.get("country"), "question", r.p("question"), "city_name", r.p("city_name"),
                    "question_image", saveUpload(r, "image"), "question_user", userInfo(u), "answer_text", "", "is_free", true, "likes", new JsonArray(), "page_view", 0, "type", "text"));
            return ok(null);
        });
        on("GET", "rest/location/question_answer/question_base/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : t("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (s(q, "answer_text").isEmpty() && s(q, "answer_audio").isEmpty() && (r.p("city_id").isEmpty() || same(q.get("city"), r.p("city_id"))))
                    out.add(obj("id", q.get("id"), "question", q.get("question"), "question_image", q.get("question_image"), "question_award_coin", cfg.get("answer_award_coin"), "question_user", q.get("question_user")));
            }
            return ok(slice(r, out));
        });
        on("POST", "rest/location/question_answer/answer/", r -> {
            JsonObject u = r.need(), q = byId("questions", r.p("question_base"));
            if (!s(q, "answer_text").isEmpty() || !s(q, "answer_audio").isEmpty()) return fail("this question is already answered");
            q.addProperty("answer_text", r.p("answer"));
            q.add("answer_user", userInfo(u));
            return ok(null);
        });
        on("GET", "rest/location/question_answer/questions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where("questions", "city", r.p("city_id"))) out.add(copy(e.getAsJsonObject(), "id", "question"));
            return obj("data", slice(r, out));
        });
        on("GET", "rest/location/question_answer/set_audio", r -> ok(qaAudio(byId("qa_sets", r.p("set_id")))));
        on("GET", "rest/location/qa/set_audio", r -> ok(qaAudio(find("qa_sets", "city", r.p("city_id")))));
        on("GET", "rest/location/question_answer/setting/qa_note/", r -> ok(cfg.get("qa_notes")));
        on("GET", "rest/location/question_answer/setting/download_info/", r -> ok(cfg.get("download_notes")));
        on("GET", "rest/location/question_answer/placeholder/answer/", r -> ok(obj("placeholder", cfg.get("answer_placeholder"))));
        on("GET", "rest/location/question_answer/placeholder/question/", r -> ok(obj("placeholder", cfg.get("question_placeholder"))));
        on("GET", "rest/location/qa/main_page", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where("qa_questions", "city", r.p("city_id"))) out.add(choice(e.getAsJsonObject()));
            return ok(out);
        });
        on("GET", "rest/location/qa/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.p("scene_id").isEmpty() ? where("qa_questions", "city", r.p("city_id")) : where("qa_questions", "scene_id", r.p("scene_id"))) out.add(choice(e.getAsJsonObject()));
            JsonObject p = paged(r, out);
            p.add("set_id", out.size() == 0 ? null : out.get(0).getAsJsonObject().get("set"));
            return ok(p);
        });
        on("GET", "rest/location/qa/random_one", r -> {
            JsonArray a = where("qa_questions", "city", r.p("city_id"));
            return ok(a.size() == 0 ? null : choice(a.get(random.nextInt(a.size())).getAsJsonObject()));
        });
        on("GET", "rest/location/qa/detail", r -> {
            JsonObject q = byId("qa_questions", r.p("id")), d = choice(q);
            JsonArray set = where("qa_questions", "set", s(q, "set"));
            int i = 0;
            while (set.get(i) != q) i++;
            d.add("pre_id", i > 0 ? set.get(i - 1).getAsJsonObject().get("id") : null);
            d.add("next_id", i < set.size() - 1 ? set.get(i + 1).getAsJsonObject().get("id") : null);
            return ok(d);
        });
        on("GET", "rest/location/qa/pay_info", r -> {
            JsonObject q = find("qa_questions", "id", r.p("qa_id")), set = q != null ? byId("qa_sets", s(q, "set")) : find("qa_sets", "city", r.p("city_id"));
            if (set == null) return fail("no quiz");
            return ok(obj("single", q == null ? null : obj("id", q.get("id"), "price", q.get("price"), "title", q.get("title"), "valid_day", 365),
                    "total", obj("id", set.get("id"), "price", set.get("price"), "title", set.get("title"), "valid_day", 365, "qa_count", where("qa_questions", "set", s(set, "id")).size())));
        });
        on("POST", "rest/location/qa/answer", r -> {
            JsonObject u = r.need(), q = byId("qa_questions", r.p("qid"));
            boolean right = same(q.get("key"), r.p("choice"));
            boolean before = false;
            for (JsonElement e : where("qa_answers", "uid", s(u, "id"))) before |= same(e.getAsJsonObject().get("qid"), s(q, "id")) && e.getAsJsonObject().get("right").getAsBoolean();
            int won = right && !before ? cfg.get("quiz_points").getAsInt() : 0;
            if (won > 0) {
                u.addProperty("point", u.get("point").getAsInt() + won);
                add("point_records", obj("uid", u.get("id"), "title", "quiz", "point", won, "date", today()));
            }
            add("qa_answers", obj("qid", q.get("id"), "uid", u.get("id"), "choice", r.p("choice"), "right", right));
            // as the quiz screen reads it: point is what this answer won, balance the user's point total
            return obj("code", right ? 0 : 1, "msg", right ? "right" : "wrong", "data", obj("point", won, "balance", u.get("point")));
        });
        on("GET", "rest/location/qa/user_add/info", r -> ok(obj("coin", cfg.get("answer_award_coin"))));
        on("POST", "rest/location/qa/user_add/submit", r -> { JsonObject u = r.need(); JsonObject q = gather(r); q.add("uid", u.get("id")); add("quiz_proposals", q); return ok(null); });

        // scene comments and user images
        on("GET", "rest/v2/scene/{scene_id}/comment/", r -> {
            JsonArray out = new JsonArray();
            JsonObject u = r.user();
            for (JsonElement e : where("scene_comments", "scene", r.arg(1))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("sum_count", c.getAsJsonArray("likes").size());
                c.addProperty("current_user_like", u != null && c.getAsJsonArray("likes").contains(u.get("id")) ? 1 : 0);
                c.remove("likes");
                out.add(c);
            }
            return page(r, out);
        });
        on("POST", "rest/v2/scene/{scene_id}/comment/", r -> {
            JsonObject u = r.need();
            scene(r.arg(1));
            JsonObject c = add("scene_comments", obj("scene", Integer.parseInt(r.arg(1)), "user", userInfo(u), "content", r.p("content"), "likes", new JsonArray(), "images", new JsonArray(), "top", false, "award_virtual_count", 0));
            c.add("dt_updated", c.get("create_time"));
            for (String k : new ArrayList<>(r.files.keySet())) c.getAsJsonArray("images").add(obj("id", ++nextId, "image", saveUpload(r, k), "author", obj("nickname", u.get("nickname")), "scene", r.arg(1)));
            return c;
        });
        on("POST", "rest/v2/scene/{scene_id}/like/", r -> {
            JsonObject u = r.need(), c = find("scene_comments", "id", r.arg(1));
            JsonObject target = c != null ? c : scene(r.arg(1));
            if (!target.has("likes")) target.add("likes", new JsonArray());
            if (target.getAsJsonArray("likes").contains(u.get("id"))) throw new Reply(400, obj("detail", "already liked"));
            target.getAsJsonArray("likes").add(u.get("id"));
            return obj("count", target.getAsJsonArray("likes").size());
        });
        on("DELETE", "rest/scene/{scene_id}/comment/{comment_id}/delete/", r -> {
            JsonObject u = r.need(), c = byId("scene_comments", r.arg(2));
            if (!same(c.getAsJsonObject("user").get("id"), s(u, "id"))) throw new Reply(400, obj("detail", "not your comment"));
            t("scene_comments").remove(c);
            return obj("detail", "deleted");
        });
        on("PUT", "rest/newreply/{reply_id}/like/", r -> like(r, byId("newreply", r.arg(1))));
        on("POST", "rest/scene/add/image/", r -> {
            JsonObject u = r.need();
            for (String k : new ArrayList<>(r.files.keySet())) add("scene_images", obj("scene", r.p("scene_id"), "subscene", r.p("subscene_id"), "route_audio", r.p("route_audio_id"), "image", saveUpload(r, k), "author", obj("nickname", u.get("nickname")), "dt_created", System.currentTimeMillis() / 1000));
            return ok(null);
        });
        on("GET", "rest/scene/user_image/", r -> ok(r.p("scene_id").isEmpty() ? where("scene_images", "route_audio", r.p("route_audio_id")) : where("scene_images", "scene", r.p("scene_id"))));
        on("GET", "rest/scene/award/info/", r -> obj("award_title", cfg.get("upload_award_title")));

        // image recognition and AI (the photo is matched to sub-scenes by recognise(); the AI answer is the matched sub-scene's own intro)
        on("POST", "rest/v2/subscene-list/", r -> {
            JsonObject img = add("recognitions", obj("scene", r.p("scene"), "image", saveUpload(r, "image")));
            JsonArray found = recognise(r, candidates(r));
            return obj("code", found.size() > 0 ? 0 : 1, "msg", found.size() > 0 ? "success" : "nothing found", "image_id", img.get("id"), "data", found);
        });
        on("POST", "rest/scene/nameplate_ocr/", r -> {
            JsonObject img = add("recognitions", obj("scene", r.p("scene"), "image", saveUpload(r, "image")));
            JsonArray found = recognise(r, candidates(r));
            return obj("code", found.size() > 0 ? 0 : 1, "msg", found.size() > 0 ? "success" : "nothing found", "image_id", img.get("id"), "data", found);
        });
        on("POST", "rest/scene/nameplate_ocr/pick/", r -> { add("picks", obj("image_id", r.p("image_id"), "subscene_id", r.p("subscene_id"))); return ok(null); });
        on("POST", "rest/image/entry_info/", r -> { add("picks", obj("image_id", r.p("image_id"), "subscene_id", r.p("sub_scene"))); return ok(null); });
        on("POST", "rest/v2/scene/image/upload/", r -> { r.need(); add("recognitions", gather(r)); return ok(null); });
        on("POST", "rest/translate_v2/send_image/", r -> {
            r.need();
            JsonArray found = recognise(r, candidates(r));
            if (found.size() == 0) return fail("nothing in this photo was recognised");
            JsonObject sc = found.get(0).getAsJsonObject();
            JsonObject a = add("recognitions", obj("scene", sc.get("scene"), "image", saveUpload(r, "image"), "result", s(sc, "name") + ": " + s(sc, "intro")));
            return ok(obj("id", a.get("id"), "result", a.get("result")));
        });
        on("POST", "rest/translate_v2/gpt_answer/", r -> {
            r.need();
            JsonObject sp = byId("subscenes", r.p("spot_id"));
            if (sp == null) return fail("no such spot");
            return ok(obj("answer", s(sp, "name") + " (" + r.p("question") + "): " + s(sp, "intro")));
        });

        // search
        on("GET", "rest/search/", r -> obj("countries", search("countries", r.p("keyword"), "name", "name_en"), "cities", search("cities", r.p("keyword"), "name", "name_en"),
                "scenes", search("scenes", r.p("keyword"), "name", "name_en"), "subscenes", search("subscenes", r.p("keyword"), "name", "name_en"), "web_list", search("web_titles", r.p("keyword"), "title")));
        on("GET", "rest/search/scene", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : search("scenes", r.p("keyword"), "name", "name_en")) {
                JsonObject sc = e.getAsJsonObject();
                if (r.p("city_id").isEmpty() || r.p("city_id").equals("0") || same(sc.get("city"), r.p("city_id")))
                    out.add(obj("id", sc.get("id"), "name", sc.get("name"), "name_en", sc.get("name_en"), "city_name", sc.get("city_name"), "country_name", sc.get("country_name"), "sub_count", sc.get("subscenes")));
            }
            return obj("results", out);
        });
        on("GET", "rest/search/page", r -> {
            JsonArray groups = new JsonArray(), scenes = new JsonArray();
            for (JsonElement e : t("continents")) {
                JsonArray cs = new JsonArray();
                for (JsonElement c : where("countries", "continent", s(e.getAsJsonObject(), "id"))) cs.add(copy(c.getAsJsonObject(), "id", "name", "image"));
                groups.add(obj("id", e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("name"), "countries", cs));
            }
            for (JsonElement e : where("scenes", "is_recommend", "true")) scenes.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"), "image", e.getAsJsonObject().get("image"), "spot_sum", e.getAsJsonObject().get("subscenes")));
            return obj("data", obj("hot_countries", groups, "scenes", scenes));
        });
        on("GET", "rest/location/random_web_title/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : t("web_titles")) if (r.p("last_id").isEmpty() || e.getAsJsonObject().get("id").getAsInt() > r.i("last_id", 0)) out.add(e);
            return ok(out.size() == 0 ? t("web_titles") : out);
        });
        on("GET", "rest/location/city/searchRecs", r -> {
            r.need();
            JsonArray museums = new JsonArray(), other = new JsonArray();
            int spots = 0;
            for (JsonElement e : where("scenes", "city", r.p("city"))) {
                JsonObject sc = e.getAsJsonObject();
                ("museum".equals(s(sc, "show_type")) ? museums : other).add(copy(sc, "id", "name", "name_en", "image"));
                spots += where("subscenes", "scene", s(sc, "id")).size();
            }
            return ok(obj("museum_list", museums, "child_list", other, "scene_count", museums.size() + other.size(), "spot_count", spots));
        });
    }

    // ---- helpers of the handlers ----

    boolean bought(JsonObject u, String key, String id) {
        if (u == null) return false;
        for (JsonElement e : where("orders", "user", s(u, "id"))) if (e.getAsJsonObject().get("paid").getAsBoolean() && same(e.getAsJsonObject().get(key), id)) return true;
        return false;
    }

    /** Likes or (cancel=1) unlikes an item for the signed-in user. */
    JsonObject like(Req r, JsonObject item) {
        JsonObject u = r.need();
        if (!item.has("likes")) item.add("likes", new JsonArray());
        JsonArray likes = item.getAsJsonArray("likes");
        likes.remove(u.get("id"));
        if (r.i("cancel", 0) == 0) likes.add(u.get("id"));
        return ok(null);
    }

    /** A copy with like_num and pointed (liked by this user). */
    JsonObject liked(JsonObject o, String uid) {
        JsonObject c = o.deepCopy();
        JsonArray likes = o.has("likes") ? o.getAsJsonArray("likes") : new JsonArray();
        c.addProperty("like_num", likes.size());
        boolean pointed = false;
        for (JsonElement l : likes) pointed |= same(l, uid);
        c.addProperty("pointed", pointed);
        c.remove("likes");
        return c;
    }

    static JsonArray likedIds(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (e.getAsJsonObject().get("pointed").getAsBoolean()) out.add(e.getAsJsonObject().get("id"));
        return out;
    }

    JsonObject question(JsonObject q, String uid) {
        JsonObject c = liked(q, uid);
        c.add("scene", q.has("scene_id") ? copy(scene(s(q, "scene_id")), "id", "name", "image", "city_name") : null);
        c.addProperty("scene_name", q.has("scene_id") ? s(scene(s(q, "scene_id")), "name") : "");
        c.add("dt_created", q.has("create_time") ? q.get("create_time") : q.get("dt_created"));
        return c;
    }

    JsonObject choice(JsonObject q) {
        if (q == null) return null;
        JsonObject c = q.deepCopy();
        c.add("scene", q.has("scene_id") ? copy(scene(s(q, "scene_id")), "id", "name", "image", "city_name") : null);
        return c;
    }

    JsonObject qaAudio(JsonObject set) {
        if (set == null) return null;
        return obj("audio", set.get("audio"), "duration", set.get("duration"), "image", set.get("image"), "size", set.get("size"), "version", set.get("version"), "set_info", copy(set, "id", "title"));
    }

    JsonObject bagItem(JsonObject b) { return obj("id", b.get("id"), "city", b.get("city")); }


    /** Whether version a (dotted numbers) is above b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    /** The paid orders of the users this user invited, with the 20% reward the inviter earns. */
    JsonArray promotionOrders(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement f : where("users", "invited_by", s(u, "id"))) for (JsonElement e : where("orders", "user", s(f.getAsJsonObject(), "id"))) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("paid").getAsBoolean()) out.add(obj("out_trade_no", o.get("out_trade_no"), "title", orderView(o).get("body"), "purchase_user_name", f.getAsJsonObject().get("nickname"),
                    "purchase_time", o.get("create_time"), "total_fee", money(num(o, "price")), "reward_fee", money(num(o, "price") * 0.2), "status", "已结算"));
        }
        return out;
    }

    /** The promotion account: rewards from promotionOrders less what was withdrawn. */
    JsonObject account(JsonObject u) {
        double total = 0, today = 0, out = 0, processing = 0;
        for (JsonElement e : promotionOrders(u)) { total += num(e, "reward_fee"); if (s(e.getAsJsonObject(), "purchase_time").startsWith(today())) today += num(e, "reward_fee"); }
        for (JsonElement e : where("withdraws", "user", s(u, "id"))) { out += num(e, "amount"); if ("处理中".equals(s(e.getAsJsonObject(), "status"))) processing += num(e, "amount"); }
        return obj("total_rewards", money(total), "rewards_balance", money(total - out), "processing_amount", money(processing), "today_rewards", money(today), "minimum_withdraw_amount", "10.00",
                "has_withdraw_record", where("withdraws", "user", s(u, "id")).size() > 0, "wechat_withdraw", u.get("wechat_withdraw"));
    }

    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    static String today() { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); }

    static JsonArray arr(Object... items) { JsonArray a = new JsonArray(); for (Object o : items) a.add(json(o)); return a; }

    static double dist(JsonObject o, double lat, double lon) {
        double dl = Math.toRadians(o.get("latitude").getAsDouble() - lat), dn = Math.toRadians(o.get("longitude").getAsDouble() - lon);
        double a = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(o.get("latitude").getAsDouble())) * Math.pow(Math.sin(dn / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonArray scenesOf(String city, String major) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("scenes", "city", city))
            if (major.isEmpty() || same(e.getAsJsonObject().get("is_major"), major)) out.add(e);
        return out;
    }

    JsonObject cityWithScenes(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("main_scene", scenesOf(s(c, "id"), "true"));
        o.addProperty("scene_count", where("scenes", "city", s(c, "id")).size());
        o.add("route_list", where("routes", "city", s(c, "id")));
        return o;
    }

    /** All request parameters as an object. */
    JsonObject gather(Req r) {
        JsonObject o = r.json.deepCopy();
        for (Map.Entry<String, String> e : r.p.entrySet()) if (!o.has(e.getKey())) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    /** What can be bought: request key, table, purchased list, key in that list, product type in the payment records. */
    static final String[][] KINDS = {{"scene_id", "scenes", "purchased_scene_list", "scene_id", "scene_list"}, {"city_id", "cities", "purchased_city_list", "city_id", "city"},
            {"country_id", "countries", "purchased_country_list", "country_id", "country_list"}, {"title_id", "cartoons", "purchased_cartoon_list", "title_id", "cartoon"},
            {"city_route_id", "routes", "purchased_city_route_list", "city_route_id", "city_route"}, {"choice_qa_set", "qa_sets", "purchased_choice_qa_set_list", "choice_qa_set_id", "choice_qa_set"},
            {"choice_qa", "qa_questions", "purchased_choice_qa_list", "choice_qa_id", "choice_qa"}, {"brochure_id", "brochures", "purchased_brochure_list", "brochure_id", "brochure"},
            {"brochure_audio_id", "brochure_audios", "brochure_audio_list", "brochure_audio_id", "brochure_audio"}, {"album_id", "albums", "album_list", "album_id", "album"},
            {"offline_map_city", "cities", "offline_map_city", "city_id", "offline_map_city"}};

    /** PriceInfo of an item. */
    JsonObject price(JsonObject o) {
        String name = o.has("name") ? s(o, "name") : s(o, "title");
        return obj("price", o.has("price") ? o.get("price") : 0, "origin_price", o.has("price") ? o.get("price") : 0, "title", name, "city_name", o.has("city_name") ? o.get("city_name") : name,
                "country_name", o.get("country_name"), "route_name", name, "route_price", o.get("price"), "valid_day", "365", "valid_month", "12", "content", "", "pop_content_2", "", "intro", o.get("intro"), "sale_code", "", "sort", 0, "is_recommend", false);
    }

    /** The price of the first thing a request names. */
    JsonObject priceInfo(Req r) {
        for (String[] k : KINDS) if (!r.p(k[0]).isEmpty() && !r.p(k[0]).equals("0")) return price(byId(k[1], r.p(k[0])));
        if (!r.p("route_id").isEmpty()) return price(byId("routes", r.p("route_id")));
        return obj("price", 0);
    }

    JsonArray paidOrders(JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("orders", "user", s(u, "id")))
            if (e.getAsJsonObject().get("paid").getAsBoolean() && (kind.isEmpty() || (kind.equals("scene") ? !e.getAsJsonObject().has("album_id") : e.getAsJsonObject().has(kind + "_id")))) out.add(paymentView(e.getAsJsonObject()));
        return out;
    }

    static JsonObject userInfo(JsonObject u) { return obj("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "type", u.get("type")); }

    JsonObject want(JsonObject w, String uid) {
        JsonObject o = w.deepCopy();
        o.addProperty("like_count", w.getAsJsonArray("likes").size());
        o.addProperty("liked", w.getAsJsonArray("likes").contains(new JsonPrimitive(uid)));
        o.addProperty("comment_count", where("want_comments", "wid", s(w, "id")).size());
        o.remove("likes");
        return o;
    }

    JsonObject album(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.add("anchor", byId("anchors", s(a, "anchor")));
        o.add("category", byId("categories", s(a, "category")));
        o.addProperty("program_total", where("programs", "album", s(a, "id")).size());
        return o;
    }

    JsonArray albumsOf(String key, String id) { return albums(where("albums", key, id)); }

    JsonArray albums(JsonArray a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) out.add(album(e.getAsJsonObject()));
        return out;
    }

    /** An order as the order lists read it (UserOrderResponse). */
    JsonObject orderView(JsonObject o) {
        String title = "";
        for (String[] k : KINDS) if (!s(o, k[0]).isEmpty() && !s(o, k[0]).equals("0")) { JsonObject it = find(k[1], "id", s(o, k[0])); if (it != null) title = it.has("name") ? s(it, "name") : s(it, "title"); }
        JsonObject product = find("products", "id", s(o, "product_id"));
        if (product != null) title = s(product, "name");
        return obj("out_trade_no", o.get("out_trade_no"), "type", o.has("type") ? o.get("type") : 0, "body", title, "comment", title, "title_id", o.get("title_id"),
                "city_id", o.get("city_id"), "country_id", o.get("country_id"), "citys", s(o, "citys").matches("[1-9].*|true"), "total_fee", s(o, "price"),
                "total_fee_display", s(o, "price"), "purchase_time", o.get("create_time"), "transaction_type", o.get("paid").getAsBoolean() ? 1 : 0,
                "buy_virtual_count", "0", "cost_label", o.get("paid").getAsBoolean() ? "paid" : "unpaid", "share_link", "", "share_title", "", "share_intro", "");
    }

    /** A paid order as the payment records read it (PaymentInfoResponse). */
    JsonObject paymentView(JsonObject o) {
        JsonObject v = orderView(o);
        return obj("id", o.get("id"), "title", v.get("body"), "user", o.get("user"), "dt_created", o.get("create_time"), "expiration_data", o.get("expiration_time"),
                "money_sum", (int) num(o, "price"), "cost_text", s(o, "price"), "mjtt_coin", s(o, "price"), "label", v.get("body"), "city", s(o, "city_id"), "country", s(o, "country_id"),
                "citys", v.get("citys"), "city_route", s(o, "city_route_id"), "country_list", new JsonArray(), "product", product(o));
    }

    /** What a paid order bought, as the payment records open it: id and type (a quiz set opens its city, so its id is the city's). */
    JsonObject product(JsonObject o) {
        for (String[] k : KINDS) if (!s(o, k[0]).isEmpty() && !s(o, k[0]).equals("0"))
            return obj("id", k[0].equals("choice_qa_set") ? byId("qa_sets", s(o, k[0])).get("city") : o.get(k[0]), "type", k[4]);
        return obj("id", 0, "type", "");
    }
}
