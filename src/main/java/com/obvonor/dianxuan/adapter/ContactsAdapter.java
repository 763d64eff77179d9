/*
 * Binds contacts to rows with name, phone and a selected icon, hiding rows whose names fail a
 * filter. When built with a context, convert casts it to ChooseContactsActivity and reads its
 * filter text on every bind, so that constructor needs exactly that activity.
 */
package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainPersonBean;
import com.obvonor.dianxuan.tarin.ChooseContactsActivity;

import java.util.List;

public class ContactsAdapter  extends BaseQuickAdapter<TrainPersonBean, BaseViewHolder> {
/**
 * Stays null with the two-argument constructor, which turns off filtering and shows every row.
 */
private Context context;

    public ContactsAdapter(int layoutResId, @Nullable List<TrainPersonBean> data) {
        super(layoutResId, data);

    }

    public ContactsAdapter(int layoutResId, @Nullable List<TrainPersonBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPersonBean item) {
        // A row is hidden only when the filter is non-empty and the name does not contain it; e.g.
        // filter "张" hides "李四" but shows "张三".
        if (context != null && ((ChooseContactsActivity) context).getStr().length() != 0 &&
                !item.getPassengerName().contains(((ChooseContactsActivity) context).getStr())) {

            helper.getView(R.id.choose_contacts_rlt).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.choose_contacts_rlt).setVisibility(View.VISIBLE);
            helper.setText(R.id.name_tv, item.getPassengerName())
                    .setText(R.id.phone_tv, item.getPhone());
            // Type 1 shows the selected icon; any other value shows the plain one.
            if (item.getType() == 1) {
                helper.setImageResource(R.id.approval_img, R.drawable.train_order_insurance_select);
            } else {
                helper.setImageResource(R.id.approval_img, R.drawable.train_order_insurance);
            }
        }

    }
}
