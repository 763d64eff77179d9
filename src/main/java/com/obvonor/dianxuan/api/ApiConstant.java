/*
 * Holds a shared relative API handler path as a constant.
 */
package com.obvonor.dianxuan.api;

/**
 * API相关基础常量类
 */

public class ApiConstant {


    public final static String SENDACTIVECODE= "AppShop/AppShopHandler.ashx";

}
