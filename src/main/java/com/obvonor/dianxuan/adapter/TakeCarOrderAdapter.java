/*
 * Renders ride orders and adds a section header only on the first two rows. Row 0 titles the list
 * as in progress or history, based on its own state. Row 1 opens a history section only when row 0
 * was active. Each row also shows the seconds between ordering and acceptance, computed with
 * getStringToDate, plus start, end, state name and a time-passenger line.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TakeCarOrderBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TakeCarOrderAdapter extends BaseQuickAdapter<TakeCarOrderBean.DataBean, BaseViewHolder> {
    public TakeCarOrderAdapter(int layoutResId, @Nullable List<TakeCarOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    boolean flag;

    @Override
    protected void convert(BaseViewHolder helper, TakeCarOrderBean.DataBean item) {

        // Layout position is used directly as an index into getData(), so the adapter must have no
        // header views. States "pending", "waiting", "arrived" and "processing" count as active,
        // and getState() must be non-null.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.history_rlt).setVisibility(View.VISIBLE);
            if (
                    item.getState().equals("pending") ||
                            item.getState().equals("waiting") ||
                            item.getState().equals("arrived") ||
                            item.getState().equals("processing")
            ) {
                helper.setText(R.id.title_tv, "正在进行中...");
            } else {
                helper.setText(R.id.title_tv, "历史订单");
            }
        } else if (helper.getLayoutPosition() == 1) {
            // Only row 1 looks back at row 0, so the headers fit a list where at most the first
            // order is active and history follows it.
            TakeCarOrderBean.DataBean dataBean = getData().get(helper.getLayoutPosition() - 1);
            if (
                    dataBean.getState().equals("pending") ||
                            dataBean.getState().equals("waiting") ||
                            dataBean.getState().equals("arrived") ||
                            dataBean.getState().equals("processing")
            ) {
                helper.getView(R.id.history_rlt).setVisibility(View.VISIBLE);
                helper.setText(R.id.title_tv, "历史订单");
            } else {
                helper.getView(R.id.history_rlt).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.history_rlt).setVisibility(View.GONE);
        }

        // Both timestamps must be present. With an order at 10:00:00 and receipt at 10:00:45 on
        // the same day, the difference is 45000 ms, which integer division by 1000 shows as 45秒接单.
        if (null != item.getOrderTime() && item.getOrderTime().length() != 0 && null != item.getReceivedTime() && item.getReceivedTime().length() != 0) {
            Long time = getStringToDate(item.getReceivedTime(), "yyyy-MM-dd HH:mm:ss") - getStringToDate(item.getOrderTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.yongshi_tv, time / 1000 + "秒接单");
            helper.getView(R.id.yongshi_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.yongshi_tv).setVisibility(View.GONE);
        }
        helper.setText(R.id.take_car_start, item.getStartName());
        helper.setText(R.id.take_car_end, item.getEndName())
                .setText(R.id.status_tv, item.getStateName())
                .setText(R.id.rlt_user, item.getAppTime() + "." + item.getPassengerName())
        ;
    }

    /**
     * 将字符串转为时间戳
     *
     * @param time  时间字符串
     * @param tiem1 时间格式
     */
    public static long getStringToDate(String time, String tiem1) {
        // A new formatter is built per call with the default locale and time zone. If parsing
        // fails, the stack trace is printed and the Date created just before is returned, which is
        // the current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(tiem1);
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
