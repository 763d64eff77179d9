/*
 * Shows the result screen after a group-buy action. The remaining count, a status code and a
 * serialized share detail come from the launching Intent, and the detail is parsed into a
 * GroupShareVo. The status picks one of three success panels: 1 shows the open-success text with
 * the number of friends still to invite, 2 shows the join-success text with the number of people
 * still needed, and 3 reveals a third panel with no text set. Clicks close the screen, open the
 * menu, or return to the group product list.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupShareVo;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;

public class FinishGroupOrderActivity extends BaseActivityWithMenu {
	private int groupStatus = -1;
	private int groupLeft = -1;
	private GroupShareVo product = null;
	public static final String INTENT_PARAM_LEFT = "personal_left";
	public static final String INTENT_PARAM_PRODUCT_DETIAL = "personal_detial";
	public static final String INTENT_PARAM_STATUS = "group_status";

	private String strProductDetial;
	private String pId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish_group_order);
	}

	@Override
	protected void initViews() {
		super.initViews();
		((TextView) findViewById(R.id.tvTitle)).setText("拼团");
		// The -1 defaults mark a missing extra, and the check further down tests for them.
		groupLeft = getIntent().getIntExtra(INTENT_PARAM_LEFT, -1);
		groupStatus = getIntent().getIntExtra(INTENT_PARAM_STATUS, -1);
		strProductDetial = getIntent()
				.getStringExtra(INTENT_PARAM_PRODUCT_DETIAL);
		Log.i("Tag", String.valueOf(strProductDetial));
		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.imgMore).setOnClickListener(this);
		findViewById(R.id.tvShareFriend).setOnClickListener(this);
		findViewById(R.id.tvShareFriendJoin).setOnClickListener(this);
		findViewById(R.id.tvMoreGroup).setOnClickListener(this);

		// If parsing throws, a toast shows the exception message and the method returns before any
		// panel is made visible.
		if (strProductDetial != null) {
			try {
				product = DataParser.getGroupShareDetial(strProductDetial);
			} catch (Exception e) {
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				return;
			}
		}
		// If either extra is missing, every panel keeps the visibility set in the layout.
		if (groupLeft == -1 || groupStatus == -1) {
			return;
		}

		// For example, status 1 with left 2 gives the text "您已开团成功，再邀请2个好友就拼团成功了！".
		if (groupStatus == 1) {

			findViewById(R.id.ly_group_open_success).setVisibility(
					View.VISIBLE);

			((TextView) findViewById(R.id.tvOpenSuccess)).setText("您已开团成功，再邀请"
					+ String.valueOf(groupLeft) + "个好友就拼团成功了！");
		} else if (groupStatus == 2) {
			((TextView) findViewById(R.id.tvJoinSuccess))
					.setText("您已参团成功，还差" + String.valueOf(groupLeft) + "人就可以团购成功了！");
			findViewById(R.id.ly_group_join_success)
					.setVisibility(View.VISIBLE);
		} else if (groupStatus == 3) {
			findViewById(R.id.ly_group_into_success).setVisibility(
					View.VISIBLE);
		}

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
			case R.id.tvMoreGroup:
				Intent intent = new Intent(this, GroupListProductActivity.class);
				// CLEAR_TOP brings an existing list screen in the back stack forward and drops the
				// activities above it, and finish() also removes this screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}

	@Override
	protected void initData() {
		super.initData();

	}
}
