// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served by Maven Central: a plain stand-in that accepts and keeps calls and draws no map.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean isAgree) { agreed = isAgree; }

    /** Nothing to load: the stand-in has no native engine. */
    public static void initialize(Context context) {}
}
