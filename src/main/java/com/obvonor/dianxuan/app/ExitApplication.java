package com.obvonor.dianxuan.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的页面，退出登录时一起关闭
 */
public class ExitApplication {

    private static ExitApplication instance;
    private final List<Activity> activityList = new LinkedList<>();

    private ExitApplication() {
    }

    public static synchronized ExitApplication getInstance() {
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activityList) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }

    /**
     * 关闭所有登记的页面
     */
    public void exit() {
        List<Activity> copy;
        synchronized (activityList) {
            copy = new LinkedList<>(activityList);
            activityList.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
