/*
 * Checks the newer home screen's 我的 tab, starting from the screen that signInHome returns before
 * each test. One test reads the member's name, account, balance and avatar, and one taps every
 * row, checking either the screen class it opens or, for web rows, the URL through HomeTest.url.
 * One plants an unknown token and expects the sign-in screen with the session-expired message. The
 * package-visible assertServerAvatarInACircle polls the main looper until the avatar's bitmap has
 * the expected centre colour and a transparent corner.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.HomeTest.url;
import static com.obvonor.dianxuan.HomeTest.assertSessionExpiredMessage;
import static com.obvonor.dianxuan.StartApp.signInHome;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.AboutActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.ManageAccountActivity;
import com.obvonor.dianxuan.ui.PersonInfoActivity;
import com.obvonor.dianxuan.ui.SafeActivity;
import com.obvonor.dianxuan.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps hold real drawn pixels, which the avatar check reads with
 * getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /**
     * The signed-in home screen, set again before each test; the tab switches happen on it in
     * place.
     */
    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = signInHome();
    }

    @Test
    public void profileShowsTheMember() throws Exception {
        step(home, "我的");
        assertEquals("张三", text(home, R.id.tv_user_name));
        assertEquals(Backend.USER, text(home, R.id.tv_user_account));
        assertEquals("75.00", text(home, R.id.tv_balance));
        assertServerAvatarInACircle(home.findViewById(R.id.img_user));
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        step(home, "我的");
        assertEquals("https://www.mall-portal.example/spa/transactionRecord/transactionRecordList", url(step(home, "交易记录")));
        assertTrue(step(home, "安全中心") instanceof SafeActivity);
        assertTrue(step(home, "账户管理") instanceof ManageAccountActivity);
        assertEquals("https://www.mall-portal.example/useragreement.html", url(step(home, "用户协议")));
        assertEquals("https://www.mall-portal.example/Privacy.html", url(step(home, "隐私政策")));
        assertTrue(step(home, "关于我们") instanceof AboutActivity);
        assertTrue(step(home, "张三") instanceof PersonInfoActivity);
    }

    @Test
    public void expiredSessionGoesBackToSignIn() throws Exception {
        SpUtils.setUserToken("expired"); // the server no longer knows the session
        // Opening the tab makes the first request with the planted token, and the refusal leaves
        // step on the sign-in screen.
        Activity login = step(home, "我的");
        assertTrue(login instanceof LoginActivity);
        // The stored sign-in state is cleared as well.
        assertFalse(SpUtils.isLogin());
        assertSessionExpiredMessage(login);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for Glide: the server's picture for the avatar (one colour), cropped to a circle. */
    static void assertServerAvatarInACircle(ImageView avatar) throws Exception {
        // The expected centre colour is full alpha over the low 24 bits of the path's hash, so the
        // hash's sign does not matter; a hash of 0x12345678, for example, gives 0xff345678.
        int seed = "/images/avatar.png".hashCode(), colour = 0xff000000 | (seed & 0xffffff);
        Bitmap bitmap = null;
        // At most 100 rounds; each advances the main looper one frame, and while there is no
        // bitmap or the centre is the wrong colour it sleeps 50 ms so background loading can
        // finish.
        for (int i = 0; i < 100 && bitmap == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(StartApp.FRAME);
            Drawable d = avatar.getDrawable();
            Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            // Sampling the centre rules out a placeholder drawable, which would not have the
            // server picture's colour there.
            if (b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour) bitmap = b;
            else Thread.sleep(50);
        }
        assertTrue("the server's avatar shows", bitmap != null);
        // An alpha of zero in the top-left corner shows the circle crop left that corner empty.
        assertEquals(0, bitmap.getPixel(0, 0) >>> 24); // outside the circle: transparent
    }
}
