/*
 * Reads the display width in pixels from the context's resources; the update dialogs size
 * themselves from it.
 */
package com.oa.android.rf.officeautomatic.util;

import android.content.Context;

public class ScreenToolUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
