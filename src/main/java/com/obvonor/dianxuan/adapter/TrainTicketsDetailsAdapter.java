/*
 * Binds one seat class of a train into a row with its name, price, remaining count and a booking
 * button. A price-introduction link appears when any berth price is non-zero. The constructor's
 * type picks the button label: "alter" gives 改签, and anything else, including null from the
 * two-argument constructor, gives 预定. Taps on the button and the price link go to the adapter's
 * item child click listener.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.tarin.TrainSeatBean;

import java.util.List;

public class TrainTicketsDetailsAdapter extends BaseQuickAdapter<TrainSeatBean, BaseViewHolder> {
    /**
     * Only the exact value "alter" changes behavior; convert checks for null first, so leaving it
     * unset is allowed.
     */
    private String type;

    public TrainTicketsDetailsAdapter(int layoutResId, @Nullable List<TrainSeatBean> data) {
        super(layoutResId, data);
    }

    public TrainTicketsDetailsAdapter(int layoutResId, @Nullable List<TrainSeatBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainSeatBean item) {

        helper.setText(R.id.train_tickets_type, item.getSeatName())
                .setText(R.id.train_tickets_price_tv, "¥" + item.getPrice());
        // A seat count of "0" or an empty string means sold out: the row shows 无票 and hides the
        // button, still restyling it gray so a recycled view is reset. Any other string is shown
        // followed by 张, e.g. "12" becomes "12张", with a blue visible button. A null count throws
        // at equals.
        if (type != null && type.equals("alter")) {
            if (item.getSeats().equals("0")) {
                helper.setText(R.id.train_tickets_left_tv, "无票").setText(R.id.ticket_rob_tv, "改签");
                helper.setTextColor(R.id.ticket_rob_tv, ContextCompat.getColor(mContext, R.color.text_gray_dark));
                helper.getView(R.id.ticket_rob_tv).setBackgroundResource(R.drawable.radius_tv_shape);
                helper.getView(R.id.ticket_rob_tv).setVisibility(View.GONE);
            } else if (item.getSeats().length() == 0) {
                helper.setText(R.id.train_tickets_left_tv, "无票").setText(R.id.ticket_rob_tv, "改签");
                helper.setTextColor(R.id.ticket_rob_tv, ContextCompat.getColor(mContext, R.color.text_gray_dark));
                helper.getView(R.id.ticket_rob_tv).setBackgroundResource(R.drawable.radius_tv_shape);
                helper.getView(R.id.ticket_rob_tv).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.train_tickets_left_tv, item.getSeats() + "张").setText(R.id.ticket_rob_tv, "改签");
                helper.setTextColor(R.id.ticket_rob_tv, ContextCompat.getColor(mContext, R.color.my_blue));
                helper.getView(R.id.ticket_rob_tv).setBackgroundResource(R.drawable.qiangpiao_tv_bg);
                helper.getView(R.id.ticket_rob_tv).setVisibility(View.VISIBLE);

            }
        } else {
            // Same three cases as the rebooking branch, differing only in the button label.
            if (item.getSeats().equals("0")) {
                helper.setText(R.id.train_tickets_left_tv, "无票").setText(R.id.ticket_rob_tv, "预定");
                helper.setTextColor(R.id.ticket_rob_tv, ContextCompat.getColor(mContext, R.color.text_gray_dark));
                helper.getView(R.id.ticket_rob_tv).setBackgroundResource(R.drawable.radius_tv_shape);
                helper.getView(R.id.ticket_rob_tv).setVisibility(View.GONE);
            } else if (item.getSeats().length() == 0) {
                helper.setText(R.id.train_tickets_left_tv, "无票").setText(R.id.ticket_rob_tv, "预定");
                helper.setTextColor(R.id.ticket_rob_tv, ContextCompat.getColor(mContext, R.color.text_gray_dark));
                helper.getView(R.id.ticket_rob_tv).setBackgroundResource(R.drawable.radius_tv_shape);
                helper.getView(R.id.ticket_rob_tv).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.train_tickets_left_tv, item.getSeats() + "张").setText(R.id.ticket_rob_tv, "预定");
                helper.setTextColor(R.id.ticket_rob_tv, ContextCompat.getColor(mContext, R.color.my_blue));
                helper.getView(R.id.ticket_rob_tv).setBackgroundResource(R.drawable.qiangpiao_tv_bg);
                helper.getView(R.id.ticket_rob_tv).setVisibility(View.VISIBLE);

            }
        }

        // Hidden only when lower, middle and upper berth prices are all exactly 0; a single
        // non-zero price is enough to show the link.
        if (item.getDownPrice() == 0 && item.getMidPrice() == 0 && item.getUpPrice() == 0) {
            helper.getView(R.id.tickets_price_introduce_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tickets_price_introduce_tv).setVisibility(View.VISIBLE);
        }
        // Registered even when the button is hidden; a view set to GONE gets no taps, so only rows
        // with seats left deliver button clicks.
        helper.addOnClickListener(R.id.tickets_price_introduce_tv)
                .addOnClickListener(R.id.ticket_rob_tv);


    }
}
