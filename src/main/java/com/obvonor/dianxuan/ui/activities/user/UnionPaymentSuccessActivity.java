/*
 * Shows the result of a finished payment from the Intent extras that UnionPayActivity sends:
 * status, merchant name, paid amount and, optionally, the coupon and original amounts. intiPre
 * copies the extras into fields, and intiView writes them into the bound views. Each amount is
 * formatted with two decimals, and the coupon and original-amount rows are hidden when those
 * extras are empty. Tapping complete_tv closes the screen.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.text.DecimalFormat;

public class UnionPaymentSuccessActivity extends MyBaseActivity
{
    @BindView(R.id.complete_tv)
    TextView complete_tv;
    String coupon;
    @BindView(R.id.coupon_tv)
    TextView coupon_tv;
    @BindView(R.id.icon_img)
    ImageView icon_img;
    String name;
    String originMoney;
    @BindView(R.id.origin_money_tv)
    TextView origin_money_tv;
    @BindView(R.id.pay_status_tv)
    TextView pay_status_tv;
    @BindView(R.id.shop_name)
    TextView shop_name;
    String status;
    String trueMoney;
    @BindView(R.id.true_money_tv)
    TextView true_money_tv;
    
    @OnClick({ R.id.complete_tv })
    public void onViewClick(final View view) {
        switch (view.getId()) {
            case R.id.complete_tv: {
                this.finish();
                break;
            }
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_payment_success;
    }
    
    @Override
    protected void intiPre() {
        super.intiPre();
        // The keys match the extras that UnionPayActivity.getPayStatus puts. A missing key leaves
        // its field null.
        this.status = this.getIntent().getStringExtra("status");
        this.name = this.getIntent().getStringExtra("name");
        this.trueMoney = this.getIntent().getStringExtra("money");
        this.originMoney = this.getIntent().getStringExtra("originMoney");
        this.coupon = this.getIntent().getStringExtra("coupon");
    }
    
    @Override
    protected void intiView() {
        super.intiView();
        this.pay_status_tv.setText(this.status);
        this.shop_name.setText("\u5546\u5bb6:" + this.name);
        // The money extra must hold a number string, because Double.parseDouble throws on anything
        // else, null included.
        this.true_money_tv.setText("\u5b9e\u4ed8\u91d1\u989d\uff1a" + this.doubleFormat(Double.parseDouble(this.trueMoney)));
        // The coupon row shows only for a value that is non-empty and not exactly "0". A value of
        // "0.00" passes this check and shows as -0.00.
        if (this.coupon != null && !this.coupon.equals("") && !this.coupon.equals("0")) {
            this.coupon_tv.setVisibility(View.VISIBLE);
            this.coupon_tv.setText("\u4f18\u60e0\u91d1\u989d\uff1a-" + this.doubleFormat(Double.parseDouble(this.coupon)));
        }
        else {
            this.coupon_tv.setVisibility(View.GONE);
        }
        // Unlike the coupon, an original amount of "0" is still shown.
        if (this.originMoney != null && !this.originMoney.equals("")) {
            this.origin_money_tv.setVisibility(View.VISIBLE);
            this.origin_money_tv.setText("\u8ba2\u5355\u91d1\u989d\uff1a" + this.doubleFormat(Double.parseDouble(this.originMoney)));
        }
        else {
            this.origin_money_tv.setVisibility(View.GONE);
        }
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_launcher)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.icon_img);
    }
    
    /**
     * The pattern always prints two decimals and at least one integer digit: 12.5 gives 12.50, 0.3
     * gives 0.30 and 7 gives 7.00.
     */
    public String doubleFormat(final double s) {
        return new DecimalFormat("######0.00").format(s);
    }
}
