/*
 * A train-ticket booking form: it shows the journey passed in by the previous screen, collects
 * passengers, a contact, a remark and an optional seat choice, then builds a TrainMakeOrderBean
 * and sends it through TrainMakeOrderPresenter. Passengers come back from picker activities
 * through onActivityResult into setSelectList, which fills selectList (what is shown and ordered)
 * and one of two mode lists. Which list and which picker are used depends on whether a 12306
 * account name is stored in Preferences. When the presenter reports success, onMakeOrderSuccess
 * opens the payment screen, and that screen's result closes this one.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ChooseSeatsOnlineAdapter;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.bean.OnLineSeatsBean;
import com.obvonor.dianxuan.bean.TrainMakeOrderBean;
import com.obvonor.dianxuan.bean.TrainPersonBean;
import com.obvonor.dianxuan.impl.TrainMakeOrderImpl;
import com.obvonor.dianxuan.presenter.TrainMakeOrderPresenter;
import com.obvonor.dianxuan.tarin.Utils.TrainSeatClass;
import com.obvonor.dianxuan.ui.activities.user.AddCommentsActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预定(填写)车票界面
 */

public class ReserveTrainTicketsActivity extends MyBaseActivity implements View.OnClickListener,TrainMakeOrderImpl{

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these values only and
     * ignores resultCode, so each code must stay distinct.
     */
    public static final int ADD_PERSON_CODE=111;
    public static final int ADD_REMARK_CODE=102;
    public static final int ADD_TRIP_PROTECTION_CODE=103;
    public static final int LOGIN_12306_CODE=104;
    public static final int CHOOSE_CONTACTS_CODE =105;
    public static final int PAY_CODE =106;
    public static final int ADD_12306_PERSON_CODE =112;
    public static final int ADD_CHILDREN_PERSON_CODE =113;
    public static final int ADD_12306_CHILDREN_PERSON_CODE =114;
    /**
     * Passenger type codes compared against TrainPersonBean.getPassengerType(); any value other
     * than ADULT_TYPE is shown with the child badge, and only CHILDREN_TYPE is counted as a child
     * in the price popup.
     */
    public static final String ADULT_TYPE="1";
    public static final String CHILDREN_TYPE="2";
    /**
     * Created on first use in showMyDialog and reused after that; its listeners are set again on
     * every show.
     */
    private TrainAddChildrenDialog dialog;
    private HintDialog hintDialog;
    /**
     * Current remark; sent to the remark editor so it opens with the existing text, and replaced
     * by what comes back.
     */
    private String remark="";
    /**
     * Toggled by the book-no-seat switch; makeOrder sends it as acceptNoSeat "1" or "0".
     */
    private boolean isBookNoSeats;
    /**
     * Tracks whether the price-detail popup is meant to be open; only isShowPopupWindow1 flips it.
     */
    private boolean isShowMoneyDetails;
    /**
     * Contact person for the order; starts as the user's stored real name and account, and both
     * must be non-empty before submitting.
     */
    private String linkManName;
    private String linkManPhone;
    /**
     * Journey data copied from the launching Intent in intiPre and reused for the order, the
     * timetable screen and the seat-picker rules.
     */
    private String queryKey;
    private String trainNo;
    private String fromStation;
    private String toStation;
    private String trainDate;
    /**
     * Single unit price from the Intent, defaulting to 0; adults and children are both charged
     * this price everywhere in this class.
     */
    private double ticketsPrice;
    private String seatName;
    /**
     * Combined list of chosen passengers in display and order; rebuilt wholesale by setSelectList
     * and shortened by the delete icons in showPerson.
     */
    private List<TrainPersonBean> selectList = new ArrayList<>();
    /**
     * Same beans as selectList when no 12306 account is stored; passed to TrainAddPersonActivity
     * so it can show what is already picked.
     */
    private List<TrainPersonBean> selectAppList = new ArrayList<>();
    /**
     * Same beans as selectList when a 12306 account is stored; passed to
     * TrainAdd12306PersonActivity.
     */
    private List<TrainPersonBean> select12306List = new ArrayList<>();
    /**
     * Set in showPerson to passenger count times ticketsPrice; 0 blocks the price popup, and it is
     * sent as the amount to the payment screen.
     */
    private double totalMoney;
    private TrainMakeOrderPresenter trainMakeOrderPresenter;
    /**
     * Order number returned by the presenter on success.
     */
    private String orderNo;
    /**
     * Remaining ticket count as text from the Intent; parsed in intiPre only to decide whether
     * seat selection is offered.
     */
    private String seats;

    //弹出窗口布局
    PopupWindow popupWindow1,popupWindow2;
    /**
     * Views of the price-detail popup, looked up again each time showPopupWindow inflates a fresh
     * layout.
     */
    private TextView adult_price;
    private TextView children_price;
    private RelativeLayout adult_rlt,children_rlt;
    private RelativeLayout popup_rlt,popup_money_rlt;
    private TextView popup_money_tv;
    private Button popup_submit_btn;
    /**
     * Views of the seat-selection popup, looked up again on each showChooseSeatsPopupWindow call.
     */
    private RecyclerView seats_rlv;
    private TextView sure_tv;
    private TextView popup_title_tv;
    private ImageView close_img;

