/*
 * Binds one passenger of a train order into a row: name, masked ID number, seat number, and seat
 * class with price. It then picks which action views the row shows from the passenger's ticket
 * state code. The refund and rebooking buttons, their shared container and the view-other-order
 * link are shown, hidden or relabelled per state. For pending tickets the result also depends on
 * the order state held in this adapter. The three action views are registered as child-click
 * targets, so taps go to the item child click listener set on the adapter and are not handled
 * here.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainOrderDetailsBean;

import java.util.List;

public class TrainOrderDetailsPersonAdapter extends BaseQuickAdapter<TrainOrderDetailsBean.DataBean.PassengersBean, BaseViewHolder> {
    /**
     * Starts empty rather than null so the equals("S") check in convert cannot throw; setting it
     * to null through the constructor or setter makes any "N" row throw.
     */
    String orderStateCode = "";

    public TrainOrderDetailsPersonAdapter(int layoutResId, @Nullable List<TrainOrderDetailsBean.DataBean.PassengersBean> data) {
        super(layoutResId, data);
    }

    /**
     * orderStateCode is read in convert for every "N" ticket; the two-argument constructor
     * leaves it empty, so an "N" row then shows no action buttons.
     */
    public TrainOrderDetailsPersonAdapter(int layoutResId, @Nullable List<TrainOrderDetailsBean.DataBean.PassengersBean> data, String orderStateCode) {
        super(layoutResId, data);
        this.orderStateCode = orderStateCode;
    }

    /**
     * Only rows bound after this call see the new state; rows already on screen keep their buttons
     * until the adapter rebinds them, for example through notifyDataSetChanged.
     */
    public void setOrderState(String orderStateCode) {
        this.orderStateCode = orderStateCode;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainOrderDetailsBean.DataBean.PassengersBean item) {
        // A seat class "X" with price 100 shows as "X 100"; a null ticket state code throws at the
        // first equals below.
        helper.setText(R.id.passenger_name_tv, item.getPassengerName())
                .setText(R.id.idcard_no_tv, TrainOrderDetailsPersonAdapter.hideId(item.getIdCard()))
                .setText(R.id.seat_no_tv, item.getSeatNo())
                .setText(R.id.seat_name_price_tv, item.getSeatClassName() + " " + item.getTicketPrice());

        //G:改签成功;F:可退票;O:退票失败;N:待支付/取消改签;C:退票处理中;T:退票成功;Y:改签成功
        if (item.getTicketStateCode().equals("N")) {
            //订单状态为S且存在原订单时显示取消改签
            if (orderStateCode.equals("S")) {
                // Only with order state "S" and a previous order number does the row offer
                // cancelling the rebooking; the text is set each time because the F branch
                // relabels the same view as 改签.
                if (item.getOrderNoBefore() != null) {
                    helper.setText(R.id.alter_tickets_tv, "取消改签");
                    helper.getView(R.id.alter_tickets_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.refund_tickets_tv).setVisibility(View.GONE);
                    helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.VISIBLE);
                } else {
                    // Without a previous order there is nothing to cancel, so both buttons and
                    // their container are hidden.
                    helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
                    helper.getView(R.id.refund_tickets_tv).setVisibility(View.GONE);
                    helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.GONE);
                }
            } else {
                // Any order state other than "S", including the default empty string, hides all
                // three.
                helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
                helper.getView(R.id.refund_tickets_tv).setVisibility(View.GONE);
                helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.GONE);
            }
            //如果存在新单可以查看新单新单没有可以查看旧单
            if (item.getOrderNoAfter() == null && item.getOrderNoBefore() != null) {
                // The link points to whichever single order number exists; when both numbers are
                // set, none of the three branches runs and this view is left unchanged.
                helper.setText(R.id.look_before_after_tv, "查看原订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() != null && item.getOrderNoBefore() == null) {
                helper.setText(R.id.look_before_after_tv, "查看新订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() == null && item.getOrderNoBefore() == null) {
                helper.getView(R.id.look_before_after_tv).setVisibility(View.GONE);
            }


        } else if (item.getTicketStateCode().equals("F")) {

            //存在原订单时不可再改签，退票始终可用
            if (item.getOrderNoBefore() != null) {
                helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
            } else {
                // The label is reset here because the N branch may have relabelled this recycled
                // view as cancel-rebooking.
                helper.setText(R.id.alter_tickets_tv, "改签");
                helper.getView(R.id.alter_tickets_tv).setVisibility(View.VISIBLE);
            }
            if (item.getOrderNoAfter() != null && item.getOrderNoBefore() == null) {
                helper.setText(R.id.look_before_after_tv, "查看新订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);

            } else if (item.getOrderNoBefore() != null && item.getOrderNoAfter() == null) {
                helper.setText(R.id.look_before_after_tv, "查看原订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoBefore() == null && item.getOrderNoAfter() == null) {
                helper.getView(R.id.look_before_after_tv).setVisibility(View.GONE);
            }

            // Text is set on every F bind because C, T and O reuse this view as a status label.
            helper.setText(R.id.refund_tickets_tv, "退票");
            helper.getView(R.id.refund_tickets_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.VISIBLE);

        } else if (item.getTicketStateCode().equals("C")) {
            // For refund in progress, done and failed, the refund view acts as a status label; it
            // stays visible and still gets the click listener added below.
            helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
            helper.setText(R.id.refund_tickets_tv, "退票中");
            helper.getView(R.id.refund_tickets_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.VISIBLE);


            if (item.getOrderNoAfter() == null && item.getOrderNoBefore() != null) {
                helper.setText(R.id.look_before_after_tv, "查看原订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() != null && item.getOrderNoBefore() == null) {
                helper.setText(R.id.look_before_after_tv, "查看新订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() == null && item.getOrderNoBefore() == null) {
                helper.getView(R.id.look_before_after_tv).setVisibility(View.GONE);
            }


        } else if (item.getTicketStateCode().equals("T")) {

            helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
            helper.setText(R.id.refund_tickets_tv, "已退票");
            helper.getView(R.id.refund_tickets_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.VISIBLE);

            if (item.getOrderNoAfter() == null && item.getOrderNoBefore() != null) {
                helper.setText(R.id.look_before_after_tv, "查看原订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() != null && item.getOrderNoBefore() == null) {
                helper.setText(R.id.look_before_after_tv, "查看新订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() == null && item.getOrderNoBefore() == null) {
                helper.getView(R.id.look_before_after_tv).setVisibility(View.GONE);
            }

        } else if (item.getTicketStateCode().equals("O")) {
            helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
            helper.setText(R.id.refund_tickets_tv, "退票失败");
            helper.getView(R.id.refund_tickets_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.VISIBLE);

            if (item.getOrderNoAfter() == null && item.getOrderNoBefore() != null) {
                helper.setText(R.id.look_before_after_tv, "查看原订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() != null && item.getOrderNoBefore() == null) {
                helper.setText(R.id.look_before_after_tv, "查看新订单");
                helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
            } else if (item.getOrderNoAfter() == null && item.getOrderNoBefore() == null) {
                helper.getView(R.id.look_before_after_tv).setVisibility(View.GONE);
            }


        } else if (item.getTicketStateCode().equals("Y")) {
            // Rebooked tickets hide every action and always offer the new order, without checking
            // whether a next order number exists.
            helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
            helper.getView(R.id.refund_tickets_tv).setVisibility(View.GONE);
            helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.GONE);

            helper.setText(R.id.look_before_after_tv, "查看新订单");
            helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);

        } else if (item.getTicketStateCode().equals("G")) {
            // G gets the same handling as Y; a state code outside the seven handled here changes
            // no visibility at all.
            helper.getView(R.id.alter_tickets_tv).setVisibility(View.GONE);
            helper.getView(R.id.refund_tickets_tv).setVisibility(View.GONE);
            helper.getView(R.id.refund_of_ticket_rlt).setVisibility(View.GONE);

            helper.setText(R.id.look_before_after_tv, "查看新订单");
            helper.getView(R.id.look_before_after_tv).setVisibility(View.VISIBLE);
        }

        // Registered on every bind, including for hidden views; the adapter's item child click
        // listener receives these taps and must tell the three views apart by id.
        helper.addOnClickListener(R.id.refund_tickets_tv)
                .addOnClickListener(R.id.alter_tickets_tv)
                .addOnClickListener(R.id.look_before_after_tv);


    }

    /**
     * Keeps the first 6 and last 4 of 18 consecutive digits and replaces the middle 8 with four
     * asterisks, e.g. "123456789012345678" becomes "123456****5678". The pattern is unanchored, so
     * replaceAll masks each non-overlapping 18-digit run. Input without 18 consecutive digits,
     * such as 17 digits followed by a letter, is returned unchanged, and null throws.
     */
    public static String hideId(String idNumber) {// 将中间多余的数字替换为星号
        return idNumber.replaceAll("(\\d{6})\\d{8}(\\d{4})", "$1****$2");
    }


}
