/*
 * Shows a two-tab message screen, with 物流 in tab 0 and 通知 in tab 1, held in a ViewPager. onCreate
 * binds the views and builds a TabAdapter over the fragments and tabName lists. initData then
 * fills both lists in matching order, the adapter is attached and refreshed, and the TabLayout is
 * linked to the pager. The back control acts like the system back key.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TabAdapter;
import com.obvonor.dianxuan.ui.activities.SaoMaTabOneFragment;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends FragmentActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.data_tab)
    TabLayout dataTab;
    @BindView(R.id.data_vp)
    ViewPager dataVp;
    @BindView(R.id.title)
    TextView title;
    private TabAdapter adapter;
    /**
     * Must stay in step with fragments, so entry i of each names and fills tab i.
     */
    private List<String> tabName = new ArrayList<>();
    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);
        title.setText("消息");
        // Scrollable mode lets tabs keep their natural width instead of being squeezed to fit.
        dataTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Moves the tab indicator as the user swipes between pages.
        dataVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(dataTab));
        adapter = new TabAdapter(getSupportFragmentManager(), fragments, tabName);
        initData();
        // Attached after initData so the pager first reads the adapter with both pages present.
        dataVp.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Builds the tabs from the pager's adapter, so it must follow setAdapter.
        dataTab.setupWithViewPager(dataVp);
    }

    private void initData() {
        fragments.add(SaoMaTabOneFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        tabName.add("物流");
        tabName.add("通知");
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Turns the selected tab's index straight into the pager page index.
        dataVp.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
