/*
 * Drives the older sign-in screen's account jobs against Backend. login() starts the Backend,
 * builds UserLoginActivity anew and ticks the agreement, and signIn fills the name and password
 * and taps 登录. Each test therefore reads which screen a seeded number leads to, and continues from
 * there: the privacy dialog, activation, setting a pay password, or the main tabs. Codes are read
 * from Backend.smsCode, and wrong ones from Backend.wrongCode, so both the refusal and the success
 * path can be walked. Registration is reached by calling the web page's JavaScript bridge by
 * reflection, as the page's own script would.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.activities.ActiveActivity;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SetPayPwdActivity;
import com.obvonor.dianxuan.ui.activities.user.ChanegPayPswActivity;
import com.obvonor.dianxuan.ui.activities.user.FindPswTActivity;
import com.obvonor.dianxuan.ui.activities.user.ForgotPwdForIdentifyAccountActivity;
import com.obvonor.dianxuan.ui.activities.user.NewSetPswActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity2;
import com.obvonor.dianxuan.widgets.HiWebView;
import com.obvonor.dianxuan.widgets.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The older sign-in screen's account jobs: privacy after sign-in, activation, pay passwords, register, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountTest {
    /**
     * PASSWORD is what the seeded numbers sign in with; NEW replaces it during activation and is
     * used when registering.
     */
    static final String PASSWORD = "pass1234", NEW = "newpass1";

    /** The older sign-in screen, the agreement ticked. */
    private static Activity login() throws Exception {
        Backend.start();
        // setup() takes the activity through create, start and resume before settle waits for it.
        Activity login = settle(Robolectric.buildActivity(UserLoginActivity.class).setup().get());
        // A second tap unticks it, which the privacy test uses.
        step(login, "我已阅读并同意");
        return login;
    }

    private static Activity signIn(String mobile, String password) throws Exception {
        Activity login = login();
        step(login, "etUserName=" + mobile);
        step(login, "etPassWord=" + password);
        return step(login, "登录");
    }

    @Test
    public void privacyDialogAfterSignInThenSkipped() throws Exception {
        Activity unticked = step(login(), "我已阅读并同意"); // the keyboard's send asks for the agreement too
        step(unticked, "etUserName=13910000001");
        step(unticked, "etPassWord=" + PASSWORD);
        ((TextView) unticked.findViewById(R.id.etPassWord)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle(unticked);
        assertEquals("请勾选已同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        Activity login = signIn("13910000001", PASSWORD); // unagreed
        assertTrue(login instanceof UserLoginActivity); // the privacy dialog over it
        // Agreeing in the dialog completes the sign-in.
        assertTrue(step(login, "同意") instanceof MainActivity);
        // A second sign-in goes straight to the main screen: no dialog is shown again.
        assertTrue(signIn("13910000001", PASSWORD) instanceof MainActivity);
    }

    @Test
    public void activationWithTheLoggedCodeSetsTheLoginPassword() throws Exception {
        String mobile = "13910000002"; // inactive
        Activity active = signIn(mobile, PASSWORD);
        assertTrue(active instanceof ActiveActivity);
        step(active, "获取验证码");
        PasswordView code = active.findViewById(R.id.active_pwd_view);
        // The code goes into the PasswordView digit by digit through addPassword rather than
        // through step.
        for (char digit : Backend.smsCode(mobile).toCharArray()) code.addPassword(String.valueOf(digit));
        step(active, "下一步");
        step(active, "etRegPassWord=" + NEW);
        step(active, "etRegPassWordAgain=" + NEW);
        // Activation ends on the pay-password screen.
        assertTrue(step(active, "保存") instanceof SetPayPwdActivity);

        // The old password is now refused, which shows NEW replaced it.
        Activity login = signIn(mobile, PASSWORD);
        assertTrue(login instanceof UserLoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn(mobile, NEW) instanceof MainActivity);
    }

    @Test
    public void payPasswordSetAfterSignIn() throws Exception {
        Activity set = signIn("13910000003", PASSWORD); // no pay password
        assertTrue(set instanceof SetPayPwdActivity);
        // 246810 and 246811 differ, so 确定 is refused and the screen stays.
        step(set, "pwd_view1=246810");
        step(set, "pwd_view2=246811");
        assertEquals(set, step(set, "确定"));
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        // The second entry now matches the first.
        step(set, "pwd_view2=246810");
        assertTrue(step(set, "确定") instanceof MainActivity);
        // A later sign-in skips the pay-password screen, so the password was stored.
        assertTrue(signIn("13910000003", PASSWORD) instanceof MainActivity);
    }

    @Test
    public void payPasswordChangedFromTheMemberTab() throws Exception {
        Activity main = signIn("13910000005", PASSWORD); // pay password 135790
        step(main, "会员");
        Activity web = step(step(main, "账户管理"), "修改交易密码"); // the server's page
        assertTrue(web instanceof WebViewActivity);
        // Only the page path and the start of its query are checked, not the query's values.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_wvView)).getLastLoadedUrl().contains("/SetDealPassword.aspx?"));
        // 安全设置 on the same main screen opens the app's own change screen.
        Activity change = step(main, "安全设置");
        assertTrue(change instanceof ChanegPayPswActivity);
        // 111111 is not the seeded 135790, so the old-password check refuses it.
        step(change, "pay_pwd=111111");
        assertEquals(change, step(change, "下一步"));
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        step(change, "pay_pwd=135790");
        Activity set = step(change, "下一步");
        assertTrue(set instanceof NewSetPswActivity);
        step(set, "pay_pwd=246810");
        step(set, "确定");
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        // Success also finishes the new-password screen.
        assertTrue(set.isFinishing());

        change = step(main, "安全设置"); // the new one is now the one to give
        step(change, "pay_pwd=246810");
        assertTrue(step(change, "下一步") instanceof NewSetPswActivity);
    }

    @Test
    public void registerFromAWebPage() throws Exception {
        String mobile = "13910000006";
        Activity web = step(login(), "《用户协议》");
        assertTrue(web instanceof WebViewActivity2);
        // The object the page's script reaches under the name hishop.
        Object bridge = shadowOf((HiWebView) web.findViewById(R.id.web_wvView)).getJavascriptInterface("hishop");
        Method onRegister = bridge.getClass().getMethod("onRegister", String.class, String.class);
        // Lets invoke reach the method even when the bridge's class is not public.
        onRegister.setAccessible(true);
        onRegister.invoke(bridge, "", ""); // as the page's script calls it
        // settle returns the screen the bridge call opened, the sign-in screen with the register
        // panel.
        Activity register = settle(web);
        assertTrue(register instanceof UserLoginActivity);
        for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(StartApp.FRAME); // the register panel fades in, a frame a time
        // Ticked here before the code is requested.
        step(register, "我已阅读并同意");
        step(register, "etRegPhone=" + mobile);
        step(register, "获取验证码");
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // A wrong code first: 注册 is refused with 验证码错误 and the screen stays.
        step(register, "etRegVerifyCode=" + Backend.wrongCode(mobile));
        step(register, "etRegPassWord=" + NEW);
        step(register, "etRegPassWordAgain=" + NEW);
        assertEquals(register, step(register, "注册"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        step(register, "etRegVerifyCode=" + Backend.smsCode(mobile));
        assertTrue(step(register, "注册") instanceof SetPayPwdActivity); // registered and signed in
        // The new number is stored as the signed-in account name.
        assertEquals(mobile, Preferences.getAccountName());
    }

    @Test
    public void forgottenPasswordFromTheUserName() throws Exception {
        // The link text uses the full-width question mark, exactly as it appears on the screen.
        Activity identify = step(login(), "忘记密码？");
        assertTrue(identify instanceof ForgotPwdForIdentifyAccountActivity);
        // 13910000009 is refused as unknown, so the screen stays.
        step(identify, "etUserName=13910000009");
        assertEquals(identify, step(identify, "下一步"));
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        step(identify, "etUserName=13910000004");
        Activity find = step(identify, "下一步");
        assertTrue(find instanceof FindPswTActivity);
        // Moving on from the identify screen recorded a six-digit code for 13910000004.
        assertEquals(6, Backend.smsCode("13910000004").length());
    }
}
