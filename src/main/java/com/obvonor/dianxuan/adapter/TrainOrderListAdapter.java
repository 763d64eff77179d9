/*
 * Fills one train order summary row with stations, train number, departure date plus contact name,
 * departure and arrival clock times, total paid and a shortened state name. A rebooked marker
 * appears when the order is flagged "Y". The two formatting helpers split the raw time strings on
 * their first space.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainOrdrListBean;

import java.util.List;

public class TrainOrderListAdapter extends BaseQuickAdapter<TrainOrdrListBean.DataBean, BaseViewHolder> {

    public TrainOrderListAdapter(int layoutResId, @Nullable List<TrainOrdrListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrdrListBean.DataBean item) {
        helper.setText(R.id.start_area_tv, item.getStartStation())
                .setText(R.id.end_area_tv, item.getRecevieStation())
                .setText(R.id.trainNo_tv, item.getTrainNo())
                .setText(R.id.start_time_name_tv,dateFormate(item.getStartTime()) + " " + item.getContactName())
                .setText(R.id.start_time_tv,timeFormate(item.getStartTime()))
                .setText(R.id.end_time_tv,timeFormate(item.getRecevieTime()))
                .setText(R.id.money_tv,"¥ "+item.getTotalPayCash());

        // Only the text before the first full-width comma is shown; a null state name throws here.
        String stateName=item.getStateName();
        if (stateName.contains("，")){
            helper.setText(R.id.state_tv,stateName.substring(0,stateName.indexOf("，")));
        }else{
            helper.setText(R.id.state_tv,stateName);
        }

        //是否改签的订单:N否 Y是
        if (item.getIsChangesTickets().equals("Y")) {
            helper.getView(R.id.is_alter_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.is_alter_tv).setVisibility(View.GONE);
        }
    }

    //    截取年月日
    public String dateFormate(String timestr) {
        // Returns everything up to and including the first space, so that trailing space plus the
        // " " added in convert leaves two spaces before the contact name; without a space the
        // whole string is returned, and null or empty gives "".
        String str = "";
        if (timestr != null && !timestr.equals("")) {
            str = timestr;
            if (timestr.contains(" ")) {
                int space = timestr.indexOf(" ");
                str = timestr.substring(0, space + 1);
            }
        }
        return str;
    }

    //    截取时分秒
    public String timeFormate(String timestr) {
        // Drops the last three characters, the seconds, so "D 08:30:00" becomes "08:30"; without a
        // space indexOf gives -1 and the cut starts at 0, and without a colon the result is "".
        String str = "";
        if (timestr != null && !timestr.equals("")) {
            if (timestr.contains(":")) {
                int space = timestr.indexOf(" ");
                str = timestr.substring(space + 1, timestr.length() - 3);
            }
        }
        return str;
    }


}
