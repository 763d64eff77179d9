/*
 * Shows the bills owed on one utility account and lets the user pick one to pay. intiPre copies
 * the account and agency details from the launching Intent into fields. intiView builds the list
 * with a header holding the bill icon and type name. intiData then fetches the bills, sending
 * those same fields as query parameters. Tapping a bill forwards every field plus that bill's
 * details to PayActivity, and a return carrying data fetches the list again.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.LifePayListAdapter;
import com.obvonor.dianxuan.bean.BillListBean;
import com.obvonor.dianxuan.ui.activities.PayActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LifePayListActivity extends MyBaseActivity {

    @BindView(R.id.back_rlt)
    RelativeLayout          back_rlt;
    @BindView(R.id.tvTitle)
    TextView                tvTitle;
    @BindView(R.id.rlv)
    RecyclerView            rlv;
    @BindView(R.id.hint_tv)
    TextView                hint_tv;

    private ImageView       imageType;
    private TextView        payTypeName;
    private String          agencyId, payType, billAccount, billTypeName, agencyName, icon,amount,contractNo,billPeriod;
    /**
     * billType picks the screen title. The query values go on the bill request as amount, filed3
     * and filed4, while the pay values are only forwarded to PayActivity.
     */
    private String          billType, queryAmount, queryFiled3, queryFiled4, payFiled3, payFiled4;
    private LifePayListAdapter adapter;
    /**
     * Handed to the adapter by reference and changed in place by getBillList before notifying it,
     * so reassigning it would leave the adapter showing the old list.
     */
    private List<BillListBean.DataBean.ItemsBean> list = new ArrayList<>();

    @OnClick({R.id.back_rlt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_pay_list;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // Each extra is read as a String, so a missing key leaves its field null, and it is passed
        // on as null to the request and the next Intent.
        billTypeName = getIntent().getStringExtra("billTypeName");
        payType = getIntent().getStringExtra("payType");
        billAccount = getIntent().getStringExtra("billAccount");
        agencyId = getIntent().getStringExtra("agencyId");
        agencyName = getIntent().getStringExtra("agencyName");
        icon = getIntent().getStringExtra("icon");
        billType = getIntent().getStringExtra("billType");
        queryAmount = getIntent().getStringExtra("queryAmount");
        queryFiled3 = getIntent().getStringExtra("queryFiled3");
        queryFiled4 = getIntent().getStringExtra("queryFiled4");
        payFiled3 = getIntent().getStringExtra("payFiled3");
        payFiled4 = getIntent().getStringExtra("payFiled4");
    }

    @Override
    protected void intiView() {
        super.intiView();
        //列表头部布局的控件
        View           view = LayoutInflater.from(this).inflate(R.layout.life_pay_list_head, null);
        imageType = view.findViewById(R.id.imageType);
        payTypeName = view.findViewById(R.id.payTypeName);
        adapter = new LifePayListAdapter(R.layout.life_pay_list_item, list);
        adapter.addHeaderView(view);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(LifePayListActivity.this));

        // The icon URL from the Intent goes into the header image. The title maps billType codes
        // 10, 1, 9 and 11 to water, electricity, gas and landline fees, and any other code gets
        // the generic title.
        Glide.with(LifePayListActivity.this).load(icon).into(imageType);
        if (billType.equals("10")){
            tvTitle.setText("缴纳水费");
        }else if (billType.equals("1")){
            tvTitle.setText("缴纳电费");
        }else if (billType.equals("9")){
            tvTitle.setText("缴纳煤气费");
        }else if (billType.equals("11")){
            tvTitle.setText("缴纳固话费");
        }else {
            tvTitle.setText("缴费");
        }
        payTypeName.setText(billTypeName);
    }

    @Override
    protected void intiData() {
        super.intiData();
        getBillList();
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LifePayListActivity.this, PayActivity.class);
                intent.putExtra("billAccount", billAccount);
                intent.putExtra("agencyId", agencyId);
                intent.putExtra("payType", payType);
                intent.putExtra("billTypeName", billTypeName);
                intent.putExtra("agencyName", agencyName);
                intent.putExtra("icon", icon);
                intent.putExtra("billType", billType);
                intent.putExtra("queryAmount", queryAmount);
                intent.putExtra("queryFiled3", queryFiled3);
                intent.putExtra("queryFiled4", queryFiled4);
                intent.putExtra("payFiled3", payFiled3);
                intent.putExtra("payFiled4", payFiled4);
                // These extras come from the tapped entry. Pay amount, contract number and end
                // date are concatenated with an empty string so they travel as String extras, and
                // the end date is sent under the key billPeriod.
                intent.putExtra("address",list.get(position).getAddress());
                intent.putExtra("userName",list.get(position).getCustomerName());
                intent.putExtra("balance",list.get(position).getBalance());
                intent.putExtra("amount",list.get(position).getPayAmount()+"");
                intent.putExtra("contractNo",list.get(position).getContractNo()+"");
                intent.putExtra("billPeriod",list.get(position).getEndDate()+"");
                // Started for a result so onActivityResult can reload the bills after the payment
                // screen returns.
                startActivityForResult(intent, PAY_CODE);
            }
        });
    }

    public void getBillList() {
        // The dialog is closed in onSuccess and onError, and again in onFinish, which runs last on
        // either path.
        showProgressDlg();
        // queryAmount is sent under the name amount, and queryFiled3 and queryFiled4 are sent as
        // filed3 and filed4.
        GetRequest<String> request = OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/bill")
                .params("billAccount", billAccount)
                .params("agencyId", agencyId)
                .params("payType", payType)
                .params("amount", queryAmount)
                .params("filed3", queryFiled3)
                .params("filed4", queryFiled4);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    closeProgressDlg();
                    // Cleared before parsing, so an error code or a malformed body leaves no stale
                    // bills in the backing list.
                    list.clear();
                    JSONObject rootJson = new JSONObject(response.body());
                    // getString throws JSONException when rcode or desc is absent, which falls to
                    // the catch block. Only "000000" counts as success, and any other code shows
                    // desc as a toast and in the hint.
                    String rcode = rootJson.getString("rcode");
                    String desc = rootJson.getString("desc");
                    if (rcode.equals("000000")) {
                        // The body is parsed twice: JSONObject reads the status fields, then Gson
                        // maps the whole body onto BillListBean to reach the items.
                        BillListBean billListBean = new Gson().fromJson(response.body(), BillListBean.class);
                        for (int i = 0; i < billListBean.getData().getItems().size(); i++) {
                            list.add(billListBean.getData().getItems().get(i));
                        }
                        adapter.notifyDataSetChanged();
                        // An empty result on success shows the no-bill hint in place of the list.
                        // Otherwise the list is shown and the hint hidden, undoing any earlier
                        // error state.
                        if (list.size() == 0) {
                            rlv.setVisibility(View.GONE);
                            hint_tv.setVisibility(View.VISIBLE);
                            hint_tv.setText("未出纳或已经缴纳，暂时无需缴费");
                        } else {
                            rlv.setVisibility(View.VISIBLE);
                            hint_tv.setVisibility(View.GONE);
                        }
                    }else{
                        showToast(desc);
                        rlv.setVisibility(View.GONE);
                        hint_tv.setVisibility(View.VISIBLE);
                        hint_tv.setText(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list was already cleared above, so this notify empties the displayed
                    // rows before the failure hint appears.
                    adapter.notifyDataSetChanged();
                    showToast("获取账单失败");
                    rlv.setVisibility(View.GONE);
                    hint_tv.setVisibility(View.VISIBLE);
                    hint_tv.setText("获取账单失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure or timeout the list is hidden, but the entries from a
                // previous load stay in it.
                super.onError(response);
                closeProgressDlg();
                showToast("网络连接或响应超时");
                rlv.setVisibility(View.GONE);
                hint_tv.setVisibility(View.VISIBLE);
                hint_tv.setText("网络连接或响应超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDlg();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any PAY_CODE result that carries an Intent triggers a reload, whatever its resultCode. A
        // return with null data leaves the list as it is.
        if (requestCode == PAY_CODE) {
            if (data != null) {
                getBillList();
            }
        }
    }

    public static final int PAY_CODE = 200;
}
