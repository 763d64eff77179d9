/*
 * Sets up a screen of two swipeable pages with a tab strip above them. onCreateView inflates the
 * layout, binds dataTab and dataVp through ButterKnife, and sizes a spacer view to the status bar
 * height. It then creates a TabAdapter over the page and title lists, fills them via initData, and
 * links tabs and pager both ways. The i-th entry of fragments is titled by the i-th entry of
 * tabName, so both lists must grow in step. onDestroyView releases the bindings.
 */
package com.obvonor.dianxuan.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TabAdapter;
import com.obvonor.dianxuan.ui.activities.SaoMaTabOneFragment;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

public class SaoMaFragment extends BaseFragMent implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.data_tab)
    TabLayout dataTab;
    @BindView(R.id.data_vp)
    ViewPager dataVp;
    Unbinder unbinder;

    private TabAdapter adapter;
    private List<String> tabName = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sao_ma, container, false);
        unbinder = ButterKnife.bind(this, view);

        View topView = view.findViewById(R.id.fillStatusBarView);
        // The cast requires the spacer's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = getStatusBar();
        topView.setLayoutParams(layoutParams);
        // 标签布局模式
        dataTab.setTabMode(TabLayout.MODE_FIXED);
        // 修改指示器宽度
        dataTab.post(new Runnable() {
            @Override
            public void run() {
                IndicatorUtils.setIndicator(dataTab, 30, 30);
            }
        });
        // 设置link
        dataVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(dataTab));
        if (getActivity() != null) {
            adapter = new TabAdapter(getActivity().getSupportFragmentManager(), fragments, tabName);
        }
        // 添加列表
        initData();
        dataVp.setAdapter(adapter);
        // 更新数据
        adapter.notifyDataSetChanged();
        // Done last so the tabs are created from the adapter's page titles after the lists are
        // filled; it also makes tab clicks switch pages.
        dataTab.setupWithViewPager(dataVp);

        return view;
    }
    public int getStatusBar() {
        // Starts at -1, the value of MATCH_PARENT, so if the platform dimension is not found the
        // spacer's height becomes MATCH_PARENT.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Clears the field lists, then fills them with two pages and two titles.
     */
    private void initData() {
        fragments.clear();
        tabName.clear();
        fragments.add(SaoMaTabOneFragment.newInstance());
        fragments.add(SaoMaTabOneFragment.newInstance());
        // 标签名
        tabName.add("扫一扫");
        tabName.add("付款");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls dataTab and dataVp; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
