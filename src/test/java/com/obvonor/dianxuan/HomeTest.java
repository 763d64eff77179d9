/*
 * Signs in to Home and checks its Home and Me tabs: the home tab's banner, latest trades and tile
 * grid, tiles that open web pages, the location permission asked before the location tiles,
 * pull-to-refresh, and being sent back to sign-in when the session has expired. Helpers find the
 * tab fragment in front and its views, and wait for a grid tile to be laid out. They also play
 * Android's permission dialog through Robolectric and count the backend's data requests in its
 * log.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.message;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInHome;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.MyWebViewActivity;
import com.obvonor.dianxuan.ui.StartActivity;
import com.obvonor.dianxuan.ui.tab.HomeFragment;
import com.obvonor.dianxuan.ui.tab.MeFragment;
import com.obvonor.dianxuan.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = signInHome();
        assertTrue(home instanceof HomeActivity);
    }

    @Test
    public void tabsSwitchBetweenHomeAndMe() throws Exception {
        assertTrue(shown(home) instanceof HomeFragment);
        step(home, "我的");
        assertTrue(shown(home) instanceof MeFragment);
        assertNotNull(find(screen(home), "张三"));
        step(home, "首页");
        assertTrue(shown(home) instanceof HomeFragment);
        assertNull(find(screen(home), "张三"));
    }

    @Test
    public void homeTabShowsBannerLatestTradesAndTiles() throws Exception {
        ViewGroup banner = home.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The newest trade is on top: the seed lists the -25.00 trade before the +100.00 top-up,
        // yet +100.00 shows first.
        assertEquals("·交易记录： +100.00 充值", this.<TextView>view(R.id.tv_top).getText().toString());
        assertEquals("·交易记录： -25.00 水费", this.<TextView>view(R.id.tv_bottom).getText().toString());
        assertEquals(4, tiles().getAdapter().getItemCount() - 1); // the banner heads the grid

        Activity web = step(home, "·交易记录： +100.00 充值");
        assertEquals("https://www.mall-portal.example/spa/transactionRecord/transactionRecordList", url(web));
    }

    @Test
    public void tileOpensItsPage() throws Exception {
        assertEquals("https://www.mall-portal.example/spa/lifePay", url(tapTile(2)));
    }

    @Test
    public void locationTilesAskForThePermissionFirst() throws Exception {
        PermissionsRequest asked = tapAsksForLocation(0);
        // Denied: no page opens, Home stays in front, and a message points to the settings.
        answer(asked, PackageManager.PERMISSION_DENIED);
        assertEquals(home, settle(home));
        assertEquals("请在设置中更改定位权限", message(home));

        asked = tapAsksForLocation(0);
        // Robolectric's application now reports the permission as held, which the later tap on
        // tile 1 relies on to open its page without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(asked, PackageManager.PERMISSION_GRANTED);
        assertEquals("https://www.mall-portal.example/spa/waimai", url(settle(home)));

        assertEquals("https://www.mall-portal.example/spa/AmapTaxi", url(tapTile(1))); // granted: no asking
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        int before = defaultDataRequests();
        assertEquals(home, pull());
        assertEquals(before + 1, defaultDataRequests());
        assertEquals("·交易记录： +100.00 充值", this.<TextView>view(R.id.tv_top).getText().toString());
    }

    @Test
    public void expiredSessionGoesBackToSignIn() throws Exception {
        SpUtils.setUserToken("expired"); // the server no longer knows the session
        Activity login = pull();
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertFalse(SpUtils.isLogin());
        assertSessionExpiredMessage(login);
        assertTrue(settle(Robolectric.buildActivity(StartActivity.class).setup().get()) instanceof LoginActivity);
    }

    /** Half a second after the jump, the sign-in screen says the session has expired, as an error. */
    static void assertSessionExpiredMessage(Activity login) {
        // Advances the main looper's clock by 500 ms so the delayed message has been posted before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("登录已失效，请重新登录", message(login));
        ImageView icon = login.getWindow().getDecorView().findViewById(R.id.icon_state);
        // Compares the resource the icon's drawable was loaded from with the error icon, which
        // tells an error apart from other kinds of message.
        assertEquals(R.mipmap.icon_toast_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** The tab fragment that shows in the container. */
    static Fragment shown(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // More than one fragment may be attached to the container, and isVisible picks the one
            // shown; null is returned when none is.
            if (f.getId() == R.id.fl && f.isVisible()) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // The cast is unchecked: the caller's T must match the view's real class, or a
        // ClassCastException follows where the result is used. It also fails when no tab fragment
        // is shown.
        return (T) shown(home).getView().findViewById(id);
    }

    private RecyclerView tiles() {
        return view(R.id.rlv);
    }

    /** The n-th tile of the grid once it is laid out (the banner heads the grid). */
    private View tile(int n) throws InterruptedException {
        // Polls up to 100 times, each time sleeping 20 ms of real time and advancing the main
        // looper by StartApp.FRAME, so the grid has time to load and lay out. The position is n +
        // 1 because the banner takes position 0.
        for (int i = 0; i < 100 && tiles().findViewHolderForAdapterPosition(n + 1) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(StartApp.FRAME);
        }
        // If the tile never appeared, the lookup returns null and this throws a
        // NullPointerException, which fails the test.
        return tiles().findViewHolderForAdapterPosition(n + 1).itemView;
    }

    /** Taps the n-th tile of the grid (the banner heads it) and returns the screen in front then. */
    private Activity tapTile(int n) throws Exception {
        Thread.sleep(510);
        tile(n).performClick();
        return settle(home);
    }

    /** Taps the n-th tile; Android's permission dialog is asked to show (no screen of the app, so no settle). */
    private PermissionsRequest tapAsksForLocation(int n) throws Exception {
        tile(n).performClick();
        // Runs the click's work on the main looper so the permission request has been made before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; reading it also removes it from the queue of started
        // activities.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        return asked;
    }

    /** The user's answer in Android's permission dialog, handed back as Android does. */
    private void answer(PermissionsRequest asked, int result) {
        // Extras under the names that Android's permission screen returns them with: the
        // permissions asked, and one result for the single permission.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The "@android:requestPermissions:" prefix makes Activity route the result to its
        // permission callback, as a real answer would; the request code ties it to the request
        // that was asked.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
    }

    static String url(Activity web) {
        assertTrue(web instanceof MyWebViewActivity);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** Pulls the home tab down to refresh it; the screen in front then. */
    private Activity pull() throws Exception {
        // autoRefresh starts the refresh as a pull would, animation included; the loop below plays
        // 50 frames of it before the load is settled.
        this.<SmartRefreshLayout>view(R.id.refresh).autoRefresh();
        for (int i = 0; i < 50; i++) shadowOf(Looper.getMainLooper()).idleFor(StartApp.FRAME); // the pull-down animation
        return settle(home);
    }

    /** How many times the backend was asked for getDefaultData (its log names each request's parameters). */
    private static int defaultDataRequests() throws Exception {
        // Counts occurrences of the parameter-list marker. Limit -1 keeps trailing empty pieces,
        // so a log ending in one marker splits into 2 pieces and counts 1. Without that limit it
        // would split into 1 piece and count 0.
        return Backend.log().split("\\[action, sessionid, version, device\\]", -1).length - 1;
    }
}
