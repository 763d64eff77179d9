/*
 * Shows one shop product, loaded by the id in the launching intent: a square image pager, prices,
 * promotions and a horizontal row of recommended products. It also offers delivery region, SKU and
 * quantity choices that feed add-to-cart, buy-now and favorite toggling. initViews binds the
 * views, and initData then builds the adapters and an HttpUtil whose single listener handles each
 * response by its request code; initData ends by calling getData, so initViews must run first. The
 * load response fills product and strProductContent. The SKU screen and the quantity buttons set
 * SKUID and Stock, the area picker sets regionId, and the cart and buy actions read all of them.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.ProductDetailVo;
import com.obvonor.dianxuan.entities.ProductVo;
import com.obvonor.dianxuan.entities.ShippingAddress;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.CertChangeEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.group.GroupListDetailActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;
import com.obvonor.dianxuan.utils.AddressUtil;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.BadgeView;
import com.obvonor.dianxuan.widgets.HiWebView;
import com.obvonor.dianxuan.widgets.ScrollViewContainer;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.roundedImageView.RoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商城-商品详情
 */
public class ProductDetailActivity extends BaseActivityWithMenu {
    /**
     * Intent extra key for the product id. getData reads it each time it loads, and tapped
     * recommended items use it to open another instance of this screen.
     */
    public static String INTENT_PARAM_ID = "pId";
    /**
     * Product id, read again from the launching intent on every getData call and appended to every
     * product request and page address built here.
     */
    private String pId;
    /**
     * Request codes passed to HttpUtil and switched on in OnSuccess. retry only reacts to
     * REQUEST_LOAD_DATA, so failed cart or favorite calls just show a toast.
     */
    private final static int REQUEST_LOAD_DATA = 100;
    private final static int REQUEST_ADD_CERT = 101;
    private final static int REQUEST_FAVORITE_PRODUCT = 102;
    /**
     * Activity request codes handled in onActivityResult. The login opened from the
     * customer-service button uses 200, which has no case there.
     */
    private static final int LOGIN_ACTIVITY_CALL_BACK = 2000;
    private static final int SKU_SELECTED_ACTIVITY_CALL_BACK = 2001;
    /**
     * Used only to post a CertChangeEvent carrying the new cart count after an add-to-cart
     * response.
     */
    private EventBus eventBus = EventBus.getDefault();
    private RelativeLayout layoutAll;
    private LinearLayout layoutOnlyPhone, layoutBottom;
    private TextView tvOnlyPhone;
    private LinearLayout layoutBottomGray;
    private LinearLayout layoutGrayHide;
    private RelativeLayout layoutCount;
    private RecyclerView recommendedProductsRecyclerView;
    private View lyLoading;
    private ProductDetailVo product = null;
    /**
     * Raw JSON of the last product-detail response. It stays empty until the first load succeeds,
     * and selectSKU and showPreferential use its emptiness as their loaded check. selectSKU
     * forwards it whole to the SKU screen.
     */
    private String strProductContent = "";
    private TextView marketPriceTextView, priceTextView, descTextView, titleTextView;
    /**
     * Chosen SKU id and quantity, kept as strings because they go straight into request URLs and
     * intent extras. An empty SKUID makes cart and buy open the SKU chooser first. It is cleared
     * after a successful add-to-cart, so the next add asks again.
     */
    private String SKUID = "", Stock = "1";
    /**
     * Delivery region id. While it is empty, cart and buy open the area picker instead of sending
     * anything.
     */
    private String regionId = "";
    /**
     * Member info read once when the activity is constructed. Its UID keys the per-user stored
     * area choice, and when it is null no area choice is stored or reused.
     */
    UserInfoVo userInfoVo = Preferences.getMemberinfo();
    /**
     * Address list from the last fetch, handed to the area picker. It stays null when a stored
     * area choice exists, because then no fetch is made.
     */
    ShippingAddress shippingAddress;
    /**
     * 商品图片控件
     */
    private ViewPager productImageViewPager;
    private TextView standardTextView, areaTextView;
    private ImageLoader imageLoader;
    private HttpUtil http;
    /**
     * 当前图片索引
     */
    private int currentIndex;
    private TextView currentIndexImageTextView, totalImageTextView;
    private ViewPagerAdapter imagesAdapter;
    private Animation anim_up;
    private Animation anim_down;
    private HiWebView detailHiWebView;
    private ImageView favoriteButtonView;
    private EditText stockEditText;
    private View topBarView;
    private int _direction = 0;
    private ScrollViewContainer scrollViewContainer;
    private ScrollView scrollViewOne, scrollViewTwo;
    /**
     * Set when a favorite request is sent and cleared by any success, timeout or error callback.
     * favoriteProduct refuses a second request while it is set.
     */
    private boolean isDoing = false;
    private WhorlView whorlView;
    private GalleryAdapter recommendedProductsAdapter;
    /**
     * Recommended products, shared by reference with GalleryAdapter, which reads it directly for
     * count, binding and clicks.
     */
    private List<ProductVo> mRecommendedProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view binding and loading live in initViews and initData.
        setContentView(R.layout.activity_product_detail);
    }

    /**
     * Single click handler for every view that registered the activity in initViews, dispatched by
     * view id. Ids without a case fall to default and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imgBack:
            finish();
            break;
        case R.id.imgMore:
            showMenu(v);
            break;
        case R.id.goCertButtonView:
            app.goHome(2);
            break;
        case R.id.addToCertButton:
            addToCert();
            break;
        case R.id.buyNowTextView:
            buyNow();
            break;
        case R.id.commentTextView:
            goComment();
            break;
        case R.id.consultTextView:
            goConsult();
            break;
        case R.id.standardTextView:
            // Type 0 tells the SKU screen that choosing only updates the label. onActivityResult
            // starts no cart or buy action for it.
            selectSKU(0);
            break;
        case R.id.areaTextView:
            showAreaDialog();
            break;
        case R.id.reduceStockButton:
            // Deltas of -1 and +1; changeQuantity clamps the result at 1.
            changeQuantity(-1);
            break;
        case R.id.raiseStockButton:
            changeQuantity(1);
            break;
        case R.id.getCouponTextView:
            showGetCoupon();
            break;
        case R.id.preferential1TextView:
        case R.id.preferential2TextView:
            showPreferential();
            break;
        case R.id.favoriteButtonView:
            favoriteProduct();
            break;
        case R.id.viewProductDetailTextView:
            // Both detail tabs load into the same lower web view, so the last tapped one replaces
            // the other.
            detailHiWebView.loadUrl(app.getAppConfig().RestfulServer +
                    "/AppShop/ProductDetails.aspx?productId=" + pId);
            break;
        case R.id.consultationProductTextView:
            detailHiWebView.loadUrl(app.getAppConfig().RestfulServer +
                    "/AppShop/ProductDetailsConsultations.aspx?productId=" + pId);
            break;
        case R.id.viewStoreTextView:
            goWeb(0);
            break;
        case R.id.myConsultView:
            goWeb(1);
            break;
        case R.id.kefuImageView:
            openConsultation();
            break;
        case R.id.toTopImageView:
            scrollViewContainer.goPageOne();
            break;
        case R.id.img_console:
            // Customer service needs a valid access token. Otherwise login opens with request code
            // 200, which onActivityResult treats like any unlisted code.
            if (AppUtils.IsValidAccessToken()) {
                openCustomerService();
            }
            else {
                Intent loginIntent = new Intent(this, UserLoginActivity.class);
                startActivityForResult(loginIntent, 200);
                showToast(R.string.toast_login_prompts);
            }
            break;
        default:
            break;
        }
    }

    private void showAreaDialog() {
        // Shows the address picker anchored on layoutAll, preloaded with shippingAddress (possibly
        // null). The chosen region is routed to doSelectedArea.
        new AddressUtil(this, new AddressUtil.IAddressEvent() {
            @Override
            public void onSelected(String regionId, String fullAddress) {
                ProductDetailActivity.this.doSelectedArea(regionId, fullAddress);
            }
        }).showPopupWindow(layoutAll, shippingAddress);
    }

    /**
     * Updates the delivery label and regionId, then stores both the text and the id under the
     * member's UID. getShippingAddresses reuses that stored pair on later loads in preference to
     * the server's default address.
     */
    private void doSelectedArea(String regionId, String fullAddress) {
        areaTextView.setText(String.format("配送至 %s", fullAddress));
        this.regionId = regionId;
        //设置个人选择地址信息并storage
        if (userInfoVo != null) {
            Preferences.setUserChooseArea(fullAddress, userInfoVo.UID);
            Preferences.setUserChooseAreaID(regionId, userInfoVo.UID);
        }
    }

    private void getShippingAddresses() {
        //如果存在地址不再获取默认地址
        if (userInfoVo != null && !TextUtils.isEmpty(Preferences.getUserChooseArea(userInfoVo.UID))) {
            doSelectedArea(Preferences.getUserChooseAreaId(userInfoVo.UID),
                    Preferences.getUserChooseArea(userInfoVo.UID));
        }
        else {
            if (TextUtils.isEmpty(Preferences.getAccessToken()))
                return;
            OkGo.<String> get(getResources().getString(R.string.app_url)
                    + "/AppShop/AppShopHandler.ashx?SessionId=" + Preferences.getAccessToken()
                    + "&action=GetShippingAddresses").tag(this).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject root = new JSONObject(response.body());
                                // Only the "Result" object of the response is parsed with fastjson
                                // into ShippingAddress; the list is kept for the area picker.
                                String resultJson = root.getJSONObject("Result").toString();
                                shippingAddress = JSON.parseObject(resultJson, ShippingAddress.class);
                                if (shippingAddress != null &&
                                        shippingAddress.getShippingAddresses() != null) {
                                    for (ShippingAddress.ShippingAddressesBean address : shippingAddress
                                            .getShippingAddresses()) {
                                        // The first address flagged as default is applied. If none
                                        // is flagged, regionId stays empty and cart or buy will
                                        // ask for an area.
                                        if (address.isIsDefault()) {
                                            doSelectedArea(
                                                    address.getRegionId() + "",
                                                    address.getFullAddress());
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 打开商城客服
     *
     */
    private void openCustomerService() {
        // Re-reads member info instead of using the field, so a login that happened after this
        // screen was created is reflected.
        UserInfoVo userInfoVo = Preferences.getMemberinfo();
        Map<String, String> clientInfo = new HashMap<String, String>();
        if (userInfoVo != null) {
            // The real name is sent both as the client's display name and as its customized id;
            // with no member info the builder gets an empty map and no id.
            clientInfo.put("name", userInfoVo.realName);
        }
        MQIntentBuilder builder = new MQIntentBuilder(this)
                .setClientInfo(clientInfo);
        if (userInfoVo != null) {
            // 设置顾客 id
            builder.setCustomizedId(userInfoVo.realName);
        }
        Intent intent = builder.build();
        startActivity(intent);
    }

    /**
     * 打开产品咨询
     */
    private void openConsultation() {
        // Does nothing until the product detail has loaded.
        if (product != null) {
            Intent intent = new Intent(ProductDetailActivity.this, ProductConsultationActivity.class);
            intent.putExtra(ProductConsultationActivity.INTENT_PARAM_ID, pId);
            startActivity(intent);
        }
    }

    /**
     * 打开商城页面
     * 
     * @param type
     *            0:门店列表 1:顾客评论
     */
    private void goWeb(int type) {
        Intent intent = new Intent(ProductDetailActivity.this, WebViewActivity.class);
        String url = "";
        // Type 0 builds the store-list page and 1 the review page, both keyed by pId, and opens it
        // in WebViewActivity.
        switch (type) {
        case 0:// 门店列表
            url = app.getAppConfig().RestfulServer + "/AppShop/StoreList.aspx?productId=" + pId;
            break;
        case 1:// 顾客评论
            url = app.getAppConfig().RestfulServer + "/AppShop/ProductReview.aspx?productId=" + pId;
            break;
        default:
            break;
        }
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    private void showGetCoupon() {
        // Coupon content counts as present only when it is longer than 10 characters. For example,
        // content of 8 characters shows the "no coupons" toast instead of opening the coupon
        // screen.
        if (product != null && product.CouponContent.length() > 10) {
            Intent intent = new Intent(ProductDetailActivity.this, ProductCouponActivity.class);
            intent.putExtra(ProductCouponActivity.INTENT_PARAM_COUPON_CONTENT,
                    product.CouponContent);
            startActivity(intent);
        }
        else {
            showToast("没有可领取的优惠券");
        }
    }

    private void showPreferential() {
        // Uses the raw JSON as the loaded check, then passes the parsed promotion and gift texts
        // to the preferential screen.
        if (!strProductContent.isEmpty()) {
            Intent intent = new Intent(ProductDetailActivity.this,
                    ProductPreferentialInfoActivity.class);
            intent.putExtra(ProductPreferentialInfoActivity.INTENT_PARAM_PROMOTION_CONTENT,
                    product.PromotionContent);
            intent.putExtra(ProductPreferentialInfoActivity.INTENT_PARAM_GIFT_CONTENT,
                    product.GiftContent);
            startActivity(intent);
        }
    }

    /**
     * The type is sent to ProductStandardsActivity and comes back in its result, where 0 only
     * selects, 1 continues to add-to-cart and 2 continues to buy-now. The current SKU, quantity
     * and region go with it, along with the full detail JSON.
     */
    private void selectSKU(int type) {
        if (!strProductContent.isEmpty()) {
            Intent intent = new Intent(ProductDetailActivity.this, ProductStandardsActivity.class);
            intent.putExtra(ProductStandardsActivity.INTENT_PARAM_CONTENT, strProductContent);
            intent.putExtra(ProductStandardsActivity.INTENT_PARAM_SKU_ID, SKUID);
            intent.putExtra(ProductStandardsActivity.INTENT_PARAM_STOCK, Stock);
            intent.putExtra(ProductStandardsActivity.INTENT_PARAM_TYPE, type);
            intent.putExtra(ProductStandardsActivity.INTENT_PARAM_REGION, regionId);
            startActivityForResult(intent, SKU_SELECTED_ACTIVITY_CALL_BACK);
        }
    }

    private void goTop() {
        scrollViewContainer.goTop();
    }

    /**
     * Binds the views and wires click listeners to onClick. This must run before initData, whose
     * callbacks and adapters use these fields.
     */
    protected void initViews() {
        layoutAll = (RelativeLayout) findViewById(R.id.layout_all);
        layoutCount = (RelativeLayout) findViewById(R.id.layout_count);
        // Content stays hidden until a response arrives; updateUI and every error path make it
        // visible again.
        layoutAll.setVisibility(View.GONE);
        recommendedProductsRecyclerView = (RecyclerView) findViewById(R.id.recommendedProductsRecyclerView);
        layoutBottom = (LinearLayout) findViewById(R.id.bottomBarView_nomal);
        layoutBottomGray = (LinearLayout) findViewById(R.id.bottomBarView_gray);
        layoutGrayHide = (LinearLayout) findViewById(R.id.layout_gray_hide);
        //加载
        lyLoading = findViewById(R.id.lyLoading);
        // The spinner is looked up inside the loading layout only when that layout exists.
        if (lyLoading != null) {
            whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);
        }
        topBarView = findViewById(R.id.topBarView);
        scrollViewOne = (ScrollView) findViewById(R.id.scroll_view_one);
        scrollViewTwo = (ScrollView) findViewById(R.id.scroll_view_two);
        scrollViewContainer = (ScrollViewContainer) findViewById(R.id.scrollViewContainer1);
        // When the two-page container reports page 1, the web operations bar is shown; any other
        // id hides it.
        scrollViewContainer.SetOnPageChangeEvent(new ScrollViewContainer.OnPageChangeEvent() {
            @Override
            public void OnChange(int id) {
                if (id == 1) {
                    findViewById(R.id.webOperationView).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.webOperationView).setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.shareButtonView).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.raiseStockButton).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.reduceStockButton).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.addToCertButton).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.buyNowTextView).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.goCertButtonView).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.img_console).setOnClickListener(ProductDetailActivity.this);
        // The customer-service button is visible only when the stored preference enables that
        // service.
        findViewById(R.id.img_console).setVisibility(
                Preferences.isSupportMQServcie() ? View.VISIBLE : View.GONE);
        standardTextView = (TextView) findViewById(R.id.standardTextView);
        areaTextView = (TextView) findViewById(R.id.areaTextView);
        stockEditText = (EditText) findViewById(R.id.stockEditText);
        standardTextView.setOnClickListener(ProductDetailActivity.this);
        areaTextView.setOnClickListener(ProductDetailActivity.this);
        favoriteButtonView = (ImageView) findViewById(R.id.favoriteButtonView);
        favoriteButtonView.setOnClickListener(this);
        findViewById(R.id.consultTextView).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.commentTextView).setOnClickListener(ProductDetailActivity.this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        // 标题
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        marketPriceTextView = (TextView) findViewById(R.id.marketPriceTextView);
        // The market price is drawn struck through, to contrast with the selling price shown
        // beside it.
        marketPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceTextView = (TextView) findViewById(R.id.priceTextView);
        descTextView = (TextView) findViewById(R.id.descTextView);
        layoutOnlyPhone = (LinearLayout) findViewById(R.id.layout_only_phone);
        tvOnlyPhone = (TextView) findViewById(R.id.tv_only_phone);
        productImageViewPager = (ViewPager) findViewById(R.id.productImageViewPager);
        currentIndexImageTextView = (TextView) findViewById(R.id.currentIndexImageTextView);
        totalImageTextView = (TextView) findViewById(R.id.totalImageTextView);
        // The pager gets its listener and adapter before any data exists; the adapter reports 0
        // pages until product is set.
        productImageViewPager.setOnPageChangeListener(onPageChangeListener);
        imagesAdapter = new ViewPagerAdapter();
        productImageViewPager.setAdapter(imagesAdapter);
        detailHiWebView = (HiWebView) findViewById(R.id.detailWebView);
        findViewById(R.id.preferential1TextView).setOnClickListener(this);
        findViewById(R.id.preferential2TextView).setOnClickListener(this);
        findViewById(R.id.getCouponTextView).setOnClickListener(this);
        findViewById(R.id.viewProductDetailTextView).setOnClickListener(this);
        findViewById(R.id.consultationProductTextView).setOnClickListener(this);
        findViewById(R.id.viewStoreTextView).setOnClickListener(this);
        findViewById(R.id.myConsultView).setOnClickListener(this);
        findViewById(R.id.kefuImageView).setOnClickListener(this);
        findViewById(R.id.toTopImageView).setOnClickListener(this);
    }

    /**
     * Keeps the page counter in step with swipes by showing the 1-based page number. For example,
     * swiping to position 2 shows "3".
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int position) {
            Integer currentPage = position + 1;
            currentIndexImageTextView.setText(currentPage.toString());
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Builds the recommended-products row and the square image pager, then creates the HTTP helper
     * whose listener processes every request made here. It ends with the first getData call.
     */
    protected void initData() {
        // recommendedProductsRecyclerView
        mRecommendedProducts = new ArrayList<ProductVo>();
        recommendedProductsAdapter = new GalleryAdapter(this);
        // A horizontal LinearLayoutManager turns the recommended products into a sideways
        // scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendedProductsRecyclerView.setLayoutManager(linearLayoutManager);
        recommendedProductsRecyclerView.setAdapter(recommendedProductsAdapter);

        // 设置商品图片ViewPager宽高
        ViewGroup.LayoutParams linearParams = productImageViewPager.getLayoutParams(); // 取图片控件当前的布局参数
        // Makes the pager square at the full screen width; for example, a 1080-pixel-wide screen
        // gives a 1080×1080 pager.
        linearParams.width = screenWidth;// 宽设为屏幕宽度
        linearParams.height = screenWidth;// 高与宽相同
        productImageViewPager.setLayoutParams(linearParams); // 应用布局参数

        imageLoader = ImageLoader.getInstance();
        // One listener serves all three request codes. Every callback hides the spinner and clears
        // isDoing before anything else.
        http = new HttpUtil(ProductDetailActivity.this, new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int reqCode) {
                // A timeout reveals the content, and only a failed product load gets the retry
                // dialog.
                layoutAll.setVisibility(View.VISIBLE);
                closeProgressDlg();
                showToast(R.string.request_time_out);
                isDoing = false;
                retry(reqCode);
            }

            @Override
            public void OnSuccess(int reqCode, String data) {
                Log.i("Tag", data);
                closeProgressDlg();
                isDoing = false;
                try {
                    switch (reqCode) {
                    case REQUEST_LOAD_DATA:
                        // Parsing throws HiDataException with the server's error code when the
                        // response reports a failure; that is handled in the catch below.
                        product = DataParser.getProductDetail(data);
                        strProductContent = data;
                        // A positive group-buy activity id hands over to the group detail screen
                        // and closes this one. The break skips recommended products and updateUI.
                        if (product.FightGroupActivityId > 0) {
                            Intent intent = new Intent(ProductDetailActivity.this,
                                    GroupListDetailActivity.class);
                            intent.putExtra("hgid", product.FightGroupActivityId + "");
                            startActivity(intent);
                            finish();
                            break;
                        }
                        else if (product.IsUnSale == true) {// 已下架 显示已下架信息
                            layoutGrayHide.setVisibility(View.GONE);
                            layoutBottom.setVisibility(View.GONE);
                            layoutBottomGray.setVisibility(View.VISIBLE);
                        }
                        // Recommended products are appended to the shared list, and the row is
                        // told to redraw.
                        mRecommendedProducts.addAll(DataParser.getProductRecommendeds(data));
                        recommendedProductsAdapter.notifyDataSetChanged();
                        updateUI();
                        break;
                    case REQUEST_ADD_CERT:
                        // Clears the SKU so the next add-to-cart reopens the chooser. The cart
                        // size from the response is stored and broadcast so other screens can
                        // update their badge.
                        SKUID = "";
                        layoutAll.setVisibility(View.VISIBLE);
                        int count = DataParser.getCertProducts(data).size();
                        Preferences.setCertCount(count);
                        eventBus.post(new CertChangeEvent(count));
                        showToast(R.string.cert_add_successful);
                        break;
                    case REQUEST_FAVORITE_PRODUCT:
                        layoutAll.setVisibility(View.VISIBLE);
                        // The favorite state is taken from the server's answer rather than assumed
                        // from the request, and the local flag and button follow it.
                        boolean IsFavorite = DataParser.getProductFavorite(data);
                        if (IsFavorite) {
                            product.IsFavorite = true;
                            favoriteButtonView.setSelected(true);
                            showToast("收藏成功");
                        }
                        else {
                            product.IsFavorite = false;
                            favoriteButtonView.setSelected(false);
                            showToast("取消收藏成功");
                        }
                        break;
                    default:
                        break;

                    }
                } catch (HiDataException ex) {
                    layoutAll.setVisibility(View.VISIBLE);
                    // Code 107 opens login for a result, so a successful login reloads through
                    // LOGIN_ACTIVITY_CALL_BACK. Code 100 replaces this screen with the
                    // removed-product page, and any other code shows the server message and goes
                    // through retry.
                    if (ex.ErrorCode == 107) {
                        // 用户未登录，显示登陆页面
                        Intent loginIntent = new Intent(ProductDetailActivity.this,
                                UserLoginActivity.class);
                        startActivityForResult(loginIntent, LOGIN_ACTIVITY_CALL_BACK);
                        showToast(R.string.toast_login_prompts);
                    } else if (ex.ErrorCode == 100) {
                        // 商品已下架
                        Intent webIntent = new Intent(ProductDetailActivity.this,
                                WebViewActivity.class);
                        webIntent.putExtra("webTitle", "商品详情");
                        webIntent.putExtra("webUrl",
                                app.getAppConfig().RestfulServer + "/Appshop/ProductDelete.aspx");
                        startActivity(webIntent);
                        finish();
                    }
                    else {
                        showToast(ex.Message);
                        retry(reqCode);
                    }
                } catch (Exception e) {
                    // Any other failure, such as a non-numeric price in updateUI, only shows a
                    // toast and logs; no retry dialog appears.
                    layoutAll.setVisibility(View.VISIBLE);
                    showToast(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int reqCode, int code, String message) {
                layoutAll.setVisibility(View.VISIBLE);
                closeProgressDlg();
                showToast("网络连接或响应超时");
                isDoing = false;
                retry(reqCode);
            }
        });
        getData();
    }

    /**
     * Shows the loading overlay and starts the spinner animation; closeProgressDlg reverses both.
     */
    protected synchronized void showProgressDlg() {
        lyLoading.setVisibility(View.VISIBLE);
        whorlView.start();
    }

    protected synchronized void closeProgressDlg() {
        whorlView.stop();
        lyLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on. A cancelled login or SKU screen leaves the state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case LOGIN_ACTIVITY_CALL_BACK:
                getData();
                break;
            case SKU_SELECTED_ACTIVITY_CALL_BACK:
                // The SKU screen returns the chosen SKU id, quantity, label text and the type it
                // was opened with. The quantity is copied into the editable field as well.
                SKUID = data.getStringExtra(ProductStandardsActivity.INTENT_PARAM_SKU_ID);
                Stock = data.getStringExtra(ProductStandardsActivity.INTENT_PARAM_STOCK);
                stockEditText.setText(Stock);
                String skuText = data.getStringExtra(ProductStandardsActivity.INTENT_PARAM_SKU_TEXT);
                int type = data.getIntExtra(ProductStandardsActivity.INTENT_PARAM_TYPE, 0);
                // An empty label means the default SKU. For example, label "红色" with Stock "2"
                // becomes "已选：红色 × 2", and an empty label with "2" becomes "已选：默认 × 2".
                if (skuText.isEmpty()) {
                    skuText = "已选：默认 × " + Stock;
                }
                else {
                    skuText = "已选：" + skuText + " × " + Stock;
                }
                standardTextView.setText(skuText);
                // The returned type resumes the action that opened the chooser, now that SKUID is
                // set: 1 adds to the cart and 2 buys.
                switch (type) {
                case 0:
                    break;
                case 1:
                    addToCert();
                    break;
                case 2:
                    buyNow();
                    break;
                default:
                    break;
                }
                break;
            default:
                break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void retry(int reqCode) {
        // Only a failed product load shows this dialog. It cannot be dismissed by tapping outside,
        // so the user either closes the screen or reloads through getData.
        if (reqCode == REQUEST_LOAD_DATA) {
            Dialog alertDialog = new AlertDialog.Builder(ProductDetailActivity.this)
                    .setTitle(R.string.app_name)
                    .setMessage("获取数据失败")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })// 设置确定按钮
                    .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getData();
                        }
                    })// 设置取消按钮
                    .create();
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    private void getData() {
        // Runs on every load and reload, so an area stored since the last load is picked up before
        // the product request is posted.
        getShippingAddresses();
        showProgressDlg();
        // Reads the id on each load, so a reload after login asks for the same product.
        pId = getIntent().getStringExtra(INTENT_PARAM_ID);
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=getProductDetail";
        Map<String, String> params = new HashMap<String, String>();
        params.put("productID", pId);
        params.put("SessionId", Preferences.getAccessToken());
        UserInfoVo info = Preferences.getMemberinfo();
        // The grade id is sent only when member info exists; the server can then price for that
        // member grade.
        if (info != null) {
            params.put("gradeId", info.GradeId);
        }
        http.post(url, REQUEST_LOAD_DATA, params);
    }

    private void favoriteProduct() {
        // Blocks overlapping favorite requests until the listener clears isDoing.
        if (isDoing) {
            showToast("正在操作中...");
            return;
        }
        String url = app.getAppConfig().RestfulServer
                + "/appshop/appshophandler.ashx?SessionId=" + Preferences.getAccessToken()
                + "&ProductId=" + pId;
        // The action follows the current local flag: a favorite is removed and a non-favorite is
        // added. Before the product loads nothing is sent and isDoing stays false.
        if (product != null) {
            if (product.IsFavorite) {
                url += "&action=DeleteFavorite";
            }
            else {
                url += "&action=AddProductToFavorite";
            }
            http.get(url, REQUEST_FAVORITE_PRODUCT, -1);
            isDoing = true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After closing, the main activity is started if the base class reports it is not running.
        if (!isMainRunning()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示信息
     */
    private void updateUI() {
        if (product != null) {
            // 跳转活动
            if (!product.ActivityUrl.isEmpty()
                    && product.IsUnSale == false) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webTitle", "");
                intent.putExtra("webUrl",
                        app.getAppConfig().RestfulServer + "/AppShop/" + product.ActivityUrl);
                startActivity(intent);
                finish();
            }
            //信息显示更新
            layoutAll.setVisibility(View.VISIBLE);
            //判断图片数量是否出现分页形态
            if (product.Images.size() <= 1) {
                layoutCount.setVisibility(View.GONE);
            }
            ((TextView) findViewById(R.id.saleCountTextView)).setText("销量：" + product.SaleCount);
            ((TextView) findViewById(R.id.freightTextView)).setText(String.format("运费：¥%.2f",
                    product.Freight));
            findViewById(R.id.selfTakeFromStoreTextView).setVisibility(
                    product.HasStore ? View.VISIBLE : View.GONE);
            findViewById(R.id.viewStoreTextView).setVisibility(
                    product.HasStore ? View.VISIBLE : View.GONE);
            //显示手机端特供
            layoutOnlyPhone.setVisibility(product.MobileExclusive == 0 ? View.GONE : View.VISIBLE);
            tvOnlyPhone.setText("比PC端省" + String.format("%.0f", product.MobileExclusive) + "元");
            findViewById(R.id.podrequestTextView).setVisibility(
                    product.IsSupportPodrequest ? View.VISIBLE : View.GONE);
            // The promotion commission line is hidden when ProductReduce is empty; otherwise the
            // amount follows a yen sign.
            if (product.ProductReduce.isEmpty()) {
                findViewById(R.id.promotionCommissionTextView).setVisibility(View.GONE);
            }
            else {
                ((TextView) findViewById(R.id.promotionCommissionTextView)).setText("推广佣金：¥"
                        + product.ProductReduce);
            }
            // The counter starts at "1 / N" when images exist and shows "0 / 0" when there are
            // none.
            if (product.Images.size() > 0) {
                currentIndexImageTextView.setText("1");
            }
            else {
                currentIndexImageTextView.setText("0");
            }
            totalImageTextView.setText(product.Images.size() + "");
            // The pager is refreshed now that getCount returns the image count.
            imagesAdapter.notifyDataSetChanged();

            // The favorite button is only switched on here; it is never cleared on render.
            if (product.IsFavorite) {
                favoriteButtonView.setSelected(true);
            }
            //第一个促销信息是否显示
            if (product.PromotionContent.isEmpty()) {
                findViewById(R.id.preferential1TextView).setVisibility(View.GONE);
                findViewById(R.id.preferential1LineView).setVisibility(View.GONE);
            }
            else {
                ((TextView) findViewById(R.id.preferential1TextView))
                        .setText(product.PromotionContent);
            }
            //第二个促销信息是否显示
            if (product.GiftContent.isEmpty()) {
                findViewById(R.id.preferential2TextView).setVisibility(View.GONE);
                findViewById(R.id.preferential2LineView).setVisibility(View.GONE);
            }
            else {
                ((TextView) findViewById(R.id.preferential2TextView)).setText(product.GiftContent);
            }
            titleTextView.setText(product.Name);
            // The description is shown only when it has non-blank text.
            if (product.Desc.trim().length() > 0) {
                descTextView.setVisibility(View.VISIBLE);
                descTextView.setText(product.Desc);
            }

            // The shown price is the parsed price minus the mobile-only saving, clamped at zero.
            // For example, "99.00" minus 5 gives "¥94.00", and "3" minus 5 gives "¥0.00".
            double prices = Double.parseDouble(product.Price) - product.MobileExclusive;// 减去手机专享
            prices = prices < 0 ? 0 : prices;
            priceTextView.setText("¥" + String.format("%.2f", prices));
            marketPriceTextView.setText("¥" + product.MarketPrice);
            // The product-details page is loaded into the lower web view by default.
            detailHiWebView.loadUrl(app.getAppConfig().RestfulServer +
                    "/AppShop/ProductDetails.aspx?productId=" + pId);
            TextView one = ((TextView) findViewById(R.id.buyNowTextView));
            //评论数
            BadgeView commentCountTextView = (BadgeView) findViewById(R.id.commentCountTextView);
            commentCountTextView.setText(product.ReviewCount);
            //商品咨询数
            BadgeView consultationCountTextView = (BadgeView) findViewById(R.id.consultationCountTextView);
            consultationCountTextView.setText(product.ConsultationCount);
            // Without a promotion the whole promotion block is hidden; otherwise its type and
            // title are filled in.
            if (product.HasPromotion) {
                ((TextView) findViewById(R.id.promotionTypeTextView))
                        .setText(product.PromotionType);
                ((TextView) findViewById(R.id.promotionTitleTextView))
                        .setText(product.PromotionTitle);
            }
            else {
                findViewById(R.id.promotionParentView).setVisibility(View.GONE);
            }
        }
    }

    private void buyNow() {
        // Checks run in this order: region, then login, then a loaded product, then a chosen SKU.
        // The first unmet check stops the action.
        if (TextUtils.isEmpty(regionId)) {
            Toast.makeText(mContext, "请先选择地址", Toast.LENGTH_SHORT).show();
            showAreaDialog();
            return;
        }
        // Without a token, login is opened plainly (not for a result), so returning from it does
        // not reload.
        if (!Preferences.getAccessToken().isEmpty()) {
            if (product != null) {
                if (!SKUID.isEmpty()) {
                    // Opens the confirm-order page in WebViewActivity with the SKU, session,
                    // quantity and region as query parameters.
                    String url = app.getAppConfig().RestfulServer
                            + "/appshop/SubmmitOrder.aspx?from=signBuy&productSku=" + SKUID
                            + "&SessionId=" + Preferences.getAccessToken() + "&buyAmount=" + Stock
                            + "&regionid=" + regionId;
                    Intent intent = new Intent(ProductDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("webTitle", "确认订单");
                    intent.putExtra("webUrl", url);
                    startActivity(intent);

                }
                else {
                    // With no SKU chosen, the chooser opens with type 2, so buy-now resumes when
                    // onActivityResult gets the selection.
                    selectSKU(2);
                }
            }
        }
        else {
            Intent loginIntent = new Intent(this, UserLoginActivity.class);
            startActivity(loginIntent);

        }
    }

    private void goConsult() {
        // Runs only after the product has loaded. The session id is appended so the consultation
        // page can identify the user.
        if (product != null) {
            String url = app.getAppConfig().RestfulServer
                    + "/appshop/ProductConsultations.aspx?ProductId=" + pId + "&SessionId="
                    + Preferences.getAccessToken();
            Intent intent = new Intent(ProductDetailActivity.this, WebViewActivity.class);
            intent.putExtra("webTitle", "商品咨询");
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    private void goComment() {
        // Runs only after the product has loaded, and passes the session id so the review page
        // knows the user.
        if (product != null) {
            String url = app.getAppConfig().RestfulServer
                    + "/appshop/ProductReview.aspx?ProductId=" + pId + "&SessionId="
                    + Preferences.getAccessToken();
            Intent intent = new Intent(ProductDetailActivity.this, WebViewActivity.class);
            intent.putExtra("webTitle", "商品评论");
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    private void addToCert() {
        // Needs a loaded product first, then a region, then a SKU. A missing SKU opens the chooser
        // with type 1, so the add resumes after selection.
        if (product != null) {
            if (TextUtils.isEmpty(regionId)) {
                Toast.makeText(mContext, "请先选择地址", Toast.LENGTH_SHORT).show();
                showAreaDialog();
                return;
            }
            if (!SKUID.isEmpty()) {
                String url = app.getAppConfig().RestfulServer
                        + "/appshop/appshophandler.ashx?action=addToCart&SkuId=" + SKUID
                        + "&SessionId=" + Preferences.getAccessToken() + "&Quantity=" + Stock
                        + "&regionid=" + regionId;
                // The response comes back under REQUEST_ADD_CERT, where the cart count is
                // refreshed and broadcast.
                http.get(url, REQUEST_ADD_CERT, -1);
            }
            else {
                selectSKU(1);
            }
        }
    }

    private void changeQuantity(int quantity) {
        // The delta (+1 or -1) is added to the number in the quantity field, and the sum, at
        // least 1, is written back.
        String current = stockEditText.getText().toString().trim();
        // For example, a field holding "3" with -1 gives 2, "1" with -1 gives 0, which is clamped
        // to 1, and an empty field with +1 gives 1. Stock is updated too, so cart and buy send the
        // new quantity.
        quantity = (current.isEmpty() ? 0 : Integer.parseInt(current)) + quantity;
        quantity = Math.max(quantity, 1);
        stockEditText.setText(quantity + "");
        Stock = quantity + "";
    }


    /**
     * Binds mRecommendedProducts into the horizontal row. Every image uses a placeholder while
     * loading, when the address is empty and when loading fails, and is cached on disk.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic)
                .showImageOnLoading(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic)
                .cacheOnDisk(true).build();

        public GalleryAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RoundedImageView posterImageView;
            TextView titleTextView, priceTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Reads the live adapter position and opens a new instance of this screen for the
                // tapped product's id.
                int position = getAdapterPosition();
                Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra(INTENT_PARAM_ID, mRecommendedProducts.get(position).Id);
                startActivity(intent);
            }

        }

        @Override
        public int getItemCount() {
            return mRecommendedProducts.size();
        }

        @Override
        public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item view is inflated once per holder, and its child views are looked up here
            // so binding only sets text and images.
            View view = mInflater.inflate(R.layout.ly_products_recommended_products_item, parent,
                    false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.posterImageView = (RoundedImageView) view
                    .findViewById(R.id.posterImageView);
            viewHolder.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            viewHolder.priceTextView = (TextView) view.findViewById(R.id.priceTextView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each recommended item gets its name and price text, and its normal-size picture is
            // loaded through the shared ImageLoader.
            ProductVo product = mRecommendedProducts.get(position);
            holder.titleTextView.setText(product.Name);
            holder.priceTextView.setText(product.Price);
            // 加载图片
            imageLoader.displayImage(product.getNormalPicture(), holder.posterImageView, option);
        }
    }

    /**
     * Supplies one ImageView per product image. Views are cached by position in mListViews and
     * reused when a page is instantiated again, while destroyItem only detaches them.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        public Map<Integer, View> mListViews = new HashMap<Integer, View>();

        public void destroyItem(View View, int position, Object obj) {
            ((ViewPager) View).removeView(mListViews.get(position));
        }

        public void finishUpdate(View View) {
        }

        public int getCount() {
            if (product != null) {
                // The page count comes from the loaded product's image list, and is 0 before the
                // first load.
                return product.Images.size();
            }
            else {
                return 0;
            }
        }

        /**
         * On a cache miss a fresh ImageView is created, added to the pager and stored. On a hit,
         * the cached view is re-added and its image reloaded.
         */
        public Object instantiateItem(View View, int position) {
            ImageView img = (ImageView) mListViews.get(position);
            if (img == null) {
                img = new ImageView(ProductDetailActivity.this);
                img.setAdjustViewBounds(true);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                ((ViewPager) View).addView(img);
                mListViews.put(position, img);
            }
            else {
                ((ViewPager) View).addView(img);
            }
            DisplayImageOptions option = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.default_pic)
                    .showImageOnLoading(R.drawable.default_pic)
                    .showImageOnFail(R.drawable.default_pic).cacheOnDisk(true).build();
            // The image loads only when the position is inside the product's image list.
            if (position < product.Images.size()) {
                imageLoader.displayImage(product.Images.get(position), img, option);
            }
            return img;
        }

        public boolean isViewFromObject(View View, Object obj) {
            // Each page object is its own view, which is what instantiateItem returns.
            return View == obj;
        }

        public void restoreState(android.os.Parcelable p, ClassLoader c) {

        }

        public android.os.Parcelable saveState() {
            // No pager state is saved; restoreState ignores what it is given.
            return null;
        }

        public void startUpdate(View View) {
        }
    }


}
