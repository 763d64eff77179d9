/*
 * Shows a two-column, paged product list fetched from the shop server for the category, keyword or
 * coupon given in the launching intent, with four header buttons that re-sort the list. initData
 * builds the list, scroll listener and HTTP callbacks, then requests page 1. order() and scrolling
 * to the end both call getData, which builds the query URL and tags the request so the reply
 * either replaces or extends products. The callbacks and the scroll listener share the page
 * counters, isLoading and discardStaleLoadMore, so a refresh can make a pending load-more reply be
 * dropped and a failed load-more steps the page back. initData uses views found in initViews, so
 * it must run after it.
 */
package com.obvonor.dianxuan.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.entities.ProductVo;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.ui.activities.products.SearchHistoryActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ScaleImageView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 搜索产品界面*/

public class SearchProductActivity extends BaseActivityWithMenu {

    /**
     * Intent extra keys read in initData; their values become the cId, keyword and couponId query
     * parameters in getData.
     */
    public static final String INTENT_PARAM_CATEGORY = "search_category";
    public static final String INTENT_PARAM_KEYWORD = "search_keyword";
    public static final String INTENT_PARAM_COUPON_ID = "coupon_id";

    private View lyLoading;
    private WhorlView whorlView;

    private TextView keywordTextView;
    private MyListView gvData;
    /**
     * Side length in pixels of every poster, set in initData to (screenWidth - 12) / 2; a
     * 720-pixel screen gives 354.
     */
    private int imgWidth;

    /**
     * Total reported by the server; the scroll listener compares it with iCurrentProducts to
     * decide whether another page exists.
     */
    private int iTotalProducts = 0;
    /**
     * Sum of the CurrentCount values of every reply since the last refresh.
     */
    private int iCurrentProducts = 0;
    /**
     * Last page index requested; getData(false) increments it before sending and loadMoreFailed
     * steps it back.
     */
    private int iCurrentPage = 1;
    /**
     * True while a load-more request is outstanding, so that scrolling again does not send a
     * second one.
     */
    private boolean isLoading = false;
    /**
     * Set by a refresh that starts while a load-more is pending; isStaleLoadMore consumes it on
     * the next load-more reply.
     */
    private boolean discardStaleLoadMore = false;
    private View view_listview_footer;
    private RelativeLayout layoutEmpty;



    private String searchParamCateogryString;
    private String searchParamKeywordString;
    private String searchParamCouponId;

    private List<ProductVo> products;
    private GridViewAdapter adapter;
    private ImageLoader imageLoader;

    private int orderByType = 0;   // 0 默认 1 价格 2 时间  3浏览量 4销售量
    /**
     * Sent as sortOrder, but only when orderByType is not 0; order() sets it to desc or asc.
     */
    private String orderByString = "desc";

    private HttpUtil http;
    /**
     * Request codes handed to http.get and returned to the listener: REQUEST_LOAD_DATA replaces
     * the list, REQUEST_ADD_DATA appends to it.
     */
    public static final int REQUEST_LOAD_DATA = 100;
    public static final int REQUEST_ADD_DATA = 101;

    /**
     * Uses the inline loading layer and spinner found in initViews instead of a dialog.
     */
    @Override
    protected synchronized void showProgressDlg() {
        lyLoading.setVisibility(View.VISIBLE);
        whorlView.start();

    }

