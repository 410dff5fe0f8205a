/*
 * Returns this package's versionName, or an empty string if the package info cannot be read.
 */
package app.office;

import android.content.Context;

public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
