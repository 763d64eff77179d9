/*
 * Shows a group-purchase product in two snap pages: the top page loads from the group id extra,
 * and the bottom page loads lazily. The top page reports back through callbacks with the product
 * id, the group member, a countdown timer, and whether the user has joined, which switches between
 * the call-friend and join buttons. Joining needs a valid access token, or else login opens.
 * Buying needs a chosen SKU: if none is set, the SKU screen opens, and its result stores the SKU
 * and quantity and retries the buy, which opens a web order page. Sharing requests share details
 * over HTTP.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupMemberVo;
import com.obvonor.dianxuan.entities.GroupShareVo;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;

import java.util.Timer;

/**
 * 已参团/未开始 界面
 */
public class GroupHasJoinActivity extends BaseActivityWithMenuAndNet implements
		GroupHasJoinPageOne.onCallbackListener, CompatibleTwoPageView.PageSnapedListener {

	/**
	 * Intent extra keys that this activity and its top page read.
	 */
	public final static String FIGHT_CONTENT = "fightContent";
	public final static String FIGHT_GROUP_ID = "fightGroupId";
	public final static String FIGHT_STOCK_GROUP = "fightStock";
	public final static String FIGHT_ACTIVITYID = "fightActivityId";

	private CompatibleTwoPageView mCompatibleTwoPageView;
	private GroupHasJoinPageOne topView;
	private GroupPageTwo bottomView;
	/**
	 * 呼唤好友
	 */
	private Button btnCallFriend;
	/**
	 * 参加拼团
	 */
	private Button btnJoinGropu;
	/**
	 * 更多拼团
	 */
	private Button btnMoreGroup;
	private LinearLayout layoutCallFriend;
	private LinearLayout layoutJoinGroup;
	private View lyLoading;
	private WhorlView whorlView;

	private GroupShareVo shareVo;
	private GroupMemberVo memberVo;
	private Timer timer;

	/**
	 * 商品SKUId
	 */
	private String SKUID = "";
	/**
	 * Purchase quantity, sent as buyAmount; it starts at "1" and is replaced by the SKU screen's
	 * result.
	 */
	private String Stock = "1";

	/**
	 * Replaced in initData by the intent extra and passed on to the SKU screen.
	 */
	private String StockGroup = "1";

	/**
	 * 商品的全部内容
	 */
	private String strProductContent = null;
	private String FightGroupActivityId = null;
	private String productId;

	/**
	 * Lets the bottom page load only once, on the first snap to page 1 after the product id and
	 * member are known.
	 */
	private boolean isLoadDown = true;
	private boolean isFirstShare = true;// 是否允许点击分享

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_hasjoin_or_nostart);
	}

	@Override
	protected void initViews() {

		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.imgMore).setOnClickListener(this);
		this.mCompatibleTwoPageView = (CompatibleTwoPageView) findViewById(R.id.compatible_page);

		// The top page gets the intent so it can read the extras it needs.
		topView = new GroupHasJoinPageOne(this,
				inflate(R.layout.page_group_one), app, getIntent());
		bottomView = new GroupPageTwo(this, inflate(R.layout.page_group_two),
				app);

		this.mCompatibleTwoPageView.setPageSnapListener(this);
		layoutJoinGroup = (LinearLayout) findViewById(R.id.layout_join_group);
		btnMoreGroup = (Button) findViewById(R.id.btn_more_group);
		btnJoinGropu = (Button) findViewById(R.id.btn_join_group);
		layoutCallFriend = (LinearLayout) findViewById(R.id.layout_call_friend);
		btnCallFriend = (Button) findViewById(R.id.btn_call_friend);
		btnCallFriend.setOnClickListener(this);
		btnMoreGroup.setOnClickListener(this);
		btnJoinGropu.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText("拼团商品详情");

		lyLoading = findViewById(R.id.lyLoading);
		if (lyLoading != null) {
			whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);
		}

		this.mCompatibleTwoPageView.setSnapPages(topView, bottomView);
		// The listener is set before getData so that callbacks from the load reach this activity.
		topView.setOnCallbackListener(this);
		topView.getData(getIntent().getStringExtra(FIGHT_GROUP_ID));
	}

	@Override
	protected void initData() {
		this.StockGroup = getIntent().getStringExtra(FIGHT_STOCK_GROUP);
		this.strProductContent = getIntent().getStringExtra(FIGHT_CONTENT);
		this.FightGroupActivityId = getIntent().getStringExtra(
				FIGHT_ACTIVITYID);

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
		case R.id.btn_join_group:
			// Without a valid token the login screen opens. Its result is not handled here and
			// falls through to super in onActivityResult.
			if (AppUtils.IsValidAccessToken()) {
				onBuyAction();
			} else {
				startActivityForResult(new Intent(this,
						UserLoginActivity.class), LOGIN_ACTIVITY_CALL_BACK);
				this.showToast(R.string.toast_login_prompts);
			}
			break;
		case R.id.btn_more_group: {
			Intent intent = new Intent(this, GroupListProductActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("title", "拼团");
			startActivity(intent);
			finish();
		}
			break;
		case R.id.btn_call_friend:
			if (isFirstShare)
				onShareAction();
			break;
		default:
			break;
		}
	}

	/**
	 * 参加拼团动作
	 */
	private void onBuyAction() {
		// An empty SKUID means nothing has been chosen yet. selectSKU opens the chooser, and its
		// result calls back into this method.
		if (SKUID != null && !SKUID.isEmpty()) {

			String strUrl = app.getAppConfig().RestfulServer
					+ "/appshop/SubmmitOrder.aspx?from=";
			if (memberVo == null) {
				showToast("未获取到团Id");
				return;
			}
			// For example, activity A, group G, SKU S and quantity 1 give RestfulServer +
			// "/appshop/SubmmitOrder.aspx?from=fightGroup&fightGroupActivityId=A&fightGroupId=G&productSku=S&SessionId=<token>&buyAmount=1".
			String strGetOrder = strUrl + "fightGroup&" + "fightGroupActivityId="
					+ this.FightGroupActivityId + "&fightGroupId="+this.memberVo.GroupId+"&productSku="
					+ SKUID + "&SessionId=" + Preferences.getAccessToken()
					+ "&buyAmount=" + Stock;
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("webTitle", "确认订单");
			intent.putExtra("webUrl", strGetOrder);
			startActivity(intent);

		} else {
			selectSKU();
		}
	}

	/**
	 * These request codes tell apart the HTTP and activity results that come back to this screen.
	 */
	public final static int REQUEST_SHARE_ACTION = 2016;
	public final static int SKU_SELECTED_ACTIVITY_CALL_BACK = 2003;
	private static final int LOGIN_ACTIVITY_CALL_BACK = 2022;// 登录回调

	/**
	 * 发起分享
	 */
	private void onShareAction() {
		if (memberVo == null) {
			showToast("未获取到团Id");
			return;
		}
		String strRequestUrl = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=FightGroupShare"
				+ "&FightGroupId=" + memberVo.GroupId;
		// The response arrives in onHttpSuccess under REQUEST_SHARE_ACTION.
		http.get(strRequestUrl, REQUEST_SHARE_ACTION, -1);
	}

	/**
	 * 商品选择
	 */
	private void selectSKU() {

		// The SKU screen opens only when product content exists. The current SKU, quantity and
		// group stock are passed in so it can preselect them.
		if (!strProductContent.isEmpty()) {

			Intent intentSelect = new Intent(
					GroupHasJoinActivity.this,
					GroupProductStanderActivity.class);
			intentSelect.putExtra(
					GroupProductStanderActivity.INTENT_PARAM_CONTENT,
					this.strProductContent);
			intentSelect.putExtra(
					GroupProductStanderActivity.INTENT_PARAM_SKU_ID, SKUID);
			intentSelect.putExtra(
					GroupProductStanderActivity.INTENT_PARAM_STOCK, Stock);

			intentSelect.putExtra(
					GroupProductStanderActivity.INTENT_PARAM_STOCK_GROUP,
					StockGroup);

			intentSelect.putExtra(
					GroupProductStanderActivity.INTENT_PARAM_TYPE, 2);

			startActivityForResult(intentSelect, SKU_SELECTED_ACTIVITY_CALL_BACK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a successful SKU selection is handled here. Every other result goes straight to
		// super.
		if (resultCode == RESULT_OK
				&& requestCode == SKU_SELECTED_ACTIVITY_CALL_BACK) {

			// After SKUID and Stock are overwritten, onBuyAction opens the order page if the
			// returned SKUID is non-empty, or else shows the chooser again.
			SKUID = data
					.getStringExtra(GroupProductStanderActivity.INTENT_PARAM_SKU_ID);
			Stock = data
					.getStringExtra(GroupProductStanderActivity.INTENT_PARAM_STOCK);

			String strProductStockText = data
					.getStringExtra(GroupProductStanderActivity.INTENT_PARAM_SKU_TEXT);

			int sourceType = data.getIntExtra(
					GroupProductStanderActivity.INTENT_PARAM_TYPE, 0);

			onBuyAction();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onHttpSuccess(int requestCode, String result) {

		Log.i("Tag", result);

		switch (requestCode) {
		case REQUEST_SHARE_ACTION:
			try {
				// The parsed share detail is kept in shareVo, and a parse failure shows the
				// exception message instead.
				shareVo = DataParser.getGroupShareDetial(result);

			} catch (Exception e) {
				showToast(e.getMessage());
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onHttpTimeout(int requestCode) {
		showToast("连接超时");
	}

	@Override
	protected void onHttpFailed(int requestCode, int status, String errAlert) {

		showToast("网络连接或响应超时");

	}

	@Override
	protected void onDestroy() {
		// The timer comes from the top page through onGetTimer. Cancelling it stops its scheduled
		// tasks once the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 为当前Activity动态加载 布局
	 * 
	 * @param layoutId
	 *            想要加载的布局ID
	 * @return 加载后的View
	 */
	private View inflate(int layoutId) {
		LayoutInflater _Inflater = LayoutInflater.from(this);
		// With a null root, the layout's root LayoutParams are not resolved against a parent.
		View v = _Inflater.inflate(layoutId, null);
		return v;
	}

	/**
	 * 当界面划动完毕时会触发本方法
	 * 
	 * @param currentPage
	 *            当前界面id
	 */
	@Override
	public void onSnapedCompleted(int currentPage) {
		// A page value of -1 is ignored.
		if (currentPage == -1) {
			return;
		}

		// Page 1 is the bottom view. Without a product id or member, nothing loads and the flag
		// stays set, so a later snap can still trigger the load.
		if (currentPage == 1 && isLoadDown && productId != null
				&& memberVo != null) {
			isLoadDown = false;
			bottomView.getData(productId, memberVo.ConsultationCount);// 首次滑到第二页时加载
		}

	}

	@Override
	public void onButtonChange(boolean isHasJoin) {

		// A user who has joined sees the call-friend button, and anyone else sees the join and
		// more-groups buttons.
		if (isHasJoin) {
			layoutCallFriend.setVisibility(View.VISIBLE);
			layoutJoinGroup.setVisibility(View.GONE);
		} else {
			layoutCallFriend.setVisibility(View.GONE);
			layoutJoinGroup.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onGetProductId(String productId) {
		// This stored id is what the lazy bottom-page load needs.
		this.productId = productId;
	}

	@Override
	public void onGetGroupMember(GroupMemberVo memberVo) {
		// The member's GroupId is used by both the order URL and the share request.
		this.memberVo = memberVo;
	}

	@Override
	public void onGetTimer(Timer timer) {
		this.timer = timer;
	}

}
