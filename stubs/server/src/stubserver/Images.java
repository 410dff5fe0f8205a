/*
 * Stand-in for the business server that the app talks to (not the real server): small generated PNG pictures
 * (the payment QR code of an order, placeholder files for attachments named in the data file).
 */
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

final class Images {
    /** A sizexsize black-and-white pattern drawn from the seed text (same seed, same picture). */
    static byte[] png(String seed, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
        int cell = Math.max(1, size / 21);
        long h = 1125899906842597L;
        for (char c : seed.toCharArray()) h = 31 * h + c;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int cx = x / cell, cy = y / cell;
                boolean finder = (cx < 7 && cy < 7) || (cx > 13 && cy < 7) || (cx < 7 && cy > 13);
                boolean on;
                if (finder) { int fx = cx > 13 ? cx - 14 : cx, fy = cy > 13 ? cy - 14 : cy; on = fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4); }
                else { long v = h ^ (cx * 0x9E3779B97F4A7C15L) ^ (cy * 0xC2B2AE3D27D4EB4FL); v ^= v >>> 29; v *= 0xBF58476D1CE4E5B9L; v ^= v >>> 32; on = (v & 1) == 1; }
                img.setRGB(x, y, on ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    private Images() { }
}
