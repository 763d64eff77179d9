/*
 * Lists the user's taxi orders in a paged RecyclerView inside a SmartRefreshLayout. onCreate sets
 * the layout, binds views with ButterKnife, then initView sets up the adapter and loads page 1,
 * and initListener wires pull-to-refresh and load-more. getOrderList fetches one page with OkGo,
 * clears the list when the page is 1, appends the parsed items and toggles the empty label. When a
 * request fails, the page number steps back so the next load-more asks for the same page again.
 * Tapping an item opens CarOrderDetailsActivity with that order's fields as extras.
 */
package com.obvonor.dianxuan.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TakeCarOrderAdapter;
import com.obvonor.dianxuan.bean.TakeCarOrderBean;
import com.obvonor.dianxuan.map.CarOrderDetailsActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeCarOrderActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_order)
    TextView no_order;
    @BindView(R.id.back_img)
    ImageView backImg;

    /**
     * Page numbers start at 1; page is the page the next or current getOrderList call requests,
     * and pageLimit is sent as pageSize.
     */
    private int page;//订单页码
    private int pageLimit;//订单每次加载的条数
    private TakeCarOrderAdapter adapter;//适配器
    /**
     * The adapter and the request callbacks share this single list. It is changed in place and
     * followed by notifyDataSetChanged, and it is never replaced.
     */
    private List<TakeCarOrderBean.DataBean> list = new ArrayList<>();//数据源

    @OnClick(R.id.back_img)
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back_img://关闭
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This also runs BaseActivity's initViews and initData hooks, which are empty here because
        // the views are not bound until the next line.
        setContentView(R.layout.activity_take_car_order);
        // Binding must come before initView and initListener, which use rlv, refresh and no_order.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        page = 1;
        pageLimit = 10;
        adapter = new TakeCarOrderAdapter(R.layout.take_car_order_item, list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
        //进入约车订单详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TakeCarOrderActivity.this,CarOrderDetailsActivity.class);
                // The item is read by position from the same list the adapter displays.
                TakeCarOrderBean.DataBean dataBean = list.get(position);
                intent.putExtra("startName",dataBean.getStartName());//出发地
                intent.putExtra("endName",dataBean.getEndName());//目的地
                intent.putExtra("state",dataBean.getStateName());//订单状态
                intent.putExtra("totalMoney",dataBean.getTransferScore());//金额
                intent.putExtra("userName",dataBean.getPassengerName());//用户名字
                intent.putExtra("userPhone",dataBean.getPassengerPhone());//用户电话号码
                intent.putExtra("source",dataBean.getSupplierName());//约车来源
                intent.putExtra("time",dataBean.getAppTime());//约车时间
                intent.putExtra("orderNo",dataBean.getOrderNo());//订单号
                intent.putExtra("driverName",dataBean.getDriverName());//司机名字
                intent.putExtra("driverCarType",dataBean.getDriverCarType());//车辆品牌
                intent.putExtra("driverCarColor",dataBean.getDriverCarColor());//车辆颜色
                intent.putExtra("driverCard",dataBean.getDriverCard());//车牌号码
                intent.putExtra("url",dataBean.getDriverAvatar());//司机头像
                intent.putExtra("driverPhone",dataBean.getDriverPhone());//司机电话
                intent.putExtra("remark",dataBean.getRemark());//备注
                intent.putExtra("estimatePrice",dataBean.getEstimatePrice());//预估价格
                // Goes through BaseActivity's startActivity, so a user without a valid token is
                // sent to login instead of the details screen.
                startActivity(intent);
            }
        });
        getOrderList();//获取首次页面信息
    }

    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, and the success callback then clears the
                // list before adding the new items.
                page = 1;
                getOrderList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only when every loaded page was full. For example,
                // with page 2 and pageLimit 10, a list of 20 gives 20 > 20, which is false, so
                // page 3 is fetched. A list of 17 gives 20 > 17, so loading stops with no request.
                if (page * pageLimit > list.size()) {
                    refresh.finishLoadMore();
                } else {
                    page = page + 1;
                    getOrderList();
                }
            }
        });
    }

    //获取订单列表
    public void getOrderList(){
        // The URL is built from the app config's RestfulServer. The page and pageLimit values are
        // read at the moment of the call.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "Appshop/allTaxi/orders")//订单列表接口
                .params("pageIndex", page)//页码
                .params("pageSize", pageLimit)//页面数量
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {//成功
                        try {
                            // On page 1 the list is cleared before the body is parsed, so it ends
                            // up empty even if the response is malformed or reports an error.
                            if (page == 1) {
                                list.clear();
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws JSONException if rcode or desc is missing, and the
                            // catch below handles it.
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {//成功
                                TakeCarOrderBean takeCarOrderBean = new Gson().fromJson(response.body(), TakeCarOrderBean.class);
                                for (int i = 0; i < takeCarOrderBean.getData().size(); i++) {
                                    list.add(takeCarOrderBean.getData().get(i));
                                }
                                // The empty label is shown only when the whole list is empty after
                                // appending, for example when page 1 returns no items.
                                if (list.size() == 0) {//无列表
                                    no_order.setVisibility(View.VISIBLE);
                                    rlv.setVisibility(View.GONE);
                                } else {
                                    no_order.setVisibility(View.GONE);
                                    rlv.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();//刷新列表
                            } else {
                                showToast(desc);
                                // Stepping back makes the next load-more ask for the same page
                                // again; page 1 is never decremented.
                                if (page > 1) {
                                    page = page - 1;
                                }
                            }

                        } catch (JSONException e) {
                            // On malformed JSON the adapter is still refreshed, so a list cleared
                            // on page 1 shows as empty, and the page steps back.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {//失败
                        super.onError(response);
                        // The raw response body is shown as the toast text.
                        ToastUtil.showTextToast(TakeCarOrderActivity.this, response.body());
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (refresh.isRefreshing()) {//停止刷新【刷新】
                            refresh.finishRefresh();
                        } else if (refresh.isLoading()) {//停止刷新【加载】
                            refresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Left empty because setContentView calls this hook before ButterKnife has bound the views;
     * setup happens in initView and initListener instead.
     */
    @Override
    protected void initViews() {}

    @Override
    protected void initData() {}

    @Override
    public void onClick(View v) {}
}
