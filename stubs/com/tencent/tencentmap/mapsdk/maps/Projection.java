/*
 * Stand-in for the Tencent map SDK's Projection (com.tencent.tencentmap.mapsdk.maps): turns a point on
 * the map view into a coordinate, on a Web Mercator map at the camera's target and zoom.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreen(point.x, point.y);
    }
}
