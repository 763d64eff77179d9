/*
 * Holds CityBean items in a row layout but writes no item data into the rows.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.map.CityBean;

import java.util.List;

public class ChooseCityAdaper  extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public ChooseCityAdaper(int layoutResId, @Nullable List<CityBean> data) {
        super(layoutResId, data);

    }

    /**
     * Binds nothing, so each row shows only what its layout defines.
     */
    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {


    }
}
