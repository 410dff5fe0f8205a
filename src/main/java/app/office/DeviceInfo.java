/*
 * Reads the device model, the numeric SDK level as a string, and the Android release name from
 * android.os.Build.
 */
package app.office;

import android.os.Build;

/** 设备型号与系统版本，随用户信息一起提交。 */
public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSdk() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }
}
