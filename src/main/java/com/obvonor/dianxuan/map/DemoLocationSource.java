/*
 * Passes Tencent location updates on to the map through LocationSource. activate stores the map's
 * listener and starts updates from TencentLocationManager with this object as the callback. Each
 * successful fix is copied into an android.location.Location and handed to that listener, while
 * the raw TencentLocation goes to a second listener set through
 * setOnTencentLocationChangeListener. onPause and onResume stop and restart updates and keep the
 * listeners, while deactivate stops updates and drops the map listener.
 */
package com.obvonor.dianxuan.map;

import android.content.Context;
import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

public class DemoLocationSource implements LocationSource, TencentLocationListener {

  /**
   * Receives the full TencentLocation of each delivered fix. It is called right after the map
   * listener, so it has to be set before activate.
   */
  private OnTencentLocationChangeListener mOnTencentLocationChangeListener = null;

  private Context mContext;
  private LocationSource.OnLocationChangedListener mChangedListener;
  private TencentLocationManager locationManager;
  private TencentLocationRequest locationRequest;

  public DemoLocationSource(Context context) {
    mContext = context;
    locationManager = TencentLocationManager.getInstance(mContext);
    locationRequest = TencentLocationRequest.create();
    locationRequest.setRequestLevel(4);
    locationRequest.setAllowDirection(true);
    locationRequest.setInterval(2000);
  }

  @Override
  public void onLocationChanged(TencentLocation location, int error, String reason) {
    // Non-zero error codes are ignored. So are fixes that arrive while no map listener is held,
    // such as after deactivate.
    if (error == 0) {
      if (mChangedListener != null) {
        // Only provider, latitude, longitude and accuracy are copied, so the direction enabled on
        // the request is not passed on.
        Location fix = new Location(location.getProvider());
        fix.setLatitude(location.getLatitude());
        fix.setLongitude(location.getLongitude());
        fix.setAccuracy(location.getAccuracy());
        mChangedListener.onLocationChanged(fix);
        mOnTencentLocationChangeListener.onTencentLocationChange(location);
      }
    }
  }

  @Override
  public void onStatusUpdate(String name, int status, String desc) {

  }

  @Override
  public void activate(OnLocationChangedListener onLocationChangedListener) {
    mChangedListener = onLocationChangedListener;
    locationManager.requestLocationUpdates(locationRequest, this);
  }

  @Override
  public void deactivate() {
    // Updates are stopped; the manager and request are kept so that activate can run again.
    locationManager.removeUpdates(this);
    mContext = null;
    mChangedListener = null;
  }

  public void onPause() {
    locationManager.removeUpdates(this);
  }

  /**
   * Restarts updates with the same request. After deactivate, fixes still arrive but are dropped
   * because the map listener is null.
   */
  public void onResume() {
    locationManager.requestLocationUpdates(locationRequest, this);
  }

  public void setOnTencentLocationChangeListener(OnTencentLocationChangeListener listener) {
    mOnTencentLocationChangeListener = listener;
  }

  public interface OnTencentLocationChangeListener {
    void onTencentLocationChange(TencentLocation location);
  }
}
