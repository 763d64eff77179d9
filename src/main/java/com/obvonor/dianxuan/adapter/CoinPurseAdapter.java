/*
 * Binds payment records to rows with state, payee, an optional coupon amount and a success time
 * cut before its first dot. Null or empty values hide or blank their views rather than throwing.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.UnionPayBean;

import java.util.List;

public class CoinPurseAdapter extends BaseQuickAdapter<UnionPayBean.DataBean, BaseViewHolder> {

    public CoinPurseAdapter(int layoutResId, @Nullable List<UnionPayBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionPayBean.DataBean item) {
        helper.setText(R.id.state_tv, item.getOrderStateName())
                .setText(R.id.shop_tv, item.getPayeeInfoName());
        // A null coupon amount hides the view entirely instead of showing empty text.
        if (item.getCoupon_amount() == null) {
            helper.getView(R.id.amount_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.amount_tv).setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the amount into text, since a non-string
            // setText argument would not be treated as a string.
            helper.setText(R.id.amount_tv, item.getCoupon_amount() + "");
        }

        // Null and empty times both blank the view, which also clears text left from a recycled
        // row.
        if (item.getSuccessTime() == null || item.getSuccessTime().length() == 0) {
            helper.setText(R.id.time_tv, "");
        } else {
            // Drops the fraction after the first dot, e.g. "10:05:00.123" becomes "10:05:00";
            // times without a dot are shown whole.
            if (item.getSuccessTime().contains(".")) {
                helper.setText(R.id.time_tv, item.getSuccessTime().substring(0, item.getSuccessTime().indexOf(".")));
            } else {
                helper.setText(R.id.time_tv, item.getSuccessTime());
            }
        }
    }
}
