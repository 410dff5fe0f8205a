// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: a plain stand-in of a share service that does no network and reports every share as failed.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {}

    public static UMShareAPI get(Context context) { return INSTANCE; }

    /** No share screen is ever started, so there is no result to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
