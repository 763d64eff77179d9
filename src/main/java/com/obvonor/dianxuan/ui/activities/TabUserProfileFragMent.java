/*
 * Shows either a signed-in member's account summary or a guest panel, depending on whether
 * AppUtils reports a valid access token. onCreateView binds the views, creates the HttpUtil with
 * httpListener, wires one shared click listener and a pull-to-refresh callback, then calls onShow.
 * getData sends the member request, and httpListener.OnSuccess fills the labels, sets isLoaded and
 * switches to the member panel. Signing out through the confirmation dialog clears the stored
 * token and member info and resets isLoaded, so the next onShow fetches again.
 */
package com.obvonor.dianxuan.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.UserInfoExtraVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.more.AboutActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.PullScrollListener;
import com.obvonor.dianxuan.widgets.PullScrollView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

@SuppressLint("NewApi")
public class TabUserProfileFragMent extends BaseFragMent {
	// 请求用户信息
	private static final int REQUEST_USER_INFO = 100;
	// 请求用户退出
	private static final int REQUEST_USER_LOGOUT = 101;

	/**
	 * Activity request code for the login screen, separate from the HTTP request ids above;
	 * onActivityResult matches it to refetch after a successful login.
	 */
	private static final int REQUEST_LOGIN = 1000;

	private View userInfoView;

	private View guestInfoView;

	private ImageLoader imageLoader;

	/**
	 * True only after a member reply has been parsed; while true, onShow does not refetch.
	 * Sign-out, the logout reply and error 107 set it back to false.
	 */
	private boolean isLoaded = false;

	private RoundedImageView userPicture;
	private TextView userNameTextView;
	private TextView userPointsTextView;
	private TextView userBillsTextView;

	private TextView waitPayCountTextView;
	private TextView waitFinishCountTextView;
	private TextView userCouponsCountTextView;
	
	private Button exitButton;

	private View lyLoading;

	private WhorlView whorlView;

	private PullScrollView scrollView;

	private HttpUtil http;

