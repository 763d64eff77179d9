/*
 * Lets the user pick a station and returns its name as the "city" extra with RESULT_OK. The user
 * can pick from the indexed station list, from a header grid of fixed hot cities, or from the
 * located city. intiData asks for fine location permission. Once it is granted, setLocation gets
 * coordinates, from LocationUtils or else from Tencent location updates. setLocationCity then
 * sends them to the current_address endpoint, stores the city name, and in onFinish loads the
 * station list through the presenter. Typing in the search box schedules a delayed reload, and
 * onSuccess filters the reply by searchKeyword.
 */
package com.obvonor.dianxuan.tarin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.CYBChangeCityGridViewAdapter;
import com.obvonor.dianxuan.adapter.TrainStationsAdapter;
import com.obvonor.dianxuan.app.LocationUtils;
import com.obvonor.dianxuan.bean.TrainStationsBean;
import com.obvonor.dianxuan.impl.TrainStationsImpl;
import com.obvonor.dianxuan.presenter.TrainStationsPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.QGridView;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.json.JSONObject;

/**
 * 类 功 能 ：搜索车站
 */
public class ChooseTrainStationsActivity extends MyBaseActivity implements TrainStationsImpl {

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    @BindView(R.id.serch_city_edt)
    EditText serch_city_edt;

    @BindView(R.id.imgBack)
    TextView imgBack;

    /**
     * Set from getIntent and reused as the result Intent, so any extras it came with go back
     * alongside "city".
     */
    private Intent intent;

    private BannerHeaderAdapter mBannerHeaderAdapter;
    private TrainStationsAdapter mAdapter;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    /**
     * Hot cities shown in the header grid.
     */
    private String[] city = {"北京", "上海", "广州", "深圳", "苏州", "杭州"};
    /**
     * Rebuilt on each header bind; the grid click reads it by position.
     */
    private ArrayList<String> list;

    private TrainStationsPresenter trainStationsPresenter;

