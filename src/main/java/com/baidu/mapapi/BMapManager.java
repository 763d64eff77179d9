/*
 * Manages the map SDK at application level. init reads the app label, creates the engine,
 * registers one handler for engine codes 2000 and 2010, initializes and starts the engine,
 * registers a connectivity receiver, and then runs the key permission check. Permission results
 * come back through onGetPermissionCheckResult, which posts them to the same handler as code 2012.
 * handleEngineMessage turns engine and permission codes into callbacks on the static listener, and
 * destroy undoes these registrations.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.utils.PermissionCheck;
import com.baidu.platform.comapi.a_2;
import com.baidu.platform.comapi.d.c_2;

/**
 * 
 * 应用级的管理数据，如：应用key认证等。
 * 
 */
public class BMapManager implements PermissionCheck.b {

    private a_2 engine = null;
    private Context context;
    private Handler handler = null;
    /**
     * Static, so every instance shares the listener most recently passed to init.
     */
    static MKGeneralListener generalListener;
    private String appLabel = null;
    /**
     * Set once so the -200/-300 network callback fires at most once per instance.
     */
    private boolean permissionNotified = false;
    private b networkReceiver = null;
    static {
        // 加载so库
        System.loadLibrary("BaiduMapSDK_v2_3_1");
    }

    public BMapManager(Context context) {
        this.context = context;
    }

    private void registerNetworkReceiver() {

        // Unregistering first keeps a repeated init from leaving the earlier receiver registered
        // alongside the new one.
        unregisterNetworkReceiver();
        networkReceiver = new b();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");

        if (context != null) {
            context.registerReceiver(networkReceiver, filter);
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null && context != null) {
            context.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * 释放资源
     */
    public void destroy() {
        if (handler != null) {
            // Removes the handler from both codes it was added to in init.
            com.baidu.platform.comjni.engine.a.b(2000, handler);
            com.baidu.platform.comjni.engine.a
                    .b(2010, handler);
            handler = null;
        }
        if (null != generalListener) {
            generalListener = null;
        }

        // 需在清空context之前注销广播接收器
        unregisterNetworkReceiver();

        if (context != null)
            context = null;

        PermissionCheck.destory();
        engine.c();
    }

    /**
     * 获取Context
     *  
     */
    public Context getContext() {
        return context;
    }

    /**
     * 处理地图SDK引擎消息
     * 
     * @param msg
     */
    public void handleEngineMessage(Message msg) {
        if (msg.what == 2010) {
            // An arg2 of 1 or 4 on code 2010 re-runs the permission check and sends no callback.
            if (msg.arg2 == 1 || msg.arg2 == 4) {
                PermissionCheck.check();
            }
            return;

        } else if (msg.what == 2012) {
            if (generalListener != null) {
                generalListener.onGetPermissionState(msg.arg1);
            }

            // For example, arg1 = -300 the first time reports permission state -300, then falls
            // through to network state 2; the next -300 returns early. Other codes report only the
            // permission state.
            if (msg.arg1 == -200 || msg.arg1 == -300) {
                if (permissionNotified || generalListener == null) {
                    return;
                }
                permissionNotified = true;
            } else {
                return;
            }

        } else {
            // arg2 = 3 reports state 3; then only 2, 404 or 5 reach the state-2 callback below.
            if (msg.arg2 == 3) {
                if (generalListener != null) {
                    generalListener.onGetNetworkState(3);
                }
            }

            if (msg.arg2 != 2 && msg.arg2 != 404 && msg.arg2 != 5)
                return;
        }

        if (generalListener != null)
            generalListener.onGetNetworkState(2);
    }

    /**
     * BMapManager初始化，返回结果 false表示authority check
     * 失败。
     * 
     * @param key
     *            授权Key
     * @param generalListener
     *            常用事件监听，用来处理通常的网络错误，授权验证错误等
     */
    public boolean init(String key, MKGeneralListener generalListener) {
        try {
            // If the lookup fails, appLabel stays null and is passed that way to
            // PermissionCheck.init.
            appLabel = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo
                    .loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            appLabel = null;
        }

        // 创建engine对象
        if (engine == null) {
            engine = new a_2();
        }
        BMapManager.generalListener = generalListener;
        // The handler is created and registered before engine init, so it stays registered even
        // when init returns false.
        handler = new a(this);
        // 向引擎添加消息事件监听器，以获取网络授权验证，网络连接错误等信息
        com.baidu.platform.comjni.engine.a.a(
                2000, handler);
        com.baidu.platform.comjni.engine.a.a(
                2010, handler);

        // 初始化引擎
        if (!engine.a(context)) {
            return false;
        } else {
            registerNetworkReceiver();
            // 启动引擎
            start();
        }
        PermissionCheck.init(context, key, appLabel, com.baidu.mapapi.utils.a
                .a(context));
        PermissionCheck.setPermissionCheckResultListener(this);

        // The result of init is the result of this first check.
        return PermissionCheck.check();
    }

    @Override
    public void onGetPermissionCheckResult(PermissionCheck.a result) {
        if (null == result) {
            return;
        }
        // 检测返回的错误码，对错误进行细分
        if (null != handler) {
            // The code goes in arg1 and the status in arg2, matching what handleEngineMessage
            // reads for code 2012.
            Message msg = Message.obtain(handler, 2012,
                    result.a, result.b, null);
            msg.sendToTarget();
        }
        switch (result.a) {
            case -1:
                // 授权失败
                Log.e("baidumapsdk", "Authentication Error," + "status: " + result.b + " message: " + result.e);
                break;
            case 0:
                // 授权成功相关信息
                c_2
                        .b("" + result.c, "" + result.d);
                break;
            default:
                break;
        }
    }


    /**
     * BMapManager启动
     * @return true引擎启动成功，false引擎启动失败
     */
    public boolean start() {
        // 启动引擎
        return engine.a();
    }

    /**
     * BMapManager关闭
     * @return true引擎关闭成功，false引擎关闭失败
     */
    public boolean stop() {
        // Stopping leaves the handler, receiver and listener registered; only destroy removes
        // them.
        return engine.b();
    }

}
