/*
 * Common base for the app's activities. onCreate runs in a fixed order: initScreenshot,
 * setContentView when the layout id is not 0, registration in the static mActivities list and in
 * ExitApplication, ButterKnife binding, and the loading dialog. Then the subclass hooks intiPre,
 * intiView, intiData and initListener run. The static activity field follows whichever instance is
 * resumed. It implements BaseImpl's loading and toast callbacks, and routes runtime permission
 * results by PermissionCodes either to onPermissionSuccess or to an alert that opens the app's
 * settings page. startActivity(intent, true) sends the user to login, activation or trade-password
 * setup before the target screen.
 */
package com.obvonor.dianxuan.ui.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ExitApplication;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.impl.base.BaseImpl;
import com.obvonor.dianxuan.ui.activities.ActiveActivity;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SetPayPwdActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.widgets.WhorlView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class MyBaseActivity extends AppCompatActivity implements BaseImpl {

    /**
     * Set in onResume and cleared in onPause, so it is null whenever no instance is in the resumed
     * state.
     */
    public static MyBaseActivity activity;
    /**
     * screenHeight and screenWidth are filled in pixels by initDialog during onCreate. They stay 0
     * before that.
     */
    public  int screenHeight;
    public  int screenWidth;
    public  Context mContext;
    /**
     * Created in initDialog before any subclass hook runs, so showLoading can be called from
     * intiView, intiData or initListener.
     */
    protected  Dialog progressDialog; // 进度对话框
    protected WhorlView whorlView;
    public ObvonorApplication app;

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activity = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs before setContentView, so an override acts before any content view exists.
        initScreenshot();

        // A layout id of 0 skips setContentView, and the subclass then sets its own content.
        if (0 != getLayoutId())
            setContentView(getLayoutId());

        // The lock matches killAll and onDestroy, which read or change the same static list.
        synchronized (mActivities) {
            mActivities.add(this);
        }
        app = (ObvonorApplication) getApplication();
        ExitApplication.getInstance().addActivity(this);

        // Binding must follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        initDialog();
        // 初始化SharedPreferences引用
        intiPre();

        // 初始化控件引用
        intiView();

        // 初始化布局数据
        intiData();

        initListener();
    }

    private void initDialog() {
        DisplayMetrics dm = new DisplayMetrics();  //获取屏幕参数，定义dialog宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mContext = this;
        progressDialog = new Dialog(mContext, R.style.loading_dialog);
        // Inflated with no parent. The -2, -2 layout params mean WRAP_CONTENT in both dimensions.
        View v = LayoutInflater.from(mContext).inflate(R.layout.ly_loading,
                null);
        whorlView = (WhorlView) v.findViewById(R.id.whorl2);
        progressDialog.setCancelable(false); //是否可以用过物理按键取消，默认为true
        progressDialog.setContentView(v, new LinearLayout.LayoutParams(
                -2, -2));
    }

    protected abstract int getLayoutId();

    protected void initScreenshot() {

    }

    protected void intiPre() {

    }

    protected void intiView() {

    }

    protected void intiData() {

    }

    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ExitApplication.getInstance().removeActivity(this);
        // Removing the instance here keeps mActivities limited to activities that have been
        // created and not yet destroyed.
        synchronized (mActivities) {
            mActivities.remove(this);
        }

    }

    /**
     * Shared by every instance and guarded by synchronizing on the list itself.
     */
    public static final List<AppCompatActivity> mActivities = new LinkedList<>();

    // 初始化ToolBar
    public void initToolbar(Toolbar toobar) {
        toobar.setTitle("");
        setSupportActionBar(toobar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
    }

    /**
     * Finishes from a copy taken under the lock, because each finish later triggers onDestroy,
     * which removes entries from mActivities. The whole process is then killed.
     */
    public void killAll() {
        List<AppCompatActivity> copy;
        synchronized (mActivities) {
            copy = new LinkedList<>(mActivities);
        }
        for (AppCompatActivity activity : copy) {

            activity.finish();
        }
        // 杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 开始加载loading
    @Override
    public void showLoading() {
        showProgressDlg();
    }

    // 加载loading完成
    @Override
    public void hideLoading() {
        closeProgressDlg();
    }

    /**
     * The isShowing check stops a second show and a second whorlView.start() when the dialog is
     * already visible.
     */
    protected synchronized void showProgressDlg() {
        if (!progressDialog.isShowing()) {
            whorlView.start();
            progressDialog.show();
        }
    }

    /**
     * The spinner is stopped only when the dialog is showing, but dismiss is called every time.
     */
    protected synchronized void closeProgressDlg() {

        if (progressDialog != null && progressDialog.isShowing()) {
            whorlView.stop();
        }
        progressDialog.dismiss();
    }

    @Override
    public void showToast(String message) {

        // Any message containing "failed to connect to" is replaced with a fixed network-timeout
        // text. message must not be null, because contains would throw.
        if (message.contains("failed to connect to")) {
            Toast.makeText(this, "网络连接或响应超时", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErr(String message) {
        this.showToast(message);
    }

    @Override
    public void showFailue(String message) {
        this.showToast(message);
    }

    /**
     * 开启动画
     *
     * @param view
     * @param id
     */
    public void startAnimation(View view, int id) {
        // Returns silently for a null view or an animation id of 0.
        if (view == null || id == 0)
            return;
        Animation animation = AnimationUtils.loadAnimation(this, id);
        view.startAnimation(animation);

    }

    /**
     * 开启其他Activity
     *
     * @param context
     * @param cls
     */
    public void startToActivity(Context context, Class<?> cls) {
        // The Intent is built from the given context but launched from this activity.
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    /**
     * Below API 23 it always returns true. On API 23 and above, a missing permission triggers
     * either the settings alert, when a rationale should be shown, or a system request with
     * requestCode. It returns false in both cases, so the caller must wait for
     * onRequestPermissionsResult.
     */
    protected boolean checkPermission(String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showAlertDialog("部分权限被禁止，将导致程序无法正常运行。是否开启部分权限？(步骤：应用信息->权限->'勾选')");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Only the permissions not yet granted are requested, in a single call. If none are missing,
     * or the API is below 23, no request is made and no result callback follows.
     */
    protected void checkAllPermission(String[] permissions, int code) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[i]);
                }
            }
            int size = deniedList.size();
            if (size != 0) {
                ActivityCompat.requestPermissions(this, deniedList.toArray(new String[size]), code);
            }
        }
    }

    /**
     * Counts results equal to 0 (PERMISSION_GRANTED) and compares the count with the number
     * requested. For example, 2 grants out of 3 permissions shows the alert.
     */
    protected void onRequestAllResult(String[] permission, int[] grantResults) {
        int count = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == 0) {
                count++;
            }
        }
        if (count != permission.length) {
            showAlertDialog("部分权限被禁止，将导致程序无法正常运行。是否开启部分权限？(步骤：应用信息->权限->'勾选')");
        }
    }

    /**
     * application permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Single-permission codes check only the first result. An empty result array, as when the
        // request is interrupted, is treated as a denial. Unknown request codes are ignored.
        switch (requestCode) {
            case PermissionCodes.PERMISSIONS_REQUEST_STORAGE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionSuccess(PermissionCodes.PERMISSIONS_REQUEST_STORAGE);
                } else {
                    showAlertDialog("存储空间权限被禁止，无法使用读取存储空间。是否开启该权限？(步骤：应用信息->权限->'勾选'存储空间)");
                }
                break;
            case PermissionCodes.PERMISSIONS_REQUEST_PHONE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionSuccess(PermissionCodes.PERMISSIONS_REQUEST_PHONE);
                } else {
                    showAlertDialog("拨打电话权限被禁止，无法使用拨打电话功能。是否开启该权限？(步骤：应用信息->权限->'勾选'电话)");
                }
                break;
            case PermissionCodes.PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionSuccess(PermissionCodes.PERMISSIONS_REQUEST_LOCATION);
                } else {
                    showAlertDialog("位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置信息)");
                }
                break;
            case PermissionCodes.PERMISSIONS_REQUEST_ALL:
                onRequestAllResult(permissions, grantResults);
                break;
        }
    }

    /**
     * The "设置" button opens this package's app-details settings page. FLAG_ACTIVITY_NEW_TASK
     * starts it in its own task.
     */
    protected void showAlertDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * The checks run in order. An invalid access token opens login. With a valid token, missing
     * user info or an empty UID falls through to the target intent. An inactive user is sent to
     * ActiveActivity, and a user without a trade password to SetPayPwdActivity. Otherwise the
     * target intent starts. When isLogin is false, the intent starts directly.
     */
    public void startActivity(Intent intent, boolean isLogin) {
        if (isLogin) {
            UserInfoVo userInfoVo = Preferences.getMemberinfo();
            if (!AppUtils.IsValidAccessToken())
                super.startActivity(new Intent(this, UserLoginActivity.class));
            else {
                if (null == userInfoVo || null == userInfoVo.UID || userInfoVo.UID.isEmpty())
                    super.startActivity(intent);
                else {
                    if (!userInfoVo.IsActive) {
                        super.startActivity(new Intent(this, ActiveActivity.class));

                    } else {
                        if (!userInfoVo.IsSetTradePassWord) {
                            super.startActivity(new Intent(this, SetPayPwdActivity.class));
                        } else {
                            super.startActivity(intent);
                        }
                    }
                }
            }
        } else
            super.startActivity(intent);
    }


    /**
     * Only the top running task is fetched. The result is true when that task's base activity is
     * MainActivity's component.
     */
    public boolean isMainRunning() {
        Intent intent = new Intent(this, MainActivity.class);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //getRunningTasks里面指定最多返回的RunningTask的数量
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
        if (taskInfos.size() > 0) {
            ComponentName baseActivity = taskInfos.get(0).baseActivity;
            if (baseActivity.equals(intent.getComponent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only from onRequestPermissionsResult, with the single-permission code that was
     * granted. The default does nothing.
     */
    public void onPermissionSuccess(int permissionCode) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
