/*
 * Shows the user's prepaid balance summary and links to the balance detail, withdrawal and deposit
 * screens. initData posts a single AdvanceInfo request with the session token, and onHttpSuccess
 * parses the reply into a BalanceVo and writes three amounts, each formatted to two decimals.
 * Withdraw and deposit open WebViewActivity with a title and a server page URL carrying the
 * session id, but only when AppUtils.IsValidAccessToken passes; otherwise a login prompt toast is
 * shown.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.BalanceVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class MyImprestActivity extends BaseActivityWithMenuAndNet {

    /**
     * This is the only request code used. The callbacks ignore flag because this screen sends only
     * this one request.
     */
    private static int REQUEST_GET_DATA = 100;
    private TextView totalBalanceTextView, balanceTextView, frozenFundTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_my_imprest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            case R.id.balanceDetailTextView:
                showDetail();
                break;
            case R.id.withdrawTextView:
                goWebType(0);
                break;
            case R.id.depositTextView:
                goWebType(1);
                break;
        }
    }

    /**
     * Type 0 is withdrawal and type 1 is deposit. Each builds its own title and server page URL
     * before starting WebViewActivity.
     */
    private void goWebType(int type){
        if(AppUtils.IsValidAccessToken()){
            String desc = "";
            String url = "";
            Intent intent = new Intent(this,WebViewActivity.class);
            switch (type){
                case 0:
                    desc = "预付款提现";
                    // The page receives the session through the sessionid query parameter,
                    // appended as it is.
                    url = app.getAppConfig().RestfulServer + "/AppShop/RequestBalanceDraw.aspx?sessionid=" + Preferences.getAccessToken();
                    break;
                case 1:
                    desc = "预付款充值";
                    url = app.getAppConfig().RestfulServer + "/AppShop/RechargeRequest.aspx?sessionid=" + Preferences.getAccessToken();
                    break;
            }
            intent.putExtra("webTitle",desc);
            intent.putExtra("webUrl",url);
            startActivity(intent);
        }else {
            showToast(R.string.toast_login_prompts);
        }
    }

    private void showDetail() {
        Intent intent = new Intent(this, ImprestDetailActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);

        findViewById(R.id.balanceDetailTextView).setOnClickListener(this);
        findViewById(R.id.withdrawTextView).setOnClickListener(this);
        findViewById(R.id.depositTextView).setOnClickListener(this);

        totalBalanceTextView = ((TextView) findViewById(R.id.totalBalanceTextView));
        balanceTextView = ((TextView) findViewById(R.id.balanceTextView));
        frozenFundTextView = ((TextView) findViewById(R.id.frozenFundTextView));
    }

    @Override
    protected void initData() {
        // The balance is requested as soon as the views are set up, with a progress dialog shown
        // until a callback closes it.
        getData();
    }

    private void getData() {
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=AdvanceInfo";
        Map<String, String> params = new HashMap<>();
        params.put("SessionID", Preferences.getAccessToken());

        http.post(url, REQUEST_GET_DATA, params);
        showProgressDlg();
    }

    @Override
    protected void onHttpSuccess(int flag, String data) {
        try {
            // Closing the dialog first, inside the try block, means it closes even if parsing
            // fails.
            closeProgressDlg();
            BalanceVo userBalance = DataParser.getUserBalance(data);
            // The amounts arrive as strings that are parsed and formatted to two decimals. For
            // example, "12.5" is shown as "¥12.50". The usable balance is shown without the ¥
            // prefix.
            totalBalanceTextView.setText("¥" + String.format("%.2f", Double.parseDouble(userBalance.Balance)));
            balanceTextView.setText(String.format("%.2f", Double.parseDouble(userBalance.UsableBalance())));
            frozenFundTextView.setText("¥" + String.format("%.2f", Double.parseDouble(userBalance.RequestBalance)));
        }catch (Exception e){}
    }

    @Override
    protected void onHttpTimeout(int flag) {
        // A timeout and a failure both close the dialog and show a toast, with no retry.
        closeProgressDlg();
        showToast(R.string.request_time_out);
    }

    @Override
    protected void onHttpFailed(int flag, int msgId, String msgStr) {
        closeProgressDlg();
        showToast("网络连接或响应超时");
    }
}
