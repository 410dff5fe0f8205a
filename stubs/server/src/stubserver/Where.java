/*
 * Stand-in for the business server that the app talks to (not the real server): the query filters.
 * Parses the mini-SQL WHERE of getRemoteData.do and the pagers (=, <>, !=, >, <, >=, <=, like, is [not] null,
 * in, between, not, and, or, parentheses, left/right/upper/lower/len/substring/isnull/ltrim/rtrim, a trailing
 * "order by"), turns the JSON filter of cpx.query ({"PxLb !":"...", "left(KsOrder,10)>":"2024-01-01"}) into the
 * same tree, and sorts rows. Column names match case-insensitively; two numbers compare as numbers.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class Where {
    interface Node { boolean test(Map<String, Object> row); }
    interface Expr { Object eval(Map<String, Object> row); }

    static final Node ALL = r -> true;

    /** Key suffixes the client appends to SQL filters; stripped literally (never by regex). */
    static final String[] KEYS = {"D87BC232D35C71768A15876", "FILTER_KEY_PLACEHOLDER", "QUERY_KEY_PLACEHOLDER",
            "YOUR_FILTER_KEY", "YOUR_QUERY_KEY", "YOUR_LICENCE_KEY", "YOUR_DOC_STORAGE_KEY", "YOUR_CONNECT_KEY",
            " YOUR_QUERY_TOKEN"};

    static final class Parsed { Node cond = ALL; String orderBy; }

    static String stripKey(String f) {
        boolean again = true;
        while (again) {
            again = false;
            for (String k : KEYS) {
                if (f.endsWith(k)) { f = f.substring(0, f.length() - k.length()); again = true; }
            }
        }
        return f;
    }

    /** A SQL filter as sent by getRemoteData/pagers: key suffix, "null", "", trailing "order by". */
    static Parsed sql(String filter) {
        Parsed p = new Parsed();
        if (filter == null) return p;
        String f = stripKey(filter).trim();
        if (f.isEmpty() || f.equalsIgnoreCase("null")) return p;
        int ob = topLevelOrderBy(f);
        if (ob >= 0) { p.orderBy = f.substring(ob).replaceFirst("(?i)^order\\s+by\\s*", ""); f = f.substring(0, ob).trim(); }
        if (f.isEmpty() || f.equalsIgnoreCase("null")) return p;
        p.cond = new Parser(f).whole();
        return p;
    }

    private static int topLevelOrderBy(String f) {
        boolean q = false;
        String low = f.toLowerCase(Locale.ROOT);
        for (int i = 0; i < f.length(); i++) {
            char c = f.charAt(i);
            if (c == '\'') q = !q;
            else if (!q && low.startsWith("order", i) && (i == 0 || !identChar(f.charAt(i - 1)))
                    && low.substring(i + 5).matches("(?s)\\s+by\\b.*")) return i;
        }
        return -1;
    }

    /** The cpx.query JSON filter: each key is an operand with an optional trailing operator. */
    static Node json(JsonObject filter) {
        if (filter == null) return ALL;
        List<Node> parts = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            String key = e.getKey().trim();
            String op = "=";
            for (String o : new String[]{"<>", "!=", ">=", "<=", "=", ">", "<", "!"}) {
                if (key.endsWith(o)) { op = o.equals("!") ? "<>" : o; key = key.substring(0, key.length() - o.length()).trim(); break; }
            }
            if (key.toLowerCase(Locale.ROOT).endsWith(" like")) { op = "like"; key = key.substring(0, key.length() - 5).trim(); }
            Expr lhs = new Parser(key).operandOnly();
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                boolean neg = op.equals("<>");
                parts.add(r -> neg == (lhs.eval(r) != null));
                continue;
            }
            Object val = v.isJsonPrimitive() ? (v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsBigDecimal() : v.getAsString()) : v.toString();
            parts.add(compare(lhs, op, r -> val));
        }
        return r -> { for (Node n : parts) if (!n.test(r)) return false; return true; };
    }

    // ---------------------------------------------------------------- comparison helpers
    static Double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v == null) return null;
        String s = v.toString().trim();
        if (!s.matches("[-+]?\\d+(\\.\\d+)?")) return null;
        return Double.valueOf(s);
    }

    /** SQL-Server-like comparison: numbers as numbers, strings case-insensitively, trailing blanks ignored. */
    static int cmp(Object a, Object b) {
        Double x = num(a), y = num(b);
        if (x != null && y != null) return Double.compare(x, y);
        return rtrim(Store.str(a)).compareToIgnoreCase(rtrim(Store.str(b)));
    }

    private static String rtrim(String s) { int e = s.length(); while (e > 0 && s.charAt(e - 1) == ' ') e--; return s.substring(0, e); }

    static Node compare(Expr l, String op, Expr r) {
        return row -> {
            Object a = l.eval(row), b = r.eval(row);
            if (a == null || b == null) return false;
            if (op.equals("like")) return like(Store.str(a), Store.str(b));
            int c = cmp(a, b);
            switch (op) {
                case "=": return c == 0;
                case "<>": case "!=": return c != 0;
                case ">": return c > 0;
                case "<": return c < 0;
                case ">=": return c >= 0;
                case "<=": return c <= 0;
                default: throw new IllegalArgumentException("\u8fd0\u7b97\u7b26\u65e0\u6548: " + op);
            }
        };
    }

    static boolean like(String s, String pattern) {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') re.append(".*");
            else if (c == '_') re.append('.');
            else re.append(Pattern.quote(String.valueOf(c)));
        }
        // Only % and _ are wildcards here; SQL Server's LIKE also reads [...] character ranges and
        // an ESCAPE clause, which this code treats as literal text.
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL).matcher(s).matches();
    }

    /** "Lsh desc, KsRq" (a leading "order by" is dropped) \u2192 row comparator; null when there is nothing to sort. */
    static Comparator<Map<String, Object>> order(String sort) {
        if (sort == null) return null;
        String s = sort.trim().replaceFirst("(?i)^order\\s+by\\s+", "");
        if (s.isEmpty() || s.equalsIgnoreCase("null")) return null;
        Comparator<Map<String, Object>> c = null;
        for (String part : s.split(",")) {
            String[] w = part.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            String col = w[0].replace("[", "").replace("]", "");
            boolean desc = w.length > 1 && w[1].equalsIgnoreCase("desc");
            Comparator<Map<String, Object>> one = (a, b) -> {
                Object x = Store.get(a, col), y = Store.get(b, col);
                boolean nx = x == null || "".equals(x), ny = y == null || "".equals(y);
                if (nx || ny) return nx == ny ? 0 : (nx ? -1 : 1);
                return cmp(x, y);
            };
            if (desc) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        return c;
    }

    static boolean identChar(char c) { return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '@' || c == '$'; }

    // ---------------------------------------------------------------- tokenizer + recursive-descent parser
    private static final class Tok {
        final char type; final String text; // S string, N number, I identifier, O operator, P punctuation
        Tok(char type, String text) { this.type = type; this.text = text; }
        boolean kw(String k) { return type == 'I' && text.equalsIgnoreCase(k); }
        boolean is(String s) { return (type == 'O' || type == 'P') && text.equals(s); }
        public String toString() { return text; }
    }

    private static final class Parser {
        final List<Tok> toks = new ArrayList<>();
        int pos;
        final String src;

        Parser(String s) {
            src = s;
            int i = 0, n = s.length();
            while (i < n) {
                char c = s.charAt(i);
                if (Character.isWhitespace(c)) { i++; continue; }
                if (c == '\'' || ((c == 'N' || c == 'n') && i + 1 < n && s.charAt(i + 1) == '\'' && (i == 0 || !identChar(s.charAt(i - 1))))) {
                    if (c != '\'') i++;
                    StringBuilder b = new StringBuilder();
                    i++;
                    while (true) {
                        if (i >= n) throw new IllegalArgumentException("\u5b57\u7b26\u4e32\u672a\u7ed3\u675f: " + s);
                        char d = s.charAt(i);
                        if (d == '\'') { if (i + 1 < n && s.charAt(i + 1) == '\'') { b.append('\''); i += 2; continue; } i++; break; }
                        b.append(d); i++;
                    }
                    toks.add(new Tok('S', b.toString()));
                } else if (Character.isDigit(c) || ((c == '-' || c == '+') && i + 1 < n && Character.isDigit(s.charAt(i + 1)) && operandExpected())) {
                    int st = i++;
                    while (i < n && (Character.isDigit(s.charAt(i)) || (s.charAt(i) == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))))) i++;
                    toks.add(new Tok('N', s.substring(st, i)));
                } else if (c == '[') {
                    int e = s.indexOf(']', i);
                    if (e < 0) throw new IllegalArgumentException("\u7f3a\u5c11 ]: " + s);
                    toks.add(new Tok('I', s.substring(i + 1, e))); i = e + 1;
                } else if (Character.isLetter(c) || c == '_' || c == '@') {
                    int st = i;
                    while (i < n && identChar(s.charAt(i))) i++;
                    toks.add(new Tok('I', s.substring(st, i)));
                } else if (c == '(' || c == ')' || c == ',') {
                    toks.add(new Tok('P', String.valueOf(c))); i++;
                } else {
                    String two = i + 1 < n ? s.substring(i, i + 2) : "";
                    if (two.equals("<>") || two.equals("!=") || two.equals(">=") || two.equals("<=")) { toks.add(new Tok('O', two)); i += 2; }
                    else if (c == '=' || c == '<' || c == '>') { toks.add(new Tok('O', String.valueOf(c))); i++; }
                    else throw new IllegalArgumentException("\u65e0\u6cd5\u8bc6\u522b\u7684\u5b57\u7b26 '" + c + "': " + s);
                }
            }
        }

        private boolean operandExpected() {
            if (toks.isEmpty()) return true;
            Tok t = toks.get(toks.size() - 1);
            return t.type == 'O' || t.is("(") || t.is(",") || t.kw("and") || t.kw("or") || t.kw("like") || t.kw("not");
        }

        Tok peek() { return pos < toks.size() ? toks.get(pos) : null; }
        Tok next() { if (pos >= toks.size()) throw new IllegalArgumentException("\u6761\u4ef6\u4e0d\u5b8c\u6574: " + src); return toks.get(pos++); }
        boolean peekKw(String k) { Tok t = peek(); return t != null && t.kw(k); }
        void expect(String p) { Tok t = next(); if (!t.is(p)) throw new IllegalArgumentException("\u7f3a\u5c11 '" + p + "' (\u4f4d\u7f6e " + t + "): " + src); }

        Node whole() {
            Node n = or();
            if (peek() != null) throw new IllegalArgumentException("\u8bed\u6cd5\u9519\u8bef, \u591a\u4f59\u7684 '" + peek() + "': " + src);
            return n;
        }

        Expr operandOnly() {
            Expr e = operand();
            if (peek() != null) throw new IllegalArgumentException("\u8fc7\u6ee4\u5b57\u6bb5\u65e0\u6548: " + src);
            return e;
        }

        Node or() {
            Node l = and();
            while (peekKw("or")) { next(); Node a = l, b = and(); l = r -> a.test(r) || b.test(r); }
            return l;
        }

        Node and() {
            Node l = not();
            while (peekKw("and")) { next(); Node a = l, b = not(); l = r -> a.test(r) && b.test(r); }
            return l;
        }

        Node not() {
            // A NOT over a comparison that meets a null operand yields true here, because compare
            // returns false on null; in SQL, NOT of an unknown result stays unknown and the row is
            // left out.
            if (peekKw("not")) { next(); Node n = not(); return r -> !n.test(r); }
            return primary();
        }

        Node primary() {
            Tok t = peek();
            if (t != null && t.is("(")) {
                int save = pos;
                next();
                try {
                    Node n = or();
                    expect(")");
                    return n;
                } catch (IllegalArgumentException e) {
                    pos = save; // maybe "(expr) op value"
                }
            }
            Expr l = operand();
            Tok op = next();
            if (op.type == 'O') { Expr r = operand(); return compare(l, op.text, r); }
            boolean neg = false;
            if (op.kw("not")) { neg = true; op = next(); }
            // With a null left side, "not like" matches here (false from compare, then negated),
            // whereas SQL leaves such a row out.
            if (op.kw("like")) { Node n = compare(l, "like", operand()); boolean ng = neg; return r -> ng != n.test(r); }
            if (op.kw("is")) {
                boolean isNot = peekKw("not");
                if (isNot) next();
                if (!next().kw("null")) throw new IllegalArgumentException("is \u540e\u5e94\u4e3a null: " + src);
                // "is null" here also matches an empty string, and "is not null" rejects it; in
                // SQL an empty string is not null.
                return r -> { Object v = l.eval(r); boolean isNull = v == null || "".equals(v); return isNot != isNull; };
            }
            if (op.kw("in")) {
                expect("(");
                List<Expr> list = new ArrayList<>();
                do { list.add(operand()); } while (peek() != null && peek().is(",") && next() != null);
                expect(")");
                boolean ng = neg;
                return r -> {
                    Object v = l.eval(r);
                    if (v == null) return false;
                    // Null list entries are skipped, so "not in" with a null entry can still
                    // match; in SQL such a NOT IN is never true.
                    for (Expr e : list) { Object w = e.eval(r); if (w != null && cmp(v, w) == 0) return !ng; }
                    return ng;
                };
            }
            if (op.kw("between")) {
                Expr lo = operand();
                if (!next().kw("and")) throw new IllegalArgumentException("between \u7f3a\u5c11 and: " + src);
                Expr hi = operand();
                boolean ng = neg;
                return r -> {
                    Object v = l.eval(r), a = lo.eval(r), b = hi.eval(r);
                    if (v == null || a == null || b == null) return false;
                    return ng != (cmp(v, a) >= 0 && cmp(v, b) <= 0);
                };
            }
            throw new IllegalArgumentException("\u8bed\u6cd5\u9519\u8bef, \u5728 '" + op + "' \u9644\u8fd1: " + src);
        }

        Expr operand() {
            Tok t = next();
            if (t.type == 'S') { String v = t.text; return r -> v; }
            if (t.type == 'N') { String v = t.text; return r -> v; }
            if (t.is("(")) { Expr e = operand(); expect(")"); return e; }
            if (t.type != 'I') throw new IllegalArgumentException("\u8bed\u6cd5\u9519\u8bef, \u5728 '" + t + "' \u9644\u8fd1: " + src);
            if (t.kw("null")) return r -> null;
            if (peek() != null && peek().is("(")) {
                next();
                List<Expr> args = new ArrayList<>();
                if (!peek().is(")")) { do { args.add(operand()); } while (peek() != null && peek().is(",") && next() != null); }
                expect(")");
                return function(t.text.toLowerCase(Locale.ROOT), args);
            }
            String col = t.text;
            return r -> Store.get(r, col);
        }

        Expr function(String f, List<Expr> a) {
            switch (f) {
                case "left": case "right": case "substring":
                    return r -> {
                        Object v = a.get(0).eval(r);
                        if (v == null) return null;
                        String s = Store.str(v);
                        if (f.equals("substring")) {
                            int st = Math.max(0, num(a.get(1).eval(r)).intValue() - 1), len = num(a.get(2).eval(r)).intValue();
                            return st >= s.length() ? "" : s.substring(st, Math.min(s.length(), st + len));
                        }
                        int k = Math.max(0, Math.min(s.length(), num(a.get(1).eval(r)).intValue()));
                        return f.equals("left") ? s.substring(0, k) : s.substring(s.length() - k);
                    };
                case "upper": return r -> { Object v = a.get(0).eval(r); return v == null ? null : Store.str(v).toUpperCase(Locale.ROOT); };
                case "lower": return r -> { Object v = a.get(0).eval(r); return v == null ? null : Store.str(v).toLowerCase(Locale.ROOT); };
                case "ltrim": return r -> { Object v = a.get(0).eval(r); return v == null ? null : Store.str(v).replaceAll("^\\s+", ""); };
                case "rtrim": return r -> { Object v = a.get(0).eval(r); return v == null ? null : rtrim(Store.str(v)); };
                case "trim": return r -> { Object v = a.get(0).eval(r); return v == null ? null : Store.str(v).trim(); };
                case "len": return r -> { Object v = a.get(0).eval(r); return v == null ? null : (Object) (long) rtrim(Store.str(v)).length(); };
                // The fallback is also taken for an empty string here; SQL Server's ISNULL
                // replaces only NULL.
                case "isnull": return r -> { Object v = a.get(0).eval(r); return v == null || "".equals(v) ? a.get(1).eval(r) : v; };
                default: throw new IllegalArgumentException("\u4e0d\u652f\u6301\u7684\u51fd\u6570 " + f);
            }
        }
    }

    private Where() { }
}
