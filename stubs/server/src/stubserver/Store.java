/*
 * Stand-in for the business server that the app talks to (not the real server): the stored rows.
 * One table per table name, loaded from the data file (data.json: "tables" with rows, "views" defined over
 * tables), plus the folder that keeps uploaded files. Names of tables, views and columns match
 * case-insensitively (as in SQL Server); answers keep the spelling stored in the data file.
 * String values may hold placeholders, resolved when loading: {base} (http://127.0.0.1:PORT/), {today},
 * {today+N}, {today-N}, {now}, {year}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final class Table {
        final String name;
        final List<String> columns = new ArrayList<>();
        final List<Map<String, Object>> rows = new ArrayList<>();
        Table(String name) { this.name = name; }
    }

    static final class View {
        String name, from;
        Where.Node where = Where.ALL;
        final List<String[]> joins = new ArrayList<>();   // {table, column of the row so far, column of the joined table}
        List<String[]> columns;                            // {output name, source column}; null = every column
    }

    final Map<String, Table> tables = new LinkedHashMap<>();
    final Map<String, View> views = new LinkedHashMap<>();
    final String base;
    final Path fileDir;
    private final Map<String, Integer> seq = new HashMap<>();

    Store(String base, Path fileDir) { this.base = base; this.fileDir = fileDir; }

    // ---------------------------------------------------------------- loading
    void load(String dataFile) throws IOException {
        JsonObject root;
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        JsonObject ts = root.getAsJsonObject("tables");
        for (Map.Entry<String, JsonElement> e : ts.entrySet()) {
            Table t = new Table(e.getKey());
            tables.put(key(e.getKey()), t);
            JsonArray rows;
            if (e.getValue().isJsonArray()) rows = e.getValue().getAsJsonArray();
            else {
                JsonObject spec = e.getValue().getAsJsonObject();
                if (spec.has("columns")) for (JsonElement c : spec.getAsJsonArray("columns")) if (!t.columns.contains(c.getAsString())) t.columns.add(c.getAsString());
                rows = spec.has("rows") ? spec.getAsJsonArray("rows") : new JsonArray();
            }
            for (JsonElement re : rows) for (String k : re.getAsJsonObject().keySet()) if (!t.columns.contains(k)) t.columns.add(k);
            for (JsonElement re : rows) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String c : t.columns) row.put(c, "");
                for (Map.Entry<String, JsonElement> f : re.getAsJsonObject().entrySet()) row.put(f.getKey(), resolve(plain(f.getValue())));
                t.rows.add(row);
            }
        }
        JsonObject vs = root.has("views") ? root.getAsJsonObject("views") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : vs.entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            View v = new View();
            v.name = e.getKey();
            v.from = d.get("from").getAsString();
            if (d.has("where")) v.where = Where.sql(d.get("where").getAsString()).cond;
            if (d.has("join")) for (JsonElement j : d.getAsJsonArray("join")) {
                JsonObject jo = j.getAsJsonObject();
                String on = jo.get("on").getAsString();
                String[] lr = on.contains("=") ? on.split("=", 2) : new String[]{on, on};
                v.joins.add(new String[]{jo.get("table").getAsString(), lr[0].trim(), lr[1].trim()});
            }
            if (d.has("columns")) {
                v.columns = new ArrayList<>();
                for (JsonElement c : d.getAsJsonArray("columns")) {
                    String s = c.getAsString();
                    String[] p = s.contains("=") ? s.split("=", 2) : new String[]{s, s};
                    v.columns.add(new String[]{p[0].trim(), p[1].trim()});
                }
            }
            views.put(key(v.name), v);
        }
        materializeFiles();
    }

    /** Attachment rows of the data file point at files under {base}GwFj/...: give each one a small stored file. */
    private void materializeFiles() throws IOException {
        for (Table t : tables.values()) for (Map<String, Object> row : t.rows) for (Object v : row.values()) {
            String s = str(v);
            int i = s.indexOf("/GwFj/");
            if (!s.startsWith(base) || i < 0) continue;
            Path f = fileFor(s.substring(i + 1));
            if (Files.exists(f)) continue;
            Files.createDirectories(f.getParent());
            String name = f.getFileName().toString().toLowerCase(Locale.ROOT);
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) Files.write(f, Images.png(s, 48));
            else Files.write(f, ("\u793a\u4f8b\u6587\u4ef6 " + f.getFileName() + "\n(stand-in for a stored document)\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The stored file of a path "GwFj/yyyyMMdd/name.ext". */
    Path fileFor(String rel) {
        return fileDir.resolve(rel);
    }

    private static final Pattern PH = Pattern.compile("\\{(base|today|now|year)([+-]\\d+)?\\}");

    Object resolve(Object v) {
        if (!(v instanceof String) || ((String) v).indexOf('{') < 0) return v;
        Matcher m = PH.matcher((String) v);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            String r;
            switch (m.group(1)) {
                case "base": r = base; break;
                case "now": r = now(); break;
                case "year": r = new SimpleDateFormat("yyyy").format(new Date()); break;
                default:
                    Calendar c = Calendar.getInstance();
                    if (m.group(2) != null) c.add(Calendar.DATE, Integer.parseInt(m.group(2)));
                    r = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
            m.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        m.appendTail(b);
        return b.toString();
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            if (e.getAsJsonPrimitive().isNumber()) return number(e.getAsBigDecimal());
            if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
            return e.getAsString();
        }
        return e.toString();
    }

    static Object number(BigDecimal d) {
        try { return d.longValueExact(); } catch (ArithmeticException ex) { return d.doubleValue(); }
    }

    // ---------------------------------------------------------------- access
    static String key(String name) { return name.trim().toLowerCase(Locale.ROOT); }

    Table table(String name) { return name == null ? null : tables.get(key(name)); }

    Table tableOrCreate(String name) {
        Table t = table(name);
        if (t == null) { t = new Table(name); tables.put(key(name), t); }
        return t;
    }

    boolean known(String name) { return table(name) != null || views.containsKey(key(name)); }

    /** Live rows of a table, or the rows a view computes from its tables (copies); null when unknown. */
    List<Map<String, Object>> source(String name) {
        Table t = table(name);
        if (t != null) return t.rows;
        View v = views.get(key(name));
        if (v == null) return null;
        List<Map<String, Object>> from = source(v.from);
        if (from == null) throw new IllegalArgumentException("\u89c6\u56fe " + v.name + " \u7684\u6765\u6e90 " + v.from + " \u4e0d\u5b58\u5728");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : from) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            // Each join copies in only the last row of the other source whose column matches, and
            // an unmatched row gets "" for that table's columns; an SQL join gives one row per
            // match, and NULL where nothing matches.
            for (String[] j : v.joins) {
                List<Map<String, Object>> other = source(j[0]);
                Map<String, Object> hit = null;
                Object want = get(m, j[1]);
                if (want != null && !"".equals(want)) for (Map<String, Object> o : other) if (str(want).equalsIgnoreCase(str(get(o, j[2])))) hit = o;
                Table jt = table(j[0]);
                if (hit != null) { for (Map.Entry<String, Object> e : hit.entrySet()) if (colName(m, e.getKey()) == null) m.put(e.getKey(), e.getValue()); }
                else if (jt != null) for (String c : jt.columns) if (colName(m, c) == null) m.put(c, "");
            }
            if (!v.where.test(m)) continue;
            if (v.columns != null) {
                Map<String, Object> p = new LinkedHashMap<>();
                // A listed source column that the row lacks gives "" in this stub, where SQL
                // Server refuses a view that names an unknown column.
                for (String[] c : v.columns) { Object x = get(m, c[1]); p.put(c[0], x == null ? "" : x); }
                m = p;
            }
            out.add(m);
        }
        return out;
    }

    /** Filter, sort, select fields; answers copies (with "Ztldx", the client's misspelling of ZtIdx). */
    List<Map<String, Object>> query(String view, Where.Node cond, String sort, String fields) {
        List<Map<String, Object>> src = source(view);
        if (src == null) throw new IllegalArgumentException("\u5bf9\u8c61\u540d '" + view + "' \u65e0\u6548\u3002");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : src) if (cond.test(r)) hits.add(r);
        Comparator<Map<String, Object>> c = Where.order(sort);
        if (c != null) hits.sort(c);
        List<String> fl = new ArrayList<>();
        if (fields != null) for (String f : fields.split(",")) { f = f.trim(); if (!f.isEmpty() && !f.equals("*") && !fl.contains(f)) fl.add(f); }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : hits) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (fl.isEmpty()) {
                m.putAll(r);
                if (colName(r, "ZtIdx") != null && !m.containsKey("Ztldx")) m.put("Ztldx", get(r, "ZtIdx"));
            } else for (String f : fl) { Object v = get(r, f); m.put(f, v == null ? "" : v); }
            out.add(m);
        }
        return out;
    }

    /** The spelling of a column in a row, matched case-insensitively; null when absent. */
    static String colName(Map<String, Object> row, String col) {
        if (row.containsKey(col)) return col;
        for (String k : row.keySet()) if (k.equalsIgnoreCase(col)) return k;
        return null;
    }

    /** A column value (case-insensitive). Ztldx falls back to ZtIdx; ZhCxNr (search text) to all values joined. */
    static Object get(Map<String, Object> row, String col) {
        String k = colName(row, col);
        if (k != null) return row.get(k);
        if (col.equalsIgnoreCase("Ztldx")) return get(row, "ZtIdx");
        if (col.equalsIgnoreCase("ZhCxNr")) {
            StringBuilder b = new StringBuilder();
            for (Object v : row.values()) { String s = str(v); if (s.length() < 200) b.append(s).append(' '); }
            return b.toString();
        }
        return null;
    }

    static String s(Map<String, Object> row, String col) { return str(get(row, col)); }

    static void set(Map<String, Object> row, String col, Object v) {
        String k = colName(row, col);
        row.put(k == null ? col : k, v == null ? "" : v);
    }

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double) { double d = (Double) v; return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d); }
        if (v instanceof BigDecimal) return ((BigDecimal) v).stripTrailingZeros().toPlainString();
        return v.toString();
    }

    static int integer(Object v, int dflt) {
        Double d = Where.num(v);
        return d == null ? dflt : d.intValue();
    }

    /** Rows of a table whose columns equal the given values (pairs: column, value; case-insensitive). */
    List<Map<String, Object>> find(String table, Object... pairs) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> src = source(table);
        if (src == null) return out;
        outer:
        for (Map<String, Object> r : src) {
            for (int i = 0; i < pairs.length; i += 2) if (!str(pairs[i + 1]).equalsIgnoreCase(str(get(r, (String) pairs[i])).trim())) continue outer;
            out.add(r);
        }
        return out;
    }

    Map<String, Object> first(String table, Object... pairs) {
        List<Map<String, Object>> l = find(table, pairs);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Adds a row holding every column of the table ("" when not given); Lsh is numbered automatically. */
    Map<String, Object> insert(String table, Map<String, Object> values) {
        Table t = tableOrCreate(table);
        Map<String, Object> row = new LinkedHashMap<>();
        for (String c : t.columns) row.put(c, "");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String k = e.getKey(), ci = colName(row, k);         // a value given in another case goes to the stored column,
            if (!row.containsKey(k) && ci != null && !values.containsKey(ci)) k = ci;   // unless both spellings are given
            row.put(k, e.getValue() == null ? "" : e.getValue());
        }
        String lsh = colName(row, "Lsh");
        if (lsh == null && t.columns.isEmpty()) lsh = "Lsh";
        if (lsh != null && str(row.get(lsh)).isEmpty()) {
            long max = 0;
            for (Map<String, Object> r : t.rows) { Double d = Where.num(get(r, "Lsh")); if (d != null) max = Math.max(max, d.longValue()); }
            row.put(lsh, max + 1);
        }
        for (String k : row.keySet()) if (!t.columns.contains(k)) t.columns.add(k);
        for (Map<String, Object> r : t.rows) for (String k : row.keySet()) if (!r.containsKey(k) && (colName(r, k) == null || row.containsKey(colName(r, k)))) r.put(k, "");
        t.rows.add(row);
        return row;
    }

    /** A new business number: prefix + yyyyMMdd + 4 digits, unique within the stored rows. */
    String newNo(String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int n = seq.getOrDefault(prefix + day, 0);
        String no;
        do { no = prefix + day + String.format("%04d", ++n); } while (used(no));
        seq.put(prefix + day, n);
        return no;
    }

    private boolean used(String no) {
        for (Table t : tables.values()) for (Map<String, Object> r : t.rows) for (Object v : r.values()) if (no.equals(v)) return true;
        return false;
    }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
