/*
 * Shows a ticket-grabbing order's details with two actions: the back row closes the screen and the
 * cancel text only shows a toast.
 */
package com.obvonor.dianxuan.tarin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

public class RobbingTicketsDetailsActivity extends MyBaseActivity {
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;

    @OnClick({R.id.back_rlt, R.id.cancel_tv})
    public void onViewClick(View v) {
        // Any id other than these two falls into the empty default branch.
        switch (v.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.cancel_tv:
                showToast("取消购票");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robbing_tickets_details;
    }
}
