/*
 * Binds one train search result to a row of the ticket list layout: times, stations, train number,
 * lowest price with a "¥" prefix, seat name, remaining seats with a "张" suffix, an optional note
 * and the run time.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.tarin.TrainTicketsListBean;

import java.util.List;

public class TrainTicketsListAdapter extends BaseQuickAdapter<TrainTicketsListBean.DataBean.TrainsBean,BaseViewHolder> {
    public TrainTicketsListAdapter(int layoutResId, @Nullable List<TrainTicketsListBean.DataBean.TrainsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTicketsListBean.DataBean.TrainsBean item) {
        helper.setText(R.id.start_time_tv,item.getFromTime())
                .setText(R.id.end_time_tv,item.getToTime())
                .setText(R.id.start_area_tv,item.getFromStation())
                .setText(R.id.end_area_tv,item.getToStation())
                .setText(R.id.train_type_tv,item.getTrainNo())
                .setText(R.id.money_tv,"¥"+item.getMinTicketPrice())
                .setText(R.id.seat_type_tv,item.getMinSeatName())
                .setText(R.id.tickets_left_tv,item.getMinSeats()+"张");
        // The note row is visible only when saleFlag is not "0", and then it shows the note. For
        // "0" it is hidden and holds the train number.
        if(!item.getSaleFlag().equals("0")){
            helper.getView(R.id.train_note_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.train_note_tv,item.getNote());
        }else {
            helper.getView(R.id.train_note_tv).setVisibility(View.GONE);
            helper.setText(R.id.train_note_tv,item.getTrainNo());
        }
        // runTimeSpan is taken as whole minutes. Under 60 it is shown as is, e.g. "45分". From 60
        // up it is split into hours and leftover minutes, e.g. "135" gives 135/60=2 and 135%60=15,
        // so "2时15分".
        if(Integer.parseInt(item.getRunTimeSpan())/60<1){
            helper.setText(R.id.use_time_tv,item.getRunTimeSpan()+"分");
        }else {
            helper.setText(R.id.use_time_tv,Integer.parseInt(item.getRunTimeSpan())/60
                    +"时"+
                    Integer.parseInt(item.getRunTimeSpan())%60
            +"分");
        }
    }
}
