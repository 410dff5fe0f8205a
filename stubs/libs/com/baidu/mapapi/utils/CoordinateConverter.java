// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served by Maven Central: a plain stand-in that accepts and keeps calls and draws no map.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** convert() returns the coordinate unchanged: with no map drawn, no datum shift is needed. */
public class CoordinateConverter {
    public enum CoordType { GPS }

    private LatLng source;

    public CoordinateConverter from(CoordType from) { return this; }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() { return source; }
}
