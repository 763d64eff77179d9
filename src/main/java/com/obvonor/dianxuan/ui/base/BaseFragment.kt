/*
 * Fragment counterpart of the activity base class. onCreateView runs initScreenshot, then either
 * reuses the rootView kept from an earlier call, detaching it from its old parent, or inflates a
 * data-binding layout, and then runs initView, initData and initEvent on every call, reuse
 * included. The debounce, permission dialog and loading overlay mirror the activity version but
 * reach the host through getContext or requireActivity.
 */
package com.obvonor.dianxuan.ui.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.obvonor.dianxuan.R
import com.obvonor.dianxuan.widgets.ToastUtil

abstract class BaseFragment : Fragment() {
    protected abstract fun getLayoutId(): Int
    private val MIN_DELAY_TIME = 500  // 两次点击间隔不能少于500ms
    private var lastClickTime: Long = 0
    open var baseBinding: ViewDataBinding? = null
    private var animalView: View? = null
    open var loadingAnimal: LottieAnimationView? = null
    open var rootView: View? = null

    open fun initScreenshot(function: () -> Unit) {}

    open fun initView(function: () -> Unit) {}

    open fun initData(function: () -> Unit) {}

    open fun initEvent(function: () -> Unit) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initScreenshot {}
        if (rootView != null) {
            // 复用已有的rootView，先从原父布局中移除
            val parent = rootView!!.parent as? ViewGroup
            // A view can have only one parent and the returned view is added to the container, so
            // a reused view still attached elsewhere would make that add throw.
            parent?.removeView(rootView)
        } else {
            rootView = inflater.inflate(getLayoutId(),null)
            // attachToParent is false because the fragment manager attaches the returned view
            // itself; the !! below requires getLayoutId to name a data-binding layout, or it
            // throws.
            baseBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            rootView = baseBinding!!.root
        }
        initView {}
        initData {}
        initEvent {}
        return rootView
    }


    /**
     * show 文字toast
     */
    open fun showToast(str: String) {
        // getContext is null while the fragment is not attached, and the toast is then skipped.
        val context = getContext()
        if (context != null) {
            ToastUtil.showTextToast(context, str)
        }
    }

    /**
     * 是否大于6.0
     */
    fun isMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * 权限获取弹框
     */
    protected fun showAlertDialog(content: String) {
        // Shows nothing when detached; the positive button calls requireContext, which throws if
        // the fragment has been detached by the time it is tapped.
        val context = getContext() ?: return
        AlertDialog.Builder(context)
            .setTitle("警告")
            .setMessage(content)
            .setNegativeButton("取消",
                DialogInterface.OnClickListener { dialog, which -> dialog!!.dismiss() })
            .setPositiveButton("设置",
                DialogInterface.OnClickListener { dialog, which ->
                    val uri: Uri = Uri.parse("package:" + requireContext().packageName)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    dialog.dismiss()
                })
            .create()
            .show()
    }

    /**
     * Same debounce as the activity's, with its own lastClickTime per fragment instance.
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

    open fun onPermissionSuccess(requestCode: Int) {

    }

    open fun onPermissionFailure(requestCode: Int) {

    }

    /**
     * 显示记载loading
     */
    open fun showLoadingWithView(relativeView: RelativeLayout?) {
        if (relativeView == null) return
        try {
            // requireActivity throws when the fragment is detached; the catch below turns that
            // into a no-op.
            if (requireActivity().isFinishing || requireActivity().isDestroyed) return
            if (animalView == null) {
                animalView =
                    LayoutInflater.from(requireActivity())
                        .inflate(R.layout.view_loading_layout, null)
                loadingAnimal = animalView?.findViewById(R.id.view_loading)
            }
            // Clickable so the overlay consumes touches meant for views beneath it.
            animalView!!.isClickable = true
            val layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )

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
        if (relativeView == null) return
        try {
            // A detached fragment or a finishing host makes this a no-op; otherwise the overlay
            // stays inflated for reuse after removal.
            if (requireActivity().isFinishing || requireActivity().isDestroyed) return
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
        // True only while the animation runs; a paused overlay reports false.
        if (loadingAnimal == null) return false
        return loadingAnimal!!.isAnimating
    }
}
