/*
 * Binds passengers to rows showing name, id number, a checked or unchecked icon and a verification
 * label. The label is chosen from the string check status, and taps on the choose area are
 * forwarded through the base adapter's child click listener.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainPersonBean;

import java.util.List;

public class Add12306PersonAdapter extends BaseQuickAdapter<TrainPersonBean, BaseViewHolder> {


    public Add12306PersonAdapter(int layoutResId, @Nullable List<TrainPersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPersonBean item) {
        helper.setText(R.id.name_tv, item.getPassengerName())
                .setText(R.id.no_tv,item.getIdCard());
        // Type 1 marks the passenger as chosen; any other value shows the unchecked icon.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.choose_icon, R.drawable.approval_car_type_checked);
        } else {
            helper.setImageResource(R.id.choose_icon, R.drawable.approval_car_type_uncheck);
        }
        // Maps status codes to labels: 1 verified, -1 failed, 0 pending, 2 pre-verified, 3 asks
        // for a check. A status outside these sets no text here, and a null status throws.
        if (item.getCheckStatus().equals("1")) {
            helper.setText(R.id.prove_tv, "已验证");
        } else if (item.getCheckStatus().equals("-1")) {
            helper.setText(R.id.prove_tv, "未通过验证");
        } else if (item.getCheckStatus().equals("0")) {
            helper.setText(R.id.prove_tv, "待校验");
        } else if(item.getCheckStatus().equals("2")){
            helper.setText(R.id.prove_tv, "预通过验证");
        }else if(item.getCheckStatus().equals("3")){
            helper.setText(R.id.prove_tv, "请报验");
        }

        // Registers the choose area so the hosting screen's child click handler receives the tap
        // with this row's position.
        helper.addOnClickListener(R.id.choose_rlt);
    }
}
