/*
 * Runs a first-time trade-password setup end to end: launch, accept the consent dialog, tick the
 * agreement on the login screen, sign in, and open 安全中心 from the 我的 tab. That screen sends an SMS
 * code and must reject a wrong one. The password then has to be typed twice and match. Finally the
 * app is launched again to check that the set row has been replaced by the reset row. The backend
 * supplies both the correct and the wrong codes, and it records each request in SENT so the test
 * can inspect them.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.message;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signIn;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.ResetTradePswActivity;
import com.obvonor.dianxuan.ui.SafeActivity;
import com.obvonor.dianxuan.ui.SetTradePswActivity;
import com.obvonor.dianxuan.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest {
    /**
     * The account must start without a trade password, or the 设置支付密码 row checked below would be
     * missing.
     */
    static final String MOBILE = "13900000003";

    /** Signed in (or, once signed in, started again), the 我的 tab's 安全中心 row. */
    static Activity safe(Activity home) throws Exception {
        // Both a fresh sign-in and a relaunch of a signed-in app must land on HomeActivity.
        assertTrue(home instanceof HomeActivity);
        step(home, "我的");
        Activity safe = step(home, "安全中心");
        assertTrue(safe instanceof SafeActivity);
        return safe;
    }

    @Test
    public void smsCodeSetsTheTradePassword() throws Exception {
        // The backend is started here because this test signs in through the login screen and not
        // through signInOlder.
        Backend.start();
        // Agreeing to the consent dialog opens the login screen, and its agreement box must be
        // ticked before signing in.
        Activity login = step(Robolectric.buildActivity(StartActivity.class).setup().get(), "同意");
        step(login, "我已阅读并同意");
        Activity safe = safe(signIn(login, MOBILE, Backend.PASSWORD));
        assertNotNull(find(screen(safe), "设置支付密码"));

        Activity reset = step(safe, "设置支付密码");
        assertTrue(reset instanceof ResetTradePswActivity);
        // Opening the reset screen sends a code on its own, before the user asks.
        assertEquals("验证码已发送", message(reset));
        step(reset, "edt_code=" + Backend.wrongCode(MOBILE));
        // A wrong code keeps the user on the same screen and shows an error.
        assertEquals(reset, step(reset, "下一步"));
        assertEquals("验证码错误", message(reset));
        step(reset, "edt_code=" + Backend.smsCode(MOBILE));
        Activity set = step(reset, "下一步");
        assertTrue(set instanceof SetTradePswActivity);

        step(set, "edt_password=246810");
        step(set, "edt_confirm_password=246811");
        // Mismatched entries leave the user on the set screen with a message.
        assertEquals(set, step(set, "完成"));
        assertEquals("支付密码不一致", message(set));
        step(set, "edt_confirm_password=246810");
        // Requests are counted from here, so the loop below checks only what 完成 sends.
        int from = Backend.SENT.size();
        step(set, "完成");
        // Finishing both screens returns the user to 安全中心.
        assertTrue(set.isFinishing() && reset.isFinishing());
        for (String sent : Backend.SENT.subList(from, Backend.SENT.size())) { // the code and the password go in the body
            // The part before " -> " is the request as sent. Its query must carry neither the code
            // nor the password.
            assertFalse(sent, sent.split(" -> ")[0].matches(".*[?&](code|tradePassword)=.*"));
        }

        // Started again, the app knows the user has a trade password: only the reset row is left.
        safe = safe(settle(Robolectric.buildActivity(StartActivity.class).setup().get()));
        // After the relaunch, the app knows the password exists.
        assertNull(find(screen(safe), "设置支付密码"));
        assertNotNull(find(screen(safe), "重置支付密码"));
    }
}
