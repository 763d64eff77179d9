/*
 * Shows the member's transaction records as a web page inside the app. intiView sets the title and
 * turns on JavaScript and DOM storage. intiData then loads the page with the stored access token
 * as the sessionid parameter. Both the title-bar back button and the system back key go through
 * onBackPressed, which walks back through the WebView's history before closing the screen.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

/**
 * 零钱包, opened from the payment-code screen: the member's transaction records page.
 */
public class CoinPurseActivity extends MyBaseActivity
{
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.web_view)
    WebView web_view;

    @OnClick({ R.id.back_rlt })
    public void onViewClick(final View view) {
        switch (view.getId()) {
            case R.id.back_rlt: {
                // Calling onBackPressed instead of finish gives the button the same history-first
                // behaviour as the system back key.
                this.onBackPressed();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_purse;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void intiView() {
        super.intiView();
        this.title_tv.setText("\u96f6\u94b1\u5305");
        final WebSettings settings = this.web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links stay in this screen.
        this.web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void intiData() {
        super.intiData();
        // The path is joined directly to app_url, so that string must end with a slash. intiView
        // must run first so that links followed from this page stay inside the WebView.
        this.web_view.loadUrl(this.getString(R.string.app_url) + "spa/transactionRecord/transactionRecordList?sessionid=" + Preferences.getAccessToken());
    }

    @Override
    public void onBackPressed() {
        if (this.web_view.canGoBack()) {
            this.web_view.goBack();
        }
        else {
            super.onBackPressed();
        }
    }
}
