// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served by Maven Central: a plain stand-in that accepts and keeps calls and draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A blank view holding a BaiduMap that records what is put on it. */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BaiduMap getMap() { return map; }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}
}
