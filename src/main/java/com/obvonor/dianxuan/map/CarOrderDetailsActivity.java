/*
 * Shows one car ride order. intiPre copies the order's fields from the launching Intent's string
 * extras and starts a network request for the order. intiView writes those fields into the bound
 * views, so it relies on intiPre having run first. The request's callback later reveals and fills
 * the booked pickup time row once the response arrives. The back button closes the screen, and the
 * phone icon dials the driver directly.
 */
package com.obvonor.dianxuan.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.CarOrderDetailsBean;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class CarOrderDetailsActivity extends MyBaseActivity{


    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.call_driver_phone)
    ImageView call_driver_phone;
    @BindView(R.id.source_tv)
    TextView source_tv;
    @BindView(R.id.user_name_phone_tv)
    TextView user_name_phone_tv;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.end_tv)
    TextView end_tv;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.driver_name_tv)
    TextView driver_name_tv;
    @BindView(R.id.diver_car_type_tv)
    TextView diver_car_type_tv;
    @BindView(R.id.driver_img)
    ImageView driver_img;
    @BindView(R.id.driver_rlt)
    RelativeLayout driver_rlt;
    @BindView(R.id.paizhao_tv)
    TextView paizhao_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv ;
    @BindView(R.id.take_car_time_tv)
    TextView take_car_time_tv ;
    @BindView(R.id.yuyue_rlt)
    RelativeLayout yuyue_rlt ;
    @BindView(R.id.is_true_pay_tv)
    TextView is_true_pay_tv ;


    /**
     * Parsed body of the order request, assigned only inside the network callback.
     */
    private CarOrderDetailsBean carOrderDetailsBean;
    /**
     * Display strings read from Intent extras in intiPre. A missing extra leaves its field null,
     * and carName, being a concatenation, would then contain the text "null".
     */
    private String start,end,stateStr,totalMoney,userName,userPhone,soucre,orderTime,orderNo,driverName,paizhao,carName,driverImg;
    private String driverPhone,remark,estimatePrice;

    /**
     * Single click handler for both bound targets, dispatched by view id.
     */
    @OnClick({R.id.back_img,R.id.call_driver_phone})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            //给司机打电话
            case R.id.call_driver_phone:
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // the permission check below is needed.
                Intent intent =new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+driverPhone));
                // Without CALL_PHONE granted, the click simply returns. No permission request is
                // made here.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads every display value before the views are filled, then calls getOrderDetails so the
     * booked time can arrive asynchronously.
     */
    @Override
    protected void intiPre() {
        super.intiPre();
        start = getIntent().getStringExtra("startName");
        end = getIntent().getStringExtra("endName");
        stateStr = getIntent().getStringExtra("state");
        totalMoney = getIntent().getStringExtra("totalMoney");
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("userPhone");
        soucre = getIntent().getStringExtra("source");
        orderTime = getIntent().getStringExtra("time");
        orderNo = getIntent().getStringExtra("orderNo");
        driverName = getIntent().getStringExtra("driverName");
        paizhao = getIntent().getStringExtra("driverCard");
        // The colour and the car type are joined with a single space into one label.
        carName = getIntent().getStringExtra("driverCarColor")+" "+getIntent().getStringExtra("driverCarType");
        driverImg = getIntent().getStringExtra("url");
        driverPhone = getIntent().getStringExtra("driverPhone");
        remark = getIntent().getStringExtra("remark");
        estimatePrice = getIntent().getStringExtra("estimatePrice");
       //拿数据
        getOrderDetails();
    }

    /**
     * Fills the views from the fields intiPre set; it expects stateStr and totalMoney to be
     * non-null.
     */
    @Override
    protected void intiView() {
        super.intiView();
        //更新界面
        start_tv.setText(start);
        end_tv.setText(end);
        state.setText(stateStr);
        // A null or empty remark clears the text view rather than passing null to setText.
        if(remark==null||remark.length()==0){
            remark_tv.setText("");
        }else {
            remark_tv.setText(remark);
        }

        // An empty totalMoney shows the estimated price under the estimate label; otherwise it
        // shows the paid amount under the actual payment label. Both go through formatPrice, so
        // "25" shows as "25.00".
        if(totalMoney.toString().length()==0){
            is_true_pay_tv.setText("预估价格");
            total_money.setText(formatPrice(estimatePrice));
        }else {
            is_true_pay_tv.setText("实际支付");
            total_money.setText(formatPrice(totalMoney));
        }

        // Name and phone are joined with no separator.
        user_name_phone_tv.setText(userName+userPhone);
        source_tv.setText(soucre);
        order_time.setText(orderTime);
        order_no.setText(orderNo);

        // The driver panel is hidden when the state contains the cancelled text or equals the
        // invalid or timed-out text. In any other state it is shown and filled with the driver
        // name, plate, car label, and a circle-cropped photo loaded by Glide.
        if(stateStr.contains("已取消")){
            driver_rlt.setVisibility(View.GONE);
        }else {
            if(stateStr.equals("无效")){
                driver_rlt.setVisibility(View.GONE);
            }else {
                driver_rlt.setVisibility(View.VISIBLE);
                if(stateStr.equals("已超时")){
                    driver_rlt.setVisibility(View.GONE);
                }else {
                    driver_rlt.setVisibility(View.VISIBLE);
                    driver_rlt.setVisibility(View.VISIBLE);
                    driver_name_tv.setText(driverName);
                    paizhao_tv.setText(paizhao);
                    diver_car_type_tv.setText(carName);
                    Glide.with(this).asBitmap()
                            .load(driverImg)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(driver_img);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_details;
    }

    /*
    * 通过接口拿到预约时间
    * */
    public void getOrderDetails(){
        // GET to the configured RESTful server base plus the order path, tagged with this activity
        // so OkGo can cancel it by that tag.
        GetRequest get= OkGo.get(app.getAppConfig().RestfulServer+"Appshop/allTaxi/order").tag(this);
        // The order number from the Intent is the only query parameter.
        get.params("orderNo",orderNo);
        StringCallback callback=new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                   // The body is parsed twice: once as a raw JSONObject to read rcode, then by
                   // Gson into CarOrderDetailsBean.
                   JSONObject jsonObject=new JSONObject(response.body());
                    String rcode = jsonObject.getString("rcode");
                    // getString throws when desc is absent, which sends control to the catch block
                    // even if rcode is fine.
                    jsonObject.getString("desc");
                    // Only rcode "000000" updates the screen; any other code leaves the
                    // booked-time row as laid out.
                    if(rcode.equals("000000")){
                        carOrderDetailsBean = new Gson().fromJson(response.body(), CarOrderDetailsBean.class);
                        if(carOrderDetailsBean==null){
                            return;
                        }
                        String time = carOrderDetailsBean.getData().getDeparture_time();
                        // Without a departure time, the booked-time row is hidden.
                        if(time==null){
                            yuyue_rlt.setVisibility(View.GONE);
                        }else {
                            String timeStr = carOrderDetailsBean.getData().getDeparture_time();
                            // The date part is the text before the first space. For a "yyyy-MM-dd
                            // HH:mm:ss" value, today shows the today text, a space, then " HH:mm"
                            // (two spaces in all, because that slice starts at the space). Other
                            // days show "yyyy-MM-dd HH:mm". A value with no space makes substring
                            // throw, and the catch absorbs it.
                            boolean ifToday = DateUtils.isToday(timeStr.substring(0, timeStr.indexOf(" ")));
                            if (ifToday){
                                take_car_time_tv.setText("今天"+" "+timeStr.substring(timeStr.indexOf(" "),timeStr.indexOf(" ")+6));
                            }else {
                                take_car_time_tv.setText(timeStr.substring(0,timeStr.indexOf(" ")+6));
                            }
                            yuyue_rlt.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or substring failure is only printed, and the views keep their
                    // current state.
                    e.printStackTrace();
                }
            }
        };
        // Sends the request; onSuccess runs later with the response.
        get.execute(callback);
    }
    //保留两位小数
    public String formatPrice(String pric) {
        // Formats with "0.00": "8" gives "8.00" and "0.5" gives "0.50". Null or non-numeric input
        // makes parseDouble throw.
        Double balance = Double.parseDouble(pric);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(balance);
    }
}
