package com.obvonor.dianxuan.ui.activities;

import android.view.View;
import android.widget.ImageView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

/**
 * Stand-in for the QR scan screen: scanning needs the camera, a device this host does not have,
 * so the screen only says so; leaving it returns RESULT_CANCELED (the home tab reads no result).
 */
public class ScanActivity extends MyBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((ImageView) findViewById(R.id.back_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
