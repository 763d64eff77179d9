/*
 * Stand-in for the Tencent map SDK's TencentMapGestureListener (com.tencent.tencentmap.mapsdk.maps.model):
 * told of touches on the map view and of the map coming to rest after a move.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onScroll(float distanceX, float distanceY);

    boolean onLongPress(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    void onMapStable();
}
