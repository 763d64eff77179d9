/*
 * Lists seat options: each row shows the seat name and its price prefixed with "¥ ". The price is
 * concatenated as getSeatPrice returns it, with no rounding.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainDialogBean;

import java.util.List;

public class TrainDialogAdapter extends BaseQuickAdapter<TrainDialogBean, BaseViewHolder> {


    public TrainDialogAdapter(int layoutResId, @Nullable List<TrainDialogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainDialogBean item) {
        helper.setText(R.id.seat_type_tv, item.getSeatName())
                .setText(R.id.seat_price_tv, "¥ " + item.getSeatPrice())
        ;
    }
}
