/*
 * Adapter for seat items whose convert binds nothing, so each row shows its layout exactly as
 * inflated, with no seat data or click targets set.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.tarin.TrainSeatBean;

import java.util.List;

public class TrainSeatsHorizontalAdapter extends BaseQuickAdapter<TrainSeatBean, BaseViewHolder> {
    public TrainSeatsHorizontalAdapter(int layoutResId, @Nullable List<TrainSeatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainSeatBean item) {
    }
}
