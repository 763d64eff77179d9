/*
 * Binds car types to tab-like cells, highlighting the chosen one in the theme red with a visible
 * underline view. Every other cell gets black text and a gone underline, so only items with
 * isChoose set look selected.
 */
package com.obvonor.dianxuan.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.CayTYpeBean;

import java.util.List;

public class ChooseCarTypeAdapter extends BaseQuickAdapter<CayTYpeBean, BaseViewHolder> {

    public ChooseCarTypeAdapter(int layoutResId, @Nullable List<CayTYpeBean> data) {
        super(layoutResId, data);

    }

    /**
     * Marked as needing API level M, so a lint check will flag callers on lower levels.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, CayTYpeBean item) {
        helper.setText(R.id.car_type_tv, item.getCarType());
        // Both branches set the color and the underline, so a recycled cell never keeps the
        // previous item's highlight.
        if (item.isChoose()) {
            helper.setTextColor(R.id.car_type_tv, ContextCompat.getColor(mContext, R.color.app_theme_red_color));
            helper.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.car_type_tv, ContextCompat.getColor(mContext, R.color.black));
            helper.getView(R.id.bottom_view).setVisibility(View.GONE);
        }
    }
}
