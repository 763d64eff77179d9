/*
 * Stand-in for the Tencent map SDK's LocationSource (com.tencent.tencentmap.mapsdk.maps): what feeds the
 * map the device position while its my-location layer is on.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
