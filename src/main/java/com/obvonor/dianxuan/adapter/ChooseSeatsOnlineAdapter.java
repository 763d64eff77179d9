/*
 * Binds rows of seat letters A, B, C, D and F, showing a checked or unchecked image for each. The
 * seat class given to the constructor decides which letters are visible: all five for one class,
 * four for another, three for two more. Each letter image is registered for child clicks, so the
 * host receives the letter's view id and the row position and updates the item's flags before
 * rebinding.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.OnLineSeatsBean;

import java.util.List;

public class ChooseSeatsOnlineAdapter extends BaseQuickAdapter<OnLineSeatsBean, BaseViewHolder> {
    /**
     * Defaults to empty, so the two-argument constructor matches none of the class branches and
     * leaves letter visibility as the layout or recycled view had it.
     */
    private String chooseType = "";

    public ChooseSeatsOnlineAdapter(int layoutResId, @Nullable List<OnLineSeatsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The seat class is fixed per adapter; changing it takes a new adapter.
     */
    public ChooseSeatsOnlineAdapter(int layoutResId, @Nullable List<OnLineSeatsBean> data, String chooseType) {
        super(layoutResId, data);
        this.chooseType = chooseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLineSeatsBean item) {

        // Each branch sets all five letters, so a recycled row never keeps visibility from another
        // class; e.g. "一等座" hides B and shows A, C, D and F.
        if (chooseType.equals("二等座")) {
            helper.getView(R.id.a_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.b_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.c_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.d_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.f_img).setVisibility(View.VISIBLE);
        } else if (chooseType.equals("一等座")) {
            helper.getView(R.id.a_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.b_img).setVisibility(View.GONE);
            helper.getView(R.id.c_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.d_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.f_img).setVisibility(View.VISIBLE);
        } else if (chooseType.equals("商务座")||chooseType.equals("特等座")) {
            helper.getView(R.id.a_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.b_img).setVisibility(View.GONE);
            helper.getView(R.id.c_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.d_img).setVisibility(View.GONE);
            helper.getView(R.id.f_img).setVisibility(View.VISIBLE);
        }

        // Each letter flag is read as 0 for unchecked and any other value for checked, the same
        // rule for all five letters.
        if (item.getA() == 0) {
            helper.setImageResource(R.id.a_img, R.drawable.train_order_icon_seat_a_uncheck);
        } else {
            helper.setImageResource(R.id.a_img, R.drawable.train_order_icon_seat_a_check);
        }
        if (item.getB() == 0) {
            helper.setImageResource(R.id.b_img, R.drawable.train_order_icon_seat_b_uncheck);
        } else {
            helper.setImageResource(R.id.b_img, R.drawable.train_order_icon_seat_b_check);
        }
        if (item.getC() == 0) {
            helper.setImageResource(R.id.c_img, R.drawable.train_order_icon_seat_c_uncheck);
        } else {
            helper.setImageResource(R.id.c_img, R.drawable.train_order_icon_seat_c_check);
        }

        if (item.getD() == 0) {
            helper.setImageResource(R.id.d_img, R.drawable.train_order_icon_seat_d_uncheck);
        } else {
            helper.setImageResource(R.id.d_img, R.drawable.train_order_icon_seat_d_check);
        }
        if (item.getF() == 0) {
            helper.setImageResource(R.id.f_img, R.drawable.train_order_icon_seat_f_uncheck);
        } else {
            helper.setImageResource(R.id.f_img, R.drawable.train_order_icon_seat_f_check);
        }
        // Hidden letters are registered too, but a GONE view receives no taps, so only visible
        // letters reach the host.
        helper.addOnClickListener(R.id.a_img)
                .addOnClickListener(R.id.b_img)
                .addOnClickListener(R.id.c_img)
                .addOnClickListener(R.id.d_img)
                .addOnClickListener(R.id.f_img);


    }
}
