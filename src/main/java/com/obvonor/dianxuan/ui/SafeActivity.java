/*
 * Security settings menu. The set-trade-password row is visible only while the user info reports
 * no trade password. The set and reset rows both open ResetTradePswActivity, the modify row opens
 * ValidCodeActivity, and back finishes the screen.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.UserInfoBean;
import com.obvonor.dianxuan.databinding.ActivitySafeBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SafeActivity extends BaseActivity implements View.OnClickListener{
    private ActivitySafeBinding binding;
    UserInfoBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initView(Function0<Unit> function0) {
        super.initView(function0);
        binding=(ActivitySafeBinding)getBaseBinding();
        if (binding==null)return;
        userInfoBean=ObvonorApplication.getInstance().getUserInfoBean();
        // The user info is read once, when the view is set up, so this row's visibility does not
        // change until the screen is recreated.
        if (userInfoBean.getIsSetTradePassWord()){
            binding.layoutSetTradePsw.setVisibility(View.GONE);
        }else {
            binding.layoutSetTradePsw.setVisibility(View.VISIBLE);
        }

        binding.head.titleTv.setText("安全设置");
        binding.layoutSetTradePsw.setOnClickListener(this);
        binding.layoutResetTradePsw.setOnClickListener(this);
        binding.layoutModifyPsw.setOnClickListener(this);
        binding.head.backRlt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Setting and resetting share the same code-verification screen, so both rows fall
            // through to one intent.
            case R.id.layout_set_trade_psw:
            case R.id.layout_reset_trade_psw:
                Intent intent=new Intent(this, ResetTradePswActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_modify_psw:
                startActivity(new Intent(this,ValidCodeActivity.class));
                break;
            case R.id.back_rlt:
                finish();
                break;
        }
    }
}
