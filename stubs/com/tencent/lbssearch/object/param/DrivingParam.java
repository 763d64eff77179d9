/*
 * Stand-in for the Tencent search SDK's DrivingParam (com.tencent.lbssearch.object.param): a driving
 * route search from one point to another under a policy.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class DrivingParam extends RoutePlanningParam {
    private DrivingPolicy policy;

    public DrivingParam from(Location from) {
        this.from = from;
        return this;
    }

    public DrivingParam to(Location to) {
        this.to = to;
        return this;
    }

    public DrivingParam policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }
}
