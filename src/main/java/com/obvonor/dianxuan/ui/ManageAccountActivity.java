/*
 * Shows the account-management screen: a title, the bound phone number taken from the
 * application's user info, and two actions. Clicks on back, logout and cancel-account all go
 * through one onClick switch. Logout and cancel-account each open a confirmation AlertDialog. The
 * positive button of either dialog runs the same logOut sequence, which clears stored preferences,
 * finishes the other activities through ActivityStackManager and opens LoginActivity.
 */
package com.obvonor.dianxuan.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.UserInfoBean;
import com.obvonor.dianxuan.databinding.ActivityManageAccountBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.obvonor.dianxuan.utils.SpUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ManageAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each field is replaced every time its dialog is shown. The negative-button listener reads
     * the field at click time, so it dismisses the dialog created most recently.
     */
    Dialog alertDialog, cancelAccountDialog;
    private ActivityManageAccountBinding binding;
    private UserInfoBean userInfoBean;

    @Override
    public void initView(Function0<Unit> loadDataFunc) {
        super.initView(loadDataFunc);
        binding = (ActivityManageAccountBinding) getBaseBinding();
        if (binding == null) return;
        binding.head.titleTv.setText("账号管理");
        binding.head.backRlt.setOnClickListener(this);
        /*退出登录**/
        binding.tvLogout.setOnClickListener(this);
        /*注销账号**/
        binding.tvCancelAccount.setOnClickListener(this);

        // When no user info is held, the phone row keeps whatever text the layout gives it;
        // otherwise the cellphone passes through hidePhone before it is shown.
        userInfoBean = ObvonorApplication.application.getUserInfoBean();
        if (userInfoBean != null) {
            binding.tvBindMobile.setText(hidePhone(userInfoBean.getCellphone()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_account;
    }

    @Override
    public void onClick(View view) {
        // Back only finishes this screen, while the two text views open confirmations, so no
        // sign-out happens without a second tap.
        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.tv_logout:
                showLogoutAlertDialog();
                break;
            case R.id.tv_cancel_account:
                showCancelAccountDialog();
                break;
        }
    }

    public void showLogoutAlertDialog() {
        alertDialog = new AlertDialog.Builder(this).setTitle("确认是否退出？").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logOut();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.dismiss();
            }
        }).create();
        alertDialog.show();
    }

    public void showCancelAccountDialog() {
        // Confirming here runs the same logOut as the logout dialog; this class sends no other
        // request for it.
        cancelAccountDialog = new AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage("注销后,您账号下所有权益将被移除,所有数据和记录将无法访问")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logOut();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelAccountDialog.dismiss();
            }
        }).create();
        cancelAccountDialog.show();
    }

    public void logOut() {
        // The login and agreement flags are written after clear, so they hold these values
        // whatever clear removed. LoginActivity starts only after finishOthersActivity is called
        // with this class, and this screen finishes last.
        SpUtils.clear(this);
        SpUtils.setIsLogin(false);
        SpUtils.setIsAgree(true);
        ActivityStackManager.Companion.getInstance().finishOthersActivity(ManageAccountActivity.class);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
