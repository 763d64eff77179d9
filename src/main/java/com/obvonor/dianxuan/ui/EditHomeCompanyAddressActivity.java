/*
 * Lets the user type a place keyword, shows the server's suggestions, and saves a tapped
 * suggestion as a favourite address. Each text change calls getSuggestionAddress, and its reply
 * replaces the list only if the box still holds the same text. A tap runs getCityId, whose success
 * chains into addCollectAddress. The list field is shared by the adapter and all three requests,
 * so a tap's position indexes the same list the requests read. The progress dialog opened in
 * getCityId is closed by whichever step ends the chain.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.EditHomeCompanyAdapter;
import com.obvonor.dianxuan.bean.AddressBean;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置家/公司地址：输入关键字搜索地址，点一条即收藏为家（type "1"）或公司（type "2"）地址，
 * 成功后以结果码1关闭（打开它的页面回来后重新读取收藏地址）。
 * "area" 为 "nearby(纬度,经度,1000)"，搜索以此为中心；"city"、"policy" 同选择地址页。
 */
public class EditHomeCompanyAddressActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.address_edit)
    EditText address_edit;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    /**
     * Backing list for the adapter. It is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<AddressBean> list = new ArrayList<>();
    private EditHomeCompanyAdapter adapter;

    /**
     * Read from the intent and sent unchanged as addressType. Any value other than "1", null
     * included, shows the company title.
     */
    private String type;
    private String city;
    private String area;
    /**
     * -1 when the intent carries no policy. It is sent to the server as is.
     */
    private int policy;
    /**
     * Stay empty unless area contains both "(" and a comma. In that case the search sends empty
     * lat and lng values.
     */
    private String lat = "";
    private String lng = "";

    @OnClick({R.id.back_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_home_company_address);
        // Binding must come before initPre, which writes title_tv.
        ButterKnife.bind(this);
        // initView creates the adapter before initLisenter sets its item click listener. Reversing
        // the two would hit a null adapter.
        initPre();
        initView();
        initLisenter();
    }

    /**
     * Base-class hooks left empty. onCreate does its setup through initPre, initView and
     * initLisenter instead.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    private void initPre() {
        type = getIntent().getStringExtra("type");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        policy = getIntent().getIntExtra("policy", -1);
        // "nearby(31.2,121.4,1000)" -> lat 31.2, lng 121.4
        if (area != null && area.contains("(") && area.contains(",")) {
            // Takes the text after the first "(" and splits it on commas. Only parts 0 and 1 are
            // used, so the part that still carries ")" is ignored.
            String[] point = area.substring(area.indexOf("(") + 1).split(",");
            lat = point[0];
            lng = point[1];
        }
        // Calling equals on the literal means a null type does not throw.
        if ("1".equals(type)) {
            title_tv.setText("设置家的地址");
        } else {
            title_tv.setText("设置公司地址");
        }
    }

    private void initView() {
        adapter = new EditHomeCompanyAdapter(R.layout.edit_home_company_item, list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initLisenter() {
        address_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a request, so typing "abc" sends three; replies that
                // are out of date are dropped in onSuccess. Emptying the box clears the list at
                // once without a request.
                if (s.length() != 0) {
                    getSuggestionAddress(s.toString());
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list that the adapter was given.
                getCityId(position);
            }
        });
    }

    /**
     * 搜索地址提示
     */
    public void getSuggestionAddress(final String searchText) {
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/suggestion_address")
                .params("cityName", city)
                .params("keyword", searchText)
                .params("policy", policy)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops replies for text the user has since changed. For example, a late
                        // answer for "ab" is discarded once the box shows "abc", so the list
                        // always matches the current keyword.
                        if (!searchText.equals(address_edit.getText().toString())) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only rcode "000000" fills the list; any other code shows desc. A
                            // missing key throws JSONException, which is caught below and leaves
                            // the list unchanged.
                            if (rcode.equals("000000")) {
                                // Cleared only on success, so a failed or malformed reply keeps
                                // the previous suggestions.
                                list.clear();
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    AddressBean addressBean = new AddressBean();
                                    // setType receives the reply's boolean collected flag.
                                    addressBean.setType(jsonObject1.getBoolean("collected"));
                                    addressBean.setAddressId(jsonObject1.getString("id"));
                                    addressBean.setLatitude(jsonObject1.getJSONObject("location").getDouble("lat"));
                                    addressBean.setLongitude(jsonObject1.getJSONObject("location").getDouble("lng"));
                                    addressBean.setCity(jsonObject1.getString("city"));
                                    addressBean.setAddressName(jsonObject1.getString("title"));
                                    addressBean.setAddressDetails(jsonObject1.getString("address"));
                                    list.add(addressBean);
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
     * 收藏地址先要城市id
     */
    public void getCityId(final int position) {
        // The dialog stays open across both requests. Each failure branch below closes it, and on
        // success closing passes to addCollectAddress's onFinish.
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/getCityId")
                .params("lat", list.get(position).getLatitude())
                .params("lng", list.get(position).getLongitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                // The server's cityid is passed on with the same position, so the
                                // save reads the same list entry.
                                addCollectAddress(position, jsonObject.getJSONObject("data").getInt("cityid"));
                            } else {
                                closeProgressDlg();
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            closeProgressDlg();
                            e.printStackTrace();
                        }
                    }

                    // Only this request has an error handler. A network failure closes the dialog
                    // and shows a timeout toast.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        ToastUtil.showTextToast(EditHomeCompanyAddressActivity.this, "网络连接或响应超时");
                    }
                });
    }

    /**
     * 收藏为家（addressType 1）或公司（addressType 2）地址，成功后关闭
     */
    public void addCollectAddress(int position, int cityid) {
        Map<String, Object> map = new HashMap<>();
        // Values are sent as strings: cityId has "" appended, and lat/lng come from double
        // concatenation, e.g. 31.2 becomes "31.2".
        map.put("cityId", cityid + "");
        map.put("cityName", list.get(position).getCity());
        map.put("addressId", list.get(position).getAddressId());
        map.put("address", list.get(position).getAddressDetails());
        map.put("lat", list.get(position).getLatitude() + "");
        map.put("lng", list.get(position).getLongitude() + "");
        // type is passed through unchanged. It is null if the intent did not carry it.
        map.put("addressType", type);
        map.put("addressTitle", list.get(position).getAddressName());
        // The map becomes the JSON request body sent by upJson.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/address")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                // The result is set before finish so the calling page receives it
                                // when this activity closes.
                                setResult(1, new Intent());
                                finish();
                            } else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgressDlg();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
