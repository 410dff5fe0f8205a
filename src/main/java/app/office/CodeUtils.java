/*
 * Normalizes display text: null or the literal string "null" becomes an empty string.
 */
package app.office;

public class CodeUtils {

    /** 空值或 "null" 显示为空串。 */
    public static String formatValue(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }
}
