/*
 * Small helpers. getValue returns the raw JSON value, or def when the key is missing or JSON null.
 * getCurrentDate formats today as yyyy-MM-dd in the default time zone. getVersionCode reads this
 * package's versionCode, returning 0 if the package is not found.
 */
package app.office;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonUtil {

    /** 取 JSON 中的值，没有或为 null 时返回 def。 */
    public static Object getValue(JSONObject obj, String key, String def) {
        return obj.has(key) && !obj.isNull(key) ? obj.opt(key) : def;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
