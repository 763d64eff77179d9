/*
 * Binds collected-address rows: the title and full address go to two text views. The collect_img
 * icon reflects isCollected, using the uncollected drawable when false and the collected drawable
 * when true.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.map.CollectAddressBean;

import java.util.List;

public class MyCollectAddressAdapter extends BaseQuickAdapter<CollectAddressBean.DataBean, BaseViewHolder> {

    public MyCollectAddressAdapter(int layoutResId, @Nullable List<CollectAddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectAddressBean.DataBean item) {
        helper.setText(R.id.address_name_tv, item.getAddressTitle())
                .setText(R.id.address_details_tv, item.getAddress())
                ;
        // Clicks on collect_rlt are forwarded to the adapter's item-child click listener, which
        // receives this id and can tell the tap apart from a row click.
        helper.addOnClickListener(R.id.collect_rlt);

        if (!item.isCollected()) {
            helper.setImageResource(R.id.collect_img, R.drawable.use_car_icon_address_uncollect);
        } else {
            helper.setImageResource(R.id.collect_img, R.drawable.use_car_icon_address_collect);
        }
    }
}
