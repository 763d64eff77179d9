/*
 * Fragment version of BaseActivity's helpers. onCreate takes the host activity as mContext and the
 * application as app, and builds a spinner ProgressDialog that the user cannot cancel, with title
 * and message from string resources. startActivity applies the same token, active-account and
 * trade-password checks as BaseActivity. showToast keeps its own static toast state, separate from
 * the activity's. onShow is an empty hook for subclasses.
 */
package com.obvonor.dianxuan.ui.comm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.ui.activities.ActiveActivity;
import com.obvonor.dianxuan.ui.activities.SetPayPwdActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.utils.AppUtils;

public class BaseFragMent extends Fragment {
    protected Context mContext;
    protected ProgressDialog progressDialog;
    protected ObvonorApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be attached when onCreate runs, because getActivity() supplies both
        // the context and the application cast to ObvonorApplication.
        mContext = getActivity();
        app = (ObvonorApplication) getActivity().getApplication();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(getString(R.string.dialog_title_waitting));
        progressDialog.setMessage(getString(R.string.dialog_content_waitting));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void startActivity(Intent intent) {
        // Sends every one-argument call through the login check, the same as in BaseActivity.
        startActivity(intent, true);
    }

    public void onShow() {

    }

    /**
     * 登录验证的封装
     */
    public void startActivity(Intent intent, boolean checkLogin) {
        // Same order as in BaseActivity. An invalid token goes to login, a missing user or empty
        // UID goes to the requested intent, an inactive user goes to ActiveActivity, and a user
        // without a trade password goes to SetPayPwdActivity. Every other user gets the requested
        // intent.
        if (checkLogin) {
            final UserInfoVo user = Preferences.getMemberinfo();
            if (!AppUtils.IsValidAccessToken()) {
                super.startActivity(new Intent(getActivity(), UserLoginActivity.class));
            } else if (user == null || user.UID == null || user.UID.isEmpty()) {
                super.startActivity(intent);
            } else if (!user.IsActive) {
                super.startActivity(new Intent(getActivity(), ActiveActivity.class));
            } else if (!user.IsSetTradePassWord) {
                super.startActivity(new Intent(getActivity(), SetPayPwdActivity.class));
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
        // The guard keeps an already visible dialog from being shown again; this method is
        // synchronized with closeProgressDlg.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * 关闭等待框
     */
    protected synchronized void closeProgressDlg() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Static, so all BaseFragMent instances share these fields, but they are separate from
     * BaseActivity's fields of the same names.
     */
    private static long oneTime;
    private static long twoTime;
    protected static Toast toast;
    private static String oldMsg;

    /**
     * Same flow as BaseActivity.showToast, but with the short duration, default placement and no
     * rewriting of connection-error text. The first call needs the fragment attached, because the
     * toast is built from the host activity's application context.
     */
    public void showToast(String args) {
        if (args == null)
            return;
        if (toast == null) {
            toast = Toast.makeText(this.getActivity().getApplicationContext(), args, Toast.LENGTH_SHORT);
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
                toast.setText(args);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    public void showToast(int res) {
        String str = createStrFromRes(res);
        showToast(str);
    }

    /**
     * Needs the fragment to be attached to an activity in order to reach its resources.
     */
    public String createStrFromRes(int res) {
        return this.getResources().getString(res);
    }
}
