/*
 * A full-width form docked at the bottom of the screen for sending a question about one product.
 * initData reads the product id from the intent. submitConsultation checks that both fields are
 * filled, then posts the product id, the contact, the question and, when the user is logged in,
 * the session id. The progress dialog opened before the post is closed by each callback, and the
 * window closes only when the server reports success.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductConsultationActivity extends BaseActivityWithMenuAndNet {
	public static String INTENT_PARAM_ID = "product_id";
	private static final int REQUEST_SUBMIT_CONSULTATION = 100;
	private String productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_consultation);

		// 设置窗口
		android.view.WindowManager.LayoutParams params = getWindow()
				.getAttributes();
		// Full width plus bottom gravity make the window a sheet along the bottom edge.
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
		case R.id.submitTextView:
			submitConsultation();
			break;
		}
	}

	@Override
	protected void initViews() {
		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.submitTextView).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		productId = getIntent().getStringExtra(INTENT_PARAM_ID);
	}

	private void submitConsultation() {
		EditText userNameEditText = (EditText) findViewById(R.id.userNameEditText);
		String userName = userNameEditText.getText().toString();
		// Only an empty string fails; text made only of spaces passes. The contact field is
		// checked before the content field, and only the first empty one gets focus and an error.
		if (userName.isEmpty()) {
			// The field is made focusable first, so the focus requests that follow can take effect
			// before the error is shown.
			userNameEditText.setFocusable(true);
			userNameEditText.setFocusableInTouchMode(true);
			userNameEditText.requestFocus();
			userNameEditText.requestFocusFromTouch();
			userNameEditText.setError("请输入您联系方式");
			return;
		}
		EditText contentEditText = (EditText) findViewById(R.id.contentEditText);
		String content = contentEditText.getText().toString();
		if (content.isEmpty()) {
			contentEditText.setFocusable(true);
			contentEditText.setFocusableInTouchMode(true);
			contentEditText.requestFocus();
			contentEditText.requestFocusFromTouch();
			contentEditText.setError("请输入您要咨询的内容");
			return;
		}

		showProgressDlg();
		String url = app.getAppConfig().RestfulServer
				+ "/AppShop/AppShopHandler.ashx?action=ProductConsultations";
		Map<String, String> parames = new HashMap<String, String>();
		parames.put("ProductId", productId);
		parames.put("userName", userName);
		parames.put("consultationText", content);
		// The session id is sent only with a valid token, so a question from a guest goes without
		// one.
		if (AppUtils.IsValidAccessToken()) {
			// 如果用户已登陆
			parames.put("SessionId", Preferences.getAccessToken());
		}

		http.post(url, REQUEST_SUBMIT_CONSULTATION, parames);
	}

	@Override
	protected void onHttpSuccess(int requestCode, String response) {
		closeProgressDlg();

		try {
			boolean result = DataParser.getOperationResult(response);
			// A false result closes the dialog but leaves the form open, with no message.
			if (result) {
				showToast("咨询成功!");
				finish();
			}
		} catch (HiDataException e) {
			// Server errors show their message; other exceptions are only printed, and the user
			// sees nothing.
			showToast(e.Message);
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
}
