/*
 * Volley request that builds a multipart/form-data body in memory and delivers the response as a
 * string. getBody writes one text part per params entry, then one file part per files entry, then
 * the closing boundary. getBodyContentType advertises the same boundary. The response is decoded
 * with the charset from its headers, UTF-8 by default, and handed to the listener.
 */
package app.ui.base;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * multipart/form-data 请求：文本参数加文件。partName 为 null 时以 Map 的键作为文件部分的名称。
 */
public class VolleyMultipartRequest extends Request<String> {
    /**
     * Set once when the class loads, so every request in the process uses the same boundary
     * string.
     */
    private static final String BOUNDARY = "----OfficeAutomatic" + System.currentTimeMillis();
    private final Map<String, String> params;
    private final Map<String, ? extends FilePart> files;
    private final String partName;
    private final Response.Listener<String> listener;

    public VolleyMultipartRequest(int method, String url, Map<String, String> params,
                                  Map<String, ? extends FilePart> files, String partName,
                                  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.files = files;
        this.partName = partName;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Each part is --boundary, its headers, a blank line, the content and CRLF.
                    // Values are written as UTF-8 text without escaping, and a null value is
                    // written as the text null.
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n");
                }
            }
            if (files != null) {
                for (Map.Entry<String, ? extends FilePart> e : files.entrySet()) {
                    FilePart part = e.getValue();
                    // The Map key always becomes the filename, and FilePart.getFileName is not
                    // used. partName, when set, replaces the key as the form field name. With
                    // partName "file" and keys a.jpg and b.jpg, both parts are named file, with
                    // filenames a.jpg and b.jpg.
                    String name = partName != null ? partName : e.getKey();
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name
                            + "\"; filename=\"" + e.getKey() + "\"\r\nContent-Type: " + part.getType() + "\r\n\r\n");
                    out.write(part.getBinary());
                    write(out, "\r\n");
                }
            }
            // The boundary followed by two dashes marks the end of the multipart body, as the
            // multipart format requires.
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            // getBody can only declare AuthFailureError, so an IOException from encoding or
            // writing is wrapped in it.
            throw new AuthFailureError(e.getMessage());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset falls back to UTF-8 when the Content-Type header has no charset.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley delivers here on the main thread with the string produced by
        // parseNetworkResponse.
        listener.onResponse(response);
    }
}
