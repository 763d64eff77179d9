/*
 * Builds the top page of a group-buy detail view: it requests the group detail, fills product,
 * rule, status and member views from the parsed result, and runs a once-per-second countdown while
 * the group is still open. The response handler gives the product id and detail to the listener
 * before refreshing. The refresh then reports whether friends can be invited and, for open groups,
 * hands over the countdown timer so the owner can cancel it. Ticks fire on a Timer thread and are
 * posted to a Handler that updates the text and decrements the remaining seconds. Scroll state is
 * reported for the two-page snapping view.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupMemberVo;
import com.obvonor.dianxuan.entities.MemberListVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.BadgeView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;
import com.obvonor.dianxuan.widgets.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class MyGroupDetailPageOne implements CompatibleTwoPageView.McoySnapPage {

	private View rootView;

	private OnCallbackListener listener;

	private ScrollView mScrollView;

	private ImageView imgProductPhoto;
	private TextView tvProductName;
	private TextView tvProductPrice;

	private TextView tvRestTime;

	private TextView tvPersonDis; // 还差几人，差值

	private LinearLayout layoutMerberTip1;
	private LinearLayout layoutMerverTip2;

	private LinearLayout layoutMembers;

	private TextView tvGroupRule;

	private RelativeLayout layoutProductDiscuss;

	private BadgeView tvDiscussCount;

	private View lyLoading;
	private WhorlView whorlView;
	private ObvonorApplication app;
	private HttpUtil http;
	private Context context;

	private String productId;

	private static final int REQUEST_GROUP_MEMBER = 5522;

	private Timer timer;

	private static final int UPDATE_TIEM = 2185;

	/**
	 * Seconds left, decremented by the handler and read by the timer thread, hence volatile; the
	 * countdown stops once it drops below zero.
	 */
	private volatile int restTime; // 剩余时间

	/**
	 * Seconds per minute; HOUR_CEIL below is 3600 seconds per hour, both used by formatTime.
	 */
	private static final int MINUTE_CEIL = 60;

	private static final int HOUR_CEIL = 60 * MINUTE_CEIL;

	ImageLoader imageLoader;
	// 成员图片的imageOption
	DisplayImageOptions option = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.participants)
			.showImageOnLoading(R.drawable.participants).showImageOnFail(R.drawable.participants).cacheOnDisc(true)
			.build();
	// 商品图片的imageOption
	DisplayImageOptions productOption = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.default_product_img)
			.showImageOnLoading(R.drawable.default_product_img).showImageOnFail(R.drawable.default_product_img)
			.cacheOnDisc(true).build();

	public MyGroupDetailPageOne(Context context, View rootView, ObvonorApplication app) {
		super();
		this.context = context;
		this.rootView = rootView;
		this.app = app;

		imageLoader = ImageLoader.getInstance();

		registerComponent();

	}

	private ImageView imgSuccessFlag;

	private void registerComponent() {
		mScrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
		imgProductPhoto = (ImageView) rootView.findViewById(R.id.img_product_photo);
		tvProductName = (TextView) rootView.findViewById(R.id.tv_product_name);
		tvProductPrice = (TextView) rootView.findViewById(R.id.tv_product_price);

		tvRestTime = (TextView) rootView.findViewById(R.id.tv_time_rest);

		tvPersonDis = (TextView) rootView.findViewById(R.id.tv_person_dis);

		layoutMerberTip1 = (LinearLayout) rootView.findViewById(R.id.layout_member_tip_suc);
		layoutMerverTip2 = (LinearLayout) rootView.findViewById(R.id.layout_member_tip_ing);

		layoutMembers = (LinearLayout) rootView.findViewById(R.id.layout_members);

		imgSuccessFlag = (ImageView) rootView.findViewById(R.id.img_success_flag);

		tvGroupRule = (TextView) rootView.findViewById(R.id.tv_group_rule);

		layoutProductDiscuss = (RelativeLayout) rootView.findViewById(R.id.layout_product_discuss);
		tvDiscussCount = (BadgeView) rootView.findViewById(R.id.tv_discuss_count);

		layoutProductDiscuss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the product id stored by refreshUI from the detail response.
				String url = app.getAppConfig().RestfulServer + "/AppShop/ProductReview.aspx?productId=" + productId;
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("webUrl", url);
				context.startActivity(intent);

			}
		});

		lyLoading = rootView.findViewById(R.id.lyLoading);
		if (lyLoading != null)
			whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);

		// Each callback closes the loading overlay that getData opened.
		http = new HttpUtil(context, new HttpUtil.HttpEventListener() {

			@Override
			public void OnTimeOut(int requestCode) {
				closeProgressDlg();
				Toast.makeText(context, "连接超时", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void OnError(int requestCode, int returnCode, String error) {
				closeProgressDlg();
				Toast.makeText(context, "网络连接或响应超时", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void OnSuccess(int requestCode, String response) {
				closeProgressDlg();
				Log.i("Tag", response);
				if (requestCode == REQUEST_GROUP_MEMBER) {
					try {
						// Parse errors, and a NumberFormatException from refreshUI when
						// MaxJoinCount is not numeric, land in the catch below and show the
						// exception message.
						GroupMemberVo groupMemberVo = DataParser.getGroupMember(response);
						// Order matters: the owner stores the detail before refreshUI calls
						// canCallFriend, which reads it.
						listener.onGetProductId(groupMemberVo.ProductId);
						listener.onGetGroupDetail(groupMemberVo);
						refreshUI(groupMemberVo);
					} catch (Exception e) {
						Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}

			}

		});
	}

	/**
	 * 刷新UI
	 * 
	 * @param groupMemberVo
	 */
	private void refreshUI(GroupMemberVo groupMemberVo) {

		this.productId = groupMemberVo.ProductId;

		// 设置商品图片
		imageLoader.displayImage(groupMemberVo.ProductImage, imgProductPhoto, productOption);

		tvProductName.setText(groupMemberVo.ProductName);
		tvProductPrice.setText("¥" + groupMemberVo.FightPrice);

		tvGroupRule.setText("活动规则：邀请" + groupMemberVo.MaxJoinCount + "人即可成团，人数不足自动退款。");

		// Status "0" is the only case that starts the countdown and allows inviting friends; every
		// other status puts a text in place of the timer.
		if (groupMemberVo.GroupStatus.equals("0")) {

			restTime = groupMemberVo.RemainTime;
			timer = new Timer();
			// First tick runs at once, then every 1000 ms.
			timer.schedule(task, 0, 1000);
			listener.canCallFriend(true);
			listener.onGetTimer(timer);
			imgSuccessFlag.setVisibility(View.GONE);

		} else if (groupMemberVo.GroupStatus.equals("1")) { // 成团成功
			tvRestTime.setText("成团时间 " + groupMemberVo.CreateTime);
			// 不可以添加好友或者将分享按钮隐藏
			listener.canCallFriend(false);
			imgSuccessFlag.setVisibility(View.VISIBLE);
			imgSuccessFlag.setImageResource(R.drawable.image_group_success);

		} else if (groupMemberVo.GroupStatus.equals("2")) { // 成团失败
			tvRestTime.setText(groupMemberVo.GroupStatusText);
			listener.canCallFriend(false);
			imgSuccessFlag.setVisibility(View.VISIBLE);
			imgSuccessFlag.setImageResource(R.drawable.image_group_failure);
		} else {
			tvRestTime.setText(groupMemberVo.GroupStatusText);
			listener.canCallFriend(false);
			// 隐藏这个图标
			imgSuccessFlag.setVisibility(View.GONE);
		}

		// Example: MaxJoinCount "3" with one member sets the remaining-people text to 2.
		int max = Integer.parseInt(groupMemberVo.MaxJoinCount);
		int current = groupMemberVo.GroupMembers == null ? 0 : groupMemberVo.GroupMembers.size();

		// An open group (status "0") shows the in-progress tip; every other status shows the
		// finished tip.
		if (groupMemberVo.GroupStatus.equals("0")) {
			layoutMerberTip1.setVisibility(View.GONE);
			layoutMerverTip2.setVisibility(View.VISIBLE);
		} else {
			layoutMerberTip1.setVisibility(View.VISIBLE);
			layoutMerverTip2.setVisibility(View.GONE);
		}

		tvPersonDis.setText(max - current + "");

		// One row is added per member; index 0 is labelled as leader with the captain icon and
		// ring image, the others as joiners with both hidden.
		for (int i = 0; i < current; i++) {

			View item = inflate(R.layout.ly_my_group_detail_member);

			RoundedImageView imgMemberPhoto = (RoundedImageView) item.findViewById(R.id.img_member_photo);
			ImageView imgCaptainFlag = (ImageView) item.findViewById(R.id.img_captain_flag);
			ImageView imgSix = (ImageView) item.findViewById(R.id.img_circlr);
			TextView tvMemberName = (TextView) item.findViewById(R.id.tv_member_name);
			TextView tvJoinTime = (TextView) item.findViewById(R.id.tv_join_time);
			TextView tvMemberPosition = (TextView) item.findViewById(R.id.tv_member_position);

			MemberListVo vo = groupMemberVo.GroupMembers.get(i);

			imageLoader.displayImage(vo.HeadImage, imgMemberPhoto, option);
			tvMemberName.setText(vo.NickName);
			tvJoinTime.setText(vo.JoinTime);
			if (i == 0) {
				tvMemberPosition.setText("团长");

				imgCaptainFlag.setImageResource(R.drawable.icon_captain);

				imgSix.setVisibility(View.VISIBLE);

			} else {
				tvMemberPosition.setText("参团");

				imgCaptainFlag.setVisibility(View.GONE);

				imgSix.setVisibility(View.GONE);
			}

			layoutMembers.addView(item);

		}

	}

	/**
	 * Runs on the Timer's own thread, so it only posts a message and leaves the view to the
	 * handler; once restTime is below zero it cancels the timer.
	 */
	private TimerTask task = new TimerTask() {
		public void run() {
			if (restTime >= 0) {
				handler.sendEmptyMessage(UPDATE_TIEM);
			} else {
				timer.cancel();
			}

		}
	};

	/**
	 * Shows the current value before decrementing, so a RemainTime of 2 shows 2, 1 and 0 seconds,
	 * and the task cancels on the next tick.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_TIEM && restTime >= 0) {
				tvRestTime.setText("还剩" + formatTime(restTime));
				restTime--;
			}
		}
	};

	/**
	 * Hours appear only when nonzero, followed by two-digit minutes and seconds; otherwise
	 * unpadded minutes with padded seconds, or seconds alone. Example: 3725 gives 1小时02分钟05秒, 125
	 * gives 2分钟05秒, 45 gives 45秒.
	 */
	private String formatTime(int restTime) {

		StringBuilder sb = new StringBuilder();
		DecimalFormat dft = new DecimalFormat("00");

		int hour = restTime / HOUR_CEIL;
		if (hour > 0) {
			sb.append(hour + "小时");
			int minute = (restTime - hour * HOUR_CEIL) / MINUTE_CEIL;
			sb.append(dft.format(minute) + "分钟");
			int second = restTime - hour * HOUR_CEIL - minute * MINUTE_CEIL;
			sb.append(dft.format(second) + "秒");
		} else {

			int minute = (restTime - hour * HOUR_CEIL) / MINUTE_CEIL;
			if (minute > 0) {
				sb.append(minute + "分钟");
				int second = restTime - hour * HOUR_CEIL - minute * MINUTE_CEIL;
				sb.append(dft.format(second) + "秒");

			} else {
				int second = restTime - hour * HOUR_CEIL - minute * MINUTE_CEIL;
				sb.append(second + "秒");
			}

		}

		return sb.toString();
	}

	/**
	 * Shows the loading overlay for the detail request; whichever HTTP callback fires closes it.
	 */
	protected synchronized void showProgressDlg() {

		lyLoading.setVisibility(View.VISIBLE);
		whorlView.start();
	}

	protected synchronized void closeProgressDlg() {

		whorlView.stop();
		lyLoading.setVisibility(View.INVISIBLE);

	}

	/**
	 * Call only after setOnCallbakcListener, since a successful response calls the listener.
	 */
	public void getData(String url) {

		showProgressDlg();
		http.get(url, REQUEST_GROUP_MEMBER, -1);

	}

	public interface OnCallbackListener {

		void onGetProductId(String productId);

		void canCallFriend(boolean result);

		void onGetGroupDetail(GroupMemberVo groupMemberVo);

		void onGetTimer(Timer timer);

	}

	public void setOnCallbakcListener(OnCallbackListener listener) {
		this.listener = listener;
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public boolean isAtBottom() {
		// True when the visible bottom edge reaches the measured height of the scroll view's first
		// child.
		return (mScrollView.getScrollY() + mScrollView.getHeight() >= mScrollView.getChildAt(0).getMeasuredHeight());
	}

	@Override
	public boolean isAtTop() {
		// This page never reports being scrolled to its top.
		return false;
	}

	private View inflate(int layoutRes) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		return mLayoutInflater.inflate(layoutRes, null);
	}

}
