/*
 * Shows the user's saved utility bill accounts in a vertical list. A footer below the list holds
 * navigation links, the current city, and a four-column grid of bill types that can be added for
 * that city. On first load the calls run in this order: getMaintianAccount, the location
 * permission check, a position from LocationUtils or a one-shot Tencent location fix,
 * setLocationCity to turn coordinates into a city name, getCityId, and finally getBillType to fill
 * the grid. isNotify marks that first pass, and the progress dialog opened by getMaintianAccount
 * stays up across the chain until a later step closes it. Picking a city or returning from adding
 * an account re-runs only part of the chain.
 */
package com.obvonor.dianxuan.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.LocationUtils;
import com.obvonor.dianxuan.bean.BillTypeBean;
import com.obvonor.dianxuan.entities.LifePayTypeBean;
import com.obvonor.dianxuan.ui.activities.ChooseLivingPayActivity;
import com.obvonor.dianxuan.ui.activities.PayListActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.HideNumberUtils;
import com.obvonor.dianxuan.widgets.GridDivider;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both adapters wrap the data and data2 lists directly. Every network callback therefore clears
 * and refills those lists in place and then calls notifyDataSetChanged, rather than building new
 * adapters.
 */
public class LifePayActivity extends MyBaseActivity implements View.OnClickListener {
    private TextView accountManager, payList, helpCenter;
    private TextView address;
    private RelativeLayout address_rlt;
    /**
     * Coordinates are kept as decimal strings built by concatenation, e.g. a latitude of 31.2
     * becomes "31.2". The Tencent listener treats null or empty values as not yet located.
     */
    private String lat, lon;
    /**
     * locationCity is the display name with any "市" character removed. cityId is the server's city
     * key: getCityId sets it to empty on code 9999, getBillType reads it, and it is passed to
     * AddLifePayActivity.
     */
    private String locationCity, cityId;
    /**
     * Backing list of saved accounts for adapter. The footer is not an element of this list, so
     * adapter positions map one-to-one onto its indexes.
     */
    private List<LifePayTypeBean.DataBean> data = new ArrayList<>();
    /**
     * Backing list of bill types for the footer grid. It is emptied by getCityId and refilled by
     * getBillType.
     */
    private List<BillTypeBean.DataBean> data2 = new ArrayList<>();
    private LifePayAdapter adapter;
    private LifeTypeAdapter typeAdapter;
    RecyclerView payTypeRv;
    /**
     * Held so onDestroy can unregister the Tencent listener if the activity is destroyed before a
     * fix arrives.
     */
    private TencentLocationListener locationListener;

