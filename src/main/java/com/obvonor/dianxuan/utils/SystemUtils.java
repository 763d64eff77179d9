/*
 * Reads the app's own version name from the package manager.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /**
     * 获取当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Flags of 0 ask for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
