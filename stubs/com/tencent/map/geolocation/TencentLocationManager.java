/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation), a device: reports the
 * Android last known location (or an error) on the main thread at once and every interval, until removeUpdates.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the real SDK, which runs its own positioning, this stub only reads the newest cached
 * Android location of the enabled providers. Each report, sent at once and then every interval,
 * may therefore repeat an old fix. With no location cached, or without location permission, it
 * reports error 404 with a null location.
 */
public class TencentLocationManager {
    private static final int ERROR_NO_LOCATION = 404;
    private static TencentLocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public void requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                Location location = lastKnownLocation();
                if (location != null) {
                    listener.onLocationChanged(new Fix(location, request.isAllowDirection()), TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(null, ERROR_NO_LOCATION, "no location available");
                }
                if (updates.get(listener) == this && request.getInterval() > 0) {
                    handler.postDelayed(this, request.getInterval());
                }
            }
        };
        updates.put(listener, report);
        handler.post(report);
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable report = updates.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    /** The newest last known location of the enabled providers, or null (also without permission). */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return best;
    }

    private static class Fix implements TencentLocation {
        private final Location location;
        private final Bundle extra = new Bundle();

        Fix(Location location, boolean withDirection) {
            this.location = location;
            if (withDirection && location.hasBearing()) {
                extra.putDouble("direction", location.getBearing());
            }
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public Bundle getExtra() {
            return extra;
        }
    }
}