	/**
	 * Shared by every clickable entry. It prepares a WebViewActivity intent up front, and each
	 * member entry fills in the webTitle and webUrl extras only when the token is valid, otherwise
	 * showing a login prompt. The login and about entries replace the intent with their own.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			switch (v.getId()) {
			case R.id.loginButton:
				 // Started for a result so that onActivityResult can load the member data as soon
				 // as login returns RESULT_OK.
				 intent = new Intent(getActivity(), UserLoginActivity.class);
				 startActivityForResult(intent, REQUEST_LOGIN);
				break;
			case R.id.btnMyAddress:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_my_address));
					intent.putExtra("webUrl", app.getAppConfig().getUserAddress());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyProfile:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_my_profile));
					intent.putExtra("webUrl", app.getAppConfig().getUserProfile());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyOrders:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_wait_for_pay));
					intent.putExtra("webUrl", app.getAppConfig().getUserOrder());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyOrders1:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_wait_receive));
					intent.putExtra("webUrl", app.getAppConfig().getUserOrder1());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyOrders2:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_all_order));
					intent.putExtra("webUrl", app.getAppConfig().getUserOrder2());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyFavorites:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_my_favorites));
					intent.putExtra("webUrl", app.getAppConfig().getUserFavorites());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyCoupons:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_my_coupon));
					intent.putExtra("webUrl", app.getAppConfig().getUserCoupons());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			case R.id.btnMyMessages:
				if (AppUtils.IsValidAccessToken()) {
					intent.putExtra("webTitle",
							getString(R.string.layout_profile_my_consult));
					intent.putExtra("webUrl", app.getAppConfig().getUserConsultations());
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
				}
				break;
			// Opens AboutActivity with no token check, unlike the member entries.
			case R.id.imgSearch:
				 intent = new Intent(getActivity(), AboutActivity.class);
				 startActivity(intent);
				break;
			// Only asks for confirmation; the session is cleared in the dialog's OK handler.
			case R.id.btnExitApp:
				logout();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Three cases: no valid token shows the guest panel whatever isLoaded holds; a valid token
	 * without loaded data starts a fetch with the spinner; a valid token with loaded data does
	 * nothing, so the last values stay on screen.
	 */
	@Override
	public void onShow() {
		if (!AppUtils.IsValidAccessToken()) {
			showGuest();
		} else if (!isLoaded) {
			getData();
			showProgressDlg();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The fetch here runs whatever isLoaded holds, so a fresh login always replaces the
		// displayed data.
		if (requestCode == REQUEST_LOGIN && resultCode == getActivity().RESULT_OK) {
			getData();
			showProgressDlg();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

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

	/**
	 * Builds the member URL from RestfulServer, the handler path with action=getMember, and the
	 * stored token as sessionid. Tagging the call with REQUEST_USER_INFO lets OnSuccess route the
	 * reply.
	 */
	private void getData() {
		String url = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=getMember&sessionid="
				+ Preferences.getAccessToken();
		http.get(url, REQUEST_USER_INFO, -1);
	}

	/**
	 * Called from OnSuccess after the labels are filled; it switches the visible panel to the
	 * member one and reveals the exit button.
	 */
	private void showUser() {
		exitButton.setVisibility(View.VISIBLE);
		guestInfoView.setVisibility(View.GONE);
		userInfoView.setVisibility(View.VISIBLE);
		userCouponsCountTextView.setText("0");
		userPicture.setImageResource(R.drawable.default_avatar);
	}

	/**
	 * Zeroes the two order counters so that a previous member's counts are not left in place, and
	 * hides the exit button along with the member panel.
	 */
	private void showGuest() {
		waitFinishCountTextView.setText("0");
		waitPayCountTextView.setText("0");
		exitButton.setVisibility(View.GONE);
		userInfoView.setVisibility(View.GONE);
		guestInfoView.setVisibility(View.VISIBLE);
	}

	/**
	 * Each callback closes the spinner and ends the pull-to-refresh. A first load and a pull
	 * refresh are therefore both finished, whatever the outcome.
	 */
	private HttpUtil.HttpEventListener httpListener = new HttpUtil.HttpEventListener() {

		@Override
		public void OnTimeOut(int reqId) {
			closeProgressDlg();
			Toast.makeText(getActivity(), R.string.request_time_out,
					Toast.LENGTH_LONG).show();
			scrollView.onRefreshComplete();
		}

		@Override
		public void OnSuccess(int reqId, String data) {
			closeProgressDlg();
			try {
				switch (reqId) {
				case REQUEST_USER_INFO:
					UserInfoExtraVo userInfo = DataParser.getUserInfoExtra(data);
					// The name label reads RealName followed by GradeId in parentheses; for
					// example, a RealName of A and a GradeId of 2 give "A(2)".
					userNameTextView.setText(userInfo.RealName + "("
							+ userInfo.GradeId + ")");
					userPointsTextView.setText(getString(R.string.layout_profile_points)
							+ userInfo.Points);
					userBillsTextView.setText(getString(R.string.layout_profile_consume)
							+ userInfo.Balance);
					waitFinishCountTextView.setText(userInfo.WaitFinishCount);
					waitPayCountTextView.setText(userInfo.WaitPayCount);
					userCouponsCountTextView.setText(userInfo.couponsCount);
					// The avatar URL is RestfulServer plus the picture path, so picture is joined
					// directly onto the server address.
					imageLoader.displayImage(app.getAppConfig().RestfulServer
							+ userInfo.picture, userPicture);
					isLoaded = true;
					showUser();
					break;
				// Clears the stored session in the same way the sign-out dialog does and resets
				// isLoaded, but does not switch the panel.
				case REQUEST_USER_LOGOUT:
					Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
					Preferences.setMemberinfo(null);
					isLoaded=false;
					break;
				}
			} catch (HiDataException e) {
				Toast.makeText(getActivity(), e.Message, Toast.LENGTH_LONG).show();
				// Error code 107 is handled as a lost session. The stored token and member info
				// are cleared and onShow runs again, so the panel is chosen from the token as it
				// now stands.
				if (e.ErrorCode == 107) {
					Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
					Preferences.setMemberinfo(null);
					isLoaded=false;
					onShow();
				}
			} catch (Exception e) {
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
						.show();
				e.printStackTrace();
			}
			// Runs after a successful reply and after either caught exception, so the refresh
			// header is always released.
			scrollView.onRefreshComplete();
		}

		@Override
		public void OnError(int reqId, int error, String msg) {
			closeProgressDlg();
			// The error code and message are ignored; the user always sees the same fixed network
			// text.
			Toast.makeText(getActivity(), "网络连接或响应超时", Toast.LENGTH_LONG).show();
			scrollView.onRefreshComplete();
		}
	};

	/**
	 * Signs out on the device only; no request is sent to the server. OK clears the token, the
	 * member info and, through the host MainActivity, the web cookies, so pages opened later do
	 * not keep the old session. The cast requires the host activity to be MainActivity.
	 */
	private void logout() {
		Dialog dialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.app_name)
				.setMessage(getString(R.string.dialog_content_sign_out))
				.setPositiveButton(R.string.button_title_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
								Preferences.setMemberinfo(null);
								isLoaded=false;
								((MainActivity)getActivity()).clearWebCookies();
								showGuest();
							}
						}).setNegativeButton(getString(R.string.button_title_cancel), null)
				.create();
		// The dialog cannot be dismissed with Back, so the user must choose OK or Cancel; Cancel
		// does nothing more.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every view and http must be assigned before the onShow call at the end, because onShow
		// may call showGuest, getData or showProgressDlg, and these all use them.
		View view = inflater.inflate(R.layout.tab_profile, container, false);
		((TextView) view.findViewById(R.id.titleTextView)).setText("个人中心");
		lyLoading = view.findViewById(R.id.lyLoading);
		// 用户信息
		userNameTextView = (TextView) view.findViewById(R.id.tvUserName);
		userPointsTextView = (TextView) view.findViewById(R.id.tv_integral);
		userBillsTextView = (TextView) view.findViewById(R.id.tvBalance);
		waitPayCountTextView = (TextView) view.findViewById(R.id.waitPayCountTextView);
		waitFinishCountTextView = (TextView) view
				.findViewById(R.id.waitFinishCountTextView);
		userCouponsCountTextView = (TextView) view
				.findViewById(R.id.userCouponsCountTextView);
		userPicture = (RoundedImageView) view.findViewById(R.id.imgAvatar);
		// 登录按钮事件
		view.findViewById(R.id.loginButton).setOnClickListener(onClickListener);
		// 点击事件
		view.findViewById(R.id.btnMyAddress).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyProfile).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyOrders).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyOrders1).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyOrders2).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyFavorites).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyCoupons).setOnClickListener(onClickListener);
		view.findViewById(R.id.btnMyMessages).setOnClickListener(onClickListener);

		exitButton = (Button) view.findViewById(R.id.btnExitApp);
		exitButton.setOnClickListener(onClickListener);
		view.findViewById(R.id.imgSearch).setOnClickListener(onClickListener);
		guestInfoView = view.findViewById(R.id.guestInfoView);
		userInfoView = view.findViewById(R.id.userInfoView);
		// The spinner lives inside the loading overlay, so it is only looked up when the overlay
		// is found.
		if (lyLoading != null) {
			whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);
		}
		http = new HttpUtil(getActivity(), httpListener);
		scrollView = (PullScrollView) view.findViewById(R.id.pull_refresh_scrollview);
		scrollView.setInfoVisible(View.VISIBLE);
		// The info line shows the time the view was created; nothing else in this class updates it
		// after a refresh.
		scrollView.setInfo(getString(R.string.xlistview_header_last_time)
				+ (new Date()).toLocaleString());
		scrollView.setScrollPullListener(new PullScrollListener() {

			@Override
			public void onTop(int topCurrent) {
			}

			@Override
			public void onStop(int btmCurrent) {
			}

			@Override
			public void onScroll(ViewGroup group, int l, int t, int oldl, int oldt) {
			}

			@Override
			public void onRefresh() {
				if (AppUtils.IsValidAccessToken()) {
					getData();
				} else {
					showToast(R.string.toast_login_prompts);
					scrollView.onRefreshComplete();
				}
			}

			@Override
			public void outTop(int topDistance) {
			}

			@Override
			public void outBottom(int btmDistance) {
			}

			@Override
			public void onBottom(int btmPosition) {
			}
		});
		// Chooses the initial panel and, if needed, starts the first fetch once all views are
		// bound.
		onShow();
		return view;
	}
}
