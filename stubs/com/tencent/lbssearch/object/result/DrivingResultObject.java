/*
 * Stand-in for the Tencent search SDK's DrivingResultObject (com.tencent.lbssearch.object.result): the
 * routes a driving search found, each with its points, length in meters and time in minutes.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.ArrayList;
import java.util.List;

public class DrivingResultObject extends BaseObject {
    public static class Result {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public List<Location> polyline = new ArrayList<>();
        public float distance;
        public float duration;
    }

    public Result result = new Result();
}
