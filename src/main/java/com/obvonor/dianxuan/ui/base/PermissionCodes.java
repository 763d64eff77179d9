/*
 * Request codes matched by MyBaseActivity.onRequestPermissionsResult. perArr lists three runtime
 * permissions meant to be requested together under PERMISSIONS_REQUEST_ALL.
 */
package com.obvonor.dianxuan.ui.base;

import android.Manifest;

public class PermissionCodes {
    public static final int PERMISSIONS_REQUEST_STORAGE = 10;
    public static final int PERMISSIONS_REQUEST_LOCATION = 11;
    public static final int PERMISSIONS_REQUEST_PHONE = 12;

    public static final int PERMISSIONS_REQUEST_ALL = 30;

    public static final String[] perArr = {Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
