/*
 * Main screen with two tabs. initView sets up the bottom bar to show HomeFragment and MeFragment
 * in container R.id.fl, with hex colours for unselected and selected titles and a pair of icons
 * for each tab, then selects the first tab.
 */
package com.obvonor.dianxuan.ui;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.databinding.ActivityHomeBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.ui.tab.HomeFragment;
import com.obvonor.dianxuan.ui.tab.MeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HomeActivity extends BaseActivity {

    private ActivityHomeBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Function0<Unit> call) {
        super.initView(call);
        binding = (ActivityHomeBinding) getBaseBinding();
        if (binding == null) {
            return;
        }

        // The builder chain ends with build(), and only after that does setFirstChecked run. Items
        // are added home first, then me.
        binding.bottomBar.setContainer(R.id.fl)
                .setTitleBeforeAndAfterColor("#B2b2b2", "#29292b")
                .addItem(HomeFragment.class, "首页", R.mipmap.icon_home_un_select, R.mipmap.icon_home_select)
                .addItem(MeFragment.class, "我的", R.mipmap.icon_my_un_select, R.mipmap.icon_my_select)
                .setIconHeight(25)
                .setIconWidth(20)
                .setTitleSize(9)
                .build();

        // Index 0 refers to the first item added above, the home tab.
        binding.bottomBar.setFirstChecked(0);
    }
}
