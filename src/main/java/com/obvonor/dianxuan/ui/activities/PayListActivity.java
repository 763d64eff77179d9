/*
 * Lists the user's past utility payments in a vertical RecyclerView, grouped under date headers.
 * onCreate binds views, attaches an adapter over the shared list and requests one page (pageIndex
 * 1, pageSize 10) from the PayOrder endpoint. A success code appends every returned order to that
 * same list and tells the adapter to redraw, while other codes show the server text and failures
 * show a timeout toast. The adapter decides per row whether to show a group header by comparing
 * the row's formatted pay time with the previous row's.
 */
package com.obvonor.dianxuan.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.LivingPayOrderListBean;
import com.obvonor.dianxuan.entities.PayListEntity;
import com.obvonor.dianxuan.map.DateUtils;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.HideNumberUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    TextView imgBack;
    @BindView(R.id.payListRv)
    RecyclerView payListRv;


    private PayListAdapter adapter;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    private List<PayListEntity.StockInfo> data = new ArrayList<>();
    /**
     * Backing list of the adapter, also read directly by convert to look up the previous row;
     * items are only appended.
     */
    private List<LivingPayOrderListBean.DataBean> list = new ArrayList<>();
    /**
     * Paging values sent as request parameters; pageIndex starts at 1.
     */
    private int pageIndex =1;
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        ButterKnife.bind(this);
        // The adapter wraps this same list object, so items added to list appear once
        // notifyDataSetChanged runs.
        adapter=new PayListAdapter(R.layout.item_paylist_layout,list);
        payListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payListRv.setAdapter(adapter);
        getOrderList();
    }

    /**
     * The back text in the header delegates to onBackPressed.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    public void getOrderList(){
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/PayOrder")
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // getString throws for a missing rcode or desc; the catch only prints
                            // the trace, so the user sees no message then.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rCode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rCode.equals("000000")) {
                                // The same body is parsed a second time, with Gson, into typed
                                // beans.
                                LivingPayOrderListBean livingPayListBean = new Gson().fromJson(response.body(),LivingPayOrderListBean.class);
                                // Appending rather than replacing means a repeated call adds its
                                // page after the rows already shown.
                                for (int i = 0; i < livingPayListBean.getData().size();i++){
                                    LivingPayOrderListBean.DataBean dataBean=livingPayListBean.getData().get(i);
                                    list.add(dataBean);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络连接或响应超时");
                    }
                });
    }


    /**
     * Fills one order per row; convert runs for each row as it appears, including on recycled
     * views.
     */
    public class PayListAdapter extends BaseQuickAdapter<LivingPayOrderListBean.DataBean,BaseViewHolder> {

        public PayListAdapter(int layoutResId, @Nullable List<LivingPayOrderListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingPayOrderListBean.DataBean item) {
            // The +"" turns a null type name into the text "null" rather than passing null to
            // setText.
            helper.setText(R.id.payType, item.getBillTypeName()+"")
            .setText(R.id.user_account,"("+ HideNumberUtils.hide(item.getBillAccount())+")")
            .setText(R.id.pay_time_tv,item.getPaytime())
            .setText(R.id.payMoney,item.getAmount());
            ImageView iv =  helper.getView(R.id.payType_iv);
            Glide.with(mContext).load(item.getIcon()).into(iv);

            // Row 0 always gets a header; both branches set visibility explicitly because a
            // recycled row may carry the previous row's state.
            if (item !=null && helper.getLayoutPosition()==0){
                //判断是否显示头部分组
                helper.getView(R.id.group_llt).setVisibility(View.VISIBLE);
                helper.setText(R.id.month, DateUtils.dateFormat2(item.getPaytime()));
            }else {
                if (item ==null){
                    return;
                }else {
                    // Example: three rows whose dateFormat2 results are A, A, B show header A at
                    // row 0, hide it at row 1 and show B at row 2.
                    String item1 = DateUtils.dateFormat2(item.getPaytime());
                    // Reads the previous row from list by layout position, which relies on adapter
                    // positions matching list indexes.
                    String item2 = DateUtils.dateFormat2(list.get(helper.getLayoutPosition()- 1).getPaytime());
                    if (item1.equals(item2)){
                        helper.getView(R.id.group_llt).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.group_llt).setVisibility(View.VISIBLE);
                        helper.setText(R.id.month, DateUtils.dateFormat2(item.getPaytime()));
                    }
                }

            }
        }
    }
}
