/*
 * Common base for the app's activities. onCreate registers the activity with ExitApplication
 * (onDestroy removes it again), records the screen size and builds a loading dialog that the user
 * cannot cancel; its WhorlView animates only while the dialog is shown. setContentView is
 * overridden so that setting a layout at once runs the subclass hooks initViews and then initData.
 * Every plain startActivity call passes through a login and account check. showToast shows
 * messages through one static Toast, which every BaseActivity instance shares.
 */
package com.obvonor.dianxuan.ui.comm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ExitApplication;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.ui.activities.ActiveActivity;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SetPayPwdActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.widgets.WhorlView;

import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    public ObvonorApplication app;
    public Context mContext;
    /**
     * Built in onCreate, so showProgressDlg and closeProgressDlg may only be used after onCreate
     * has run.
     */
    protected Dialog progressDialog;
    public int screenWidth;
    public int screenHeight;
    /**
     * Timing and last-message state for showToast. These fields are static, so every BaseActivity
     * instance shares them rather than each screen keeping its own.
     */
    private static long oneTime;
    private static long twoTime;
    /**
     * The single Toast that showToast reuses. It is created from the application context rather
     * than from the activity that first shows it.
     */
    protected static Toast toast;
    private static String oldMsg;
    protected WhorlView whorlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BaseActivity", getClass().getSimpleName());
        // Must run before any content view is set, because Android rejects a window feature
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        app = (ObvonorApplication) getApplication();
        // Paired with removeActivity in onDestroy, so the ExitApplication list tracks the
        // activities that are alive.
        ExitApplication.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mContext = this;
        // whorlView is looked up in the same inflated ly_loading view, so the dialog and its
        // animation can be started and stopped together.
        progressDialog = new Dialog(mContext, R.style.loading_dialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.ly_loading, null);
        whorlView = (WhorlView) v.findViewById(R.id.whorl2);
        // The back key does not close the dialog, so only closeProgressDlg dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sends every one-argument startActivity call, including those made by subclasses, through the
     * login check.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivity(intent, true);
    }

    /**
     * 登录验证的封装
     */
    public void startActivity(Intent intent, boolean checkLogin) {
        // Checks run in order. An invalid access token goes to UserLoginActivity. A valid token
        // with no stored user or an empty UID launches the requested intent unchanged. An inactive
        // user goes to ActiveActivity, and a user without a trade password goes to
        // SetPayPwdActivity. Any other user gets the requested intent. Every redirect drops the
        // original intent.
        if (checkLogin) {
            final UserInfoVo user = Preferences.getMemberinfo();
            if (!AppUtils.IsValidAccessToken()) {
                // super.startActivity skips the one-argument override, so the redirect is not
                // checked again and cannot loop back into this method.
                super.startActivity(new Intent(this, UserLoginActivity.class));
            } else if (user == null || user.UID == null || user.UID.isEmpty()) {
                super.startActivity(intent);
            } else if (!user.IsActive) {
                super.startActivity(new Intent(this, ActiveActivity.class));
            } else if (!user.IsSetTradePassWord) {
                super.startActivity(new Intent(this, SetPayPwdActivity.class));
            } else {
                super.startActivity(intent);
            }
        } else {
            super.startActivity(intent);
        }
    }

    /**
     * 显示等待框
     */
    protected synchronized void showProgressDlg() {
        // The guard keeps the animation from restarting and the dialog from being shown a second
        // time while it is visible.
        if (!progressDialog.isShowing()) {
            whorlView.start();
            progressDialog.show();
        }
    }

    /**
     * Shows or hides icons in overflow menus by calling the hidden setOptionalIconsVisible method
     * of the platform's internal MenuBuilder class through reflection. If the lookup or the call
     * fails, the exception is printed and the menu stays as it was.
     */
    protected void setIconEnable(Menu menu, boolean enable) {
        try {
            Class clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            m.setAccessible(true);
            //MenuBuilder实现Menu接口，创建菜单时，传进来的menu其实就是MenuBuilder对象(java的多态特征)
            m.invoke(menu, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭等待框
     */
    protected synchronized void closeProgressDlg() {
        // The animation is stopped only when the dialog is showing, but dismiss is called in every
        // case.
        if (progressDialog != null && progressDialog.isShowing()) {
            whorlView.stop();
        }
        progressDialog.dismiss();
    }

    @Override
    public void setContentView(final int layoutResID) {
        // The hooks run right after the layout is inflated, so views from layoutResID can be found
        // inside initViews and initData. Each setContentView call runs both hooks again.
        super.setContentView(layoutResID);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化页面元素
     */
    protected abstract void initViews();

    /**
     * 初始化页面元素值
     */
    protected abstract void initData();

    /**
     * Null messages are ignored. The first call creates the toast, centered and with the long
     * duration. A later message equal to oldMsg is shown again without setText. Different text
     * replaces the current text before showing, and any text containing "failed to connect to"
     * becomes a fixed network-timeout notice. The first message is not stored in oldMsg, so the
     * next call always takes the different-text branch.
     */
    public void showToast(String args) {
        if (args == null)
            return;
        if (toast == null) {
            toast = Toast.makeText(this.getApplicationContext(), args, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (args.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = args;
                if (args.contains("failed to connect to")) {
                    toast.setText("网络连接或响应超时");
                } else {
                    toast.setText(args);
                }
                toast.show();
            }
        }
        // Keeps the time of the latest call so the next call with the same message can compare
        // against it.
        oneTime = twoTime;
    }

    public void showToast(int res) {
        String str = createStrFromRes(res);
        showToast(str);
    }

    /**
     * Resolves a string resource; an unknown id throws Resources.NotFoundException.
     */
    public String createStrFromRes(int res) {
        return this.getResources().getString(res);
    }

    /**
     * 判断主界面是否正在显示
     */
    public boolean isMainRunning() {
        Intent foreIntent = new Intent(this, MainActivity.class);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo.size() > 0 && taskInfo.get(0).baseActivity.equals(foreIntent.getComponent())) {
            return true;
        }
        return false;
    }

    /**
     * Empty hook for subclasses to override; it does nothing here.
     */
    protected void createNavPopWin(View v) {

    }

    /**
     * Reports zero items and no views, so any list that uses this adapter displays nothing.
     */
    class PopWinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }

    }

}
