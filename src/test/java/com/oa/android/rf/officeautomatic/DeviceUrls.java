package com.oa.android.rf.officeautomatic;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/**
 * On a device the HTTP stack percent-encodes the non-ASCII characters of a URL (a user name such as 李四 in a
 * pager path); the JVM's stack under Robolectric sends them raw and the server replacement's HTTP server answers
 * 400. Installs once per JVM an http handler that encodes them as the device does, then opens the JVM's own.
 */
final class DeviceUrls {
    private DeviceUrls() {
    }

    static void install() {
        // A stream handler factory can be set only once per JVM. This property records that an
        // attempt was made, so later test classes skip it.
        if (System.getProperty("oa.deviceUrls") != null) {
            return;
        }
        try {
            // This URL is created before the factory is set, so it keeps the JVM's built-in http
            // handler. A URL resolved against it reuses that handler, so openConnection does not
            // loop back into this one.
            final URL plain = new URL("http://localhost/");
            // Only http is replaced. Returning null leaves every other protocol to the JVM's
            // defaults.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL(plain, encode(u.toString())).openConnection();
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                    return new URL(plain, encode(u.toString())).openConnection(p);
                }
            });
            System.setProperty("oa.deviceUrls", "1");
        } catch (MalformedURLException | Error e) {
            System.setProperty("oa.deviceUrls", "0");
        }
    }

    /**
     * Percent-encodes every UTF-8 byte above 0x7F, and the space. Other ASCII passes through
     * unchanged, including existing %XX escapes. For example, "a é" becomes "a%20%C3%A9".
     */
    static String encode(String url) {
        StringBuilder b = new StringBuilder();
        for (byte c : url.getBytes(StandardCharsets.UTF_8)) {
            // Java bytes are signed, so c < 0 selects exactly the bytes 0x80 to 0xFF. The mask c &
            // 0xff turns them back into 128 to 255 for the two hex digits.
            if (c < 0 || c == ' ') {
                b.append(String.format("%%%02X", c & 0xff));
            } else {
                b.append((char) c);
            }
        }
        return b.toString();
    }
}
