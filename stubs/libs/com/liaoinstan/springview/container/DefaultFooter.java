// Stand-in for the SpringView library (com.liaoinstan.springview), not served by Maven Central: the default pull-up footer, a plain text line.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends TextHander {
    public DefaultFooter(Context context) { super(context, "上拉加载更多", "正在加载..."); }
}
