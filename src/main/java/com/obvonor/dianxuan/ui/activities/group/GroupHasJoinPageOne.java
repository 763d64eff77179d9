/*
 * Drives the first page of a two-page snap view for a group-buy the user has already joined. It
 * binds widgets from a supplied root view, requests the group detail over HTTP, and fills the
 * product, price, rule and member avatar views from the parsed reply. The constructor reads two
 * Intent flags before binding views, so the pay-after and pick-up rows are shown or hidden before
 * any data arrives. getData shows the loading spinner and sends the request; the success callback
 * parses the reply, notifies the listener and calls refreshUI. refreshUI starts a one-second Timer
 * whose task posts to a Handler, which redraws the countdown and decrements the shared volatile
 * restTime until it drops below zero.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupMemberVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.BadgeView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/** 此类封装了已参团类型上拉第一页各组件的处理
 */
public class GroupHasJoinPageOne implements CompatibleTwoPageView.McoySnapPage {
	/** 获取已参团详情 **/
	private static final int REQUEST_GROUP_DETAIL = 1200;					
	/**
	 * Message code the timer task posts to the handler on each countdown tick.
	 */
	private static final int UPDATE_TIEM = 2184;
	/**
	 * Seconds per hour and per minute, used by formatTime to split a count of seconds.
	 */
	private static final int HOUR_CEIL = 60 * 60;
	private static final int MINUTE_CEIL = 60 ;
	/**
	 * Intent extra keys read in the constructor; each defaults to false when absent.
	 */
	public static final String IS_SUPPORT_BY_SELF = "isSupportBySelf";
	public static final String IS_SUPPORT_PAY_AFTER = "isSupportPayAfter";
	private View rootView;
	private ObvonorApplication app;
	private Context context;
	private ImageLoader imageLoader;
	private HttpUtil http;
	/**
	 * Seconds left in the countdown. refreshUI and the handler write it on the main thread and the
	 * task reads it on the Timer thread, so it is volatile.
	 */
	private volatile int restTime;
	private String productId;
	private View lyLoading;
	// 商品图片、人数、剩余时间、商品名称、原价、团价、活动规则、是否可现付、是否可到店、消保、参团人数、团长信息
	private ImageView imgProductPhoto;
	private TextView tvGroupCount, tvProductName, tvLimiteHout, tvOldPrice, tvNewPrice, tvGroupRule, tvPersonDis;
	private LinearLayout layoutPayAfter, layoutGetBySelf, layoutSaleGuarantee,layoutRemainTime;
	private HorizontalScrollView layoutGroup;
	
	private RelativeLayout layoutProductDiscuss;
	private BadgeView tvDiscussCount;
	
	private WhorlView whorlView;
	private ScrollView mScrollView;
	
	private boolean isSupportBySelf,isSupprtPayAfter;
	private Timer timer;
	
	/**
	 * Must be set before the detail response arrives, since OnSuccess calls it without a null
	 * check.
	 */
	private onCallbackListener listener;

