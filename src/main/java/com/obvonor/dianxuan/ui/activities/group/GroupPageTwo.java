/*
 * Drives the second page of a two-page product view, a WebView that shows either the product
 * detail page or the consultation page for productId. The constructor calls registerComponent,
 * which finds the views, wires the console, go-top and tab listeners, and configures the WebView.
 * getData must then set productId and the discussion badge and load the detail page, because the
 * tabs and the console button all depend on that id. goTop chains three animations: the WebView
 * scrolls to 0, then the enclosing page view, then the first page's ScrollView. isAtTop and
 * isAtBottom answer the McoySnapPage queries from the WebView's scroll position.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.ui.activities.products.ProductConsultationActivity;
import com.obvonor.dianxuan.widgets.BadgeView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;

/**
 * @ClassName: GroupPageTwo
 * @Description: 模拟两屏的第二坪
 */
public class GroupPageTwo implements CompatibleTwoPageView.McoySnapPage {

    private View rootView;
    private Scroller mScroller;
    private Context context;
    private WebView mWebView;
    private RadioButton rbProductDetail, rbProductDiscuss;
    private BadgeView bvDiscussCount;
    private ImageView imgConsole, imgGoTop;
    private ObvonorApplication app;
    private RadioGroup rgGroup;
    /**
     * productId stays null until getData runs, and onConsoleAction does nothing until then.
     */
    private String productId, discussCount;

    public GroupPageTwo(Context context, View rootView, ObvonorApplication app) {
        this.context = context;
        this.rootView = rootView;
        this.app = app;
        mScroller = new Scroller(context);
        // Must run after rootView and app are assigned, because it reads both.
        registerComponent();
    }

