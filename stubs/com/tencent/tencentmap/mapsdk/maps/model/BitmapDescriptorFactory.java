/*
 * Stand-in for the Tencent map SDK's BitmapDescriptorFactory (com.tencent.tencentmap.mapsdk.maps.model):
 * makes a marker image from a drawable resource.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