    @OnClick({R.id.imgBack})
    public void oniewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgBack) {
            finish();
        }
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // Attached before the view is set up; setLocationCity and the search handler both use it
        // to fetch stations.
        trainStationsPresenter = new TrainStationsPresenter();
        trainStationsPresenter.attachView(this);
    }

    @Override
    protected void intiView() {
        super.intiView();
        intent = getIntent();
        initAdapter();
    }

    @Override
    protected void intiData() {
        super.intiData();
        getPermissions();

    }

    private void initAdapter() {
        mAdapter = new TrainStationsAdapter(this);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        // Starts empty. onSuccess fills this same instance and then calls notifyDataSetChanged.
        mAdapter.setDatas(cityList);
        indexableLayout.setCompareMode(0);
        List<String> mBannerList = new ArrayList<>();
        // One placeholder entry makes the header adapter produce a single header row;
        // onBindContentViewHolder ignores the value.
        mBannerList.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, mBannerList);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<TrainStationsBean.DataBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, TrainStationsBean.DataBean entity) {
                // Rows from the station data have originalPosition of 0 or more; any other row
                // only shows a toast.
                if (originalPosition >= 0) {
                    String name = entity.getStationName();
                    intent.putExtra("city", name);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showTextToast(ChooseTrainStationsActivity.this, "选中Header/Footer:" + entity.getStationName() + "  当前位置:" + currentPosition);
                }
            }
        });

        serch_city_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is emptied at once. onSuccess clears it again before refilling it from
                // the new reply.
                cityList.clear();
                if (s.length() == 0) {
                    searchKeyword = "";
                } else {
                    searchKeyword = s.toString();
                }

                // 输入停顿后再请求车站列表
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                // Each keystroke pushes the request back by INTERVAL, so typing three letters
                // quickly sends one request, fired 500 ms after the last letter.
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }

    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {
        /**
         * Returned by getItemViewType so header rows get their own view type.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> obj) {
            super(index, title, obj);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {

            View view = LayoutInflater.from(ChooseTrainStationsActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }


        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            final VH vh = (VH) holder;
            // Rebuilt from city each time the header is bound, replacing the field that the grid
            // click reads.
            list = new ArrayList<>();

            for (int i = 0; i < city.length; i++) {
                list.add(city[i]);
            }

            System.out.println("------------city" + list);
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(ChooseTrainStationsActivity.this, list);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Returns the tapped hot city name, then closes.
                    intent.putExtra("city", list.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }
            });


            // If the header is bound before the address reply has set locationCity, the TextView
            // keeps the text it already had.
            if (locationCity != null && !locationCity.equals("")) {
                vh.item_header_city_dw.setText(locationCity);
            }

            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns whatever text the view shows at the moment it is tapped.
                    intent.putExtra("city", vh.item_header_city_dw.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {

            GridView head_home_change_city_gridview;

            TextView item_header_city_dw;


            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
            }
        }

    }

    /**
     * Filtered station rows shown by mAdapter. It is created with the activity, so initAdapter can
     * pass it before any data arrives.
     */
    private List<TrainStationsBean.DataBean> cityList = new ArrayList<>();

    @Override
    public void onSuccess(TrainStationsBean trainStationsBean) {
        // Each reply replaces the list. An empty keyword keeps every station; otherwise a station
        // is kept when its name or its match field contains the keyword. The else-if adds a
        // station only once even if both fields contain it.
        cityList.clear();
        for (int i = 0; i < trainStationsBean.getData().size(); i++) {
            if (searchKeyword.length() == 0) {
                cityList.add(trainStationsBean.getData().get(i));
            } else {
                if (trainStationsBean.getData().get(i).getStationName().contains(searchKeyword)) {
                    cityList.add(trainStationsBean.getData().get(i));
                } else if (trainStationsBean.getData().get(i).getMatch().contains(searchKeyword)) {
                    cityList.add(trainStationsBean.getData().get(i));
                }
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    public void getPermissions() {
        // Request code 1 is the one handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            setLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The override below ignores the code it is given and goes straight to
                    // setLocation.
                    onPermissionSuccess(11);
                } else {
                    // On denial, a dialog is shown and the station list is loaded without a location.
                    closeProgressDlg();
                    showAlertDialog("位置信息权限被禁止，将导致定位失败，无法使用打车功能。是否开启该权限？(步骤：应用信息->权限->'勾选'位置信息)");
                    trainStationsPresenter.getTrainStatios(app.getAppConfig().RestfulServer + "/Appshop/train/stations");

                }
                break;
        }
    }


    @Override
    public void onPermissionSuccess(int requestCode) {
        super.onPermissionSuccess(requestCode);
        setLocation();

    }

    /**
     * Kept as strings because they are sent as request parameters; either location path can fill
     * them.
     */
    private String lat, lon;

    private TencentLocationListener locationListener;

    public void setLocation() {
        Location location = LocationUtils.getInstance(this).showLocation();

        // A location from LocationUtils is used when one is available; only when it returns null
        // are Tencent updates requested.
        if (location != null) {

            lat = location.getLatitude() + "";
            lon = location.getLongitude() + "";
            setLocationCity();

        } else {
            TencentLocationListener listener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    if (i == TencentLocation.ERROR_OK) {
                        TencentLocationManager.getInstance(ChooseTrainStationsActivity.this).removeUpdates(this);
                        // Updates can arrive more than once. Once lat and lon are set, later fixes
                        // are skipped, so only the first one triggers setLocationCity.
                        if (lat == null || lat.equals("") || lon == null || lon.equals("")) {
                            lat = tencentLocation.getLatitude() + "";
                            lon = tencentLocation.getLongitude() + "";
                            setLocationCity();
                        }

                    } else {
                        showToast("定位失败");
                        if (cityList.isEmpty()) {
                            trainStationsPresenter.getTrainStatios(app.getAppConfig().RestfulServer + "/Appshop/train/stations");
                        }
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            };

            locationListener = listener;
            TencentLocationRequest request = TencentLocationRequest.create();
            TencentLocationManager.getInstance(this).requestLocationUpdates(request, listener);

        }


    }

    /**
     * City name shown in the header, set from the address reply.
     */
    private String locationCity;

    public void setLocationCity() {
        LocationUtils.getInstance(this).showLocation();
        // Tagged with this activity; the reply is handled by the callbacks below.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/current_address")
                .tag(this)
                .params("lat", lat)
                .params("lng", lon)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject dataObject = new JSONObject(response.body());
                            // The address is read only when rcode has the value compared here. Of
                            // the objects fetched, only the city in address_component is kept.
                            if (dataObject.getString("rcode").equals("000000")) {
                                JSONObject jbj = dataObject.getJSONObject("data");
                                JSONObject locationObject = jbj.getJSONObject("location");
                                JSONObject referObject = jbj.getJSONObject("address_reference");
                                JSONObject addressObeject = jbj.getJSONObject("formatted_addresses");
                                JSONObject address = jbj.getJSONObject("address_component");
                                locationCity = address.getString("city");
                                // Example: "苏州市" becomes "苏州", the same form as the entries in
                                // city.
                                if (locationCity.contains("市")) {
                                    locationCity = locationCity.replace("市", "");
                                }
                            }

                        } catch (Exception e) {
                            // A malformed body leaves locationCity unchanged; onFinish still runs.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the station list loads
                        // whatever happens with the address.
                        trainStationsPresenter.getTrainStatios(app.getAppConfig().RestfulServer + "/Appshop/train/stations");
                    }
                });
    }


    /**
     * Message id used only for the delayed search reload.
     */
    private final int RC_SEARCH = 0x1;
    private final int INTERVAL = 500;
    /**
     * Created with the activity on the main thread, so handleMessage runs there as well.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RC_SEARCH:
                    // Calls the same endpoint as the first load; keyword filtering happens on the
                    // device in onSuccess.
                    trainStationsPresenter.getTrainStatios(app.getAppConfig().RestfulServer + "/Appshop/train/stations");
                    break;
            }
        }
    };

    /**
     * Empty means no filter. It is only ever given strings, never null, so onSuccess can read its
     * length directly.
     */
    String searchKeyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_train_stations;
    }

    @Override
    protected void onDestroy() {
        if (locationListener != null) {
            TencentLocationManager.getInstance(this).removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onCompleted() {

    }


}
