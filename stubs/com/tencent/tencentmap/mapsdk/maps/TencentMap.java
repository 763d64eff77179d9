/*
 * Stand-in for the Tencent map SDK's TencentMap (com.tencent.tencentmap.mapsdk.maps), a map service: a plain map
 * view panning a Web Mercator camera, markers and lines kept undrawn as objects, my-location fed by the LocationSource.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private static final int MAP_COLOR = 0xFFEAE6DF;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final float density;
    private View mapView;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private TencentMapGestureListener gestureListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private android.location.Location myLocation;
    private int mapType = 1000;
    // Until the first camera move the map looks at Beijing, as the SDK does.
    private LatLng target = new LatLng(39.908823, 116.39747);
    private float zoom = 11;

    private final Runnable stable = new Runnable() {
        @Override
        public void run() {
            if (gestureListener != null) {
                gestureListener.onMapStable();
            }
        }
    };

    TencentMap(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** The map view for the fragment that shows this map; the map counts as loaded once it has one. */
    View createMapView(Context context) {
        mapView = new MapView(context);
        mapView.setBackgroundColor(MAP_COLOR);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
        return mapView;
    }

    /** The fragment is gone: the my-location layer stops its source. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    public View getMapView() {
        return mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        updateMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocation();
    }

    private void updateMyLocation() {
        if (myLocationEnabled && !locationActive && locationSource != null) {
            locationActive = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(android.location.Location location) {
                    myLocation = location;
                }
            });
        } else if (!myLocationEnabled && locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    /** The camera jumps to the update's target and zoom; the gesture listener hears the map is stable. */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        settle();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    private void settle() {
        handler.removeCallbacks(stable);
        handler.post(stable);
    }

    private double worldSize() {
        return 256 * density * Math.pow(2, zoom);
    }

    /** The coordinate under a point of the map view (in the view's pixels). */
    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        int width = mapView != null ? mapView.getWidth() : 0;
        int height = mapView != null ? mapView.getHeight() : 0;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double centerX = (target.longitude + 180) / 360 * size;
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        double worldX = centerX + x - width / 2.0;
        double worldY = Math.max(0, Math.min(size, centerY + y - height / 2.0));
        double longitude = ((worldX / size * 360) % 360 + 360) % 360 - 180;
        double latitude = 90 - Math.toDegrees(2 * Math.atan(Math.exp((worldY / size - 0.5) * 2 * Math.PI)));
        return new LatLng(latitude, longitude);
    }

    /** A plain-coloured view that pans the camera when dragged and zooms in on a double tap. */
    private class MapView extends View {
        private final GestureDetector detector;
        private boolean moved;

        MapView(Context context) {
            super(context);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    moved = false;
                    if (gestureListener != null) {
                        gestureListener.onDown(e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    moved = true;
                    target = fromScreen(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY);
                    if (gestureListener != null) {
                        gestureListener.onScroll(distanceX, distanceY);
                    }
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (gestureListener != null) {
                        gestureListener.onFling(velocityX, velocityY);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (gestureListener != null) {
                        gestureListener.onLongPress(e.getX(), e.getY());
                    }
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (gestureListener != null) {
                        gestureListener.onSingleTap(e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (gestureListener == null || !gestureListener.onDoubleTap(e.getX(), e.getY())) {
                        target = fromScreen(e.getX(), e.getY());
                        zoom = Math.min(20, zoom + 1);
                        settle();
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (gestureListener != null) {
                    gestureListener.onUp(event.getX(), event.getY());
                }
                if (moved) {
                    moved = false;
                    settle();
                }
            }
            return true;
        }
    }
}
