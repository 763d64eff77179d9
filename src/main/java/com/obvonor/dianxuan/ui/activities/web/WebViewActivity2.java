/*
 * Hosts a web page in a HiWebView and bridges it to native screens: login, file and photo picking,
 * customer service and payment. The page URL, title and optional user agent arrive as intent
 * extras that initData reads; initData also registers on the default EventBus and installs the
 * HiWebView event listener in event(). initData uses webView and tvTitle, so it depends on
 * initViews having run first. Native results go back to the page by loading "javascript:" URLs
 * that call a callback name the page supplied earlier, such as strLoginReflashFun or
 * wxPayCallBack. Those results arrive through onActivityResult, the mHandler message handler and
 * onEvent for WxPayOrderResultEvent.
 */
package com.obvonor.dianxuan.ui.activities.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.PayResult;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.LoginStatusChangedEvent;
import com.obvonor.dianxuan.events.WxPayOrderResultEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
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

@SuppressLint("NewApi")
public class WebViewActivity2 extends BaseActivityWithMenu {

	/**
	 * Intent extra keys read in initData: the URL loaded at start, the title shown before the page
	 * sets its own, and a user agent that replaces the WebView default when present.
	 */
	public static final String INTENT_PARAM_URL = "webUrl";

	public static final String INTENT_PARAM_TITLE = "webTitle";

	public static final String INTENT_PARAM_UA = "webUA";

	/** js执行登录成功以后反刷的函数 */
	private String strLoginReflashFun;

	private String strLoginReflashParam;

	/** 点击右上角跳转的URL */
	private String rightUrl;

	/**
	 * Request code for the login screen opened by onLogin and onRegister. onActivityResult answers
	 * the page's callback with (0, token) on RESULT_OK and (-1, '') otherwise. The
	 * customer-service button uses request code 200 instead, so no page callback runs for it.
	 */
	private static final int REQUEST_LOGIN = 1000;

	/** 微信支付回调的js函数 */
	private String wxPayCallBack;

	/**
	 * Loading overlay; whorlView is looked up inside lyLoading, and only when lyLoading exists.
	 */
	private View lyLoading;
	private WhorlView whorlView;

	/** 页面初始加载的地址 */
	public String strNavUrl;

	private ImageView imgShowMQ;
	private TextView rightTv;

	private TextView tvTitle;

	private HiWebView webView;

	/**
	 * Registered in initData and unregistered in onDestroy; it delivers WxPayOrderResultEvent to
	 * onEvent.
	 */
	private EventBus eventBus;

	/** 调用微信支付的对象 */
	IWXAPI msgApi;

	/**
	 * Output file chosen by createCameraIntent each time the picker opens; onActivityResult falls
	 * back to it when the chooser returns no data intent, which is the camera case.
	 */
	private String mCameraFilePath;

	/**
	 * Depends on lyLoading and whorlView found in initViews; closeProgressDlg reverses both steps.
	 */
	@Override
	protected synchronized void showProgressDlg() {
		lyLoading.setVisibility(View.VISIBLE);
		whorlView.start();
	}

