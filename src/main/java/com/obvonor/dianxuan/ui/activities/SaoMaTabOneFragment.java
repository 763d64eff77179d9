/*
 * Shows a paged list of the user's orders, one row per product line, with an order header and a
 * footer of totals and action buttons. getData posts a request tagged with a request id, and
 * httpListener handles the reply by that id: it fills dataList and refreshes OrderDataAdapter. The
 * cancel and confirm actions ask in a dialog, post their own request, and on success trigger a
 * reload from page 1. The other footer actions open WebViewActivity on a server page for the order
 * id tagged on the clicked button. The HttpUtil is created by the first getData call in
 * onCreateView, and the dialog actions rely on that call having run.
 */
package com.obvonor.dianxuan.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.entities.OrderVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaoMaTabOneFragment extends BaseFragMent {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears
     * dataListView through the binding.
     */
    Unbinder unbinder;

    @BindView(R.id.dataListView)
    MyListView dataListView;


    // 请求标识
    private static final int REQUEST_GET_ORDER_LIST = 1000;
    /**
     * Request ids come back to httpListener. OnSuccess reloads the list after a cancel or confirm
     * and handles the other ids as an order-list response.
     */
    private static final int REQUEST_GET_ORDER_LIST_MORE = 1001;
    private static final int REQUEST_CANCEL_ORDER = 1002;
    private static final int REQUEST_CONFIRM_ORDER = 1003;

    /**
     * Request codes for startActivityForResult. Only REQUTEST_LOGIN_BACK with RESULT_OK is acted
     * on in onActivityResult, and results for REQUTEST_OPEN_WEB go straight to the superclass.
     */
    private static final int REQUTEST_LOGIN_BACK = 2001;
    private static final int REQUTEST_OPEN_WEB = 2002;

    /**
     * Created in onCreateView after initData. OnSuccess calls notifyDataSetChanged on it, so it
     * must exist before the first order-list reply is handled.
     */
    private OrderDataAdapter adapter;
    /**
     * Paging state: currentPage is the pageIndex sent next and advances by one after each parsed
     * list. iTotalOrders holds the server's total, iLoadOrders keeps a running count of rows
     * received, and isCompleted turns true once that count reaches the total.
     */
    private int currentPage = 1;
    private int iTotalOrders = 0;
    private int iLoadOrders = 0;
    private boolean isCompleted = false;

    /**
     * Status sent on reloads after cancel, confirm or login. Nothing here changes it, so it
     * matches the "0" that initData requests.
     */
    private String currentStatus = "0";

    /**
     * Shared between the listener and the adapter. Each parsed reply clears it and refills it, so
     * it holds only the rows of the latest page.
     */
    List<OrderVo> dataList = new ArrayList<OrderVo>();

    /**
     * Created lazily by getData with httpListener. cancelOrder and confirmOrder post through it
     * without a null check.
     */
    protected HttpUtil http;


    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads the arguments.
     */
    public static SaoMaTabOneFragment newInstance() {
        Bundle args = new Bundle();
        SaoMaTabOneFragment frag = new SaoMaTabOneFragment();

        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_sao_ma_tab_one, container, false);

        // Binding fills dataListView, which the adapter is attached to further down.
        unbinder = ButterKnife.bind(this, view);

        intiView();

        initData();

        adapter = new OrderDataAdapter();
        dataListView.setAdapter(adapter);

        return view;
    }

    private void intiView() {
    }

    private void initData() {
        // Initial load of status "0" from page 1, which also resets the paging counters.
        getData("0", true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 加载数据
     *
     * @param status 订单状态
     * @param isInit 是否从第一页重新加载
     */
    private void getData(String status, boolean isInit) {

        if (http == null) {
            http = new HttpUtil(getActivity(), httpListener);
        }

        // With isInit the counters go back to page 1 and the reply comes back as
        // REQUEST_GET_ORDER_LIST. Otherwise currentPage is kept and the id is
        // REQUEST_GET_ORDER_LIST_MORE, though OnSuccess handles both ids the same way.
        int id;
        if (isInit) {
            isCompleted = false;
            currentPage = 1;
            iTotalOrders = 0;
            iLoadOrders = 0;
            id = REQUEST_GET_ORDER_LIST;
        } else {
            id = REQUEST_GET_ORDER_LIST_MORE;
        }

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=Orders";

        // Sends the session token, the current page, a fixed page size of 4 and the status filter.
        // For example, after two successfully parsed pages the next request sends pageIndex 3 with
        // pageSize 4.
        Map<String, String> params = new HashMap<String, String>();
        params.put("SessionID", Preferences.getAccessToken());
        params.put("pageIndex", "" + currentPage);
        params.put("pageSize", "4");
        params.put("status", status);

        http.post(url, id, params);
        // The progress dialog is closed by whichever listener callback answers the request.
        showProgressDlg();

    }

    /**
     * The order id comes from the tag that getView set on the clicked button. The request is sent
     * only when the user presses OK, and setCancelable(false) keeps the dialog from being
     * dismissed by back or an outside touch.
     */
    private void cancelOrder(final View v) {
        Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                .setMessage("确定要取消此订单吗？")
                .setPositiveButton(R.string.button_title_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String orderId = v.getTag().toString();

                                String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=CloseOrder";

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("SessionID", Preferences.getAccessToken());
                                params.put("orderId", orderId);

                                // A successful reply to REQUEST_CANCEL_ORDER makes OnSuccess
                                // reload the list from page 1; the reply body itself is not
                                // parsed.
                                http.post(url, REQUEST_CANCEL_ORDER, params);
                                showProgressDlg();
                            }
                        }).setNegativeButton(R.string.button_title_cancel, null).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same flow as cancelOrder, but it posts FinishOrder with REQUEST_CONFIRM_ORDER after the user
     * confirms receipt.
     */
    private void confirmOrder(final View v) {
        Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                .setMessage("确定已收货吗？")
                .setPositiveButton(R.string.button_title_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String orderId = v.getTag().toString();

                                String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=FinishOrder";

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("SessionID", Preferences.getAccessToken());
                                params.put("orderId", orderId);

                                http.post(url, REQUEST_CONFIRM_ORDER, params);
                                showProgressDlg();
                            }
                        }).setNegativeButton(R.string.button_title_cancel, null).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Callbacks keyed by the id passed to http.post. Each one closes the progress dialog first and
     * shows a toast only while the fragment is still attached.
     */
    private HttpUtil.HttpEventListener httpListener = new HttpUtil.HttpEventListener() {

        @Override
        public void OnTimeOut(int id) {
            closeProgressDlg();
            if (getActivity() == null) return;
            Toast.makeText(getActivity(), R.string.request_time_out, Toast.LENGTH_LONG).show();
        }

        // A cancel or confirm reply reloads the list from page 1. Other responses are parsed as an
        // order list. Any parse or view failure is caught and shown as a toast.
        @Override
        public void OnSuccess(int id, String response) {
            closeProgressDlg();
            if (id == REQUEST_CANCEL_ORDER || id == REQUEST_CONFIRM_ORDER) {
                getData(currentStatus, true);
                return;
            }
            try {

                ListResultVo result = DataParser.getOrderList(response);

                // Worked example: with TotalCount 10 and CurrentCount 4 per reply, iLoadOrders
                // goes 4, 8, 12 over three replies. isCompleted becomes true on the third, since
                // 12 >= 10.
                iTotalOrders = result.TotalCount;
                iLoadOrders += result.CurrentCount;
                isCompleted = iLoadOrders >= iTotalOrders;

                dataList.clear();
                dataList.addAll(result.Data);
                // The empty-state layout is looked up in the host activity, not the fragment view.
                // If the activity is gone the lookup throws, and the catch below returns without a
                // toast.
                if (dataList.size() <= 0) {
                    getActivity().findViewById(R.id.showEmptyLayout)
                            .setVisibility(View.VISIBLE);
                } else {
                    getActivity().findViewById(R.id.showEmptyLayout).setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

                // Advanced only after a reply parses, so a failed parse leaves pageIndex unchanged
                // for the next request.
                currentPage++;
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "请求失败！", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void OnError(int id, int statusCode, String statusMsg) {
            closeProgressDlg();
            if (getActivity() == null) return;
            Toast.makeText(getActivity(), "网络连接或响应超时", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Opens WebViewActivity for the order id tagged on v. Type 0 opens the refund page, 1 the
     * return page, 2 logistics, 3 the pickup code and 4 the review page. Each URL carries the
     * order id and the session token as query parameters. Without a valid token, only a login
     * prompt toast is shown.
     */
    private void goWebType(View v, int type) {
        if (AppUtils.IsValidAccessToken()) {

            String orderId = v.getTag().toString();

            String url = "";
            String title = "";
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            switch (type) {
                case 0:
                    title = "申请退款";
                    url = app.getAppConfig().RestfulServer + "/AppShop/ApplyRefund.aspx?OrderId=" + orderId + "&sessionid=" + Preferences.getAccessToken();
                    break;
                case 1:
                    title = "申请退货";
                    url = app.getAppConfig().RestfulServer + "/AppShop/ApplyReturn.aspx?OrderId=" + orderId + "&sessionid=" + Preferences.getAccessToken();
                    break;
                case 2:
                    title = "查看物流";
                    url = app.getAppConfig().RestfulServer + "/AppShop/MyLogistics.aspx?OrderId=" + orderId + "&sessionid=" + Preferences.getAccessToken();
                    break;
                case 3:
                    title = "查看提货码";
                    url = app.getAppConfig().RestfulServer + "/AppShop/ViewQRCode.aspx?OrderId=" + orderId + "&sessionid=" + Preferences.getAccessToken();
                    break;
                case 4:
                    title = "评价订单";
                    url = app.getAppConfig().RestfulServer + "/AppShop/MemberSubmitProductReview.aspx?OrderId=" + orderId + "&sessionid=" + Preferences.getAccessToken();
                    break;
                default:
                    break;
            }
            intent.putExtra("webTitle", title);
            intent.putExtra("webUrl", url);
            // The result comes back under REQUTEST_OPEN_WEB, which onActivityResult does not act
            // on.
            startActivityForResult(intent, REQUTEST_OPEN_WEB);
        } else {
            showToast(R.string.toast_login_prompts);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login result reloads the list, from page 1 with currentStatus.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUTEST_LOGIN_BACK) {
            // 登录返回
            getData(currentStatus, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds dataList rows and handles clicks on the footer buttons itself; each button carries its
     * order id as its tag.
     */
    class OrderDataAdapter extends BaseAdapter implements View.OnClickListener {

        private LayoutInflater mInflater;
        private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
        private com.nostra13.universalimageloader.core.DisplayImageOptions option;

        public OrderDataAdapter() {
            mInflater = LayoutInflater.from(getActivity());
            imageLoader = ImageLoader.getInstance();

            // Shows default_pic while loading, on failure and for an empty URI, and caches
            // downloaded images on disk.
            option = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_pic)
                    .showImageOnLoading(R.drawable.default_pic)
                    .showImageOnFail(R.drawable.default_pic).cacheOnDisk(true)
                    .build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so every branch below sets visibility explicitly. Otherwise a
            // row would keep the header, footer or button states of the order it showed before.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.ly_order_list_item, null);
            }

            // header
            OrderVo vo = dataList.get(position);
            if (vo != null) {
                View headerLayout = ViewHolder.findViewById(convertView, R.id.headerLayout);
                // Header rows show the order number and the status text in a fixed light gray.
                if (vo.HasHeader) {
                    headerLayout.setVisibility(View.VISIBLE);

                    TextView orderNumberTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.orderNumberTextView);
                    orderNumberTextView.setText("订单号：" + vo.OrderId);

                    TextView orderStatusTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.orderStatusTextView);
                    orderStatusTextView.setText(vo.StatusText);
                    orderStatusTextView.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    headerLayout.setVisibility(View.GONE);
                }

                // footer
                View footerLayout = ViewHolder.findViewById(convertView, R.id.footerLayout);
                View lineView = ViewHolder.findViewById(convertView, R.id.lineView);
                // On footer rows the separator line is hidden and the totals line is formatted.
                // For example, Quantity 3 and Amount 59.5 give "共3件商品 总价：￥59.50".
                if (vo.HasFooter) {
                    footerLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);

                    TextView totalTextView = (TextView) ViewHolder.findViewById(convertView, R.id.totalTextView);
                    totalTextView.setText(String.format("共%d件商品 总价：￥%.2f", vo.Quantity, vo.Amount));

                    LinearLayout state_llt = (LinearLayout) ViewHolder.findViewById(convertView, R.id.state_llt);

                    TextView cancelOrderTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.cancelOrderTextView);
                    TextView applyRefundTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.applyRefundTextView);
                    TextView applyReturnTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.applyReturnTextView);
                    TextView viewExpressTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.viewExpressTextView);
                    TextView payOrderTextView = (TextView) ViewHolder.findViewById(convertView, R.id.payOrderTextView);
                    TextView confirmReceiveTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.confirmReceiveTextView);
                    TextView takeDeliveryCodeTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.takeDeliveryCodeTextView);
                    TextView commentOrderTextView = (TextView) ViewHolder.findViewById(convertView,
                            R.id.commentOrderTextView);

                    // The tags let cancelOrder, confirmOrder and goWebType recover the order id
                    // from the clicked view.
                    cancelOrderTextView.setTag(vo.OrderId);
                    applyRefundTextView.setTag(vo.OrderId);
                    applyReturnTextView.setTag(vo.OrderId);
                    viewExpressTextView.setTag(vo.OrderId);
                    payOrderTextView.setTag(vo.OrderId);
                    confirmReceiveTextView.setTag(vo.OrderId);
                    takeDeliveryCodeTextView.setTag(vo.OrderId);
                    commentOrderTextView.setTag(vo.OrderId);

                    cancelOrderTextView.setOnClickListener(this);
                    applyRefundTextView.setOnClickListener(this);
                    applyReturnTextView.setOnClickListener(this);
                    viewExpressTextView.setOnClickListener(this);
                    confirmReceiveTextView.setOnClickListener(this);
                    takeDeliveryCodeTextView.setOnClickListener(this);
                    commentOrderTextView.setOnClickListener(this);

                    // Each action button is shown only when the matching flag on the order allows
                    // it; the pay button is always hidden.
                    cancelOrderTextView.setVisibility(vo.CanCloseOrder ? View.VISIBLE : View.GONE);
                    applyRefundTextView.setVisibility(vo.CanRefundOrder ? View.VISIBLE : View.GONE);
                    applyReturnTextView.setVisibility(vo.CanReturnOrder ? View.VISIBLE : View.GONE);
                    viewExpressTextView.setVisibility(vo.CanShowLogistics ? View.VISIBLE : View.GONE);
                    payOrderTextView.setVisibility(View.GONE);
                    confirmReceiveTextView.setVisibility(vo.CanFinishOrder ? View.VISIBLE : View.GONE);
                    takeDeliveryCodeTextView.setVisibility(vo.CanShowOrderTakeCode ? View.VISIBLE : View.GONE);
                    commentOrderTextView.setVisibility(vo.CanPreviewOrder || vo.IsShowCreview ? View.VISIBLE : View.GONE);

                    // When both flags are set, the second assignment wins and the label reads
                    // "查看评价". Either label opens the same type 4 page.
                    if (vo.IsShowCreview)
                        commentOrderTextView.setText("评价订单");
                    if (vo.CanPreviewOrder)
                        commentOrderTextView.setText("查看评价");

                    state_llt.setVisibility(View.GONE);


                } else {
                    footerLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                }

                // list item
                TextView titleTextView = (TextView) ViewHolder.findViewById(convertView, R.id.titleTextView);
                titleTextView.setText(vo.ProductName);

                TextView skuTextView = (TextView) ViewHolder.findViewById(convertView, R.id.skuTextView);
                skuTextView.setText(vo.ProductSkuText);

                TextView priceTextView = (TextView) ViewHolder.findViewById(convertView, R.id.priceTextView);
                // Formatted to two decimals, so 12.5 becomes "12.50"; the quantity that follows is
                // "×" plus ProductAmount.
                priceTextView.setText(String.format("%.2f", vo.ProductPrice));

                TextView quantityTextView = (TextView) ViewHolder.findViewById(convertView, R.id.quantityTextView);
                quantityTextView.setText("×" + vo.ProductAmount);

                TextView tv_product_statue = (TextView)  ViewHolder.findViewById(convertView, R.id.tv_product_statue);
                tv_product_statue.setText(vo.productStatueText);
                tv_product_statue.setVisibility(View.GONE);


                ImageView posterImageView = (ImageView) ViewHolder.findViewById(convertView, R.id.posterImageView);
                // Loaded asynchronously by the shared ImageLoader with the options built in the
                // constructor.
                imageLoader.displayImage(vo.ProductImage, posterImageView, option);

                // Runs after the HasFooter branch and keeps the footer shown only on footer rows.
                footerLayout.setVisibility(vo.HasFooter ? View.VISIBLE : View.GONE);

            }

            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, since rows carry no separate key here.
            return position;
        }

        @Override
        public int getCount() {
            // The row count follows dataList, so it changes only when the listener refills the
            // list and calls notifyDataSetChanged.
            return dataList.size();
        }

        @Override
        public void onClick(View v) {
            // Cancel and confirm go through confirmation dialogs; the other buttons open a web
            // page chosen by the type number passed to goWebType.
            switch (v.getId()) {
                case R.id.cancelOrderTextView:
                    cancelOrder(v);
                    break;
                case R.id.applyRefundTextView:
                    goWebType(v, 0);
                    break;
                case R.id.applyReturnTextView:
                    goWebType(v, 1);
                    break;
                case R.id.viewExpressTextView:
                    goWebType(v, 2);
                    break;
                case R.id.confirmReceiveTextView:
                    confirmOrder(v);
                    break;
                case R.id.takeDeliveryCodeTextView:
                    goWebType(v, 3);
                    break;
                case R.id.commentOrderTextView:
                    goWebType(v, 4);
                    break;
                default:
                    break;
            }

        }
    }
}
