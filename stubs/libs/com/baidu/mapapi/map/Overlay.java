// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served by Maven Central: a plain stand-in that accepts and keeps calls and draws no map.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() { map.overlays.remove(this); }
}
