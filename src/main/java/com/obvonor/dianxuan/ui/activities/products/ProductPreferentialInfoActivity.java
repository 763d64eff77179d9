/*
 * Shows a product's promotion text and gift text, passed as intent extras, in a full-width window
 * anchored to the bottom of the screen. initData fills each section, or hides it together with its
 * divider line when its text is empty. Only the back button is handled, and the network callbacks
 * are left empty.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;

/**
 * 购买优惠信息
 */
public class ProductPreferentialInfoActivity extends BaseActivityWithMenuAndNet {

    // 促销提示信息
    public static String INTENT_PARAM_PROMOTION_CONTENT = "promotion_content";

    // 赠品信息
    public static String INTENT_PARAM_GIFT_CONTENT = "gift_content";

    private TextView promotionTextView;

    private TextView giftTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_product_preferential);

        // Applied after setContentView; the width is set to match the screen and the gravity pins
        // the window to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack: {
                this.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        this.findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String promotionStr = this.getIntent().getStringExtra(INTENT_PARAM_PROMOTION_CONTENT);
        // Both extras must be present, because getStringExtra returns null for a missing key and
        // isEmpty is called on the result directly.
        if(promotionStr.isEmpty()) {
            this.findViewById(R.id.preferential1View).setVisibility(View.GONE);
            this.findViewById(R.id.preferential1LineView).setVisibility(View.GONE);
        } else{
            TextView promotionTextView = (TextView) this.findViewById(R.id.promotionTextView);
            promotionTextView.setText(promotionStr);
        }

        String giftStr = this.getIntent().getStringExtra(INTENT_PARAM_GIFT_CONTENT);
        if(giftStr.isEmpty()) {
            findViewById(R.id.preferential2View).setVisibility(View.GONE);
            findViewById(R.id.preferential2LineView).setVisibility(View.GONE);
        } else{
            TextView giftTextView = (TextView) this.findViewById(R.id.giftTextView);
            giftTextView.setText(giftStr);
        }
    }

    /**
     * No request is posted from this activity, so all three callbacks are empty.
     */
    @Override
    protected void onHttpSuccess(int requestCode, String content) {

    }

    @Override
    protected void onHttpTimeout(int requestCode) {

    }

    @Override
    protected void onHttpFailed(int requestCode, int httpStatus, String reason) {

    }
}
