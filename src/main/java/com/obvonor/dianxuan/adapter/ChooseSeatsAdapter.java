/*
 * Binds seat options to rows with a name and a selection mark shown only for selected items.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.ChooseSeatsBean;

import java.util.List;

public class ChooseSeatsAdapter extends BaseQuickAdapter<ChooseSeatsBean, BaseViewHolder> {
    public ChooseSeatsAdapter(int layoutResId, @Nullable List<ChooseSeatsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSeatsBean item) {
        helper.setText(R.id.seats_name_tv, item.getName());
        // Type 0 makes the mark INVISIBLE, which keeps its space so names stay aligned; any other
        // value shows it.
        if (item.getType() == 0) {
            helper.getView(R.id.select_icon).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.select_icon).setVisibility(View.VISIBLE);
        }
    }
}
