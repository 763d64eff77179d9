/*
 * Walks the forgotten-password flow from a fresh start: enter the mobile, prove it with the SMS
 * code that the backend logs, set a new password, then sign in. Wrong input is tried first at each
 * step, a wrong code and then a mismatched confirmation. Each must keep its screen in front and
 * show an error message.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.message;
import static com.obvonor.dianxuan.StartApp.signIn;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.obvonor.dianxuan.ui.ForgetPswActivity;
import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.SetPswActivity;
import com.obvonor.dianxuan.ui.StartActivity;
import com.obvonor.dianxuan.ui.ValidCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * MOBILE is a seeded user whose password is OLD until this test changes it to NEW.
     */
    static final String MOBILE = "13900000002", OLD = "pass1234", NEW = "newpass1";

    @Test
    public void smsCodeSetsANewLoginPassword() throws Exception {
        // The test opens the app directly, so it starts the backend itself; start() returns at
        // once if an earlier test already started it.
        Backend.start();
        Activity forget = step(step(Robolectric.buildActivity(StartActivity.class).setup().get(), "同意"), "忘记密码");
        assertTrue(forget instanceof ForgetPswActivity);
        step(forget, "edt_account=" + MOBILE);
        Activity valid = step(forget, "下一步");
        assertTrue(valid instanceof ValidCodeActivity);
        assertEquals("验证码已发送", message(valid));

        // wrongCode changes only the first digit, so 482913 becomes 582913 and 914400 becomes
        // 014400: the code is well formed but wrong.
        step(valid, "edt_code=" + Backend.wrongCode(MOBILE));
        assertEquals(valid, step(valid, "下一步"));
        assertEquals("验证码错误", message(valid));
        step(valid, "edt_code=" + Backend.smsCode(MOBILE));
        Activity set = step(valid, "下一步");
        assertTrue(set instanceof SetPswActivity);

        step(set, "edt_password=" + NEW);
        step(set, "edt_confirm_password=" + NEW + "x");
        set.findViewById(R.id.img_eye1).performClick(); // the eye shows the password
        // Tapping the eye switches the field to the transformation that shows its text in plain
        // form.
        assertEquals(HideReturnsTransformationMethod.getInstance(),
                ((EditText) set.findViewById(R.id.edt_password)).getTransformationMethod());
        assertEquals(set, step(set, "完成"));
        assertEquals("登录密码不一致", message(set));
        step(set, "edt_confirm_password=" + NEW);
        Activity login = step(set, "完成");
        assertTrue(login instanceof LoginActivity);

        step(login, "我已阅读并同意");
        // The old password no longer works, and the sign-in screen stays in front.
        assertEquals(login, signIn(login, MOBILE, OLD));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn(login, MOBILE, NEW) instanceof HomeActivity);
    }
}
