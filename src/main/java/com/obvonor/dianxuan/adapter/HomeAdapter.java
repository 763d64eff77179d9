/*
 * Binds a list of HomeItemBean entries to rows built from the layout id passed in, and loads each
 * item's image URL into that row's img_menu ImageView.
 */
package com.obvonor.dianxuan.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.HomeItemBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeAdapter(int layoutResId, List<HomeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        ImageView img_menu = helper.getView(R.id.img_menu);
        // Glide decodes the image as a bitmap and ties the request to mContext. Rows are recycled,
        // so a later bind into the same ImageView replaces the earlier load.
        Glide.with(mContext).asBitmap().load(item.getImgUrl()).into(img_menu);
    }
}
