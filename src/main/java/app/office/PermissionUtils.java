/*
 * Checks each permission in the array. If any are not granted, it requests only those, with
 * request code 1, and returns false; the outcome arrives later in the Activity's
 * onRequestPermissionsResult. If all are granted, or the array is empty, it returns true without a
 * request.
 */
package app.office;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /** 全部已授权时返回 true，否则申请未授权的权限并返回 false。 */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        return false;
    }
}
