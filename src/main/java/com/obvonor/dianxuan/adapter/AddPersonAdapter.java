/*
 * Binds passengers to rows with a name, phone, selection icons and one rebuilt certificate
 * sub-view, hiding rows that fail a name filter. When built with a context, convert casts it to
 * TrainAddPersonActivity and reads its filter text on every bind, so that constructor needs
 * exactly that activity. Delete taps report the row's layout position through a DeleteListener,
 * which must be set before any delete area is tapped; edit taps go through the base adapter's
 * child click listener.
 */
package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainPersonBean;
import com.obvonor.dianxuan.tarin.TrainAddPersonActivity;

import java.util.List;

public class AddPersonAdapter extends BaseQuickAdapter<TrainPersonBean, BaseViewHolder> {
    public DeleteListener deleteListener;
    /**
     * Stays null when the two-argument constructor is used, which turns off the name filter in
     * convert.
     */
    private Context context;


    /**
     * Without a context every row is shown and no filter text is read.
     */
    public AddPersonAdapter(int layoutResId, @Nullable List<TrainPersonBean> data) {
        super(layoutResId, data);
    }

    public AddPersonAdapter(int layoutResId, @Nullable List<TrainPersonBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TrainPersonBean item) {
        // A row is hidden only when the filter text is non-empty and the name does not contain it;
        // e.g. filter "李" hides the passenger "王明" but shows "李华", and an empty filter shows every
        // row.
        if (context != null && ((TrainAddPersonActivity) context).getStr().length() != 0 && !item.getPassengerName().contains(((TrainAddPersonActivity) context).getStr())) {
            // Hidden rows skip all binding below, so their recycled views keep earlier content
            // while invisible.
            helper.getView(R.id.person_item_rlt).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.person_item_rlt).setVisibility(View.VISIBLE);

            helper.setText(R.id.person_name_tv, item.getPassengerName())
                    .setText(R.id.person_phone_tv, item.getPhone());
            if (item.getType() == 0) {
                helper.setImageResource(R.id.select_img, R.drawable.personal_icon_unselect);
            } else {
                helper.setImageResource(R.id.select_img, R.drawable.personal_icon_select);
            }
            ((LinearLayout) helper.getView(R.id.certificate_llt)).removeAllViews();
            View v = View.inflate(mContext, R.layout.certificate_item, null);
            // Zero height with weight 1 makes the sub-view fill the container's height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            v.setLayoutParams(params);
            TextView person_id_no_tv = (TextView) v.findViewById(R.id.person_id_no_tv);
            TextView person_id_tv = (TextView) v.findViewById(R.id.person_id_tv);
            ImageView select_icon = (ImageView) v.findViewById(R.id.select_icon);
            RelativeLayout delete_rlt = (RelativeLayout) v.findViewById(R.id.delete_rlt);
            // The listener is created per bind and reads the holder's position when tapped, so it
            // reports the row as laid out at click time.
            delete_rlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteListener.setDeleteListener(helper.getLayoutPosition());
                }
            });
            // Null and empty id numbers are treated alike: the label marks the identity data as
            // missing and the number is blanked.
            if (item.getIdCard() == null || item.getIdCard().length() == 0) {
                person_id_tv.setText("身份信息缺失");
                person_id_no_tv.setText("");
            } else {
                person_id_no_tv.setText(item.getIdCard());
                // Only id type "1" gets a label here; other types leave the label text untouched,
                // and a null type throws.
                if (item.getIdType().equals("1")) {
                    person_id_tv.setText("身份证");
                }
            }
            // Type 0 means not selected; any other value shows the selected passenger icon,
            // matching the select_img choice above.
            if (item.getType() == 0) {
                select_icon.setImageResource(R.drawable.passenger_icon_normal);
            } else {
                select_icon.setImageResource(R.drawable.passenger_icon_select);
            }

            ((LinearLayout) helper.getView(R.id.certificate_llt)).addView(v);
            // Edit taps go to the host's child click handler rather than to DeleteListener.
            helper.addOnClickListener(R.id.edit_rlt);
        }
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void setDeleteListener(int position);
    }
}
