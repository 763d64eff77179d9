/*
 * Shows the signed-in member's profile tab: it sizes a status-bar spacer, binds views, and fetches
 * member info by HTTP POST on every resume and on pull-to-refresh. The response arrives in
 * httpListener, which fills the views, stores the profile fields in Preferences and reloads the
 * avatar. The shared fields moneyHide and moneyStr drive showMoney, and companyName is carried
 * from the response to the personal-info screen. Most click targets first check the access token
 * and fall back to goLogin. http is built in onCreateView, before getData first runs in onResume,
 * and eventBus registration is paired with unregistering in onDestroyView.
 */
package com.obvonor.dianxuan.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.UserInfoExtraVo;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.LoginStatusChangedEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.more.AboutActivity;
import com.obvonor.dianxuan.ui.activities.products.ProductOrdersActivity;
import com.obvonor.dianxuan.ui.activities.user.AccountManagerActivity;
import com.obvonor.dianxuan.ui.activities.user.ChanegPayPswActivity;
import com.obvonor.dianxuan.ui.activities.user.MyFavoritesActivity;
import com.obvonor.dianxuan.ui.activities.user.PersonalInfoActivity;
import com.obvonor.dianxuan.ui.activities.user.SafeSettingActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.utils.MQGlideImageLoader4;
import com.obvonor.dianxuan.widgets.PullScrollListener;
import com.obvonor.dianxuan.widgets.ZoomScrollView;
import com.obvonor.dianxuan.widgets.roundedImageView.CircleImageView;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

@SuppressLint("NewApi")
public class TabUserCenterFragMent extends BaseFragMent {

	@BindView(R.id.hideAccount)
	ImageView hideAccount;
	/**
	 * Request code passed to http.post and checked in OnSuccess to tell the member-info response
	 * apart.
	 */
	private static final int REQUEST_USER_INFO = 100;
	@BindView(R.id.idTV)
	TextView idTV;
	@BindView(R.id.accountRLY)
	RelativeLayout accountRLY;
	@BindView(R.id.addressRLY)
	RelativeLayout addressRLY;
	@BindView(R.id.securitySetRLY)
	RelativeLayout securitySetRLY;
	@BindView(R.id.aboutAsRLY)
	RelativeLayout aboutAsRLY;
	@BindView(R.id.contentCount)
	TextView contentCount;
	@BindView(R.id.personInfo)
	RelativeLayout personInfo;
	@BindView(R.id.nameTV)
	TextView nameTV;
	@BindView(R.id.contentCollectLLY)
	LinearLayout contentCollectLLY;
	@BindView(R.id.couponsCountTV)
	TextView couponsCountTV;
	@BindView(R.id.dafuLLY)
	LinearLayout dafuLLY;
	@BindView(R.id.ivTag4)
	ImageView ivTag4;
	@BindView(R.id.moreTradeTV)
	TextView moreTradeTV;
	@BindView(R.id.onlineServiceLLY)
	LinearLayout onlineServiceLLY;
	@BindView(R.id.promotionCodeLLY)
	LinearLayout promotionCodeLLY;
	@BindView(R.id.safe_rlt)
	RelativeLayout safe_rlt;
	@BindView(R.id.willEvaluateLLY)
	LinearLayout willEvaluateLLY;
	@BindView(R.id.willReceiveLLY)
	LinearLayout willReceiveLLY;
	@BindView(R.id.willSendLLY)
	LinearLayout willSendLLY;
	/**
	 * Last parsed member-info response, replaced on each successful parse.
	 */
	private UserInfoExtraVo data = null;
	/**
	 * Set true only after a response has been fully applied, and reset to false on error code 107.
	 */
	private boolean isLoaded = false;
	@BindView(R.id.headImage)
	CircleImageView headImage;
	@BindView(R.id.pull_refresh_scrollview)
	ZoomScrollView scrollView;

