// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served by Maven Central: a plain stand-in that accepts and keeps calls and draws no map.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Keeps the overlays added and the last map status set. */
public class BaiduMap {
    final List<Overlay> overlays = new ArrayList<Overlay>();
    MapStatus mapStatus;

    BaiduMap() {}

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = new Overlay(this, options);
        overlays.add(o);
        return o;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) mapStatus = update.status;
    }
}
