/*
 * A screen with back and menu buttons whose initData posts an order-list request (empty status,
 * page size 4) and shows a progress dialog. The dialog is closed by whichever of the success,
 * timeout or failure callbacks arrives. The reply goes to DataParser.getCancelOrderResult, which
 * is used here to detect errors: code 107 gives a login prompt, other error codes show the server
 * message, and any other exception shows its own message.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;

import java.util.HashMap;
import java.util.Map;

public class DiscussProductActivity extends BaseActivityWithMenuAndNet {
    public static String INTENT_PARAM_STATUS = "status";
    /**
     * This code marks the order-list reply so onHttpSuccess handles only that request.
     */
    private static final int REQUEST_GET_ORDER_LIST =1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_discuss);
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
        }
    }

    @Override
    protected void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData("",true);
    }

    /**
     * The form body holds the session token, a page size of "4" and the given status; initData
     * passes an empty status.
     */
    private void getData(String status, boolean isMoved){

        String url = app.getAppConfig().RestfulServer
                + "/AppShop/AppShopHandler.ashx?action=Orders";
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("SessionID", Preferences.getAccessToken());
        parames.put("pageSize","4");
        parames.put("status", status);

        http.post(url, REQUEST_GET_ORDER_LIST, parames);
        showProgressDlg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        closeProgressDlg();
        // Replies with other request codes only close the dialog.
        if(requestCode==REQUEST_GET_ORDER_LIST) {

            try {
                DataParser.getCancelOrderResult(response);
            } catch (HiDataException e) {
                // Error code 107 is treated as an expired login and shown with a prompt to sign
                // in.
                if (e.ErrorCode == 107) {
                    showToast("用户信息失效，请先登录");
                    Intent it = new Intent(DiscussProductActivity.this, UserLoginActivity.class);
                } else {
                    showToast(e.Message);
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    @Override
    protected void onHttpTimeout(int requestCode) {
        closeProgressDlg();
        showToast(R.string.request_time_out);
    }

    @Override
    protected void onHttpFailed(int requestCode, int errorCode, String errorDescription) {
        closeProgressDlg();
        // Every failure shows the same fixed message, whatever errorCode and errorDescription
        // hold.
        showToast("网络连接或响应超时");
    }
}