    /**
     * Row views of the passenger currently being built in showPerson; they are overwritten for
     * each row, so only the per-row final index and local listener tie a delete icon to its
     * passenger.
     */
    TextView name_tv;
    TextView id_no_tv;
    TextView children_type_tv;
    RelativeLayout delete_icon;

    //选座
    String chooseSeats="";
    /**
     * One OnLineSeatsBean per seat row shown in the popup; each of A, B, C, D and F holds 1 when
     * that seat is picked and 0 otherwise.
     */
    private List<OnLineSeatsBean> chooseSeatsList=new ArrayList<>();
    private ChooseSeatsOnlineAdapter chooseSeatsOnlineAdapter;
    /**
     * The click handler keeps this between 0 and selectList.size(): a new pick is refused with a
     * toast once the count equals the passenger count.
     */
    int chooseBigSize=0;//选取的数量
    int acceptNoSeat;

    /**
     * Views bound by ButterKnife from the layout returned by getLayoutId.
     */
    @BindView(R.id.back_img)ImageView back_img;
    @BindView(R.id.trip_protection_tv)TextView trip_protection_tv;
    @BindView(R.id.start_time_tv)TextView start_time_tv;
    @BindView(R.id.end_time_tv)TextView end_time_tv;
    @BindView(R.id.start_date_tv)TextView start_date_tv;
    @BindView(R.id.end_date_tv)TextView end_date_tv;
    @BindView(R.id.use_time_tv)TextView use_time_tv;
    @BindView(R.id.start_name_tv)TextView start_name_tv;
    @BindView(R.id.end_name_tv)TextView end_name_tv;
    @BindView(R.id.seat_type_tv)TextView seat_type_tv;
    @BindView(R.id.stop_info)TextView stop_info;
    @BindView(R.id.linkman_tv)TextView linkman_tv;
    @BindView(R.id.login_12306_btn)Button login_12306_btn;
    @BindView(R.id.account_12306_name_tv)TextView account_12306_name_tv;
    @BindView(R.id.person_llt)LinearLayout person_llt;
    @BindView(R.id.remark_tv)TextView remark_tv;
    @BindView(R.id.money_tv)TextView money_tv;
    @BindView(R.id.train_book_img)ImageView train_book_img;
    @BindView(R.id.submit_btn)Button submit_btn;
    @BindView(R.id.reserve_hint_tv)TextView reserve_hint_tv;
    @BindView(R.id.add_children_tv)TextView add_children_tv;
    @BindView(R.id.up_down_img)ImageView up_down_img;
    @BindView(R.id.add_adult_tv)TextView add_adult_tv;// 添加成人
    @BindView(R.id.money_rlt)RelativeLayout money_rlt;
    @BindView(R.id.choose_seats_online_rlt)RelativeLayout choose_seats_online_rlt;
    @BindView(R.id.choose_seats_tv)TextView choose_seats_tv;// 已选座位
    @BindView(R.id.accept_no_seats_img)ImageView accept_no_seats_img;// 接受无座的小图标
    @BindView(R.id.choose_seats_online)RelativeLayout choose_seats_online;// 是否展示在线选座
    @BindView(R.id.add_remake_rlt)RelativeLayout add_remake_rlt;// 选择备注信息
    @BindView(R.id.choose_linkman_rlt)RelativeLayout choose_linkman_rlt;// 选择联系人
    @BindView(R.id.choose_seats_online_img)ImageView choose_seats_online_img;
    @Override
    protected int getLayoutId() {
         return R.layout.activity_reserve_train_tickets;
    }
    /**
     * Single ButterKnife click handler for every bound control; each branch either opens another
     * screen, toggles local state or validates and submits.
     */
    @OnClick({R.id.back_img,
                    R.id.reserve_hint_tv,
                    R.id.login_12306_btn,
                    R.id.submit_btn,
                    R.id.train_book_img,
                    R.id.stop_info,
                    R.id.add_children_tv,
                    R.id.up_down_img,
                    R.id.money_tv,
                    R.id.add_adult_tv,
                    R.id.money_rlt,
                    R.id.choose_linkman_rlt,
                    R.id.accept_no_seats_img,
                    R.id.choose_seats_online_rlt,
                    R.id.trip_protection_rlt,
                    R.id.add_remake_rlt,
                    R.id.choose_seats_online_img
    })
    public void onViewClick(View view){
        Intent intent;
        switch (view.getId()) {
            case R.id.back_img:
               finish();
                break;
            case R.id.reserve_hint_tv:
                intent=new Intent(this,BookingTrainTicketsRulesActivity.class);
                startActivity(intent);
                break;
            // The price text, arrow and price row all open or close the price-detail popup, but
            // only after at least one passenger has been added, since totalMoney is 0 until then.
            case R.id.money_tv:
            case R.id.up_down_img:
            case R.id.money_rlt:
                if (totalMoney==0){
                    return;
                }
                isShowPopupWindow1();
                break;
            case R.id.stop_info:
                intent=new Intent(this,TrainStopInfoActivity.class);
                intent.putExtra("trainNo",trainNo);
                intent.putExtra("fromStation",fromStation);
                intent.putExtra("toStation",toStation);
                intent.putExtra("trainDate",trainDate);
                startActivity(intent);
                break;
                case R.id.login_12306_btn:
                    logInout12306();
                    break;
                // Submission needs at least one passenger and a contact with both a name and a
                // phone; makeOrder then also requires at least one adult.
                case R.id.submit_btn:// 提交订购
                    if (selectList.size()==0){
                        showToast("请选择乘车人");
                        return;
                    }
                    if (!(linkManName.length()!=0&&linkManPhone.length()!=0)){
                        showToast("请选联系人");
                        return;
                    }
                    makeOrder();
                    break;
                // Flips the book-no-seat flag and swaps the switch icon to match; the flag is only
                // read when the order is built.
                case R.id.train_book_img:
                    isBookNoSeats=!isBookNoSeats;
                    if (isBookNoSeats){
                        train_book_img.setImageResource(R.drawable.train_book_icon_open);
                    }else {
                        train_book_img.setImageResource(R.drawable.train_book_icon_close);
                    }
                    break;
                case R.id.add_children_tv://添加儿童
                    showMyDialog();
                    break;
                case R.id.add_adult_tv://添加成人
                    readyGoAddAdult();
                    break;
                case R.id.choose_linkman_rlt:
                    intent=new Intent(this,ChooseContactsActivity.class);
                    startActivityForResult(intent,CHOOSE_CONTACTS_CODE);
                    break;
                case R.id.accept_no_seats_img:
                    showHintDailog("为提高购票成功率，当您所选座位售空时，系统将自动选择级别低的座位，最低选择无座");
                    break;
                // Seat selection opens only when the passenger list for the current mode, 12306
                // account or app, is not empty.
                case R.id.choose_seats_online_rlt:
                    if (Preferences.get12306AccountName().length()!=0&&Preferences.get12306AccountName()!=null){
                        if (select12306List.size()==0){
                            showToast("请先选择乘车人");
                            return;
                        }
                    }else {
                        if (selectAppList.size()==0){
                            showToast("请先选择乘车人");
                            return;
                        }
                    }
                    showChooseSeatsPopupWindow(view);
                    break;
                // Result code ADD_TRIP_PROTECTION_CODE has no branch in onActivityResult, so
                // whatever that screen returns is not read here.
                case R.id.trip_protection_rlt:
                    intent=new Intent(this,TripProtectionActivity.class);
                    startActivityForResult(intent,ADD_TRIP_PROTECTION_CODE);
                    break;
                case R.id.add_remake_rlt:
                    intent=new Intent(this,AddCommentsActivity.class);
                    intent.putExtra("remark",remark);
                    startActivityForResult(intent,ADD_REMARK_CODE);
                    break;
                // Shows the seat-selection rules in the shared hint dialog.
                case R.id.choose_seats_online_img:
                    showHintDailog("·选座服务支持G、D、C字列车的部分坐席选座\n" +
                            "·卧铺暂不支持选座\n" +
                            "·余票低于十张，不支持选座。\n" +
                            "·选座非购票的必要选择项\n" +
                            "·选座后将优先为您占座已选择的坐席，但不保证100%占座成功，票量不足的情况下，以实际出票的占座结果为准");
                    break;
        }
    }