    /**
     * Request code for AddLifePayActivity. A RESULT_OK with non-null data reloads the account list
     * without repeating the location lookup.
     */
    public static final int ADD_LIFE = 101;

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.payRecyclerView)
    RecyclerView payRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_pay;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
    }

    @Override
    protected void intiView() {
        super.intiView();
        // Set before the first account request, so that request's onFinish goes on to the
        // permission and location steps.
        isNotify = true;
        adapter = new LifePayAdapter(R.layout.item_lifepay_layout, data);
        payRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //底部布局
        View view = LayoutInflater.from(this).inflate(R.layout.item_lifepay_footer, null);
        //其余控件
        accountManager = view.findViewById(R.id.AccountManger);
        payList = view.findViewById(R.id.payList);
        helpCenter = view.findViewById(R.id.helpCenter);
        address_rlt = view.findViewById(R.id.address_rlt);
        address = view.findViewById(R.id.address);
        //添加点击事件
        accountManager.setOnClickListener(this);
        address.setOnClickListener(this);
        address_rlt.setOnClickListener(this);
        payList.setOnClickListener(this);
        helpCenter.setOnClickListener(this);

        //第二个RecyclerView
        typeAdapter = new LifeTypeAdapter(R.layout.item_lifetype_layout, data2);
        payTypeRv = view.findViewById(R.id.payTypeRv);
        // Four columns, so six bill types lay out as two rows with the second row half filled.
        payTypeRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Hairline divider: 0.5 dp converted to pixels by TransactionActivity.dip2px and drawn in
        // the gray color.
        payTypeRv.addItemDecoration(new GridDivider(this, TransactionActivity.dip2px(this, 0.5f), R.color.gray));
        payTypeRv.setAdapter(typeAdapter);

        // The footer, with the type grid nested inside it, is appended after the account rows.
        // Clicks on footer views go to this activity's onClick, not to the item listener.
        adapter.addFooterView(view);
        payRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void intiData() {
        super.intiData();
        // Starts the first account request. With isNotify true, its onFinish continues to the
        // location steps.
        getMaintianAccount();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards every field of the tapped account to LifePayListActivity. position
                // indexes data directly, e.g. tapping the third row passes the fields of
                // data.get(2).
                Intent intent = new Intent(LifePayActivity.this, LifePayListActivity.class);
                intent.putExtra("billAccount", data.get(position).getBillAccount());
                intent.putExtra("agencyId", data.get(position).getAgencyId());
                intent.putExtra("payType", data.get(position).getPayType());
                intent.putExtra("billTypeName", data.get(position).getBillTypeName());
                intent.putExtra("agencyName", data.get(position).getAgencyName());
                intent.putExtra("icon", data.get(position).getIcon());
                intent.putExtra("billType", data.get(position).getBillType());
                intent.putExtra("queryAmount", data.get(position).getQueryAmount());
                intent.putExtra("queryFiled3", data.get(position).getQueryFiled3());
                intent.putExtra("queryFiled4", data.get(position).getQueryFiled4());
                intent.putExtra("payFiled3", data.get(position).getPayFiled3());
                intent.putExtra("payFiled4", data.get(position).getPayFiled4());
                startActivity(intent);
            }
        });
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens AddLifePayActivity for the tapped bill type with the current city. cityId
                // can still be null if no city lookup has finished. The result returns to
                // onActivityResult under ADD_LIFE.
                Intent intent = new Intent(LifePayActivity.this, AddLifePayActivity.class);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", locationCity);
                intent.putExtra("type", data2.get(position).getBillType());
                intent.putExtra("name", data2.get(position).getBillTypeName());
                intent.putExtra("icon", data2.get(position).getIcon());
                startActivityForResult(intent, ADD_LIFE);
            }
        });
        //刷新控件
        refresh.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh re-requests accounts only. isNotify is false by then, so location is
            // not fetched again, and onFinish ends the refresh animation.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //网络请求
                getMaintianAccount();
            }
        });
        //加载控件
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The account list has no paging, so load-more is ended at once.
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * true: first load, where onFinish goes on to ask for location; false: any later reload, where
     * only the list is refreshed.
     */
    private boolean isNotify;
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.payList://账单流水
                intent.setClass(this, PayListActivity.class);
                startActivity(intent);
                break;
            case R.id.helpCenter://帮助中心

                break;
            case R.id.address_rlt://城市地址选择
                intent.setClass(this, ChooseLivingPayActivity.class);
                // Request code 1 for city picking; onActivityResult reads the "city" extra under
                // this code.
                startActivityForResult(intent, 1);
                break;
            case R.id.AccountManger://公共事业账户管理
                intent.setClass(this, AccountManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a back press in the child screen, are ignored for
        // both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A picked city replaces the located one and reruns only getCityId, which
                    // clears and reloads the bill type grid.
                    locationCity = data.getExtras().getString("city");
                    if (locationCity != null) {
                        address.setText(locationCity);
                        getCityId();
                    }
                    break;
                case ADD_LIFE:
                    if (data != null) {
                        // Clearing isNotify keeps this reload from starting location again and
                        // lets onSuccess close the dialog itself.
                        isNotify = false;
                        getMaintianAccount();
                    }
                    break;
            }
        }

    }

    @OnClick(R.id.back_rlt)
    public void onViewClicked() {
        onBackPressed();
    }

    //获取维护中的账户
    private void getMaintianAccount() {
        // On the first pass, onSuccess and onError leave this dialog open, and it is closed later
        // in the location chain. On reloads it is closed in these callbacks.
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/agency")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            if (!isNotify) {
                                closeProgressDlg();
                            }
                            // Cleared before parsing, so a non-success or unparsable response
                            // leaves the list empty rather than stale.
                            data.clear();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only the six-zero code counts as success; any other code shows desc
                            // as a toast.
                            if (rcode.equals("000000")) {
                                Gson gson = new Gson();
                                LifePayTypeBean stationBean = gson.fromJson(response.body(), LifePayTypeBean.class);
                                for (int i = 0; i < stationBean.getData().size(); i++) {
                                    data.add(stationBean.getData().get(i));
                                }
                            } else {
                                // On the first pass, a server-side failure closes the dialog here,
                                // yet onFinish still goes on to the location steps.
                                if (isNotify) {
                                    closeProgressDlg();
                                }
                                showToast(desc);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        if (!isNotify) {
                            closeProgressDlg();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the first pass starts the
                        // location chain whatever the account response was. isNotify is cleared
                        // first so later reloads do not repeat it.
                        if (isNotify) {
                            isNotify = false;
                            getPermissions();
                        }
                        // Only ends the animation when the call came from a pull-to-refresh.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }
                });
    }

    public void getPermissions() {
        //检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 here is matched in onRequestPermissionsResult. When permission is
            // already granted, setLocation runs directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            //调用方法获取位置
            setLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                //如果用户取消，权限请求可能被取消，这时授权结果数组为空。
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用方法获取位置
                    onPermissionSuccess(11);
                } else {
                    // A denial ends the first-pass chain, so the dialog opened by
                    // getMaintianAccount is closed here and no city is located.
                    closeProgressDlg();
                    showAlertDialog("位置信息权限被禁止，将导致定位失败，无法使用打车功能。是否开启该权限？(步骤：应用信息->权限->'勾选'位置信息)");
                }
                break;
        }
    }

    @Override
    public void onPermissionSuccess(int key) {
        super.onPermissionSuccess(key);
        // Reached with key 11 after a grant; the base class handling runs first, then location.
        setLocation();
    }

    //定位方法
    public void setLocation() {
        // When LocationUtils has a cached position, it is used and the Tencent request is skipped
        // entirely.
        Location lastBestLocation = LocationUtils.getInstance(this).showLocation();
        if (lastBestLocation != null) {
            lat = lastBestLocation.getLatitude() + "";
            lon = lastBestLocation.getLongitude() + "";
            setLocationCity();

        } else {
            TencentLocationListener listener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    if (error == TencentLocation.ERROR_OK) {
                        // Only the first successful fix is used; the listener is removed once it
                        // arrives, and any update already queued is dropped by this check.
                        TencentLocationManager.getInstance(LifePayActivity.this).removeUpdates(this);
                        if (lat == null || lat.equals("") || lon == null || lon.equals("")) {
                            lat = tencentLocation.getLatitude() + "";
                            lon = tencentLocation.getLongitude() + "";
                            setLocationCity();
                        }
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            };
            //定位请求数据对象
            TencentLocationRequest request = TencentLocationRequest.create();
            //初始化定位服务
            TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
            //开始定位服务
            locationListener = listener;
            locationManager.requestLocationUpdates(request, listener);
        }
    }


    @Override
    protected void onDestroy() {
        if (locationListener != null) {
            TencentLocationManager.getInstance(this).removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    public void setLocationCity() {
        // Sends lat and lng to the server's address lookup. A success response must contain
        // data.address_component.city, or the catch path closes the dialog.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/current_address")
                .tag(this)
                .params("lat", lat)
                .params("lng", lon)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            if (rcode.equals("000000")) {
                                JSONObject addressObj = jsonObject.getJSONObject("data").getJSONObject("address_component");
                                locationCity = addressObj.getString("city");
                                // Removes every "市" character, e.g. a two-character name followed
                                // by 市 becomes just the two characters. The trimmed name is both
                                // shown and sent to getCityId.
                                if (locationCity.contains("市")) {
                                    locationCity = locationCity.replace("市", "");
                                }
                                address.setText(locationCity);
                                getCityId();
                            } else {
                                // A non-success code ends the chain here, since getCityId, which
                                // would otherwise close the dialog, is not called.
                                closeProgressDlg();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeProgressDlg();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // On network failure a fixed fallback city name is shown, but locationCity
                        // and cityId stay unset, so the grid stays empty.
                        address.setText("上海");
                        closeProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                });
    }

    //城市ID查询接口
    public void getCityId() {

        // Maps locationCity to the server's city id. onSuccess, onError and onFinish each close
        // the progress dialog, so every path ends it.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/cityid")
                .tag(this)
                .params("cityName", locationCity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        try {
                            closeProgressDlg();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // The grid is cleared on every parsed response, so a city without
                            // types never shows types left over from a previous city.
                            data2.clear();

                            // This endpoint's success code is four zeros, unlike the six-zero code
                            // that the account and bill type requests check.
                            if (rcode.equals("0000")) {
                                cityId = jsonObject.getString("data");
                                // An empty id means the city has no bill types; only a non-empty
                                // id goes on to getBillType.
                                if (cityId.length() == 0 || cityId.equals("")) {
                                    showToast("当前城市没有缴费类型");
                                } else {
                                    getBillType();
                                }
                            }else if (rcode.equals("9999")){
                                // Code 9999 resets cityId to empty, so a later grid tap sends an
                                // empty cityId and getBillType is not reached.
                                cityId = "";
                                if (cityId.length() == 0 || cityId.equals("")) {
                                    showToast(desc);
                                }
                            }else {
                                showToast(desc);
                            }
                            // Redraws the tiles, which stay empty until getBillType fills them.
                            typeAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        showToast("网络连接或响应超时");
                        closeProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgressDlg();
                    }
                });
    }

    //根据CityId获取缴费类型
    private void getBillType() {
        // Returns before any request when cityId is empty.
        if (cityId.length() == 0 || cityId.equals(""))
            return;
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/billtype")
                .params("cityId", cityId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            // Cleared again because this response replaces whatever getCityId left
                            // in the grid.
                            data2.clear();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only the six-zero code fills the grid; any other code shows desc,
                            // and the grid stays empty.
                            if (rcode.equals("000000")) {
                                Gson gson = new Gson();
                                BillTypeBean stationBean = gson.fromJson(response.body(), BillTypeBean.class);
                                for (int i = 0; i < stationBean.getData().size(); i++) {
                                    data2.add(stationBean.getData().get(i));
                                }
                            } else {
                                showToast(desc);
                            }
                            typeAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * adapter
     */
    class LifePayAdapter extends BaseQuickAdapter<LifePayTypeBean.DataBean, BaseViewHolder> {

        public LifePayAdapter(int layoutResId, @Nullable List<LifePayTypeBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LifePayTypeBean.DataBean item) {
            // The account number is masked by HideNumberUtils.hide before display. Glide loads the
            // icon from item.getIcon() into payType_iv.
            helper.setText(R.id.payType, item.getBillTypeName())
                    .setText(R.id.bill_account_tv, HideNumberUtils.hide(item.getBillAccount()));
            ImageView iv = helper.getView(R.id.payType_iv);
            Glide.with(mContext).load(item.getIcon()).into(iv);
        }
    }

    /**
     * Fills each grid tile with the bill type's name and icon; tap handling is set in
     * initListener.
     */
    class LifeTypeAdapter extends BaseQuickAdapter<BillTypeBean.DataBean, BaseViewHolder> {

        public LifeTypeAdapter(int layoutResId, @Nullable List<BillTypeBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillTypeBean.DataBean item) {
            helper.setText(R.id.lifeType, item.getBillTypeName());
            ImageView iv = helper.getView(R.id.ivlifetype);
            Glide.with(mContext).load(item.getIcon()).into(iv);
        }
    }

}
