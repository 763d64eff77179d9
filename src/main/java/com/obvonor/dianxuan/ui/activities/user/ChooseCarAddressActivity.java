/*
 * Lets the user pick an address and hands it back to the launching screen with result code 1 and
 * an "item" extra that holds an AddressBean. onCreate reads area, city, policy and a starting
 * lat/lng from the launching intent, then loads the user's collected addresses and, for policy 10,
 * nearby places from the REST server. One shared list backs the RecyclerView: nearby places,
 * typed-search suggestions or (for policy 11) collected addresses replace its contents, and each
 * callback then calls notifyDataSetChanged. Tapping a row's collect control adds or removes it on
 * the server. Sub-screens for city, collected addresses and home/company editing report back
 * through onActivityResult, which refreshes the data.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ChooseAddressAdapter;
import com.obvonor.dianxuan.bean.AddressBean;
import com.obvonor.dianxuan.map.ChooseCityActivity;
import com.obvonor.dianxuan.map.CollectAddressBean;
import com.obvonor.dianxuan.ui.EditHomeCompanyAddressActivity;
import com.obvonor.dianxuan.ui.MyCollectedAddressActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.google.gson.Gson;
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

public class ChooseCarAddressActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.shoucang_img)
    ImageView shoucang_img;
    @BindView(R.id.address_edit)
    EditText address_edit;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Rows shown by the adapter. The same instance is handed to the adapter in initView, so
     * callbacks clear and refill it in place and then call notifyDataSetChanged; reassigning the
     * field would detach it from the adapter.
     */
    private List<AddressBean> list = new ArrayList<>();
    /**
     * Collected addresses from the last successful getCollectAddress reply; it is cleared and
     * refilled on each success and is the source for homeBean, companyBean and the policy 11 list.
     */
    private List<CollectAddressBean.DataBean> collectList = new ArrayList<>();
    private ChooseAddressAdapter adapter;
    @BindView(R.id.choose_city_tv)
    TextView choose_city_tv;
    @BindView(R.id.home_show_tv)
    TextView home_show_tv;
    @BindView(R.id.company_show_tv)
    TextView company_show_tv;
    @BindView(R.id.company_edit_icon)
    ImageView company_edit_icon;
    @BindView(R.id.home_edit_icon)
    ImageView home_edit_icon;
    /**
     * Request codes for startActivityForResult; onActivityResult handles HOME and COMPANY the same
     * way, by refetching collected addresses.
     */
    public static final int COMPANY=1066;
    public static final int HOME=1088;
    /**
     * addressType sent when a row from the list is collected; getCollectAddress reads type 1 as
     * home and type 2 as company.
     */
    public static final int ADDRESS_COMMON_TYPE=0;
    public static final int COLLECTED_CODE=1002;

    @BindView(R.id.company_rlt)
    RelativeLayout company_rlt;

    @BindView(R.id.home_rlt)
    RelativeLayout home_rlt;

    @BindView(R.id.company_edit_rlt)
    RelativeLayout company_edit_rlt;

    @BindView(R.id.home_edit_rlt)
    RelativeLayout home_edit_rlt;
    public static final int CITY_CODE=1001;

    /**
     * Left empty; view setup runs from onCreate through initPre, initView and initLisenter.
     */
    @Override
    protected void initViews() {

    }

    /**
     * ButterKnife routes clicks on all seven listed views here. Home and company editors get type
     * "1" or "2", matching the addressType values read back in getCollectAddress, plus area, city
     * and policy.
     */
    @OnClick({R.id.back_img,R.id.shoucang_img,R.id.company_edit_rlt,R.id.company_rlt,R.id.home_rlt,R.id.home_edit_rlt,R.id.choose_city_tv})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.shoucang_img:
                Intent shoucangIntent=new Intent(ChooseCarAddressActivity.this,MyCollectedAddressActivity.class);
                startActivityForResult(shoucangIntent,COLLECTED_CODE);
                break;
            case R.id.company_edit_rlt:
                Intent edit_company_intent=new Intent(ChooseCarAddressActivity.this,EditHomeCompanyAddressActivity.class);
                edit_company_intent.putExtra("type","2");
                edit_company_intent.putExtra("area",area);
                edit_company_intent.putExtra("city",city);
                edit_company_intent.putExtra("policy",policy);
                startActivityForResult(edit_company_intent,HOME);
                break;
            case R.id.choose_city_tv:
                Intent intent=new Intent(ChooseCarAddressActivity.this,ChooseCityActivity.class);
                intent.putExtra("city",city);
                startActivityForResult(intent,CITY_CODE);
                break;
            // With no saved company address, the editor opens so one can be created; otherwise the
            // saved entry is converted to an AddressBean and returned at once. lat and lng are
            // stored as strings and parsed to doubles here.
            case R.id.company_rlt:
                AddressBean companyAddressBean=new AddressBean();
                if (companyBean==null){
                    Intent company_intent=new Intent(ChooseCarAddressActivity.this,EditHomeCompanyAddressActivity.class);
                    company_intent.putExtra("type","2");
                    company_intent.putExtra("area",area);
                    company_intent.putExtra("city",city);
                    company_intent.putExtra("policy",policy);
                    startActivityForResult(company_intent,COMPANY);
                }else {
                    companyAddressBean.setAddressName(companyBean.getAddressTitle());
                    companyAddressBean.setCity(companyBean.getCityName());
                    companyAddressBean.setLatitude(Double.parseDouble(companyBean.getLat()));
                    companyAddressBean.setLongitude(Double.parseDouble(companyBean.getLng()));
                    companyAddressBean.setAddressId(companyBean.getId()+"");
                    intentBack(companyAddressBean);
                }
                break;
            case R.id.home_edit_rlt:
                Intent edit_home_intent=new Intent(ChooseCarAddressActivity.this,EditHomeCompanyAddressActivity.class);
                edit_home_intent.putExtra("type","1");
                edit_home_intent.putExtra("area",area);
                edit_home_intent.putExtra("city",city);
                edit_home_intent.putExtra("policy",policy);
                startActivityForResult(edit_home_intent,HOME);
                break;
            // Same flow as company_rlt, using homeBean and type "1".
            case R.id.home_rlt:
                AddressBean homeAddressBean=new AddressBean();
                if (homeBean==null){
                    Intent home_intent=new Intent(ChooseCarAddressActivity.this,EditHomeCompanyAddressActivity.class);
                    home_intent.putExtra("type","1");
                    home_intent.putExtra("area",area);
                    home_intent.putExtra("city",city);
                    home_intent.putExtra("policy",policy);
                    startActivityForResult(home_intent,HOME);
                }else {
                    homeAddressBean.setAddressName(homeBean.getAddressTitle());
                    homeAddressBean.setCity(homeBean.getCityName());
                    homeAddressBean.setLatitude(Double.parseDouble(homeBean.getLat()));
                    homeAddressBean.setLongitude(Double.parseDouble(homeBean.getLng()));
                    homeAddressBean.setAddressId(homeBean.getId()+"");
                    intentBack(homeAddressBean);
                    intentBack(homeAddressBean);
                }

                break;
            default:
                break;
        }
    }

    /**
     * resultCode is not checked, so cancelling a sub-screen still takes the branch for its request
     * code. HOME and COMPANY always refetch, since the editor may have saved a new address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CITY_CODE:
                // A null intent means no city came back, so city and its label keep their values.
                if (null!=data){
                    city=data.getStringExtra("city");
                    choose_city_tv.setText(data.getStringExtra("city"));
                }
                break;
            case HOME:
                getCollectAddress();
                break;
            case COMPANY:
                getCollectAddress();
                break;
            case COLLECTED_CODE:
                if (null!=data){
                    // A "back" flag means the user left the collected list without choosing, so
                    // both lists are reloaded to pick up any collect or delete done there;
                    // otherwise the chosen "item" is forwarded to this screen's caller.
                    if (data.getStringExtra("flag")!=null&&data.getStringExtra("flag").equals("back")){
                        getCollectAddress();
                        getPois();
                    }else {
                        AddressBean addressBean=(AddressBean)data.getSerializableExtra("item");
                        intentBack(addressBean);
                    }
                }
                break;
        }
    }

    /**
     * Result code 1 and the "item" key match what the row click listener returns, so the caller
     * reads one format however the address was chosen.
     */
    public void intentBack(AddressBean addressBean){
        Intent intent=new Intent();
        intent.putExtra("item",addressBean);
        setResult(1,intent);
        ChooseCarAddressActivity.this.finish();
    }

    /**
     * Left empty; data loading starts in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Order matters: ButterKnife.bind must run before initPre, which writes to choose_city_tv, and
     * initView must create the adapter before initLisenter attaches click listeners to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_address);
        ButterKnife.bind(this);
        initPre();
        initView();
        initLisenter();
    }

    /**
     * Values from the launching intent. policy falls back to -1, and lat and lng to -1.0, when the
     * extra is absent; getPois and getSuggestionAddress send lat and lng as they are.
     */
    private String keyword;
    private String city;
    private String area;
    private int policy;
    double lat;
    double lng;

    /**
     * Reads every launch extra once, so city and the other fields hold caller values until
     * ChooseCityActivity replaces city.
     */
    private void initPre() {
        area=getIntent().getStringExtra("area");
        keyword=getIntent().getStringExtra("keyword");
        city=getIntent().getStringExtra("city");
        policy=getIntent().getIntExtra("policy",-1);
        lat=getIntent().getDoubleExtra("lat",-1);
        lng=getIntent().getDoubleExtra("lng",-1);
        choose_city_tv.setText(city);
    }

    /**
     * The requests only start here; their replies arrive later on the main thread, after the
     * adapter below exists, so their notifyDataSetChanged calls reach it.
     */
    private void initView() {
        // Policy 10 shows nearby places and also loads collected addresses for the home/company
        // shortcuts; any other policy only loads collected addresses, which fill the list when
        // policy is 11.
        if (policy==10){
            getPois();
            getCollectAddress();
        }else {
            getCollectAddress();
        }
        adapter=new ChooseAddressAdapter(R.layout.choose_address_item_layout,list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    private void initLisenter() {
        address_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Runs after each edit. Non-empty text asks for suggestions; clearing the field
            // reloads nearby places through getPois, whatever the policy.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()!=0){
                    getSuggestionAddress(s.toString());
                }else {
                    getPois();
                }
            }
        });
        // A row tap returns that row's AddressBean with result code 1, as intentBack does.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("item",list.get(position));
                ChooseCarAddressActivity.this.setResult(1,intent);
                ChooseCarAddressActivity.this.finish();
            }
        });
        // Only collect_rlt inside a row is handled. A row's type flag is true when the address is
        // already collected, so the tap removes it; when false, the tap adds it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.collect_rlt:
                        if (!list.get(position).getType()){
                            //收藏地址
                            getCityId(position,ADDRESS_COMMON_TYPE);
                        }else {
                            //取消收藏 ?addressId=xxx
                            deleteCollect(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends a DELETE with the row's addressId in both the query string and the params. On the
     * success code the row is marked uncollected and redrawn; a failure code shows the server's
     * desc text.
     */
    public void deleteCollect(int position){
        OkGo.<String>delete(app.getAppConfig().RestfulServer+"Appshop/allTaxi/address?addressId="+list.get(position).getAddressId())
                .params("id",list.get(position).getAddressId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            String desc=jsonObject.getString("desc");
                            if (rcode.equals("000000")){
                                list.get(position).setType(false);
                                adapter.notifyDataSetChanged();
                            }else {
                                showToast(desc);
                            }
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(ChooseCarAddressActivity.this, response.body());
                    }
                });
    }

    /**
     * 获取收藏列表地址
     */
    public void getCollectAddress() {
        // The progress dialog opened here is closed in onSuccess before parsing and in onError, so
        // it goes away on either outcome.
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer+"/Appshop/allTaxi/address")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            closeProgressDlg();
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            String desc=jsonObject.getString("desc");
                            // "000000" is the success code checked in every reply handled by this
                            // class; any other rcode shows desc as a toast.
                            if (rcode.equals("000000")){
                                collectList.clear();
                                // Gson maps the whole body onto CollectAddressBean, and its data
                                // entries are copied into collectList one by one.
                                CollectAddressBean collectAddressBean=new Gson().fromJson(response.body(),CollectAddressBean.class);
                                for (int i = 0; i < collectAddressBean.getData().size(); i++) {
                                    collectList.add(collectAddressBean.getData().get(i));
                                }
                                // Entries of addressType 1 set the home label and homeBean, and
                                // type 2 set the company ones; when several share a type, the last
                                // one wins. If none of a type arrives, the previous label and bean
                                // stay as they were.
                                for (int i = 0; i <collectList.size() ; i++) {
                                    if (collectList.get(i).getAddressType()==1){
                                        home_show_tv.setText(collectList.get(i).getAddress());
                                        homeBean=collectList.get(i);
                                    }
                                    if (collectList.get(i).getAddressType()==2){
                                        company_show_tv.setText(collectList.get(i).getAddress());
                                        companyBean=collectList.get(i);
                                    }
                                }
                                // Under policy 11 the list shows every collected address, each
                                // marked collected (type true), with its lat and lng parsed from
                                // strings.
                                if (policy==11){
                                    list.clear();
                                    for (int i = 0; i <collectList.size() ; i++) {
                                        AddressBean addressBean=new AddressBean();
                                        addressBean.setType(true);
                                        addressBean.setAddressId(collectList.get(i).getAddressId()+"");
                                        addressBean.setLatitude(Double.parseDouble(collectList.get(i).getLat()));
                                        addressBean.setLongitude(Double.parseDouble(collectList.get(i).getLng()));
                                        addressBean.setCity(collectList.get(i).getCityName());
                                        addressBean.setAddressName(collectList.get(i).getAddressTitle());
                                        addressBean.setAddressDetails(collectList.get(i).getAddress());
                                        list.add(addressBean);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                showToast(desc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        ToastUtil.showTextToast(ChooseCarAddressActivity.this, response.body());
                    }
                });
    }
    /**
     * Null until getCollectAddress sees an entry of that type; null makes a tap on the home or
     * company row open the editor instead of returning an address.
     */
    private CollectAddressBean.DataBean homeBean=null;
    private CollectAddressBean.DataBean companyBean=null;

    /**
     * Posts the row at position as a JSON body whose values are all strings, including cityId,
     * lat, lng and addressType. On the success code the row is marked collected and redrawn. The
     * caller opens the progress dialog; onFinish closes it after either success or error.
     */
    public void addCollectAddress(int position,int addressType,int cityid){
        Map<String ,Object> map=new HashMap<>();
        map.put("cityId",cityid+"");
        map.put("cityName",list.get(position).getCity());
        map.put("addressId",list.get(position).getAddressId());
        map.put("address",list.get(position).getAddressDetails());
        map.put("lat",list.get(position).getLatitude()+"");
        map.put("lng",list.get(position).getLongitude()+"");
        map.put("addressType",addressType+"");
        map.put("addressTitle",list.get(position).getAddressName());
        JSONObject jsonObject=new JSONObject(map);
        OkGo.<String>post(app.getAppConfig().RestfulServer+"Appshop/allTaxi/address")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            String desc=jsonObject.getString("desc");
                            if (rcode.equals("000000")){
                                list.get(position).setType(true);
                                adapter.notifyDataSetChanged();
                            }else {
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

    /**
     * Collecting takes two requests: this one looks up the city id for the row's coordinates, then
     * addCollectAddress posts the address with it. Example: tapping collect on row 3 calls
     * getCityId(3, 0); a reply whose data.cityid is 42 leads to addCollectAddress(3, 0, 42), which
     * posts cityId "42" and addressType "0".
     */
    public void getCityId(int position,int addressType){

        OkGo.<String>get(app.getAppConfig().RestfulServer+"/Appshop/allTaxi/getCityId")
                .params("lat",list.get(position).getLatitude())
                .params("lng",list.get(position).getLongitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            String desc=jsonObject.getString("desc");
                            if (rcode.equals("000000")){
                                JSONObject jsonObject2=jsonObject.getJSONObject("data");
                                // The dialog is opened only once the city id is known and closed
                                // in addCollectAddress's onFinish; a failed lookup never shows it.
                                showProgressDlg();
                                addCollectAddress(position,addressType,jsonObject2.getInt("cityid"));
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
                        ToastUtil.showTextToast(ChooseCarAddressActivity.this, response.body());
                    }
                });
    }

    /**
     * 获取提示
     * @param searchText
     */
    public void getSuggestionAddress(String searchText){
        // The query is sent with the current city, policy and starting coordinates. Each keystroke
        // sends a new request, and only a reply whose query still matches the field fills the list.
        OkGo.<String>get(app.getAppConfig().RestfulServer+"/Appshop/allTaxi/suggestion_address")
                .params("cityName",city)
                .params("keyword",searchText)
                .params("policy",policy)
                .params("lat",lat)
                .params("lng",lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            String desc=jsonObject.getString("desc");
                            if (rcode.equals("000000")){
                                // Example: typing "ab" and then "abc" sends two requests; if the
                                // "ab" reply arrives after the field reads "abc", it is dropped
                                // here and the list waits for the "abc" reply.
                                if (!searchText.equals(address_edit.getText().toString())){
                                    return;
                                }
                                list.clear();
                                // Each data entry holds collected, id, location.lat, location.lng,
                                // city, title and address; a missing key throws JSONException,
                                // which is caught and printed.
                                JSONArray jsonArray=jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1=jsonArray.getJSONObject(i);
                                    AddressBean addressBean=new AddressBean();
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
                            }else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // Failures of a suggestion request only reach the superclass; unlike the other
                    // requests, no toast is shown.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Loads places near the launch coordinates. The request is tagged with this activity, so OkGo
     * can cancel it by that tag.
     */
    public void getPois(){
        OkGo.<String>get(app.getAppConfig().RestfulServer+"/Appshop/allTaxi/current_address")
                .tag(this)
                .params("lat",lat)
                .params("lng",lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            String rcode=jsonObject.getString("rcode");
                            if (rcode.equals("000000")){
                                list.clear();
                                JSONObject jsonObject1=jsonObject.getJSONObject("data");
                                // Here places sit under data.pois, and the city is nested in
                                // ad_info, unlike the flat city field in suggestion replies.
                                JSONArray jsonArray=jsonObject1.getJSONArray("pois");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2=jsonArray.getJSONObject(i);
                                    AddressBean addressBean=new AddressBean();
                                    addressBean.setType(jsonObject2.getBoolean("collected"));
                                    addressBean.setAddressId(jsonObject2.getString("id"));
                                    addressBean.setLatitude(jsonObject2.getJSONObject("location").getDouble("lat"));
                                    addressBean.setLongitude(jsonObject2.getJSONObject("location").getDouble("lng"));
                                    JSONObject jsonObject3=jsonObject2.getJSONObject("ad_info");
                                    addressBean.setCity(jsonObject3.getString("city"));
                                    addressBean.setAddressName(jsonObject2.getString("title"));
                                    addressBean.setAddressDetails(jsonObject2.getString("address"));
                                    list.add(addressBean);
                                }
                            }
                            // Runs whatever rcode is; when the code is not the success code the
                            // list is unchanged and the redraw shows the same rows.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(ChooseCarAddressActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Clicks are handled by onViewClick through ButterKnife; this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * On each ACTION_DOWN the soft keyboard is hidden when the focused view is an EditText and the
     * touch falls outside it, and the event is then dispatched normally. Other actions go to the
     * window first and fall back to onTouchEvent only when no view consumed them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's rectangle in window coordinates; bounds are
     * exclusive. Example: an EditText at left 40, top 200 sized 600 by 100 covers x 40 to 640 and
     * y 200 to 300, so a touch at (100, 250) returns false and one at (100, 400) returns true; a
     * touch exactly at x 40 counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null or non-EditText focus never hides the keyboard.
        return false;
    }
}
