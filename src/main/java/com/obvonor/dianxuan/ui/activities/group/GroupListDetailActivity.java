/*
 * Shows a group-buy product detail screen as two snap pages and drives its buy buttons. The top
 * page fetches the product by the id from the launching intent and reports back through callbacks:
 * product, status, stock, SKU content and activity id land in this activity's fields. The bottom
 * page is fetched only the first time the user snaps to it. Each buy button checks the access
 * token and sends the user to login if it is missing. Otherwise the purchase runs in two passes:
 * pick a SKU on a separate page, then open an order-submission URL in a web view.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.entities.GroupProductInfoVo;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

/**
 * Serves as the top page's callback target and the snap view's listener, so its fields are filled
 * as those callbacks arrive.
 */
public class GroupListDetailActivity extends BaseActivityWithMenu implements GroupListDetailPageOne.onCallbackListener,
        CompatibleTwoPageView.PageSnapedListener{

    /**
     * Intent extra key for the id handed to the top page's getData in initViews.
     */
    public static final String INTENT_PARAM_ID = "hgid";

    /**
     * Stays empty until the SKU page returns a result, and an empty value makes buyNow open that
     * page instead of ordering.
     */
    private String SKUID = "";
    /**
     * Default amount, replaced by the SKU page result and sent as buyAmount in the order URL.
     */
    private String Stock = "1";
    /**
     * Set by the top page's callback and passed to the SKU page as the group stock.
     */
    private String StockGroup = "1";
    private GroupProductInfoVo product=null;
    /**
     * Holds "1", "2" or "3" from the top page, and onButtonChange picks a button layout from it.
     */
    private String Status;
    private LinearLayout layoutOpen;
    private Button btnBuyOld;
    private Button btnBuyNew;
    private LinearLayout layoutClose;
    private Button btnBuyClos;
    private RelativeLayout layoutMoreGroup;
    private Button btnMoreGroup;
    private Button btnMoreGroupWithNoActivity;
    private ImageView imgMQService;

    private int groupBuyType;

    /**
     * SKU data from the top page, passed to the SKU page; selectSKU does nothing while it is
     * empty.
     */
    private String strProductContent=null;
    /**
     * Activity id from onChange, put into the group-buy order URL.
     */
    private String FightGroupActivityId=null;

    /**
     * Request code for login; its result is ignored, so the user must tap buy again after logging
     * in.
     */
    private static final int LOGIN_ACTIVITY_CALL_BACK = 2000;
    private static final int SKU_SELECTED_ACTIVITY_CALL_BACK = 2001;

    private String productId ;
    /**
     * Stays true until the bottom page has been fetched once.
     */
    private boolean isLoadDown=true;

    private GroupListDetailPageOne topView;
    private GroupPageTwo bottomView;
    private CompatibleTwoPageView mCompatibleTwoPageView;

    /**
     * Remembers which buy mode was last tapped, so the purchase resumes in that mode after the SKU
     * page returns.
     */
    private boolean IsGroup=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list_detail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        mCompatibleTwoPageView = (CompatibleTwoPageView) findViewById(R.id.compatible_page);
        // Both pages wrap freshly inflated layouts and must exist before setSnapPages hands them
        // to the snap view.
        topView = new GroupListDetailPageOne(this, inflate(R.layout.page_group_list_one), app);
        bottomView = new GroupPageTwo(this, inflate(R.layout.page_group_two), app);
        mCompatibleTwoPageView.setSnapPages(topView, bottomView);
        topView.setOnCallbackListener(this);
        mCompatibleTwoPageView.setPageSnapListener(this);
        // Starts the product fetch; the callbacks that set product, Status and the rest fire
        // later.
        topView.getData(getIntent().getStringExtra(INTENT_PARAM_ID));

        // init other views
        layoutOpen = (LinearLayout) findViewById(R.id.layout_open);
        btnBuyOld = (Button) findViewById(R.id.btn_buy_old);
        btnBuyNew = (Button) findViewById(R.id.btn_buy_group);
        layoutClose = (LinearLayout) findViewById(R.id.layout_close);
        btnBuyClos = (Button) findViewById(R.id.btn_buy_close);
        btnMoreGroup = (Button) findViewById(R.id.btn_more_group);
        imgMQService = (ImageView)findViewById(R.id.img_mq_service);
        // Hides the chat icon when customer service is turned off in preferences.
        if(!Preferences.isSupportMQServcie()){
            imgMQService.setVisibility(View.GONE);
        }
        layoutMoreGroup = (RelativeLayout) findViewById(R.id.layout_more_group);
        btnMoreGroupWithNoActivity = (Button) findViewById(R.id.btn_more_group_with_noactivity);
        ((TextView)findViewById(R.id.tvTitle)).setText("拼团商品详情");

        btnBuyOld.setOnClickListener(this);
        btnBuyNew.setOnClickListener(this);
        btnBuyClos.setOnClickListener(this);
        btnMoreGroup.setOnClickListener(this);
        btnMoreGroupWithNoActivity.setOnClickListener(this);
        imgMQService.setOnClickListener(this);
    }

    /**
     * Builds a customer-service chat intent. With a logged-in member, realName is used as both the
     * display name and the custom client id; with none, an empty info map is sent and no custom id
     * is set.
     */
    private void openCustomerService() {
        UserInfoVo memberinfo = Preferences.getMemberinfo();
        HashMap<String, String> clientInfo = new HashMap<String, String>();
        if(memberinfo !=null)
            clientInfo.put("name", memberinfo.realName);
        // 你可以通过这种方式设置顾客的自定义客户id，这样就方便查找顾客了。
        MQIntentBuilder builder = new MQIntentBuilder(this).setClientInfo(clientInfo);
        if(memberinfo !=null)
            builder.setCustomizedId(memberinfo.realName);
        Intent intent = builder.build();
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.img_mq_service:
                if(AppUtils.IsValidAccessToken()) {
                    openCustomerService();
                }else{
                    startActivity(new Intent(GroupListDetailActivity.this, UserLoginActivity.class));
                    showToast(R.string.toast_login_prompts);
                }
                break;
            case R.id.imgMore:
                showMenu(view);
                break;
            case R.id.btn_buy_old:
                if (AppUtils.IsValidAccessToken()) {
                    IsGroup=false;
                    buyNow(IsGroup);
                } else {
                    Intent iCopy= new Intent(GroupListDetailActivity.this, UserLoginActivity.class);
                    // Starts login for a result, but the LOGIN case in onActivityResult does
                    // nothing.
                    startActivityForResult(iCopy,LOGIN_ACTIVITY_CALL_BACK);
                    showToast(R.string.toast_login_prompts);
                }
                break;
            case R.id.btn_buy_group:
                if (AppUtils.IsValidAccessToken()) {
                    IsGroup=true;
                    buyNow(IsGroup);
                } else {
                    Intent iCopy= new Intent(GroupListDetailActivity.this, UserLoginActivity.class);
                    startActivityForResult(iCopy,LOGIN_ACTIVITY_CALL_BACK);
                    showToast(R.string.toast_login_prompts);
                }
                break;
            case R.id.btn_buy_close:
                if (AppUtils.IsValidAccessToken()) {
                    IsGroup=false;
                    buyNow(IsGroup);
                } else {
                    Intent iCopy= new Intent(GroupListDetailActivity.this, UserLoginActivity.class);
                    startActivityForResult(iCopy,LOGIN_ACTIVITY_CALL_BACK);
                    showToast(R.string.toast_login_prompts);
                }
                break;
            // Both more-group buttons return to the group list with CLEAR_TOP and close this
            // screen.
            case R.id.btn_more_group:
                Intent iCopy= new Intent(GroupListDetailActivity.this, GroupListProductActivity.class);
                iCopy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iCopy.putExtra("title", "拼团");
                startActivity(iCopy);
                finish();
                break;
            case R.id.btn_more_group_with_noactivity:
                Intent iTopic=new Intent(GroupListDetailActivity.this, GroupListProductActivity.class);
                iTopic.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iTopic.putExtra("title", "拼团");
                startActivity(iTopic);
                finish();
                break;
        }
    }

    private View inflate(int id) {
        // Inflates with no parent, so the layout's root layout params are not applied until the
        // snap view adds it.
        return LayoutInflater.from(this).inflate(id, null);
    }

    @Override
    public void onSnapedCompleted(int selectedIndex) {
        if (selectedIndex == -1) {
        } else if (selectedIndex == 1 && isLoadDown==true&& productId != null && product!=null) {
            isLoadDown=false;
            bottomView.getData(productId,product.ConsultationCount);
        }
    }

    @Override
    public void onChange(String activityId) {
        this.FightGroupActivityId = activityId;
    }
    @Override
    public void onButtonChange(String priceBuy,String priceGroupBuy) {
        if(Status.equals("1"))
        {
            layoutOpen.setVisibility(View.VISIBLE);
            layoutClose.setVisibility(View.GONE);
            layoutMoreGroup.setVisibility(View.GONE);
            btnBuyOld.setText("¥"+ priceBuy +"  原价买");
            btnBuyNew.setText("¥"+priceGroupBuy+"  去拼团");

            // 默认状态下，拼团活动库存值如果是0值，则拼团按钮不可点击
            if (product.ActivityStock.equals("0")) {
                btnBuyNew.setEnabled(false);
                btnBuyNew.setBackgroundResource(R.drawable.btn_gray);
            }
        }
        else if(Status.equals("2"))
        {
            layoutOpen.setVisibility(View.GONE);
            layoutClose.setVisibility(View.VISIBLE);
            layoutMoreGroup.setVisibility(View.GONE);
            btnBuyClos.setText("¥"+priceBuy+"  原价买");
            btnMoreGroup.setText("更多拼团");
        }
        else if(Status.equals("3"))
        {
            layoutOpen.setVisibility(View.GONE);
            layoutClose.setVisibility(View.VISIBLE);
            layoutMoreGroup.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onGetProductId(String productId) {
        this.productId=productId;
    }

    @Override
    public void upGroupProductInfo(GroupProductInfoVo product) {
        this.product=product;
    }
    @Override
    public void upContent(String strProductContent)
    {
        this.strProductContent=strProductContent;
    }

    @Override
    public void upGroupProductStockGroup(String stockGroup) {
        this.StockGroup = stockGroup;
    }

    @Override
    public void onGetProductStatus(String Status) {
        this.Status=Status;
    }

    /**
     * Type 1 means an original-price buy and type 2 a group buy. The current SKU, stock and group
     * stock are passed along so the page starts from the present choice.
     */
    private void selectSKU(int type) {
        if(!strProductContent.isEmpty()){
            Intent iSKU= new Intent(GroupListDetailActivity.this, GroupProductStanderActivity.class);
            iSKU.putExtra(GroupProductStanderActivity.INTENT_PARAM_CONTENT, strProductContent);
            iSKU.putExtra(GroupProductStanderActivity.INTENT_PARAM_SKU_ID,SKUID);
            iSKU.putExtra(GroupProductStanderActivity.INTENT_PARAM_STOCK,Stock);
            iSKU.putExtra(GroupProductStanderActivity.INTENT_PARAM_STOCK_GROUP,StockGroup);
            iSKU.putExtra(GroupProductStanderActivity.INTENT_PARAM_TYPE,type);
            startActivityForResult(iSKU, SKU_SELECTED_ACTIVITY_CALL_BACK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOGIN_ACTIVITY_CALL_BACK:
                    break;
                case SKU_SELECTED_ACTIVITY_CALL_BACK:
                    SKUID = data.getStringExtra(GroupProductStanderActivity.INTENT_PARAM_SKU_ID);
                    Stock = data.getStringExtra(GroupProductStanderActivity.INTENT_PARAM_STOCK);
                    String strStandardValueText = data.getStringExtra(GroupProductStanderActivity.INTENT_PARAM_SKU_TEXT);
                    groupBuyType = data.getIntExtra(GroupProductStanderActivity.INTENT_PARAM_TYPE, 0);
                    switch (groupBuyType) {
                        case 1:
                            buyNow(IsGroup);
                            break;
                        case 2:
                            buyNow(IsGroup);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        // super runs after this handling for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns early until the top page has delivered the product. The first call with no SKU opens
     * the SKU page; the call after it returns builds the order URL. For example, a plain buy gives
     * RestfulServer + "/appshop/SubmmitOrder.aspx?from=signBuy&productSku=" + SKUID +
     * "&SessionId=" + token + "&buyAmount=" + Stock.
     */
    private void buyNow(boolean isgroup) {
        if(product==null) return;
        if (SKUID == null || SKUID.isEmpty()) {
            // no SKU chosen yet: open the SKU selection page first
            if(isgroup)
            {
                selectSKU(2);
            }
            else
            {
                selectSKU(1);
            }
        } else {
            String url = app.getAppConfig().RestfulServer + "/appshop/SubmmitOrder.aspx?from=";
            if(isgroup)
            {
                // A group buy uses from=fightGroup with the activity id from onChange and
                // fightGroupId=0.
                url+="fightGroup&fightGroupActivityId="+FightGroupActivityId+"&fightGroupId=0&productSku="+SKUID+
                        "&SessionId="+Preferences.getAccessToken()+"&buyAmount="+Stock;
            }else{
                url+="signBuy&productSku="+SKUID+"&SessionId="+Preferences.getAccessToken()+"&buyAmount="+Stock;
            }

            // The confirm-order page is a web view loaded from this URL, titled 确认订单.
            Intent iWebView = new Intent(GroupListDetailActivity.this, WebViewActivity.class);
            iWebView.putExtra("webTitle", "确认订单");
            iWebView.putExtra("webUrl", url);
            startActivity(iWebView);
        }
    }

}
