/*
 * Shows the "about us" page. After the base class supplies the activity_about binding, initView
 * makes the header's back button finish the activity, sets the title and a fixed domain text, and
 * formats the version name from SystemUtils into a label.
 */
package com.obvonor.dianxuan.ui;

import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.databinding.ActivityAboutBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Function0<Unit> call) {
        super.initView(call);
        binding = (ActivityAboutBinding) getBaseBinding();
        // When the base binding is not available, setup stops before any view is touched.
        if (binding == null) {
            return;
        }

        binding.head.backRlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.head.titleTv.setText("关于我们");

        binding.tvDomain.setText("https://www.shop.example");

        // The version name fills the %s placeholder after the label prefix.
        binding.tvCurrentVersion.setText(String.format("当前版本：%s", SystemUtils.getVersionName(this)));

    }

}
