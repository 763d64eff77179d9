/*
 * Keeps app flags and user strings in one private SharedPreferences file whose name comes from a
 * string resource. init must run before any other call, since every getter, setter and clear goes
 * through the static prefs field. Setters funnel into put, which chooses the typed editor call
 * from the value's runtime class. Getters fall back to false or the empty string for keys never
 * written.
 */
package com.obvonor.dianxuan.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.obvonor.dianxuan.R;

public class SpUtils {

    /**
     * Null until init runs, so any earlier call throws NullPointerException.
     */
    private static SharedPreferences prefs;


    /*是否第一次打开APP*/
    private static final String IS_FIRST_START = "isFirstStart";
    /*用户token*/
    private static final String USER_TOKEN = "userToken";
    /*是否登录*/
    public static final String IS_LOGIN = "isLogin";
    /*用户cookie*/
    private static final String USER_COOKIE = "userCookie";
    public static final String IS_Agree_Dialog = "is_agree_dialog";//隐私同意弹框
    /*是否同意隐私协议*/
    public static final String IS_Agree = "isAgree";

    public static void init(Application app) {
        prefs = app.getSharedPreferences(app.getString(R.string.preference_name), Context.MODE_PRIVATE);
    }

    /**
     * Matches exact runtime classes, so only Boolean, String, Integer, Float and Long values are
     * stored; any other type still reaches apply but writes nothing. A null value fails at
     * getClass inside the try, so the trace is printed and nothing is applied.
     */
    private static void put(String key, Object object) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            if (object.getClass() == Boolean.class) {
                editor.putBoolean(key, (Boolean) object);
            }
            if (object.getClass() == String.class) {
                editor.putString(key, String.valueOf(object));
            }
            if (object.getClass() == Integer.class) {
                editor.putInt(key, (Integer) object);
            }
            if (object.getClass() == Float.class) {
                editor.putFloat(key, (Float) object);
            }
            if (object.getClass() == Long.class) {
                editor.putLong(key, (long) object);
            }
            if (object.getClass() == Boolean.class) {
                editor.putBoolean(key, (boolean) object);
            }
            // apply changes the in-memory values at once and writes to disk in the background,
            // reporting no failure.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes every key in this file, including the first-start and privacy-consent flags, not
     * only login data.
     */
    public static void clear(Context context) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.apply();
    }

    public static void setIsFirstStart(Boolean isFirstStart) {
        put(IS_FIRST_START, isFirstStart);
    }

    public static boolean isFirstStart() {
        return prefs.getBoolean(IS_FIRST_START, false);
    }

    public static void setUserToken(String userToken) {
        put(USER_TOKEN, userToken);
    }

    public static String getUserToken() {
        return prefs.getString(USER_TOKEN, "");
    }

    public static void setIsLogin(boolean isLogin) {
        put(IS_LOGIN, isLogin);
    }

    public static boolean isLogin() {
        return prefs.getBoolean(IS_LOGIN, false);
    }

    public static void setIsAgree(boolean isAgree) {
        put(IS_Agree, isAgree);
    }

    public static boolean isAgree() {
        return prefs.getBoolean(IS_Agree, false);
    }

    public static void setUserCookie(String userCookie) {
        put(USER_COOKIE, userCookie);
    }

    public static String getUserCookie() {
        return prefs.getString(USER_COOKIE, "");
    }

    public static void setIsAgreeDialog(Boolean isAgreeDialog) {
        put(IS_Agree_Dialog, isAgreeDialog);
    }

    public static Boolean getIsAgreeDialog() {
        return prefs.getBoolean(IS_Agree_Dialog, false);
    }
}
