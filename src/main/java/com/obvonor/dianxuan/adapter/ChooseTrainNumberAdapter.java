/*
 * Binds train numbers to rows with a name and a selection mark shown only for selected items.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainNumberBean;

import java.util.List;

public class ChooseTrainNumberAdapter extends BaseQuickAdapter<TrainNumberBean, BaseViewHolder> {

    public ChooseTrainNumberAdapter(int layoutResId, @Nullable List<TrainNumberBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TrainNumberBean item) {
        helper.setText(R.id.train_no_tv, item.getName());
        // Type 0 makes the mark INVISIBLE so it keeps its space; any other value shows it.
        if (item.getType() == 0) {
            helper.getView(R.id.select_icon).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.select_icon).setVisibility(View.VISIBLE);
        }
    }
}
