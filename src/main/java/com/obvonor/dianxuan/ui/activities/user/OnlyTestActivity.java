/*
 * Test screen with four buttons that open the phone-credit, data-plan, YouFen-send and fuel-card
 * recharge screens. ButterKnife binds the buttons and routes their clicks to onViewClicked(View),
 * which picks the target activity by view id.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

/**
 * 话费冲值，流量充值，加油卡充值等测试activity
 */
public class OnlyTestActivity extends BaseActivity {

    @BindView(R.id.huafei)
    Button huafei;
    @BindView(R.id.liuliang)
    Button liuliang;
    @BindView(R.id.youfen)
    Button youfen;
    @BindView(R.id.jiayouka)
    Button jiayouka;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_test);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Clicks are handled through the ButterKnife-bound handlers below, not through this method.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.huafei, R.id.liuliang, R.id.youfen, R.id.jiayouka})
    public void onViewClicked(View view) {
        // One Intent is created per click and given the target class in each branch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.huafei:
                intent.setClass(this, TelephoneChargesActivity.class);
                startActivity(intent);
                break;
            case R.id.liuliang:
                intent.setClass(this, FlowRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.youfen:
                intent.setClass(this, YouFenSendActivity.class);
                startActivity(intent);
                break;
            case R.id.jiayouka:
                intent.setClass(this, RefueCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Bound to the activity's root view by the binding class; it does nothing.
     */
    @OnClick
    public void onViewClicked() {
    }
}
