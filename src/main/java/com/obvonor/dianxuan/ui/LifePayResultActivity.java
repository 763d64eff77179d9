/*
 * Shows the result of a utility payment. The title follows the bill type and the price line shows
 * the amount with a minus sign, both taken from the launching Intent. The back view finishes the
 * screen with RESULT_OK.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

public class LifePayResultActivity extends MyBaseActivity {

    @BindView(R.id.back_rlt)
    RelativeLayout       back_rlt;
    @BindView(R.id.tvTitle)
    TextView             tvTitle;
    @BindView(R.id.price_tv)
    TextView             price_tv;
    @BindView(R.id.life_pay_icon)
    SimpleDraweeView     life_pay_icon;
    private String       amount, billType;

    @OnClick({R.id.back_rlt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_rlt:
                // The result carries a non-null but empty Intent, so a caller that tests the
                // returned data for null still sees a result.
                Intent intent=new Intent();
                setResult(RESULT_OK, (intent));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_pay_result;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        amount = getIntent().getStringExtra("amount");
        billType = getIntent().getStringExtra("billType");
        // tvTitle has to be bound already when intiPre runs, because the title is set here rather
        // than in intiView. A null billType falls back to the generic title.
        if (billType != null){
            if (billType.equals("10")){
                tvTitle.setText("缴纳水费");
            }else if (billType.equals("1")){
                tvTitle.setText("缴纳电费");
            }else if (billType.equals("9")){
                tvTitle.setText("缴纳煤气费");
            }else if (billType.equals("11")){
                tvTitle.setText("缴纳固话费");
            }else {
                tvTitle.setText("缴费");
            }
        }else {
            tvTitle.setText("缴费");
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        // With no amount extra the line reads "-0.0". Otherwise the string is shown as passed, so
        // "25.00" becomes "-25.00".
        if (amount != null){
            price_tv.setText("-"+amount);
        }else
            price_tv.setText("-0.0");
    }
}