    /**
     * Toggles the price popup: opening inflates a new popup above money_tv and turns the arrow to
     * 180 degrees; closing dismisses the popup and turns the arrow to 360, which looks the same as
     * its starting position.
     */
    public void   isShowPopupWindow1(){
        isShowMoneyDetails=!isShowMoneyDetails;
        if (isShowMoneyDetails){
            showPopupWindow(money_tv);
            up_down_img.animate().rotation(180);
        }else {
            if (popupWindow1.isShowing()){
                popupWindow1.dismiss();
            }
            up_down_img.animate().rotation(360);
        }
    }
    /**
     * Validates and sends the order: it counts adults first, so a list of only children stops with
     * a toast and nothing is sent.
     */
    public void makeOrder(){
        int adultPersonSize =0;//成人数
        for (int i = 0; i <selectList.size() ; i++) {
            if (selectList.get(i).getPassengerType().equals(ADULT_TYPE)){
                adultPersonSize++;
            }
        }
        if (adultPersonSize ==0){
            showToast("儿童票不能单独购买");
            return;
        }
        TrainMakeOrderBean trainMakeOrderBean=new TrainMakeOrderBean();
        TrainMakeOrderBean.ContactInfoBean contactInfoBean=new TrainMakeOrderBean.ContactInfoBean();
        List<TrainMakeOrderBean.PassengersBean> lists =new ArrayList<>();
        // One PassengersBean per selected passenger, each carrying the same unit price and the
        // seat class derived from seatName.
        for (int i = 0; i <selectList.size() ; i++) {
            TrainMakeOrderBean.PassengersBean passengersBean =new TrainMakeOrderBean.PassengersBean();
            passengersBean.setPassengerName( selectList.get(i).getPassengerName());
            passengersBean.setPassengerType(selectList.get(i).getPassengerType());
            passengersBean.setIdType(selectList.get(i).getIdType());
            // The price is sent as its double text, so 100.5 becomes "100.5" and 100 becomes
            // "100.0".
            passengersBean.setTicketPrice(ticketsPrice+"");
            passengersBean.setIdCard(selectList.get(i).getIdCard());
            passengersBean.setSeatClass(TrainSeatClass.returnSeatClass(seatName));
            lists.add(passengersBean);
        }
        // The stored 12306 credentials are attached only when an account name is stored; otherwise
        // the order goes without them.
        if (Preferences.get12306AccountName().length()!=0&&Preferences.get12306AccountName()!=null){
            trainMakeOrderBean.setUserName(Preferences.get12306AccountName());
            trainMakeOrderBean.setPassword(Preferences.get12306AccountPsw());
        }
        trainMakeOrderBean.setFromStation(fromStation);
        trainMakeOrderBean.setToStation(toStation);
        trainMakeOrderBean.setTrainNo(trainNo);
        trainMakeOrderBean.setQueryKey(queryKey);
        // Empty unless the seat popup was confirmed since it was last opened.
        trainMakeOrderBean.setChooseSeats(chooseSeats);
        if (isBookNoSeats){
            trainMakeOrderBean.setAcceptNoSeat("1");
        }else {
            trainMakeOrderBean.setAcceptNoSeat("0");
        }
        contactInfoBean.setCellphone(linkManPhone);
        contactInfoBean.setPerson(linkManName);
        trainMakeOrderBean.setContactInfo(contactInfoBean);
        trainMakeOrderBean.setPassengers(lists);
       // The endpoint is built from the configured server root; the result arrives asynchronously
       // in onMakeOrderSuccess or onMakeOrderCompleted.
       trainMakeOrderPresenter.makeTrainOrder(app.getAppConfig().RestfulServer+"/Appshop/train/order",trainMakeOrderBean);
    }

