/*
 * Lists the signed-in user's shop orders by status tab, loads them four at a time, and lets the
 * user act on each order. A tab click or the status extra sets currentStatus and calls getData
 * with refresh, which resets the paging counters and posts page 1. Scrolling to the bottom calls
 * getData without refresh to fetch the next page. Each request shows a progress dialog;
 * onHttpSuccess, onHttpTimeout and onHttpFailed close it and switch on the request code, replacing
 * or appending to data before notifying OrderDataAdapter. Cancel and confirm-receipt post to the
 * server and reload the current tab on success, while refund, return, logistics, pickup code and
 * review open a web page for the order.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.entities.OrderVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品订单列表
 */
public class ProductOrdersActivity extends BaseActivityWithMenuAndNet {

    /**
     * Intent extra key for the initial tab: "0" all, "1" to pay, "2" to dispatch, "3" to receive,
     * "4" to evaluate; a missing value is treated as "0".
     */
    public static String INTENT_PARAM_STATUS = "status";

    /**
     * Request codes passed to http.post come back to onHttpSuccess, onHttpTimeout and
     * onHttpFailed, which switch on them; a first-page load and a next-page load use different
     * codes so the reply can replace or append.
     */
    private static final int REQUEST_GET_ORDER_LIST = 1000; // 订单列表

    private static final int REQUEST_GET_ORDER_LIST_MORE = 1001; // 订单列表（加载下一页）

    private static final int REQUEST_CANCEL_ORDER = 1002; // 关闭订单

    private static final int REQUEST_CONFIRM_ORDER = 1003; // 确认收货

    /**
     * Request codes for startActivityForResult; only the login code is acted on in
     * onActivityResult, so returning from a web page does not reload the list.
     */
    private static final int REQUTEST_LOGIN_BACK = 2001; // 登录后返回

    private static final int REQUTEST_OPEN_WEB = 2002; // 打开网页

    private MyListView dataListView;  // 数据列表控件

    private OrderDataAdapter adapter; // 数据适配器对象

    /**
     * Backing list for OrderDataAdapter with one entry per row; created in initData, cleared on a
     * first-page load and appended to on later pages.
     */
    private List<OrderVo> data; // 数据

    /**
     * Page index sent with the next request; reset to 1 on refresh and incremented after each
     * parsed page, so after the first page it is 2.
     */
    private int currentPage = 1;  // 当前页码

    /**
     * Total and loaded counts come from the server's TotalCount and each page's CurrentCount; with
     * a total of 10 and pages of 4, 4 then 8 then 10 are loaded, and only the third page sets
     * isCompleted.
     */
    private int iTotalOrders = 0; // 订单总数

    private int iLoadOrders = 0;  // 已加载订单数

    private boolean isCompleted = false; // 数据是否加载完毕

    /**
     * Keeps the scroll listener from asking for the next page while a request is already running.
     */
    private boolean isLoading = false; // 是否正在加载数据

