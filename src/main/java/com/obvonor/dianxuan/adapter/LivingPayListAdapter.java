/*
 * Multi-type adapter over PayListEntity.StockInfo. BaseMultiItemQuickAdapter picks the layout from
 * each item's type: 1 maps to the head layout and 2 to the row layout. convert sets no view
 * content.
 */
package com.obvonor.dianxuan.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.PayListEntity;

import java.util.List;

public class LivingPayListAdapter extends BaseMultiItemQuickAdapter<PayListEntity.StockInfo, BaseViewHolder> {

    public LivingPayListAdapter(List<PayListEntity.StockInfo> data) {
        super(data);
        addItemType(1, R.layout.head_paylist_layout);
        addItemType(2, R.layout.item_paylist_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListEntity.StockInfo item) {

    }
}