	private EventBus eventBus = EventBus.getDefault();
	Unbinder unbinder;
	/**
	 * Filled from the response; it stays null until the first successful load, and that null is
	 * what PersonalInfoActivity receives before then.
	 */
	private String companyName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment hands the view back to its host rather than
		// adding it itself.
		View contentView = inflater.inflate(R.layout.tab_user_center,
				container, false);
		View s = contentView.findViewById(R.id.fillStatusBarView);
		// The cast requires the spacer's parent in tab_user_center to be a LinearLayout; any other
		// parent type throws ClassCastException.
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) s
				.getLayoutParams();
		layout.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layout.height = getStatusBar();
		s.setLayoutParams(layout);
		// Paired with unregister in onDestroyView, so each created view registers exactly once.
		eventBus.register(this);
		// Binding must come before showMoney, which writes to the bound hideAccount and
		// allMoneyTV.
		unbinder = ButterKnife.bind(this, contentView);
		http = new HttpUtil(getActivity(), httpListener);
		// At first moneyHide is false and moneyStr is empty, so the amount shows as blank with the
		// show icon until a response arrives.
		showMoney();
		scrollView
				.setScrollPullListener(new PullScrollListener() {
					@Override
					public void onTop(int distance) {

					}

					@Override
					public void onBottom(int distance) {

					}

					@Override
					public void onStop(int distance) {

					}

					@Override
					public void outTop(int distance) {

					}

					@Override
					public void outBottom(int distance) {

					}

					@Override
					public void onScroll(ViewGroup mScrollView, int scrollX,
							int scrollY, int oldX, int oldY) {

					}

					@Override
					public void onRefresh() {
						// Without a valid token the pull indicator is ended at once; otherwise the
						// listener callbacks end it when the request finishes. No dialog is shown
						// here because the pull indicator already shows progress.
						if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
							TabUserCenterFragMent.this
									.showToast(R.string.toast_login_prompts);
							scrollView.onRefreshComplete();
						} else {
							getData(false);
						}

					}
				});
		return contentView;
	}

	/**
	 * Prefers the avatar URL stored for the current account name and loads it through Glide with a
	 * placeholder. Without a URL it falls back to a local image file, and if neither exists the
	 * image view is left as it was.
	 */
	private void initHeadView() {
		String url = Preferences.getUserHeadviewUrl(Preferences.getAccountName());
		if(!TextUtils.isEmpty(url)){
			Glide.with(getContext()).load(url)
					.placeholder(R.drawable.code_head)
					.dontAnimate()
					.into(headImage);
		}else{
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Ask", "okkk.jpg");
			if (file != null && file.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 2 halves each side, so an 800x600 file decodes to 400x300,
				// about a quarter of the memory.
				options.inSampleSize = 2;
				Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(),
						options);
				// 把图片显示在ImageView控件上
				headImage.setImageBitmap(bm);
			}
		}

	}

	@Override
	public void onResume() {
		// The avatar is redrawn from stored data first, then a fresh request with a dialog
		// refreshes everything, each time the tab becomes visible.
		initHeadView();
		getData(true);
		super.onResume();
	}

	/**
	 * Builds a getMember URL carrying the stored token as sessionid and posts it with no body. The
	 * result is handled asynchronously in httpListener under REQUEST_USER_INFO.
	 */
	private void getData(boolean showDlg) {
		if (showDlg) {
			showProgressDlg();
		}
		String url = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=getMember&sessionid="
				+ Preferences.getAccessToken();
		http.post(url, REQUEST_USER_INFO, null);
	}

	/**
	 * Looks up the platform dimension status_bar_height and returns its pixel size, or -1 when the
	 * lookup yields resource id 0.
	 */
	public int getStatusBar() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
			return result;
		} else {
			return -1;
		}
	}

	@Override
	public void onDestroyView() {
		// Unregistering happens before the views are unbound, so no event reaches a fragment whose
		// views are gone.
		eventBus.unregister(this);
		super.onDestroyView();
		// Unbinding clears the bound view fields; the null check on scrollView in httpListener
		// relies on this to drop responses that arrive later.
		unbinder.unbind();
	}

	@BindView(R.id.allMoneyTV)
	TextView allMoneyTV;
	/**
	 * Flipped by the hideAccount click; true masks the amount with asterisks.
	 */
	private boolean moneyHide = false;
	/**
	 * Holds either the formatted balance or the notice text, so unhiding restores whichever was
	 * last received.
	 */
	private String moneyStr = "";

	private void showMoney() {
		if (moneyHide) {
			hideAccount.setImageResource(R.drawable.icon_hide);
			allMoneyTV.setText("****");
		} else {
			hideAccount.setImageResource(R.drawable.icon_show);
			allMoneyTV.setText(moneyStr);
		}
	}

	@OnClick({R.id.personInfo, R.id.accountRLY, R.id.addressRLY,
			R.id.securitySetRLY, R.id.aboutAsRLY,
			R.id.contentCollectLLY, R.id.promotionCodeLLY, R.id.dafuLLY,
			R.id.moreTradeTV, R.id.willSendLLY, R.id.willReceiveLLY,
			R.id.hideAccount, R.id.willEvaluateLLY,
			R.id.onlineServiceLLY, R.id.safe_rlt})
	public void onViewClicked(View view) {
		// Only personInfo uses this instance; the other branches build their own intents.
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.onlineServiceLLY:
				if (AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
					openCustomerService();
				} else {
					goLogin();
				}
			break;
		case R.id.hideAccount:
			// Flips the flag, e.g. false becomes true, and showMoney then shows "****" with the
			// hide icon.
			moneyHide = moneyHide ? false : true;
			showMoney();

			break;
		case R.id.personInfo:
				intent.setClass(getContext(), PersonalInfoActivity.class);
				intent.putExtra("companyName",companyName);
			startActivity(intent);
			break;
		case R.id.accountRLY:
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
				this.showToast(R.string.toast_login_prompts);
			} else {
				startActivity(new Intent(getActivity(), AccountManagerActivity.class), false);
			}
			break;
		case R.id.addressRLY:
			// The intent is built before the login check, but it is started only when the token is
			// valid.
			intent = new Intent(this.getActivity(), WebViewActivity.class);
			// 未登录重新登录
			if (!AppUtils.IsValidAccessToken()) {
				goLogin();
			} else {
				intent.putExtra("webTitle",
						getString(R.string.layout_profile_my_address));
				intent.putExtra("webUrl", app.getAppConfig().getUserAddress());
				startActivity(intent);
			}

			break;
		case R.id.aboutAsRLY:// 关于我们
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;

		case R.id.dafuLLY: // 待付款
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				Intent intentOrders = new Intent(getActivity(),
						ProductOrdersActivity.class);
				// The status extra picks the order list: "0" for all orders, "1" for awaiting
				// payment, "2" for awaiting shipment, "3" for awaiting receipt and "4" for
				// awaiting evaluation.
				intentOrders.putExtra(
						ProductOrdersActivity.INTENT_PARAM_STATUS, "1");
				startActivity(intentOrders);
			}

			break;
		case R.id.moreTradeTV://全部订单
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				Intent intent5 = new Intent(getActivity(),
						ProductOrdersActivity.class);
				intent5.putExtra(ProductOrdersActivity.INTENT_PARAM_STATUS, "0");
				startActivity(intent5);
			}
			break;
		case R.id.willSendLLY:// 待发货
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				Intent intent2 = new Intent(getActivity(),
						ProductOrdersActivity.class);
				intent2.putExtra(ProductOrdersActivity.INTENT_PARAM_STATUS, "2");
				startActivity(intent2);
			}
			break;
		case R.id.willReceiveLLY://待收货
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				Intent intent3 = new Intent(getActivity(),
						ProductOrdersActivity.class);
				intent3.putExtra(ProductOrdersActivity.INTENT_PARAM_STATUS, "3");
				startActivity(intent3);
			}
			break;
		case R.id.willEvaluateLLY:
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				Intent intent4 = new Intent(getActivity(),
						ProductOrdersActivity.class);
				intent4.putExtra(ProductOrdersActivity.INTENT_PARAM_STATUS, "4");
				startActivity(intent4);
			}
			break;
		case R.id.promotionCodeLLY:
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				intent = new Intent(this.getActivity(), WebViewActivity.class);
				intent.putExtra("webTitle",
						getString(R.string.layout_profile_my_coupon));
				intent.putExtra("webUrl", app.getAppConfig().getUserCoupons());

				startActivity(intent);
			}
			break;

		case R.id.contentCollectLLY:
			if (!AppUtils.IsValidAccessToken()) { // 是否登录过,判断accesstoken
				goLogin();
			} else {
				intent = new Intent(this.getActivity(),
						MyFavoritesActivity.class);
				intent.putExtra("webTitle",
						getString(R.string.layout_profile_my_favorites));
				intent.putExtra("webUrl", app.getAppConfig().getUserFavorites());
				startActivity(intent);
			}
			break;
		case R.id.securitySetRLY: // 安全设置: the pay password
			if (!AppUtils.IsValidAccessToken()) {
				goLogin();
			} else {
				startActivity(new Intent(getActivity(), ChanegPayPswActivity.class));
			}
			break;
		case R.id.safe_rlt:
			intent = new Intent(this.getActivity(), SafeSettingActivity.class);
			// 未登录重新登录
			if (!AppUtils.IsValidAccessToken()) {
				goLogin();
			} else {
				intent.putExtra("webTitle",
						getString(R.string.layout_profile_my_safe));
				intent.putExtra("webUrl", app.getAppConfig().getUserSafe());
				startActivity(intent);
			}
			break;
		}
	}


	/**
	 * Acts only when the stored token string is empty: it opens the login screen and finishes the
	 * host activity. A token that is non-empty but fails IsValidAccessToken leaves this method
	 * doing nothing.
	 */
	public void goLogin() {
		if (Preferences.getAccessToken().isEmpty()) {
			startActivity(new Intent(getActivity(), UserLoginActivity.class));
			getActivity().finish(); // 重新登录前，关闭此activity
		}
	}

	private void openCustomerService() {

		// May be null when no member info is stored; the client name is then left out.
		UserInfoVo userInfoVo = Preferences.getMemberinfo();

		HashMap<String, String> clientInfo = new HashMap<>();

		// Installs the Glide-based loader as the chat SDK's global image loader each time before
		// its screen opens.
		MQImage.setImageLoader(new MQGlideImageLoader4());

		if (userInfoVo != null) {
			// 设置客户的网名
			clientInfo.put("name", userInfoVo.realName);
		}

		// The customized id is set only when member info is stored.
		MQIntentBuilder builder = new MQIntentBuilder(getActivity()).setClientInfo(clientInfo);
		if (userInfoVo != null) {
			// The real name is used both as the display name and as the customized client id.
			builder.setCustomizedId(userInfoVo.realName);
		}
		Intent intent = builder.build();
		startActivity(intent);
	}

	private HttpUtil http;// http对象
	private HttpUtil.HttpEventListener httpListener = new HttpUtil.HttpEventListener() {

		@Override
		public void OnTimeOut(int viewid) {
			// The dialog is closed even when the view is gone; only the view updates are skipped.
			closeProgressDlg();
			if (scrollView == null || getActivity() == null) {
				return;
			}
			scrollView.onRefreshComplete();
			Toast.makeText(getActivity(), R.string.request_time_out,
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void OnSuccess(int viewid, String data) {
			// After onDestroyView the bound fields are null, so a late response only closes the
			// dialog and is discarded.
			if (scrollView == null || getActivity() == null) {
				closeProgressDlg();
				return;
			}
			scrollView.onRefreshComplete();
			closeProgressDlg();
			if (viewid == REQUEST_USER_INFO) {
				try {
					// The parser throws HiDataException for server-reported errors, which the
					// first catch handles.
					TabUserCenterFragMent.this.data = DataParser
							.getUserInfoExtra(data);

					nameTV.setText(TabUserCenterFragMent.this.data.RealName);
					Preferences.setUserRealName(TabUserCenterFragMent.this.data.RealName);
					Preferences.setUserBirthDate(TabUserCenterFragMent.this.data.BirthDate);
					Preferences.setUserSex(TabUserCenterFragMent.this.data.GenderDesc);
					Preferences.setCellPhone(TabUserCenterFragMent.this.data.Cellphone);
					// The picture URL is stored under the cellphone key, the same value later
					// saved as the account name that initHeadView looks up.
					Preferences.setUserHeadviewUrl(TabUserCenterFragMent.this.data.picture,TabUserCenterFragMent.this.data.Cellphone);
					companyName = TabUserCenterFragMent.this.data.comapnyName;
					initHeadView();

					// Appending an empty string makes a String, so the CharSequence overload of
					// setText is used.
					couponsCountTV.setText(TabUserCenterFragMent.this.data.couponsCount + "");

					// When the prepaid account is not open, moneyStr holds this notice so the hide
					// toggle restores it.
					if (TabUserCenterFragMent.this.data.IsOpenBalance) {
						// For example, a Balance of 12.5 becomes "¥ 12.5".
						moneyStr = "¥ "
								+ TabUserCenterFragMent.this.data.Balance;
						showMoney();
					} else {
						moneyStr = "您还未开启预付款账号";
						showMoney();
					}

					idTV.setText(TabUserCenterFragMent.this.data.Cellphone);
					Preferences.setAccountName(TabUserCenterFragMent.this.data.Cellphone);
					contentCount
							.setText(TabUserCenterFragMent.this.data.favoriteCount);

					Preferences.getMemberinfo().IsActive = TabUserCenterFragMent.this.data.IsActive;

					isLoaded = true;
				} catch (HiDataException e) {
					Toast.makeText(getActivity(), e.Message, Toast.LENGTH_LONG)
							.show();

					// 如果accessToken失效，使用默认的accessToken
					if (e.ErrorCode == 107) {
						Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
						Preferences.setMemberinfo(null);
						eventBus.post(new LoginStatusChangedEvent(false));
						isLoaded = false;
						onShow();
						goLogin();
					}
				} catch (Exception ee) {
					// Any other failure, including a null field while filling the views, is
					// reported by its message only, and the views keep what they last showed.
					Toast.makeText(getActivity(), ee.getMessage(),
							Toast.LENGTH_LONG).show();
					ee.printStackTrace();
				}
			}
		}

		@Override
		public void OnError(int viewid, int errorCode, String msg) {
			// A fixed network message is shown; the errorCode and msg passed in are not displayed.
			closeProgressDlg();
			if (scrollView == null || getActivity() == null) {
				return;
			}
			scrollView.onRefreshComplete();
			Toast.makeText(getActivity(), "网络连接或响应超时", Toast.LENGTH_LONG)
					.show();
		}
	};

	/**
	 * EventBus needs at least one public onEvent method before it will register this fragment; the
	 * body leaves the event unused.
	 */
	public void onEvent(LoginStatusChangedEvent event) {
	}

}
