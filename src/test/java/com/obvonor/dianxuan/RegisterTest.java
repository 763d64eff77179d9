/*
 * Drives registration end to end under Robolectric, each action going through StartApp.step, which
 * types "id=text" into a field or clicks the view showing the text and returns whichever screen is
 * then on top. From the start screen, tapping 同意 and then 注册 opens the register screen. There the
 * mobile number is entered and an SMS code is requested. A wrong code is refused and the right one
 * opens the info screen, where mismatched login and trade password confirmations are rejected one
 * at a time. The new account then signs in and reaches home.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.message;
import static com.obvonor.dianxuan.StartApp.signIn;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.RegisterActivity;
import com.obvonor.dianxuan.ui.RegisterInputInfoActivity;
import com.obvonor.dianxuan.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static final String MOBILE = "13900000010";

    @Test
    public void newUserRegistersWithAnSmsCodeAndSignsIn() throws Exception {
        Backend.start();
        Activity register = step(step(Robolectric.buildActivity(StartActivity.class).setup().get(), "同意"), "注册");
        assertTrue(register instanceof RegisterActivity);
        step(register, "edt_account=" + MOBILE);
        step(register, "获取验证码");
        assertEquals("验证码已发送", message(register));

        step(register, "edt_code=" + Backend.wrongCode(MOBILE));
        // step returns the screen on top after settling, so getting register back proves 下一步
        // opened nothing with the wrong code.
        assertEquals(register, step(register, "下一步"));
        assertEquals("验证码错误", message(register));
        step(register, "edt_code=" + Backend.smsCode(MOBILE));
        Activity info = step(register, "下一步");
        assertTrue(info instanceof RegisterInputInfoActivity);

        step(info, "edt_user_name=赵六");
        step(info, "edt_login_psw=secret1");
        step(info, "edt_login_confirm_psw=secret2");
        step(info, "edt_trade_psw=trade1");
        step(info, "edt_trade_confirm_psw=trade2");
        // Both confirmations differ at this point, yet only 登录密码不一致 shows, so the login password
        // pair is checked before the trade pair.
        assertEquals(info, step(info, "注册"));
        assertEquals("登录密码不一致", message(info));
        step(info, "edt_login_confirm_psw=secret1");
        assertEquals(info, step(info, "注册"));
        assertEquals("交易密码不一致", message(info));
        step(info, "edt_trade_confirm_psw=trade1");
        Activity login = step(info, "注册");
        assertTrue(login instanceof LoginActivity);

        // signIn leaves the agree box to its caller, so it is ticked here first.
        step(login, "我已阅读并同意");
        assertTrue(signIn(login, MOBILE, "secret1") instanceof HomeActivity);
    }
}
