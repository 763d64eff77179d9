/*
 * Hosts the ride-hailing map screen, from picking a pickup and destination through a live order to
 * its end, with the `step` field tracking the phase (1 idle, 2 choosing a car, 3 tracking an
 * order). Startup runs `intiPre`, then the location permission, then `initBefore`, whose
 * `getOrderList` call chooses between the idle map and tracking the newest unfinished order. While
 * idle, each time the map settles a debounced handler message triggers `getCenter`, which fills
 * the pickup address and resolves `cityId` by name or over the network. Choosing a destination
 * opens a bottom popup, plans a route and requests price estimates per car level; `makeCarOrder`
 * posts the order. Tracking then combines a one-second timer that polls order details every fifth
 * tick with a SignalR hub subscription that also triggers a refresh, and `orderDetailsList` acts
 * as a queue of expected states so each state's screen change runs at the right time.
 */
package com.obvonor.dianxuan.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import com.obvonor.dianxuan.bean.CarSocketBean;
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
import com.obvonor.dianxuan.utils.dialog.CustomDialog;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;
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
import java.util.concurrent.ExecutionException;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler2;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * estimatePrice 预估价
 *
 * insteadCall 叫车类型（注：值为 0时是自己叫车，1是代叫 ）
 */
public class TakeTaxiActivity extends BaseMapActivity implements View.OnClickListener,
        TencentMap.OnMapLoadedCallback, SerchAddressImpl {

    /**
     * True means an immediate ride and false a scheduled one; `makeCarOrder` blanks
     * `departureTime` when it is true. Being static, it is shared by every instance and outlives
     * the activity within the process, so `initBefore`, the "now" tab and a successful cancel all
     * set it back to true.
     */
    public static boolean TAKE_CAR_NOW = true;

    @BindView(R.id.relocation_img)
    ImageView relocation_img;

    @BindView(R.id.location_img)
    ImageView location_img;

    @BindView(R.id.order_car_time_tv)
    TextView order_car_time_tv;

    @BindView(R.id.take_car_now_tv)
    TextView take_car_now_tv;

    @BindView(R.id.take_car_later_tv)
    TextView take_car_later_tv;

    @BindView(R.id.hint_tv)
    TextView hint_tv;

    /**
     * Not bound by ButterKnife; `showWaitPopuWindow` assigns it from the wait popup's content, so
     * it stays null until tracking has started at least once.
     */
    private TextView cancel_order_tv;
    @BindView(R.id.vv)
    View vv;


    public ObvonorApplication app;

    @BindView(R.id.order_list_tv)
    TextView order_list_tv;


    @BindView(R.id.car_llt)
    LinearLayout car_llt;

    @BindView(R.id.shenzhou_icon)
    ImageView shenzhou_icon;

    @BindView(R.id.start_address_tv)
    TextView start_address_tv;
    @BindView(R.id.arrive_address_tv)
    TextView arrive_address_tv;

    @BindView(R.id.back_img)
    ImageView back_img;

    /**
     * Last device fix as a map coordinate, written by `setMyLocation`; the code uses it to put the
     * user marker back after `tencentMap.clear()` wipes every overlay.
     */
    private LatLng latLng;

    /**
     * Raw device latitude from the latest fix; recenter actions and address searches use it, and
     * it stays 0 until the first fix arrives.
     */
    private double latitude;

    private double longitude;

    /**
     * The user's location marker; `setMyLocation` creates it once and afterwards only moves and
     * rotates it, while every path that clears the map adds a new one.
     */
    private Marker myMarker;

    /**
     * Driver car marker, replaced each time an order-tracking route or the arrived state redraws
     * the map.
     */
    private Marker carMarker;

    private Marker waitMarker;

    Marker startMarker;

    Marker endMarker;

    /**
     * True until the first location fix; that fix animates the camera to the user at zoom 16 and
     * flips the flag, so later fixes move the marker without pulling the camera away from where
     * the user panned.
     */
    private boolean flag = true;

    /**
     * Set by `getOrderList`; when an unfinished order exists, `onMapLoaded` skips the pickup
     * lookup because the tracking flow owns the map.
     */
    private boolean isHaveOrder;

    private DemoLocationSource locationSource;

    private TencentMap tencentMap;

    //所有的服务项
    private List<CayTYpeBean> list = new ArrayList<>();
    /** 中心点 **/
    CenterPointBean centerPointBean;
    /** 中心点服务 **/
    private SerchCenterPointPresenter centerPointPresenter;
    /**
     * Set by `mapScroll` only while `step` is 1; `mapStable` checks it together with `isCityId` to
     * decide whether a settled map should trigger a new center lookup.
     */
    private boolean isGetCenter = false;
    /**
     * True while the city id still needs resolving; a successful match or `getCityId` clears it,
     * and the end-of-order branches set it back to true so the next settled map refreshes the
     * pickup and city.
     */
    private  boolean isCityId = true;
    /**
     * City name from the latest center lookup or chosen pickup; matched against `cityList` and
     * used as the title of the user marker.
     */
    private String city;
    private String userName = "";

    private String userPhone;

    /**
     * Provider key sent with the order; a provider tab click or the first provider present in the
     * estimate response sets it.
     */
    private String source = "";
    /**
     * Note text from the comments screen, sent with the order; going back from step 2 and a
     * successful cancel empty it.
     */
    private String remark = "";
    private CustomDatePicker customDatePicker1;
    /**
     * Start and end bounds for the date picker as strings from `DateUtils`; `now` may be moved to
     * the next day by `initDatePicker`.
     */
    private String now, after;


    /**
     * Departure time built by `setDepartureTime` as date, time and seconds; stays empty for
     * immediate rides.
     */
    private String departureTime = "";


    private CustomDialog customDialog;

    /**
     * Set to "0" in `initBefore` and to "1" when a passenger is returned through
     * `CHOOSE_PERSON_CODE`.
     */
    private String insteadCall;


    /**
     * Known cities loaded in `intiPre`; a city name contained in one of these entries gives the id
     * without a network call.
     */
    private List<CityBean> cityList = new ArrayList<>();

    /**
     * Page size for the order list; `page` stays 1 here, so only the newest ten orders are
     * fetched.
     */
    private  int pageLimit = 10;
    private  int page = 1;

    /**
     * Orders appended by `getOrderList`; only the first entry decides whether the screen starts in
     * tracking mode and supplies `orderNo`.
     */
    private List<TakeCarOrderBean.DataBean> orderList = new ArrayList<>();

    /**
     * City id, with -1 meaning unknown; 0 gets special handling together with a Beijing name, and
     * `makeCarOrder` refuses to post while it is still -1.
     */
    private  int cityId = -1;

    /**
     * Order number taken from the first listed order or from the create-order response; the detail
     * polls and cancel requests send it.
     */
    private String orderNo;

    CarSocketBean carSocketBean;

    /**
     * Request codes for the pickup search, destination search, passenger chooser and comments
     * screens, dispatched in `onActivityResult`.
     */
    public final static int TAKE_CAR_START_CODE = 301;

    public final static int TAKE_CAR_ARRIVE_CODE = 302;

    public final static int CHOOSE_PERSON_CODE = 303;

    public static final int ADD_COMMENTS_CODE = 2001;


    @BindView(R.id.support_rlt)
    RelativeLayout support_rlt;

    SupportMapFragment mapFragment;

    FragmentManager fm;

    /**
     * Camera zoom; 16 is the default street view, and `getLevel` lowers it so that the whole route
     * fits.
     */
    int level = 16;

    /**
     * Name picked in the passenger chooser; while empty the popup shows the placeholder label
     * instead.
     */
    private String takeCarUserName = "";


    @BindView(R.id.take_car_start_llt)
    LinearLayout take_car_start_llt;
    @BindView(R.id.take_car_arrive_llt)
    LinearLayout take_car_arrive_llt;

    View first_point_vv;
    View second_point_vv;


    /**
     * Last scroll direction of the car-type carousel (true when `dx` was positive); decides which
     * of the two indicator dots is highlighted when scrolling stops.
     */
    private boolean isSlidingToLeft = false;


    /**
     * The five level labels, rebuilt by `addCarType`; their order must match the position-to-level
     * mapping in `showCar`.
     */
    private List<String> data = new ArrayList<>();
    TextView didi_tv;
    TextView yidao_tv;
    TextView caocao_tv;
    TextView shenzhou_tv;
    TextView has_car_tv;
    //默认车型
    int carType = 600;
    TextView total_money;
    RelativeLayout didi_rlt;
    RelativeLayout yidao_rlt;
    RelativeLayout caocao_rlt;
    RelativeLayout shenzhou_rlt;


    /**
     * Latest estimate response; the provider tab handlers in `onClick` read it, so they expect an
     * estimate to have arrived first.
     */
    YugujiaBean yugujiaBean;

    private MyPopwindow popwindow;


    private TextView addBeizhu;
    Button take_car_btn;
    View view_back;
    //创建计时器
    private Timer timer;
    /**
     * Tracking popup, created anew by every call to `showWaitPopuWindow`, so the fields bound
     * below always point at the newest one.
     */
    private MyPopwindow waitpouwindow;
    //时间显示内容
    private TextView time_tv, status_tv, take_car_time_tv, personal_info_tv, paizhao_tv, diver_car_type_tv, star_tv, driver_jiedan_tv, driver_name_tv;
    /**
     * Timer task that advances the waiting clock; cancelling it stops both the clock and the
     * five-second polls.
     */
    private TimerTask task;
    /**
     * Seconds elapsed since `waitCarTime` last started, reset to 0 before scheduling.
     */
    private int time;
    /**
     * Minutes and seconds split from `time`; `min` and `ss` hold them zero-padded to two digits.
     */
    int m, s;
    String min, ss;
    private ImageView driver_img, call_driver_phone;

    private RelativeLayout driver_rlt;
    private LinearLayout chengcheshijian_llt, step_llt, call_car_llt;

    /**
     * Message id for the debounced center lookup handled by `mHandler`.
     */
    private final int RC_SEARCH = 1;
    private double startLat, startLon, endLat, endLon;
    /**
     * Debounce delay in milliseconds between the map settling and the center lookup; a newer
     * settle within this window replaces the pending message.
     */
    private final static int INTERVAL = 300;//地图拖动的时间 这里可根据自己需要进行修改

    /**
     * Start and end points handed to the route planner; rebuilt for each route request.
     */
    private  Location[] locations;
    PolylineOptions color;

    /**
     * Route length as formatted by `getDistance`, ending in "米" or "千米"; `getLevel` parses it back
     * and the cancel dialog shows it.
     */
    private String distance;

    /**
     * Driver ETA formatted by `getDuration`; set only by the driver-to-pickup route, and read by
     * the cancel dialog when present.
     */
    private String duration;

    /**
     * Routes of the latest planning result; only the first route is drawn.
     */
    private List<DrivingResultObject.Route> driveRoutes;


    private RecyclerView rlv;

    private ChooseCarTypeAdapter adapter;


    /**
     * Latest order detail response; location updates, all three route listeners and the cancel
     * dialog read it.
     */
    private CarOrderDetailsBean carOrderDetailsBean;

    /**
     * Handler built during construction on the main thread, so the delayed lookup runs `getCenter`
     * on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == RC_SEARCH){
                getCenter();
            }
        }
    };
    /**
     * Counts center lookup results: results 1 and 2 only schedule another lookup, and from result
     * 3 on the pickup text is filled, e.g. 1 restarts, 2 restarts, 3 writes the address.
     */
    int booleanPosition = 1;


    /** WebSocket相关参数设置 **/
    private static final String HUB_URL = System.getProperty("taxi.hub.url", "http://192.168.2.46:81/signalr"); //runs and tests set taxi.hub.url
    /**
     * Hub name passed to `createHubProxy`; it must match the server hub for the subscription to
     * receive anything.
     */
    private static final String HUB_NAME = "messageHub";  //自定义

    /**
     * Event name subscribed in `connectSocket`; each event carries two strings, and only the
     * second one is parsed.
     */
    private static final String HUB_METHOD_NAME = "showMessage";//自定义
    private static final String HUB_EVENT_NAME = "showMessage";
    private HubProxy mHub;
    private SignalRFuture<Void> mSignalRFuture;
    private HubConnection mConnection;
    /**
     * Queue of expected order states; `serchOrderState` appends the six states in order, and
     * `getOrderDetails` drops the entries that come before the current server state so that each
     * state's screen change happens when it reaches the head.
     */
    private List<String> orderDetailsList = new ArrayList<>();

    /**
     * Picks a zoom so the route fits: it finds the first scale value larger than the route length
     * and uses 22 minus that index. For "3.5千米" the length is 3500, the first larger value is 5000
     * at index 8, so level = 18 - 8 + 4 = 14. Routes of 2,000,000 m or more match nothing, and the
     * camera is left as it was.
     */
    private void getLevel() {

        int[] m = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};

        for (int i = 0; i < m.length; i++) {
            double b = m[i];
            // A kilometre value is multiplied by 1000 and a metre value is used as is, so every
            // comparison is in metres; `distance` must already be set by a route listener.
            double a = distance.contains("千米") ? Double.parseDouble(distance.replace("千米", "")) * 1000 : Double.parseDouble(distance.replace("米", ""));
            if (b - a > 0) {
                level = 18 - i + 4;
                // Each coordinate is halved before adding, which gives the midpoint between pickup
                // and destination as the camera target.
                double avgLat = startLat / 2 + endLat / 2;
                double avgLng = startLon / 2 + endLon / 2;
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(avgLat, avgLng), level));
                break;
            }
        }
    }

    private int step;

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({
            R.id.back_img,
            R.id.take_car_later_tv,
            R.id.take_car_now_tv,
            R.id.take_car_start_llt,
            R.id.take_car_arrive_llt,
            R.id.order_car_time_tv,
            R.id.order_list_tv,
            R.id.relocation_img,
    })
    public void onViewClick(View v) {
        // Back and the top-bar controls behave according to `step`: step 1 leaves, step 2 returns
        // to the idle map, and step 3 stops the clock and leaves.
        switch (v.getId()) {

            case R.id.back_img:
                if (step == 1) {
                    finish();
                } else if (step == 2) {
                    if(popwindow.returnPopupWindow().isShowing()){
                        step = 1;
                    }
                    location_img.setVisibility(View.VISIBLE);
                    popwindow.returnPopupWindow().dismiss();
                    hideShowFirst(false);
                    // Clearing removes the route line and all markers, so the user marker has to
                    // be added again from `latLng`.
                    tencentMap.clear();
                    myMarker = tencentMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(city)
                            .snippet("DefaultMarker"));
                    myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                    myMarker.setClickable(false);
                    // Zero coordinates mean no destination; `makeCarOrder` rejects an order when
                    // both are zero.
                    endLat = 0;
                    endLon = 0;
                    arrive_address_tv.setText("");
                    arrive_address_tv.setHint("您要去哪儿？");
                    //清空
                    remark = "";

                    // Puts the passenger back to the account holder, undoing any person chosen in
                    // the popup.
                    userPhone = Preferences.getAccountName();
                    userName = Preferences.getUserRealName();
                    level = 16;
                    tencentMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude), level));

                } else if (step == 3) {
                    // Stops the waiting clock and polling before leaving; the order itself is not
                    // cancelled by this path.
                    if(task != null){
                        task.cancel();
                    }
                    waitpouwindow.returnPopupWindow().dismiss();
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.order_car_time_tv:
                // Opens the picker at the earliest allowed time; `setDepartureTime` then converts
                // whatever label is showing, and the picker callback converts it again once a time
                // is picked.
                customDatePicker1.show(now);
                setDepartureTime();
                break;
            case R.id.order_list_tv:
                startActivity(new Intent(this, TakeCarOrderActivity.class));
                break;
            case R.id.relocation_img:
                tencentMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude), 16));
                break;
            // Scheduled mode shows the time row and its divider; the order then sends the
            // converted `departureTime`.
            case R.id.take_car_later_tv:
                take_car_now_tv.setBackground(null);
                take_car_now_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                take_car_later_tv.setBackground(getResources().getDrawable(R.drawable.didi_car_tv_bg));
                take_car_later_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                order_car_time_tv.setVisibility(View.VISIBLE);
                vv.setVisibility(View.VISIBLE);
                TAKE_CAR_NOW = false;
                break;
            case R.id.take_car_now_tv:
                take_car_now_tv.setBackground(getResources().getDrawable(R.drawable.didi_car_tv_bg));
                take_car_now_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                take_car_later_tv.setBackground(null);
                take_car_later_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                order_car_time_tv.setVisibility(View.GONE);
                vv.setVisibility(View.GONE);
                TAKE_CAR_NOW = true;
                break;
            case R.id.take_car_start_llt:
                // The pickup search opens only after a center lookup has filled the pickup text,
                // because that text is its keyword.
                if(start_address_tv.getText().toString().length() == 0){
                    return;
                }

                Intent intent = new Intent(this, ChooseCarAddressActivity.class);
                // The search is limited to a 1000 m radius around the device fix, with policy 10
                // for pickups and the current map center as its reference point.
                intent.putExtra("area", "nearby(" + latitude + "," + longitude + ",1000)");
                intent.putExtra("city", city);
                intent.putExtra("policy", 10);
                intent.putExtra("keyword", start_address_tv.getText().toString());
                intent.putExtra("lat", getMapCenterPoint(tencentMap).latitude);
                intent.putExtra("lng", getMapCenterPoint(tencentMap).longitude);

                startActivityForResult(intent, TAKE_CAR_START_CODE);
                break;
            case R.id.take_car_arrive_llt:
                // The destination search uses policy 11 and passes the device fix, not the map
                // center, with the pickup text as keyword.
                Intent intent1 = new Intent(this, ChooseCarAddressActivity.class);
                intent1.putExtra("area", "nearby(" + latitude + "," + longitude + ",1000)");
                intent1.putExtra("city", city);
                intent1.putExtra("policy", 11);
                intent1.putExtra("keyword", start_address_tv.getText().toString());
                intent1.putExtra("lat", latitude);
                intent1.putExtra("lng", longitude);

                startActivityForResult(intent1, TAKE_CAR_ARRIVE_CODE);

                break;

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result handling is keyed only on the request code; a null `data` (user backed out)
        // leaves everything as it was.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_CAR_START_CODE:
                if (data != null) {
                    // Cleared so that the camera move to the chosen pickup does not by itself
                    // trigger a center lookup, unless the city id is still unresolved.
                    isGetCenter = false;
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("item");
                    startLat = addressBean.getLatitude();
                    startLon = addressBean.getLongitude();
                    String tag = addressBean.getAddressName();
                    start_address_tv.setText(addressBean.getAddressName());
                    tencentMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(startLat, startLon), 16));

                    // City resolution matches the center lookup: a name match ends the method
                    // early, a Beijing name with id 0 keeps that id, and otherwise an id of -1 or
                    // 0 is looked up by coordinates.
                    city = addressBean.getCity();
                    //如果获取手机定位时候的city为“北京市” 然后和cityList进行比对 可以避免半天调用getCityId接口
                    for (int i = 0; i < cityList.size(); i++) {
                        // Containment test, so a short city name matches a longer list entry that
                        // includes it.
                        if (cityList.get(i).getName().contains(city)) {
                            cityId = cityList.get(i).getCityid();
                            isCityId = false;
                            return;
                        }
                    }

                    if(cityId == 0 ){
                        if(city.contains("北京")){
                            return;
                        }
                    }
                    if(cityId == -1 || cityId == 0) {
                        CenterPointBean centerPointBean = new CenterPointBean();
                        centerPointBean.setLatitude(addressBean.getLatitude());
                        centerPointBean.setLongtitude(addressBean.getLongitude());
                        getCityId(centerPointBean);
                    }
                }
                break;
            case TAKE_CAR_ARRIVE_CODE:
                if (data != null) {
                    final AddressBean addressBean = (AddressBean) data.getSerializableExtra("item");
                    // A destination with the same name as the pickup is refused and leaves `step`
                    // unchanged.
                    if(start_address_tv.getText().toString().equals(addressBean.getAddressName())){
                        showToast("起点和终点的位置不能一样，请重新选择");
                        return;
                    }
                    endLat = addressBean.getLatitude();
                    endLon = addressBean.getLongitude();

                    arrive_address_tv.setText(addressBean.getAddressName());
                    // Step 2 must be set before the popup opens; the popup's `showCar(0)` then
                    // requests estimates using the new destination.
                    step = 2;
                    showPopwindow(arrive_address_tv);

                    locations = getCoords((float)startLat,(float)startLon,(float)endLat,(float)endLon);


                    // Route planning is asynchronous; `directionResponseListener` draws the line,
                    // sets `distance` and zooms.
                    getDrivePlan(locations, directionResponseListener);
                }
                break;

            case CHOOSE_PERSON_CODE:
                if (data != null) {
                    userName = data.getStringExtra("userName");
                    userPhone = data.getStringExtra("userPhone");
                    takeCarUserName = userName;
                    choose_person_tv.setText(userName);
                    // Marks the order as placed on behalf of someone else, sent as `insteadCall`.
                    insteadCall = "1";

                }
                break;

            case ADD_COMMENTS_CODE:
                if (data != null) {
                    remark = data.getStringExtra("remark");
                    // Notes longer than ten characters are shortened for the button, e.g. a
                    // 14-character note shows its first 10 characters followed by "..."; an empty
                    // note restores the placeholder label.
                    if (remark.length() != 0) {
                        if (remark.length() <= 10) {
                            addBeizhu.setText(remark);
                        } else {
                            addBeizhu.setText(remark.substring(0, 10) + "...");
                        }
                    } else {
                        addBeizhu.setText("添加备注");
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void intiPre() {
        // Runs as the base activity's setup hook: it loads cities, starts in step 1 and hands over
        // to the permission check, which leads to `initBefore`.
        super.intiPre();
        cityList = getAllCity();
        Preferences.getAccessToken();
        app = (ObvonorApplication) getApplication();
        step = 1;

        getPermissions();
        hint_tv.setVisibility(View.GONE);
    }


    /**
     * With location already granted `initBefore` runs at once; otherwise the request with code 1
     * is answered in `onRequestPermissionsResult`.
     */
    public void getPermissions () {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);

        } else {
            initBefore();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //在这里处理权限回调结果。

        if (requestCode == 1) {

            // Only the first result is checked, matching the single permission requested; a grant
            // continues through `onPermissionSuccess`, and a denial shows a dialog instead of
            // starting the map.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionSuccess(11);
            } else {
                showAlertDialog("位置信息权限被禁止，将导致定位失败，无法使用打车功能。是否开启该权限？(步骤：应用信息->权限->'勾选'位置信息)");
            }
        }

    }

    @Override
    public void onPermissionSuccess(int requestCode) {
        super.onPermissionSuccess(requestCode);
        initBefore();
    }

    /**
     * Resets passenger and scheduling to defaults, then starts the order-list request, whose
     * answer decides between idle and tracking, and sets up the picker and the map.
     */
    private void initBefore() {
        Preferences.getAccessToken();
        userPhone = Preferences.getAccountName();
        userName = Preferences.getUserRealName();
        insteadCall = "0";
        departureTime = "";
        TAKE_CAR_NOW = true;
        getOrderList();
        initDatePicker();
        initMap();
    }

    /**
     * Reads the hour between the first space and the first colon of `now`; for a value ending "
     * 14:30" it gets 14. An hour of 24 moves the start to the next day and labels it as tomorrow;
     * otherwise it is labelled today with the time part that starts at the space.
     */
    private void initDatePicker() {
        now = DateUtils.getLongTime();
        after = DateUtils.endDate();
        int startTime = Integer.parseInt(now.substring(now.indexOf(" ") + 1, now.indexOf(":")));
        if (startTime == 24) {
            now = DateUtils.afterDay();
            order_car_time_tv.setText("明天" + now.substring(now.indexOf(" "), now.length()));
        } else {
            order_car_time_tv.setText("今天" + now.substring(now.indexOf(" "), now.length()));
        }

        // Each picked time becomes the label text and is converted straight into `departureTime`.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                order_car_time_tv.setText(time);
                setDepartureTime();
            }
        }, now, after);
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Splits the label after its first "天": the prefix is the day word and the trimmed rest is the
     * time. "明天 09:30" gives tomorrow's date plus " 09:30:00"; today adds ":59" instead, and any
     * other prefix leaves the raw label as `departureTime`.
     */
    public void setDepartureTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        departureTime = order_car_time_tv.getText().toString();
        String day = departureTime.substring(0, departureTime.indexOf("天") + 1);
        String time = departureTime.substring(departureTime.indexOf("天") + 1).trim();
        if (day.equals("今天")) {
            departureTime = sdf.format(new Date(System.currentTimeMillis())) + " " + time + ":59";
        } else if (day.equals("明天")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            departureTime = sdf.format(calendar.getTime()) + " " + time + ":00";
        } else if (day.equals("后天")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 2);
            departureTime = sdf.format(calendar.getTime()) + " " + time + ":00";
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void showNoUnCompleteOrder() {
        // Called once the order list shows nothing unfinished; it sets up the map and the step-1
        // layout and restores the "now" tab look while immediate mode is on.
        initMap();
        step = 1;
        showStepFirst(true);
        if (TAKE_CAR_NOW) {
            take_car_now_tv.setBackground(getResources().getDrawable(R.drawable.didi_car_tv_bg));
            take_car_now_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            take_car_later_tv.setBackground(null);
            take_car_later_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
            order_car_time_tv.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the map from its fragment, installs the custom location source and forwards each of
     * its updates to `setMyLocation`; load and gesture callbacks go to this activity.
     */
    private void initMap() {
        fm = getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);
        tencentMap = mapFragment.getMap();
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        locationSource = new DemoLocationSource(this);
        tencentMap.setLocationSource(locationSource);
        tencentMap.setMyLocationEnabled(true);
        tencentMap.setOnMapLoadedCallback(this);
        tencentMap.setTencentMapGestureListener(this);
        locationSource.setOnTencentLocationChangeListener(new DemoLocationSource.OnTencentLocationChangeListener() {
            @Override
            public void onTencentLocationChange(TencentLocation tencentLocation) {
                setMyLocation(tencentLocation);
            }
        });

    }

    public void setMyLocation(TencentLocation tencentLocation) {

        android.location.Location mLastLocation = new android.location.Location(tencentLocation.getProvider());
        // Coordinates are stored first, so recenter actions use the newest fix even if something
        // later in this method throws.
        latitude = tencentLocation.getLatitude();
        longitude = tencentLocation.getLongitude();

        mLastLocation.setLatitude(tencentLocation.getLatitude());
        mLastLocation.setLongitude(tencentLocation.getLongitude());
        mLastLocation.setAccuracy(tencentLocation.getAccuracy());
        if (flag) {
            tencentMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(tencentLocation.getLatitude(),
                            tencentLocation.getLongitude()), 16));
            flag = !flag;
        }
        try {

            // Everything from here is inside one try, so a failure while building the marker or
            // reading the heading is printed and the fix still counts.
            latLng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            if (myMarker == null) {
                myMarker = tencentMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(city)
                        .snippet("DefaultMarker"));
                myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                myMarker.setClickable(false);
            } else {
                myMarker.setPosition(latLng);
            }

            // The heading comes from the fix's extra bundle and rotates the user marker.
            double direction = tencentLocation.getExtra().getDouble("direction");
            tencentMap.getUiSettings().setCompassEnabled(true);
            myMarker.setRotation((float) direction);

            // While the ride is in progress, every fix replans from the device position to the
            // destination, so the drawn route follows the passenger.
            if(carOrderDetailsBean != null){
                if(carOrderDetailsBean.getData().getState().contains("processing")){
                    locations = getCoords((float) latitude, (float) longitude, (float) carOrderDetailsBean.getData().getTlat(), (float) carOrderDetailsBean.getData().getTlng());
                    getDriveToPersonPlan(locations, processingListener);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStepFirst(boolean isShow) {
        if (isShow) {
            relocation_img.setVisibility(View.VISIBLE);
            support_rlt.setVisibility(View.VISIBLE);
            car_llt.setVisibility(View.VISIBLE);
        } else {
            relocation_img.setVisibility(View.GONE);
            support_rlt.setVisibility(View.GONE);
            car_llt.setVisibility(View.GONE);
        }
    }

    /**
     * Enters tracking mode: hides the idle controls and sets step 3 before `serchOrderState`
     * builds the tracking UI.
     */
    public void showUnCompletedOrder() {
        location_img.setVisibility(View.GONE);
        hideShowFirst(true);
        step = 3;
        serchOrderState();
    }

    /**
     * Appends the six expected states without clearing, then shows the tracking popup, fetches
     * details, opens the hub connection and starts the clock. It runs when an unfinished order is
     * found and after a new order is placed.
     */
    public void serchOrderState() {
        orderDetailsList.add("pending");
        orderDetailsList.add("waiting");
        orderDetailsList.add("arrived");
        orderDetailsList.add("processing");
        orderDetailsList.add("pending_pay");
        orderDetailsList.add("completed");
        step = 3;
        tencentMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude), 16));
        showWaitPopuWindow(arrive_address_tv);
        // Full opacity keeps the map under the popup undimmed.
        BackgroundAlpha.setBackgroundAlpha(this, 1f);
        // If the first popup is not showing, a second one is created and shown; the view fields
        // then point at the second popup.
        if (!waitpouwindow.returnPopupWindow().isShowing()) {
            hideShowFirst(true);
            showWaitPopuWindow(arrive_address_tv);
            BackgroundAlpha.setBackgroundAlpha(this, 1f);
        }
        getOrderDetails();
        //启动web socket
        connectSocket();
        waitCarTime();
    }

    /**
     * Stops any earlier connection, then connects with the access token in the query string over
     * server-sent events. Each hub event parses its second string as a `CarSocketBean`: a success
     * code triggers a detail refresh, anything else shows the event's message.
     */
    public void connectSocket(){
        if (mConnection != null) {
            mConnection.stop();
        }
        HubConnection connection = new HubConnection(HUB_URL, "Authorization=" + Preferences.getAccessToken(), false, new Logger() {
            @Override
            public void log(String s, LogLevel logLevel) {

            }
        });
        mConnection = connection;
        mHub = connection.createHubProxy(HUB_NAME);
        mSignalRFuture = connection.start(new ServerSentEventsTransport(connection.getLogger()));
        mHub.on(HUB_METHOD_NAME, new SubscriptionHandler2<String, String>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void run(final String message1, final String message2) {
                // The AsyncTask moves the event onto the main thread: the background step only
                // returns the payload, and `onPostExecute` runs where views may be touched.
                new AsyncTask<String, Void, String>(){
                    @Override
                    protected String doInBackground(String... params) {
                        return message2;
                    }
                    @Override
                    protected void onPostExecute(String s) {
                        try {
                            Gson gson = new Gson();
                            carSocketBean = null;
                            carSocketBean = gson.fromJson(s,CarSocketBean.class);
                            if(carSocketBean.getRcode().equals("000000")){
                                upDateOrderDetails(carSocketBean);
                            }else{
                                showToast(carSocketBean.getDesc());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.onPostExecute(s);
                    }
                }.execute(message1, message2);
            }
        },String.class,String.class);
        // Waiting on the start future blocks, so it runs on its own thread; it only logs when the
        // connection is interrupted or fails.
        final SignalRFuture<Void> future = mSignalRFuture;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e("===========","断开连接");
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    Log.e("=============","断开连接1");
                }
            }
        }).start();
    }

    /**
     * The pushed content is not used; a push only triggers a full detail fetch, so the REST
     * response stays the one source of state.
     */
    public void upDateOrderDetails(CarSocketBean carSocketBean){
        getOrderDetails();
    }

    /**
     * Replaces any earlier timer and ticks every second on the UI thread. For time = 75 it gets m
     * = 1 and s = 15 and shows "01:15"; under a minute the minutes show as "00". Every fifth
     * second (5, 10, 15, ...) also polls the order details.
     */
    private void waitCarTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time++;
                        m = (int) Math.floor(time / 60);
                        s = time % 60;
                        if (m < 10) {
                            min = "0" + m;
                        } else {
                            min = "" + m;
                        }
                        if (s < 10) {
                            ss = "0" + s;
                        } else {
                            ss = "" + s;
                        }


                        if (time < 60) {
                            time_tv.setText("00" + ":" + ss);
                        } else {
                            time_tv.setText(min + ":" + ss);
                        }

                        if (time % 5 == 0) {
                            getOrderDetails();
                        }
                    }
                });
            }
        };
        // Reset before scheduling; with a zero delay the first tick runs at once and shows 00:01.
        time = 0;
        timer.schedule(task, 0, 1000);
    }

    /**
     * The inverse of `showStepFirst`: true hides the idle controls and false shows them.
     */
    public void hideShowFirst(boolean isShow) {
        if (isShow) {
            car_llt.setVisibility(View.GONE);
            support_rlt.setVisibility(View.GONE);
            relocation_img.setVisibility(View.GONE);
        } else {
            car_llt.setVisibility(View.VISIBLE);
            support_rlt.setVisibility(View.VISIBLE);
            relocation_img.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the boarding-time, progress and calling rows that belong to the state where no driver
     * has accepted yet.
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

    public void waitingIsShow(boolean isShow) {
        if (isShow) {
            driver_rlt.setVisibility(View.VISIBLE);
        } else {
            driver_rlt.setVisibility(View.GONE);
        }
    }

    public void arrivedLaterIsShow(boolean isShow) {
        if (isShow) {
            cancel_order_tv.setVisibility(View.VISIBLE);
        } else {
            cancel_order_tv.setVisibility(View.GONE);
        }
    }

    TextView choose_person_tv;

    /**
     * Reuses one popup instance but sets its content again on each call, so every view lookup
     * below refers to a fresh layout. It ends with `showCar(0)`, which requests estimates for the
     * first car level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showPopwindow(View parent) {
        /**
         * 底部弹框出
         */

        relocation_img.setVisibility(View.GONE);
        if (popwindow == null) {
            popwindow = new MyPopwindow(this, false);
        }
        popwindow.setContentView(parent, R.layout.take_car_popuwindow_layout);
        hideShowFirst(true);


        addCarType();
        final CenterLayoutManager manager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        View view = popwindow.returnContentView();
        rlv = (RecyclerView) view.findViewById(R.id.rlv);
        take_car_btn = (Button) view.findViewById(R.id.take_car_btn);

        didi_tv = (TextView) view.findViewById(R.id.didi_tv);
        yidao_tv = (TextView) view.findViewById(R.id.yidao_tv);
        caocao_tv = (TextView) view.findViewById(R.id.caocao_tv);
        shenzhou_tv = (TextView) view.findViewById(R.id.shenzhou_tv);
        total_money = (TextView) view.findViewById(R.id.total_money);
        has_car_tv = (TextView) view.findViewById(R.id.has_car_tv);
        first_point_vv = view.findViewById(R.id.first_point_vv);
        second_point_vv = view.findViewById(R.id.second_point_vv);
        choose_person_tv = (TextView) view.findViewById(R.id.choose_person);

        didi_rlt = (RelativeLayout) view.findViewById(R.id.didi_rlt);
        caocao_rlt = (RelativeLayout) view.findViewById(R.id.caocao_rlt);
        yidao_rlt = (RelativeLayout) view.findViewById(R.id.yidao_rlt);
        shenzhou_rlt = (RelativeLayout) view.findViewById(R.id.shenzhou_rlt);

        // The passenger label keeps an earlier choice across reopenings of the popup.
        if (takeCarUserName.equals("")) {
            choose_person_tv.setText("选乘车人");
        } else {
            choose_person_tv.setText(takeCarUserName);
        }

        //默认选中滴滴
        didi_tv.setTextColor(ContextCompat.getColor(this, R.color.app_theme_red_color));
        didi_tv.setOnClickListener(this);
        yidao_tv.setOnClickListener(this);
        caocao_tv.setOnClickListener(this);
        shenzhou_tv.setOnClickListener(this);
        choose_person_tv.setOnClickListener(this);
        take_car_btn.setOnClickListener(this);

        // The adapter shares `list` with `addCarType`, so the selection flags set in the click
        // listener are what it draws.
        adapter = new ChooseCarTypeAdapter(R.layout.car_type_item_layout, list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
        addBeizhu = (TextView) view.findViewById(R.id.add_beizhu);
        addBeizhu.setOnClickListener(this);

        first_point_vv.setBackground(ContextCompat.getDrawable(this, R.drawable.choose_point_bg));
        second_point_vv.setBackground(ContextCompat.getDrawable(this, R.drawable.not_choose_point_bg));
        // Keeps exactly one level selected, requests its estimate and scrolls it to the center.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //清空选中状态
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                showCar(position);
                manager.smoothScrollToPosition(rlv, new RecyclerView.State(), position);
                adapter.notifyDataSetChanged();

            }
        });

        // When scrolling stops, the indicator dot follows the last scroll direction: a positive
        // `dx` highlights the second dot, otherwise the first.
        rlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前完全可见的最后一个item的位置
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int width = manager.getItemCount() - 1;
                    if (lastItemPosition == width) {
                        if (!isSlidingToLeft) {

                        } else {

                        }

                    }
                    //根据滑动方向切换指示点
                    if (isSlidingToLeft) {
                        first_point_vv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.not_choose_point_bg));
                        second_point_vv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.choose_point_bg));
                    } else {
                        first_point_vv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.choose_point_bg));
                        second_point_vv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.not_choose_point_bg));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLeft = dx > 0;

            }
        });

        // The initial request always uses position 0, matching the selection flag that
        // `addCarType` sets.
        showCar(0);
    }


    /**
     * Rebuilds the five levels with the first one selected; it empties both lists first, so
     * repeated calls do not stack entries.
     */
    public void addCarType() {
        data.clear();
        list.clear();
        data.add("经济型");
        data.add("优享型");
        data.add("舒适型");
        data.add("商务型");
        data.add("豪华型");
        for (int i = 0; i < data.size(); i++) {

            CayTYpeBean cayTYpeBean = new CayTYpeBean();
            cayTYpeBean.setCarType(data.get(i));
            if (i == 0) {
                cayTYpeBean.setChoose(true);
            } else {
                cayTYpeBean.setChoose(false);
            }
            list.add(cayTYpeBean);
        }
    }

    /**
     * Resets the four provider tabs to the first one highlighted and hides them all until the
     * estimate reveals those that exist. It maps position to level (0→600, 1→900, 2→100, 3→400,
     * 4→200), keeps the previous level for any other position, then requests the estimate.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showCar(int i) {
        //初始化服务项
        didi_tv.setTextColor(ContextCompat.getColor(this, R.color.app_theme_red_color));
        yidao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
        caocao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
        shenzhou_tv.setTextColor(ContextCompat.getColor(this, R.color.black));

        didi_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.car_type_shape));
        yidao_tv.setBackground(null);
        caocao_tv.setBackground(null);
        shenzhou_tv.setBackground(null);

        didi_tv.setVisibility(View.GONE);
        yidao_tv.setVisibility(View.GONE);
        caocao_tv.setVisibility(View.GONE);
        shenzhou_tv.setVisibility(View.GONE);

        if (i == 0) {
            carType = 600;
        }
        if (i == 1) {
            carType = 900;
        }
        if (i == 2) {
            carType = 100;
        }
        if (i == 3) {
            carType = 400;
        }
        if (i == 4) {
            carType = 200;
        }
        getYugujia(carType, departureTime);
    }


    public void showWaitPopuWindow(View parent) {
        waitpouwindow = new MyPopwindow(this, false);
        waitpouwindow.setContentView(parent, R.layout.wait_car_popw_layout);
        View view = waitpouwindow.returnContentView();

        time_tv = (TextView) view.findViewById(R.id.time_tv);
        status_tv = (TextView) view.findViewById(R.id.status_tv);
        cancel_order_tv = (TextView) view.findViewById(R.id.cancel_order_tv);
        take_car_time_tv = (TextView) view.findViewById(R.id.take_car_time_tv);
        personal_info_tv = (TextView) view.findViewById(R.id.personal_info_tv);
        paizhao_tv = (TextView) view.findViewById(R.id.paizhao_tv);
        diver_car_type_tv = (TextView) view.findViewById(R.id.diver_car_type_tv);
        star_tv = (TextView) view.findViewById(R.id.star_tv);
        driver_jiedan_tv = (TextView) view.findViewById(R.id.driver_jiedan_tv);
        driver_name_tv = (TextView) view.findViewById(R.id.driver_name_tv);
        driver_img = (ImageView) view.findViewById(R.id.driver_img);
        call_driver_phone = (ImageView) view.findViewById(R.id.call_driver_phone);
        driver_rlt = (RelativeLayout) view.findViewById(R.id.driver_rlt);
        chengcheshijian_llt = (LinearLayout) view.findViewById(R.id.chengcheshijian_llt);
        step_llt = (LinearLayout) view.findViewById(R.id.step_llt);
        call_car_llt = (LinearLayout) view.findViewById(R.id.call_car_llt);

        cancel_order_tv.setOnClickListener(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.didi_tv:
                //判断有没有车
                didi_tv.setTextColor(ContextCompat.getColor(this, R.color.app_theme_red_color));
                caocao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                yidao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this, R.color.black));

                didi_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.car_type_shape));
                caocao_tv.setBackground(null);
                yidao_tv.setBackground(null);
                shenzhou_tv.setBackground(null);
                if (yugujiaBean.getData().getDidi() != null) {
                    total_money.setText(yugujiaBean.getData().getDidi().getEstimate_price().getPrice() + "");
                    //直接从滴滴里面取东西
                    if (yugujiaBean.getData().getDidi().getMin_duration().isHas_car()) {
                        // The label combines the nearest car's distance in metres and its ETA in
                        // minutes as reported by the estimate.
                        has_car_tv.setText("共计" + yugujiaBean.getData().getDidi().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getDidi().getMin_duration().getMin_duration() + "分钟到达");
                    } else {
                        has_car_tv.setText("暂无车辆");
                    }
                } else {
                    has_car_tv.setText("暂无车辆");
                    showToast("暂无车辆");
                }
                source = "didi";
                break;
            case R.id.yidao_tv:
                //判断有没有车
                didi_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                caocao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                yidao_tv.setTextColor(ContextCompat.getColor(this, R.color.app_theme_red_color));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this, R.color.black));

                yidao_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.car_type_shape));
                didi_tv.setBackground(null);
                caocao_tv.setBackground(null);
                shenzhou_tv.setBackground(null);
                if (yugujiaBean.getData().getYidao() != null) {
                    total_money.setText(yugujiaBean.getData().getYidao().getEstimate_price().getPrice() + "");
                    if (yugujiaBean.getData().getYidao().getMin_duration().isHas_car()) {
                        has_car_tv.setText("共计" + yugujiaBean.getData().getYidao().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getYidao().getMin_duration().getMin_duration() + "分钟到达");
                    } else {
                        has_car_tv.setText("暂无车辆");
                    }
                } else {
                    has_car_tv.setText("暂无车辆");
                    showToast("暂无车辆");
                }
                source = "yidao";
                break;

            case R.id.caocao_tv:
                //判断有没有车
                didi_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                caocao_tv.setTextColor(ContextCompat.getColor(this, R.color.app_theme_red_color));
                yidao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this, R.color.black));

                caocao_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.car_type_shape));
                didi_tv.setBackground(null);
                yidao_tv.setBackground(null);
                shenzhou_tv.setBackground(null);
                if (yugujiaBean.getData().getCaocao() != null) {
                    total_money.setText(yugujiaBean.getData().getCaocao().getEstimate_price().getPrice() + "");
                    if (yugujiaBean.getData().getCaocao().getMin_duration().isHas_car()) {
                        has_car_tv.setText("共计" + yugujiaBean.getData().getCaocao().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getCaocao().getMin_duration().getMin_duration() + "分钟到达");
                    } else {
                        has_car_tv.setText("暂无车辆");
                    }
                } else {
                    has_car_tv.setText("暂无车辆");
                    showToast("暂无车辆");
                }
                source = "caocao";
                break;
            case R.id.shenzhou_tv:
                //判断有没有车
                didi_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                caocao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                yidao_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                shenzhou_tv.setTextColor(ContextCompat.getColor(this, R.color.app_theme_red_color));

                shenzhou_tv.setBackground(ContextCompat.getDrawable(this, R.drawable.car_type_shape));
                didi_tv.setBackground(null);
                caocao_tv.setBackground(null);
                yidao_tv.setBackground(null);
                if (yugujiaBean.getData().getShenzhou() != null) {
                    total_money.setText(yugujiaBean.getData().getShenzhou().getEstimate_price().getPrice() + "");
                    if (yugujiaBean.getData().getShenzhou().getMin_duration().isHas_car()) {
                        has_car_tv.setText("共计" + yugujiaBean.getData().getShenzhou().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getShenzhou().getMin_duration().getMin_duration() + "分钟到达");
                    } else {
                        has_car_tv.setText("暂无车辆");
                    }
                } else {
                    has_car_tv.setText("暂无车辆");
                    showToast("暂无这两");
                }
                source = "shenzhou";

                break;

            case R.id.cancel_order_tv:
                // Cancel first asks for confirmation; the request itself is sent from the dialog.
                showCancelDialog();

                break;

            case R.id.choose_person:
                // The chosen name and phone come back through `CHOOSE_PERSON_CODE`.
                Intent intent = new Intent(this, ChoosePersonActivity.class);
                startActivityForResult(intent, CHOOSE_PERSON_CODE);
                break;
            case R.id.add_beizhu:
                Intent intent1 = new Intent(this, AddCommentsActivity.class);
                // The current note is passed along so the comments screen can edit it.
                intent1.putExtra("remark", remark);
                startActivityForResult(intent1, ADD_COMMENTS_CODE);
                break;

            case R.id.take_car_btn:
                // All validation happens inside `makeCarOrder`, which stops at the first missing
                // value.
                makeCarOrder();
                break;
        }
    }


    @Override
    public void onMapLoaded() {
        // With an unfinished order the tracking flow owns the map, so no pickup lookup runs on
        // load.
        if (isHaveOrder) {
            return;
        }
        getCenter();
    }

    @Override
    protected void mapScroll() {
        super.mapScroll();
        // Only dragging the map in step 1 marks the pickup for refresh; in other steps the pickup
        // stays as chosen.
        if (step == 1) {
            isGetCenter = true;
        } else {
            isGetCenter = false;
        }
    }

    @Override
    protected void mapStable() {
        super.mapStable();

        // A lookup is scheduled when the map was dragged in step 1 or when the city id is still
        // unresolved.
        if (!isGetCenter && (!isCityId)) {
            return;
        }
        startGetCenter();
    }

    public void startGetCenter() {
        // Debounce: a pending lookup is removed before a new one is queued, so a run of settle
        // events 100 ms apart produces one lookup 300 ms after the last.
        if (mHandler.hasMessages(RC_SEARCH)) {
            mHandler.removeMessages(RC_SEARCH);
        }
        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
    }


    public void getCenter() {

        // Each lookup builds and attaches a new presenter; it reports back through
        // `onSerchSuccess`.
        centerPointPresenter = new SerchCenterPointPresenter();
        centerPointPresenter.attachView(this);
        centerPointPresenter.serchCenterPoint(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/current_address",
                getMapCenterPoint(tencentMap).latitude, getMapCenterPoint(tencentMap).longitude);

    }

    @Override
    public void onSerchSuccess(CenterPointBean poiItem) {
        // The city is stored in preferences on every result, including the first two, which only
        // reschedule.
        Preferences.setLocationCity(poiItem.getCity());
        if (booleanPosition < 3) {
            startGetCenter();
        } else {
            start_address_tv.setText(poiItem.getPointName());
        }
        booleanPosition++;

        // Pickup coordinates follow every result, even before the address text is written.
        startLat = poiItem.getLatitude();
        startLon = poiItem.getLongtitude();

        centerPointBean = poiItem;
        city = poiItem.getCity();
        //如果获取手机定位时候的city为“北京市” 然后和cityList进行比对 可以避免半天调用getCityId接口
        for (int i = 0; i < cityList.size(); i++) {
            // A match sets the id and returns before the Beijing and network checks below.
            if (cityList.get(i).getName().contains(city)) {
                cityId = cityList.get(i).getCityid();
                isCityId = false;
                return;
            }
        }
        //cityId = 0的时候是北京和cityList里面进行比对的值
        if(cityId == 0 ){
            if(city.contains("北京")){
                return;
            }
        }
        // Ids -1 and 0 (apart from the Beijing case) trigger a lookup by coordinates.
        if(cityId == -1 || cityId == 0) {
            getCityId(poiItem);
        }
    }


    /**
     * A success code sets `cityId` from the response, and only an id other than -1 marks the city
     * as resolved; failures are printed and leave the id as it was.
     */
    public void getCityId(CenterPointBean center) {

        /*获取cityId*/
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/getCityId")
                .tag(this)
                .params("lat", center.getLatitude())
                .params("lng", center.getLongtitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String rCode = object.getString("rcode");
                            if (rCode.equals("000000")) {
                                JSONObject data = object.getJSONObject("data");
                                cityId = data.getInt("cityid");
                                if(cityId != -1){
                                    isCityId = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress dialog when the request ends, whatever the outcome.
                        closeProgressDlg();
                    }
                });
    }

    /**
     * 获取订单列表
     */
    public void getOrderList() {
        // Fetches the first page of orders with a progress dialog. If there are none, or the first
        // order's state is not one of the unfinished states, the idle screen is shown; otherwise
        // tracking starts for that order. A failure code shows the message and decides neither
        // mode.
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer + "Appshop/allTaxi/orders")
                .params("pageIndex", page)
                .params("pageSize", pageLimit)
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (page == 1) {
                                list.clear();
                            }
                            JSONObject object = new JSONObject(response.body());
                            String rCode = object.getString("rcode");
                            String desc = object.getString("desc");
                            if (rCode.equals("000000")) {
                                TakeCarOrderBean takeCarOrderBean = new Gson().fromJson(response.body(), TakeCarOrderBean.class);

                                for (int i = 0; i < takeCarOrderBean.getData().size(); i++) {
                                    orderList.add(takeCarOrderBean.getData().get(i));
                                }

                                if (orderList.size() == 0) {
                                    isHaveOrder = false;
                                    showNoUnCompleteOrder();
                                } else {
                                    orderNo = orderList.get(0).getOrderNo();
                                    // "pending" must match exactly, while the other three
                                    // unfinished states match by containment.
                                    if (orderList.get(0).getState().equals("pending") || orderList.get(0).getState().contains("waiting") || orderList.get(0).getState().contains("arrived") || orderList.get(0).getState().contains("processing")) {
                                        //订单进行中
                                        showUnCompletedOrder();
                                        isHaveOrder = true;
                                    } else {
                                        isHaveOrder = false;
                                        showNoUnCompleteOrder();
                                    }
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
                        showToast("网络连接或响应超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgressDlg();
                    }
                });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetails() {
        // Fetches the current order and runs the state machine. For each state the queue is
        // trimmed up to the last entry equal to that state, and the screen change runs only while
        // the head equals it. With queue [pending, waiting, arrived, ...] and server state
        // "arrived" the index is 2, so two entries are removed and the arrived view shows.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "Appshop/allTaxi/order")
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String rCode = object.getString("rcode");
                            String desc = object.getString("desc");
                            if (rCode.equals("000000")) {
                                carOrderDetailsBean = new Gson().fromJson(response.body(), CarOrderDetailsBean.class);
                                if (carOrderDetailsBean == null) {
                                    return;
                                }
                                // "pending" shows the passenger and the requested time and leaves
                                // the queue untouched, so this view is refreshed on every poll
                                // until the state changes.
                                if (carOrderDetailsBean.getData().getState().equals("pending")) {
                                    //订单进行中--》等待司机接单
                                    //设置订单基本信息
                                    personal_info_tv.setText(carOrderDetailsBean.getData().getPassenger_name() + " " + carOrderDetailsBean.getData().getPassenger_phone());
                                    //判断订单时间

                                    if (carOrderDetailsBean.getData().getDeparture_time() == null) {
                                        take_car_time_tv.setText("立即用车");
                                    } else {
                                        String time1 = carOrderDetailsBean.getData().getDeparture_time();
                                        if (DateUtils.isToday(time1.substring(0, time1.indexOf(" ")))) {
                                            take_car_time_tv.setText("今天 " + time1.substring(time1.indexOf(" "), time1.indexOf(" ") + 6));
                                        } else {
                                            take_car_time_tv.setText(time1.substring(0, time1.indexOf(" ") + 6));
                                        }
                                    }
                                    hint_tv.setVisibility(View.GONE);
                                    if (orderDetailsList.size() == 0) {

                                    } else {
                                        if (orderDetailsList.get(0).equals("pending")) {
                                            time_tv.setVisibility(View.VISIBLE);
                                            status_tv.setText("正在通知车辆....");
                                            pendingIsShow(true);
                                            waitingIsShow(false);
                                            arrivedLaterIsShow(true);
                                        }
                                    }

                                } else {
                                    if (carOrderDetailsBean.getData().getState().contains("waiting")) {
                                        //订单进行中--》司机已接单
                                        //设置订单基本信息
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            // Finds the last position of "waiting" in the queue
                                            // and drops everything before it; the head is kept, so
                                            // this branch runs again on each poll and redraws the
                                            // route.
                                            int index = 0;
                                            for (int i = 0; i < orderDetailsList.size(); i++) {
                                                if (orderDetailsList.get(i).equals("waiting")) {
                                                    index = i;
                                                }
                                            }
                                            for (int i = 0; i < index; i++) {
                                                orderDetailsList.remove(0);
                                            }
                                        }
                                        if (orderDetailsList.size() == 0) {

                                        } else {
                                            if (orderDetailsList.get(0).equals("waiting")) {
                                                pendingIsShow(false);
                                                waitingIsShow(true);
                                                arrivedLaterIsShow(true);
                                                time_tv.setVisibility(View.GONE);
                                                hint_tv.setVisibility(View.VISIBLE);
                                                hint_tv.setText("司机正在赶来，已为您预估接驾路线");

                                                take_car_time_tv.setText(carOrderDetailsBean.getData().getStrive_time());
                                                personal_info_tv.setText(carOrderDetailsBean.getData().getPassenger_name() + " " + carOrderDetailsBean.getData().getPassenger_phone());

                                                locations = null;
                                                // Plans the route from the driver's position to the
                                                // pickup; `carToPersonListener` draws it and stores
                                                // the ETA used by the cancel dialog.
                                                locations = getCoords((float)carOrderDetailsBean.getData().getDlat(),(float)carOrderDetailsBean.getData().getDlng(),(float)carOrderDetailsBean.getData().getFlat(),(float)carOrderDetailsBean.getData().getFlng());
                                                getDriveToPersonPlan(locations, carToPersonListener);
                                            }
                                        }

                                    } else if (carOrderDetailsBean.getData().getState().contains("arrived")) {
                                        //订单进行中--》司机已到达约定位置
                                        //设置订单基本信息
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            int index = 0;
                                            for (int i = 0; i < orderDetailsList.size(); i++) {
                                                if (orderDetailsList.get(i).equals("arrived")) {
                                                    index = i;
                                                }
                                            }
                                            for (int i = 0; i < index; i++) {
                                                orderDetailsList.remove(0);
                                            }
                                        }
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            if (orderDetailsList.get(0).equals("arrived")) {
                                                pendingIsShow(false);
                                                waitingIsShow(true);
                                                arrivedLaterIsShow(false);
                                                cancel_order_tv.setVisibility(View.VISIBLE);
                                                hint_tv.setVisibility(View.VISIBLE);
                                                hint_tv.setText("司机已到达上车地点,请尽快上车");
                                                // Arrived: the map is cleared to a single car marker
                                                // at the driver's position, and cancelling stays
                                                // available.
                                                tencentMap.clear();

                                                LatLng startLatlngM = new LatLng(carOrderDetailsBean.getData().getDlat(),
                                                        carOrderDetailsBean.getData().getDlng());
                                                carMarker = tencentMap.addMarker(new MarkerOptions()
                                                        .position(startLatlngM)
                                                );
                                                carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_process_tag_car));
                                                carMarker.showInfoWindow();
                                            }
                                        }

                                    } else if (carOrderDetailsBean.getData().getState().contains("processing")) {
                                        //订单进行中--》司机已接到乘客
                                        //设置订单基本信息
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            int index = 0;
                                            for (int i = 0; i < orderDetailsList.size(); i++) {
                                                if (orderDetailsList.get(i).equals("processing")) {
                                                    index = i;
                                                }
                                            }
                                            for (int i = 0; i < index; i++) {
                                                orderDetailsList.remove(0);
                                            }
                                        }
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            if (orderDetailsList.get(0).equals("processing")) {
                                                pendingIsShow(false);
                                                waitingIsShow(true);
                                                arrivedLaterIsShow(false);
                                                cancel_order_tv.setVisibility(View.GONE);
                                                hint_tv.setVisibility(View.GONE);

                                                locations = null;
                                                // In progress: the route goes from the device
                                                // position to the destination and is also redrawn
                                                // from `setMyLocation` on each fix.
                                                locations = getCoords((float)latitude,(float)longitude,(float)carOrderDetailsBean.getData().getTlat(),
                                                        (float)carOrderDetailsBean.getData().getTlng());
                                                getDriveToPersonPlan(locations, processingListener);
                                            }
                                        }

                                    } else if (carOrderDetailsBean.getData().getState().equals("pending_pay")) {
                                        //订单进行--》司机已到达目的地等待扣款
                                        //设置订单基本信息
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            int index = 0;
                                            for (int i = 0; i < orderDetailsList.size(); i++) {
                                                if (orderDetailsList.get(i).equals("pending_pay")) {
                                                    index = i;
                                                }
                                            }
                                            for (int i = 0; i < index; i++) {
                                                orderDetailsList.remove(0);
                                            }
                                        }
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            if (orderDetailsList.get(0).equals("pending_pay")) {
                                                // Removing the head makes this hand-back to idle run
                                                // once: the popup is dismissed, the user marker is
                                                // restored, the pickup is looked up again and the
                                                // destination is cleared.
                                                orderDetailsList.remove(0);
                                                waitpouwindow.returnPopupWindow().dismiss();
                                                hideShowFirst(false);
                                                order_car_time_tv.setVisibility(View.GONE);
                                                cancel_order_tv.setVisibility(View.GONE);
                                                hint_tv.setVisibility(View.GONE);
                                                showToast("您已到达目的地,等待司机扣款");
                                                tencentMap.clear();
                                                myMarker = tencentMap.addMarker(new MarkerOptions()
                                                        .position(latLng));
                                                myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                                                myMarker.setClickable(false);
                                                location_img.setVisibility(View.VISIBLE);
                                                getCenter();
                                                arrive_address_tv.setText("");
                                                arrive_address_tv.setHint("您要去哪儿？");
                                                endLat = 0;
                                                endLon = 0;
                                            }
                                        }
                                        // These steps run whether or not the head matched, so
                                        // every poll in this state recenters the map and cancels
                                        // the clock task.
                                        isCityId = true;

                                        tencentMap.animateCamera(
                                                CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude), 16));
                                        if(task != null){
                                            task.cancel();
                                        }

                                    } else if (carOrderDetailsBean.getData().getState().contains("completed")) {
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            // Completed pops the head and returns to idle; the
                                            // destination is kept if the user has already moved on
                                            // to step 2.
                                            orderDetailsList.remove(0);
                                            waitpouwindow.returnPopupWindow().dismiss();
                                            hideShowFirst(false);
                                            order_car_time_tv.setVisibility(View.GONE);
                                            hint_tv.setVisibility(View.GONE);
                                            showToast("订单完成");
                                            myMarker = tencentMap.addMarker(new MarkerOptions()
                                                    .position(latLng));
                                            myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                                            myMarker.setClickable(false);
                                            location_img.setVisibility(View.VISIBLE);
                                            if (step != 2) {
                                                getCenter();
                                                arrive_address_tv.setText("");
                                                arrive_address_tv.setHint("您要去哪儿？");
                                                endLat = 0;
                                                endLon = 0;
                                            }
                                        }
                                        // The whole queue is emptied, so a later order starts from
                                        // the states that `serchOrderState` appends.
                                        orderDetailsList.clear();
                                        isCityId = true;

                                        tencentMap.animateCamera(
                                                CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude), 16));

                                        if(task != null){
                                            task.cancel();
                                        }
                                    } else {
                                        // Any other state pops one queue entry if present and
                                        // always returns the screen to idle and stops the clock.
                                        if (orderDetailsList.size() == 0) {
                                        } else {
                                            orderDetailsList.remove(0);
                                        }

                                        waitpouwindow.returnPopupWindow().dismiss();
                                        hideShowFirst(false);
                                        order_car_time_tv.setVisibility(View.GONE);
                                        hint_tv.setVisibility(View.GONE);
                                        myMarker = tencentMap.addMarker(new MarkerOptions()
                                                .position(latLng));
                                        myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                                        myMarker.setClickable(false);
                                        location_img.setVisibility(View.VISIBLE);
                                        if (step != 2) {
                                            getCenter();
                                            arrive_address_tv.setText("");
                                            arrive_address_tv.setHint("您要去哪儿？");
                                            endLat = 0;
                                            endLon = 0;
                                        }
                                        isCityId = true;

                                        tencentMap.animateCamera(
                                                CameraUpdateFactory.newLatLngZoom(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude), 16));
                                        if(task != null){
                                            task.cancel();
                                        }
                                    }

                                    //司机信息
                                    paizhao_tv.setText(carOrderDetailsBean.getData().getDriver_card());
                                    driver_name_tv.setText(carOrderDetailsBean.getData().getDriver_name());

                                    diver_car_type_tv.setText(carOrderDetailsBean.getData().getDriver_car_type() + " " + carOrderDetailsBean.getData().getDriver_car_color());
                                    driver_jiedan_tv.setText(carOrderDetailsBean.getData().getDriver_order_count() + "单");
                                    star_tv.setText(carOrderDetailsBean.getData().getDriver_level());
                                    // The avatar is loaded with Glide into the driver image with a
                                    // circular crop.
                                    Glide.with(getApplicationContext()).asBitmap().load(carOrderDetailsBean.getData().getDriver_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(driver_img);

                                    // Calling needs the CALL_PHONE permission; without it the tap
                                    // does nothing and no request is made.
                                    call_driver_phone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Android 6.0以后，需要添加运行时权限
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + carOrderDetailsBean.getData().getDriver_phone()));
                                            if (ActivityCompat.checkSelfPermission(TakeTaxiActivity.this, Manifest.permission.CALL_PHONE) != PackageManager
                                                    .PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent);
                                        }
                                    });
                                }

                            } else {
                                // A failure code shows the message and cancels the clock task,
                                // which also stops the polls.
                                showToast(desc);
                                task.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error hides the tracking popup and returns to the idle layout.
                        int s = step;

                        waitpouwindow.returnPopupWindow().dismiss();
                        hideShowFirst(false);
                        order_car_time_tv.setVisibility(View.GONE);
                        showToast("网络连接或响应超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 获取预估价的接口
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getYugujia(int carType, String departureTime) {
        // Requests estimates for the pickup, destination, level and departure time. It shows the
        // tab and row of each provider present and selects the first present provider in the fixed
        // tab order, setting `source`, price and ETA from it. The progress dialog is closed in
        // success and error, not in `onFinish`.
        showProgressDlg();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/estimatePrice").tag(this)
                .params("cityId", cityId)
                .params("flat", startLat)
                .params("flng", startLon)
                .params("tlat", endLat)
                .params("tlng", endLon)
                .params("requireLevel", carType)
                .params("departureTime", departureTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            closeProgressDlg();
                            JSONObject object = new JSONObject(response.body());
                            String rCode = object.getString("rcode");
                            String desc = object.getString("desc");
                            if (rCode.equals("000000")) {
                                Gson gson = new Gson();
                                yugujiaBean = gson.fromJson(response.body(), YugujiaBean.class);
                                // A null provider block in the response hides that provider's tab
                                // and row.
                                if (yugujiaBean.getData().getDidi() != null) {
                                    didi_tv.setVisibility(View.VISIBLE);
                                    didi_rlt.setVisibility(View.VISIBLE);

                                } else {
                                    didi_tv.setVisibility(View.GONE);
                                    didi_rlt.setVisibility(View.GONE);

                                }
                                if (yugujiaBean.getData().getYidao() != null) {
                                    yidao_tv.setVisibility(View.VISIBLE);
                                    yidao_rlt.setVisibility(View.VISIBLE);

                                } else {
                                    yidao_tv.setVisibility(View.GONE);
                                    yidao_rlt.setVisibility(View.GONE);

                                }
                                if (yugujiaBean.getData().getCaocao() != null) {
                                    caocao_tv.setVisibility(View.VISIBLE);
                                    caocao_rlt.setVisibility(View.VISIBLE);
                                } else {
                                    caocao_tv.setVisibility(View.GONE);
                                    caocao_rlt.setVisibility(View.GONE);
                                }
                                if (yugujiaBean.getData().getShenzhou() != null) {
                                    shenzhou_tv.setVisibility(View.VISIBLE);
                                    shenzhou_rlt.setVisibility(View.VISIBLE);
                                } else {
                                    shenzhou_tv.setVisibility(View.GONE);
                                    shenzhou_rlt.setVisibility(View.GONE);
                                }

                                // The passenger label is refreshed with each estimate so it
                                // reflects a choice made meanwhile.
                                if (takeCarUserName.equals("")) {
                                    choose_person_tv.setText("选乘车人");
                                } else {
                                    choose_person_tv.setText(takeCarUserName);
                                }

                                //按滴滴、易到、曹操、神州的顺序默认选中第一个有车的平台
                                if (yugujiaBean.getData().getDidi() != null) {
                                    total_money.setText(yugujiaBean.getData().getDidi().getEstimate_price().getPrice() + "");
                                    source = "didi";
                                    if (yugujiaBean.getData().getDidi().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getDidi().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getDidi().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    didi_tv.setTextColor(ContextCompat.getColor(TakeTaxiActivity.this, R.color.app_theme_red_color));
                                    didi_tv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.car_type_shape));

                                } else if (yugujiaBean.getData().getYidao() != null) {
                                    total_money.setText(yugujiaBean.getData().getYidao().getEstimate_price().getPrice() + "");
                                    source = "yidao";
                                    if (yugujiaBean.getData().getYidao().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getYidao().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getYidao().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    yidao_tv.setTextColor(ContextCompat.getColor(TakeTaxiActivity.this, R.color.app_theme_red_color));
                                    yidao_tv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.car_type_shape));

                                } else if (yugujiaBean.getData().getCaocao() != null) {
                                    total_money.setText(yugujiaBean.getData().getCaocao().getEstimate_price().getPrice() + "");
                                    source = "caocao";
                                    if (yugujiaBean.getData().getCaocao().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getCaocao().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getCaocao().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    caocao_tv.setTextColor(ContextCompat.getColor(TakeTaxiActivity.this, R.color.app_theme_red_color));
                                    caocao_tv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.car_type_shape));

                                } else if (yugujiaBean.getData().getShenzhou() != null) {
                                    total_money.setText(yugujiaBean.getData().getShenzhou().getEstimate_price().getPrice() + "");
                                    source = "shenzhou";
                                    if (yugujiaBean.getData().getShenzhou().getMin_duration().isHas_car()) {
                                        has_car_tv.setText("共计" + yugujiaBean.getData().getShenzhou().getMin_duration().getMin_distance() + "米,预计" + yugujiaBean.getData().getShenzhou().getMin_duration().getMin_duration() + "分钟到达");
                                    } else {
                                        has_car_tv.setText("暂无车辆");
                                    }
                                    shenzhou_tv.setTextColor(ContextCompat.getColor(TakeTaxiActivity.this, R.color.app_theme_red_color));
                                    shenzhou_tv.setBackground(ContextCompat.getDrawable(TakeTaxiActivity.this, R.drawable.car_type_shape));
                                }
                            } else {
                                showToast(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        showToast("网络连接或响应超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    public void makeCarOrder() {
        // Checks run in a fixed order, and each failure shows a message, closes the dialog and
        // returns without posting. On success the returned order number starts tracking and the
        // car popup is dismissed.
        showProgressDlg();
        String appTime = DateUtils.appTime();
        // Immediate rides send an empty departure time even if a scheduled time was picked
        // earlier.
        if (TAKE_CAR_NOW) {
            departureTime = "";
        }
        Map map = new HashMap<>();
        // An empty order number asks the server to create a new order.
        map.put("orderNo", "");
        if(cityId != -1){
            map.put("cityId", "" + cityId);
        }else{
            showToast("请选择城市");
            closeProgressDlg();
            return;
        }
        
        map.put("deviceUuid", DeviceUtils.getUniqueId(this));
        map.put("deviceIp", NetWorkUtils.getLocalIpAddress(this));
        // The pickup needs both coordinates non-zero, while the destination is accepted when
        // either is non-zero.
        if(startLat != 0 && startLon != 0){
            map.put("flat", "" + startLat);
            map.put("flng", "" + startLon);
        }else{
            showToast("起点经纬度错误");
            closeProgressDlg();
            return;
        }
        
        if(endLat != 0 || endLon != 0){
            map.put("tlat", "" + endLat);
            map.put("tlng", "" + endLon);
        }else{
            showToast("目的地经纬度错误");
            closeProgressDlg();
            return;
        }
        if(start_address_tv.getText().length() == 0){
            showToast("请选择起始地址");
            closeProgressDlg();
            return;
        }
        map.put("startName", start_address_tv.getText().toString());
        if(arrive_address_tv.getText().length() == 0){
            showToast("请选择目的地地址");
            closeProgressDlg();
            return;
        }
        map.put("endName", arrive_address_tv.getText().toString());
        map.put("endAddress", "");
        map.put("appTime", appTime);
        map.put("insteadCall", insteadCall);
        map.put("requireLevel", carType + "");
        // Ordering is blocked whenever the ETA label reads the no-car text set by the estimate or
        // tab handlers.
        if(has_car_tv.getText().toString().equals("暂无车辆")){
            showToast("暂无车辆，无法叫车");
            closeProgressDlg();
            return;
        }
        // The price is sent exactly as shown in the popup.
        map.put("estimatePrice", total_money.getText().toString());
        map.put("source", source);
        if(userName.length() == 0){
            showToast("请选择乘车人");
            closeProgressDlg();
            return;
        }
        map.put("passengerName", userName);
        if(userPhone.length() == 0){
            showToast("请填写乘车人手机号");
            closeProgressDlg();
            return;
        }
        map.put("passengerPhone", userPhone);
        map.put("departureTime", departureTime);
        map.put("remark", remark);

        // The map is serialised as a JSON object and posted as the request body.
        JSONObject javaBean = new JSONObject(map);

        OkGo.<String>post(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/order")
                .tag(this)
                .upJson(javaBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String rCode = object.getString("rcode");
                            String desc = object.getString("desc");
                            if (rCode.equals("000000")) {
                                JSONObject data1 = object.getJSONObject("data");
                                // The new order number must be set before `serchOrderState`,
                                // because its detail fetch sends it.
                                orderNo = data1.getString("orderNo");
                                serchOrderState();
                                popwindow.returnPopupWindow().dismiss();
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgressDlg();
                    }
                });
    }


    /**
     * Shows a hold message while the order is pending and otherwise the driver's distance and ETA
     * from the last driver-to-pickup route, with a generic text when those are missing. Keeping
     * the order only dismisses; confirming stops the clock and sends the cancel request.
     */
    public void showCancelDialog() {
        customDialog = new CustomDialog(this);
        if (carOrderDetailsBean.getData().getState().equals("pending")) {
            customDialog.setMessage("再等一会,马上就为您找到司机了");
            customDialog.setHintImg(R.drawable.car_wait_icon_cancle_tip_1);
        } else {
            if (distance != null && duration != null) {
                customDialog.setMessage("司机距离您" + distance + ", 预计" + duration + "后可到达,建议您再等等");
            } else {
                customDialog.setMessage("司机很快就到了，建议您再等等");
            }
            customDialog.setHintImg(R.drawable.car_wait_icon_cancle_tip_2);
        }

        customDialog.show();
        customDialog.setYesOnclickListener("暂不取消", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {

                customDialog.dismiss();
            }
        });
        customDialog.setNoOnclickListener("确认取消取消", new CustomDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //确认取消订单
                if(task != null){
                    task.cancel();
                }
                cancelCarOrder();

                customDialog.dismiss();

            }
        });
    }

    /**
     * Posts the order number with device identifiers and an empty reason. On success it resets the
     * screen to idle immediate mode, restores the account passenger and empties the note; a
     * failure code only shows the message.
     */
    public void cancelCarOrder() {
        showProgressDlg();
        Map map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("deviceUuid", DeviceUtils.getUniqueId(this));
        map.put("deviceIp", NetWorkUtils.getLocalIpAddress(this));
        map.put("reason", "");
        JSONObject javaBean = new JSONObject(map);
        OkGo.<String>post(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/order/cancel")
                .tag(this)
                .upJson(javaBean)
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            closeProgressDlg();
                            JSONObject object = new JSONObject(response.body());
                            String rCode = object.getString("rcode");
                            String desc = object.getString("desc");
                            if (rCode.equals("000000")) {
                                // Emptying the queue keeps leftover states from affecting the next
                                // order.
                                orderDetailsList.clear();
                                tencentMap.clear();
                                myMarker = tencentMap.addMarker(new MarkerOptions()
                                        .position(latLng)
                                        .title(city)
                                        .snippet("DefaultMarker"));
                                myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_loc_tag));
                                myMarker.setClickable(false);
                                getCenter();
                                relocation_img.setVisibility(View.VISIBLE);
                                waitpouwindow.returnPopupWindow().dismiss();

                                hideShowFirst(false);
                                location_img.setVisibility(View.VISIBLE);
                                order_car_time_tv.setVisibility(View.GONE);
                                arrive_address_tv.setText("");
                                arrive_address_tv.setHint("您要去哪儿");
                                endLon = 0;
                                endLat = 0;
                                // Stops the clock task started by `waitCarTime`, which also ends
                                // the polling.
                                task.cancel();
                                take_car_now_tv.setBackground(getResources().getDrawable(R.drawable.didi_car_tv_bg));
                                take_car_now_tv.setTextColor(ContextCompat.getColor(TakeTaxiActivity.this, R.color.black));
                                take_car_later_tv.setBackground(null);
                                take_car_later_tv.setTextColor(ContextCompat.getColor(TakeTaxiActivity.this, R.color.gray));
                                hint_tv.setVisibility(View.GONE);
                                order_car_time_tv.setVisibility(View.GONE);
                                vv.setVisibility(View.GONE);
                                TAKE_CAR_NOW = true;
                                //清洗订单数据
                                userPhone = Preferences.getAccountName();
                                userName = Preferences.getUserRealName();
                                remark = "";
                                showToast(desc);
                            } else {
                                showToast(desc);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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

    @Override
    protected int getLayout() {
        // Layout inflated by the base activity.
        return R.layout.activity_didi_taxi;
    }


    //起点到终点的路线规划回调
    HttpResponseListener directionResponseListener = new HttpResponseListener() {
        // Draws the pickup-to-destination route in step 2: it takes the first route, formats its
        // length and zooms, then clears the map and adds start, end and driver markers. A failure
        // inside the try is printed and the route line is still added afterwards.
        @TargetApi(Build.VERSION_CODES.M)
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            // A null result leaves the map as it is.
            if (baseObject == null) {
                return;
            }
            Log.e("searchdemo", "plan success");
            //显示驾车路线方案
            DrivingResultObject obj = (DrivingResultObject) baseObject;
            driveRoutes = obj.result.routes;
            DrivingResultObject.Route route = driveRoutes.get(0);

            distance = getDistance(route.distance);

            getLevel();
            tencentMap.clear();
            try {
                com.tencent.tencentmap.mapsdk.maps.model.LatLng startLatlng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(startLat, startLon);
                startMarker = tencentMap.addMarker(new MarkerOptions()
                        .position(startLatlng));
                startMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_start));
                com.tencent.tencentmap.mapsdk.maps.model.LatLng endLatlng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(endLat, endLon);
                endMarker = tencentMap.addMarker(new MarkerOptions()
                        .position(endLatlng));
                endMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_end));

                LatLng endLatlngM = new LatLng(carOrderDetailsBean.getData().getDlat(), carOrderDetailsBean.getData().getDlng());
                carMarker = tencentMap.addMarker(new MarkerOptions()
                                .position(endLatlngM)
                );
                carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_process_tag_car));
            }catch (Exception e){
                e.printStackTrace();
            }
            tencentMap.addPolyline(drawDriveLines(driveRoutes.get(0).polyline));

        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            // A planning failure shows the error message.
            showToast(s);
        }
    };

    /**
     * Draws the driver-to-pickup route while waiting: markers at the device position and the
     * driver, the line, and the car turned along the route's first segment. It also stores
     * `distance` and `duration` for the cancel dialog; failures are ignored.
     */
    HttpResponseListener carToPersonListener = new HttpResponseListener() {
        @TargetApi(Build.VERSION_CODES.M)
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            if (baseObject == null) {
                return;
            }
            Log.e("searchdemo", "plan success");
            //显示驾车路线方案
            DrivingResultObject obj = (DrivingResultObject) baseObject;
            driveRoutes = obj.result.routes;
            DrivingResultObject.Route route = driveRoutes.get(0);

            distance = getDistance(route.distance);
            duration = getDuration(route.duration);


            tencentMap.clear();
            try {
                LatLng waitLaLng = new LatLng(latitude, longitude);
                waitMarker = tencentMap.addMarker(new MarkerOptions()
                        .position(waitLaLng)
                );
                waitMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_start));

                LatLng endLatlngM = new LatLng(carOrderDetailsBean.getData().getDlat(), carOrderDetailsBean.getData().getDlng());
                carMarker = tencentMap.addMarker(new MarkerOptions()
                                .position(endLatlngM)
                );
                carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_process_tag_car));

                tencentMap.addPolyline(drawDriveLines(driveRoutes.get(0).polyline));
                // A heading needs two points; the bearing from point 0 to point 1 becomes the car
                // rotation.
                if(driveRoutes.get(0).polyline.size() > 1){
                    float lat1 = driveRoutes.get(0).polyline.get(1).lat - driveRoutes.get(0).polyline.get(0).lat;
                    float lng1 = driveRoutes.get(0).polyline.get(1).lng - driveRoutes.get(0).polyline.get(0).lng;
                    double  angle = getAngle1(driveRoutes.get(0).polyline.get(0).lat,driveRoutes.get(0).polyline.get(0).lng,driveRoutes.get(0).polyline.get(1).lat,driveRoutes.get(0).polyline.get(1).lng);
                    carMarker.setRotation((float) angle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            
        }
    };

    /**
     * Draws the in-progress ride: markers at the order's pickup, destination and driver position
     * plus the route line, with the car turned along the first segment. Failures are ignored.
     */
    HttpResponseListener processingListener = new HttpResponseListener() {
        @TargetApi(Build.VERSION_CODES.M)
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            if (baseObject == null) {
                return;
            }
            Log.e("searchdemo", "plan success");
            //显示驾车路线方案
            DrivingResultObject obj = (DrivingResultObject) baseObject;
            driveRoutes = obj.result.routes;
            DrivingResultObject.Route route = driveRoutes.get(0);


            tencentMap.clear();
            try {
                LatLng startLatlngM = new LatLng(carOrderDetailsBean.getData().getFlat(), carOrderDetailsBean.getData().getFlng());
                startMarker = tencentMap.addMarker(new MarkerOptions()
                                .position(startLatlngM)
                );
                startMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_start));


                LatLng endLatlngM = new LatLng(carOrderDetailsBean.getData().getTlat(), carOrderDetailsBean.getData().getTlng());
                endMarker = tencentMap.addMarker(new MarkerOptions()
                                .position(endLatlngM)
                );
                endMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_wait_icon_loc_end));

                LatLng carLatlngM = new LatLng(carOrderDetailsBean.getData().getDlat(), carOrderDetailsBean.getData().getDlng());
                carMarker = tencentMap.addMarker(new MarkerOptions()
                                .position(carLatlngM)
                );
                carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon_process_tag_car));
                tencentMap.addPolyline(drawDriveLines(driveRoutes.get(0).polyline));
                if(driveRoutes.get(0).polyline.size() > 1){
                    float lat1 = driveRoutes.get(0).polyline.get(1).lat - driveRoutes.get(0).polyline.get(0).lat;
                    float lng1 = driveRoutes.get(0).polyline.get(1).lng - driveRoutes.get(0).polyline.get(0).lng;
                    double  angle = getAngle1(driveRoutes.get(0).polyline.get(0).lat,driveRoutes.get(0).polyline.get(0).lng,driveRoutes.get(0).polyline.get(1).lat,driveRoutes.get(0).polyline.get(1).lng);
                    carMarker.setRotation((float) angle);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {

        }
    };


    @Override
    protected String getDistance(float distance) {
        // Under 1000 the value shows as whole metres, e.g. "850米". Otherwise it is cut to tens of
        // metres and divided by 100, e.g. 12345 → 1234 → "12.34千米"; `getLevel` parses both forms
        // back.
        if(distance<1000) {
            return Integer.toString((int) distance)+"米";
        }
        return Float.toString(((int)(distance/10))/100f)+"千米";
    }

    protected String getDuration(float duration) {
        // Values under 60 show as minutes and larger ones as hours plus minutes, e.g. 135 →
        // "2小时15分钟".
        if(duration<60) {
            return Integer.toString((int) duration)+"分钟";
        } else {
            return Integer.toString((int)(duration/60))+"小时"+Integer.toString((int)(duration%60))+"分钟";
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public PolylineOptions drawDriveLines(List<Location> routeData){
        // The points are converted with `getLatLngs`, drawn as a solid green ARGB line and kept in
        // `color`.
        color = new PolylineOptions()
                .addAll(getLatLngs(routeData))
                .setLineType(0)
                .colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB)
                .color(ContextCompat.getColor(this,R.color.green));
        return color;
    }



    //清除和销毁map资源
    @Override
    protected void onDestroy() {
        // Clears map overlays, cancels the hub start future, stops the connection and cancels the
        // timer, so no more ticks, polls or pushes arrive after destruction.
        super.onDestroy();
        if (tencentMap != null) {
            tencentMap.clear();
        }
        if(mSignalRFuture != null){
            mSignalRFuture.cancel();
        }
        if(mConnection != null){
            mConnection.stop();
        }
        if(timer != null){
            timer.cancel();
        }

    }

    /**
     * 返回人方向与正北方向的夹角[0, 360)
     * @param lat_a
     * @param lng_a
     * @param lat_b
     * @param lng_b
     * @return
     */
    private double getAngle1(double lat_a, double lng_a, double lat_b, double lng_b){
        // Computes the initial great-circle bearing from a to b in radians, then converts it to
        // degrees. On the equator with b due east, y = sin(Δlng) > 0 and x = 0, so atan2 gives 90;
        // due south gives 180.
        lat_a = Math.toRadians(lat_a);
        lng_a = Math.toRadians(lng_a);
        lat_b = Math.toRadians(lat_b);
        lng_b = Math.toRadians(lng_b);
        double y = Math.sin(lng_b - lng_a) * Math.cos(lat_b);
        double x = Math.cos(lat_a) * Math.sin(lat_b) - Math.sin(lat_a) * Math.cos(lat_b) * Math.cos(lng_b - lng_a);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);// 弧度转换成角度
        // atan2 returns (-180, 180], so negative bearings are shifted up, e.g. -90 becomes 270.
        if (brng < 0 ){
            brng = 360 + brng;// 通过正负判断方向
        }
        return brng;
    }

    /**
     * Sends a GET for city prices with the city id and the device coordinates; the response is
     * only parsed.
     */
    public void getCarType() {

        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/allTaxi/cityPrice")
                .params("cityId", cityId)
                .params("lat", latitude)
                .params("lng", longitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


}
