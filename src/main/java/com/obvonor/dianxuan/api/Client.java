/*
 * Wraps one static FinalHttp that every Client instance shares. The timeout is configured once
 * when the class loads. getInstance creates the singleton lazily and adds app version, system type
 * and system version headers to the shared client. post builds form parameters from a sorted map,
 * adding device and timestamp entries, and sends them to the base URL joined with the action path.
 */
package com.obvonor.dianxuan.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.SortedMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * API请求基类
 */

class Client {

    /**
     * Static, so headers added through any instance or method apply to all later requests.
     */
    private static FinalHttp fh = new FinalHttp();
    private static Client instance;

    //配置超时时间
    static {
        fh.configTimeout(20000);
    }

    /**
     * Synchronized so the headers are added only on the first call; later calls ignore the
     * context.
     */
    public static synchronized Client getInstance(Context context) {
        if (instance == null) {
            instance = new Client();


            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                fh.addHeader("appVersion", info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("API请求获取版本号错误-->", "getInstance: " + e.getMessage());
            }


            //添加系统类型
            fh.addHeader("sysType", "Android");
            //添加系统版本
            fh.addHeader("sysVersion", Build.VERSION.RELEASE);
        }
        return instance;
    }

    public Client() {
    }

    /**
     * Adds the same headers again to the shared static client, independently of the singleton.
     */
    public Client(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            fh.addHeader("appVersion", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("API请求获取版本号错误-->", "getInstance: " + e.getMessage());
        }

        //添加系统类型
        fh.addHeader("sysType", "Android");
        //添加系统版本
        fh.addHeader("sysVersion", Build.VERSION.RELEASE);
    }

    //对头部添加sessionId 进行修改
    private static void addSessionHeader(String sessionid) {
        fh.addHeader("sessionId", sessionid);
    }

    /**
     * 组装请求参数（附加终端号和时间戳），返回AjaxParams;FinalHttp函数使用
     **/
    private AjaxParams addMD5(String actionUrl, SortedMap<String, Object> maps) {
        // 添加终端号
        maps.put("device", "2");
        // These puts change the caller's map, so the caller sees device and t after the call.
        maps.put("t", System.currentTimeMillis() + "");
        // Walks the map in sorted key order and skips File values. For example "a.ashx" with
        // {device=2, t=123} gives "a.ashx?device=2&t=123".
        StringBuilder sb = new StringBuilder(actionUrl + "?");
        for (Map.Entry<String, Object> entry : maps.entrySet()) {

            if (entry.getValue() instanceof File == false) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }

        // Drops the trailing separator. If every value is a File, the string stays as "a.ashx?".
        if (sb.toString().endsWith("&")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        AjaxParams params = new AjaxParams();
        // File values become file parts and all others are cast to String, so any other value type
        // throws ClassCastException. An unreadable file is rethrown as IllegalArgumentException.
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            if (entry.getValue() instanceof File) {
                try {
                    params.put(entry.getKey(), (File) entry.getValue());
                } catch (FileNotFoundException e) {
                    throw new IllegalArgumentException(e);
                }
            } else {
                params.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return params;
    }

    public void get(String url, AjaxCallBack<String> callBack) {
        fh.get(url, callBack);
    }

    /**
     * url is the base and actionUrl is appended directly, so any separator must already be in one
     * of them.
     */
    void post(String url, String actionUrl, SortedMap<String, Object> data, AjaxCallBack<String> callBack) {
        AjaxParams params = addMD5(actionUrl, data);
        fh.post(url + actionUrl, params, callBack);
    }
}
