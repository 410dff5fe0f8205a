/*
 * Returns the UTF-8 bytes of the text as unwrapped Base64, or an empty string for null input.
 */
package app.office;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 提交给服务器的敏感字段（密码、手机号、身份证号）的编码。
 */
public class CryptoUtil {

    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
