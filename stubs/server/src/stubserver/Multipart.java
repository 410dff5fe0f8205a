/*
 * Stand-in for the business server that the app talks to (not the real server): multipart/form-data parsing
 * for the uploads (image.post, file.post, fileSy.upload). Text parts become fields; parts with a filename
 * become files, whatever the part name.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Multipart {
    static final class FilePart {
        final String field, filename, contentType;
        final byte[] data;
        FilePart(String field, String filename, String contentType, byte[] data) {
            this.field = field; this.filename = filename; this.contentType = contentType; this.data = data;
        }
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<FilePart> files = new ArrayList<>();

    static Multipart parse(String contentType, byte[] body) {
        Multipart m = new Multipart();
        String boundary = param(contentType, "boundary");
        if (boundary == null) throw new IllegalArgumentException("multipart \u7f3a\u5c11 boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            else if (start < body.length && body[start] == '\n') start += 1;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;                                   // strip the CRLF before the next delimiter
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int skip = 4;
            if (hdrEnd < 0 || hdrEnd > end) { hdrEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start); skip = 2; }
            if (hdrEnd >= 0 && hdrEnd <= end) {
                String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[Math.max(0, end - (hdrEnd + skip))];
                System.arraycopy(body, hdrEnd + skip, data, 0, data.length);
                String disp = null, type = null;
                for (String h : headers.split("\r?\n")) {
                    String low = h.toLowerCase(Locale.ROOT);
                    if (low.startsWith("content-disposition:")) disp = h.substring(20).trim();
                    else if (low.startsWith("content-type:")) type = h.substring(13).trim();
                }
                String name = param(disp, "name"), filename = param(disp, "filename");
                if (filename != null) m.files.add(new FilePart(name, filename, type, data));
                else if (name != null) m.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return m;
    }

    /** A parameter of a header value: boundary=..., name="...", filename="...". */
    static String param(String header, String key) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
