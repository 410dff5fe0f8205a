/*
 * Converts between Bitmaps and Base64 text, and loads local images downsampled. decodeBase64
 * returns null for null or empty input. encodeToBase64 writes JPEG at quality 80 as unwrapped
 * Base64. loadSampledBitmap reads only the bounds first, then decodes at a power-of-two sample
 * size.
 */
package app.office;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片与 Base64 文本互转，按尺寸缩小读取本地图片。
 */
public class BitmapUtil {

    public static Bitmap decodeBase64(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 读取本地图片，边长缩到 800 像素以内。 */
    public static Bitmap loadSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both divided dimensions fit within 800. For a 3000x2000 image,
        // 3000/2 is 1500, then 3000/4 is 750 and 2000/4 is 500, so sample is 4 and the decode is
        // about 750x500.
        while (options.outWidth / sample > 800 || options.outHeight / sample > 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
