/*
 * Lists the user's saved addresses and returns the one the user taps to the calling screen.
 * onCreate binds the views, builds the adapter, attaches listeners and then loads the addresses.
 * Each loaded entry is marked collected, and tapping its collect view deletes it on the server and
 * then drops it from the list. Both exits, back and pick, finish with result code 1 and differ
 * only by their extra: "flag" for back, "item" for a chosen address.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.MyCollectAddressAdapter;
import com.obvonor.dianxuan.bean.AddressBean;
import com.obvonor.dianxuan.map.CollectAddressBean;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectedAddressActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView                  backImg;
    @BindView(R.id.rlv)
    RecyclerView               rlv;
    private   MyCollectAddressAdapter adapter;
    /**
     * Shared with the adapter by reference. The network callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private   List<CollectAddressBean.DataBean> list = new ArrayList<>();

    @OnClick({R.id.back_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                Intent intent = new Intent();
                intent.putExtra("flag", "back");
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collected_address);
        // Binding must follow setContentView so the views exist, and it must come before initView,
        // which uses rlv. initListener in turn needs the adapter that initView creates.
        ButterKnife.bind(this);
        initView();
        initListener();
        getCollectAddress();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    private void initView() {
        adapter = new MyCollectAddressAdapter(R.layout.mycollect_address_item_layout, list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(MyCollectedAddressActivity.this));
    }

    private void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped entry is copied into an AddressBean. The lng and lat strings go
                // through Double.parseDouble, which throws on a null or non-numeric value, and the
                // address details are left empty.
                AddressBean addressBean = new AddressBean();
                addressBean.setType(list.get(position).isCollected());
                addressBean.setCity(list.get(position).getCityName());
                addressBean.setLongitude(Double.parseDouble(list.get(position).getLng()));
                addressBean.setLatitude(Double.parseDouble(list.get(position).getLat()));
                addressBean.setAddressId(list.get(position).getAddressId());
                addressBean.setAddressDetails("");
                addressBean.setAddressName(list.get(position).getAddress());
                intent.putExtra("item", addressBean);
                setResult(1, intent);
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.collect_rlt:
                        // getCollectAddress marks every loaded entry collected, so this check
                        // passes for any row it filled. An entry marked otherwise is left
                        // untouched.
                        if (list.get(position).isCollected()) {
                            deleteCollect(position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public void getCollectAddress() {
        // There is no progress dialog and no error callback here, so a network failure leaves the
        // list as it was, and a malformed body is only logged.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/address").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject rootJson = new JSONObject(response.body());
                    String rcode = rootJson.getString("rcode");
                    String desc = rootJson.getString("desc");
                    if (rcode.equals("000000")) {
                        // Cleared only on success, so an error code keeps the previous entries on
                        // screen while desc appears as a toast.
                        list.clear();
                        CollectAddressBean collectAddressBean = new Gson().fromJson(response.body(), CollectAddressBean.class);
                        for (int i = 0; i < collectAddressBean.getData().size(); i++) {
                            list.add(collectAddressBean.getData().get(i));
                        }
                        // Marking each entry collected is what lets the collect-view handler treat
                        // a tap as a delete.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCollected(true);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the address at position, then removes that entry once the server confirms. The entry
     * itself is captured at request time, so an earlier removal does not shift it.
     */
    public void deleteCollect(final int position) {
        final CollectAddressBean.DataBean item = list.get(position);
        // The address id is sent twice on the DELETE request: in the query string and as an id
        // param.
        DeleteRequest<String> request = OkGo.<String>delete(app.getAppConfig().RestfulServer + "Appshop/allTaxi/address?addressId=" + list.get(position).getAddressId())
                .params("id", list.get(position).getAddressId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject rootJson = new JSONObject(response.body());
                    String rcode = rootJson.getString("rcode");
                    String desc = rootJson.getString("desc");
                    if (rcode.equals("000000")) {
                        // The entry is removed only after rcode "000000". The adapter then redraws
                        // in full, so later rows move up to match their new positions.
                        list.remove(item);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(desc);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

}