    /**
     * Fills the screen from the stored 12306 login, the stored user as default contact, and the
     * journey extras of the launching Intent.
     */
    @Override
    protected void intiPre() {
        super.intiPre();
        // A stored non-empty 12306 account name means logged in: it is shown and the button offers
        // to log out; otherwise the button offers to log in.
        if ((Preferences.get12306AccountName()!=null)&&(!Preferences.get12306AccountName().equals(""))){
            account_12306_name_tv.setText(Preferences.get12306AccountName());
            login_12306_btn.setText("退出");
        }else {
            account_12306_name_tv.setText("已有12306账号，快捷购票");
            login_12306_btn.setText("登录");
        }
        linkManName =Preferences.getUserRealName();
        linkManPhone=Preferences.getAccountName();
        linkman_tv.setText(linkManName+" "+linkManPhone);
        queryKey=getIntent().getStringExtra("queryKey");
        trainNo=getIntent().getStringExtra("trainNo");
        fromStation=getIntent().getStringExtra("fromStation");
        toStation=getIntent().getStringExtra("toStation");
        trainDate=getIntent().getStringExtra("trainDate");
        // A missing price extra gives 0, which makes every total 0 and keeps the price popup
        // closed.
        ticketsPrice=getIntent().getDoubleExtra("ticketsPrice",0);
        seatName=getIntent().getStringExtra("seatName");
        seats=getIntent().getStringExtra("seats");
        seat_type_tv.setText(seatName);
        stop_info.setText(trainNo+"时刻表");
        start_name_tv.setText(fromStation);
        end_name_tv.setText(toStation);
        start_time_tv.setText(getIntent().getStringExtra("startTime"));
        end_time_tv.setText(getIntent().getStringExtra("endTime"));
        start_date_tv.setText(getIntent().getStringExtra("startDate"));
        end_date_tv.setText(getIntent().getStringExtra("endDate"));
        use_time_tv.setText(getIntent().getStringExtra("useTime"));
        // Seat selection is offered only for non-sleeper seats on trains whose number contains G,
        // D or C, with at least 10 tickets left. For example, seats "12" on "G101" shows it; "9"
        // on "G101" or any count on "K123" hides it.
        if (seatName.contains("卧")){
            //卧铺不能选座
            choose_seats_online.setVisibility(View.GONE);
        }else {// 如果余票大于等于十张，就显示选座
            if (trainNo.contains("G")||trainNo.contains("D")||trainNo.contains("C")){
                if ((seats!=null)&&(seats.length()!=0)){
                    if (Double.parseDouble(seats)>=10){
                        choose_seats_online.setVisibility(View.VISIBLE);
                    }else {
                        choose_seats_online.setVisibility(View.GONE);
                    }
                }else {
                    choose_seats_online.setVisibility(View.GONE);
                }
            }else {
                choose_seats_online.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the no-seat flag, the price-popup flag and the total before any passenger is added.
     */
    @Override
    protected void intiView() {
        super.intiView();
        isBookNoSeats=false;
        isShowMoneyDetails=false;
        totalMoney=0;
    }

    /**
     * Creates the presenter and attaches this activity as its view, so makeOrder needs this to
     * have run and the presenter calls back into onMakeOrderSuccess.
     */
    @Override
    protected void initListener() {
        super.initListener();
        trainMakeOrderPresenter=new TrainMakeOrderPresenter();
        trainMakeOrderPresenter.attachView(this);
    }


    /**
     * Handles every sub-screen result by request code; each branch acts only when data is
     * non-null, so a cancelled screen normally leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case ADD_REMARK_CODE:
                if (data!=null){
                    remark=data.getStringExtra("remark");
                    remark_tv.setText(remark);
                }
                break;
            // logInout12306 already switched the button to log-out before launching the login; a
            // return without data switches it back to log-in.
            case LOGIN_12306_CODE:// 登录12306成功
                if (data!=null){
                    account_12306_name_tv.setText(data.getStringExtra("12306MobileNo"));
                    login_12306_btn.setText("退出");
                }else {
                    login_12306_btn.setText("登录");
                }
                break;
            case CHOOSE_CONTACTS_CODE:
                if (data!=null){
                    linkManName=data.getStringExtra("linkManName");
                    linkManPhone=data.getStringExtra("linkManPhone");
                    linkman_tv.setText(linkManName+" "+linkManPhone);
                }


                break;
            // Any data from the payment screen ends booking: result code 1 is passed to this
            // activity's caller and the form closes.
            case PAY_CODE:
                if (data!=null){
                    setResult(1,new Intent());
                    finish();
                }
                break;
            // All four passenger pickers return their list the same way, and each result replaces
            // the whole selection rather than adding to it.
            case ADD_12306_PERSON_CODE:// 添加成人
                if (data!=null){
                    setSelectList(data.getExtras());
                }
                break;
            case ADD_PERSON_CODE:
                if (data!=null){
                    setSelectList(data.getExtras());
                }
                break;
            case ADD_CHILDREN_PERSON_CODE:
                if (data!=null){
                    setSelectList(data.getExtras());
                }
                break;
            case ADD_12306_CHILDREN_PERSON_CODE:
                if (data!=null){
                    setSelectList(data.getExtras());
                }
                break;
        }
    }

    /**
     * 展示乘车人列表
     */
    public void showPerson(){
        // Rebuilds the passenger rows from selectList and then recomputes the total, so it must
        // run after every change to the list.
        person_llt.removeAllViews();
        for (int i = 0; i <selectList.size() ; i++) {
            // Each row is a fresh inflation of the passenger item; children show the child badge,
            // adults hide it.
            View view=View.inflate(this,R.layout.train_passenger_item,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,0));
            name_tv=view.findViewById(R.id.name_tv);
            id_no_tv=view.findViewById(R.id.id_no_tv);
            children_type_tv=view.findViewById(R.id.children_type_tv);
            delete_icon=view.findViewById(R.id.delete_icon);
            name_tv.setText(selectList.get(i).getPassengerName());
            id_no_tv.setText(selectList.get(i).getIdCard());
            if (selectList.get(i).getPassengerType().equals(ADULT_TYPE)){
                children_type_tv.setVisibility(View.GONE);
            }else {
                children_type_tv.setVisibility(View.VISIBLE);
            }
            // The row index is captured so the delete icon removes the passenger at that position;
            // showPerson then rebuilds every row, so the indexes of later rows stay correct.
            final int finalI = i;
            delete_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the passenger at this position from selectList and the same
                    // passenger from the account-specific list. Both lists hold the same beans,
                    // as filled by setSelectList.
                    TrainPersonBean removedBean=selectList.remove(finalI);
                    if (Preferences.get12306AccountName().length()!=0&&Preferences.get12306AccountName()!=null){
                        select12306List.remove(removedBean);
                    }else {
                        selectAppList.remove(removedBean);
                    }
                    person_llt.removeAllViews();
                    showPerson();
                }
            });
            // Total is count times unit price: 3 passengers at 100.5 give 301.5, shown as "¥
            // 301.5".
            person_llt.addView(view);
        }
        totalMoney=selectList.size()*ticketsPrice;
        money_tv.setText("¥ "+selectList.size()*ticketsPrice);
    }

    /**
     * 显示详情弹者窗口
     * @param anchor
     */
    public void showPopupWindow(View anchor) {
        // Builds a new price-detail popup on each call, showing adult and child counts against the
        // single unit price.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.train_tickets_money_details, null);
        popupWindow1 = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        adult_price=popupView.findViewById(R.id.adult_price);
        children_price=popupView.findViewById(R.id.children_price);
        adult_rlt=popupView.findViewById(R.id.adult_rlt);
        children_rlt=popupView.findViewById(R.id.children_rlt);
        popup_rlt=popupView.findViewById(R.id.popup_rlt);
        popup_money_tv=popupView.findViewById(R.id.popup_money_tv);
        popup_submit_btn=popupView.findViewById(R.id.popup_submit_btn);
        popup_money_rlt=popupView.findViewById(R.id.popup_money_rlt);
        //添加详情
        int setChildrenSize=0;//儿童数
        // Children are counted by CHILDREN_TYPE, and the adult count is the rest; a row is hidden
        // when its count is 0.
        for (int i = 0; i <selectList.size() ; i++) {
            if (selectList.get(i).getPassengerType().equals(CHILDREN_TYPE)){
                setChildrenSize++;
            }
        }
        int setPersonSize =selectList.size()-setChildrenSize;//成人数
        if (setPersonSize ==0){
            adult_rlt.setVisibility(View.GONE);
        }else {
            adult_rlt.setVisibility(View.VISIBLE);
        }
        if (setChildrenSize ==0){
            children_rlt.setVisibility(View.GONE);
        }else {
            children_rlt.setVisibility(View.VISIBLE);
        }
        adult_price.setText("¥ "+ticketsPrice+"x"+setPersonSize);
        children_price.setText("¥ "+ticketsPrice+"x"+setChildrenSize);
        // A background plus outside-touchable and focusable settings let a touch outside or the
        // back key close the popup.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setAnimationStyle(R.style.pop_anim);
        // Measuring with UNSPECIFIED gives the content size used for placement. For example, an
        // anchor at (100, 1800) that is 200 wide and a popup measuring 300 by 400 gives x = 100 +
        // 100 - 150 = 50 and y = 1800 - 400 = 1400, so the popup sits centred above the anchor.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = popupView.getMeasuredHeight();
        int w = popupView.getMeasuredWidth();
        int[] location = new int[2];
        // 获取控件在屏幕的坐标
        anchor.getLocationOnScreen(location);

        // 在anchor上方显示
        popupWindow1.showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - w / 2,
                location[1] - h);
        // Same total as the bottom bar, taken from totalMoney.
        popup_money_tv.setText("¥"+totalMoney);

        // Tapping the popup's price row goes through isShowPopupWindow1 so the flag and the arrow
        // stay in step with the popup.
        popup_money_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPopupWindow1();
            }
        });
        // The popup's submit goes straight to makeOrder and skips the passenger and contact checks
        // done in onViewClick.
        popup_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeOrder();
            }
        });
    }

    /**
     * 选座弹出窗口
     * @param anchor
     */
    public void showChooseSeatsPopupWindow(View anchor){
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.choose_seats_popup_layout, null);
        // A new seat popup with a fresh adapter each time; it is created without focus so the
        // activity keeps it.
        popupWindow2 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,false);
        View view=popupWindow2.getContentView();
        close_img=view.findViewById(R.id.close_img);
        seats_rlv=view.findViewById(R.id.seats_rlv);
        sure_tv=view.findViewById(R.id.sure_tv);
        popup_title_tv=contentView.findViewById(R.id.popup_title_tv);
        // The close icon is routed to this activity's onClick.
        close_img.setOnClickListener(this);
        //初始化
        chooseSeatsOnlineAdapter=new ChooseSeatsOnlineAdapter(R.layout.choose_seats_online_item,chooseSeatsList,seatName);
        seats_rlv.setAdapter(chooseSeatsOnlineAdapter);
        seats_rlv.setLayoutManager(new LinearLayoutManager(this));

        // Rows are rebuilt from scratch: one row for a single passenger and two rows for two or
        // more, with every seat cleared.
        chooseSeatsList.clear();
        if (selectList.size()>0&&selectList.size()<=1){// 选一个
            OnLineSeatsBean onLineSeatsBean=new OnLineSeatsBean();
            onLineSeatsBean.setA(0);
            onLineSeatsBean.setB(0);
            onLineSeatsBean.setC(0);
            onLineSeatsBean.setD(0);
            onLineSeatsBean.setF(0);
            chooseSeatsList.add(onLineSeatsBean);
        }else if (selectList.size()>1){// 选多个
            for (int i = 0; i <2 ; i++) {
                OnLineSeatsBean onLineSeatsBean=new OnLineSeatsBean();
                onLineSeatsBean.setA(0);
                onLineSeatsBean.setB(0);
                onLineSeatsBean.setC(0);
                onLineSeatsBean.setD(0);
                onLineSeatsBean.setF(0);
                chooseSeatsList.add(onLineSeatsBean);
            }
        }
       // Opening the popup discards any earlier choice, both the pick count and the built code.
       chooseBigSize =0;
        chooseSeats="";
        popup_title_tv.setText("已选取"+ chooseBigSize +"/"+selectList.size()+"座位");
        chooseSeatsOnlineAdapter.notifyDataSetChanged();
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches and focus are disabled, so the popup closes only through the close icon
        // or the confirm text.
        popupWindow2.setOutsideTouchable(false);//禁止点击外侧响应事件
        popupWindow2.setFocusable(false);
        popupWindow2.setAnimationStyle(R.style.pop_anim);
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // 设置好参数之后再show
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 25) {
            popupWindow2.showAtLocation(anchor, Gravity.BOTTOM,0, 0);
        } else {
            popupWindow2.showAtLocation(anchor, Gravity.BOTTOM,0, 0);
        }
        // Each seat icon toggles its flag in the tapped row: picking adds 1 to chooseBigSize
        // unless it already equals the passenger count, and unpicking subtracts 1. For example,
        // with 2 passengers and 2 seats picked, a third pick shows a toast and changes nothing.
        chooseSeatsOnlineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.a_img:
                        if (chooseSeatsList.get(position).getA()==0){
                            if (chooseBigSize>=selectList.size()){
                                showToast("只能选取"+selectList.size()+"个座位");
                            }else {
                                chooseBigSize++;
                                chooseSeatsList.get(position).setA(1);
                            }
                        }else {
                            chooseSeatsList.get(position).setA(0);
                            chooseBigSize--;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.b_img:
                        if (chooseSeatsList.get(position).getB()==0){
                            if (chooseBigSize>=selectList.size()){
                                showToast("只能选取"+selectList.size()+"个座位");
                            }else {
                                chooseBigSize++;
                                chooseSeatsList.get(position).setB(1);
                            }
                        }else {
                            chooseSeatsList.get(position).setB(0);
                            chooseBigSize--;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.c_img:
                        if (chooseSeatsList.get(position).getC()==0){
                            if (chooseBigSize>=selectList.size()){
                                showToast("只能选取"+selectList.size()+"个座位");
                            }else {
                                chooseBigSize++;
                                chooseSeatsList.get(position).setC(1);
                            }
                        }else {
                            chooseSeatsList.get(position).setC(0);
                            chooseBigSize--;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.d_img:
                        if (chooseSeatsList.get(position).getD()==0){
                            if (chooseBigSize>=selectList.size()){
                                showToast("只能选取"+selectList.size()+"个座位");
                            }else {
                                chooseBigSize++;
                                chooseSeatsList.get(position).setD(1);
                            }
                        }else {
                            chooseSeatsList.get(position).setD(0);
                            chooseBigSize--;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.f_img:
                        if (chooseSeatsList.get(position).getF()==0){
                            if (chooseBigSize>=selectList.size()){
                                showToast("只能选取"+selectList.size()+"个座位");
                            }else {
                                chooseBigSize++;
                                chooseSeatsList.get(position).setF(1);
                            }
                        }else {
                            chooseSeatsList.get(position).setF(0);
                            chooseBigSize--;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
                // Title shows picked over needed, for example 1/2, after every tap.
                popup_title_tv.setText("已选取"+ chooseBigSize +"/"+selectList.size()+"座位");
            }
        });
        // Confirm builds the code row by row in the order A, B, C, D, F, with each row numbered
        // from 1. Row 1 A plus row 2 F gives "1A2F". No code is added for an empty selection.
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i <chooseSeatsList.size() ; i++) {
                    if (chooseSeatsList.get(i).getA()==1){
                        chooseSeats=chooseSeats+(i+1)+"A";
                    }
                    if (chooseSeatsList.get(i).getB()==1){
                        chooseSeats=chooseSeats+(i+1)+"B";
                    }
                    if (chooseSeatsList.get(i).getC()==1){
                        chooseSeats=chooseSeats+(i+1)+"C";
                    }
                    if (chooseSeatsList.get(i).getD()==1){
                        chooseSeats=chooseSeats+(i+1)+"D";
                    }
                    if (chooseSeatsList.get(i).getF()==1){
                        chooseSeats=chooseSeats+(i+1)+"F";
                    }
                }
                // The built code is shown on the form and kept for makeOrder.
                popupWindow2.dismiss();
                choose_seats_tv.setText(chooseSeats);
            }
        });
    }
    /**
     * Receives only the seat popup's close icon; since opening reset chooseSeats, closing this way
     * leaves the shown and sent seat choice empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_img:
                if (popupWindow2.isShowing()){
                    popupWindow2.dismiss();
                }
                choose_seats_tv.setText(chooseSeats);
                break;
        }
    }
    /**
     * Starts the child picker for the current mode, handing it that mode's list under "list" with
     * the type CHILDREN_TYPE; the result returns under a child request code.
     */
    public void readyGoAddChildren(){
        Intent intent;
        if (Preferences.get12306AccountName()!=null&&!Preferences.get12306AccountName().equals("")){
            intent=new Intent(this,TrainAdd12306PersonActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("list",(Serializable)select12306List);
            intent.putExtras(bundle);
            intent.putExtra("type",CHILDREN_TYPE);
            startActivityForResult(intent, ADD_12306_CHILDREN_PERSON_CODE);
        }else {
            intent=new Intent(this,TrainAddPersonActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("list",(Serializable)selectAppList);
            intent.putExtras(bundle);
            intent.putExtra("type",CHILDREN_TYPE);
            startActivityForResult(intent, ADD_CHILDREN_PERSON_CODE);
        }
    }
    /**
     * 添加乘车人的选择方式
     */
    public void readyGoAddAdult(){
        // Same as the child picker but with ADULT_TYPE and the adult request codes; the returned
        // list replaces the whole selection in setSelectList.
        Intent   intent;
        if (Preferences.get12306AccountName()!=null&&!Preferences.get12306AccountName().equals("")){
            intent=new Intent(this,TrainAdd12306PersonActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("list",(Serializable)select12306List);
            intent.putExtras(bundle);
            intent.putExtra("type",ADULT_TYPE);
            startActivityForResult(intent, ADD_12306_PERSON_CODE);
        }else {
            intent=new Intent(this,TrainAddPersonActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("list",(Serializable)selectAppList);
            intent.putExtras(bundle);
            intent.putExtra("type",ADULT_TYPE);
            startActivityForResult(intent,ADD_PERSON_CODE);
        }

    }

    /**
     * 添加儿童的对话框
     */
    public void showMyDialog() {
        // The dialog is reused, and its confirm sends the user on to the child picker.
        if(dialog==null){
            dialog= new TrainAddChildrenDialog(this);
        }
        dialog.setNoOnclickListener(new TrainAddChildrenDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
               dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener(new TrainAddChildrenDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                readyGoAddChildren();

            }
        });
        dialog.show();
    }

    /**
     * 提示对话框
     */
    public void showHintDailog(String content){
        // A new hint dialog per call with a fixed title; only the body text varies.
        hintDialog=new HintDialog(this);
        hintDialog.setTitle("接受无座说明");
        hintDialog.setContentStr(content);
        hintDialog.setYesOnclickListener(new HintDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
              hintDialog.dismiss();
            }
        });
        hintDialog.show();
    }
    /**
     * When logged in, logout only clears the stored account name and resets the labels; when
     * logged out, it launches the login screen and sets the button to log-out at once, and
     * onActivityResult reverts it if nothing comes back.
     */
    public void logInout12306(){
        Intent intent;
        if ((Preferences.get12306AccountName()!=null)&&(!Preferences.get12306AccountName().equals(""))){
            Preferences.set12306AccountName("");
            account_12306_name_tv.setText("已有12306账号，快捷购票");
            login_12306_btn.setText("登录");
        }else {
            intent=new Intent(this,Login12306Activity.class);
            startActivityForResult(intent,LOGIN_12306_CODE);
            login_12306_btn.setText("退出");
        }
    }

    /**
     * Replaces the selection with copies of the returned passengers. Each copy keeps name, ID
     * number and type, uses ID type "1" and has an empty price and seat class. It goes into
     * selectList and into the list for the current 12306 mode.
     */
    public void setSelectList(Bundle bundle){
        // All three lists are cleared together so selectList and the mode list always hold the
        // same beans in the same order, which the delete handler relies on.
        selectList.clear();
        select12306List.clear();
        selectAppList.clear();
        List<TrainPersonBean> trainPersonBeans=(List<TrainPersonBean>)bundle.getSerializable("list");
        for (int i = 0; i <trainPersonBeans.size() ; i++) {
            TrainPersonBean trainPersonBean=new TrainPersonBean();
            trainPersonBean.setPassengerName(trainPersonBeans.get(i).getPassengerName());
            trainPersonBean.setIdCard(trainPersonBeans.get(i).getIdCard());
            trainPersonBean.setPassengerType(trainPersonBeans.get(i).getPassengerType());
            trainPersonBean.setIdType("1");
            trainPersonBean.setTicketPrice("");
            trainPersonBean.setSeatClass("");
            if (Preferences.get12306AccountName().length()!=0&&Preferences.get12306AccountName()!=null){
                select12306List.add(trainPersonBean);
            }else {
                selectAppList.add(trainPersonBean);
            }
            selectList.add(trainPersonBean);
        }
        // Redraws rows and the total for the new selection.
        showPerson();
    }


    /**
     * Presenter success callback: the returned string is the order number. The payment screen gets
     * it, the total and the journey texts, and its result comes back under PAY_CODE.
     */
    @Override
    public void onMakeOrderSuccess(String obj) {
        showToast("正在努力占座中");
        orderNo=obj;
        Intent intent=new Intent(this,TrainPayOrderActivity.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("amount",totalMoney);
        intent.putExtra("startTime",start_time_tv.getText().toString());
        intent.putExtra("endTime",end_time_tv.getText().toString());
        intent.putExtra("endDate",end_date_tv.getText().toString());
        intent.putExtra("startDate",start_date_tv.getText().toString());
        intent.putExtra("useTime",use_time_tv.getText().toString());
        startActivityForResult(intent,PAY_CODE);
    }

    /**
     * Completion callback from the presenter; nothing is done here after either outcome.
     */
    @Override
    public void onMakeOrderCompleted() {

    }
}
