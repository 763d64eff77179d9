/*
 * Hosts a web page in a HiWebView and links it to native features. Page callbacks can open new
 * copies of this screen, start login and hand the access token back to a named JavaScript
 * function, and pick or capture images for file inputs. They can also start a WeChat payment,
 * whose result arrives later through EventBus and is reported to the page by calling a stored
 * JavaScript function with 1, 0 or -1. Fields hold the state between each request and its result:
 * strLoginReflashFun for login, mUploadMessage/mUploadMessage5 and mCameraFilePath for file
 * selection, and wxPayCallBack for payment. initData reads webView and tvTitle, which initViews
 * assigns, so it needs initViews to have run first.
 */
package com.obvonor.dianxuan.ui.activities.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.PayResult;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.WxPayOrderResultEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SearchProductActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.GetPathFromUri4kitkat;
import com.obvonor.dianxuan.widgets.HiWebView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Full-screen web container with a top bar (back, reload, close, more menu, right-side link) and a
 * floating customer-service button; API-level-sensitive calls such as evaluateJavascript are
 * guarded by SDK_INT checks in the code.
 */
@SuppressLint("NewApi")
public class WebViewActivity extends BaseActivityWithMenu {
    /**
     * 文件选择
     */
    static final int FILE_SELECTED = 5001;
    /**
     * Request code shared by onLogin and onRegister; onActivityResult turns its result into a call
     * of strLoginReflashFun.
     */
    private static final int REQUEST_LOGIN = 1000;
    /**
     * Only messages with this what value are handled by mHandler; any other value is ignored.
     */
    public static final int SDK_PAY_FLAG = 100;
    /**
     * Intent extra keys; the right_tv click builds its intent with the literal strings "webTitle"
     * and "webUrl", so those literals must stay equal to these constants.
     */
    public static final String INTENT_PARAM_TITLE = "webTitle";
    public static final String INTENT_PARAM_URL = "webUrl";
    public static final String INTENT_PARAM_UA = "webUA";

    RelativeLayout close_rlt;

    private HiWebView webView;
    private RelativeLayout lyTopBar;
    private ImageView imgShowMQ;
    //  webview底层布局
    private View lyLoading;
    private WhorlView whorlView;

    private EventBus eventBus;
    /**
     * Starting URL from the intent; the back button reloads it when a page titled "交易详情" has no
     * history left.
     */
    public String strNavUrl;
    /**
     * Name of the JavaScript function set by onLogin/onRegister; onActivityResult calls it with
     * (0, token) on success or (-1, '') otherwise.
     */
    private String strLoginReflashFun;
    private String strLoginReflashParam;
    /**
     * Pending file-chooser callback for pre-Lollipop WebViews; it is cleared after one
     * onReceiveValue call so the page can ask again.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending file-chooser callback for Lollipop and later; handled the same way as mUploadMessage
     * but receives a Uri array.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * File path that createCameraIntent gives the camera app; onActivityResult reads it when the
     * result comes back with no intent.
     */
    private String mCameraFilePath;

    private TextView tvTitle;
    IWXAPI msgApi;
    /**
     * JavaScript function name from wxPayOrder, called later by onEvent or on an early failure.
     */
    private String wxPayCallBack;
    private TextView rightTv;
    /**
     * URL opened by the right_tv click, set by the page through onRightUrl.
     */
    private String rightUrl;

    /**
     * flag is reset on each page start and set on each overridden navigation; isClick is set by
     * the back button and cleared when a page finishes.
     */
    boolean flag =false;
    boolean isClick;

