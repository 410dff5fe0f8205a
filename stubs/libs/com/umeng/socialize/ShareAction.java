// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: a plain stand-in of a share service that does no network and reports every share as failed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {}

    public ShareAction setDisplayList(SHARE_MEDIA... list) { return this; }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) { return this; }

    /** Shows no share board: there is no share service behind it. */
    public void open() {}

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) { return this; }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** No network: reports the failure through the callback. */
    public void share() {
        if (callback != null) callback.onError(platform, new Throwable("分享服务不可用"));
    }
}
