/*
 * Shows each bill item as a year-month label and an amount with two decimals; for example, end
 * date "202403" with amount 3.5 becomes "2024年03月" and "3.50".
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.BillListBean;

import java.text.DecimalFormat;
import java.util.List;

public class LifePayListAdapter extends BaseQuickAdapter<BillListBean.DataBean.ItemsBean, BaseViewHolder> {
    public LifePayListAdapter(int layoutResId, @Nullable List<BillListBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 prints as "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    @Override
    protected void convert(BaseViewHolder helper, BillListBean.DataBean.ItemsBean item) {
        helper.setText(R.id.date_tv, format(item.getEndDate()))
                .setText(R.id.price_tv, "" + df.format(item.getPayAmount()));
    }

    /**
     * Splits after the fourth character, so date must have at least four characters or substring
     * throws.
     */
    public  String format(String date) {
        return date.substring(0, 4) + "年" + date.substring(4) + "月";
    }
}
