/*
 * Shows a vertical list of transactions and a four-column panel of categories that slides over it.
 * onCreate binds the views and attaches one adapter to each list, backed by data and data2, which
 * initData fills with fixed entries. The panel's visibility is the state shared by all handlers:
 * the screen button toggles it, back press closes it before leaving, and tapping any row in either
 * list hides it. in and out change visibility at once and only animate the change.
 */
package com.obvonor.dianxuan.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.TransactionBean;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    TextView imgBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.typeView)
    LinearLayout typeView;
    @BindView(R.id.lyTopBar)
    RelativeLayout lyTopBar;
    private List<TransactionBean> data = new ArrayList<>();
    private List<TransactionBean> data2 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        TransactionAdapter adapter = new TransactionAdapter(R.layout.item_transaction_layout, data);
        TransactionTypeAdapter typeAdapter = new TransactionTypeAdapter(R.layout.item_transcationtype_layout, data2);
        /**
         * 分类 recyclerview
         */
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this,4,RecyclerView.VERTICAL,false));
        typeRecyclerView.setAdapter(typeAdapter);
        /**
         * 交易记录recyclerview
         */
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.openLoadAnimation(2);
        recycleView.setAdapter(adapter);

        // out() does not check visibility, so tapping a row while the panel is hidden still plays
        // the hide animation.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                out();
            }
        });
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                out();
            }
        });
    }




    @Override
    protected void initData() {

        // The third argument is the type that TransactionAdapter reads: "1" gives a plus sign, any
        // other value a minus sign.
        data.add(new TransactionBean("全家便利店", "8.00", "1"));
        data.add(new TransactionBean("刷卡支付", "7.05", "2"));
        data.add(new TransactionBean("收款", "4.00", "1"));
        data.add(new TransactionBean("全家便利店", "5.00", "2"));
        data.add(new TransactionBean("全家便利店", "3.00", "1"));
        data.add(new TransactionBean("全家便利店", "9.00", "2"));
        data.add(new TransactionBean("全家便利店", "8.00", "1"));
        data.add(new TransactionBean("刷卡支付", "7.05", "2"));
        data.add(new TransactionBean("收款", "4.00", "1"));
        data.add(new TransactionBean("全家便利店", "5.00", "2"));
        data.add(new TransactionBean("全家便利店", "3.00", "1"));
        data.add(new TransactionBean("全家便利店", "9.00", "2"));
        data.add(new TransactionBean("全家便利店", "8.00", "1"));
        data.add(new TransactionBean("刷卡支付", "7.05", "2"));
        data.add(new TransactionBean("收款", "4.00", "1"));
        data.add(new TransactionBean("全家便利店", "5.00", "2"));
        data.add(new TransactionBean("全家便利店", "3.00", "1"));
        data.add(new TransactionBean("全家便利店", "9.00", "2"));

        // Category entries reuse TransactionBean, but the type grid shows only the name, so the
        // amounts and types here are never displayed.
        data2.add(new TransactionBean("全家便利店", "5.00", "2"));
        data2.add(new TransactionBean("全家便利店", "3.00", "1"));
        data2.add(new TransactionBean("全家便利店", "9.00", "2"));
        data2.add(new TransactionBean("全家便利店", "8.00", "1"));
        data2.add(new TransactionBean("刷卡支付", "7.05", "2"));
        data2.add(new TransactionBean("收款", "4.00", "1"));
        data2.add(new TransactionBean("全家便利店", "5.00", "2"));
        data2.add(new TransactionBean("全家便利店", "3.00", "1"));
        data2.add(new TransactionBean("全家便利店", "9.00", "2"));
        data2.add(new TransactionBean("全家便利店", "5.00", "2"));
        data2.add(new TransactionBean("全家便利店", "3.00", "1"));
        data2.add(new TransactionBean("全家便利店", "9.00", "2"));
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.imgBack, R.id.screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.screen:
                // Reads the visibility set by the last in() or out(); since both set it
                // immediately, a second tap during an animation reverses the change instead of
                // repeating it.
                if (typeView.getVisibility() == View.VISIBLE) {
                    out();
                } else {
                    in();
                }
                break;
        }
    }

    /**
     * Inner, not static, so convert can use TransactionActivity.this as the Context for colors.
     */
    class TransactionAdapter extends BaseQuickAdapter<TransactionBean, BaseViewHolder> {
        public TransactionAdapter(int layoutResId, @Nullable List<TransactionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransactionBean item) {
            helper.setText(R.id.transactionName, item.getTransactionName());
            TextView transactionMoney = helper.getView(R.id.transactionMoney);
            // The type must be non-null or equals throws. Example: money "4.00" with type "1"
            // shows "+4.00" in viewfinder_laser; money "7.05" with type "2" shows "-7.05" in
            // contents_text2.
            if (item.getTransactionType().equals("1")) {
                transactionMoney.setText("+" + item.getTransactionMoney());
                transactionMoney.setTextColor(ContextCompat.getColor(TransactionActivity.this, R.color.viewfinder_laser));
            } else {
                transactionMoney.setText("-" + item.getTransactionMoney());
                transactionMoney.setTextColor(ContextCompat.getColor(TransactionActivity.this, R.color.contents_text2));
            }
        }
    }

    class TransactionTypeAdapter extends BaseQuickAdapter<TransactionBean, BaseViewHolder>{

        public TransactionTypeAdapter(int layoutResId, @Nullable List<TransactionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransactionBean item) {
            helper.setText(R.id.name_tv,item.getTransactionName());
        }
    }

    /**
     * Visibility is set right after the animation starts, so getVisibility already reports VISIBLE
     * while the panel is still animating in.
     */
    private void in() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.head_out);
        typeView.startAnimation(loadAnimation);
        typeView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs even when the panel is already GONE, replaying the animation each time.
     */
    private void out() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.head_in);
        typeView.startAnimation(loadAnimation);
        typeView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open panel; only when the panel is hidden does the activity handle
        // back normally.
        if (typeView.getVisibility() == View.VISIBLE) {
           out();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 11dp at
     * density 1.5 is 16.5, plus 0.5 gives 17. Negative input truncates toward zero instead.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 45px at density 2.0 is 22.5, plus 0.5 gives 23dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
