/*
 * BaseQuickAdapter over TrainNumberBean items that inflates the layout passed to the constructor.
 * convert writes nothing to the row, so each item shows that layout as inflated.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.bean.TrainNumberBean;

import java.util.List;

public class TrainNoHorizontalAdapter extends BaseQuickAdapter<TrainNumberBean, BaseViewHolder> {


    public TrainNoHorizontalAdapter(int layoutResId, @Nullable List<TrainNumberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainNumberBean item) {

    }
}
