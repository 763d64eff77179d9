/*
 * Stand-in for the Tencent search SDK's RoutePlanningParam (com.tencent.lbssearch.object.param): the
 * start and end of a route search.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class RoutePlanningParam {
    public enum DrivingPolicy {
        LEAST_DISTANCE
    }

    Location from;
    Location to;

    public Location getFrom() {
        return from;
    }

    public Location getTo() {
        return to;
    }
}
