/*
 * Static string getters and setters over the private config SharedPreferences file. The
 * two-argument getString defaults to an empty string. putString saves with apply, so later reads
 * in this process see the value at once while the disk write happens in the background.
 */
package app.office;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（SharedPreferences）。ipAdress 是所有服务地址的前缀。
 */
public class PrefsUtil {
    private static final String NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
