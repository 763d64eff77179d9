/*
 * Tests the sign-in screen reached from the start screen by tapping 同意. A first successful sign-in
 * raises the privacy policy dialog and saves nothing until it is agreed to. A later sign-in goes
 * straight home. A wrong password shows the server's message, and empty fields and an unticked
 * agree box are reported one check at a time. @Before starts Backend and rebuilds the login screen
 * for each test.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.message;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.utils.SpUtils;
import com.obvonor.dianxuan.widgets.PrivacyPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Activity login;

    @Before
    public void openLogin() throws Exception {
        Backend.start();
        login = step(Robolectric.buildActivity(com.obvonor.dianxuan.ui.StartActivity.class).setup().get(), "同意");
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void firstSignInAsksForTheAgreementThenNoMore() throws Exception {
        // The size before signing in marks where this sign-in's requests start in SENT, so the
        // loop below checks only those.
        int from = Backend.SENT.size();
        step(login, "edt_account=" + Backend.USER);
        step(login, "edt_password=" + Backend.PASSWORD);
        step(login, "我已阅读并同意");
        // The dialog keeps the login screen on top, and nothing counts as signed in until 同意 is
        // tapped.
        assertEquals(login, step(login, "登录"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
        assertFalse(SpUtils.isLogin());
        Activity home = step(login, "同意");
        assertTrue(home instanceof HomeActivity);
        assertTrue(SpUtils.isLogin());
        assertFalse(SpUtils.getUserToken().isEmpty());
        assertTrue(SpUtils.getUserCookie().startsWith("Shop-Member="));
        // Only the part of each entry before " -> " is checked for the password.
        for (String sent : Backend.SENT.subList(from, Backend.SENT.size())) {
            assertFalse(sent, sent.split(" -> ")[0].contains(Backend.PASSWORD)); // the password goes in the body
        }

        // A login screen built directly, after the agreement was accepted once, opens Home without
        // the dialog.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        step(again, "edt_account=" + Backend.USER);
        step(again, "edt_password=" + Backend.PASSWORD);
        step(again, "我已阅读并同意");
        assertTrue(step(again, "登录") instanceof HomeActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        step(login, "edt_account=" + Backend.USER);
        step(login, "edt_password=wrong");
        step(login, "我已阅读并同意");
        assertEquals(login, step(login, "登录"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.isLogin());
    }

    @Test
    public void emptyFieldsAndTheAgreeBoxAreChecked() throws Exception {
        // Each tap fixes one omission in turn: the account first, then the password, then the
        // agree box.
        step(login, "登录");
        assertEquals("请输入账号", message(login));
        step(login, "edt_account=" + Backend.USER);
        step(login, "登录");
        assertEquals("请输入密码", message(login));
        step(login, "edt_password=" + Backend.PASSWORD);
        step(login, "登录");
        assertEquals("请先勾选用户协议", message(login));
    }
}
