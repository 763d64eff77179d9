/*
 * Runs a ride-ordering screen on a Tencent map. It tracks the device position with a marker and
 * lets the user pick start and destination addresses through ChooseCarAddressActivity. Picking a
 * destination fetches which platforms serve each car class, then opens a popup where a class and a
 * platform are chosen against a fetched price. makeCarOrder posts the order, and the returned
 * orderNo starts a one-second timer that polls getOrderDetails and switches the wait popup's
 * sections by order state. At startup getOrderList resumes polling when the newest order is still
 * open. Fields such as cityId, the start and end coordinates, carType, source and orderNo carry
 * state between these asynchronous callbacks, so each request sends whatever the latest callback
 * stored.
 */
package com.obvonor.dianxuan.map;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ChooseCarTypeAdapter;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.bean.AddressBean;
import com.obvonor.dianxuan.bean.CarOrderDetailsBean;
import com.obvonor.dianxuan.bean.CarTypeBean;
import com.obvonor.dianxuan.bean.CayTYpeBean;
import com.obvonor.dianxuan.bean.CenterPointBean;
import com.obvonor.dianxuan.bean.TakeCarOrderBean;
import com.obvonor.dianxuan.bean.YugujiaBean;
import com.obvonor.dianxuan.impl.SerchAddressImpl;
import com.obvonor.dianxuan.presenter.SerchCenterPointPresenter;
import com.obvonor.dianxuan.ui.activities.user.AddCommentsActivity;
import com.obvonor.dianxuan.ui.activities.user.ChooseCarAddressActivity;
import com.obvonor.dianxuan.ui.base.BaseMapActivity;
import com.obvonor.dianxuan.ui.comm.TakeCarOrderActivity;
import com.obvonor.dianxuan.utils.DeviceUtils;
import com.obvonor.dianxuan.utils.NetWorkUtils;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.obvonor.dianxuan.widgets.CenterLayoutManager;
import com.obvonor.dianxuan.widgets.MyPopwindow;
import com.obvonor.dianxuan.widgets.Time.CustomDatePicker;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DidiTaxiActivity extends BaseMapActivity implements View.OnClickListener, TencentMap.OnMapLoadedCallback, SerchAddressImpl {
     /**
      * These popup labels are only assigned in showPopwindow. Code that writes to them, such as
      * getYugujia's callback and the platform cases in onClick, depends on that popup having been
      * built first.
      */
     TextView didi_tv, has_car_tv;
    TextView yidao_tv;
    TextView caocao_tv;
    TextView shenzhou_tv;
    TextView total_money;
    private RecyclerView rlv;
    /**
     * Rows of the car class picker. addCarType rebuilds them and the adapter created in
     * showPopwindow displays them. The selected row is the one whose choose flag is true, and the
     * item click handler keeps exactly one flag set.
     */
    private List<CayTYpeBean> list = new ArrayList<>();
    Button take_car_btn;
    private ChooseCarTypeAdapter adapter;
    private MyPopwindow popwindow;
    private TencentMap tencentMap;
    SupportMapFragment mapFragment;
    private Marker marker;
    /**
     * Latest device fix, written by setMyLocation. Relocation uses it, and so does the centre of
     * the nearby search area that is passed to the address picker.
     */
    private double latitude;
    private double longitude;
    /**
     * True until the first location fix. Only that first fix animates the camera, so later fixes
     * move the marker without re-centring the map.
     */
    private boolean flag = true;
    private DemoLocationSource locationSource;
    FragmentManager fm;
    TextView choose_person_tv;
    private SerchCenterPointPresenter centerPointPresenter;
    CenterPointBean centerPointBean;

    /**
     * Copied from TAKE_CAR_NOW in initViews. It only chooses the initial styling of the now and
     * later tabs.
     */
    private boolean type;
    private TextView addBeizhu;
    /**
     * Cleared when a start address is picked and set again by any map scroll. Together with
     * isCityId it decides whether mapStable calls getCenter.
     */
    private boolean isGetCenter = true;
    /**
     * Stays true until a city id is resolved, either from the local city list in onSerchSuccess or
     * from a getCityId response whose id is not -1.
     */
    private boolean isCityId = true;
    /**
     * Order start point. It comes from onSerchSuccess or from a picked start address, and is sent
     * as flat/flng.
     */
    private double startLat;
    private double startLon;
    /**
     * Order destination from the address picker, sent as tlat/tlng. The back handler resets it to
     * 0 when it clears the route.
     */
    private double endLat;
    private double endLon;
    /**
     * 驾车路线规划对象
     */
    HttpResponseListener directionResponseListener=new HttpResponseListener() {
        // getDrivePlan reports to this listener in two cases: after a destination is picked, and
        // on every poll while the order is waiting. It draws the first route and passes its
        // distance to getDistance.
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            // A null result leaves the map as it was, including any route already drawn.
            if (baseObject == null) {
                return;
            }
            // 设置tencentMap模式
            tencentMap.setMapType(1);
            Log.e("searchdemo", "plan success");
            DrivingResultObject drivingResult= (DrivingResultObject) baseObject;
            driveRoutes = drivingResult.result.routes;
            // Only the first route is used, both for the distance and for the polyline.
            DrivingResultObject.Route route = driveRoutes.get(0);
            getDistance(route.distance);
            // clear() removes every overlay on the map. That is why the markers needed during a
            // waiting order are re-added below after the new polyline.
            tencentMap.clear();
            tencentMap.addPolyline(drawDriveLines(driveRoutes.get(0).polyline));
            // During a waiting order the old Marker objects only supply their positions, and
            // freshly added markers replace them. In any other state both fields are nulled, so
            // the next waiting poll in getOrderDetails creates new markers rather than moving
            // removed ones.
            if (carOrderDetailsBean != null && carOrderDetailsBean.getData().getState().contains("waiting")) {
                if (waitMarker != null) {
                    waitMarker = tencentMap.addMarker(new MarkerOptions()
                            .position(waitMarker.getPosition())
                            .title(city)
                            .snippet("DefaultMarker"));
                    waitMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_start));
                }
                if (carMarker != null) {
                    carMarker = tencentMap.addMarker(new MarkerOptions()
                            .position(carMarker.getPosition())
                            .title(city)
                            .snippet("DefaultMarker"));
                    carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_process_tag_car));
                }
            } else {
                waitMarker = null;
                carMarker = null;
            }
        }

        // A failed route search shows the SDK's message string as a toast. The map is left
        // unchanged.
        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            showToast(s);

        }
    };
    private List<DrivingResultObject.Route> driveRoutes;
    /**
     * Position of the last fix. The back handler uses it to redraw the location marker after
     * clearing the map.
     */
    private LatLng latLng;
    private String userPhone;
    private String userName;
    /**
     * Set to "0" in intiPre and sent unchanged as insteadCall with every order.
     */
    private String insteadCall;
    /**
     * Stays empty for a ride-now order. For a later ride, makeCarOrder rebuilds it from the time
     * label as a date plus a time.
     */
    private String departureTime;
    /**
     * Platform key sent with the order. It is set by getYugujia's automatic pick or by tapping a
     * platform label, and stays null until one of those runs.
     */
    private String source;
    /**
     * True for ride now, false for a scheduled ride. The now and later tabs switch it, and
     * makeCarOrder reads it to decide whether to parse the time label.
     */
    private boolean isDeparture;
    /**
     * Note from AddCommentsActivity, returned through ADD_COMMENTS_CODE. It is empty until one is
     * added and is sent as remark.
     */
    private String remark = "";
    private CustomDatePicker customDatePicker1;
    /**
     * Bounds of the date picker, taken from DateUtils in initDatePicker. now is also the time the
     * picker opens at.
     */
    private String now, after;
    private String city;
    /**
     * -1 means not resolved yet. onSerchSuccess and getCityId fill it in, and the estimate, car
     * type and order requests all send it.
     */
    private int cityId=-1;
    private List<CityBean> cityList = new ArrayList<>();
    /**
     * Class code sent as requireLevel. The default 600 is the code that showCar assigns to row 0,
     * which is the row preselected when the popup opens.
     */
    int carType = 600;
    /**
     * Response from the cityPrice request. setCarTypeShow reads its per-platform code lists to
     * decide which labels to show.
     */
    CarTypeBean carTypeBean = null;
    /**
     * Built by getCoords and passed to getDrivePlan. It is rebuilt on each destination pick and on
     * each waiting poll.
     */
    private Location[] locations;
    PolylineOptions color;
    private LinearLayout speed_cal_car_llt;
    private TextView take_car_time_tv;
    private TextView paizhao_tv;
    private TextView driver_name_tv;
    private TextView personal_info_tv;
    private TextView diver_car_type_tv;
    private TextView star_tv;
    private TextView driver_jiedan_tv;
    private ImageView driver_img;
    private ImageView call_driver_phone;
    private MyPopwindow waitpouwindow;
    private TextView time_tv;
    private TextView status_tv;
    private TextView cancel_order_tv;
    private RelativeLayout driver_rlt;
    private LinearLayout chengcheshijian_llt;
    private LinearLayout step_llt;
    private LinearLayout call_car_llt;
    /**
     * Seconds counted since the current polling run started. reSend resets it to 0, and the timer
     * tick formats it into time_tv.
     */
    private int time;
    private Timer timer;
    private TimerTask task;
    int minute;
    int second;
    String min;
    String ss;
    /**
     * Order being tracked. It comes either from makeCarOrder's response or from the newest entry
     * in getOrderList, and getOrderDetails and cancelCarOrder both send it.
     */
    String orderNo;
    private List<String> data = new ArrayList<>();
    /**
     * The order list request asks for page 1 with 10 orders per page.
     */
    private int pageLimit=10;
    private int page=1;
    /**
     * getOrderList appends to this list, and only index 0 is checked for an open order to resume.
     */
    private List<TakeCarOrderBean.DataBean> orderList=new ArrayList<>();
    /**
     * Markers for a waiting order. waitMarker sits at the order's flat/flng and carMarker at
     * dlat/dlng. getOrderDetails creates or moves them, and the route listener re-adds them after
     * clearing the map.
     */
    Marker waitMarker;
    Marker carMarker;
    public ObvonorApplication app;
    /**
     * Most recent estimate response. The platform taps read it, so before the first estimate
     * arrives a tap only changes colours and source.
     */
    YugujiaBean yugujiaBean;
    /**
     * Most recent order details. The route listener reads its state and the call button reads the
     * driver phone from it when tapped.
     */
    CarOrderDetailsBean carOrderDetailsBean;
    @BindView(R.id.car_llt)
    LinearLayout car_llt;
    @BindView(R.id.support_rlt)
    RelativeLayout support_rlt;
    @BindView(R.id.vv)
    View vv;
    @BindView(R.id.take_car_now_tv)
    TextView take_car_now_tv;
    @BindView(R.id.take_car_later_tv)
    TextView take_car_later_tv;
    @BindView(R.id.relocation_img)
    ImageView relocation_img;

    @BindView(R.id.arrive_address_tv)
    TextView arrive_address_tv;
    @BindView(R.id.start_address_tv)
    TextView start_address_tv;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.order_list_tv)
    TextView order_list_tv;
    @BindView(R.id.take_car_start_llt)
    LinearLayout take_car_start_llt;
    @BindView(R.id.take_car_arrive_llt)
    LinearLayout take_car_arrive_llt;
    @BindView(R.id.shenzhou_icon)
    ImageView shenzhou_icon;
    @BindView(R.id.order_car_time_tv)
    TextView order_car_time_tv;
    /**
     * Request codes that onActivityResult matches. CHOOSE_PERSON_CODE has no case there, so its
     * results are ignored.
     */
    public static final int TAKE_CAR_START_CODE=301;
    public static final int TAKE_CAR_ARRIVE_CODE=302;
    public static final int CHOOSE_PERSON_CODE=303;
    public static final int ADD_COMMENTS_CODE=2001;
    /**
     * Initial mode for the ride tabs. initViews copies it into type.
     */
    public static boolean TAKE_CAR_NOW=true;

    @Override
    protected void intiPre() {
        super.intiPre();
        app= (ObvonorApplication) getApplication();
        userPhone= Preferences.getAccountName();
        userName=Preferences.getUserRealName();
        insteadCall="0";
        departureTime="";
        isDeparture=true;
        cityList=getAllCity();
        getOrderList();

    }

    @Override
    protected void intiView() {
        // Runs initMap first, then initViews, then initDatePicker.
        super.intiView();
        initMap();
        initViews();
        initDatePicker();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        centerPointPresenter=new SerchCenterPointPresenter();
        centerPointPresenter.attachView(this);
        type=TAKE_CAR_NOW;
        if (type){
            take_car_now_tv.setBackground( getResources().getDrawable(R.drawable.didi_car_tv_bg));
            take_car_now_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
            take_car_later_tv.setBackground(null);
            take_car_later_tv.setTextColor(ContextCompat.getColor(this,R.color.gray));
            order_car_time_tv.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.back_img, R.id.take_car_start_llt, R.id.take_car_arrive_llt, R.id.order_list_tv, R.id.take_car_now_tv, R.id.take_car_later_tv, R.id.order_car_time_tv, R.id.relocation_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Once the car popup has been created, back first resets the map. clear() wipes
                // the route, the location marker is re-added at latLng, the destination is zeroed
                // and its text cleared. If the popup is still showing it is dismissed and the
                // first layer is restored instead of finishing. Otherwise the activity finishes.
                if (popwindow!=null){
                    tencentMap.clear();
                    marker = tencentMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(city)
                            .snippet("DefaultMarker"));

                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                    marker.setClickable(false);
                    endLon=0;
                    endLat=0;
                    arrive_address_tv.setText("");
                    arrive_address_tv.setHint("您要去哪儿?");
                    relocation_img.setVisibility(View.VISIBLE);
                    if (popwindow.returnPopupWindow().isShowing()) {
                        popwindow.returnPopupWindow().dismiss();
                        hideShowFirst(false);
                        return;
                    }

                }
                finish();

                break;
            case R.id.order_car_time_tv:
                // Opens the picker at now, so the earliest selectable time is the moment the
                // screen started.
                customDatePicker1.show(now);
                break;
            case R.id.order_list_tv:
                startActivity(new Intent(this,TakeCarOrderActivity.class));
                break;
            case R.id.relocation_img:
                // Returns the camera to the last fix at zoom 16, the same zoom as the first-fix
                // animation.
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
                break;
            case R.id.take_car_start_llt:
                Intent intent = new Intent(this, ChooseCarAddressActivity.class);
                intent.putExtra("city", city);
                // The picker receives the current city and a search area centred on the last fix
                // with radius 1000. For a fix at 30.5, 114.3 the extra reads
                // nearby(30.5,114.3,1000).
                intent.putExtra("area", "nearby" + "(" + latitude + "," + longitude + ",1000)");
                startActivityForResult(intent, TAKE_CAR_START_CODE);
                break;
            case R.id.take_car_arrive_llt:
                Intent intent1 = new Intent(this, ChooseCarAddressActivity.class);
                intent1.putExtra("city", city);
                intent1.putExtra("area", "nearby" + "(" + latitude + "," + longitude + ",1000)");
                // The destination picker uses the same city and area as the start picker. Only the
                // request code differs, and onActivityResult uses it to route the result.
                startActivityForResult(intent1, TAKE_CAR_ARRIVE_CODE);
                break;
            case R.id.take_car_now_tv:
                take_car_now_tv.setBackground( getResources().getDrawable(R.drawable.didi_car_tv_bg));
                take_car_now_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                take_car_later_tv.setBackground(null);
                take_car_later_tv.setTextColor(ContextCompat.getColor(this,R.color.gray));
                order_car_time_tv.setVisibility(View.GONE);
                vv.setVisibility(View.GONE);
                isDeparture=true;
                break;
            case R.id.take_car_later_tv:
                take_car_now_tv.setBackground(null);
                take_car_now_tv.setTextColor(ContextCompat.getColor(this,R.color.gray));
                take_car_later_tv.setBackground( getResources().getDrawable(R.drawable.didi_car_tv_bg));
                take_car_later_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                order_car_time_tv.setVisibility(View.VISIBLE);
                vv.setVisibility(View.VISIBLE);
                // A scheduled ride: the time label and its divider become visible, and
                // makeCarOrder will build departureTime from the label's text.
                isDeparture=false;
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        // now and after come from DateUtils and bound the picker's range. The picker's handler
        // writes the chosen text directly into order_car_time_tv.
        now = DateUtils.nowDate();
        after = DateUtils.endDate();
        // The label starts as a day prefix followed by everything from the first space of now,
        // with the space kept. makeCarOrder later trims that space when it splits the label after
        // the prefix.
        order_car_time_tv.setText("今天" + now.substring(now.indexOf(" "), now.length()));
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                order_car_time_tv.setText(time);
            }
        }, now, after);
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(false);
    }

    private void initMap() {
        fm = getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);
        // The map comes from the fragment declared in the layout. Every overlay drawn later goes
        // through this tencentMap instance.
        tencentMap = mapFragment.getMap();

        // 隐藏缩放按钮
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        // Each location change from this source goes to setMyLocation through the listener set
        // below.
        locationSource = new DemoLocationSource(this);
        tencentMap.setLocationSource(locationSource);
        tencentMap.setMyLocationEnabled(true); // 设置true会触发定位资源的激活tencentMap，设置false会停止定位


        // 在地图加载完成后，可以进行 marker绘制，比如绘制一个默认的 marker
        tencentMap.setOnMapLoadedCallback(this);


        tencentMap.setTencentMapGestureListener(this);
        // Each fix updates the stored coordinates and the location marker. The camera only follows
        // the first one.
        locationSource.setOnTencentLocationChangeListener(new DemoLocationSource.OnTencentLocationChangeListener() {
            @Override
            public void onTencentLocationChange(TencentLocation location) {
                setMyLocation(location);
            }
        });

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Starts the person chooser with CHOOSE_PERSON_CODE. onActivityResult has no case for
            // that code, so the result changes nothing here.
            case R.id.choose_person:
                startActivityForResult(new Intent(this,ChoosePersonActivity.class),CHOOSE_PERSON_CODE);
                break;
            case R.id.shenzhou_tv:
                didi_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                caocao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                yidao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this,R.color.my_blue));
                if (yugujiaBean!=null && yugujiaBean.getData().getShenzhou()!=null){
                    total_money.setText(""+yugujiaBean.getData().getShenzhou().getEstimate_price().getPrice());
                    if (yugujiaBean.getData().getShenzhou().getMin_duration().isHas_car()){
                        has_car_tv.setText("共计"+yugujiaBean.getData().getShenzhou().getMin_duration().getMin_distance()+"米,预计"+yugujiaBean.getData().getShenzhou().getMin_duration().getMin_duration()+"分钟到达");
                    }else {
                        has_car_tv.setText("暂无车辆");
                    }
                }
                source="shenzhou";
                break;
            case R.id.add_beizhu:
                startActivityForResult(new Intent(this,AddCommentsActivity.class),ADD_COMMENTS_CODE);
                break;
            case R.id.caocao_tv:
                didi_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                caocao_tv.setTextColor(ContextCompat.getColor(this,R.color.my_blue));
                yidao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                if (yugujiaBean!=null && yugujiaBean.getData().getCaocao()!=null){
                    total_money.setText(""+yugujiaBean.getData().getCaocao().getEstimate_price().getPrice());
                    if (yugujiaBean.getData().getCaocao().getMin_duration().isHas_car()){
                        has_car_tv.setText("共计"+yugujiaBean.getData().getCaocao().getMin_duration().getMin_distance()+"米,预计"+yugujiaBean.getData().getCaocao().getMin_duration().getMin_duration()+"分钟到达");
                    }else {
                        has_car_tv.setText("暂无车辆");
                    }
                }
                source="caocao";
                break;
            case R.id.didi_tv:
                didi_tv.setTextColor(ContextCompat.getColor(this,R.color.my_blue));
                caocao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                yidao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                // Each platform tap reads its entry only once the estimate has arrived and holds
                // that platform.
                if (yugujiaBean!=null && yugujiaBean.getData().getDidi()!=null){
                    total_money.setText(""+yugujiaBean.getData().getDidi().getEstimate_price().getPrice());
                    if (yugujiaBean.getData().getDidi().getMin_duration().isHas_car()){
                        has_car_tv.setText("共计"+yugujiaBean.getData().getDidi().getMin_duration().getMin_distance()+"米,预计"+yugujiaBean.getData().getDidi().getMin_duration().getMin_duration()+"分钟到达");
                    }else {
                        has_car_tv.setText("暂无车辆");
                    }
                }
                source="didi";
                break;
            // The order button posts with the current cityId, coordinates, carType, source and
            // displayed price.
            case R.id.take_car_btn:
                makeCarOrder();
                break;
            case R.id.yidao_tv:
                didi_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                caocao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                yidao_tv.setTextColor(ContextCompat.getColor(this,R.color.my_blue));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
                if (yugujiaBean!=null && yugujiaBean.getData().getYidao()!=null){
                    total_money.setText(""+yugujiaBean.getData().getYidao().getEstimate_price().getPrice());
                    if (yugujiaBean.getData().getYidao().getMin_duration().isHas_car()){
                        has_car_tv.setText("共计"+yugujiaBean.getData().getYidao().getMin_duration().getMin_distance()+"米,预计"+yugujiaBean.getData().getYidao().getMin_duration().getMin_duration()+"分钟到达");
                    }else {
                        has_car_tv.setText("暂无车辆");
                    }
                }
                source="yidao";
                break;
            // Only available from the wait popup, which showWaitPopuWindow wires to this listener.
            case R.id.cancel_order_tv:
                cancelCarOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON body from fields filled in across the flow: cityId, both coordinates,
     * carType, source, remark, the passenger data from intiPre, and the address and price texts as
     * they are displayed.
     */
    public void makeCarOrder() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String now=DateUtils.appTime();
        if (isDeparture) {
            departureTime = "";
        } else {
            departureTime = order_car_time_tv.getText().toString();
            // The label is split after its first day character: str keeps the prefix and href the
            // rest. The three recognised prefixes give a day offset of 0, 1 or 2 from today,
            // formatted as yyyy-MM-dd and joined with the trimmed time, for example a one-day
            // offset plus 14:30. If no prefix matches, the raw label text is sent. If the
            // character is missing, indexOf returns -1, str is empty and the raw text is sent.
            String str=departureTime.substring(0,departureTime.indexOf("天")+1);
            String href=departureTime.substring(departureTime.indexOf("天")+1);
            if (str.equals("今天")){
                departureTime=formatter.format(new Date(System.currentTimeMillis()))+" "+href.trim();
            }else if (str.equals("明天")){
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                departureTime=formatter.format(c.getTime())+" "+href.trim();
            }else if (str.equals("后天")){
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 2);
                departureTime=formatter.format(c.getTime())+" "+href.trim();
            }

        }
        Map<String, String> params = new HashMap<>();
        // An empty orderNo marks the request as a new order. The server returns the real number in
        // data.orderNo.
        params.put("orderNo", "");
        params.put("cityId", cityId + "");
        params.put("deviceUuid", DeviceUtils.getUniqueId(this));
        params.put("deviceIp", NetWorkUtils.getLocalIpAddress(this));
        params.put("flat", startLat + "");
        params.put("flng", startLon + "");
        params.put("tlat", endLat + "");
        params.put("tlng", endLon + "");
        params.put("startName", start_address_tv.getText().toString());
        params.put("endName", arrive_address_tv.getText().toString());
        params.put("endAddress", "");
        params.put("appTime", now);
        params.put("insteadCall", insteadCall);
        params.put("requireLevel", carType+"");
        // The estimate is whatever text total_money currently shows, from getYugujia or from the
        // last platform tap.
        params.put("estimatePrice", total_money.getText().toString());
        params.put("source", source);
        params.put("passengerName", userName);
        params.put("passengerPhone", userPhone);
        params.put("departureTime", departureTime);
        params.put("remark", remark);
        JSONObject jsonObject = new JSONObject(params);
        showProgressDlg();

        OkGo.<String>post(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/order").tag(this)
                .upJson(jsonObject)          // 可以添加服务器接口需要传递的参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only rcode 000000 counts as success. The new orderNo has to be
                            // stored before serchOrderState, because the polls it starts send that
                            // field. The car popup is then dismissed, leaving the wait popup that
                            // serchOrderState opened.
                            if (rcode.equals("000000")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                orderNo = jsonObject1.getString("orderNo");
                                serchOrderState();
                                popwindow.returnPopupWindow().dismiss();
                            } else {
                                  showToast(desc);
                            }
                        } catch (JSONException e) {
                            // A response that is not valid JSON is only logged. The progress
                            // dialog still closes in onFinish.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(DidiTaxiActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgressDlg();
                    }
                });

    }

    /**
     * The wait popup is built before the timer starts. The timer's first tick fires immediately
     * and writes to time_tv, which only exists once the popup is built.
     */
    public void serchOrderState(){
        showWaitPopuWindow(arrive_address_tv);
        reSend();
    }

    /**
     * Each poll reads the order's state and updates the wait popup. pending shows the notifying
     * sections. waiting places the markers and requests a route. arrived and processing hide the
     * cancel option. pending_pay and completed close the popup and stop the polling task.
     */
    public void getOrderDetails() {
        OkGo.<String>get(app.getAppConfig().RestfulServer + "Appshop/allTaxi/order").tag("orderDetails")
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                carOrderDetailsBean = new Gson().fromJson(response.body(), CarOrderDetailsBean.class);
                                // pending is matched exactly, so pending_pay skips this branch and
                                // reaches its own check further down. The other states are matched
                                // with contains.
                                if (carOrderDetailsBean.getData().getState().equals("pending")) {
                                    time_tv.setVisibility(View.VISIBLE);
                                    status_tv.setText("正在通知车辆....");
                                    pendingIsShow(true);
                                    waitingIsShow(false);
                                    arrivedLaterIsShow(true);
                                } else {
                                    time_tv.setVisibility(View.GONE);
                                    if (carOrderDetailsBean.getData().getState().contains("waiting")) {
                                        // For a waiting order the popup shows the strive time and
                                        // the passenger's name and phone, then the markers are
                                        // placed.
                                        take_car_time_tv.setText(carOrderDetailsBean.getData().getStrive_time());
                                        personal_info_tv.setText(carOrderDetailsBean.getData().getPassenger_name() + " " + carOrderDetailsBean.getData().getPassenger_phone());
                                        LatLng startLatLng = new LatLng(carOrderDetailsBean.getData().getFlat(),carOrderDetailsBean.getData().getFlng());
                                        // The first waiting poll adds the two markers, and later
                                        // polls only move them. After the route listener nulls
                                        // them in a non-waiting state, they are created again on
                                        // the next waiting poll.
                                        if (waitMarker == null) {
                                             waitMarker = tencentMap.addMarker(new MarkerOptions()
                                                     .position(startLatLng)
                                                     .title(city)
                                                     .snippet("DefaultMarker"));
                                             waitMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_start));
                                         }else {
                                             waitMarker.setPosition(startLatLng);
                                         }
                                        LatLng endLatLng = new LatLng(carOrderDetailsBean.getData().getDlat(),carOrderDetailsBean.getData().getDlng());
                                        if (carMarker == null) {
                                                 carMarker= tencentMap.addMarker(new MarkerOptions()
                                                         .position(endLatLng)
                                                         .title(city)
                                                         .snippet("DefaultMarker"));
                                                 carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_process_tag_car));
                                        } else {
                                            carMarker.setPosition(endLatLng);
                                         }
                                        locations = null;
                                        // The arguments go in dlat/dlng, flat/flng order, the
                                        // reverse of the start-then-end order used after a
                                        // destination pick. A route request is sent on every
                                        // waiting poll, and the listener redraws the map each
                                        // time.
                                        locations = getCoords((float)carOrderDetailsBean.getData().getDlat(), (float)carOrderDetailsBean.getData().getDlng(), (float)carOrderDetailsBean.getData().getFlat(), (float)carOrderDetailsBean.getData().getFlng());
                                        getDrivePlan(locations, directionResponseListener);
                                        pendingIsShow(false);
                                        waitingIsShow(true);
                                        arrivedLaterIsShow(true);

                                    } else if (carOrderDetailsBean.getData().getState().contains("arrived")) {
                                        // After arrival the driver section stays visible and
                                        // cancelling is no longer offered.
                                        pendingIsShow(false);
                                        waitingIsShow(true);
                                        arrivedLaterIsShow(false);
                                        if (speed_cal_car_llt != null) {
                                            speed_cal_car_llt.setVisibility(View.GONE);
                                        }

                                    } else if (carOrderDetailsBean.getData().getState().contains("processing")) {
                                        pendingIsShow(false);
                                        waitingIsShow(true);
                                        arrivedLaterIsShow(false);
                                        if (speed_cal_car_llt != null) {
                                            speed_cal_car_llt.setVisibility(View.GONE);
                                        }

                                    } else if (carOrderDetailsBean.getData().getState().equals("pending_pay")) {
                                        waitpouwindow.returnPopupWindow().dismiss();
                                        hideShowFirst(false);
                                        showToast("您已到达目的地,等待司机扣款");
                                        // Polling stops here and on "completed".
                                        task.cancel();
                                    } else if (carOrderDetailsBean.getData().getState().contains("completed")) {
                                        waitpouwindow.returnPopupWindow().dismiss();
                                        hideShowFirst(false);
                                        showToast("订单完成");
                                        task.cancel();
                                    }
                                    // Driver details are written for every non-pending state,
                                    // including states that match none of the branches above.
                                    paizhao_tv.setText(carOrderDetailsBean.getData().getDriver_card());
                                    driver_name_tv.setText(carOrderDetailsBean.getData().getDriver_name());
                                    diver_car_type_tv.setText(carOrderDetailsBean.getData().getDriver_car_type() + " " + carOrderDetailsBean.getData().getDriver_car_color());
                                    driver_jiedan_tv.setText(carOrderDetailsBean.getData().getDriver_order_count());
                                    star_tv.setText(carOrderDetailsBean.getData().getDriver_level());
                                    if (DidiTaxiActivity.this != null) {
                                        Glide.with(DidiTaxiActivity.this).asBitmap()
                                                .load(carOrderDetailsBean.getData().getDriver_avatar())
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                .into(driver_img);
                                    }
                                    // The listener is replaced on every poll but reads
                                    // carOrderDetailsBean only at tap time, so it dials the phone
                                    // number from the latest poll.
                                    call_driver_phone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + carOrderDetailsBean.getData().getDriver_phone()));
                                            // 没有拨打电话权限时不拨号
                                            if (ActivityCompat.checkSelfPermission(DidiTaxiActivity.this,
                                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent);
                                        }
                                    });

                                }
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
                        // A failed poll closes the wait popup and brings back the first layer,
                        // then shows the response body as a toast.
                        waitpouwindow.returnPopupWindow().dismiss();
                        hideShowFirst(false);
                        ToastUtil.showTextToast(DidiTaxiActivity.this, response.body());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cancels any other order detail request still in flight after each
                        // detail poll finishes; other requests are left running.
                        OkGo.getInstance().cancelTag("orderDetails");
                    }
                });
    }

    /**
     * Creates a new popup on each call and rebinds every wait-view field to it. Later updates
     * therefore always reach the newest popup, which is anchored at the view passed in.
     */
    public void showWaitPopuWindow(View view) {
        waitpouwindow = new MyPopwindow(this, false);
        waitpouwindow.setContentView(view, R.layout.wait_car_popw_layout);
        View contentView = waitpouwindow.returnContentView();
        time_tv = (TextView) contentView.findViewById(R.id.time_tv);
        status_tv = (TextView) contentView.findViewById(R.id.status_tv);
        cancel_order_tv = (TextView) contentView.findViewById(R.id.cancel_order_tv);
        take_car_time_tv = (TextView) contentView.findViewById(R.id.take_car_time_tv);
        personal_info_tv = (TextView) contentView.findViewById(R.id.personal_info_tv);
        paizhao_tv = (TextView) contentView.findViewById(R.id.paizhao_tv);
        diver_car_type_tv = (TextView) contentView.findViewById(R.id.diver_car_type_tv);
        star_tv = (TextView) contentView.findViewById(R.id.star_tv);
        driver_jiedan_tv = (TextView) contentView.findViewById(R.id.driver_jiedan_tv);
        driver_name_tv = (TextView) contentView.findViewById(R.id.driver_name_tv);
        driver_img = (ImageView) contentView.findViewById(R.id.driver_img);
        call_driver_phone = (ImageView) contentView.findViewById(R.id.call_driver_phone);
        driver_rlt = (RelativeLayout) contentView.findViewById(R.id.driver_rlt);
        chengcheshijian_llt = (LinearLayout) contentView.findViewById(R.id.chengcheshijian_llt);
        step_llt = (LinearLayout) contentView.findViewById(R.id.step_llt);
        call_car_llt = (LinearLayout) contentView.findViewById(R.id.call_car_llt);
        // Cancel is routed to onClick, which calls cancelCarOrder.
        cancel_order_tv.setOnClickListener(this);
    }

    /**
     * Shows or hides the three sections used while the order is still pending.
     */
    public void pendingIsShow(boolean isShow) {
        if (isShow) {
            chengcheshijian_llt.setVisibility(View.VISIBLE);
            step_llt.setVisibility(View.VISIBLE);
            call_car_llt.setVisibility(View.VISIBLE);
        } else {
            chengcheshijian_llt.setVisibility(View.GONE);
            step_llt.setVisibility(View.GONE);
            call_car_llt.setVisibility(View.GONE);

        }
    }
    /**
     * speed_cal_car_llt is checked for null on every use, while driver_rlt comes from the wait
     * popup and must already be bound.
     */
    public void waitingIsShow(boolean isShow) {
        if (isShow) {
            if (speed_cal_car_llt != null) {
                speed_cal_car_llt.setVisibility(View.VISIBLE);
            }
            driver_rlt.setVisibility(View.VISIBLE);
        } else {
            if (speed_cal_car_llt != null) {
                speed_cal_car_llt.setVisibility(View.GONE);
            }
            driver_rlt.setVisibility(View.GONE);
        }
    }
    /**
     * Controls whether the cancel option is offered. getOrderDetails shows it for pending and
     * waiting and hides it from arrival on.
     */
    public void arrivedLaterIsShow(boolean isShow) {
        if (isShow) {
            cancel_order_tv.setVisibility(View.VISIBLE);
        } else {
            cancel_order_tv.setVisibility(View.GONE);
        }
    }


    /**
     * Any earlier timer is cancelled first, so only one poller runs, even when a new order starts
     * while another was being tracked.
     */
    private void reSend() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        time++;
                        // The counter is split into minutes and seconds. At time 75 minute is 1
                        // and second is 15, which displays as 01:15. Below 60 the text is 00: plus
                        // the padded seconds. Minutes past 99 print in full, for example 100:00.
                        minute = (int) Math.floor(time / 60);
                        second = time % 60;
                        if (minute < 10) {
                            min = "0" + minute;
                        } else {
                            min = "" + minute;
                        }
                        if (second < 10) {
                            ss = "0" + second;
                        } else {
                            ss = "" + second;
                        }
                        if (time < 60) {
                            time_tv.setText("00:" + ss);
                        } else {
                            time_tv.setText(min + ":" + ss);
                        }
                        // Polls run on even counts, so the first request goes out at time 2, not
                        // on the immediate first tick at time 1.
                        if (time % 2 == 0) {
                            getOrderDetails();
                        }
                    }
                });
            }
        };
        // The counter is reset before scheduling, so a resumed order shows time since polling
        // resumed, not since the order was placed.
        time = 0;
        // Fires once immediately and then every 1000 ms on the timer thread; each tick is
        // marshalled to the UI thread, and every second tick polls the order, so the server is
        // queried about every 2 s. Stopped through task.cancel() on cancel success or on
        // reaching pending_pay or completed, and through timer.cancel() on a new poll or destroy.
        timer.schedule(task, 0, 1000);       // timeTask

    }
    /**
     * Posts orderNo with the device id, device IP and an empty reason. On success it closes the
     * wait popup, restores the first layer and cancels the polling task. The Timer object itself
     * is only cancelled by reSend or onDestroy.
     */
    public void cancelCarOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("deviceUuid", DeviceUtils.getUniqueId(this));
        params.put("deviceIp", NetWorkUtils.getLocalIpAddress(this));
        params.put("reason", "");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/order/cancel").tag(this)
                .upJson(jsonObject)          // 可以添加服务器接口需要传递的参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                waitpouwindow.returnPopupWindow().dismiss();
                                hideShowFirst(false);
                                task.cancel();
                                showToast(desc);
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
                        ToastUtil.showTextToast(DidiTaxiActivity.this, response.body());
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public PolylineOptions drawDriveLines(List<Location> lines) {
        color = new PolylineOptions()
                .addAll(getLatLngs(lines))
                .setLineType(0)
                .colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB)//线段颜色值为AARRGGBB形式
                .color(ContextCompat.getColor(this, R.color.green));
        return color;
    }

    /**
     * 地图初始化完成回调
     */
    @Override
    public void onMapLoaded() {
        // getCenter is called once the map finishes loading, and again from mapStable.
        getCenter();
    }

    /**
     * 设置当前位置
     *
     * @param location 当前的位置
     */

    public void setMyLocation(TencentLocation location) {
        android.location.Location myLocation = new android.location.Location(location.getProvider());
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        myLocation.setLatitude(location.getLatitude());
        myLocation.setLongitude(location.getLongitude());
        myLocation.setAccuracy(location.getAccuracy());

        if (flag) {
            tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
            flag = !flag;
        }

       latLng = new LatLng(location.getLatitude(),
                location.getLongitude());
        if (marker == null) {
            marker = tencentMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(city)
                    .snippet("DefaultMarker"));

            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
            marker.setClickable(false);
        } else {
            marker.setPosition(latLng);
        }
        // The heading is read from the direction entry in the fix's extras bundle and applied as
        // the marker's rotation.
        double flerrer = location.getExtra().getDouble("direction");
        tencentMap.getUiSettings().setCompassEnabled(true);
        marker.setRotation((float) flerrer);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showPopwindow(View view) {
        relocation_img.setVisibility(View.GONE);
        popwindow = new MyPopwindow(this, false);
        popwindow.setContentView(view, R.layout.take_car_popuwindow_layout);
        hideShowFirst(true);
        addCarType();
        // The picker list uses CenterLayoutManager, which the item click handler relies on to
        // smooth-scroll the tapped row.
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        View contentView = popwindow.returnContentView();
        rlv = contentView.findViewById(R.id.rlv);
        take_car_btn = contentView.findViewById(R.id.take_car_btn);
        didi_tv = contentView.findViewById(R.id.didi_tv);
        yidao_tv = contentView.findViewById(R.id.yidao_tv);
        caocao_tv = contentView.findViewById(R.id.caocao_tv);
        shenzhou_tv = contentView.findViewById(R.id.shenzhou_tv);
        total_money = contentView.findViewById(R.id.total_money);
        has_car_tv = contentView.findViewById(R.id.has_car_tv);
        choose_person_tv = contentView.findViewById(R.id.choose_person);
        didi_tv.setOnClickListener(this);
        yidao_tv.setOnClickListener(this);
        caocao_tv.setOnClickListener(this);
        shenzhou_tv.setOnClickListener(this);
        choose_person_tv.setOnClickListener(this);
        take_car_btn.setOnClickListener(this);
        adapter= new ChooseCarTypeAdapter(R.layout.car_type_item_layout,list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        addBeizhu=contentView.findViewById(R.id.add_beizhu);
        addBeizhu.setOnClickListener(this);
        // Starts the picker on row 0, matching the choose flag that addCarType sets, so the first
        // estimate is for class 600.
        showCar(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row is left chosen. showCar then re-filters the platform labels
                // and requests a new estimate for that row's class code.
                for (int i=0;i<list.size();i++){
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                showCar(position);
                layoutManager.smoothScrollToPosition(rlv,new RecyclerView.State(),position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * true hides the first layer (car bar, support area and relocate button) while a popup covers
     * the map. false restores it after a popup closes or an order ends.
     */
    public void hideShowFirst(boolean isShow){
        if (isShow){
            car_llt.setVisibility(View.GONE);
            support_rlt.setVisibility(View.GONE);
            relocation_img.setVisibility(View.GONE);
        }else {
            car_llt.setVisibility(View.VISIBLE);
            support_rlt.setVisibility(View.VISIBLE);
            relocation_img.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a GET to estimatePrice with cityId, both points, the class code and departureTime.
     * showCar always passes an empty departureTime. On rcode 000000 the body is parsed into
     * yugujiaBean, and the first non-null platform entry in the else-if chain fills the price and
     * nearest-car line, highlights its label and sets source. Any other rcode leaves the popup as
     * it was.
     */
    public void getYugujia(int requireLevel,String departureTime) {
        showProgressDlg();
        final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.e("=====startTime",simpleDateFormat1.format(new Date(System.currentTimeMillis())));
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/estimatePrice").tag(this)
                .params("cityId", cityId)
                .params("flat", startLat + "")
                .params("flng", startLon + "")
                .params("tlat", endLat + "")
                .params("tlng", endLon + "")
                .params("requireLevel", requireLevel+"")
                .params("departureTime",departureTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                Gson gson = new Gson();
                                yugujiaBean = gson.fromJson(response.body(), YugujiaBean.class);
                                // The chain stops at the first platform present. If none of the
                                // four is present, nothing on the popup changes and source keeps
                                // its previous value.
                                if (yugujiaBean.getData().getDidi() != null) {
                                    total_money.setText(yugujiaBean.getData().getDidi().getEstimate_price().getPrice() + "");
                                    if (yugujiaBean.getData().getDidi().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getDidi().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getDidi().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    didi_tv.setTextColor(ContextCompat.getColor(DidiTaxiActivity.this, R.color.my_blue));
                                    source="didi";
                                }else if (yugujiaBean.getData().getYidao() != null) {
                                    total_money.setText(yugujiaBean.getData().getYidao().getEstimate_price().getPrice() + "");
                                    if (yugujiaBean.getData().getYidao().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getYidao().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getYidao().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    yidao_tv.setTextColor(ContextCompat.getColor(DidiTaxiActivity.this, R.color.my_blue));
                                    source="yidao";
                                }else if (yugujiaBean.getData().getCaocao() != null) {
                                    total_money.setText(yugujiaBean.getData().getCaocao().getEstimate_price().getPrice() + "");
                                    if (yugujiaBean.getData().getCaocao().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getCaocao().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getCaocao().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    caocao_tv.setTextColor(ContextCompat.getColor(DidiTaxiActivity.this, R.color.my_blue));
                                    source="caocao";
                                }else if (yugujiaBean.getData().getShenzhou() != null) {
                                    total_money.setText(yugujiaBean.getData().getShenzhou().getEstimate_price().getPrice() + "");
                                    if (yugujiaBean.getData().getShenzhou().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getShenzhou().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getShenzhou().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    shenzhou_tv.setTextColor(ContextCompat.getColor(DidiTaxiActivity.this, R.color.my_blue));
                                    source="shenzhou";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(DidiTaxiActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Log.e("=====endTime",simpleDateFormat.format(new Date(System.currentTimeMillis())));
                        closeProgressDlg();
                    }
                });
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showCar(int position){
        // All labels start unhighlighted; getYugujia highlights the platform it picks as the
        // source.
        didi_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
        yidao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
        caocao_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
        shenzhou_tv.setTextColor(ContextCompat.getColor(this,R.color.black));
        // Every label is hidden first, so setCarTypeShow shows only the platforms that offer the
        // current class.
        didi_tv.setVisibility(View.GONE);
        yidao_tv.setVisibility(View.GONE);
        caocao_tv.setVisibility(View.GONE);
        shenzhou_tv.setVisibility(View.GONE);
        if (position==0){carType=600;}
        if (position==1){carType=900;}
        if (position==2){carType=100;}
        if (position==3){carType=400;}
        if (position==4){carType=200;}
        setCarTypeShow(carType);
        getYugujia(carType,"");
    }
    /**
     * A label becomes visible only when its platform's code list contains the class code. For type
     * 900 and a list of 600 and 900, the label is shown. The catch also swallows a null
     * carTypeBean or missing data, and then every label stays hidden.
     */
    public void setCarTypeShow(int type){
        // A platform list missing from the response is skipped, so the platforms after it in this
        // order are still checked.
        try {
            if (carTypeBean.getData().getDidi()!=null && carTypeBean.getData().getDidi().size()!=0){
                for (int i=0;i<carTypeBean.getData().getDidi().size();i++){
                    if (carTypeBean.getData().getDidi().get(i)==type){
                        didi_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (carTypeBean.getData().getCaocao()!=null && carTypeBean.getData().getCaocao().size()!=0){
                for (int i=0;i<carTypeBean.getData().getCaocao().size();i++){
                    if (carTypeBean.getData().getCaocao().get(i)==type){
                        caocao_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (carTypeBean.getData().getShenzhou()!=null && carTypeBean.getData().getShenzhou().size()!=0){
                for (int i=0;i<carTypeBean.getData().getShenzhou().size();i++){
                    if (carTypeBean.getData().getShenzhou().get(i)==type){
                        shenzhou_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (carTypeBean.getData().getYidao()!=null && carTypeBean.getData().getYidao().size()!=0){
                for (int i=0;i<carTypeBean.getData().getYidao().size();i++){
                    if (carTypeBean.getData().getYidao().get(i)==type){
                        yidao_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Clears and rebuilds the five picker rows in the fixed order whose indexes showCar maps to
     * class codes. Only row 0 starts chosen.
     */
    public void addCarType(){
        data.clear();
        list.clear();
        data.add("经济型");
        data.add("优享型");
        data.add("舒适型");
        data.add("商务型");
        data.add("豪华型");
        for (int i=0;i<data.size();i++){
            CayTYpeBean bean=new CayTYpeBean();
            bean.setCarType(data.get(i));
            if (i==0){
                bean.setChoose(true);
            }else {
                bean.setChoose(false);
            }
            list.add(bean);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case TAKE_CAR_START_CODE:
                if (data!=null){
                    // Clearing isGetCenter makes mapStable skip getCenter after the camera
                    // animation, provided the city id is already known.
                    isGetCenter=false;
                    AddressBean addressBean= (AddressBean) data.getSerializableExtra("item");
                    startLat=addressBean.getLatitude();
                    startLon=addressBean.getLongitude();
                    start_address_tv.setText(addressBean.getAddressName());
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startLat,startLon), 16));


                }
                break;
            case TAKE_CAR_ARRIVE_CODE:
                if (data!=null){
                    AddressBean addressBean= (AddressBean) data.getSerializableExtra("item");
                    endLat=addressBean.getLatitude();
                    endLon=addressBean.getLongitude();
                    arrive_address_tv.setText(addressBean.getAddressName());
                    // A destination pick starts two requests: the car type lookup, which opens the
                    // popup, and a route from the start point to the new end point.
                    getCityCarType();
                    locations = getCoords((float)startLat, (float)startLon, (float)endLat, (float)endLon);
                    getDrivePlan(locations,directionResponseListener);
                }
                break;
            case ADD_COMMENTS_CODE:
                if (data!=null){
                    // The note is stored as returned and sent as remark with the next order.
                    remark=data.getStringExtra("remark");
                }
                break;
                default:
                    break;
        }

    }

    @Override
    public void onSerchSuccess(CenterPointBean centerPointBean) {
        start_address_tv.setText(centerPointBean.getPointName());
        startLat=centerPointBean.getLatitude();
        startLon=centerPointBean.getLongtitude();
        this.centerPointBean=centerPointBean;
        city=centerPointBean.getCity();
        for (int i=0;i<cityList.size();i++){
            if (cityList.get(i).getName().contains(city)){
                cityId=cityList.get(i).getCityid();
                isCityId =false;
                return;
            }
        }
        // When no list entry matches, the network lookup runs only if cityId is -1, or if it is 0
        // and city lacks the checked name. Any other id from an earlier result is kept as is.
        if (cityId!=0||!city.contains("北京")){
            if (cityId==-1||cityId==0){
                getCityId(centerPointBean);
            }
        }
    }

    /**
     * Asks the server for the city id of the given point. A returned id other than -1 clears
     * isCityId. Failures and non-success codes are only logged and leave cityId unchanged.
     */
    public void getCityId(CenterPointBean centerPointBean){
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/getCityId").tag(this)
                .params("lat",centerPointBean.getLatitude()+"")
                .params("lng",centerPointBean.getLongtitude()+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            if (rcode.equals("000000")){
                                JSONObject jsonObject1=jsonObject.getJSONObject("data");
                                cityId=jsonObject1.getInt("cityid");
                                if (cityId!=-1){
                                    isCityId =false;
                                }
                            }
                        }catch (Exception e){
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
    /**
     * Fetches which platforms serve each class for cityId at the start point. A parsed success
     * opens the car popup anchored at arrive_address_tv. The progress dialog is closed in
     * onSuccess and onError, not in onFinish.
     */
    public void getCityCarType(){
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/cityPrice").tag(this)
                .params("cityId", cityId)
                .params("lat", startLat + "")
                .params("lng", startLon + "")
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDlg();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                Gson gson = new Gson();
                                carTypeBean = gson.fromJson(response.body(), CarTypeBean.class);
                                if (carTypeBean != null) {
                                    showPopwindow(arrive_address_tv);
                                }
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
                        closeProgressDlg();
                        ToastUtil.showTextToast(DidiTaxiActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    @Override
    protected void mapScroll() {
        // Any drag marks the map as needing getCenter again once it settles.
        super.mapScroll();
        isGetCenter=true;
    }

    @Override
    protected void mapStable() {
        // getCenter is skipped only when both flags are false, meaning a start was picked and the
        // city id is known. In every other case it runs.
        super.mapStable();
        if (!isGetCenter &&!isCityId){
            return;
        }
        getCenter();
    }


    /**
     * Requests the first page of orders and appends them to orderList. The first entry's orderNo
     * is always stored. If that entry is pending or its state contains waiting, arrived or
     * processing, polling resumes through showUnCompletedOrder.
     */
    public void getOrderList() {
        OkGo.<String>get(app.getAppConfig().RestfulServer + "Appshop/allTaxi/orders")
                .params("pageIndex", page)
                .params("pageSize", pageLimit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (page == 1) {
                                list.clear();
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                TakeCarOrderBean takeCarOrderBean = new Gson().fromJson(response.body(), TakeCarOrderBean.class);
                                for (int i = 0; i < takeCarOrderBean.getData().size(); i++) {
                                    orderList.add(takeCarOrderBean.getData().get(i));
                                }
                                // 没有历史订单时无需恢复未完成订单
                                if (!orderList.isEmpty()) {
                                    orderNo=orderList.get(0).getOrderNo();
                                    if (orderList.get(0).getState().equals("pending")||orderList.get(0).getState().contains("waiting")||orderList.get(0).getState().contains("arrived")||orderList.get(0).getState().contains("processing")){
                                        showUnCompletedOrder();
                                    }
                                }
                            }else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(DidiTaxiActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Resumes tracking through the same wait popup and timer path that a newly placed order uses.
     */
    public void showUnCompletedOrder(){
        serchOrderState();
    }


    public void getCenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_didi_taxi;
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
