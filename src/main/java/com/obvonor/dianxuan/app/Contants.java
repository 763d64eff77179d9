package com.obvonor.dianxuan.app;

/**
 * 全局常量和最近一次的定位
 */
public class Contants {
    // 纬度
    public static double lat;
    // 经度
    public static double lng;
}
