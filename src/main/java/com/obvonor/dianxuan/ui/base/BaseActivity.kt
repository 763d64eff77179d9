/*
 * Abstract base for screens whose onCreate runs a fixed sequence: initScreenshot first, then, only
 * when getLayoutId is nonzero, data-binding inflation into baseBinding and rootView, registration
 * with ActivityStackManager, status bar coloring, and initView, initData, initEvent in that order.
 * Touch dispatch hides the soft keyboard on a down event outside the focused EditText. isFastClick
 * debounces through lastClickTime. A Lottie loading overlay is inflated once into animalView and
 * then moved in and out of whichever RelativeLayout the caller passes.
 */
package com.obvonor.dianxuan.ui.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.obvonor.dianxuan.R
import com.obvonor.dianxuan.utils.ActivityStackManager
import com.obvonor.dianxuan.utils.ScreenUtil
import com.obvonor.dianxuan.widgets.ToastUtil

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Returning 0 makes onCreate stop right after initScreenshot, so no binding is made, the
     * activity is not registered and none of the init hooks run.
     */
    abstract fun getLayoutId(): Int

    private val MIN_DELAY_TIME = 500  // 两次点击间隔不能少于500ms
    private var lastClickTime: Long = 0
    /**
     * Inflated lazily by the first showLoadingWithView and reused afterwards; loadingAnimal is
     * looked up inside it at the same time.
     */
    private var animalView: View? = null
    open var loadingAnimal: LottieAnimationView? = null
    open var rootView:View?=null

    /**
     * onCreate passes an empty lambda to this and the three hooks below; the base versions ignore
     * it.
     */
    open fun initScreenshot(function: () -> Unit) {}

    open fun initView(function: () -> Unit) {}

    open fun initData(function: () -> Unit) {}

    open fun initEvent(function: () -> Unit) {}

    open var baseBinding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreenshot {}
        if (getLayoutId() == 0) return
        baseBinding = DataBindingUtil.setContentView(this, getLayoutId())
        if (baseBinding != null) {
            rootView = baseBinding!!.root
        }
        ActivityStackManager.getInstance().addActivity(getContext() as Activity)
        initStatusBarBg()
        initView {}
        initData {}
        initEvent {}
    }

    protected open fun initStatusBarBg() {
        initStatusBarBg(resources.getColor(R.color.white))
    }

    protected open fun initStatusBarBg(color: Int) {
        ScreenUtil.appStatusBarBg(this, color)
    }

    //获取当前的上下文
    open fun getContext(): Context {
        return this
    }

    open fun onPermissionSuccess(requestCode: Int) {

    }

    open fun onPermissionFailure(requestCode: Int) {

    }

    /**
     * show 文字toast
     */
    open fun showToast(str: String) {
        ToastUtil.showTextToast(getContext(), str)
    }

    /**
     * 是否大于6.0
     */
    open fun isMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * 权限获取弹框
     */
    protected fun showAlertDialog(content: String) {
        // The negative button only dismisses; the positive one opens the system details page for
        // this app, built from a package: URI with its own package name, so the user can change
        // permissions there.
        AlertDialog.Builder(this)
            .setTitle("警告")
            .setMessage(content)
            .setNegativeButton("取消",
                DialogInterface.OnClickListener { dialog, which -> dialog!!.dismiss() })
            .setPositiveButton("设置",
                DialogInterface.OnClickListener { dialog, which ->
                    val uri: Uri = Uri.parse("package:" + getPackageName())
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    dialog.dismiss()
                })
            .create()
            .show()
    }

    // 重写dispatchTouchEvent(), 点击空白处时隐藏软键盘

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only down events get the keyboard check plus normal Activity dispatch; other events go
        // straight to the window and fall back to onTouchEvent, the same order as the framework's
        // default dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }

        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }


    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its box
     * from getLocationInWindow plus width and height. Example: an EditText at (40, 200) sized
     * 300x80 spans x 40..340, y 200..280, so a tap at (100, 250) gives false and one at (100, 300)
     * gives true; a tap exactly on an edge counts as outside.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return if (event.x > left && event.x < right
                && event.y > top && event.y < bottom
            ) {
                // 点击的是输入框区域，保留点击EditText的事件
                false
            } else {
                true
            }
        }
        return false
    }

    /**
     * True when under MIN_DELAY_TIME ms have passed since the previous call; lastClickTime updates
     * on every call, even a rejected one, so steady rapid taps keep being rejected. Example: calls
     * at 1000, 1300, 1700, 2300 ms give false, true, true, false.
     */
    fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            flag = false
        }
        lastClickTime = currentClickTime
        return flag
    }

    /**
     * 显示记载loading
     */
    open fun showLoadingWithView(relativeView: RelativeLayout?) {
        if (relativeView == null) return
        try {
            if (isFinishing || isDestroyed) return
            if (animalView == null) {
                animalView =
                    LayoutInflater.from(this).inflate(R.layout.view_loading_layout, null)
                loadingAnimal = animalView?.findViewById(R.id.view_loading)
            }
            // A clickable overlay consumes touches, so views beneath it cannot be tapped while it
            // shows.
            animalView!!.isClickable = true
            val layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

            // Removing first keeps a single full-size copy of the overlay when called repeatedly
            // on the same layout; any exception is printed and swallowed.
            relativeView.removeView(animalView)
            relativeView.addView(animalView, layoutParams)
            if (loadingAnimal != null) {
                loadingAnimal!!.playAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 取消
     */
    open fun cancelLoadingWithView(relativeView: RelativeLayout?) {
        // No-op if never shown; otherwise pauses the animation and detaches the overlay, keeping
        // it for the next showLoadingWithView.
        if (relativeView == null) return
        try {
            if (isFinishing || isDestroyed) return
            if (animalView == null) {
                return
            }
            if (loadingAnimal != null) {
                loadingAnimal!!.pauseAnimation()
            }
            relativeView.removeView(animalView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否正在显示loading
     */
    open fun isLoading(): Boolean {
        // Reports the animation state, not attachment; after cancelLoadingWithView the animation
        // is paused, so this gives false.
        if (loadingAnimal == null) return false
        return loadingAnimal!!.isAnimating
    }

    /**
     * Masks only strings of exactly 11 characters, keeping the first 3 and last 4: 13812345678
     * becomes 138****5678; any other length, empty included, comes back unchanged.
     */
    open fun hidePhone(phone:String):String{
        var telphone=phone
        if(!TextUtils.isEmpty(phone)){
            if(phone.length==11){
                telphone=phone.substring(0, 3) + "****" + phone.substring(7, 11)
            }
        }
        return telphone
    }
}
