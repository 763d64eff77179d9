/*
 * Stand-in for the Tencent map SDK's PolylineOptions (com.tencent.tencentmap.mapsdk.maps.model): the
 * points and look of a line; the stand-in map keeps it as an object.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public enum ColorType {
        LINE_COLOR_ARGB
    }

    private final List<LatLng> points = new ArrayList<>();
    private int lineType;
    private ColorType colorType;
    private int color;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions setLineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public PolylineOptions colorType(ColorType colorType) {
        this.colorType = colorType;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
