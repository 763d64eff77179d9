/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, DOM storage and
 * geolocation turned on. Links open inside the same view. When a page asks for the location, a
 * dialog asks the user and passes the answer back to the WebView. The back key first steps through
 * the WebView's history and only then leaves the screen.
 */
package com.obvonor.dianxuan.ui;

import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obvonor.dianxuan.R;

/*
 网页：协议、隐私政策、交易记录和首页的服务入口，地址由 "url" 传入
 */
public class MyWebViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // OK grants the request, while Cancel or dismissing the dialog denies it. The last
                // argument false means the answer is not retained, so the page asks again next
                // time.
                new AlertDialog.Builder(MyWebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when no page history is left, and that closes
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
