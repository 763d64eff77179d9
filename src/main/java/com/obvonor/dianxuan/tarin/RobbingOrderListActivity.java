/*
 * Shows a screen of train ticket-grabbing orders in a pull-to-refresh list. It has a drop-down
 * menu that toggles on each tap and a button that starts a new grab with the same route and date.
 * intiPre reads the route extras, intiView builds the adapter and the RecyclerView, and
 * initListener uses that adapter, so it must run after intiView. The popup is created on the first
 * menu tap and reused afterwards.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainOrderListAdapter;
import com.obvonor.dianxuan.bean.TrainOrdrListBean;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RobbingOrderListActivity extends MyBaseActivity {


    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.add_new_robbing_tv)
    TextView add_new_robbing_tv;
    /**
     * Backing list handed to the adapter. It starts empty, and nothing in this class adds to it.
     */
    private List<TrainOrdrListBean.DataBean> list = new ArrayList<>();
    private TrainOrderListAdapter adapter;
    private String startDate;
    private String startName;
    private String endName;
    /**
     * True while the popup shown from more_tv is open. onViewClick, intiPre and the popup's
     * dismiss listener assign it.
     */
    private boolean isShowing;

    @OnClick({R.id.back_rlt, R.id.more_tv, R.id.add_new_robbing_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.more_tv:
                // The first tap builds and shows the popup, and later taps alternate. For example,
                // tap 2 dismisses it and sets isShowing to false, and tap 3 shows it again and
                // sets isShowing to true.
                if (popupWindow1 == null) {
                    showPopupWindow(more_tv);
                    isShowing=true;
                } else {
                    if (isShowing){
                        popupWindow1.dismiss();
                    }else {
                        popupWindow1.showAsDropDown(more_tv);
                        isShowing=true;
                    }

                }
                break;
            case R.id.add_new_robbing_tv:
                // Passes on the route and date received in intiPre unchanged. Any of them is null
                // if this screen was started without that extra.
                Intent intent = new Intent(this, RobbingTrainTicketsActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("startName", startName);
                intent.putExtra("endName", endName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robbing_order_list;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        startDate = getIntent().getStringExtra("startDate");
        startName = getIntent().getStringExtra("startName");
        endName = getIntent().getStringExtra("endName");
        isShowing=false;
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new TrainOrderListAdapter(R.layout.train_order_list_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(50));
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both handlers only end the refresh or load-more indicator after a 1000 ms delay,
                // without touching list.
                refresh.finishRefresh(1000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Even positions open RobbingTicketsDetailsActivity and odd ones open
                // TrainOrderDetailsActivity. For example, positions 0 and 2 go to the first and
                // positions 1 and 3 to the second. No item data is put in the intent.
                if (position%2==0){
                     intent = new Intent(RobbingOrderListActivity.this, RobbingTicketsDetailsActivity.class);
                }else {
                     intent = new Intent(RobbingOrderListActivity.this, TrainOrderDetailsActivity.class);

                }
                startActivity(intent);
            }
        });


    }

    PopupWindow popupWindow1;

    public void showPopupWindow(View addressTV) {
        // Inflated only once; later calls reuse the same window and content view.
        if (popupWindow1 == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view1 = layoutInflater.inflate(R.layout.train_order_list_popup, null);
            popupWindow1 = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);//width，height
        }

        // Runs on every call, replacing the earlier dismiss listener on the same view with an
        // identical one.
        hide_useless_order_tv = popupWindow1.getContentView().findViewById(R.id.hide_useless_order_tv);
        hide_useless_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
            }
        });
        //设置背景，才可以out side
        popupWindow1.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击空白区域关闭窗口，焦点必须给false
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(false);
        //控制popupwindow消失
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowing=false;
                popupWindow1.dismiss();
            }
        });

        //popupwindow弹出位置设置
        int i = Build.VERSION.SDK_INT;
        if (i >= 24 && i < 25) {
            popupWindow1.showAsDropDown(addressTV);

        } else {
            popupWindow1.showAsDropDown(addressTV);
        }

    }

    private TextView hide_useless_order_tv;
}
