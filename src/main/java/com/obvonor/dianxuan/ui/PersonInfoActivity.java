/*
 * Fills the personal-information screen from the user info held by the application: account,
 * company, real name, birth date and a circular avatar loaded with Glide. The sex row always shows
 * a fixed text. If no user info is held, the method stops after setting the title and the back
 * button, and the rows keep the layout's defaults.
 */
package com.obvonor.dianxuan.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.UserInfoBean;
import com.obvonor.dianxuan.databinding.ActivityPersonInfoBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.GlideCircleTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description:个人信息
 */
public class PersonInfoActivity extends BaseActivity  {

    private ActivityPersonInfoBinding binding;

    private UserInfoBean userInfoBean;


    @Override
    public void initView(Function0<Unit> loadDataFunc) {
        super.initView(loadDataFunc);
        binding = (ActivityPersonInfoBinding) getBaseBinding();
        if (binding == null) return;
        binding.layoutHead.backRlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.layoutHead.titleTv.setText("个人信息");
        userInfoBean = ObvonorApplication.application.getUserInfoBean();
        if (userInfoBean == null) return;
        binding.tvUserAccount.setText(userInfoBean.getUserName());
        binding.tvCompany.setText(userInfoBean.getComapnyName());
        binding.tvUserName.setText(userInfoBean.getRealName());
        // A fixed value, not read from the user info.
        binding.tvUserSexy.setText("保密");
        binding.tvUserBirthday.setText(userInfoBean.getBirthDate());
        //头像
        Glide.with(this)
                .load(userInfoBean.getPicture())
                .centerCrop()
                .error(R.mipmap.user_default_icon)
                .placeholder(R.mipmap.user_default_icon)
                .transform(new GlideCircleTransform(this))
                .into(binding.userImg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

}
