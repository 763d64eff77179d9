/*
 * Shows one string per row in name_tv. Taps on delete_icon are forwarded to the adapter's
 * item-child click listener together with the row position.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;

import java.util.List;

public class PersonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PersonListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name_tv, item);

        helper.addOnClickListener(R.id.delete_icon);
    }
}
