// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: a plain stand-in of a share service that does no network and reports every share as failed.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) { this.bitmap = bitmap; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