    // 处理支付结果，并回调网页
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Whoever posts this message must put both "result" and "callback" strings into its
            // data bundle.
            String resultInfo = msg.getData().getString("result");
            String callback = msg.getData().getString("callback");
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult(resultInfo);
                Log.v("pay", resultInfo);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status "9000" is only reported as success after checkSign passes; a failed check
                // returns without calling the page's callback.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (!payResult.checkSign(result)) {
                        showToast("返回结果签名认证失败，");
                        return;
                    }
                    Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // With callback "onPay" this loads "javascript:onPay(1)".
                    webView.loadUrl("javascript:" + callback + "(1)");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status "8000" is also reported to the page as 1, with a toast saying the
                    // result is still being confirmed.
                    webView.loadUrl("javascript:" + callback + "(1)");
                    Toast.makeText(WebViewActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    // Any other status, including a missing one, reports 0 and shows the memo
                    // text.
                    webView.loadUrl("javascript:" + callback + "(0)");
                    Toast.makeText(WebViewActivity.this, "支付失败:" + payResult.getMemo(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * 显示进度loading
     */
    @Override
    protected synchronized void showProgressDlg() {
        // Loading is shown with an overlay layout and a WhorlView animation rather than a dialog;
        // the page's showLoading callback routes here.
        lyLoading.setVisibility(View.VISIBLE);
        whorlView.start();
    }

    /**
     * 关闭进度loading
     */
    @Override
    protected synchronized void closeProgressDlg() {
        // INVISIBLE keeps the overlay's layout space, while onPageFinished hides it with GONE; the
        // animation is stopped either way.
        lyLoading.setVisibility(View.INVISIBLE);
        whorlView.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The location permission is requested only on API 23+ and only when stored member info
        // shows the privacy agreement was accepted.
        if (Build.VERSION.SDK_INT >= 23) {
            UserInfoVo userInfoVo = Preferences.getMemberinfo();
            if (userInfoVo != null && userInfoVo.IsAgreePrivacy) {
                getPermissions();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_rlt:
                finish();
                break;
            case R.id.imgBack:
                // Marks that back was pressed; if the page then triggers a navigation before it
                // finishes loading, shouldOverrideUrlLoading closes the screen.
                isClick = true;
                if (webView.canGoBack()) {
                    // Pages with these two titles close the screen instead of stepping back
                    // through history.
                    if (tvTitle.getText().toString().equals("绑定信用卡") || tvTitle.getText().toString().equals("信用卡还款")){
                        finish();
                        break;
                    }
                    webView.goBack();
                } else {
                    // With no history left, the "交易详情" page reloads the starting URL instead of
                    // closing; an empty strNavUrl leaves the screen as it is.
                    if (tvTitle.getText().toString().equals("交易详情")) {
                        if (strNavUrl != null && !strNavUrl.isEmpty()) {
                            webView.loadUrl(strNavUrl);
                        }
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.imgReflash:
                webView.reload();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            case R.id.img_mq_service:
                // 打开美洽客服
                if (!AppUtils.IsValidAccessToken()) {
                    // Login is started with request code 200, which onActivityResult does not
                    // match, so its result falls through to the superclass.
                    startActivityForResult(new Intent(this, UserLoginActivity.class), 200);
                    showToast(R.string.toast_login_prompts);
                    break;
                }
                openCustomerService();
                break;
            case R.id.right_tv:
                // Only a non-empty right title opens rightUrl, in a new instance of this screen
                // with an empty title.
                if (rightTv.getText().length() > 0 && rightTv.getText().toString() != null){
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    intent.putExtra("webTitle", "");
                    intent.putExtra("webUrl", rightUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 打开美洽客服
     */
    private void openCustomerService() {
        // Without member info the client map stays empty and no customized id is set; otherwise
        // realName is used for both.
        UserInfoVo userInfo = Preferences.getMemberinfo();
        HashMap<String, String> clientInfo = new HashMap<>();
        MQIntentBuilder builder = new MQIntentBuilder(this).setClientInfo(clientInfo);
        if (userInfo != null) {
            clientInfo.put("name", userInfo.realName);
            builder.setCustomizedId(userInfo.realName);
        }
        Intent intent = builder.build();
        startActivity(intent);
    }

    /**
     * 关闭界面
     */
    @Override
    public void finish() {
        // Every close path here, including onClick and shouldOverrideUrlLoading, goes through this
        // override, which reopens MainActivity when it is not running and a valid token exists.
        if (!isMainRunning() && AppUtils.IsValidAccessToken()) {
            Intent intentHome = new Intent(this, MainActivity.class);
            startActivity(intentHome);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                // With function "refresh" and token "abc" this loads
                // "javascript:refresh(0,'abc');", with the token wrapped in single quotes.
                webView.loadUrl("javascript:" + strLoginReflashFun + "(0,'" + Preferences.getAccessToken() + "');");
            } else if (requestCode == FILE_SELECTED) {//文件选择回调
                // A camera capture returns with a null intent, so result stays null.
                Uri result = intent == null ? null : intent.getData();
                Uri imageResult;
                //拍照回来的uri返回的为null,需要自己本地生成
                if (result == null && intent == null) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        imageResult = Uri.fromFile(cameraFile);
                        // The media-scan broadcast makes the new photo visible to other apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageResult));
                        result = imageResult;
                    } else {
                        imageResult = null;
                    }
                } else {
                    imageResult = DecodeAndRecodeURI(result);
                }
                // Lollipop+ WebViews get the raw result wrapped in an array, or null when nothing
                // was chosen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //for android 5.0+
                    if (mUploadMessage5 == null) {
                        // Returning here skips super.onActivityResult.
                        return;
                    }
                    mUploadMessage5.onReceiveValue(result == null ? null : new Uri[]{result});
                    mUploadMessage5 = null;
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(imageResult);
                        mUploadMessage = null;
                    }
                }
            }
        } else {
            // A cancelled login reports -1 with an empty token string.
            if (requestCode == REQUEST_LOGIN) {
                webView.loadUrl("javascript:" + strLoginReflashFun + "(-1,'');");
            } else if (requestCode == FILE_SELECTED) {//文件选择回调
                // A cancelled chooser still delivers null so the WebView is freed to open the
                // chooser again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mUploadMessage5 != null) {
                        mUploadMessage5.onReceiveValue(null);
                        mUploadMessage5 = null;
                        return;
                    }
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                        return;
                    }
                }
            }
        }
        // Reached for request codes this screen does not handle and for the paths above that do
        // not return.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void getPermissions() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);// 权限是否打开的flag
        if (permission != PackageManager.PERMISSION_GRANTED) {// 未授予权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    // 授权反馈
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the one used in getPermissions.
        if (requestCode == 1) {
            // An empty grantResults array, which is what an interrupted request returns, is
            // treated like a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置信息)");
            }
        }
    }

    @Override
    protected void initViews() {
        lyTopBar = (RelativeLayout) findViewById(R.id.lyTopBar);
        rightTv = (TextView) findViewById(R.id.right_tv);
        webView = (HiWebView) findViewById(R.id.web_wvView);
        // JavaScript must be on for the HiWebView callbacks and for the scripts this class
        // injects.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                flag=false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On the phone-binding page, the script fills the phone input with the stored cell
                // phone, disables that input and enables the submit button; the number is inserted
                // between single quotes.
                if (url.contains("bind/phone.html")){
                    String script = "document.querySelector('.phone-input').value=\'" + Preferences.getCellPhone() + "\'"+";document.querySelector('.phone-input').setAttribute('disabled', 'disabled');"
                            +"document.querySelector('#submit-btn').removeAttribute('disabled');";
                    // evaluateJavascript exists from KITKAT; older versions run the same script
                    // through a javascript: URL, and the returned value is ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        view.evaluateJavascript(script, new ValueCallback<String>(){
                            @Override
                            public void onReceiveValue(String s) {}});
                    }else {
                        view.loadUrl("javascript:" + script);
                    }

                }
                // The page's document title replaces any title passed in the intent, and isClick
                // is reset so a back press only matters until the next load ends.
                lyLoading.setVisibility(View.GONE);
                tvTitle.setText(view.getTitle());
                isClick = false;
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // flag is always true at this point, so whether the screen closes depends only on
                // isClick.
                flag=true;
                if (flag && isClick){
                    finish();
                }
                // Any URL starting with "http" is loaded in this same WebView; all other schemes
                // are consumed by returning true and not loaded.
                if (url.startsWith("http")){
                    //  美团支付链接改为指向当前配置的服务器
                    if (url.contains("www.mall.example/appshop/appmeituanpay")){
                        // The substring starts at "?" and includes it; a URL without "?" adds
                        // nothing.
                        String parms = url.contains("?") ? url.substring(url.indexOf("?"),url.length()) : "";
                        url = app.getAppConfig().RestfulServer + "/appshop/appmeituanpay" + parms;
                    }
                    Log.d("web_url",url);
                    view.loadUrl(url);
                    return true;
                }else {
                    return true;
                }

            }
        });

        imgShowMQ = (ImageView) findViewById(R.id.img_mq_service);
        // The customer-service button starts hidden when the service is not supported; isShowMQ
        // can show it later.
        if (!Preferences.isSupportMQServcie()) {
            imgShowMQ.setVisibility(View.GONE);
        }

        //  加载布局
        lyLoading = findViewById(R.id.lyLoading);
        // showProgressDlg and closeProgressDlg need both lyLoading and whorlView to be non-null.
        if (lyLoading != null) {
            whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);
        }
        findViewById(R.id.close_rlt).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgReflash).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.right_tv).setOnClickListener(this);
        imgShowMQ.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        super.initViews();
    }



    @Override
    protected void initData() {
        // Registers for WxPayOrderResultEvent delivery to onEvent; onDestroy unregisters.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        // 显示网页数据
        // 获取要显示的网页网址
        strNavUrl = getIntent().getStringExtra(INTENT_PARAM_URL);

        Log.i("Tag", "url=" + strNavUrl);

        // 标题
        String strTitle = getIntent().getStringExtra(INTENT_PARAM_TITLE);
        // tvTitle is null-checked because it comes from findViewById.
        if (strTitle != null && tvTitle != null) {
            tvTitle.setText(strTitle);
        }

        // A null or empty URL loads nothing.
        if (strNavUrl != null && !strNavUrl.isEmpty()) {
            webView.loadUrl(strNavUrl);
        }

        // The UA from Preferences is appended to the WebView's existing user agent, separated by a
        // space.
        String ua = webView.getSettings().getUserAgentString() + " " + Preferences.getUA();
        webView.getSettings().setUserAgentString(ua);

        event();
        super.initData();
    }

    private void event() {
        // Connects the page's callbacks, raised by HiWebView, to native actions; each one runs in
        // this activity's context.
        webView.setOnWebViewEvent(new HiWebView.OnWebViewEvent() {

            @Override
            public void onSetTitle(String _strTitle) {
                // Sets both the activity title and the top bar text.
                setTitle(_strTitle);
                if (tvTitle != null) {
                    tvTitle.setText(_strTitle);
                }
            }

            @Override
            public void onOpenPage(String _strUrl) {
                // New instance has no title extra, so its bar shows the loaded page's title.
                Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.INTENT_PARAM_URL, _strUrl);
                startActivity(intent);
            }

            @Override
            public void onLogin(String _funCallBack, String _data) {
                // The callback name is saved so onActivityResult can report the login result to
                // it.
                strLoginReflashFun = _funCallBack;
                strLoginReflashParam = _data;
                Intent loginInfo = new Intent(WebViewActivity.this, UserLoginActivity.class);
                startActivityForResult(loginInfo, REQUEST_LOGIN);
            }

            @Override
            public void onRegister(String _funCallBack, String _data) {
                strLoginReflashFun = _funCallBack;
                strLoginReflashParam = _data;
                Intent loginInfo = new Intent(WebViewActivity.this, UserLoginActivity.class);
                // open_type 1 is passed to the login screen on the register path; login passes no
                // extra.
                loginInfo.putExtra("open_type", 1);
                startActivityForResult(loginInfo, REQUEST_LOGIN);
            }

            @Override
            public void onCameraCall(String _funCallBack, String _data) {

            }

            @Override
            public void onScan(String _funCallBack) {

            }

            @Override
            public void share(String shareInfo) {

            }

            @Override
            public void showLoading() {
                showProgressDlg();
            }

            @Override
            public void hiddenLoading() {
                closeProgressDlg();
            }

            @Override
            public void updateState(String strMemberinfo) {
                try {
                    // Parses member JSON, then stores the member info and its SessionToken;
                    // HiDataException shows its Message field, any other exception its getMessage
                    // text.
                    UserInfoVo userInfo = DataParser.getUserInfo(strMemberinfo);
                    //  保存个人信息
                    Preferences.setMemberinfo(userInfo);
                    //  保存AccessToken
                    Preferences.setAccessToken(userInfo.SessionToken);

                    showToast(R.string.login_success);
                } catch (HiDataException e) {
                    showToast(e.Message);
                } catch (Exception ex) {
                    showToast(ex.getMessage());
                }
            }

            @Override
            public void clearLogin() {
                // Logout resets the token to AppUtils.DEFAULT_ACCESS_TOKEN and clears stored
                // member info.
                Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
                Preferences.setMemberinfo(null);
            }

            @Override
            public void payOrder(String params,String callbackName) {

            }


            @Override
            public void goHome(int _iIndex) {
                // Only tab indexes 0 to 3 are passed on; for example 4 or -1 is ignored.
                if (_iIndex < 0 || _iIndex > 3) {
                    return;
                }

                ObvonorApplication app = (ObvonorApplication) getApplication();
                app.goHome(_iIndex);
            }

            @Override
            public void onOpenFile(ValueCallback<Uri> uploadMsg) {
                // While a pre-Lollipop request is pending, new requests are ignored. The chooser
                // offers the camera as an initial intent and an image content picker as its main
                // intent.
                if (mUploadMessage != null) return;
                mUploadMessage = uploadMsg;
                Log.i("Tag", mUploadMessage.toString());
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // createCameraIntent also sets mCameraFilePath, which onActivityResult reads on
                // return.
                Intent chooser = createChooserIntent(createCameraIntent());
                chooser.putExtra(Intent.EXTRA_INTENT, i);
                startActivityForResult(chooser, FILE_SELECTED);
            }

            @Override
            public void onOpenFile1(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A pending Lollipop request is answered with null before the new callback
                // replaces it.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;
                // The intent comes from the WebView's chooser params, so this path sets up no
                // camera file.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILE_SELECTED);
                } catch (ActivityNotFoundException e) {
                    mUploadMessage5 = null;
                }
            }

            // 通过优惠券去查询所有该优惠券可使用的商品
            @Override
            public void onFindProductByCoupon(String _coupon_id) {
                Intent intent = new Intent(WebViewActivity.this, SearchProductActivity.class);
                intent.putExtra("coupon_id", _coupon_id);
                startActivity(intent);
            }

            @Override
            public void isShowMQ(String _url) {
                if (Preferences.isSupportMQServcie()){
                    // When the service is supported, the button shows only on the two
                    // product-detail pages named here; when it is not supported, visibility is
                    // left as it is.
                    if (_url.contains("GroupBuyProductDetails") || _url.contains("CountDownProductsDetails")){
                        imgShowMQ.setVisibility(View.VISIBLE);
                    }else {
                        imgShowMQ.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void closeMQ() {
                imgShowMQ.setVisibility(View.GONE);
            }

            @Override
            public void onRightTitle(String title) {
                // A null or empty title clears the text, which makes right_tv clicks do nothing.
                if (title == null || title.length() == 0){
                    rightTv.setText("");
                }else {
                    rightTv.setText(title);
                }
            }

            @Override
            public void onRightUrl(String url) {
                rightUrl = url;
            }

            @Override
            public void wxPayOrder(String params, String callbackName) {
                /*微信*/
                wxPayCallBack = callbackName;
                try {
                    // params is URL-encoded JSON; a value that is not an object fails the cast and
                    // ends in the generic catch, which reports 0.
                    String ret = URLDecoder.decode(params, "UTF-8");
                    JSONObject jsonObject = (JSONObject) new JSONTokener(ret).nextValue();

                    final String appId = "WX_APP_ID_PLACEHOLDER";
                    // optString returns "" for missing keys, so the isEmpty checks below catch
                    // missing fields.
                    String partnerId = jsonObject.optString("partnerId");
                    String prepayId = jsonObject.optString("prepayId");
                    String nonceStr = jsonObject.optString("nonceStr");
                    String timeStamp = jsonObject.optString("timeStamp");
                    String sign = jsonObject.optString("sign");

                    if (partnerId.isEmpty() || prepayId.isEmpty() || nonceStr.isEmpty() || timeStamp.isEmpty() || sign.isEmpty()) {
                        showToast("参数不全");
                        webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                        return;
                    }
                    // The client is created and registered once here, so the install and support
                    // checks below can run.
                    if (msgApi == null) {
                        msgApi = WXAPIFactory.createWXAPI(WebViewActivity.this, appId);
                        msgApi.registerApp(appId);
                    }
                    // Each failed check below reports 0 to the page and stops.
                    if (!msgApi.isWXAppInstalled()) {
                        showToast("没有安装微信");
                        webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                        return;
                    }
                    if (!msgApi.isWXAppSupportAPI()) {
                        showToast("当前微信版本不支持支付功能");
                        webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                        return;
                    }

                    //创建一个IWXAPI对象
                    msgApi = WXAPIFactory.createWXAPI(WebViewActivity.this, appId);
                    msgApi.registerApp(appId);

                    PayReq req = new PayReq();
                    req.appId = appId;
                    req.partnerId = partnerId;
                    req.prepayId = prepayId;
                    req.nonceStr = nonceStr;
                    req.timeStamp = timeStamp;
                    // packageValue is the fixed "Sign=WXPay" value the WeChat pay request uses.
                    req.packageValue = "Sign=WXPay";
                    req.sign = sign;
                    Toast.makeText(WebViewActivity.this, "正常调起支付", Toast.LENGTH_SHORT).show();

                    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                    if (msgApi.sendReq(req)) {
                        Log.v("t", "OK");
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                } catch (JSONException e) {
                    e.printStackTrace();
                    webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                } catch (Exception e) {
                    e.printStackTrace();
                    webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                }
            }

        });
    }

    /**
     * File uri解码
     */
    private Uri DecodeAndRecodeURI(@Nullable Uri src) {
        Uri uri = null;
        if (src != null) {
            String path = getRealPathFromURI(this, src);
            uri = Uri.fromFile(new File(path));
        }
        return uri;
    }

    public String getRealPathFromURI(Activity context, Uri contentUri) {
        // Path resolution is done entirely by GetPathFromUri4kitkat.getPath.
        return GetPathFromUri4kitkat.getPath(context, contentUri);
    }

    private Intent createCameraIntent() {
        // Points the camera at DCIM/browser-photos/<currentTimeMillis>.jpg; for millis 123456 the
        // file is ".../browser-photos/123456.jpg".
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
        // The mkdirs result is ignored; a directory that already exists needs no action.
        cameraDataDir.mkdirs();

        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));

        return openCameraIntent;
    }

    private Intent createChooserIntent(Intent... intents) {
        // The given intents become extra choices next to the main intent that the caller adds as
        // EXTRA_INTENT.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");

        return chooser;
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData.
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Codes 0, -1 and -2 are passed to the page as 1, 0 and -1; any other code is ignored and the
     * page is not told.
     */
    public void onEvent(WxPayOrderResultEvent result) {
        switch (result.GetRetCode()) {
            case 0:
                //微信支付成功后执行
                webView.loadUrl("javascript:" + wxPayCallBack + "(1)");
                showToast("支付成功");
                break;
            case -1:
                webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
                showToast("支付失败:" + result.GetMessage());
                break;
            case -2:
                webView.loadUrl("javascript:" + wxPayCallBack + "(-1)");
                showToast("取消支付");
                break;
            default:
                break;
        }
    }
}