    @Override
    protected synchronized void closeProgressDlg() {
        whorlView.stop();
        lyLoading.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_search_product);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack: {
                this.finish();
                break;
            }
            case R.id.imgMore: {
                showMenu(v);
                break;
            }
            case R.id.img_mq_service: {
                // Without a valid token the login screen is opened for result with request code
                // 200 and a login prompt is shown.
                if (AppUtils.IsValidAccessToken()) {
                    openCustomerService();
                } else {
                    startActivityForResult(new Intent(this, UserLoginActivity.class), 200);
                    showToast(R.string.toast_login_prompts);
                }
                break;
            }
            case R.id.searchHistoryLayout:
            {
                 goSearch();
                break;
            }
            // All four sort headers share one handler; the clicked view tells order() which field
            // to sort by.
            case R.id.tvOrderPrice:case R.id.tvOrderTime:case R.id.tvOrderSales:case R.id.tvOrderViews:{
                order(v);
                break;
            }
        }
    }

    /**
     * 在线客服
     */
    private void openCustomerService() {

        // The member's real name is sent as client info and as the customized id when member info
        // exists; otherwise the info map is empty and the id is null.
        UserInfoVo user = Preferences.getMemberinfo();
        HashMap<String, String> clientInfo = new HashMap<String, String>();
        if (user != null) {
            clientInfo.put("name",user.realName);
        }

        Intent intent = new MQIntentBuilder(SearchProductActivity.this)
                .setClientInfo(clientInfo)
                .setCustomizedId(user != null ? user.realName : null)
                .build();
        startActivity(intent);
    }



    /**
     * Each header's tag holds its toggle state. A null or 0 tag sorts descending and stores 1; a 1
     * sorts ascending and stores 0. Price starts tagged 1 by initData, so its first click sorts
     * ascending. Clicking another header resets this one to 0, so coming back to it starts with
     * descending.
     */
    private void order(View v) {

        // The clicked view's state is read before the reset below overwrites it.
        Object obj = v.getTag();
        int sort = 0;
        if (obj != null) {
            sort = (int)obj;
        }
        //复位所有Order
        this.findViewById(R.id.tvOrderPrice).setTag(0);
        this.findViewById(R.id.tvOrderTime).setTag(0);
        this.findViewById(R.id.tvOrderSales).setTag(0);
        this.findViewById(R.id.tvOrderViews).setTag(0);

        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first, or the arrow would not appear.
        Drawable imgNone = getResources().getDrawable(R.drawable.none_arrow);
        imgNone.setBounds(0, 0, imgNone.getMinimumWidth(), imgNone.getMinimumHeight());
        ((TextView) findViewById(R.id.tvOrderPrice)).setCompoundDrawables(null, null, imgNone, null);
        ((TextView) findViewById(R.id.tvOrderTime)).setCompoundDrawables(null, null, imgNone, null);

        ((TextView) findViewById(R.id.tvOrderSales)).setCompoundDrawables(null, null, imgNone, null);
        ((TextView) findViewById(R.id.tvOrderViews)).setCompoundDrawables(null, null, imgNone, null);

        ((TextView) findViewById(R.id.tvOrderPrice)).setTextColor(Color.rgb(120, 120, 120));
        ((TextView) findViewById(R.id.tvOrderTime)).setTextColor(Color.rgb(120, 120, 120));

        ((TextView) findViewById(R.id.tvOrderSales)).setTextColor(Color.rgb(120, 120, 120));
        ((TextView) findViewById(R.id.tvOrderViews)).setTextColor(Color.rgb(120, 120, 120));
        Drawable img = null;


        // Stores the opposite state, so the next click on the same header reverses the direction.
        v.setTag(sort == 0 ? 1:0);
        img = (sort == 0) ? getResources().getDrawable(R.drawable.down_arrow) : getResources().getDrawable(R.drawable.up_arrow);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        ((TextView) v).setCompoundDrawables(null, null, img, null);
        ((TextView) v).setTextColor(Color.rgb(255, 94, 52));

        orderByString = (sort == 0 ? "desc":"asc");

        // Maps the header to the orderByType that getData turns into a sortBy value.
        switch (v.getId()) {
            case R.id.tvOrderPrice: {
                orderByType = 1;
                break;
            }
            case R.id.tvOrderTime: {
                orderByType = 2;
                break;
            }
            case R.id.tvOrderViews: {
                orderByType = 3;
                break;
            }
            case R.id.tvOrderSales: {
                orderByType = 4;
                break;
            }
        }

        //重新加载数据
        getData(true);
        // The spinner is hidden again by whichever HTTP callback answers the request.
        showProgressDlg();

    }

    /**
     * The adapter stores each product on its box as the tag; only a product with a non-empty Id
     * opens the detail screen.
     */
    private View.OnClickListener onPrductClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProductVo p = (ProductVo) v.getTag();
            if (p.Id != null && !p.Id.isEmpty()) {
                Intent intent = new Intent(SearchProductActivity.this, ProductDetailActivity.class);
                intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, p.Id);
                startActivity(intent);
            }
        }
    };

    /**
     * Holds the views of both halves of one row, so a recycled row needs no new findViewById
     * calls.
     */
    protected static class ViewHolder {
        View lyLeftBox;
        TextView titleLeft;
        ScaleImageView iconLeft;
        TextView priceLeft;
        TextView countLeft;

        View lyRightBox;
        TextView titleRight;
        ScaleImageView iconRight;
        TextView priceRight;
        TextView countRight;
    }

    /**
     * Each row shows two products, so the count rounds up: 5 products give 5/2 + 5%2 = 3 rows.
     * getItem returns null; clicks read the product from the box tag instead.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return products.size() / 2 + products.size() % 2;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and wired only when the list offers no recycled view;
            // otherwise the holder stored in its tag is reused.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.ly_product_grid_item, null);
                holder.lyLeftBox = convertView.findViewById(R.id.lyLeft);
                holder.titleLeft = (TextView) convertView.findViewById(R.id.tvTitleLeft);
                holder.iconLeft = (ScaleImageView) convertView.findViewById(R.id.imgPosterLeft);
                // Width and height are both imgWidth, so every poster is square.
                holder.iconLeft.setImageHeight(imgWidth);
                holder.iconLeft.setImageWidth(imgWidth);
                holder.priceLeft = (TextView) convertView.findViewById(R.id.tvPriceLeft);
                holder.countLeft = (TextView) convertView.findViewById(R.id.tvCountLeft);

                holder.lyRightBox = convertView.findViewById(R.id.lyRight);
                holder.titleRight = (TextView) convertView.findViewById(R.id.tvTitleRight);
                holder.iconRight = (ScaleImageView) convertView.findViewById(R.id.imgPosterRight);
                holder.iconRight.setImageHeight(imgWidth);
                holder.iconRight.setImageWidth(imgWidth);
                holder.priceRight = (TextView) convertView.findViewById(R.id.tvPriceRight);
                holder.countRight = (TextView) convertView.findViewById(R.id.tvCountRight);

                // Both boxes share one listener; which product is clicked comes from the box tag
                // set below.
                holder.lyLeftBox.setOnClickListener(onPrductClickListener);
                holder.lyRightBox.setOnClickListener(onPrductClickListener);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            //left
            ProductVo product = products.get(position*2);

            if (product != null) {
                holder.titleLeft.setText(product.Name);
                // The tag is what onPrductClickListener reads to find the product to open.
                holder.lyLeftBox.setTag(product);
                holder.priceLeft.setText("￥"+product.Price);

                holder.countLeft.setText(getString(R.string.code_search_sale_msg) + product.SaleCount + getString(R.string.code_search_sale_msg1));

                // default_pic covers an empty URI, the load in progress and a failed load; images
                // are also cached on disk.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.default_pic)
                        .showImageOnLoading(R.drawable.default_pic)
                        .showImageOnFail(R.drawable.default_pic)
                        .cacheOnDisc(true)
                        .build();
                imageLoader.displayImage(product.getNormalPicture(), holder.iconLeft, options);
            }

            // A right product exists only when the list is long enough: with 5 products row 2
            // checks 5 > 5, which is false, so the right box is hidden.
            if (products.size() > position*2 + 1) {
                holder.lyRightBox.setVisibility(View.VISIBLE);
                //right
                ProductVo rProduct = products.get(position*2+1);
                holder.lyRightBox.setTag(rProduct);

                if (rProduct != null) {
                    holder.titleRight.setText(rProduct.Name);
                    holder.priceRight.setText("¥"+rProduct.Price);
                    holder.countRight.setText(getString(R.string.code_search_sale_msg) + rProduct.SaleCount + getString(R.string.code_search_sale_msg1));
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(R.drawable.default_pic)
                            .showImageOnLoading(R.drawable.default_pic)
                            .showImageOnFail(R.drawable.default_pic)
                            .cacheOnDisc(true)
                            .build();
                    imageLoader.displayImage(rProduct.getNormalPicture(), holder.iconRight, options);
                }
            }
            else {
                // INVISIBLE rather than GONE keeps the right box's space in the row.
                holder.lyRightBox.setVisibility(View.INVISIBLE);
            }


            return convertView;
        }
    }

    /**
     * Opens the search history screen and finishes this one, so going back from there does not
     * return here.
     */
    private void goSearch() {
        Intent intent = new Intent(SearchProductActivity.this, SearchHistoryActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Finds the views and wires click listeners; the footer and list found here are joined to the
     * adapter in initData.
     */
    @Override
    protected void initViews()
    {
        layoutEmpty = (RelativeLayout) this.findViewById(R.id.layout_empty);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.searchHistoryLayout).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);

        if (!Preferences.isSupportMQServcie()) {
            findViewById(R.id.img_mq_service).setVisibility(View.GONE);
        }

        findViewById(R.id.img_mq_service).setOnClickListener(this);
        // Inflated without a parent; initData attaches it to the list as a footer.
        view_listview_footer = LayoutInflater.from(this).inflate(R.layout.list_footer, null);
        gvData = (MyListView) this.findViewById(R.id.gvData);
        // The list shows layoutEmpty while the adapter reports no rows.
        gvData.setEmptyView(layoutEmpty);
        findViewById(R.id.tvOrderPrice).setOnClickListener(this);
        findViewById(R.id.tvOrderTime).setOnClickListener(this);
        findViewById(R.id.tvOrderViews).setOnClickListener(this);
        findViewById(R.id.tvOrderSales).setOnClickListener(this);

        keywordTextView = (TextView) this.findViewById(R.id.keywordTextView);

        // whorlView is looked up only when the loading layer exists in the layout.
        lyLoading = this.findViewById(R.id.lyLoading);
        if (lyLoading != null){
            whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);
        }

        //隐藏客服入口
         this.findViewById(R.id.img_mq_service).setVisibility(View.GONE);
    }

    /**
     * Reads the search parameters, builds the adapter and the scroll and HTTP listeners, then
     * loads the first page.
     */
    @Override
    protected void initData()
    {
        // Half the screen width less 12 pixels gives the side of each square poster.
        imgWidth = (screenWidth-12)/2;
        searchParamCateogryString = getIntent().getStringExtra(INTENT_PARAM_CATEGORY);
        searchParamKeywordString = getIntent().getStringExtra(INTENT_PARAM_KEYWORD);
        searchParamCouponId = getIntent().getStringExtra(INTENT_PARAM_COUPON_ID);

        if (searchParamKeywordString != null && !searchParamKeywordString.isEmpty()) {
            keywordTextView.setText(searchParamKeywordString);
        }

        products = new ArrayList<ProductVo>();
        adapter = new GridViewAdapter();

        // The footer is added before the adapter is set, which older Android versions require.
        gvData.addFooterView(view_listview_footer);
        gvData.setAdapter(adapter);
        gvData.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Checked only when a scroll settles or starts a fling, not on every scroll step.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so this is true once the footer row is
                    // visible.
                    if (gvData.getLastVisiblePosition() == gvData.getCount() - 1) {
                        // Every product the server reported has arrived, so the footer is hidden
                        // instead of loading.
                        if (iCurrentProducts >= iTotalProducts) { //没有更多
                            showToast(R.string.data_load_complate);
                            ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text)).setText("");
                            view_listview_footer.setVisibility(View.GONE);
                        }
                        else {
                            // isLoading is set here and cleared when the load-more response
                            // arrives. After a timeout, an error or a parse failure the page
                            // counter is stepped back so the same page is requested again.
                            if (isLoading != true) {
                                // getData(false) increments iCurrentPage and sends a
                                // REQUEST_ADD_DATA request.
                                showToast(R.string.data_load_next);
                                getData(false);
                                ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text)).setText(getString(R.string.data_load_isloading));
                                view_listview_footer.setVisibility(View.VISIBLE);
                            }
                            // Set even when a load is already running; a later success, failure or
                            // stale reply clears it.
                            isLoading = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Passes the first visible index on to the custom list view on every scroll.
                gvData.setFirstItemIndex(firstVisibleItem);
            }
        });
        imageLoader = ImageLoader.getInstance();

        // Each callback closes the spinner first, whatever the request was.
        http = new HttpUtil(this, new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int requestCode) {
                closeProgressDlg();
                // A stale load-more has its flags cleared by isStaleLoadMore; any other failed
                // load-more steps the page back.
                if (!isStaleLoadMore(requestCode)) {
                    loadMoreFailed(requestCode);
                }
                showToast(R.string.request_time_out);
            }

            @Override
            public void OnSuccess(int requestCode, String json) {
                // Logs the raw reply under the tag "Tag".
                Log.i("Tag", json);
                closeProgressDlg();
                // A load-more reply that was pending when a refresh started is dropped, so old
                // page data is not appended to the new list.
                if (isStaleLoadMore(requestCode)) {
                    return;
                }
                try {
                    ListResultVo result = DataParser.getProducts(json);
                    // A refresh reply replaces the list; a load-more reply is appended to it.
                    if (requestCode == REQUEST_LOAD_DATA) {
                        products.clear();
                    }
                    products.addAll(result.Data);
                    iTotalProducts = result.TotalCount;
                    // With a total of 25 and pages of 10, three replies give 10 + 10 + 5 = 25,
                    // after which the scroll listener stops asking for more.
                    iCurrentProducts += result.CurrentCount;

                    adapter.notifyDataSetChanged();

                    // isLoading is cleared only on a successful load-more; a refresh leaves it as
                    // it was.
                    if (requestCode == REQUEST_ADD_DATA) {
                        isLoading = false;
                    }

                } catch (HiDataException e) {
                    // Both parse failures undo a load-more's page step and show the error message.
                    loadMoreFailed(requestCode);
                    showToast(e.Message);
                }
                catch (Exception e) {
                    loadMoreFailed(requestCode);
                    showToast(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int requestCode, int statusCode, String json) {
                closeProgressDlg();
                if (!isStaleLoadMore(requestCode)) {
                    loadMoreFailed(requestCode);
                }
                showToast("网络连接或响应超时");
            }
        });

        // The request is sent first; the Price tag set to 1 makes its first click sort ascending.
        getData(true);
        findViewById(R.id.tvOrderPrice).setTag(1);
        showProgressDlg();
    }


    /**
     * True only for a load-more reply while the discard flag is set; it clears that flag and
     * isLoading, so exactly one pending reply is dropped and scrolling can load again.
     */
    private boolean isStaleLoadMore(int requestCode) {
        if (requestCode != REQUEST_ADD_DATA || !discardStaleLoadMore) {
            return false;
        }
        discardStaleLoadMore = false;
        isLoading = false;
        return true;
    }

    /**
     * Undoes the increment made by getData(false), so the next scroll to the end requests the same
     * page again; a failed refresh leaves the counters untouched.
     */
    private void loadMoreFailed(int requestCode) {
        if (requestCode == REQUEST_ADD_DATA) {
            isLoading = false;
            iCurrentPage--;
        }
    }

    /**
     * Builds the query from the search parameters, the page and the sort choice, then sends it.
     * Category and coupon id are appended as they are, while the keyword is trimmed and UTF-8
     * encoded, so " phone case " is sent as "phone+case".
     */
    private void getData(boolean isRefresh) {

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=getProducts";
        if (searchParamCateogryString != null && !searchParamCateogryString.isEmpty()) {
            url += "&cId=";
            url += searchParamCateogryString;
        }

        if (searchParamKeywordString != null && !searchParamKeywordString.isEmpty()) {
            // The trimmed keyword is stored back, so later requests use it too.
            searchParamKeywordString = searchParamKeywordString.trim();
            url += "&keyword=";
            try {
                url += URLEncoder.encode(searchParamKeywordString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (searchParamCouponId != null && !searchParamCouponId.isEmpty()) {
            url += "&couponId=";
            url += searchParamCouponId;
        }

        // Load-more advances the page before sending: after page 1 the next request is
        // pageIndex=2. The page size is always 10.
        if (isRefresh != true) {
            //加载更多
            iCurrentPage ++;
            url += "&pageSize=10&pageIndex=";
            url += iCurrentPage;
        }
        else {
            url += "&pageSize=10&pageIndex=1";
        }

        //排序
        switch (orderByType) {
            case 1: {
                url += "&sortBy=SalePrice&sortOrder=";
                url += orderByString;
                break;
            }
            case 2: {
                url += "&sortBy=AddedDate&sortOrder=";
                url += orderByString;
                break;
            }
            case 3: {
                url += "&sortBy=VistiCounts&sortOrder=";
                url += orderByString;
                break;
            }
            case 4: {
                url += "&sortBy=ShowSaleCounts&sortOrder=";
                url += orderByString;
                break;
            }
        }

        // The counters are reset before the request is sent. A load-more response still pending
        // at a refresh is discarded when it arrives.
        if (isRefresh) {
            // Any load-more still pending is marked to be discarded when its reply comes in.
            discardStaleLoadMore = isLoading;
            iTotalProducts = 0;
            iCurrentProducts = 0;
            iCurrentPage = 1; //新加载
            http.get(url, REQUEST_LOAD_DATA, -1);
        }
        else {
            http.get(url, REQUEST_ADD_DATA, -1);
        }
    }

}
