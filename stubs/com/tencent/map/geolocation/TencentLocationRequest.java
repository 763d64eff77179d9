/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation): how often
 * to report a fix and whether to include the heading.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private int requestLevel;
    private boolean allowDirection;
    private long interval = 10000;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    boolean isAllowDirection() {
        return allowDirection;
    }

    long getInterval() {
        return interval;
    }
}
