/*
 * Shows the member's usable points. onCreate binds the views, sets the title, shows a loading
 * dialog and posts GetLoginUserInfo with the session token; the reply fills the score text or
 * shows the server's message. The more link opens the transaction record page in WebViewActivity
 * with the token in its query string. The dialog is shared by the request callbacks and onDestroy,
 * which dismisses it if it is still showing.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.DialogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONObject;

/**
 * 优分赠送 (home link hishop://ScoreGive/): shows the member's usable points, and its records
 * open as a web page.
 */
public class YouFenSendActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.more)
    TextView more;

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_fen_send);
        ButterKnife.bind(this);

        title.setText("优分赠送");

        // The dialog must exist before getInfo runs, since both callbacks dismiss it.
        dialog = DialogUtils.initDialog(this);
        dialog.show();
        getInfo();
    }

    /**
     * 获取用户可用积分
     */
    private void getInfo() {
        PostRequest<String> post = OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "GetLoginUserInfo")
                .params("sessionid", Preferences.getAccessToken());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // It is dismissed before parsing, so a parse failure below, caught and logged,
                    // still clears the loading dialog.
                    dialog.dismiss();
                    JSONObject result = new JSONObject(response.body()).optJSONObject("Result");
                    // A missing Status counts as failure; with Status true and Data
                    // {"score":"120"} the text reads 可用优分: 120积分.
                    boolean status = result.optBoolean("Status", false);
                    if (status) {
                        JSONObject data = result.optJSONObject("Data");
                        score.setText("可用优分: " + data.optString("score") + "积分");
                    } else {
                        showToast(result.optString("Msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network or HTTP error only the dialog is dismissed, and the score text
                // keeps its layout value.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.imgBack, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // The header back button takes the same path as the system back key.
                onBackPressed();
                break;
            case R.id.more:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "spa/transactionRecord/transactionRecordList?sessionid=" + Preferences.getAccessToken());
                intent.putExtra("webTitle", "");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing when the activity goes away avoids leaking its
        // window.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
