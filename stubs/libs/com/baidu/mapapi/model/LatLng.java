// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served by Maven Central: a plain stand-in that accepts and keeps calls and draws no map.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
