/*
 * Lets a signed-in user switch on an imprest (advance payment) feature by choosing a password,
 * typed twice, and sending it to the server. A click on the agree button runs setPwd, which checks
 * the input on the device and then posts it with the session token to the AdvanceOpen action. The
 * base class answers through onHttpSuccess, onHttpTimeout or onHttpFailed. Each of these closes
 * the progress dialog that setPwd opened. On success the app moves to MyImprestActivity, and error
 * code 107 sends the user to the login screen.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;

import java.util.HashMap;
import java.util.Map;

public class OpenImprestActivity extends BaseActivityWithMenuAndNet {
	/**
	 * Request code sent with each post; onHttpSuccess does not check it.
	 */
	private static int REQUEST_SET_PWD = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_open_imprest);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imgBack:
				finish();
				break;
			case R.id.imgMore:
				showMenu(view);
				break;
			case R.id.btnLogin://同意开启
				setPwd();
				break;
		}
	}

	private void setPwd() {
		// The keyboard is hidden before validation, so it closes whether or not the input passes.
		InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
		//强制隐藏键盘
		imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.passWordEditText)).getWindowToken(), 0);
		// Both fields are trimmed, so " abc123 " becomes "abc123", counts as 6 characters and is
		// sent without the spaces.
		String pwd = ((EditText) findViewById(R.id.passWordEditText)).getText().toString().trim();
		String pwd2 = ((EditText) findViewById(R.id.passWordAgainEditText)).getText().toString().trim();
		// Checks run in order; the first failure marks that field with an error and returns before
		// any request is sent.
		if (pwd.isEmpty()) {
			((EditText) findViewById(R.id.passWordEditText)).setError(getString(R.string.code_user_login_pwd_error));
			return;
		}
		// Only lengths below 6 are rejected, so a 6-character password passes.
		if (pwd.length() < 6) {
			((EditText) findViewById(R.id.passWordEditText)).setError("密码长度必须大于6位");
			return;
		}
		// Compared after trimming, so "abc123" and "abc123 " match.
		if (!pwd.equals(pwd2)) {
			((EditText) findViewById(R.id.passWordAgainEditText)).setError(getString(R.string.code_user_login_pwd_error1));
			return;
		}
		String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=AdvanceOpen";
		Map<String, String> params = new HashMap<>();
		params.put("SessionID", Preferences.getAccessToken());
		params.put("password", pwd);
		http.post(url, REQUEST_SET_PWD, params);
		// Opened after the post; every HTTP callback closes it again.
		showProgressDlg();
	}

	@Override
	protected void initViews() {
		//title bar
		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.imgMore).setOnClickListener(this);
		findViewById(R.id.btnLogin).setOnClickListener(this);

	}

	private void getData() {
		String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=AdvanceOpen";
		Map<String, String> params = new HashMap<>();
		params.put("SessionID", Preferences.getAccessToken());
		http.post(url, REQUEST_SET_PWD, params);
		showProgressDlg();
	}

	@Override
	protected void onHttpSuccess(int requestCode, String content) {
		try {
			// Closed before parsing, so the dialog also goes away when parsing throws.
			closeProgressDlg();
			// A false result does nothing: the user stays on this screen with no message.
			if (DataParser.getAdvanceOpenResult(content)) {//设置成功
				Intent it = new Intent(this, MyImprestActivity.class);
				startActivity(it);
				finish();
			}
		} catch (HiDataException e) {
			// Code 107 opens the login screen without finishing this one; any other server error
			// shows its message.
			if (e.ErrorCode == 107) {
				Intent intent = new Intent(OpenImprestActivity.this, UserLoginActivity.class);
				startActivity(intent);
			}else{
				showToast(e.Message);
			}
		} catch (Exception e) {
			// Any other failure, such as an unexpected parse error, shows the exception text.
			showToast(e.getMessage());
		}
	}

	/**
	 * 请求时间超出
	 * @param requestCode
	 */
	@Override
	protected void onHttpTimeout(int requestCode) {
		closeProgressDlg();
        showToast(R.string.request_time_out);
	}

	/**
	 * 请求异常
	 * @param requestCode
	 * @param error
	 * @param content
	 */
	@Override
	protected void onHttpFailed(int requestCode, int error, String content) {
		closeProgressDlg();
		// The same fixed text is shown for every failure, whatever the error code or content.
		showToast("网络连接或响应超时");
	}


	@Override
	protected void initData() {

	}
}