    /**
     * Suppresses lint warnings for the JavaScript interface and for enabling JavaScript below.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    /* 注册组件 */
    private void registerComponent() {
        mWebView = (WebView) rootView.findViewById(R.id.web_view);
        rbProductDetail = (RadioButton) rootView.findViewById(R.id.viewProductDetailTextView);
        rbProductDiscuss = (RadioButton) rootView.findViewById(R.id.consultationProductTextView);
        bvDiscussCount = (BadgeView) rootView.findViewById(R.id.consultationCountTextView);
        imgConsole = (ImageView) rootView.findViewById(R.id.img_console);
        imgGoTop = (ImageView) rootView.findViewById(R.id.img_go_top);
        imgConsole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConsoleAction();
            }
        });
        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTop();
            }
        });
        rgGroup = (RadioGroup) rootView.findViewById(R.id.rg_group);
        // Each tab builds its URL from the current productId, so getData should have run first.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 图文详情
                if (checkedId == R.id.viewProductDetailTextView) {
                    String detailUrl = app.getAppConfig().RestfulServer + "/AppShop/ProductDetails.aspx?productId=" + productId;
                    Log.i("Tag", detailUrl);
                    mWebView.loadUrl(detailUrl);
                }
                // 商品讨论
                if (checkedId == R.id.consultationProductTextView) {
                    String detailUrl = app.getAppConfig().RestfulServer + "/AppShop/ProductDetailsConsultations.aspx?productId=" + productId;
                    Log.i("Tag", detailUrl);
                    mWebView.loadUrl(detailUrl);
                }
            }
        });
        // Loading each link in this same WebView and returning true keeps navigation inside the
        // page.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            // 证书校验失败时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The spinner appears when a page starts loading and hides in onPageFinished.
                showProgressDlg();
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                closeProgressDlg();
                super.onPageFinished(view, url);
                // Calls init() in the loaded page after every page finishes loading.
                view.loadUrl("javascript:init();");
                // 使view可以获得焦点
                view.requestFocus();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        // Form data and passwords are not saved, JavaScript is on, and LOAD_NO_CACHE makes each
        // load fetch fresh content.
        webSetting.setSaveFormData(false);
        webSetting.setSavePassword(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes clickOnAndroid to page scripts as "demo". It is called on a background thread,
        // so the reply is posted through mHandler, because WebView methods must run on the UI
        // thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void clickOnAndroid() {
                mHandler.post(new Runnable() {
                    public void run() {
                        mWebView.loadUrl("javascript:wave()");
                    }
                });
            }
        }, "demo");

        /* 初始化加载控件 */
        lyLoading= rootView.findViewById(R.id.lyLoading);
        if (lyLoading != null) {
            whorlView = ((WhorlView) lyLoading.findViewById(R.id.whorl2));
        }
    }

    /**
     * (non-Javadoc)
     * @Title: goTop
     * @Description: 返回到顶部
     */
    private void goTop() {
        // Assumes rootView's parent is a CompatibleTwoPageView whose first child is a
        // RelativeLayout wrapping the first page's ScrollView.
        final CompatibleTwoPageView pageView = (CompatibleTwoPageView) rootView.getParent();
        final ScrollView mScrollView = (ScrollView) ((RelativeLayout) pageView.getChildAt(0)).getChildAt(0);
        /* 设置滑动动画 */
        final ValueAnimator scrollViewAnimator = ValueAnimator.ofInt(mScrollView.getScrollY(), 0);
        // Duration is scrollY/7 ms; for example, 700 px takes 100 ms, and a view already at 0 gets
        // a zero-length animation.
        scrollViewAnimator.setDuration(mScrollView.getScrollY() / 7);
        scrollViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (Integer) animation.getAnimatedValue();
                mScrollView.scrollTo(0, position);
            }
        });
        // The update listener ignores the animated value; on each frame it calls pageView.goTop
        // and blocks go-top until the animation ends.
        final ValueAnimator pageAnimator = ValueAnimator.ofInt(pageView.getScrollY(), 0);
        pageAnimator.setDuration(pageView.getScrollY() / 7);
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (Integer) animation.getAnimatedValue();
                pageView.goTop();
                pageView.setCanGotop(false);
            }
        });
        pageAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pageView.setCanGotop(true);
                scrollViewAnimator.start();
            }
        });
        // Start positions for all three animators are captured now, before any of them runs.
        ValueAnimator webViewAnimator = ValueAnimator.ofInt(mWebView.getScrollY(), 0);
        webViewAnimator.setDuration(mWebView.getScrollY() / 7);
        webViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (Integer) animation.getAnimatedValue();
                mWebView.scrollTo(0, position);
            }
        });
        webViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pageView.setCanGotop(true);
                // Order: the WebView finishes first, then the page view animates, then its end
                // listener starts the ScrollView animation.
                pageAnimator.start();
            }
        });
        webViewAnimator.start();
    }

    /**
     * @Title: onConsoleAction
     * @Description: 打开商品咨询
     */
    private void onConsoleAction() {
        if (productId != null) {
            Intent intent = new Intent(context,
                    ProductConsultationActivity.class);
            intent.putExtra(
                    ProductConsultationActivity.INTENT_PARAM_ID,
                    productId);
            context.startActivity(intent);
        }
    }

    /**
     * Bound to the looper of the thread that constructs this object; it is created before the
     * constructor body runs.
     */
    private Handler mHandler = new Handler();

    private WhorlView whorlView;
    private View lyLoading;

    protected synchronized void showProgressDlg() {
        lyLoading.setVisibility(View.VISIBLE);
        whorlView.start();
    }

    protected synchronized void closeProgressDlg() {
        whorlView.stop();
        lyLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * @Title: getData
     * @Description: 获取数据。刷新界面
     */
    public void getData(String productId, String discussCount) {
        // Stores the id for the tabs and the console button, and loads the detail page whichever
        // tab is checked.
        this.productId = productId;
        this.discussCount = discussCount;
        bvDiscussCount.setText(discussCount);
        String detailUrl = app.getAppConfig().RestfulServer + "/AppShop/ProductDetails.aspx?productId=" + productId;
        mWebView.loadUrl(detailUrl);
    }


    /**
     * (non-Javadoc)
     * @Title: getRootView
     * @Description: 获取RootView
     * @return
     * @see CompatibleTwoPageView.McoySnapPage#getRootView()
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean isAtTop() {
        // The WebView counts as at the top only when it has no vertical scroll offset.
        return mWebView.getScrollY() <= 0;
    }

    @Override
    public boolean isAtBottom() {
        // Always reports not at the bottom.
        return false;
    }
}
