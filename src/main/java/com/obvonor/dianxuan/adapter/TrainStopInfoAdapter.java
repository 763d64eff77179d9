/*
 * Lists the stops of one train in order with arrival, departure and stay time, numbering each row
 * from its position, and colors the boarding and alighting stations red. The boarding stop
 * highlights its name and departure time, and the alighting stop its name and arrival time. Stops
 * are matched by exact station name against the two strings given to the constructor.
 */
package com.obvonor.dianxuan.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.tarin.TrainStopInfoBean;

import java.util.List;

public class TrainStopInfoAdapter extends BaseQuickAdapter<TrainStopInfoBean.DataBean.StationsBean, BaseViewHolder> {
    /**
     * Compared with equals against each item's station; a stop equal to both gets only the
     * boarding style because that branch is checked first.
     */
    private String fromStations;
    private String toStations;

    public TrainStopInfoAdapter(int layoutResId, @Nullable List<TrainStopInfoBean.DataBean.StationsBean> data) {
        super(layoutResId, data);
    }

    public TrainStopInfoAdapter(int layoutResId, @Nullable List<TrainStopInfoBean.DataBean.StationsBean> data, String fromStations, String toStations) {
        super(layoutResId, data);
        this.fromStations = fromStations;
        this.toStations = toStations;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, TrainStopInfoBean.DataBean.StationsBean item) {
        // getLayoutPosition counts any header views, so with none the first stop shows "1". The ""
        // + turns the number into text, because an int passed to setText is taken as a string
        // resource id. A null station name throws at the equals below.
        helper.setText(R.id.stop_no_tv, "" + (helper.getLayoutPosition() + 1))
                .setText(R.id.stop_info_name_tv, item.getStation())
                .setText(R.id.arrive_time, item.getArrivalTime())
                .setText(R.id.departure_time_tv, item.getDepartureTime())
                .setText(R.id.stay_time_span_tv, item.getStayTimeSpan());
        // With the one-list constructor both stations are null, so no row matches and all stay
        // black. The red branches color the other time view black, so a recycled holder's color
        // never carries over.
        if (item.getStation().equals(fromStations)) {
            ((TextView) helper.getView(R.id.stop_info_name_tv)).setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_red_color));
            ((TextView) helper.getView(R.id.departure_time_tv)).setTextColor(ContextCompat.getColor(mContext,  R.color.app_theme_red_color));
            ((TextView) helper.getView(R.id.arrive_time)).setTextColor(ContextCompat.getColor(mContext,  R.color.black));
        } else if (item.getStation().equals(toStations)) {
            ((TextView) helper.getView(R.id.stop_info_name_tv)).setTextColor(ContextCompat.getColor(mContext,  R.color.app_theme_red_color));
            ((TextView) helper.getView(R.id.arrive_time)).setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_red_color));
            ((TextView) helper.getView(R.id.departure_time_tv)).setTextColor(ContextCompat.getColor(mContext,  R.color.black));
        } else {
            ((TextView) helper.getView(R.id.stop_info_name_tv)).setTextColor(ContextCompat.getColor(mContext, R.color.black));
            ((TextView) helper.getView(R.id.departure_time_tv)).setTextColor(ContextCompat.getColor(mContext,  R.color.black));
            ((TextView) helper.getView(R.id.arrive_time)).setTextColor(ContextCompat.getColor(mContext,  R.color.black));
        }


    }
}
