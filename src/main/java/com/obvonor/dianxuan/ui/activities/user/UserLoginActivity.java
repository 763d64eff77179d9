/*
 * Drives the account screen: password login, phone or e-mail registration, and binding a
 * third-party identity to an account, with the three panels swapped by a fade. Each submit path
 * validates its fields, then posts form parameters through HttpUtil with a request code. One
 * listener built in initData handles every reply: a verify-code reply becomes a toast, and any
 * other reply is parsed as user info. A user who has agreed to the privacy terms goes to intent(),
 * which stores the session, sets up libraries and OkGo, posts a login event and opens the next
 * screen. Otherwise a dialog either records agreement on the server or clears the stored login,
 * and the isAgree tick gates login, registration and the keyboard send action.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.LoginStatusChangedEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.ActiveActivity;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SetPayPwdActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity2;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.utils.StringUtil;
import com.obvonor.dianxuan.utils.dialog.PrivacyPolicyDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles its own clicks through onClick and is the editor-action listener for four text fields.
 * onCreate and initViews look up the views, and the state fields below are shared by all the
 * submit paths and the reply listener.
 */
public class UserLoginActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Intent extra read at the end of initData. The value 1 opens straight into phone
     * registration, and any other value, or no extra (default 0), leaves the login panel showing.
     */
    public static final String INTENT_PARAM_TYPE = "open_type";
    /**
     * Request codes passed to http.post and handed back to the listener so it can tell replies
     * apart. Password login, binding login and third-party login all use 100, and both
     * registration paths use 101.
     */
    private static int REQUEST_LOGIN = 100;
    private static int REQUEST_REGISTER = 101;
    /**
     * The only code whose reply is not parsed as user info; it ends in a toast alone.
     */
    private static int REQUEST_SEND_VERIFY_CODE = 102;
    /**
     * Third-party provider, sent to the server as the constant's name(), for example "WEIXIN".
     */
    public enum OAuthType {
        WEIXIN, SINA, QQ;

        /**
         * Filled once by the static block below, keyed by each constant's toString(). That is its
         * name, since no constant overrides it, so "SINA" maps to SINA.
         */
        private static final Map<String, OAuthType> stringToEnum = new HashMap<String, OAuthType>();
        static {
            for (OAuthType type : values()) {
                stringToEnum.put(type.toString(), type);
            }
        }

        // 根据 枚举 名 取 枚举实例
        public static OAuthType fromString(String s) {
            // The lookup is exact, so any other string, such as lowercase "qq", returns null.
            return stringToEnum.get(s);
        }
    }

    /**
     * Created in initData. All form submissions in this class go through it, and its single
     * listener is where their replies are handled.
     */
    private HttpUtil http;
    /**
     * Placeholder and disk-cache settings for the avatar on the binding panel, built in initData.
     */
    private DisplayImageOptions option;
    private ImageLoader imageLoader;
    /**
     * The panel now on screen. It starts as lyLogin in initViews, and changeView reads it as the
     * panel to fade out and then replaces it with the target.
     */
    private android.view.View currentShowView;

    private ImageView avatarImageView;
    private RadioButton regTabLeftButton;
    private RadioButton regTabRightButton;
    private EventBus eventBus = EventBus.getDefault();

    /**
     * The three alternative panels. The otherTextView case in onClick decides what to do by which
     * of them is visible.
     */
    private android.view.View lyLogin;
    private android.view.View lyRegister;
    private android.view.View lyBinder;
    /**
     * Third-party identity used by oauthLogin, login1 and register1. Each of them calls
     * oAuthType.name(), so it must be set before any of those paths runs.
     */
    private OAuthType oAuthType;
    private String nickNameString;
    private String avatarString;
    /**
     * Sent as oauthOpenId, while thirdUnionIDString is sent as UnionID.
     */
    private String thirdLoginUidString;// 第三方登录的唯一标示符
    private String thirdUnionIDString;// 第三方登录的唯一标示符
    private String ImgAdUrl;
    private TextView tvUserAgreement;
    private TextView tvPrivacy;
    private ImageView imgAgree;
    /**
     * Main login fields. Their text watchers keep btnLogin enabled only while both have text.
     */
    private android.widget.EditText etPassWord;
    private android.widget.EditText etUserName;
    private android.widget.Button btnLogin;
    private android.widget.ImageView clean;
    private android.widget.ImageView userNameClean;

    /**
     * The agreement tick, false each time the activity is created. After any change,
     * checkAgreeIcon must be called so the icon matches.
     */
    private boolean isAgree = false;
    private android.widget.LinearLayout lltAgree;
    /**
     * Only redraws: cert_check_d when isAgree is true, cert_check otherwise. It never changes the
     * flag.
     */
    public void checkAgreeIcon() {
        if (isAgree) {
            imgAgree.setImageResource(R.drawable.cert_check_d);
        } else {
            imgAgree.setImageResource(R.drawable.cert_check);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they search this
        // content view and would return null without it.
        setContentView(R.layout.activity_user_login);

        ImgAdUrl = getIntent().getStringExtra("ImgAdUrl");

        etUserName = (EditText) findViewById(R.id.etUserName);
        lltAgree = (LinearLayout) findViewById(R.id.llt_agree);
        tvUserAgreement = (TextView) findViewById(R.id.tv_user_agreement);
        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        imgAgree = (ImageView) findViewById(R.id.img_agree);
        etPassWord = (EditText) findViewById(R.id.etPassWord);

        btnLogin = (Button) findViewById(R.id.btnLogin);
        clean = (ImageView) findViewById(R.id.clean);
        userNameClean = (ImageView) findViewById(R.id.etUserNameclean);

        // Draws the unticked icon at start, since isAgree begins false.
        checkAgreeIcon();
        // A tap anywhere on the row flips the flag and redraws it; false becomes true and shows
        // cert_check_d.
        lltAgree.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                isAgree = !isAgree;
                checkAgreeIcon();
            }
        });

        // Opens the user agreement in the in-app web view. The address is the app_url string
        // resource plus a fixed page name, and an empty title is passed.
        tvUserAgreement.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(UserLoginActivity.this, WebViewActivity2.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "useragreement.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });

        // Same as the agreement link, but opens the privacy page.
        tvPrivacy.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(UserLoginActivity.this, WebViewActivity2.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "Privacy.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });

        // Empties the password and turns login off at once; red_bg serves as the disabled look
        // here and in the watchers.
        clean.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                etPassWord.setText("");
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.red_bg);
            }
        });


        // Same as the password clear icon, for the user name.
        userNameClean.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                etUserName.setText("");
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.red_bg);
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login turns on only when both fields have text. Typing "a" with an empty
                // password keeps it off, and then typing into the password turns it on through the
                // other watcher.
                if (s == null || s.length() <= 0) {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    userNameClean.setVisibility(android.view.View.INVISIBLE);
                } else {
                    userNameClean.setVisibility(android.view.View.VISIBLE);
                    // This compares untrimmed text, so a password of only spaces turns the button
                    // on. login() then trims it and reports an empty password.
                    if (!etPassWord.getText().toString().equals("")) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the user-name watcher: it drives the password clear icon and checks
                // the user name for the other half of the rule.
                if (s == null || s.length() <= 0) {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    clean.setVisibility(android.view.View.INVISIBLE);
                } else {
                    clean.setVisibility(android.view.View.VISIBLE);
                    if (!etUserName.getText().toString().equals("")) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
     * 清除WebView Cookie
     */
    public void clearWebCookies() {
        //清理Cookie
        CookieSyncManager.createInstance(getApplicationContext());
        // createInstance above must run first, because CookieSyncManager.getInstance() on the sync
        // line throws if no instance exists. Both session and persistent WebView cookies are
        // removed, and sync then flushes the removal.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }


    /**
     * Single dispatcher for every view registered with setOnClickListener(this) in initViews. It
     * branches on the view id.
     */
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.imgBack: // 返回
                finish();
                break;
            case R.id.btnLogin: // 登录
                // Cookies are cleared before the agreement check, so a tap with the box unticked
                // still clears them.
                clearWebCookies();
                // Login and registration need the tick, but the binding and auto-registration
                // cases below do not check it.
                if(!isAgree){
                    showToast("请勾选已同意用户协议和隐私政策");
                    return;
                }
                login();
                break;
            case R.id.btnRegister: // 注册
                if(!isAgree){
                    showToast("请勾选已同意用户协议和隐私政策");
                    return;
                }
                register();
                break;
            case R.id.btnBinder: // 绑定账号
                login1();
                break;
            case R.id.btnAutoBinder: // 自动注册绑定
                register1();
                break;
            case R.id.showPwdImageView: // 显示密码
                EditText edit = (EditText) findViewById(R.id.etPassWord);
                // The view with this id is a CheckBox, and its new checked state chooses visible
                // or hidden input.
                CheckBox cbx = (CheckBox) v;
                if (cbx.isChecked()) {
                    // The visible-password variation is set with TYPE_CLASS_TEXT, like the
                    // hidden branch below.
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                Editable pwd = edit.getText();
                // Puts the cursor after the last character, so typing continues at the end after
                // the toggle.
                Selection.setSelection(pwd, pwd.length());

                break;
            case R.id.forgotPwdTextView: // 忘记密码
                startActivity(new Intent(this, ForgotPwdForIdentifyAccountActivity.class), false);
                break;
            case R.id.otherTextView: // 注册&登录
                // What the link does depends on which panel is visible. From login it opens the
                // separate registration screen, from registration it goes back to login, and from
                // binding it shows phone registration.
                if (lyLogin.getVisibility() == android.view.View.VISIBLE) {
                    // 注册按钮
                    startActivity(new Intent(this, UserRegistActivity.class),false);
                } else if (lyRegister.getVisibility() == android.view.View.VISIBLE) {
                    // 登录按钮
                    showLogin();
                } else if (lyBinder.getVisibility() == android.view.View.VISIBLE) {
                    // 注册按钮
                    showReg(1);
                }
                break;
            // The tabs pass 1 for the phone form and 2 for the e-mail form to showReg.
            case R.id.regTabLeftButton: // 手机注册
                showReg(1);
                break;
            case R.id.regTabRightButton: // 邮箱注册
                showReg(2);
                break;
            case R.id.getVerifyCodeButton: // 获取验证码
                sendVerifyCode();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reached when a login reply carries error 104. It retitles the screen and the header, loads
     * avatarString into the avatar view with option's placeholders, and fades to the binding
     * panel.
     */
    private void showBinder() {
        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText(getString(R.string.code_user_login_binder));
        setTitle(getString(R.string.code_user_login_binder));

        TextView registerTextView = (TextView) findViewById(R.id.otherTextView);
        registerTextView.setText(getString(R.string.register));

        imageLoader.displayImage(avatarString, avatarImageView, option);
        changeView(currentShowView, lyBinder);
    }

    /**
     * With type 1, the phone form shows and the left tab is ticked; any other value, such as 2,
     * shows the e-mail form. register() later picks its fields by whether regPhoneView is visible,
     * so this visibility decides phone versus e-mail.
     */
    private void showReg(int type) {
        if (type == 1) {
            regTabLeftButton.setChecked(true);
            regTabRightButton.setChecked(false);
            findViewById(R.id.regPhoneView).setVisibility(android.view.View.VISIBLE);
            findViewById(R.id.regMailView).setVisibility(android.view.View.GONE);
        } else {
            regTabLeftButton.setChecked(false);
            regTabRightButton.setChecked(true);
            findViewById(R.id.regPhoneView).setVisibility(android.view.View.GONE);
            findViewById(R.id.regMailView).setVisibility(android.view.View.VISIBLE);
        }

        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText(getString(R.string.register));

        TextView registerTextView = (TextView) findViewById(R.id.otherTextView);
        registerTextView.setText(getString(R.string.login));
        setTitle(getString(R.string.register));
        changeView(currentShowView, lyRegister);
    }

    /**
     * Restores the login title and the register link, then fades back to the login panel.
     */
    private void showLogin() {
        setTitle(getString(R.string.login));

        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText(getString(R.string.login));

        TextView registerTextView = (TextView) findViewById(R.id.otherTextView);
        registerTextView.setText(getString(R.string.register));

        changeView(currentShowView, lyLogin);
    }

    /**
     * Fades fromView from full to 0.3 opacity over 500 ms, then hides it and fades toView in over
     * another 500 ms. currentShowView changes right away, not when the fade ends.
     */
    private void changeView(final android.view.View fromView, final android.view.View toView) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fromView.setVisibility(android.view.View.INVISIBLE);

                // Posting puts the fade-in on toView's message queue, so it runs after this
                // callback has hidden fromView.
                toView.post(new SwapViews(toView));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fromView.startAnimation(animation);

        currentShowView = toView;
    }

    /**
     * Runnable that makes the target visible and fades it from 0.3 to full opacity over 500 ms.
     * fillAfter keeps the final opacity once the animation stops.
     */
    private final class SwapViews implements Runnable {
        private final android.view.View sender;

        public SwapViews(android.view.View sender) {
            this.sender = sender;
        }

        public void run() {
            sender.setVisibility(android.view.View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
            animation.setFillAfter(true);
            animation.setDuration(500);
            sender.startAnimation(animation);
        }
    }

    /**
     * Logs in with the third-party identity alone, with no password, on the login action under
     * REQUEST_LOGIN. If the identity has no bound account, the reply carries error 104, and the
     * listener shows the binding panel.
     */
    private void oauthLogin() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etPassWord)).getWindowToken(), 0);

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=login";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("oauthType", oAuthType.name());
        parameters.put("oauthOpenId", thirdLoginUidString);
        parameters.put("UnionID", thirdUnionIDString);
        http.post(url, REQUEST_LOGIN, parameters);
        showProgressDlg();
    }
    private void forgotPwd() {
    }

    /**
     * Only checks that the phone field is not blank; register() checks the number's format later.
     * The reply comes back as REQUEST_SEND_VERIFY_CODE and only shows a toast.
     */
    private void sendVerifyCode() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etRegPhone)).getWindowToken(), 0);

        EditText phoneEditText = (EditText) findViewById(R.id.etRegPhone);
        String phone = phoneEditText.getText().toString().trim();
        if (phone.isEmpty()) {
            ((EditText) findViewById(R.id.etRegPhone)).setError(getString(R.string.code_user_login_phone_error));
            return;
        }

        // The phone number is appended to the URL encoded, and the request is posted with a null
        // parameter map.
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=SendVerifyCode&Phone=" + android.net.Uri.encode(phone);
        http.post(url, REQUEST_SEND_VERIFY_CODE, null);
        showProgressDlg();
    }

    /**
     * Trims both fields, then stops at the first empty one with an error on it, checking the name
     * first. With both fields empty, only the name error appears.
     */
    private void login() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etPassWord)).getWindowToken(), 0);

        String userName = ((EditText) findViewById(R.id.etUserName)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.etPassWord)).getText().toString().trim();

        if (userName.isEmpty()) {
            ((EditText) findViewById(R.id.etUserName)).setError(getString(R.string.code_user_login_name_error));
            return;
        }

        if (password.isEmpty()) {
            ((EditText) findViewById(R.id.etPassWord)).setError(getString(R.string.code_user_login_pwd_error));
            return;
        }

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=login";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("userName", userName);
        parameters.put("password", password);
        // The reply arrives in the listener built in initData, which closes the progress dialog
        // opened on the next line.
        http.post(url, REQUEST_LOGIN, parameters);
        showProgressDlg();
    }

    /**
     * Binding login reads the binding panel's own fields. It sends the user name and password
     * together with the third-party identity, nickname and avatar, using the same action and
     * request code as plain login.
     */
    private void login1() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etPassWord)).getWindowToken(), 0);

        String userName = ((EditText) findViewById(R.id.etBinderUserName)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.etBinderPassWord)).getText().toString().trim();

        if (userName.isEmpty()) {
            ((EditText) findViewById(R.id.etBinderUserName)).setError(getString(R.string.code_user_login_name_error));
            return;
        }

        if (password.isEmpty()) {
            ((EditText) findViewById(R.id.etBinderPassWord)).setError(getString(R.string.code_user_login_pwd_error));
            return;
        }

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=login";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("userName", userName);
        parameters.put("password", password);
        parameters.put("oauthType", oAuthType.name());
        parameters.put("oauthOpenId", thirdLoginUidString);
        parameters.put("UnionID", thirdUnionIDString);
        parameters.put("oauthNickName", nickNameString);
        parameters.put("oauthAvatar", avatarString);
        http.post(url, REQUEST_LOGIN, parameters);
        showProgressDlg();
    }

    /**
     * Checks run in a fixed order, and each failure focuses its field, shows an error and returns.
     * The order is account format, then verify code (phone only), then empty password, then a
     * matching repeat.
     */
    private void register() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        int registerType = 0; // 0 手机，1 邮箱
        String userName = "";
        String password = "";
        String rePassword = "";
        String verifyCode = "";
        if (findViewById(R.id.regPhoneView).getVisibility() == android.view.View.VISIBLE) {
            imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etRegPassWord)).getWindowToken(), 0);
            userName = ((EditText) findViewById(R.id.etRegPhone)).getText().toString().trim();
            password = ((EditText) findViewById(R.id.etRegPassWord)).getText().toString().trim();
            rePassword = ((EditText) findViewById(R.id.etRegPassWordAgain)).getText().toString().trim();
            verifyCode = ((EditText) findViewById(R.id.etRegVerifyCode)).getText().toString().trim();
            registerType = 0;
        } else {
            imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etRegPassWord1)).getWindowToken(), 0);
            userName = ((EditText) findViewById(R.id.etRegMail)).getText().toString().trim();
            password = ((EditText) findViewById(R.id.etRegPassWord1)).getText().toString().trim();
            rePassword = ((EditText) findViewById(R.id.etRegPassWordAgain1)).getText().toString().trim();
            registerType = 1;
        }

        if (registerType == 0 && !StringUtil.isMobileNo(userName)) {
            EditText et = (EditText) findViewById(R.id.etRegPhone);
            // requestFocus only works on a focusable view, so both flags are set before it. Each
            // check below repeats this step.
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_phone_error));
            return;
        }

        if (registerType == 1 && !StringUtil.isEmail(userName)) {
            EditText et = (EditText) findViewById(R.id.etRegMail);
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_email_error));
            return;
        }

        // An e-mail registration never fails here: verifyCode stays "" but registerType is 1.
        if (registerType == 0 && verifyCode.isEmpty()) {
            EditText et = (EditText) findViewById(R.id.etRegVerifyCode);
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_verify_code_error));
            return;
        }

        if (password.isEmpty()) {
            EditText et = null;
            if (registerType == 0) {
                et = (EditText) findViewById(R.id.etRegPassWord);
            } else {
                et = (EditText) findViewById(R.id.etRegPassWord1);
            }
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_pwd_error));
            return;
        }

        // Both values are trimmed, so "abc " and "abc" count as a match.
        if (!rePassword.equals(password)) {
            EditText et = null;
            if (registerType == 0) {
                et = (EditText) findViewById(R.id.etRegPassWordAgain);
            } else {
                et = (EditText) findViewById(R.id.etRegPassWordAgain1);
            }
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_pwd_error1));
            return;
        }

        // The action name is sent exactly as written here. Only phone registrations add verifyCode
        // to the parameters.
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=regiester";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("userName", userName);
        parameters.put("password", password);
        if (registerType == 0) {
            parameters.put("verifyCode", verifyCode);
        }
        http.post(url, REQUEST_REGISTER, parameters);
        showProgressDlg();
    }

    /**
     * Auto-registration for a third-party identity. It reads no form input and has no agreement
     * check; it sends the stored identity, nickname and avatar on the registration action.
     */
    private void register1() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) findViewById(R.id.etPassWord)).getWindowToken(), 0);

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=regiester";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("oauthType", oAuthType.name());
        parameters.put("oauthOpenId", thirdLoginUidString);
        parameters.put("UnionID", thirdUnionIDString);
        parameters.put("oauthNickName", nickNameString);
        parameters.put("oauthAvatar", avatarString);

        http.post(url, REQUEST_REGISTER, parameters);
        showProgressDlg();
    }

    /**
     * Caches the three panels, makes lyLogin the current one, and sends every button's click to
     * onClick.
     */
    @Override
    protected void initViews() {
        lyLogin = findViewById(R.id.lyLogin);
        lyRegister = findViewById(R.id.lyRegister);
        lyBinder = findViewById(R.id.lyBinder);

        currentShowView = lyLogin;

        findViewById(R.id.btnBinder).setOnClickListener(this);
        findViewById(R.id.btnAutoBinder).setOnClickListener(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.btnRegister).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.showPwdImageView).setOnClickListener(this);
        findViewById(R.id.otherTextView).setOnClickListener(this);
        avatarImageView = (ImageView) lyBinder.findViewById(R.id.avatarImageView);

        findViewById(R.id.wxLoginImageView).setOnClickListener(this);
        findViewById(R.id.sinaLoginImageView).setOnClickListener(this);
        findViewById(R.id.qqLoginImageView).setOnClickListener(this);
        findViewById(R.id.getVerifyCodeButton).setOnClickListener(this);

        ((EditText) findViewById(R.id.etUserName)).setOnEditorActionListener(this);
        ((EditText) findViewById(R.id.etPassWord)).setOnEditorActionListener(this);

        ((EditText) findViewById(R.id.etRegPhone)).setOnEditorActionListener(this);
        ((EditText) findViewById(R.id.etRegPassWord)).setOnEditorActionListener(this);

        // The phone tab starts ticked, matching showReg(1).
        regTabLeftButton = (RadioButton) findViewById(R.id.regTabLeftButton);
        regTabLeftButton.setChecked(true);
        regTabLeftButton.setOnClickListener(this);

        regTabRightButton = (RadioButton) findViewById(R.id.regTabRightButton);
        regTabRightButton.setOnClickListener(this);

        findViewById(R.id.forgotPwdTextView).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The default picture covers an empty URI, loading and failure, and loaded images are
        // cached on disk.
        option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic)        // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.default_pic)         // 设置图片加载期间显示的图片
                .showImageOnFail(R.drawable.default_pic)
                .cacheOnDisc(true)
                .build();                                   // 创建配置过得DisplayImageOption对象
        imageLoader = ImageLoader.getInstance();

        // A single listener for all HttpUtil requests. Each callback closes the progress dialog
        // that the submit method opened.
        http = new HttpUtil(mContext, new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int requestCode) {
                showToast(R.string.oper_time_out);
                closeProgressDlg();
            }

            @Override
            public void OnSuccess(int requestCode, String result) {
                closeProgressDlg();
                // A verify-code reply counts as sent when "status" equals "true" in any case,
                // after trimming spaces. Otherwise the server's msg is shown.
                if (requestCode == REQUEST_SEND_VERIFY_CODE) {
                    JSONTokener jsonParser = new JSONTokener(result);
                    try {
                        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                        if (jsonObject.getString("status").trim().equalsIgnoreCase("true")) {
                            showToast(R.string.toast_reg_send_verify_code_success);
                        } else {
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every response other than the verify-code one is parsed as user info, which
                    // covers login, binding and both kinds of registration. A user who hasn't
                    // agreed to the privacy terms gets the dialog first; else it goes straight to
                    // intent().
                    try {
                        UserInfoVo userInfoVo = DataParser.getUserInfo(result);
                        if (userInfoVo.IsAgreePrivacy) {
                            intent(userInfoVo);
                        } else {
                            showDialog(userInfoVo);
                        }
                    } catch (HiDataException e) {
                        // Error 104 on a login request means the third-party identity has no bound
                        // account, so the binding panel appears instead of a toast. The same code
                        // on a register reply is shown as a toast.
                        if (requestCode == REQUEST_LOGIN && e.ErrorCode == 104) {
                            // 当前第三方没有绑定账号
                            showBinder();
                        }else {
                            showToast(e.Message);
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnError(int requestCode, int code, String msg) {
                // Ignores both the request code and the error code, and shows a fixed
                // network-failure message.
                showToast("网络连接或响应超时");
                closeProgressDlg();
            }
        });

        // Runs after the listener exists. Only the value 1 changes the starting panel.
        int type = getIntent().getIntExtra(INTENT_PARAM_TYPE, 0);
        if (type == 1) {
            showReg(1);
        }
    }


    /**
     * Sets up the OkGo singleton. It sends the stored access token as a common Authorization
     * header, logs full bodies, uses 60-second timeouts, keeps cookies in a database, and turns
     * off caching and retries. The token is read when this runs, so intent() calls it after
     * storing the new SessionToken.
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", Preferences.getAccessToken());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");   //log打印拦截器
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);              //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志
        //全局超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        // 60000 ms is 60 seconds for each of the read, write and connect timeouts.
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));//使用数据库保持cookie，如果cookie不过期，则一直有效
        OkGo.getInstance().init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(0)
                .addCommonHeaders(headers);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action submits, and once the agreement is ticked it calls login(),
        // even from the registration fields that share this listener.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!isAgree) {
                showToast("请勾选已同意用户协议和隐私政策");
                return true;
            }
            login();
            return true;
        }
        // Any other action returns false, so the field keeps its default handling.
        return false;
    }

    /**
     * Shown to a user whose reply has IsAgreePrivacy false. Agree dismisses the dialog and posts
     * the agreement, and refuse dismisses it and wipes the stored login.
     */
    public void showDialog(UserInfoVo userInfoVo) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(UserLoginActivity.this);
        dialog.setYesOnclickListener("同意", new PrivacyPolicyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                agreePrivacy(userInfoVo);
            }
        });
        dialog.setNoOnclickListener("不同意", new PrivacyPolicyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                clearLoginInfo();

            }
        });
        dialog.setPricyClick(new PrivacyPolicyDialog.onPricyClick() {
            @Override
            public void onNoClick() {
                // Stores SessionToken as the access token before opening the privacy page. That
                // value stays until clearLoginInfo or intent writes a new one.
                Preferences.setAccessToken(userInfoVo.SessionToken);
                Intent intent = new Intent(UserLoginActivity.this, WebViewActivity2.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "Privacy.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });
        dialog.show();
    }

    /**
     * Posts the agreement with the session token in the URL, tagged with this activity. If
     * Success.Status is true, it goes on into intent(); if false, it clears the login and shows
     * Success.Msg. A parse error is only printed, and a network error shows a toast and leaves
     * stored state as it is.
     */
    public void agreePrivacy(final UserInfoVo userInfoVo) {
        PostRequest request = OkGo.<String>post(app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=agreePrivacy&sessionid=" + userInfoVo.SessionToken)
                .tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject newsJsonObject = null;
                try {
                    newsJsonObject = new JSONObject(response.body());
                    if (newsJsonObject.getJSONObject("Success").getBoolean("Status") == true) {
                        intent(userInfoVo);
                    } else {
                        clearLoginInfo();
                        showToast(newsJsonObject.getJSONObject("Success").getString("Msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络连接无响应");
            }

        });
    }

    /**
     * Undoes a login. It resets the access token to AppUtils.DEFAULT_ACCESS_TOKEN, drops member
     * info, clears WebView cookies the same way as clearWebCookies, zeroes the cert count and
     * posts a logged-out event.
     */
    public void clearLoginInfo() {
        Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
        Preferences.setMemberinfo(null);

        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        Preferences.setCertCount(0);
        eventBus.post(new LoginStatusChangedEvent(false));
    }

    /**
     * Completes login: it marks the user as agreed, then stores member info, token, cellphone as
     * account name, and real name. It sets up libraries, sets RESULT_OK, posts a logged-in event,
     * configures OkGo with the new token, opens the next screen and finishes.
     */
    public void intent(UserInfoVo userInfoVo) {
        userInfoVo.IsAgreePrivacy = true;
        Preferences.setMemberinfo(userInfoVo);
        Preferences.setAccessToken(userInfoVo.SessionToken);
        Preferences.setAccountName(userInfoVo.Cellphone);
        Preferences.setUserRealName(userInfoVo.realName);
        Preferences.setIsAgree(true);


        // Always true, because the first line of this method sets it.
        if (userInfoVo.IsAgreePrivacy) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            Fresco.initialize(getApplication());
            Preferences.init(getApplication());
            initImageLoader(getApplication());
            ZXingLibrary.initDisplayOpinion(UserLoginActivity.this);
            initMQ();
        }

        // Set before finish(), so a caller that started this screen for a result receives
        // RESULT_OK.
        setResult(RESULT_OK);
        Preferences.setCertCount(0);
        eventBus.post(new LoginStatusChangedEvent(true));

        //初始化okhttp3
        initOkGo();
        // Picks the first step still needed. With IsActive true and IsSetTradePassWord false, the
        // user goes to SetPayPwdActivity; only when both are true does MainActivity open.
        if (!userInfoVo.IsActive) {
            //激活页面
            startActivity(new Intent(this, ActiveActivity.class), false);
        } else if (!userInfoVo.IsSetTradePassWord) {
            //设置交易密码页面
            startActivity(new Intent(this, SetPayPwdActivity.class), false);
        } else {
            //首页
            startActivity(new Intent(this, MainActivity.class), false);
        }
        finish();
    }

    /**
     * Global image-loader setup. It uses thread priority NORM_PRIORITY - 2, which is 5 - 2 = 3,
     * keeps one cached size per image in memory, and names disk files by MD5. The disk cache holds
     * 50 MB (52,428,800 bytes), and LIFO order loads the newest request first.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Initializes the customer-chat SDK through MQConfig with the app key string. Both callbacks
     * only log, so the result never changes the login flow.
     */
    private void initMQ() {
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String wechatClientId) {
                //success
                Log.i("Tag","美洽初始化成功");

            }

            @Override
            public void onFailure(int code, String message) {
                //failure
                Log.i("Tag","美洽初始化失败");
            }
        });

    }

    /**
     * Queries the usage-stats app-op mode for this process's uid and package. The NoThrow variant
     * reports a denial through its return value instead of an exception.
     */
    public void getPermissionList() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName());
    }
}
