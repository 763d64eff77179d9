/*
 * Stand-in for the Tencent map SDK's UiSettings (com.tencent.tencentmap.mapsdk.maps): which controls the
 * map would show; the stand-in map draws none of them.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