	/**
	 * The participants drawable serves for an empty URL, for loading and for failure, and images
	 * are cached on disk.
	 */
	DisplayImageOptions option = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.participants)
			.showImageOnLoading(R.drawable.participants).showImageOnFail(R.drawable.participants).cacheOnDisc(true).build();
	/**
	 * Product images use the default product drawable in all three placeholder cases.
	 */
	DisplayImageOptions productOption = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.default_product_img)
			.showImageOnLoading(R.drawable.default_product_img)
			.showImageOnFail(R.drawable.default_product_img)
			.cacheOnDisc(true).build();
	
	/** 此类封装了已参团类型上拉第一页各组件的处理
	 * GroupHasJoinPageOne constructor description: 
	 * @param context
	 * @param rootView
	 * @param app
	 * @param intent
	 */
	public GroupHasJoinPageOne(Context context, View rootView, ObvonorApplication app,Intent intent) {
		this.context = context;
		this.rootView = rootView;
		this.app = app;
		imageLoader = ImageLoader.getInstance();
		// Both flags are read before registerComponent runs, because it uses them to set the
		// visibility of the pay-after and pick-up rows.
		isSupportBySelf = intent.getBooleanExtra(IS_SUPPORT_BY_SELF, false);
		isSupprtPayAfter = intent.getBooleanExtra(IS_SUPPORT_PAY_AFTER, false);
		registerComponent();
	}

	/** 查找控件 
	 * @return-void
	 */
	private void registerComponent() {
		//防止错误数据刚开始加载时闪回，根数据请求成功后再显示出数据
		mScrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
		mScrollView.setVisibility(View.GONE);
		imgProductPhoto = (ImageView) rootView.findViewById(R.id.img_product_photo);
		tvGroupCount = (TextView) rootView.findViewById(R.id.tv_group_count);
		layoutRemainTime = (LinearLayout) rootView.findViewById(R.id.layout_remian_time);
		tvLimiteHout = (TextView) rootView.findViewById(R.id.tv_group_time_limit);
		tvProductName = (TextView) rootView.findViewById(R.id.tv_product_name);
		tvOldPrice = (TextView) rootView.findViewById(R.id.tv_group_old_price);
		// Strikes through the original price so it reads as the pre-discount figure.
		tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tvNewPrice = (TextView) rootView.findViewById(R.id.tv_group_price);
		tvGroupRule = (TextView) rootView.findViewById(R.id.tv_group_rule);
		layoutPayAfter = (LinearLayout) rootView.findViewById(R.id.layout_pay_after_get);
		layoutGetBySelf = (LinearLayout) rootView.findViewById(R.id.layout_get_by_self);
		layoutSaleGuarantee = (LinearLayout) rootView.findViewById(R.id.layout_guarantee_after_sale);
		tvPersonDis = (TextView) rootView.findViewById(R.id.tv_person_dis);
		layoutGroup = (HorizontalScrollView) rootView.findViewById(R.id.layout_group);
		layoutProductDiscuss = (RelativeLayout) rootView.findViewById(R.id.layout_product_discuss);
		tvDiscussCount = (BadgeView) rootView.findViewById(R.id.tv_discuss_count);
		layoutPayAfter.setVisibility(isSupprtPayAfter ? View.VISIBLE : View.GONE);
		layoutGetBySelf.setVisibility(isSupportBySelf ? View.VISIBLE : View.GONE);
		// productId is read at click time, not when the listener is made. A tap before refreshUI
		// builds the URL with the text null in place of the id.
		layoutProductDiscuss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 打开活动商品评论页
				String url = app.getAppConfig().RestfulServer
						+ "/AppShop/ProductReview.aspx?productId=" + productId;
				Intent intent = new Intent(context,
						WebViewActivity.class);
				intent.putExtra("webUrl", url);// 请求的网络地址
				context.startActivity(intent);
			}
		});
		lyLoading = rootView.findViewById(R.id.lyLoading);			//等待加载
		// The loading layout may be absent, in which case whorlView stays null. showProgressDlg
		// and closeProgressDlg expect both views to exist.
		if(lyLoading!=null){
			whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);
		}
		
		// Every callback closes the spinner first; only replies for REQUEST_GROUP_DETAIL are
		// parsed.
		http = new HttpUtil(context, new HttpUtil.HttpEventListener() {
			@Override
			public void OnTimeOut(int requestCode) {
				closeProgressDlg();
				Toast.makeText(context, "连接超时", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void OnError(int errorCode, int subCode, String errorText) {
				closeProgressDlg();
				Toast.makeText(context, "网络连接或响应超时", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void OnSuccess(int requestCode, String responseValue) {
				closeProgressDlg();
				Log.i("Tag", responseValue);
				if (requestCode == REQUEST_GROUP_DETAIL) {
					// Parsing, the listener call and refreshUI share one try block. A non-numeric
					// MaxJoinCount or an unset listener therefore ends as a toast of the exception
					// message, not a crash.
					try {
						GroupMemberVo groupMemberVo = DataParser.getGroupMember(responseValue);
						// The listener receives the parsed object before any view is filled in.
						listener.onGetGroupMember(groupMemberVo);
						refreshUI(groupMemberVo);
					} catch (Exception e) {
						Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				
			}
		});
	}
	
	//显示对话等待框
	protected synchronized void showProgressDlg() {
		// Shows the overlay and starts the spinner; closeProgressDlg undoes both.
		lyLoading.setVisibility(View.VISIBLE);
		whorlView.start();
	}

	//关闭等待框
	protected synchronized void closeProgressDlg() {
		whorlView.stop();
		// INVISIBLE keeps the overlay's layout space, unlike GONE.
		lyLoading.setVisibility(View.INVISIBLE);
	}
	
	/** 此方法用来请求已参团详情数据
	 * @param fightGroupId-void
	 */
	public void getData(String fightGroupId) {
		showProgressDlg();
		String url = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=FightGroupDetail&FightGroupId="+fightGroupId
				+"&SessionId="+Preferences.getAccessToken();
		// The group id and access token are appended as they are, without URL encoding. The reply
		// returns through OnSuccess tagged REQUEST_GROUP_DETAIL.
		http.get(url, REQUEST_GROUP_DETAIL, -1);
	}
	
	
	
	/** 刷新界面
	 * @param groupMemberVo-void
	 */
	private void refreshUI(GroupMemberVo groupMemberVo) {
		productId = groupMemberVo.ProductId;
		//先显示界面
		restTime = groupMemberVo.RemainTime;
		// The scroll view hidden in registerComponent is shown only now that real data exists.
		mScrollView.setVisibility(View.VISIBLE);
		imageLoader.displayImage(groupMemberVo.ProductImage, imgProductPhoto, productOption);
		tvGroupCount.setText(groupMemberVo.MaxJoinCount);
		tvLimiteHout.setText("成团时限："+groupMemberVo.LimitedHour+"小时");
		// 每秒刷新一次剩余时间
		timer = new Timer();
		timer.schedule(task, 0, 1000);
		tvProductName.setText(groupMemberVo.ProductName);
		tvOldPrice.setText(groupMemberVo.SalePrice);
		tvNewPrice.setText(groupMemberVo.FightPrice);
		tvGroupRule.setText("活动规则：邀请"+groupMemberVo.MaxJoinCount+"人即可成团，人数不足自动退款。");
		// 还差多少人
		tvPersonDis.setText(Integer.parseInt(groupMemberVo.MaxJoinCount)-(groupMemberVo.GroupMembers == null ? 0 : groupMemberVo.GroupMembers.size())+"");
		tvDiscussCount.setText(groupMemberVo.ReviewCount);			//参团评论数
		int count = Integer.parseInt(groupMemberVo.MaxJoinCount);
		// 小组参团人头像
		LinearLayout llItemLayout = new LinearLayout(context);
		// Builds one avatar slot per allowed member, all placed in a new horizontal row.
		for (int i = 0; i < count; i++) {
			View view = inflate(R.layout.image_overlapping);
			ImageView imgPhoto = (ImageView) view.findViewById(R.id.img_main);
			ImageView imgIdentity = (ImageView) view.findViewById(R.id.img_flag);
			ImageView imgCircle = (ImageView) view.findViewById(R.id.img_circlr);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes raw pixels, so each slot gets a 12 px left gap.
			lp.setMargins(12, 0, 0, 0);
			// When GroupMembers is null, no branch runs and each slot keeps its inflated layout's
			// defaults.
			if(groupMemberVo.GroupMembers != null){
				// Slots below the member count show real avatars. Index 0 is the leader and gets
				// the captain badge and the ring; later members hide both. Remaining slots get the
				// default participant image.
				if(i < groupMemberVo.GroupMembers.size()){
					//用户头像
					if(i == 0){
						//团长头像
						imageLoader.displayImage(groupMemberVo.GroupMembers.get(i).HeadImage, imgPhoto, option);
						imgIdentity.setImageResource(R.drawable.icon_captain);
						imgCircle.setVisibility(View.VISIBLE);
					}else{
						imageLoader.displayImage(groupMemberVo.GroupMembers.get(i).HeadImage, imgPhoto, option);
						imgIdentity.setVisibility(View.GONE);
						imgCircle.setVisibility(View.GONE);
					}
				}else{
					//默认头像
					imgPhoto.setImageResource(R.drawable.participants);
					imgIdentity.setVisibility(View.GONE);
					imgCircle.setVisibility(View.GONE);
				}
			}
			llItemLayout.addView(view, lp);
		}
		layoutGroup.addView(llItemLayout);
		// Callbacks run after the views are built: join state, then product id, then the running
		// timer, so the host holds a reference to it.
		listener.onButtonChange(groupMemberVo.UserIsJoinGroup);
		//回调给父类,获得productId,userIsJoinGroup
		listener.onGetProductId(groupMemberVo.ProductId);
		listener.onGetTimer(timer);
	}
	
	/**
	 * Splits seconds into zero-padded parts. For example, 3725 gives hour 1, minute (3725-3600)/60
	 * = 2 and second 5, which formats as "01:02:05". Hours above 99 print all their digits.
	 */
	private String formatTime(int time){
		DecimalFormat df = new DecimalFormat("00");
		int hour = time/HOUR_CEIL;
		int minute = (time - hour*HOUR_CEIL)/MINUTE_CEIL;
		int second = time - hour*HOUR_CEIL - minute*MINUTE_CEIL;
		return df.format(hour)+":"+df.format(minute)+":"+df.format(second);
	}
	
	private TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// Runs on the Timer thread, so it only posts a message and leaves view work to the
			// handler. Once restTime is below zero, the next tick cancels the timer.
			if(restTime >= 0){
				handler.sendEmptyMessage(UPDATE_TIEM);
			}else{
				timer.cancel();
			}
		}
	};
	/**
	 * Returns true when the text parses as an int. updateTime uses it to tell digit cells from
	 * colons and empty strings.
	 */
	private boolean parseToInt(String content){
		try {
			Integer.parseInt(content);
			return true;
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * Bound to the looper of the thread that builds this object. It rechecks restTime because the
	 * value may have changed since the post. For example, with RemainTime 2 it shows 00:00:02,
	 * 00:00:01 and 00:00:00; restTime then becomes -1 and the next tick cancels the timer.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what == UPDATE_TIEM && restTime >= 0){
				updateTime(restTime);
				restTime--;
			}
		}
	};
	/** 刷新成团剩余时间显示
	 * @param second-void
	 */
	private void updateTime(int second){
		// Rebuilds the whole row on every tick: a white label, then one TextView per character.
		layoutRemainTime.removeAllViews();
		TextView tv = new TextView(context);
		tv.setText("距结束：");
		tv.setTextColor(Color.parseColor("#FFFFFF"));
		layoutRemainTime.addView(tv);
		// split("") yields one string per character. Example: "01:05:09" gives eight
		// one-character cells, each laid out as its own TextView.
		String[] totlaTime = formatTime(second).split("");
		for(int i = 0;i < totlaTime.length;i++){
			TextView tvTime = new TextView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 2, 0);
			tvTime.setText(totlaTime[i]);
			// Digits get the white cell background and red text; separators stay plain white.
			if(parseToInt(totlaTime[i])){
				tvTime.setBackgroundResource(R.drawable.white_bg);
				tvTime.setTextColor(Color.parseColor("#FF5752"));
			}else{
				tvTime.setTextColor(Color.parseColor("#FFFFFF"));
			}
			layoutRemainTime.addView(tvTime, lp);
		}
	}
	
	
	/**
	 * All four callbacks fire on each parsed detail response, onGetGroupMember first.
	 */
	public interface onCallbackListener{
		public void onButtonChange(boolean userIsJoinGroup);
		public void onGetProductId(String productId);
		public void onGetTimer(Timer timer);
		public void onGetGroupMember(GroupMemberVo groupMemberVo);
	}
	public void setOnCallbackListener(onCallbackListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean isAtBottom() {
		// Reports the bottom when the scroll offset plus the visible height reaches the child's
		// measured height, for example 400 + 800 >= 1200. The scroll view must have a child at
		// index 0.
		if(mScrollView.getScrollY() + mScrollView.getHeight() >= mScrollView.getChildAt(0).getMeasuredHeight()){
			return true;
		}
		return false;
	}

	@Override
	public boolean isAtTop() {
		// Returns false in every case.
		return false;
	}
	
	
	@Override
	public View getRootView() {
		return rootView;
	}
	
	private View inflate(int resId) {
		// Inflates with no parent, so the XML root's layout params are dropped; refreshUI supplies
		// its own when adding the view.
		return LayoutInflater.from(context).inflate(resId,null);
	}

}
