/*
 * Shows area names whose look depends on type. A type of 0 gives black text on
 * train_popup_type_bg; any other value gives white text on train_popup_select_bg.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.tarin.TrainAreaListBean;

import java.util.List;

public class TrainEndListAdapter extends BaseQuickAdapter<TrainAreaListBean, BaseViewHolder> {
    public TrainEndListAdapter(int layoutResId, @Nullable List<TrainAreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainAreaListBean item) {
        helper.setText(R.id.area_name_tv, item.getAreaNmae());

        // Both branches set colour and background because rows are recycled; skipping either would
        // leave the previous item's styling on the reused view.
        if (item.getType() == 0) {
            helper.setTextColor(R.id.area_name_tv, ContextCompat.getColor(mContext, R.color.black));
            helper.setBackgroundRes(R.id.area_name_tv, R.drawable.train_popup_type_bg);
        } else {
            helper.setTextColor(R.id.area_name_tv, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.area_name_tv, R.drawable.train_popup_select_bg);
        }
    }
}
