/*
 * Sets up a WebView with JavaScript, DOM storage and geolocation turned on, and injects a bridge
 * object through which page scripts call the app. Every bridge call and every received title is
 * wrapped in an EventCall and queued by dispatch on the main Looper. The listener is looked up
 * only when that queued call runs, and calls made while none is set are dropped. File-chooser
 * requests skip the queue and go to the listener straight from ChromeClient. Geolocation prompts
 * are answered through a dialog.
 */
package com.obvonor.dianxuan.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import android.support.v7.app.AlertDialog;

/**
 * The shop's WebView. Its pages talk to the app through the script object "hishop", whose
 * methods carry the names and arguments of OnWebViewEvent (for instance
 * hishop.onLogin('reload', '') or hishop.goHome(0)); each call is handed to the listener on the
 * main thread. File pickers of the page (input type=file) reach onOpenFile / onOpenFile1, and
 * every page title reaches onSetTitle and, with the page address, isShowMQ.
 */
public class HiWebView extends WebView {

    /**
     * Global name under which the bridge is injected; pages must use exactly this name.
     */
    private static final String JS_OBJECT_NAME = "hishop";

    /**
     * Receives the page's requests on the main thread, except the two file-chooser calls; string
     * arguments arrive as the script passed them.
     */
    public interface OnWebViewEvent {
        void onSetTitle(String title);

        void onOpenPage(String url);

        void onLogin(String callBack, String data);

        void onRegister(String callBack, String data);

        void onCameraCall(String callBack, String data);

        void onScan(String callBack);

        void share(String shareInfo);

        void showLoading();

        void hiddenLoading();

        void updateState(String memberInfo);

        void clearLogin();

        void payOrder(String params, String callbackName);

        void goHome(int index);

        void onOpenFile(ValueCallback<Uri> uploadMsg);

        void onOpenFile1(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void onFindProductByCoupon(String couponId);

        void isShowMQ(String url);

        void closeMQ();

        void onRightTitle(String title);

        void onRightUrl(String url);

        void wxPayOrder(String params, String callbackName);
    }

    /**
     * Null until setOnWebViewEvent is called; each queued call reads it again when it runs.
     */
    private OnWebViewEvent onWebViewEvent;
    /**
     * Bound to the main Looper, so posts made from the bridge's background thread run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HiWebView(Context context) {
        super(context);
        init();
    }

    public HiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnWebViewEvent(OnWebViewEvent onWebViewEvent) {
        this.onWebViewEvent = onWebViewEvent;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        // Scripts must run for the page to reach the bridge at all.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // From Android 4.2 on, only JsBridge methods marked @JavascriptInterface are visible to
        // the page.
        addJavascriptInterface(new JsBridge(), JS_OBJECT_NAME);
        // Routes titles, file choosers and geolocation prompts to ChromeClient.
        setWebChromeClient(new ChromeClient());
    }

    /**
     * Runs the call on the main thread when a listener is set.
     */
    private void dispatch(final EventCall call) {
        // Posting always queues the call, even when already on the main thread, so calls run in
        // the order they were made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the call runs, so a listener cleared after the post skips the call.
                if (onWebViewEvent != null) {
                    call.run(onWebViewEvent);
                }
            }
        });
    }

    private interface EventCall {
        void run(OnWebViewEvent event);
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
            // Read here on the UI thread before posting, so the address belongs to this title even
            // if the page changes before the post runs.
            final String url = view.getUrl();
            dispatch(new EventCall() {
                @Override
                public void run(OnWebViewEvent event) {
                    event.onSetTitle(title);
                    // With no address, isShowMQ is skipped while onSetTitle still runs.
                    if (url != null) {
                        event.isShowMQ(url);
                    }
                }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning false leaves the chooser to WebView, since the callback is not handed on.
            if (onWebViewEvent == null) {
                return false;
            }
            // Returning true hands over filePathCallback, and the listener must eventually call
            // onReceiveValue, with null to cancel.
            onWebViewEvent.onOpenFile1(filePathCallback, fileChooserParams);
            return true;
        }

        // Called instead of onShowFileChooser by WebViews before Android 5.0.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (onWebViewEvent != null) {
                onWebViewEvent.onOpenFile(uploadMsg);
            } else {
                // Answering null ends the request, so the page's file input is not left waiting.
                uploadMsg.onReceiveValue(null);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // The shorter overloads forward with an empty accept type and capture.
            openFileChooser(uploadMsg, acceptType, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "", "");
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Answers with retain set to false, so WebView does not remember the choice and asks
            // again next time; cancelling the dialog counts as a denial.
            new AlertDialog.Builder(getContext())
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }
    }

    /**
     * The methods the pages call; WebView runs them on a background thread.
     */
    private class JsBridge {

        /**
         * Each bridge method only captures its arguments and hands them to dispatch, so the
         * script's call returns at once with nothing.
         */
        @JavascriptInterface
        public void onSetTitle(final String title) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onSetTitle(title);
                }
            });
        }

        @JavascriptInterface
        public void onOpenPage(final String url) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onOpenPage(url);
                }
            });
        }

        @JavascriptInterface
        public void onLogin(final String callBack, final String data) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onLogin(callBack, data);
                }
            });
        }

        @JavascriptInterface
        public void onRegister(final String callBack, final String data) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onRegister(callBack, data);
                }
            });
        }

        @JavascriptInterface
        public void onCameraCall(final String callBack, final String data) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onCameraCall(callBack, data);
                }
            });
        }

        @JavascriptInterface
        public void onScan(final String callBack) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onScan(callBack);
                }
            });
        }

        @JavascriptInterface
        public void share(final String shareInfo) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.share(shareInfo);
                }
            });
        }

        @JavascriptInterface
        public void showLoading() {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.showLoading();
                }
            });
        }

        @JavascriptInterface
        public void hiddenLoading() {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.hiddenLoading();
                }
            });
        }

        @JavascriptInterface
        public void updateState(final String memberInfo) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.updateState(memberInfo);
                }
            });
        }

        @JavascriptInterface
        public void clearLogin() {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.clearLogin();
                }
            });
        }

        @JavascriptInterface
        public void payOrder(final String params, final String callbackName) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.payOrder(params, callbackName);
                }
            });
        }

        @JavascriptInterface
        public void goHome(final int index) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.goHome(index);
                }
            });
        }

        @JavascriptInterface
        public void onFindProductByCoupon(final String couponId) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onFindProductByCoupon(couponId);
                }
            });
        }

        @JavascriptInterface
        public void isShowMQ(final String url) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.isShowMQ(url);
                }
            });
        }

        @JavascriptInterface
        public void closeMQ() {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.closeMQ();
                }
            });
        }

        @JavascriptInterface
        public void onRightTitle(final String title) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onRightTitle(title);
                }
            });
        }

        @JavascriptInterface
        public void onRightUrl(final String url) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.onRightUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void wxPayOrder(final String params, final String callbackName) {
            dispatch(new EventCall() {
                public void run(OnWebViewEvent event) {
                    event.wxPayOrder(params, callbackName);
                }
            });
        }
    }
}
