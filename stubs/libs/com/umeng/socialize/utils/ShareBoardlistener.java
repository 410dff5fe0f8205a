// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: a plain stand-in of a share service that does no network and reports every share as failed.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
