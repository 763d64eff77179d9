package com.obvonor.dianxuan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;

import com.obvonor.dianxuan.app.Preferences;

import java.io.File;

public class AppUtils {

    /**
     * The token stored when nobody is signed in; the same as the unset preference, so callers that
     * test the stored token for emptiness agree with IsValidAccessToken.
     */
    public static final String DEFAULT_ACCESS_TOKEN = "";

    /**
     * True when a member is signed in, i.e. a session token other than the default is stored.
     */
    public static boolean IsValidAccessToken() {
        String token = Preferences.getAccessToken();
        return token != null && token.length() > 0 && !token.equals(DEFAULT_ACCESS_TOKEN);
    }

    public static String GetVersionName(Context context) {
        return SystemUtils.getVersionName(context);
    }

    public static int GetVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The screen size in pixels: x is the width, y the height.
     */
    public static Point getScreenWidth(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * The downloaded splash image is kept as splash.png in the files folder and its address in the
     * preferences. When the file is gone the saved address is cleared, so the next start downloads
     * the image again.
     */
    public static void initSplashImage(Context context) {
        File file = new File(context.getFilesDir(), "splash.png");
        if (!file.exists() && Preferences.getSplashImage().length() > 0) {
            Preferences.setSplashImage("");
        }
    }
}
