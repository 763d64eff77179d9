/*
 * Shows up to three berth prices and a close control whose click is passed to a listener the
 * caller supplies. The caller sets the prices and the listener, then shows the dialog. onCreate
 * then sets the layout, finds the views, fills them from the stored prices and hooks up the close
 * click, in that order.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class TrainTicketsDialog extends Dialog {

    private RelativeLayout close_rlt;
    private RecyclerView dialogRlv;
    /**
     * Stays null until setCloseOnclickListener is called, and until then a click on the close area
     * does nothing.
     */
    private onCloseOnclickListener onCloseOnclickListener;

    public void setCloseOnclickListener(TrainTicketsDialog.onCloseOnclickListener onCloseOnclickListener) {
        this.onCloseOnclickListener = onCloseOnclickListener;
    }

    public TrainTicketsDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    private TextView down_price,up_price,middle_price;
    /**
     * These default to 0, so a price that is never set leaves its row hidden.
     */
    private double upPrice,middlePrice,downPrice;
    private LinearLayout up_llt, middle_llt, down_llt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_tickets_dialog_layout);
        initView();
        // Must run after initView because it writes to the views found there. The prices are read
        // only here, when the dialog is first created, so setters called after that do not change
        // what is shown.
        initData();
        initListener();
    }

    private void initView() {
        close_rlt = findViewById(R.id.close_rlt);
        down_price = findViewById(R.id.down_price);
        up_price = findViewById(R.id.up_price);
        middle_price = findViewById(R.id.middle_price);
        up_llt = findViewById(R.id.up_llt);
        middle_llt = findViewById(R.id.middle_llt);
        down_llt = findViewById(R.id.down_llt);
    }

    // A berth row is only shown when its price is non-zero
    private void initData() {
        if (upPrice!=0){
            up_llt.setVisibility(View.VISIBLE);
            // Concatenation prints the double in Java's default form, so 120.5 shows as "120.5"
            // and 120 shows as "120.0".
            up_price.setText(upPrice+"");
        }else {
            up_llt.setVisibility(View.GONE);
            up_price.setText(upPrice+"");
        }
        if (middlePrice!=0){
            middle_llt.setVisibility(View.VISIBLE);
            middle_price.setText(middlePrice+"");
        }else {
            middle_llt.setVisibility(View.GONE);
            middle_price.setText(middlePrice+"");
        }
        if (downPrice!=0){
            down_llt.setVisibility(View.VISIBLE);
            down_price.setText(downPrice+"");
        }else {
            down_llt.setVisibility(View.GONE);
            down_price.setText(downPrice+"");
        }
    }

    private void initListener() {
        close_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCloseOnclickListener!=null){
                    // The dialog only forwards the click and does not dismiss itself, so the
                    // listener has to call dismiss.
                    onCloseOnclickListener.onCloseClick();
                }
            }
        });

    }

    public void setUpPrice(double upPrice) {
        this.upPrice = upPrice;
    }

    public void setMiddlePrice(double middlePrice) {
        this.middlePrice = middlePrice;
    }

    public void setDownPrice(double downPrice) {
        this.downPrice = downPrice;
    }

    public interface onCloseOnclickListener{
        void onCloseClick();
    }
}
