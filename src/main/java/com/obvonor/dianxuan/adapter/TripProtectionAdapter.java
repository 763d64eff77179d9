/*
 * Fills each row of a list with one plain string item, written into the row's protection type text
 * view.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;

import java.util.List;

public class TripProtectionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public TripProtectionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.protection_type_tv,item);
    }
}
