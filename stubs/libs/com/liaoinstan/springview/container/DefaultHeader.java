// Stand-in for the SpringView library (com.liaoinstan.springview), not served by Maven Central: the default pull-down header, a plain text line.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends TextHander {
    public DefaultHeader(Context context) { super(context, "下拉刷新", "正在刷新..."); }
}
