/*
 * Stand-in for the Tencent map SDK's CameraUpdate (com.tencent.tencentmap.mapsdk.maps): a camera move
 * to a target and zoom level, made by CameraUpdateFactory.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
