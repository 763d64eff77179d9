/*
 * Stand-in for the Tencent search SDK's TencentSearch (com.tencent.lbssearch), a route service that can't
 * be reached here: a route search answers, on the main thread, with the straight line from start to end.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;

/**
 * Unlike the real SDK, which asks the route service over the network, this stub answers on the
 * main thread with one straight route: it holds only the start and end, its distance is the
 * great-circle length in meters, and its duration is that length divided by 500 meters a minute.
 */
public class TencentSearch {
    private static final double EARTH_RADIUS_METERS = 6371000;
    // Straight-line time at 30 km/h, in meters per minute.
    private static final float METERS_PER_MINUTE = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void getDirection(RoutePlanningParam param, final HttpResponseListener listener) {
        final Location from = param.getFrom();
        final Location to = param.getTo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (from == null || to == null) {
                    listener.onFailure(-1, "起点或终点为空", null);
                    return;
                }
                DrivingResultObject.Route route = new DrivingResultObject.Route();
                route.polyline.add(new Location(from.lat, from.lng));
                route.polyline.add(new Location(to.lat, to.lng));
                route.distance = (float) distance(from, to);
                route.duration = route.distance / METERS_PER_MINUTE;
                DrivingResultObject object = new DrivingResultObject();
                object.result.routes.add(route);
                listener.onSuccess(0, object);
            }
        });
    }

    private static double distance(Location a, Location b) {
        double lat1 = Math.toRadians(a.lat);
        double lat2 = Math.toRadians(b.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(h));
    }
}
