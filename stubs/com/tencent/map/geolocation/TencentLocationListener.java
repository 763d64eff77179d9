/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation): hears
 * each fix (error ERROR_OK) or failure, and status changes.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
