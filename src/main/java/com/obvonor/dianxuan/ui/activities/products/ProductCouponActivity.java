/*
 * A bottom sheet that lists a product's coupons and lets the user claim one. initData parses the
 * list from an intent extra, with no network call, and hands it to a RecyclerView through the
 * inner DataAdapter, which reads the activity's data field directly. A tap on an item's take
 * button calls takeCoupon with that coupon's Id, and the post sends the id and session token.
 * onHttpSuccess reports success, opens the login screen on error code 107, or shows the server
 * message.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.CouponVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCouponActivity extends BaseActivityWithMenuAndNet {
	public static String INTENT_PARAM_COUPON_CONTENT = "promotion_content";
	private static final int REQUEST_TAKE_COUPON = 100;

	/**
	 * The adapter's binding, item count and click handler all read this list; initData sets it
	 * before the adapter is attached.
	 */
	private List<CouponVo> data;
	private RecyclerView dataListView;
	private DataAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_coupon);

		// 设置窗口
		android.view.WindowManager.LayoutParams params = getWindow()
				.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(params);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBack:
			finish();
			break;
		}
	}

	@Override
	protected void initViews() {
		findViewById(R.id.imgBack).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		String couponContent = getIntent().getStringExtra(
				INTENT_PARAM_COUPON_CONTENT);
		// The coupons come from the content string the caller passed, not from the server.
		data = DataParser.getProductCoupons(couponContent);

		dataListView = (RecyclerView) findViewById(R.id.dataListView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		dataListView.setLayoutManager(layoutManager);

		// The adapter is created after data is set, so getItemCount sees the parsed list from the
		// first layout.
		adapter = new DataAdapter(this);
		dataListView.setAdapter(adapter);
	}

	private void takeCoupon(int couponId) {
		showProgressDlg();
		String url = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=GetCoupon";
		Map<String, String> parames = new HashMap<String, String>();
		// The int id becomes a string form value, e.g. 12 becomes "12".
		parames.put("CouponId", "" + couponId);
		// The token is sent even when not logged in; the server's 107 reply then routes the user
		// to login.
		parames.put("SessionId", Preferences.getAccessToken());
		http.post(url, REQUEST_TAKE_COUPON, parames);
	}

	@Override
	protected void onHttpSuccess(int requestCode, String response) {
		closeProgressDlg();

		try {
			boolean result = DataParser.getTakeCouponResult(response);
			// A false result closes the dialog and shows nothing.
			if (result) {
				showToast("领取成功!");
			}
		} catch (HiDataException e) {
			// Code 107 means the login has expired, so the toast is followed by opening the login
			// screen.
			if (e.ErrorCode == 107) {
				showToast("登录信息已失效，请重新登录");
				// 用户登录失效，跳转到登录页
				startActivity(new Intent(ProductCouponActivity.this,
						UserLoginActivity.class));
			} else {
				showToast(e.Message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onHttpTimeout(int requestCode) {
		showToast("操作超时");
		closeProgressDlg();

	}

	@Override
	protected void onHttpFailed(int requestCode, int errorCode,
			String errorDescription) {
		showToast("网络连接或响应超时");
		closeProgressDlg();
	}

	/**
	 * 商品优惠券项目
	 */
	public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private LayoutInflater mInflater;

		public DataAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The third argument false leaves attaching the row to the RecyclerView.
			View view = mInflater.inflate(R.layout.ly_products_coupon_item,
					parent, false);
			ItemViewHolder vh = new ItemViewHolder(view);
			// The view with id titleTextView holds the coupon price.
			vh.moneyTextView = (TextView) view.findViewById(R.id.titleTextView);
			vh.timeTextView = (TextView) view.findViewById(R.id.timeTextView);
			vh.contentTextView = (TextView) view
					.findViewById(R.id.contentTextView);
			// Only the take button gets the holder as its listener, so the holder's onClick runs
			// for that view alone.
			view.findViewById(R.id.takeTextView).setOnClickListener(vh);

			return vh;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ItemViewHolder vh = (ItemViewHolder)holder;
			CouponVo item = data.get(position);
			// The price is shown after a yuan sign with two decimals, e.g. 5.0 becomes "¥5.00".
			vh.moneyTextView.setText(String.format("¥%.2f", item.Price));
			vh.timeTextView.setText(item.Time);
			vh.contentTextView.setText(item.Condition);

		}

		@Override
		public int getItemCount() {
			return data.size();
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
			TextView moneyTextView;
			TextView timeTextView;
			TextView contentTextView;
			TextView takeTextView;

			public ItemViewHolder(View itemView) {
				super(itemView);

			}

			@Override
			public void onClick(View v) {
				// The position is read at click time, so the claimed coupon matches the row shown
				// now, even after views are recycled.
				int position = getAdapterPosition();
				if (v.getId() == R.id.takeTextView) {
					// 领取优惠券
					takeCoupon(data.get(position).Id);
				}
			}
		}
	}

}
