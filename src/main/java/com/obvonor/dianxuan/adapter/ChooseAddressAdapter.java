/*
 * Binds addresses to rows with a name, details and a collect icon whose state follows the item's
 * boolean type. Taps on the collect area reach the host through the base adapter's child click
 * listener.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.AddressBean;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ChooseAddressAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.address_name_tv, item.getAddressName())
                .setText(R.id.address_details_tv, item.getAddressDetails());
        // The host toggles the collect state; this adapter only draws it on the next bind.
        helper.addOnClickListener(R.id.collect_rlt);
        // A false type shows the uncollected icon and true shows the collected one.
        if (!item.getType()) {
            helper.setImageResource(R.id.collect_img, R.drawable.use_car_icon_address_uncollect);
        } else {
            helper.setImageResource(R.id.collect_img, R.drawable.use_car_icon_address_collect);
        }

    }
}
