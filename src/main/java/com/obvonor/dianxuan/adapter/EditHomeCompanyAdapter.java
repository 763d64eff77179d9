/*
 * Binds AddressBean rows in the layout given to the constructor. The address name and details go
 * into two text views, and the collect icon is registered for item-child clicks through
 * BaseQuickAdapter.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.AddressBean;

import java.util.List;

public class EditHomeCompanyAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public EditHomeCompanyAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.address_name_tv, item.getAddressName())
                .setText(R.id.address_details_tv, item.getAddressDetails())
                ;

        helper.addOnClickListener(R.id.collect_img);
        // The icon is set to GONE on every bind, yet its drawable is still chosen below: getType()
        // false gives the uncollected image, true gives the collected one.
        helper.getView(R.id.collect_img).setVisibility(View.GONE);

        if (!item.getType()) {
            helper.setImageResource(R.id.collect_img, R.drawable.use_car_icon_address_uncollect);
        } else {
            helper.setImageResource(R.id.collect_img, R.drawable.use_car_icon_address_collect);
        }
    }
}
