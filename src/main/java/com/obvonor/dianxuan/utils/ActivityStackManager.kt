package com.obvonor.dianxuan.utils

import android.app.Activity
import java.util.Stack

/**
 * 打开的页面栈：BaseActivity 加入，登录、注册、退出等流程按类关闭其余页面
 */
class ActivityStackManager private constructor() {
    private val activities = Stack<Activity>()

    companion object {
        private val instance = ActivityStackManager()

        fun getInstance(): ActivityStackManager = instance
    }

    fun addActivity(activity: Activity) {
        activities.removeAll { it.isFinishing || it.isDestroyed }
        activities.add(activity)
    }

    /** 关闭该类的页面 */
    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
        activities.removeAll { it.javaClass == cls }
    }

    /** 关闭该类以外的页面 */
    fun finishOthersActivity(cls: Class<*>) {
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
        activities.removeAll { it.javaClass != cls }
    }

    fun finishAllActivity() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}
