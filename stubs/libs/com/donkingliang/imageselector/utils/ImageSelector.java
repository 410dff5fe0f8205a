// Stand-in for the ImageSelector library (com.donkingliang.imageselector), not served by Maven Central: a small working picker with only the members this app calls.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    /** Extra of the result Intent: ArrayList<String> of the picked image paths. */
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() { return new ImageSelectorBuilder(); }

    /** Options are accepted; the stand-in picker always returns the one image tapped (no camera, no preview). */
    public static class ImageSelectorBuilder {
        public ImageSelectorBuilder useCamera(boolean useCamera) { return this; }

        public ImageSelectorBuilder setSingle(boolean isSingle) { return this; }

        public ImageSelectorBuilder canPreview(boolean canPreview) { return this; }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) { return this; }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
        }
    }
}
