/*
 * Shows one group-buy order as two snapping pages: the top page fetches the group detail using the
 * group id from the launching intent and reports back through callbacks, and the bottom page loads
 * the first time the user snaps to it with the needed data present. The callbacks store the
 * product id, the group detail and the countdown timer here. The detail is stored before the
 * bottom-bar switch is called, so the switch can read it. Buttons send the share request, open the
 * group list or open a group's detail screen, and onDestroy cancels the timer.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupMemberVo;
import com.obvonor.dianxuan.entities.GroupShareVo;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;

import java.util.Timer;

public class MyGroupDetailActivity extends BaseActivityWithMenuAndNet implements MyGroupDetailPageOne.OnCallbackListener,
		CompatibleTwoPageView.PageSnapedListener {

	public static String INTENT_GOURP_ID = "";

	private CompatibleTwoPageView mCompatibleTwoPageView;

	private MyGroupDetailPageOne topView;
	private GroupPageTwo bottomView;

	private Button btnCallFriend;

	private RelativeLayout layoutCallFriend;
	private LinearLayout layoutOpenGroup;
	private RelativeLayout layoutMoreGroup;
	private Button btnMoreGroupWithNoActivity;
	private Button btnMoreGroup;

	private Button btnOpenGroup;

	/**
	 * Guards the bottom page so its data is requested at most once.
	 */
	private boolean isLoadDown = true;

	private boolean isFirstShare = true;

	private String productId;

	/**
	 * Countdown timer created by the top page, kept here only so onDestroy can cancel it.
	 */
	private Timer timer;

	/**
	 * Group detail from the top page's response; null until that request succeeds, so each reader
	 * checks it first.
	 */
	private GroupMemberVo memberVo;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_my_group_detail);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.imgMore).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText("拼团商品详情");

		btnCallFriend = (Button) findViewById(R.id.btn_call_friend);
		layoutCallFriend = (RelativeLayout) findViewById(R.id.layout_call_friend);

		layoutOpenGroup = (LinearLayout) findViewById(R.id.layout_open_group);
		btnMoreGroup = (Button) findViewById(R.id.btn_more_group);
		btnOpenGroup = (Button) findViewById(R.id.btn_open_group);

		layoutMoreGroup = (RelativeLayout) findViewById(R.id.layout_more_group);
		btnMoreGroupWithNoActivity = (Button) findViewById(R.id.btn_more_group_with_noactivity);

		btnCallFriend.setOnClickListener(this);
		btnMoreGroup.setOnClickListener(this);
		btnOpenGroup.setOnClickListener(this);
		btnMoreGroupWithNoActivity.setOnClickListener(this);

		mCompatibleTwoPageView = (CompatibleTwoPageView) findViewById(R.id.compatible_page);

		topView = new MyGroupDetailPageOne(this, inflate(R.layout.page_my_group_detail_one), app);
		bottomView = new GroupPageTwo(this, inflate(R.layout.page_group_two), app);
		mCompatibleTwoPageView.setSnapPages(topView, bottomView);

		// The listener must be set before getData below, because the top page's response handler
		// calls back into it.
		topView.setOnCallbakcListener(this);
		mCompatibleTwoPageView.setPageSnapListener(this);

		// 获得拼团商品详情
		String url = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=FightGroupDetail&FightGroupId="
				+ this.getIntent().getStringExtra(INTENT_GOURP_ID);
		Log.i("Tag", url);
		// The session id is appended after logging, so the logged URL leaves the access token out.
		url += "&SessionId=" + Preferences.getAccessToken();
		topView.getData(url);

	}

	@Override
	protected void onHttpSuccess(int requestCode, String response) {
		Log.i("Tag", response);
		// Only the share request is handled here; the detail response goes to the top page's own
		// HTTP helper.
		if (requestCode == REQUEST_SHARE_ACTION) {
			try {
				shareVo = DataParser.getGroupShareDetial(response);
			} catch (Exception e) {

				this.showToast(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onHttpTimeout(int requestCode) {
		this.showToast("连接超时");
	}

	@Override
	protected void onHttpFailed(int requestCode, int errorCode, String errorMsg) {
		this.showToast("网络连接或响应超时");

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			break;
		case R.id.imgMore:
			showMenu(v);
			break;
		case R.id.btn_call_friend:
			if (isFirstShare)
				onShareAction();
			break;
		case R.id.btn_more_group_with_noactivity:
			Intent intent = new Intent(this, GroupListProductActivity.class);
			intent.putExtra("title", "拼团");
			startActivity(intent);
			break;
		case R.id.btn_more_group: {
			Intent intent1 = new Intent(this, GroupListProductActivity.class);
			intent1.putExtra("title", "拼团");
			startActivity(intent1);
			break;
		}
		case R.id.btn_open_group: {
			// memberVo is set only after the detail request succeeds, so a tap before that point
			// only shows a toast.
			if (memberVo == null) {
				showToast("未获取到团Id");
				return;
			}
			// Opening a new group passes the activity id, not the group id that the share request
			// sends.
			String hgid = memberVo.ActivityId;
			if (hgid == null) {
				return;
			}
			Intent intent1 = new Intent(MyGroupDetailActivity.this, GroupListDetailActivity.class);
			intent1.putExtra("hgid", hgid);
			startActivity(intent1);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 响应分享行为
	 */
	private static final int REQUEST_SHARE_ACTION = 2555;
	private GroupShareVo shareVo;

	private void onShareAction() {
		if (this.memberVo == null) {
			this.showToast("未获取到团Id");
			return;
		}
		// The share URL needs the group id from the detail response, which is why a null memberVo
		// stops above with a toast.
		String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=FightGroupShare&FightGroupId=" + this.memberVo.GroupId;

		http.get(url, REQUEST_SHARE_ACTION, -1);
	}

	private View inflate(int layoutRes) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		return mLayoutInflater.inflate(layoutRes, null);
	}

	@Override
	protected void onDestroy() {
		// Stops the top page's countdown so its ticks end with the activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onGetProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * 根据能否邀请好友切换底部按钮
	 */
	@Override
	public void canCallFriend(boolean result) {
		if (result) {
			layoutCallFriend.setVisibility(View.VISIBLE);
			layoutOpenGroup.setVisibility(View.GONE);
			layoutMoreGroup.setVisibility(View.GONE);
		} else {
			layoutCallFriend.setVisibility(View.GONE);

			// When the top page's refresh calls this, memberVo is already set because
			// onGetGroupDetail runs first; status "1" shows the open-group bar, any other status
			// the more-groups bar.
			if (memberVo != null) {
				if (memberVo.Status.equals("1")) {
					layoutOpenGroup.setVisibility(View.VISIBLE);
					layoutMoreGroup.setVisibility(View.GONE);
				} else {
					layoutOpenGroup.setVisibility(View.GONE);
					layoutMoreGroup.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onGetGroupDetail(GroupMemberVo memberVo) {
		this.memberVo = memberVo;
	}

	@Override
	public void onGetTimer(Timer timer) {
		this.timer = timer;
	}

	@Override
	public void onSnapedCompleted(int snapedPage) {
		// A snapped page of -1 is ignored.
		if (snapedPage == -1)
			return;

		// 1 为底部页面
		if (snapedPage == 1 && isLoadDown && productId != null && memberVo != null) {
			// Cleared before loading so later snaps to the bottom page do not request again; a
			// snap that comes before productId and memberVo are set skips this block and leaves
			// the flag for a later snap.
			isLoadDown = false;
			// 获得底部页面数据
			bottomView.getData(productId, memberVo.ConsultationCount);
		}

	}

}
