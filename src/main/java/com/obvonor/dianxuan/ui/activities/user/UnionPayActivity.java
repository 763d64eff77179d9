/*
 * Shows a payment code as a barcode and a QR image, and polls the server until a payment made with
 * it completes. Startup calls checkUnionPayStatus, which reads the account state and, when
 * apply_state is "1", requests a code through getC2BCode. That request's onFinish starts two
 * once-per-second timer tasks: one renews the code about every minute through getC2BCode, and one
 * calls getPayStatus every three seconds. When getPayStatus sees the finished state, it stops both
 * tasks, cancels all OkGo requests and opens UnionPaymentSuccessActivity with the payment details.
 * qrNo, the task fields and the tick counters are shared by the UI-thread callbacks and the timer
 * tasks. The back tap, the success path, the handler message and onDestroy each cancel both tasks.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.RSAEnAndDecode;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.DeviceUtils;
import com.obvonor.dianxuan.utils.NetWorkUtils;
import com.obvonor.dianxuan.utils.QRCodeUtil;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionPayActivity extends MyBaseActivity
{
    /**
     * True while pay_number_tv shows the masked code. It starts true and is set back to true
     * whenever a new code arrives.
     */
    private boolean isHide;
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.bar_code_img)
    ImageView bar_code_img;
    @BindView(R.id.coin_purse_llt)
    LinearLayout coin_purse_llt;
    /**
     * Screen size in pixels, filled by intiView. The barcode and QR image sizes are fractions of
     * these values.
     */
    int heigth;
    @BindView(R.id.pay_number_tv)
    TextView pay_number_tv;
    @BindView(R.id.payment_code_llt)
    LinearLayout payment_code_llt;
    /**
     * The current payment code. It stays null until the first successful applyqrno reply, and the
     * tap handler and status polling both wait on it.
     */
    String qrNo;
    @BindView(R.id.qrcode_img)
    ImageView qrcode_img;
    /**
     * task1 and timer1 drive status polling, while task2 and timer2 drive code renewal. A non-null
     * task also marks its polling as already started.
     */
    private TimerTask task1;
    private TimerTask task2;
    /**
     * Tick counters that the timer tasks increment on the UI thread, once per second of
     * scheduling.
     */
    private int time1;
    private int time2;
    private Timer timer1;
    private Timer timer2;
    int width;
    /**
     * The only msg.what the handler acts on; pay sends it.
     */
    private final int RC_SEARCH;
    private final int INTERVAL;
    /**
     * Handler created in the constructor. Its one message closes the dialog, cancels both tasks
     * and finishes the screen.
     */
    private Handler mHandler;
    
    public UnionPayActivity() {
        this.isHide = true;
        this.RC_SEARCH = 1;
        this.INTERVAL = 1000;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // Messages other than RC_SEARCH are ignored. This one arrives from pay after a
                // one-second delay.
                if (msg.what == UnionPayActivity.this.RC_SEARCH) {
                    UnionPayActivity.this.closeProgressDlg();
                    if (UnionPayActivity.this.task1 != null) {
                        UnionPayActivity.this.task1.cancel();
                    }
                    if (UnionPayActivity.this.task2 != null) {
                        UnionPayActivity.this.task2.cancel();
                    }
                    UnionPayActivity.this.finish();
                }
            }
        };
    }
    
    @OnClick({ R.id.back_rlt, R.id.coin_purse_llt, R.id.payment_code_llt, R.id.pay_number_tv })
    public void onViewClick(final View view) {
        switch (view.getId()) {
            // Back cancels both tasks and every OkGo request before finishing, so neither polling
            // nor a pending code request keeps running for the closing screen.
            case R.id.back_rlt: {
                if (this.task1 != null) {
                    this.task1.cancel();
                }
                if (this.task2 != null) {
                    this.task2.cancel();
                }
                OkGo.getInstance().cancelAll();
                this.finish();
                break;
            }
            case R.id.coin_purse_llt: {
                this.startActivity(new Intent(this, CoinPurseActivity.class));
                break;
            }
            case R.id.pay_number_tv: {
                if (this.qrNo == null) {
                    break;
                }
                // Each tap flips between the two forms. Starting from the initial true, the first
                // tap shows the full code and the second masks it again.
                this.isHide = !this.isHide;
                if (this.isHide) {
                    // hide dereferences qrNo, so taps before any code has arrived are ignored
                    // above.
                    this.pay_number_tv.setText(hide(this.qrNo));
                    break;
                }
                // Unmasked form: the same fixed label followed by the full code, without the
                // trailing text that hide appends.
                this.pay_number_tv.setText("\u4ed8\u6b3e\u7801\u6570\u5b57:" + this.qrNo);
                break;
            }
            // Tapping the code area reruns the whole status check, which can fetch a fresh code.
            case R.id.payment_code_llt: {
                this.checkUnionPayStatus();
                break;
            }
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_pay;
    }
    
    @Override
    protected void initScreenshot() {
        super.initScreenshot();
        // Keeps the payment code out of screenshots
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    
    @Override
    protected void intiView() {
        super.intiView();
        // Kept for createQRcode and createBarCode, which size their bitmaps from these values.
        final DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.heigth = dm.heightPixels;
        this.width = dm.widthPixels;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    public void createQRcode() {
        // The QR side is three fifths of the screen width, dividing first. For 1080 that is
        // 1080/5*3 = 648 pixels, and integer division also gives 648 for 1082.
        final int width = this.width / 5 * 3;
        try {
            final Bitmap bmp = QRCodeUtil.createQRCode(this.qrNo, width);
            this.qrcode_img.setImageBitmap(bmp);
            // The progress dialog closes here only once the image is set. On a WriterException it
            // stays open until the request's onFinish closes it.
            this.closeProgressDlg();
        }
        catch (WriterException e) {
            e.printStackTrace();
        }
    }
    
    private void createBarCode() {
        // The barcode spans nine tenths of the width and a sixth of the height. On a 1080×1920
        // screen that is 1080/10*9 = 972 by 1920/6 = 320 pixels.
        final int w = this.width / 10 * 9;
        final int h = this.heigth / 6;
        final Bitmap bmp = QRCodeUtil.creatBarcode(this.getApplicationContext(), this.qrNo, w, h, false);
        this.bar_code_img.setImageBitmap(bmp);
    }
    
    @Override
    protected void intiData() {
        super.intiData();
        // The first code request starts from this status check. Later ones come from the code-area
        // tap or from the renewal task.
        this.checkUnionPayStatus();
    }
    
    /**
     * Fetches the unionpay status from the configured server, tagged with this activity. The reply
     * body is decoded with RSAEnAndDecode.rsaDecode before it is parsed as JSON.
     */
    public void checkUnionPayStatus() {
        ((GetRequest)OkGo.get(this.app.getAppConfig().RestfulServer + "/Appshop/unionpay/status").tag(this)).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                try {
                    final JSONObject object = new JSONObject(RSAEnAndDecode.rsaDecode(UnionPayActivity.this, response.body()));
                    final String rcode = object.getString("rcode");
                    final String desc = object.getString("desc");
                    // Only rcode "0000" reads Data. Any other code shows the server's desc as a
                    // toast.
                    if (rcode.equals("0000")) {
                        final JSONObject jsonObject = object.getJSONObject("Data");
                        // apply_state "1" leads on to a code request. Any other state only shows a
                        // fixed toast, and tapping the code area retries.
                        if (jsonObject.getString("apply_state").equals("1")) {
                            UnionPayActivity.this.getC2BCode();
                        }
                        else {
                            UnionPayActivity.this.showToast("\u6b63\u5728\u5f00\u5361\u4e2d\uff0c\u70b9\u51fb\u4ed8\u6b3e\u7801\u91cd\u8bd5");
                        }
                    }
                    else {
                        Toast.makeText(UnionPayActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            
            @Override
            public void onError(final Response<String> response) {
                // Errors only reach the default handler, so a failed check shows nothing to the
                // user.
                super.onError(response);
            }
        });
    }
    
    public void getC2BCode() {
        if (this != null) {
            try {
                this.showProgressDlg();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The local IP and the device id are each encoded with rsaEncode and then sent in the
        // applyqrno query string.
        final String sourceIp = RSAEnAndDecode.rsaEncode(this, NetWorkUtils.getLocalIpAddress(this));
        final String device = RSAEnAndDecode.rsaEncode(this, DeviceUtils.getUniqueId(this));
        ((PostRequest)OkGo.post(this.app.getAppConfig().RestfulServer + "/Appshop/unionpay/applyqrno?sourceIp=" + sourceIp + "&deviceId=" + device).tag(this)).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                try {
                    // Drops the reply when the activity no longer has a context.
                    if (UnionPayActivity.this.getContext() == null) {
                        return;
                    }
                    final JSONObject object = new JSONObject(RSAEnAndDecode.rsaDecode(UnionPayActivity.this.getContext(), response.body()));
                    final String rcode = object.getString("rcode");
                    final String desc = object.getString("desc");
                    if (rcode.equals("0000")) {
                        final JSONObject jsonObject = object.getJSONObject("Data");
                        UnionPayActivity.this.qrNo = jsonObject.getString("qrNo");
                        // A new code is always shown masked, whatever form the user last chose.
                        UnionPayActivity.this.isHide = true;
                        UnionPayActivity.this.pay_number_tv.setText(hide(UnionPayActivity.this.qrNo));
                        UnionPayActivity.this.bar_code_img.setVisibility(View.VISIBLE);
                        UnionPayActivity.this.qrcode_img.setVisibility(View.VISIBLE);
                        // Both images are redrawn from the new qrNo, so each renewal replaces the
                        // barcode and the QR image.
                        UnionPayActivity.this.createBarCode();
                        UnionPayActivity.this.createQRcode();
                    }
                    else {
                        UnionPayActivity.this.showToast(desc);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onError(final Response<String> response) {
                super.onError(response);
                // On error a toast is shown and the dialog closed. onFinish still runs after this
                // and can start the timers.
                UnionPayActivity.this.showToast("\u7f51\u7edc\u8fde\u63a5\u6216\u54cd\u5e94\u8d85\u65f6");
                UnionPayActivity.this.closeProgressDlg();
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
                UnionPayActivity.this.closeProgressDlg();
                // onFinish runs after success and error alike, so polling waits until a code
                // has been fetched.
                if (UnionPayActivity.this.task2 == null) {
                    UnionPayActivity.this.getCodeTask();
                }
                // getStatusTask creates timer1 and schedules only while task1 is null, so later
                // calls do nothing.
                if (UnionPayActivity.this.qrNo != null) {
                    // If the first request fails, qrNo stays null, so only the renewal task starts
                    // here. Status polling then begins after a later renewal succeeds.
                    UnionPayActivity.this.getStatusTask();
                }
            }
        });
    }
    
    // Masks the middle digits of a 19-digit payment code
    public static String hide(final String str) {
        // For example, 6222021234567890123 becomes 622202****0123, wrapped in the fixed prefix and
        // suffix. A string without 19 consecutive digits passes through unmasked.
        return "\u4ed8\u6b3e\u7801\u6570\u5b57:" + str.replaceAll("(\\d{6})\\d{9}(\\d{4})", "$1****$2") + "(\u70b9\u51fb\u53ef\u67e5\u770b)";
    }
    
    public void getPayStatus() {
        // Sends the encoded qrNo as qrCode. Unlike the other two requests, this one carries no
        // tag.
        OkGo.<String>post(this.app.getAppConfig().RestfulServer + "/Appshop/unionpay/paystatus?qrCode=" + RSAEnAndDecode.rsaEncode(this.getContext(), this.qrNo)).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                try {
                    if (UnionPayActivity.this.getContext() == null) {
                        return;
                    }
                    final JSONObject object = new JSONObject(RSAEnAndDecode.rsaDecode(UnionPayActivity.this.getContext(), response.body()));
                    final String rcode = object.getString("rcode");
                    final String desc = object.getString("desc");
                    // Only a "0000" reply whose desc equals one fixed text ends polling. Every
                    // other reply leaves both tasks running for the next poll.
                    if (rcode.equals("0000") && desc.equals("\u4ea4\u6613\u7ed3\u675f")) {
                        if (UnionPayActivity.this.task1 != null) {
                            UnionPayActivity.this.task1.cancel();
                        }
                        if (UnionPayActivity.this.task2 != null) {
                            UnionPayActivity.this.task2.cancel();
                        }
                        // Cancelling all requests stops a pending poll or code renewal from
                        // answering after the hand-off.
                        OkGo.getInstance().cancelAll();
                        // The extras come from Data: rsgMsg as status, merName as name and
                        // txnAmount as money. UnionPaymentSuccessActivity reads them under these
                        // keys.
                        final Intent intent = new Intent(UnionPayActivity.this, UnionPaymentSuccessActivity.class);
                        intent.putExtra("status", object.getJSONObject("Data").getString("rsgMsg"));
                        intent.putExtra("name", object.getJSONObject("Data").getString("merName"));
                        intent.putExtra("money", object.getJSONObject("Data").getString("txnAmount"));
                        final String type = object.getJSONObject("Data").getString("type");
                        // Only types DD01 and CP01 pass offsAmt and origTxnAmt. Other types send
                        // empty strings, and the success screen hides empty amounts.
                        if ((type == null || !type.equals("DD01")) && (type == null || !type.equals("CP01"))) {
                            intent.putExtra("coupon", "");
                            intent.putExtra("originMoney", "");
                        }
                        else {
                            intent.putExtra("coupon", object.getJSONObject("Data").getString("offsAmt"));
                            intent.putExtra("originMoney", object.getJSONObject("Data").getString("origTxnAmt"));
                        }
                        UnionPayActivity.this.startActivity(intent);
                        UnionPayActivity.this.finish();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            
            @Override
            public void onError(final Response<String> response) {
                super.onError(response);
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    
    // Polls the payment status every third tick
    private void getStatusTask() {
        // The first run at 0 ms makes time1 equal 1, so the first poll falls on the third run,
        // about 2 s in. Later polls follow every 3 s, at about 5 s, 8 s and so on.
        if (this.task1 == null) {
            this.timer1 = new Timer();
            this.task1 = new TimerTask() {
                @Override
                public void run() {
                    UnionPayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final UnionPayActivity activity = UnionPayActivity.this;
                            ++activity.time1;
                            if (UnionPayActivity.this.time1 % 3 == 0) {
                                UnionPayActivity.this.getPayStatus();
                            }
                        }
                    });
                }
            };
            this.time1 = 0;
            this.timer1.schedule(this.task1, 0L, 1000L);
        }
    }
    
    // Requests a fresh payment code every 60 ticks
    private void getCodeTask() {
        // time2 reaches 60 on the 60th run, about 59 s after scheduling, and renews again every 60
        // runs after that.
        this.timer2 = new Timer();
        if (this.task2 == null) {
            this.task2 = new TimerTask() {
                @Override
                public void run() {
                    UnionPayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final UnionPayActivity activity = UnionPayActivity.this;
                            ++activity.time2;
                            if (UnionPayActivity.this.time2 % 60 == 0) {
                                UnionPayActivity.this.getC2BCode();
                            }
                        }
                    });
                }
            };
            this.time2 = 0;
            this.timer2.schedule(this.task2, 0L, 1000L);
        }
    }
    
    /**
     * Shows the dialog and has the handler finish the screen one second later. Removing a queued
     * RC_SEARCH first means a repeated call restarts the delay instead of queuing a second finish.
     */
    public void pay() {
        this.showProgressDlg();
        if (this.mHandler.hasMessages(this.RC_SEARCH)) {
            this.mHandler.removeMessages(this.RC_SEARCH);
        }
        this.mHandler.sendEmptyMessageDelayed(this.RC_SEARCH, 1000L);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tasks and their Timer threads are cancelled.
        if (this.task1 != null) {
            this.task1.cancel();
        }
        if (this.task2 != null) {
            this.task2.cancel();
        }
        if (this.timer1 != null) {
            this.timer1.cancel();
        }
        if (this.timer2 != null) {
            this.timer2.cancel();
        }
        // Requests still in flight are cancelled along with the timers.
        OkGo.getInstance().cancelAll();
    }
}
