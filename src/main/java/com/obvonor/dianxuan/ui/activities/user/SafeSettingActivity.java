/*
 * Shows a web page in a WebView under a title, both taken from intent extras. initViews sets the
 * title and turns on JavaScript and DOM storage in the WebView. initData then loads the URL, so it
 * relies on webView being set first. Back, whether by the header button or the system key, steps
 * back through the page history and closes the screen only when there is none.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

/**
 * 安全设置: the member's security settings page (extra "webUrl", AppConfig.getUserSafe()) under
 * the title given as extra "webTitle".
 */
public class SafeSettingActivity extends BaseActivity {

    public static final String INTENT_PARAM_URL = "webUrl";

    public static final String INTENT_PARAM_TITLE = "webTitle";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_setting);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getIntent().getStringExtra(INTENT_PARAM_TITLE));

        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links stay in this screen.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(INTENT_PARAM_URL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While there is history the page steps back: after following two links, two presses go
        // back and the third closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