    /**
     * Status code sent with every list request and reused when paging or when reloading after
     * cancel, confirm or login.
     */
    private String currentStatus = "0"; // 当前状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_product_orders);
    }

    /**
     * The activity is the click listener for the header buttons, the tab buttons and the per-order
     * action buttons wired in getView; each action button carries its order id as its tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack: {
                this.finish();
                break;
            }
            case R.id.imgMore: {
                this.showMenu(v);
                break;
            }
            // Each tab stores its status before loading, so later pages and reloads keep using it;
            // the evaluate tab uses "5".
            case R.id.allOrderButton: {
                currentStatus="0";
                getData("0", true);
                break;
            }
            case R.id.forPayOrderButton: {
                currentStatus="1";
                getData("1", true);
                break;
            }
            case R.id.forDispatchOrderButton: {
                currentStatus="2";
                getData("2", true);
                break;
            }
            case R.id.forReceiveOrderButton: {
                currentStatus="3";
                getData("3", true);
                break;
            }
            case R.id.forEvaluateOrderButton: {
                currentStatus="5";
                getData("5", true);
                break;
            }
            // Cancel and confirm ask for confirmation first; the other actions open a web page
            // chosen by type 0 to 4 in goWebType.
            case R.id.cancelOrderTextView:{
                this.cancelOrder(v);
                break;
            }
            case R.id.applyRefundTextView:{
                goWebType(v,0);
                break;
            }
            case R.id.applyReturnTextView:{
                goWebType(v,1);
                break;
            }
            case R.id.viewExpressTextView:{
                goWebType(v,2);
                break;
            }
            case R.id.confirmReceiveTextView:{
                this.confirmOrder(v);
                break;
            }
            case R.id.takeDeliveryCodeTextView:{
                goWebType(v,3);
                break;
            }
            case R.id.commentOrderTextView:{
                goWebType(v,4);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Opens the order's web page in WebViewActivity for the given type, reading the order id from
     * the clicked view's tag, which getView sets to OrderId. Without a valid access token only a
     * login prompt toast is shown and nothing opens. Each URL joins the configured server, a page
     * path, the order id and the access token as sessionid; type 2 with order id 123 gives the
     * logistics page with OrderId=123. onClick passes only types 0 to 4; any other type leaves the
     * title and URL empty.
     */
    private void goWebType(View v, int type) {
        if(AppUtils.IsValidAccessToken()){
            String value = v.getTag().toString();
            Intent intent = new Intent(ProductOrdersActivity.this, WebViewActivity.class);
            String url = "";
            String title = "";
            switch (type){
                case 0://申请退款
                    title = "申请退款";
                    url = app.getAppConfig().RestfulServer + "/AppShop/ApplyRefund.aspx?OrderId="+value+"&sessionid="+ Preferences.getAccessToken();

                    break;
                case 1://申请退货
                    title = "申请退货";
                    url = app.getAppConfig().RestfulServer + "/AppShop/ApplyReturn.aspx?OrderId="+value+"&sessionid="+ Preferences.getAccessToken();
                    break;
                case 2://查看物流
                    title = "查看物流";
                    url = app.getAppConfig().RestfulServer + "/AppShop/MyLogistics.aspx?OrderId="+value+"&sessionid="+ Preferences.getAccessToken();
                    break;
                case 3://查看提货码
                    title = "查看提货码";
                    url = app.getAppConfig().RestfulServer + "/AppShop/ViewQRCode.aspx?OrderId="+value+"&sessionid="+ Preferences.getAccessToken();
                    break;
                case 4://评价
                    title = "评价订单";
                    url = app.getAppConfig().RestfulServer + "/AppShop/MemberSubmitProductReview.aspx?OrderId="+value+"&sessionid="+ Preferences.getAccessToken();
                    break;
            }
            // WebViewActivity reads these two extras for its title and page.
            intent.putExtra("webTitle", title);
            intent.putExtra("webUrl", url);

            startActivityForResult(intent, REQUTEST_OPEN_WEB);
        } else{
            this.showToast(R.string.toast_login_prompts);
        }
    }

    private void discussProduct(View v) {
        startActivity(new Intent(ProductOrdersActivity.this, DiscussProductActivity.class));
    }

    /**
     * Asks for confirmation, then posts CloseOrder with the access token and the order id from the
     * button's tag. The tag is read inside the OK handler, so v must still carry the id when the
     * user confirms. The reply reaches onHttpSuccess as REQUEST_CANCEL_ORDER, which reloads the
     * current tab from page 1 on success.
     */
    private void cancelOrder(final View v) {
        Dialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage("确定要取消此订单吗？")
                .setPositiveButton(R.string.button_title_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String orderId = v.getTag().toString();
                                String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=CloseOrder";
                                Map<String, String> param = new HashMap<String, String>();
                                param.put("SessionID", Preferences.getAccessToken());
                                param.put("orderId", orderId);
                                http.post(url, REQUEST_CANCEL_ORDER, param);
                                showProgressDlg();
                            }
                        }
                )
                .setNegativeButton(R.string.button_title_cancel, null)
                .create();

        // Not cancelable, so neither the back key nor an outside tap dismisses it; only the two
        // buttons close it.
        alertDialog.setCancelable(false);

        alertDialog.show();
    }

    /**
     * Follows the same flow as cancelOrder but posts FinishOrder; the reply is read with
     * getOperationResult under REQUEST_CONFIRM_ORDER, and a success reloads the current tab.
     */
    private void confirmOrder(final View v) {
        Dialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage("确定已收货吗？")
                .setPositiveButton(R.string.button_title_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String orderId = v.getTag().toString();
                                String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=FinishOrder";
                                Map<String, String> param = new HashMap<String, String>();
                                param.put("SessionID", Preferences.getAccessToken());
                                param.put("orderId", orderId);
                                http.post(url, REQUEST_CONFIRM_ORDER, param);
                                showProgressDlg();
                            }
                        }
                )
                .setNegativeButton(R.string.button_title_cancel, null)
                .create();

        alertDialog.setCancelable(false);

        alertDialog.show();
    }

    private void test(View v) {
        this.showToast(v.getTag().toString());
        startActivity(new Intent(ProductOrdersActivity.this, DiscussProductActivity.class));
    }

    /**
     * Finds the list and wires the header and tab buttons to onClick; initData uses dataListView,
     * so this must run before it.
     */
    @Override
    protected void initViews() {
        dataListView = (MyListView)this.findViewById(R.id.dataListView);

        this.findViewById(R.id.imgBack).setOnClickListener(this);

        this.findViewById(R.id.imgMore).setOnClickListener(this);

        this.findViewById(R.id.allOrderButton).setOnClickListener(this);

        this.findViewById(R.id.forPayOrderButton).setOnClickListener(this);

        this.findViewById(R.id.forDispatchOrderButton).setOnClickListener(this);

        this.findViewById(R.id.forReceiveOrderButton).setOnClickListener(this);

        this.findViewById(R.id.forEvaluateOrderButton).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter reads data directly, so the list must exist before setAdapter and the first
        // getView.
        this.data = new ArrayList<OrderVo>();
        this.adapter = new OrderDataAdapter();
        this.dataListView.setAdapter(this.adapter);
        this.dataListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling settles or flings while the last row is visible; once
                // isCompleted is set, each such scroll only shows the end-of-data toast.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                        && dataListView.getLastVisiblePosition() == dataListView.getCount() - 1) {
                    if (isCompleted) {
                        showToast(R.string.data_load_complate);
                    } else {
                        // While a request is running, another scroll to the end sends nothing and
                        // shows nothing.
                        if (!isLoading) {
                            showToast(R.string.data_load_next);
                            getData(currentStatus, false);

                        }
                        // Set even when a request is already running; the response, failure and
                        // timeout handlers clear it, so a failed page can be asked for again.
                        isLoading = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                dataListView.setFirstItemIndex(firstVisibleItem);
            }
        });
        this.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from getItemId, which returns the adapter position, so it indexes
                // data directly; the row opens the order detail URL built by the app config.
                OrderVo order = data.get((int) id);
                if (order != null) {
                    Intent intent = new Intent(ProductOrdersActivity.this, WebViewActivity.class);
                    String url = app.getAppConfig().getProductOrderDetail(order.OrderId);
                    intent.putExtra("webUrl", url);

                    startActivity(intent);
                }

            }
        });

        // A missing extra falls back to "0", the all-orders tab.
        this.currentStatus = this.getIntent().getStringExtra(INTENT_PARAM_STATUS);
        if(this.currentStatus==null){
            this.currentStatus="0";
        }

        // The extra must be a numeric string because parseInt throws otherwise; for "0" or any
        // unlisted value no button is checked here.
        switch (Integer.parseInt(this.currentStatus))
        {
            case 1: {
                ((RadioButton)findViewById(R.id.forPayOrderButton)).setChecked(true);
                break;
            }
            case 2: {
                ((RadioButton)findViewById(R.id.forDispatchOrderButton)).setChecked(true);
                break;
            }
            case 3: {
                ((RadioButton)findViewById(R.id.forReceiveOrderButton)).setChecked(true);
                break;
            }
            case 4: {
                ((RadioButton)findViewById(R.id.forEvaluateOrderButton)).setChecked(true);
                break;
            }
        }
        // Status "4" from the intent is sent as "5", matching the evaluate tab's code in onClick,
        // and kept so that later paging and reloads send "5" too.
        if(this.currentStatus.equals("4")){
            this.currentStatus = "5";
        }
        getData(this.currentStatus, true);

    }

    /**
     * Posts a request for one page of orders with the given status, a page size of 4 and the
     * current page index. With refresh, the paging state is reset first and the reply is handled
     * as REQUEST_GET_ORDER_LIST, which replaces data; without it, the reply is handled as
     * REQUEST_GET_ORDER_LIST_MORE, which appends. currentPage advances only in onHttpSuccess, so a
     * failed next-page request asks for the same page again.
     */
    private void getData(String status, boolean refresh) {
        int requestCode;
        if (refresh) {
            requestCode = REQUEST_GET_ORDER_LIST;
            this.isCompleted = false;
            this.currentPage = 1;
            this.iTotalOrders = 0;
            this.iLoadOrders = 0;
        } else {
            requestCode = REQUEST_GET_ORDER_LIST_MORE;
        }

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=Orders";
        Map<String, String> param = new HashMap<String, String>();
        param.put("SessionID", Preferences.getAccessToken());
        param.put("pageIndex", "" + this.currentPage);
        param.put("pageSize", "4");
        param.put("status", status);
        http.post(url, requestCode, param);

        // The dialog is closed again in onHttpSuccess, onHttpTimeout or onHttpFailed.
        this.showProgressDlg();
    }

    /**
     * Acts only on a successful return from login: the current tab is reloaded from page 1 with
     * the new token.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case REQUTEST_LOGIN_BACK:{
                    getData(this.currentStatus, true);
                    break;
                }
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String content) {
        // Closed first for every request code; a reload after cancel or confirm then opens a new
        // dialog through getData.
        this.closeProgressDlg();
        Log.i("Tag", content);

        ListResultVo list;
        switch (requestCode) {
            case REQUEST_GET_ORDER_LIST: {
                try{
                    // The counts are updated before isCompleted is computed; for TotalCount 0 and
                    // CurrentCount 0, 0 >= 0 marks the list complete at once and the empty layout
                    // is shown.
                    list = DataParser.getOrderList(content);
                    this.iTotalOrders = list.TotalCount;
                    this.iLoadOrders += list.CurrentCount;
                    this.isCompleted = (this.iLoadOrders >= this.iTotalOrders);

                    // Clearing before adding replaces the list, so switching tabs never mixes
                    // orders from two statuses.
                    this.data.clear();
                    this.data.addAll(list.Data);
                    if (this.data.size() <= 0) {
                        this.findViewById(R.id.showEmptyLayout).setVisibility(View.VISIBLE);
                    } else {
                        this.findViewById(R.id.showEmptyLayout).setVisibility(View.GONE);
                    }

                    this.adapter.notifyDataSetChanged();
                    // Advanced only after a successful parse, so the next scroll asks for page 2.
                    this.currentPage++;
                    this.isLoading = false;
                }catch (HiDataException ex){
                    // Error code 107 means the session is no longer valid; the login screen is
                    // opened for a result so onActivityResult can reload this list.
                    if(ex.ErrorCode==107)
                    {
                        this.showToast("用户信息失效，请先登录");
                        startActivityForResult(new Intent(ProductOrdersActivity.this, UserLoginActivity.class), REQUTEST_LOGIN_BACK);
                    }
                    else {
                        this.showToast(ex.Message);
                    }
                }catch (Exception ex) {
                    this.showToast(ex.getMessage());
                }
                break;
            }
            case REQUEST_GET_ORDER_LIST_MORE: {
                // Cleared before parsing, so a parse failure or an error reply still lets the next
                // scroll try again.
                this.isLoading = false;
                try{
                    list = DataParser.getOrderList(content);
                    this.iTotalOrders = list.TotalCount;
                    this.iLoadOrders += list.CurrentCount;
                    this.isCompleted = (this.iLoadOrders >= this.iTotalOrders);

                    // Appends the new page after the rows already shown.
                    this.data.addAll(list.Data);
                    if (this.data.size() <= 0) {
                        this.findViewById(R.id.showEmptyLayout).setVisibility(View.VISIBLE);
                    } else {
                        this.findViewById(R.id.showEmptyLayout).setVisibility(View.GONE);
                    }

                    this.adapter.notifyDataSetChanged();
                    this.currentPage++;
                    this.isLoading = false;
                }catch (HiDataException ex){
                    if(ex.ErrorCode==107)
                    {
                        this.showToast("用户信息失效，请先登录");
                        startActivityForResult(new Intent(ProductOrdersActivity.this, UserLoginActivity.class), REQUTEST_LOGIN_BACK);
                    }
                    else {
                        this.showToast(ex.Message);
                    }
                }catch (Exception ex) {
                    this.showToast(ex.getMessage());
                }
                break;
            }
            // Any exception while parsing is shown as a toast and the list is left as it was.
            case REQUEST_CANCEL_ORDER: {
                try {
                    // A false result reloads nothing and shows no message.
                    boolean isSuccess = DataParser.getCancelOrderResult(content);
                    if(isSuccess){
                        getData(this.currentStatus, true);
                    }
                }catch (HiDataException ex){
                    if(ex.ErrorCode==107)
                    {
                        this.showToast("用户信息失效，请先登录");
                        startActivityForResult(new Intent(ProductOrdersActivity.this, UserLoginActivity.class), REQUTEST_LOGIN_BACK);
                    }
                    else {
                        this.showToast(ex.Message);
                    }
                }catch (Exception ex){
                    this.showToast(ex.getMessage());
                }

                break;
            }
            case REQUEST_CONFIRM_ORDER: {
                try {
                    boolean isSuccess = DataParser.getOperationResult(content);
                    if(isSuccess){
                        getData(this.currentStatus, true);
                    }
                }catch (HiDataException ex){
                    if(ex.ErrorCode==107)
                    {
                        this.showToast("用户信息失效，请先登录");
                        startActivityForResult(new Intent(ProductOrdersActivity.this, UserLoginActivity.class), REQUTEST_LOGIN_BACK);
                    }
                    else {
                        this.showToast(ex.Message);
                    }
                }catch (Exception ex){
                    this.showToast(ex.getMessage());
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onHttpTimeout(int requestCode) {
        // The progress dialog is closed here so it never outlives a failed request; isLoading
        // is cleared so the next scroll can load again.
        this.closeProgressDlg();
        if (requestCode == REQUEST_GET_ORDER_LIST_MORE) {
            this.isLoading = false;
        }
        this.showToast(R.string.request_time_out);
    }

    /**
     * Handled the same way as a timeout but with a fixed network-error toast; the HTTP status and
     * reason are not displayed.
     */
    @Override
    protected void onHttpFailed(int requestCode, int httpStatus, String reason) {
        this.closeProgressDlg();
        if (requestCode == REQUEST_GET_ORDER_LIST_MORE) {
            this.isLoading = false;
        }
        this.showToast("网络连接或响应超时");
    }

    /**
     * Renders each OrderVo in data as one row of ly_order_list_item, reusing convertView when the
     * list offers one. A row shows the order header only when HasHeader is set, and the totals and
     * action buttons only when HasFooter is set, so several rows can display as one order.
     */
    class OrderDataAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ImageLoader imageLoader;
        private DisplayImageOptions option;

        public OrderDataAdapter() {
            this.mInflater = LayoutInflater.from(ProductOrdersActivity.this);
            this.imageLoader = ImageLoader.getInstance();
            // Shows default_pic while loading, on failure and for an empty URL, and caches
            // downloaded images on disk.
            this.option = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.default_pic)
                    .showImageOnLoading(R.drawable.default_pic)
                    .showImageOnFail(R.drawable.default_pic)
                    .cacheOnDisk(true)
                    .build();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, which onItemClick uses to index data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.ly_order_list_item, null);
            } else {
                view = convertView;
            }

            OrderVo item = data.get(position);
            if (item != null) {
                // Header and footer visibility is set in both branches, so a recycled row never
                // keeps another order's header or footer state.
                View ly = ViewHolder.findViewById(view, R.id.headerLayout);
                if (item.HasHeader) {
                    ly.setVisibility(View.VISIBLE);

                    TextView tv = ViewHolder.findViewById(view, R.id.orderNumberTextView);
                    tv.setText("订单号：" + item.OrderId);

                    tv = ViewHolder.findViewById(view, R.id.orderStatusTextView);
                    tv.setText(item.StatusText);
                } else {
                    ly.setVisibility(View.GONE);
                }

                ly = ViewHolder.findViewById(view, R.id.footerLayout);
                View vLine = ViewHolder.findViewById(view, R.id.lineView);
                if (item.HasFooter) {
                    ly.setVisibility(View.VISIBLE);
                    // The separator line shows only on rows without a footer.
                    vLine.setVisibility(View.GONE);

                    TextView tv = ViewHolder.findViewById(view, R.id.totalTextView);
                    // Example: Quantity 3 and Amount 59.9 give "共3件商品 总价：￥59.90".
                    tv.setText(String.format("共%d件商品 总价：￥%.2f", item.Quantity, item.Amount));


                    TextView tvCancelOrder = ViewHolder.findViewById(view, R.id.cancelOrderTextView);
                    TextView tvApplyRefund = ViewHolder.findViewById(view, R.id.applyRefundTextView);
                    TextView tvApplyReturn = ViewHolder.findViewById(view,R.id.applyReturnTextView);
                    TextView tvViewExpress = ViewHolder.findViewById(view,R.id.viewExpressTextView);
                    TextView tvPayOrder = ViewHolder.findViewById(view,R.id.payOrderTextView);
                    TextView tvConfirmReceive = ViewHolder.findViewById(view,R.id.confirmReceiveTextView);
                    TextView tvTakeDeliveryCode = ViewHolder.findViewById(view,R.id.takeDeliveryCodeTextView);
                    TextView tvCommentOrder = ViewHolder.findViewById(view,R.id.commentOrderTextView);

                    // Every action button sends its click to the activity's onClick, which reads
                    // the order id from the tag set below.
                    tvCancelOrder.setOnClickListener(ProductOrdersActivity.this);
                    tvApplyRefund.setOnClickListener(ProductOrdersActivity.this);
                    tvApplyReturn.setOnClickListener(ProductOrdersActivity.this);
                    tvViewExpress.setOnClickListener(ProductOrdersActivity.this);
                    tvPayOrder.setOnClickListener(ProductOrdersActivity.this);
                    tvConfirmReceive.setOnClickListener(ProductOrdersActivity.this);
                    tvTakeDeliveryCode.setOnClickListener(ProductOrdersActivity.this);
                    tvCommentOrder.setOnClickListener(ProductOrdersActivity.this);

                    tvCancelOrder.setTag(item.OrderId);
                    tvApplyRefund.setTag(item.OrderId);
                    tvApplyReturn.setTag(item.OrderId);
                    tvViewExpress.setTag(item.OrderId);
                    tvPayOrder.setTag(item.OrderId);
                    tvConfirmReceive.setTag(item.OrderId);
                    tvTakeDeliveryCode.setTag(item.OrderId);
                    tvCommentOrder.setTag(item.OrderId);


                    // Each button's visibility comes from the order's permission flags; the pay
                    // button is hidden for every row.
                    tvCancelOrder.setVisibility(item.CanCloseOrder?View.VISIBLE:View.GONE);
                    tvApplyRefund.setVisibility(item.CanRefundOrder?View.VISIBLE:View.GONE);
                    tvApplyReturn.setVisibility(item.CanReturnOrder?View.VISIBLE:View.GONE);
                    tvViewExpress.setVisibility(item.CanShowLogistics?View.VISIBLE:View.GONE);
                    tvPayOrder.setVisibility(View.GONE);
                    tvConfirmReceive.setVisibility(item.CanFinishOrder?View.VISIBLE:View.GONE);
                    tvTakeDeliveryCode.setVisibility(item.CanShowOrderTakeCode?View.VISIBLE:View.GONE);
                    // The review button shows if either flag is set; when both are set, the later
                    // "查看评价" text wins. Both texts open the same review page through goWebType
                    // type 4.
                    tvCommentOrder.setVisibility(item.CanPreviewOrder||item.IsShowCreview?View.VISIBLE:View.GONE);
                    if(item.IsShowCreview){
                        tvCommentOrder.setText("评价订单");
                    }
                    if(item.CanPreviewOrder){
                        tvCommentOrder.setText("查看评价");
                    }

                } else {
                    ly.setVisibility(View.GONE);
                    vLine.setVisibility(View.VISIBLE);
                }

                TextView tv = ViewHolder.findViewById(view, R.id.titleTextView);
                tv.setText(item.ProductName);

                tv = ViewHolder.findViewById(view, R.id.skuTextView);
                tv.setText(item.ProductSkuText);

                tv = ViewHolder.findViewById(view, R.id.priceTextView);
                // Formatted to two decimals, so 12.5 shows as "12.50".
                tv.setText(String.format("%.2f", item.ProductPrice));

                tv = ViewHolder.findViewById(view, R.id.quantityTextView);
                tv.setText("×" + item.ProductAmount);

                tv = ViewHolder.findViewById(view, R.id.tv_product_statue);
                tv.setText(item.productStatueText);

                ImageView iv = ViewHolder.findViewById(view, R.id.posterImageView);
                // Loaded asynchronously by the shared ImageLoader with the options built in the
                // constructor.
                this.imageLoader.displayImage(item.ProductImage, iv, this.option);
            }

            return view;
        }
    }
}
