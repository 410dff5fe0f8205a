/*
 * Stand-in for the business server that the app talks to (not the real server): the HTTP side.
 * One JDK HttpServer on 127.0.0.1 that routes on the path SUFFIX (any host, context root or doubled slash) to
 * the view queries (cpx.query, cpx.do, getRemoteData.do, the pagers), the procedures (submit2.do), uploads,
 * attachment removal, signatures (binary.save), the driver application endpoints, stored files under /GwFj/,
 * and (through Services) the stand-ins for the other hosts. Every answer comes from the rows of Store, loaded
 * from stubs/server/data.json. Protocol: /work/shared/analysis/server.md.
 *
 * Use from a test: StubServer s = StubServer.start(0, "stubs/server/data.json"); ... s.baseUrl() ...
 * s.rows("RFPxXy_Yz"); s.markPaid(orderNo); s.stop();   From a shell: java stubserver.StubServer 0 [dataFile]
 * The sources are plain ASCII (Chinese texts are written as unicode escapes), so any javac encoding works.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class StubServer {
    static final String JSON = "application/json;charset=UTF-8";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** An HTTP answer. */
    static final class Answer {
        int code = 200;
        String type = JSON;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        static Answer json(Object o) { Answer a = new Answer(); a.body = GSON.toJson(plain(o)).getBytes(StandardCharsets.UTF_8); return a; }
        /** Copies into LinkedHashMap/ArrayList: Gson 2.8 cannot reflect on JDK-internal list classes on newer JDKs. */
        static Object plain(Object o) {
            if (o instanceof Map) { Map<Object, Object> m = new LinkedHashMap<>(); for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(e.getKey(), plain(e.getValue())); return m; }
            if (o instanceof Collection) { List<Object> l = new ArrayList<>(); for (Object x : (Collection<?>) o) l.add(plain(x)); return l; }
            return o;
        }
        static Answer text(String type, String s) { Answer a = new Answer(); a.type = type; a.body = s.getBytes(StandardCharsets.UTF_8); return a; }
        Answer status(int c) { code = c; return this; }
        Answer header(String k, String v) { headers.put(k, v); return this; }
    }

    /** A request: form and query parameters, JSON body or multipart parts. */
    static final class Req {
        String method, path, contentType = "";
        final Map<String, String> params = new LinkedHashMap<>();
        byte[] body = new byte[0];
        JsonObject json;
        Multipart multipart;
        String param(String k) {
            for (Map.Entry<String, String> e : params.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue() == null ? "" : e.getValue();
            return "";
        }
        /** The path segment before the last one ({acct} of \u2026/{acct}/submit2.do). */
        String acct() { String[] s = path.split("/"); return s.length >= 2 ? s[s.length - 2] : ""; }
    }

    static final List<String> DRIVER_PATHS = Arrays.asList("roadTransportOfPassenger", "roadTransportOfFreight",
            "roadTransportOfDangerousGoods", "roadTransportOfExplosivesGoods", "roadTransportOfHighlyToxicChemicals",
            "loadAndUnloadOfDangerousGoodsByRoad", "transportationEscortOfDangerousGoodsByRoad", "loadAndUnloadOfExplosivesGoodsByRoad",
            "transportationEscortOfExplosivesGoodsByRoad", "transportationEscortOfHighlyToxicChemicalsByRoad",
            "loadAndUnloadOfHighlyToxicChemicalsByRoad", "loadAndRFParamSbTj");

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Procedures procs;
    final Services services;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http; this.pool = pool; this.store = store;
        this.procs = new Procedures(store);
        this.services = new Services(store);
    }

    // ---------------------------------------------------------------- public API
    /** Starts the server in this JVM on 127.0.0.1:port (0 = any free port) with the rows of dataFile. */
    public static StubServer start(int port, String dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Path dir = Files.createTempDirectory("stubserver-files");
        Store store = new Store(base, dir);
        try {
            store.load(dataFile);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            deleteTree(dir);
            throw e;
        }
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        StubServer s = new StubServer(http, pool, store);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return store.base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        deleteTree(store.fileDir);
    }

    /** The live rows of a stored table (a test may read or change them); for a view, the rows it computes now. */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            List<Map<String, Object>> r = store.source(table);
            if (r == null) throw new IllegalArgumentException("unknown table or view: " + table);
            return r;
        }
    }

    /** Marks a payment order as paid, as the payment provider would (nothing over HTTP can do this). */
    public void markPaid(String orderNo) {
        synchronized (store) {
            Map<String, Object> o = store.first("PayOrder", "order_no", orderNo);
            if (o == null) throw new IllegalArgumentException("unknown order: " + orderNo);
            Store.set(o, "paid", "1");
            Store.set(o, "payTime", Store.now());
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String data = args.length > 1 ? args[1] : "stubs/server/data.json";
        StubServer s = start(port, data);
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing
    private void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            Req q = read(ex);
            synchronized (store) { a = route(q); }
            if (a == null) a = Answer.json(Procedures.fail("\u672a\u77e5\u63a5\u53e3 " + q.path)).status(404);
        } catch (Throwable t) {
            a = Answer.json(Procedures.fail("\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef: " + t));
        }
        ex.getResponseHeaders().set("Content-Type", a.type);
        for (Map.Entry<String, String> h : a.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(a.code, a.body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(a.body); }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        try { q.path = URLDecoder.decode(q.path.replace("+", "%2B"), "UTF-8"); } catch (IllegalArgumentException ignored) { }
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            q.body = b.toByteArray();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        q.contentType = ct == null ? "" : ct;
        String low = q.contentType.toLowerCase(Locale.ROOT);
        if (low.startsWith("multipart/")) {
            q.multipart = Multipart.parse(q.contentType, q.body);
            q.params.putAll(q.multipart.fields);
        } else if (q.body.length > 0) {
            String text = new String(q.body, StandardCharsets.UTF_8).trim();
            if (low.contains("json") || text.startsWith("{")) {
                try { q.json = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { q.json = null; }
            }
            if (q.json == null) parseForm(text, q.params);
        }
        return q;
    }

    static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- routing
    Answer route(Req q) throws IOException {
        String s = q.path;
        String last = s.substring(s.lastIndexOf('/') + 1);
        if (s.contains("/GwFj/")) return serveFile(s.substring(s.indexOf("/GwFj/") + 1));
        if (s.endsWith("/cpx.query")) return cpx(q);
        if (s.endsWith("/cpx.do")) return envelope(q.param("view"), false, () -> store.query(q.param("view"),
                Where.sql(q.param("filter")).cond, q.param("sort"), q.param("fields")));
        if (s.endsWith("/getRemoteData.do")) return remote(q);
        if (s.contains("/query_ex/pager/") && s.endsWith(".query")) return pager(q, last.substring(0, last.length() - 6));
        if (s.contains("/query/pager/")) return plainPager(q, last);
        if (s.endsWith("/submit2.do")) return submit(q);
        if (s.endsWith("/image.post") || s.endsWith("/file.post")) return upload(q, "RFGw_Fj");
        if (s.endsWith("/fileSy.upload")) return upload(q, "RFGw_Fj_Sy");
        if (s.endsWith("/remove_file.do")) return removeFile(q);
        if (s.endsWith("/binary.save")) return binarySave(q);
        if (s.endsWith("/queryxXyYzAll")) return readBack(q, "RFPxXy_Yz");
        if (s.endsWith("/queryxxyWebAll")) return readBack(q, "RFPXXY");
        if (DRIVER_PATHS.contains(last)) return driverApplication(q, last);
        return services.route(q);
    }

    interface Rows { List<Map<String, Object>> get(); }

    static Map<String, Object> failed(String reason) {
        Map<String, Object> m = Procedures.fail(reason);
        m.put("data", Collections.emptyList());
        return m;
    }

    static Map<String, Object> success(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("data", data);
        return m;
    }

    /** The query envelope; empty \u2192 failed, except RFGw_Fj (success with []; the review screens read a success of RFGw_Fj_Sy as
     *  "already reviewed"); bare array for OA views. */
    Answer envelope(String view, boolean bare, Rows rows) {
        List<Map<String, Object>> r;
        try {
            if (view == null || view.trim().isEmpty()) return Answer.json(failed("\u7f3a\u5c11\u53c2\u6570 view"));
            r = rows.get();
        } catch (IllegalArgumentException e) {
            return bare ? Answer.json(Collections.emptyList()) : Answer.json(failed(e.getMessage()));
        }
        if (bare) return Answer.json(r);
        if (!r.isEmpty() || view.equalsIgnoreCase("RFGw_Fj")) return Answer.json(success(r));
        return Answer.json(failed("\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e"));
    }

    static final List<String> BARE = Arrays.asList("rfv_sw_kybl", "rfv_sw_kscb", "rfv_sw_ldqp", "rfv_sw_dy", "rfv_txl", "rfv_txl_dwld");

    static boolean bare(String view, JsonObject filter) {
        String v = Store.key(view == null ? "" : view);
        if (BARE.contains(v)) return true;
        String tbl = filter == null ? "" : Procedures.p(filter, "TblName"), lb = filter == null ? "" : Procedures.p(filter, "lb");
        return (v.equals("rfgw_fj") && tbl.equalsIgnoreCase("RFSwDj")) || (v.equals("sys_param") && lb.equalsIgnoreCase("SSKS"));
    }

    Answer cpx(Req q) {
        JsonObject jo = q.json;
        if (!q.param("jo").isEmpty()) {
            try { jo = JsonParser.parseString(q.param("jo")).getAsJsonObject(); } catch (RuntimeException e) { return Answer.json(failed("\u53c2\u6570 jo \u683c\u5f0f\u9519\u8bef: " + e.getMessage())); }
        }
        if (jo == null) return Answer.json(failed("\u7f3a\u5c11\u53c2\u6570 jo"));
        String view = Procedures.p(jo, "view");
        JsonObject filter = null;
        JsonElement f = jo.get("filter");
        try {
            if (f != null && f.isJsonObject()) filter = f.getAsJsonObject();
            else if (f != null && f.isJsonPrimitive() && !f.getAsString().trim().isEmpty() && !f.getAsString().trim().equals("null"))
                filter = JsonParser.parseString(f.getAsString()).getAsJsonObject();
        } catch (RuntimeException e) { return Answer.json(failed("filter \u683c\u5f0f\u9519\u8bef: " + e.getMessage())); }
        // the taxi exam-record list sends the ID number encoded (the client's StringEncoder, Base64): decode it
        if ("RFPxksCjJl".equalsIgnoreCase(view) && filter != null && filter.has("SfZh")) filter.addProperty("SfZh", decodedId(Procedures.p(filter, "SfZh")));
        String sort = Procedures.p(jo, "sort").isEmpty() ? Procedures.p(jo, "order") : Procedures.p(jo, "sort");
        JsonObject fl = filter;
        String fields = Procedures.p(jo, "fields");
        return envelope(view, bare(view, filter), () -> store.query(view, Where.json(fl), sort, fields));
    }

    static String decodedId(String v) {
        try {
            String d = new String(java.util.Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
            return d.matches("[0-9]{15,17}[0-9Xx]?") ? d : v;
        } catch (IllegalArgumentException e) { return v; }
    }

    Answer remote(Req q) {
        String view = q.param("view");
        return envelope(view, bare(view, null), () -> {
            Where.Parsed p = Where.sql(q.param("filter"));
            return store.query(view, p.cond, p.orderBy, q.param("fields"));
        });
    }

    Answer pager(Req q, String view) {
        try {
            Where.Parsed p = Where.sql(q.param("filter"));
            List<Map<String, Object>> all = store.query(view, p.cond, q.param("sort").isEmpty() ? p.orderBy : q.param("sort"), q.param("fields"));
            int page = Math.max(1, Store.integer(q.param("page"), 1)), size = Store.integer(q.param("rows"), 0);
            List<Map<String, Object>> rows = size <= 0 ? all : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            return Answer.json(Procedures.map("total", all.size(), "rows", rows));
        } catch (IllegalArgumentException e) {
            return Answer.json(Procedures.map("total", 0, "rows", Collections.emptyList(), "status", "failed", "reason", e.getMessage()));
        }
    }

    Answer plainPager(Req q, String view) {
        return envelope(view, false, () -> {
            Where.Parsed p = Where.sql(q.param("filter"));
            List<Map<String, Object>> all = store.query(view, p.cond, q.param("order").isEmpty() ? p.orderBy : q.param("order"), q.param("fields"));
            int page = Math.max(1, Store.integer(q.param("start"), 1)), size = Store.integer(q.param("size"), 0);
            return size <= 0 ? all : new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        });
    }

    Answer submit(Req q) {
        JsonObject jo = q.json;
        try { if (!q.param("jo").isEmpty()) jo = JsonParser.parseString(q.param("jo")).getAsJsonObject(); }
        catch (RuntimeException e) { return Answer.json(Procedures.fail("\u53c2\u6570 jo \u683c\u5f0f\u9519\u8bef: " + e.getMessage())); }
        if (jo == null || Procedures.p(jo, "name").isEmpty()) return Answer.json(Procedures.fail("\u7f3a\u5c11\u8fc7\u7a0b\u540d"));
        JsonElement pe = jo.get("params");
        JsonObject params = new JsonObject();
        try {
            if (pe != null && pe.isJsonObject()) params = pe.getAsJsonObject();
            else if (pe != null && pe.isJsonPrimitive() && !pe.getAsString().trim().isEmpty()) params = JsonParser.parseString(pe.getAsString()).getAsJsonObject();
        } catch (RuntimeException e) { return Answer.json(Procedures.fail("params \u683c\u5f0f\u9519\u8bef: " + e.getMessage())); }
        try {
            return Answer.json(procs.call(Procedures.p(jo, "name"), params));
        } catch (IllegalArgumentException e) {
            return Answer.json(Procedures.fail(e.getMessage()));
        }
    }

    // ---------------------------------------------------------------- attachments and files
    static JsonObject joField(String raw) {
        String s = raw.trim();
        if (s.isEmpty()) return new JsonObject();
        if (!s.startsWith("{")) { try { s = URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException ignored) { } }
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** userName of the account that uploads (form "user", else the {acct} of the path). */
    String who(Req q) {
        String u = q.param("user").isEmpty() ? q.acct() : q.param("user");
        Map<String, Object> row = new Procedures(store).user(u);
        return row == null ? u : Store.s(row, "userName");
    }

    Answer upload(Req q, String table) throws IOException {
        JsonObject jo;
        try { jo = joField(q.param("jo")); } catch (RuntimeException e) { return Answer.json(Procedures.fail("\u53c2\u6570 jo \u683c\u5f0f\u9519\u8bef: " + e.getMessage())); }
        List<Multipart.FilePart> parts = new ArrayList<>();
        if (q.multipart != null) for (Multipart.FilePart f : q.multipart.files) if (f.data.length > 0) parts.add(f);
        if (parts.isEmpty() && !q.param("image").isEmpty()) {
            try {
                String b64 = q.param("image").replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
                parts.add(new Multipart.FilePart("image", q.param("tpname").isEmpty() ? "image.jpg" : q.param("tpname"), "image/jpeg", Base64.getDecoder().decode(b64)));
            } catch (IllegalArgumentException e) { return Answer.json(Procedures.fail("image \u4e0d\u662f\u6709\u6548\u7684 base64")); }
        }
        if (parts.isEmpty()) return Answer.json(Procedures.fail("\u6ca1\u6709\u4e0a\u4f20\u6587\u4ef6"));
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date()), lrr = who(q);
        List<Object> files = new ArrayList<>(), rows = new ArrayList<>();
        for (Multipart.FilePart f : parts) {
            String name = f.filename.replaceAll("^.*[/\\\\]", "");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : (f.contentType != null && f.contentType.contains("png") ? ".png" : ".jpg");
            if (!ext.matches("\\.[a-z0-9]{1,8}")) ext = ".bin";
            String rel = "GwFj/" + day + "/" + UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + ext;
            Path p = store.fileFor(rel);
            Files.createDirectories(p.getParent());
            Files.write(p, f.data);
            String url = store.base + rel;
            Map<String, Object> row = store.insert(table, Procedures.map("TblName", Procedures.p(jo, "TableName"), "WjBh", Procedures.p(jo, "WjBh"),
                    "WjLb", Procedures.p(jo, "WjLb"), "XkWh", Procedures.p(jo, "XkWh"), "FileName", name, "FilePath", url,
                    "fileName", name, "filePath", url, "Lrr", lrr, "LrRq", Store.now()));
            files.add(Procedures.map("name", name, "size", f.data.length, "url", url));
            rows.add(new LinkedHashMap<>(row));
        }
        return Answer.json(Procedures.map("status", "success", "files", files, "data", rows));
    }

    Answer removeFile(Req q) throws IOException {
        JsonObject jo;
        try { jo = q.param("jo").isEmpty() && q.json != null ? q.json : joField(q.param("jo")); } catch (RuntimeException e) { return Answer.json(Procedures.fail("\u53c2\u6570 jo \u683c\u5f0f\u9519\u8bef")); }
        List<Map<String, Object>> hits = new ArrayList<>();
        String table = null;
        for (String t : new String[]{"RFGw_Fj", "RFGw_Fj_Sy"}) {
            for (Map<String, Object> r : store.source(t)) {
                boolean match;
                if (!Procedures.p(jo, "Lsh").isEmpty())
                    match = Store.s(r, "Lsh").equals(Procedures.p(jo, "Lsh")) && (Procedures.p(jo, "XkWh").isEmpty() || Procedures.p(jo, "XkWh").equals(Store.s(r, "XkWh")));
                else match = !Procedures.p(jo, "WjBh").isEmpty() && Procedures.p(jo, "WjBh").equals(Store.s(r, "WjBh"))
                        && (Procedures.p(jo, "WjLb").isEmpty() || Procedures.p(jo, "WjLb").equals(Store.s(r, "WjLb")))
                        && (Procedures.p(jo, "FileName").isEmpty() || Procedures.p(jo, "FileName").equalsIgnoreCase(Store.s(r, "FileName"))
                        || Store.s(r, "FilePath").endsWith("/" + Procedures.p(jo, "FileName")));
                if (match) hits.add(r);
            }
            if (!hits.isEmpty()) { table = t; break; }
        }
        if (hits.isEmpty()) return Answer.json(Procedures.fail("\u9644\u4ef6\u4e0d\u5b58\u5728"));
        store.table(table).rows.removeAll(hits);
        for (Map<String, Object> r : hits) {
            String path = Store.s(r, "FilePath");
            int i = path.indexOf("/GwFj/");
            if (i < 0 || !store.find(table, "FilePath", path).isEmpty()) continue;
            Path f = store.fileFor(path.substring(i + 1));
            Files.deleteIfExists(f);
        }
        return Answer.json(Procedures.map("status", "success", "reason", "", "count", hits.size()));
    }

    Answer binarySave(Req q) {
        String tbl = q.param("tblname"), key = q.param("key"), value = q.param("value"), data = q.param("data");
        if (tbl.isEmpty() || key.isEmpty() || value.isEmpty()) return Answer.json(Procedures.fail("\u7f3a\u5c11\u53c2\u6570 tblname/key/value"));
        if (data.isEmpty()) return Answer.json(Procedures.fail("\u7b7e\u540d\u56fe\u7247\u4e3a\u7a7a"));
        Map<String, Object> row = store.first(tbl, key, value);
        if (row == null) row = store.insert(tbl, Procedures.map(key, value, "pic", data));
        Store.set(row, "pic", data);
        Store.set(row, "LrRq", Store.now());
        return Answer.json(Procedures.map("status", "success", "reason", "", "sBackValue", value));
    }

    Answer serveFile(String rel) throws IOException {
        Path f = store.fileFor(rel);
        if (!Files.isRegularFile(f)) return Answer.json(Procedures.fail("\u6587\u4ef6\u4e0d\u5b58\u5728 " + rel)).status(404);
        String n = rel.toLowerCase(Locale.ROOT);
        Answer a = new Answer();
        a.type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".doc") || n.endsWith(".docx") ? "application/msword" : n.endsWith(".xls") || n.endsWith(".xlsx") ? "application/vnd.ms-excel"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : n.endsWith(".txt") ? "text/plain;charset=UTF-8" : "application/octet-stream";
        a.body = Files.readAllBytes(f);
        return a;
    }

    static void deleteTree(Path dir) {
        if (dir == null || !Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> { try { Files.deleteIfExists(p); } catch (IOException ignored) { } });
        } catch (IOException ignored) { }
    }

    // ---------------------------------------------------------------- driver applications (section 3.9, section 3.10)
    Answer driverApplication(Req q, String kind) {
        JsonObject b = q.json;
        if (b == null) { b = new JsonObject(); for (Map.Entry<String, String> e : q.params.entrySet()) b.addProperty(e.getKey(), e.getValue()); }
        String sfzh = Procedures.p(b, "SfZh"), cylb = Procedures.p(b, "CyLb");
        if (sfzh.isEmpty()) return Answer.json(Procedures.map("code", "0", "text", "\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a"));
        if (cylb.isEmpty()) return Answer.json(Procedures.map("code", "0", "text", "\u4ece\u4e1a\u7c7b\u522b\u4e0d\u80fd\u4e3a\u7a7a"));
        Map<String, Object> row = store.first("RFPxXy_Yz", "SfZh", sfzh, "CyLb", cylb);
        if (row != null && Store.integer(Store.get(row, "ZtIdx"), 0) > 0)
            return Answer.json(Procedures.map("status", Procedures.map("code", "0", "text", "\u4f60\u7684\u7533\u62a5\u4fe1\u606f\u5df2\u7ecf\u63d0\u4ea4\u5ba1\u6838\uff0c\u4e0d\u80fd\u8fdb\u884c\u4fee\u6539\uff01")));
        if (row == null) {
            String no = store.newNo("YZ");
            row = store.insert("RFPxXy_Yz", Procedures.map("Xh", no, "PxZh", no, "BmRq", Store.now()));
        }
        for (Map.Entry<String, Object> e : Procedures.values(b, "Xh", "PxZh", "ZtIdx").entrySet()) Store.set(row, e.getKey(), e.getValue());
        Store.set(row, "PxLb", kind.equals("roadTransportOfPassenger") ? "\u5ba2\u8fd0" : kind.equals("roadTransportOfFreight") ? "\u8d27\u8fd0" : "\u5371\u8fd0");
        Store.set(row, "ZtIdx", 0L);
        Store.set(row, "XgRq", Store.now());
        Map<String, Object> text = Procedures.map("outParams", Collections.singletonList(Procedures.map("sBackValue", Store.s(row, "Xh"), "sRet", "0")));
        return Answer.json(Procedures.map("status", Procedures.map("code", "1", "text", text)));
    }

    /** /queryxXyYzAll (RFPxXy_Yz) and the old /queryxxyWebAll (RFPXXY): rows with lower-case keys, success even when empty. */
    Answer readBack(Req q, String table) {
        JsonObject f;
        try { f = q.param("filter").isEmpty() ? (q.json == null ? new JsonObject() : q.json) : JsonParser.parseString(q.param("filter")).getAsJsonObject(); }
        catch (RuntimeException e) { return Answer.json(failed("filter \u683c\u5f0f\u9519\u8bef: " + e.getMessage())); }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : store.query(table, Where.json(f), "Lsh desc", "*")) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : r.entrySet()) {
                if (e.getKey().equals("Ztldx")) continue;
                m.put(e.getKey().toLowerCase(Locale.ROOT), Store.str(e.getValue()));
                if (Character.isLowerCase(e.getKey().charAt(0))) m.put(e.getKey(), Store.str(e.getValue()));
            }
            if (table.equals("RFPXXY")) { m.put("zt", Store.integer(Store.get(r, "ZtIdx"), 0)); m.put("tel", Store.s(r, "LxDh")); }
            out.add(m);
        }
        return Answer.json(success(out));
    }
}
