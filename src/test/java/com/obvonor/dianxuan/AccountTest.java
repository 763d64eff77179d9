/*
 * Checks the account screens reached from the Me tab: personal info with the profile and a
 * circular avatar, account management with logout, and the about page. Before each test, openMeTab
 * signs in through signInHome and opens the Me tab. The Home screen is kept in a field so the
 * logout test can check that it is finishing.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.MeTest.assertServerAvatarInACircle;
import static com.obvonor.dianxuan.MeTest.text;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInHome;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.ManageAccountActivity;
import com.obvonor.dianxuan.ui.StartActivity;
import com.obvonor.dianxuan.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private Activity home;

    @Before
    public void openMeTab() throws Exception {
        home = signInHome();
        step(home, "我的");
    }

    @Test
    public void personalInfoShowsTheProfile() throws Exception {
        // Tapping the user's name on the Me tab opens the personal info screen.
        Activity info = step(home, "张三");
        assertEquals("个人信息", text(info, R.id.title_tv));
        assertEquals(Backend.USER, text(info, R.id.tv_user_account));
        assertEquals("张三", text(info, R.id.tv_user_name));
        assertEquals("保密", text(info, R.id.tv_user_sexy));
        assertServerAvatarInACircle(info.findViewById(R.id.user_img));
    }

    @Test
    public void logoutGoesToSignInAndTheNextStartAsksForConsentAgain() throws Exception {
        Activity account = step(home, "账户管理");
        // The bound mobile is masked: Backend.USER 13900000001 keeps its first three and last four
        // digits, giving 139****0001.
        assertEquals("139****0001", text(account, R.id.tv_bind_mobile));
        step(account, "退出登录");
        // Cancelling the logout prompt must leave the account screen in front and the user still
        // signed in.
        assertEquals(account, step(account, "取消"));
        assertTrue(SpUtils.isLogin());

        step(account, "退出登录");
        Activity login = step(account, "确定");
        assertTrue(login instanceof LoginActivity);
        // Confirming logout finishes both the Home screen and the account screen behind the
        // sign-in screen, and clears the stored session.
        assertTrue(home.isFinishing() && account.isFinishing());
        assertFalse(SpUtils.isLogin());
        // the next start asks for the consent again; the sign-in after it goes straight to Home
        Activity start = settle(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertTrue(start instanceof StartActivity);
        Activity again = step(start, "同意");
        assertTrue(again instanceof LoginActivity);
        step(again, "edt_account=" + Backend.USER);
        step(again, "edt_password=" + Backend.PASSWORD);
        step(again, "我已阅读并同意");
        assertTrue(step(again, "登录") instanceof HomeActivity);
    }

    @Test
    public void aboutShowsDomainAndVersion() throws Exception {
        Activity about = step(home, "关于我们");
        assertEquals("https://www.shop.example", text(about, R.id.tv_domain));
        assertEquals("当前版本：1.0", text(about, R.id.tv_current_version));
        about.findViewById(R.id.back_rlt).performClick();
        assertTrue(about.isFinishing());
    }
}
