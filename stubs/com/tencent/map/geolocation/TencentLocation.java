/*
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): a position fix
 * handed to a TencentLocationListener.
 */
package com.tencent.map.geolocation;

import android.os.Bundle;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    /** Extra values; "direction" is the heading in degrees when the request allowed it. */
    Bundle getExtra();
}