	@Override
	protected synchronized void closeProgressDlg() {
		lyLoading.setVisibility(View.INVISIBLE);
		whorlView.stop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.imgReflash:
			webView.reload();
			break;
		case R.id.close:
			finish();
			break;

		case R.id.close_rlt:
			finish();
			break;
		case R.id.right_tv:
			// Opens a new instance of this screen on rightUrl only when the page has set a
			// non-empty right-hand label through onRightTitle.
			if(rightTv.getText().length()>0&&rightTv.getText().toString()!=null){
				Intent intent = new Intent(this, WebViewActivity2.class);
				intent.putExtra(INTENT_PARAM_TITLE, "");
				intent.putExtra(INTENT_PARAM_URL, rightUrl);
				startActivity(intent);
			}
			break;
		case R.id.imgMore:
			showMenu(view);
			break;
		case R.id.imgBack:
			// Marks a back press; if the page then navigates before onPageFinished clears the
			// flag, shouldOverrideUrlLoading finishes the activity.
			isClick = true;
			if (webView.canGoBack()) {
				// When the title equals either of two fixed strings, back closes the screen even
				// though the WebView has history.
				if (tvTitle.getText().toString().equals("\u7ed1\u5b9a\u4fe1\u7528\u5361")
						|| tvTitle.getText().toString().equals("\u4fe1\u7528\u5361\u8fd8\u6b3e")) {
					finish();
					return;
				} else {
					webView.goBack();
				}
			} else {
				// With no history left, one fixed title reloads the starting URL instead of
				// closing the screen.
				if (tvTitle.getText().toString().equals("\u4ea4\u6613\u8be6\u60c5")) {
					if (strNavUrl != null && !strNavUrl.isEmpty())
						webView.loadUrl(strNavUrl);
				} else {
					finish();
				}
			}
			break;
		case R.id.img_mq_service:
			// Customer service needs a valid access token; without one, the login screen opens and
			// a prompt is shown.
			if (AppUtils.IsValidAccessToken()) {
				openCustomerService();
			} else {
				Intent intent = new Intent(this, UserLoginActivity.class);
				startActivityForResult(intent, 200);
				showToast(R.string.toast_login_prompts);
			}
			break;
		}
	}

	/**
	 * 执行登出代码
	 */
	public void clearLoginInfo() {
		// Full logout: resets the token to the default, clears member info and all WebView
		// cookies, zeroes the cert count, then tells EventBus subscribers the user is logged out.
		Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
		Preferences.setMemberinfo(null);
		CookieSyncManager.createInstance(this.getApplicationContext());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
		Preferences.setCertCount(0);
		eventBus.post(new LoginStatusChangedEvent(false));
	}

	/**
	 * When member info exists, its realName is sent as both the client "name" and the customized
	 * id; otherwise the chat opens with an empty client-info map.
	 */
	private void openCustomerService() {
		UserInfoVo userInfoVo = Preferences.getMemberinfo();
		HashMap<String, String> clientInfo = new HashMap<String, String>();
		MQIntentBuilder builder = new MQIntentBuilder(this);
		if (userInfoVo != null) {
			clientInfo.put("name", userInfoVo.realName);
		}
		builder.setClientInfo(clientInfo);
		if (userInfoVo != null) {
			builder.setCustomizedId(userInfoVo.realName);
		}
		Intent intent = builder.build();
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On RESULT_OK, a login result runs the stored page callback with the current token; a
		// file result is handed to whichever upload callback is pending.
		if (resultCode == Activity.RESULT_OK) {
			// 接受登录的参数,刷新页面
			if (requestCode == REQUEST_LOGIN)
				webView.loadUrl("javascript:" + strLoginReflashFun + "(0,'"
						+ Preferences.getAccessToken() + "');");
			else if (requestCode == FILE_SELECTED) {
				// A camera capture through EXTRA_OUTPUT comes back with a null data intent, so
				// result stays null and the code falls back to mCameraFilePath.
				Uri result = data == null ? null : data.getData();
				Uri newthumb = null;

				if (result == null && data == null) {
					// If the photo was written, its file URI is used and a media-scan broadcast
					// adds it to the gallery.
					File photo = new File(mCameraFilePath);
					if (photo.exists()) {
						result = Uri.fromFile(photo);
						newthumb = result;
						// 通知图库更新
						Intent media_scanner_intent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
						sendBroadcast(media_scanner_intent);
					}
				} else {
					// A gallery pick arrives as a content URI; newthumb is its resolved file path
					// as a file URI, used only by the pre-Lollipop callback.
					newthumb = DecodeAndRecodeURI(result);
				}

				// Lollipop and later pass the raw result URI as a one-element array, or null when
				// nothing was returned. If no callback is pending, the method returns before
				// super.onActivityResult.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					if (mUploadMessage5 == null)
						return;
					mUploadMessage5
							.onReceiveValue(result == null ? null : new Uri[] { result });

					mUploadMessage5 = null;
				} else {
					if (null != mUploadMessage) {
						mUploadMessage.onReceiveValue(newthumb);
						mUploadMessage = null;
					}
				}
			}

		} else {
			if (requestCode == REQUEST_LOGIN) {
				webView.loadUrl("javascript:" + strLoginReflashFun + "(-1,'');");
			}
			else if	(requestCode == FILE_SELECTED) {
				// Cancelled picks deliver null so the page's file input is released, then return
				// early.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					if (mUploadMessage5 != null) {
						mUploadMessage5.onReceiveValue(null);
						mUploadMessage5 = null;
						return;
					}
				} else {
					if (null != mUploadMessage) {
						mUploadMessage.onReceiveValue(null);
						mUploadMessage = null;
						return;
					}
				}
			}
		}
		// Reached only by paths that did not return early above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Set in onPageStarted and shouldOverrideUrlLoading and read only inside
	 * shouldOverrideUrlLoading.
	 */
	boolean flag =  false;
	boolean isClick;

	@Override
	protected void initViews() {
		rightTv =  (TextView) findViewById(R.id.right_tv);
		webView = (HiWebView) findViewById(R.id.web_wvView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient(){
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				flag = false;
				super.onPageStarted(view, url, favicon);
			}
			
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					flag = true;
					// flag is always true at this point, so the activity finishes whenever a
					// navigation follows a back press that no finished page has yet cleared.
					if(flag && isClick){
					     finish();
					}
					// startsWith("http") also matches https; those URLs load in this WebView, and
					// any other scheme is consumed by returning true without being loaded.
					if (url.startsWith("http") || url.startsWith("https")) {
						view.loadUrl(url);
						return true;
					}
					else
						return true;
				}
				@Override
				public void onPageFinished(WebView view, String url) {
					// Replaces any intent-supplied title with the loaded page's own title and
					// clears the back-press mark.
					lyLoading.setVisibility(View.GONE);
					tvTitle.setText(view.getTitle());
					isClick = false;
					super.onPageFinished(view, url);
				}
		});
		imgShowMQ = (ImageView) findViewById(R.id.img_mq_service);
		// The customer-service button starts hidden when the feature is unsupported; isShowMQ can
		// make it visible later.
		if (!Preferences.isSupportMQServcie())
			imgShowMQ.setVisibility(View.GONE);
		lyLoading = findViewById(R.id.lyLoading);
		if (lyLoading != null)
			whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);

		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.imgReflash).setOnClickListener(this);
		findViewById(R.id.imgMore).setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.right_tv).setOnClickListener(this);
		findViewById(R.id.close_rlt).setOnClickListener(this);
		imgShowMQ.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		super.initViews();
	}

	

	/**
	 * Message code handled by mHandler; the message bundle must carry "result" (the raw pay
	 * result) and "callback" (the page function name).
	 */
	public static final int SDK_PAY_FLAG = 100;

	@Override
	protected void initData() {
		eventBus = EventBus.getDefault();
		eventBus.register(this);

		strNavUrl = getIntent().getStringExtra(INTENT_PARAM_URL);
		Log.i("Tag", "url=" + strNavUrl);
		String title = getIntent().getStringExtra(INTENT_PARAM_TITLE);
		if (title != null && tvTitle != null)
			tvTitle.setText(title);
		if (strNavUrl != null && !strNavUrl.isEmpty())
			webView.loadUrl(strNavUrl);

		String webUA = getIntent().getStringExtra(INTENT_PARAM_UA);
		if (webUA != null)
			webView.getSettings().setUserAgentString(webUA);
		event();

		super.initData();
	}
	
	 /**
	  * Reports a pay result to the page. Status 9000 with a valid signature calls callback(1),
	  * 8000 also calls callback(1), and any other status calls callback(0) with the memo in a
	  * toast.
	  */
	 Handler mHandler = new Handler() {
		 
		@Override
		public void handleMessage(android.os.Message msg) {
		         
		         String result_pay = msg.getData().getString("result");
		         String callback = msg.getData().getString("callback");
		         switch (msg.what) {
		         case SDK_PAY_FLAG: {
		          PayResult payResult = new PayResult(result_pay);
		             /**
		              * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
		              */
		             Log.v("pay", result_pay);
		             String resultInfo = payResult.getResult();// 同步返回需要验证的信息
		             
		             String resultStatus = payResult.getResultStatus();
		             // 判断resultStatus 为9000则代表支付成功
		             if (TextUtils.equals(resultStatus, "9000")) {
		                 // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
							if (!payResult.checkSign(resultInfo)) {
								// A failed signature check shows a toast and returns without
								// calling the page callback.
								showToast("\u8fd4\u56de\u7ed3\u679c\u7b7e\u540d\u8ba4\u8bc1\u5931\u8d25\uff0c");
								break;
							}
		                     Toast.makeText(WebViewActivity2.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
		                     webView.loadUrl("javascript:" + callback + "(1)");
		             } else {
		                 // 判断resultStatus 为非9000则代表可能支付失败
		                 // 为8000则代表支付结果因为支付渠道原因或者系统原因还在等待确认
		                 if (TextUtils.equals(resultStatus, "8000")) {
		                     
		                     // A result still awaiting confirmation is reported to the page with
		                     // the same value as success.
		                     webView.loadUrl("javascript:" + callback + "(1)");
		                     Toast.makeText(WebViewActivity2.this, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();
		                     
		                 } else {
		                    
		                     webView.loadUrl("javascript:" + callback + "(0)");
		                     // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
		                     Toast.makeText(WebViewActivity2.this, "\u652f\u4ed8\u5931\u8d25:" + payResult.getMemo(), Toast.LENGTH_SHORT).show();
		                 }
		         }
		          break;
		         }
		             default:
		             break;
		         }
		     }
		 };

	/**
	 * 设定JS执行方法
	 */
	private void event() {
		// Each callback below maps a request raised by HiWebView to a native action; empty bodies
		// ignore that request.
		webView.setOnWebViewEvent(new HiWebView.OnWebViewEvent() {

			@Override
			public void onSetTitle(String title) {
				// Updates both the activity title and the visible title text.
				setTitle(title);
				if (tvTitle != null)
					tvTitle.setText(title);
			}

			@Override
			public void onOpenPage(String url) {
				// The new instance gets only a URL, so its title comes from the page.
				Intent intent = new Intent(WebViewActivity2.this,
						WebViewActivity2.class);
				intent.putExtra(INTENT_PARAM_URL, url);
				startActivity(intent);
			}

			@Override
			public void onRightTitle(String title) {

				if (title == null || title.length() == 0)
					rightTv.setText("");
				else
					rightTv.setText(title);
			}

			@Override
			public void onRightUrl(String url) {
				rightUrl = url;
			}
			@Override
			public void onLogin(String collBack, String param) {
				// Saves the page callback name so onActivityResult can report the login outcome to
				// it.
				strLoginReflashFun = collBack;
				strLoginReflashParam = param;

				Intent intent = new Intent(WebViewActivity2.this,
						UserLoginActivity.class);
				startActivityForResult(intent, REQUEST_LOGIN);
			}
			@Override
			public void onRegister(String collBack, String param) {
				strLoginReflashFun = collBack;
				strLoginReflashParam = param;
				Intent intent = new Intent(WebViewActivity2.this,
						UserLoginActivity.class);
				// Same flow as onLogin, but open_type 1 is passed to the login screen.
				intent.putExtra("open_type", 1);
				startActivityForResult(intent, REQUEST_LOGIN);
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
			public void onCameraCall(String param, String collBack) {
				
			}

			@Override
			public void onScan(String param) {

			}

			@Override
			public void updateState(String state) {
				try {
					// Parses the login state and stores the member info and session token.
					// HiDataException shows its Message field, and any other failure shows its
					// getMessage().
					UserInfoVo userInfoVo = DataParser.getUserInfo(state);
					Preferences.setMemberinfo(userInfoVo);
					Preferences.setAccessToken(userInfoVo.SessionToken);
					showToast(R.string.login_success);

				} catch (HiDataException e) {
					showToast(e.Message);
				} catch (Exception e1) {
					showToast(e1.getMessage());
				}
			}

			@Override
			public void clearLogin() {
				// Clears only the token and member info; unlike clearLoginInfo, cookies stay and
				// no LoginStatusChangedEvent is posted.
				Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
				Preferences.setMemberinfo(null);
			}

			@Override
			public void wxPayOrder(String data, String collBack) {

				// Expects URL-encoded JSON with partnerId, prepayId, nonceStr, timeStamp and sign.
				// If any is empty, the page gets callback(0). A payload that is not a JSON object
				// fails the cast and is caught below without any callback.
				wxPayCallBack = collBack;
				try {
					final String payInfo = URLDecoder.decode(data, "UTF-8");
					JSONObject payJson = (JSONObject) new JSONTokener(payInfo)
							.nextValue();
					String partnerId = payJson.optString("partnerId");
					String prepayId = payJson.optString("prepayId");
					String nonceStr = payJson.optString("nonceStr");
					String timeStamp = payJson.optString("timeStamp");
					String sign = payJson.optString("sign");

					if (partnerId.isEmpty() || prepayId.isEmpty()
							|| nonceStr.isEmpty() || timeStamp.isEmpty()
							|| sign.isEmpty()) {
						showToast("\u53c2\u6570\u4e0d\u5168");
						webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
						return;
					}
					// The API object is created lazily only to check that the app is installed and
					// supports this API; each failed check answers the page with (0).
					if (msgApi == null) {
						msgApi = WXAPIFactory.createWXAPI(
								WebViewActivity2.this,
								"YOUR_WX_APP_ID");
					}
					if (!msgApi.isWXAppInstalled()) {
						showToast("\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
						webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
						return;
					}
					if (!msgApi.isWXAppSupportAPI()) {
						showToast("\u5f53\u524d\u5fae\u4fe1\u7248\u672c\u4e0d\u652f\u6301\u652f\u4ed8\u529f\u80fd");
						webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
						return;
					}
					
					// A fresh API object is created and registered before the request is sent.
					msgApi = WXAPIFactory.createWXAPI(
							WebViewActivity2.this,
							"YOUR_WX_APP_ID");
					msgApi.registerApp("YOUR_WX_APP_ID");
					
					PayReq request = new PayReq();
					request.appId = "YOUR_WX_APP_ID";
					request.partnerId = partnerId;
					request.prepayId = prepayId;
					request.nonceStr = nonceStr;
					request.timeStamp = timeStamp;
					request.packageValue = "Sign=WXPay";
					request.sign = sign;
					Toast.makeText(WebViewActivity2.this, "\u6b63\u5e38\u8c03\u8d77\u652f\u4ed8", Toast.LENGTH_SHORT).show();
					// sendReq only reports whether the request was dispatched; the payment outcome
					// arrives later as a WxPayOrderResultEvent handled by onEvent.
					if(msgApi.sendReq(request)){
						Log.v("t","OK");
					}
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				} catch (JSONException e2) {
					e2.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void payOrder(final String data, final String collBack) {

			}

			@Override
			public void goHome(int tabIdx) {
				// Only tab indexes 0 to 3 are forwarded; anything else is ignored.
				if (tabIdx < 0 || tabIdx > 3)
					return;

				((ObvonorApplication) getApplication()).goHome(tabIdx);
			}

			@Override
			public void onFindProductByCoupon(String coupon_id) {
				// 查找优惠券可使用的商品
				Intent intent = new Intent(WebViewActivity2.this,
						SearchProductActivity.class);
				intent.putExtra("coupon_id", coupon_id);
				startActivity(intent);
			}
			

			@Override
			public void isShowMQ(String cds) {
				if (Preferences.isSupportMQServcie()) {
					// Shows the button only for pages whose string contains one of the two
					// product-detail markers; when the feature is unsupported, visibility is left
					// unchanged.
					if (cds.contains("GroupBuyProductDetails")
							|| cds.contains("CountDownProductsDetails"))
						imgShowMQ.setVisibility(View.VISIBLE);
					else
						imgShowMQ.setVisibility(View.GONE);
				}
			}

			@Override
			public void closeMQ() {
				imgShowMQ.setVisibility(View.GONE);
			}

			@Override
			public void share(String url) {
				
			}

			@Override
			public void onOpenFile(ValueCallback<Uri> mUploadMessage) {
				
				// While an older request is still pending, a new one is ignored.
				if (WebViewActivity2.this.mUploadMessage != null) {
					return;
				}

				WebViewActivity2.this.mUploadMessage = mUploadMessage;
				Log.i("Tag", WebViewActivity2.this.mUploadMessage.toString());

				// 创建选择文件intent
				Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
				galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
				galleryIntent.setType("image/*");

				// The camera intent is the chooser's initial option and the gallery intent is its
				// main target. Building the camera intent also sets mCameraFilePath, which
				// onActivityResult reads.
				Intent selectorIntent = createChooserIntent(createCameraIntent());
				selectorIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
				startActivityForResult(selectorIntent, FILE_SELECTED);

			}

			@Override
			public void onOpenFile1(ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// 取消上一次未完成的选择
				if (mUploadMessage5 != null) {
					// Answering the earlier request with null before replacing it frees that file
					// input.
					mUploadMessage5.onReceiveValue(null);
					mUploadMessage5 = null;
				}
				mUploadMessage5 = filePathCallback;
				Intent intent = fileChooserParams.createIntent();
				try {
					startActivityForResult(intent, FILE_SELECTED);
				} catch (ActivityNotFoundException e) {
					// With no app able to handle the intent, the field is cleared so a later
					// request is not blocked.
					mUploadMessage5 = null;
				}
			}

		});
	}
	


	
	/**
	 * Wraps the given intents as extra initial options of a system chooser that has a fixed title.
	 */
	private Intent createChooserIntent(Intent... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, "\u9009\u62e9\u56fe\u7247");
		return chooser;
	}

	/**
	 * Returns null for a null URI; otherwise it resolves the URI to a filesystem path and rebuilds
	 * it as a file URI.
	 */
	private Uri DecodeAndRecodeURI(Uri uri) {
		Uri retn = null;
		String realPath;
		if (uri != null) {
			realPath = getRealPathFromURI(this, uri);
			File imageFile = new File(realPath);
			retn = Uri.fromFile(imageFile);
		}
		return retn;
	}

	public String getRealPathFromURI(Activity context, Uri contentUri) {

		String result = GetPathFromUri4kitkat.getPath(context, contentUri);
		return result;
	}

	/**
	 * Targets DCIM/browser-photos/<current millis>.jpg, for example browser-photos/12345.jpg, and
	 * creates the folder first. mkdirs' result is not checked.
	 */
	private Intent createCameraIntent() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File externalDataDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File cameraDataDir = new File(externalDataDir.getAbsolutePath()
				+ File.separator + "browser-photos");
		cameraDataDir.mkdirs();

		mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator
				+ System.currentTimeMillis() + ".jpg";

		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(mCameraFilePath)));

		return cameraIntent;
	}

	/**
	 * Pending single-URI upload callback for pre-Lollipop file inputs; it is set by onOpenFile and
	 * answered and cleared in onActivityResult.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Request code shared by both picker flows.
	 */
	static final int FILE_SELECTED = 5001;
	/**
	 * Pending URI-array upload callback for Lollipop and later; it is set by onOpenFile1 and
	 * answered and cleared in onActivityResult.
	 */
	private ValueCallback<Uri[]> mUploadMessage5;

	@Override
	protected void onDestroy() {
		// Balances the register call in initData, so events stop reaching a destroyed activity.
		eventBus.unregister(this);
		super.onDestroy();
	}

	/**
	 * Maps the payment return code to the page callback: -2 (cancelled) calls (-1), -1 (failed)
	 * calls (0) and shows the message, and 0 calls (1). Other codes are ignored.
	 */
	public void onEvent(WxPayOrderResultEvent event) {
		switch (event.GetRetCode()) {
		case -2:
			webView.loadUrl("javascript:" + wxPayCallBack + "(-1)");
			showToast("\u53d6\u6d88\u652f\u4ed8");
			break;
		case -1:
			webView.loadUrl("javascript:" + wxPayCallBack + "(0)");
			showToast("\u652f\u4ed8\u5931\u8d25:" + event.GetMessage());
			break;
		case 0:
			webView.loadUrl("javascript:" + wxPayCallBack + "(1)");
			showToast("\u652f\u4ed8\u6210\u529f");
			break;
		default:
			break;

		}
	}
}
