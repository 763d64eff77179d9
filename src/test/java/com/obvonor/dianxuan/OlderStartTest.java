package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.LifePayActivity;
import com.obvonor.dianxuan.ui.activities.AdvertisementActivity;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SplashActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** The older version's start: first run (privacy dialog, guide, sign-in) to the four tabs; a later start through the ad. */
@RunWith(RobolectricTestRunner.class)
public class OlderStartTest {
    static final String MOBILE = "13900000004"; // active, trade password set (Backend.SEED)

    /** First run: agrees to the privacy dialog, pages through the guide, taps its last page and signs in. */
    private Activity signIn() throws Exception {
        Backend.start();
        Activity splash = settle(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity login = step(step(step(step(step(splash, "同意"), "swipe"), "swipe"), "swipe"), "tap");
        assertTrue(login instanceof UserLoginActivity);
        step(login, "etUserName=" + MOBILE);
        step(login, "etPassWord=pass1234");
        step(login, "我已阅读并同意");
        return step(login, "登录");
    }

    private static Activity tab(Activity main, int id) throws InterruptedException {
        main.findViewById(id).performClick();
        return settle(main);
    }

    @Test
    public void firstRunSignsInToTheTabs() throws Exception {
        Activity main = signIn();
        assertTrue(main instanceof MainActivity);
        // home: the server's navigation grid, the template's 4 modules under the head, its products
        assertNotNull(await(main, "生活缴费"));
        ListView list = main.findViewById(R.id.lvData);
        assertEquals(1 + 1 + 4, list.getHeaderViewsCount()); // pull-to-refresh, banner/navigation, template
        list.setSelection(list.getCount() - 1);
        settle(main);
        assertNotNull(await(main, "纯牛奶 250ml×12"));

        tab(main, R.id.tabCategory);
        assertNotNull(await(main, "大米"));
        step(main, "茶饮乳品");
        assertNotNull(await(main, "牛奶"));
        assertNull(find(screen(main), "大米"));

        // the same account puts eggs in its cart elsewhere; the cart tab shows them, and + raises them there
        try (InputStream in = new URL("https://www.app-portal.example/appshop/appshophandler.ashx?action=addToCart&SkuId=102_0&Quantity=1&SessionId="
                + Preferences.getAccessToken()).openStream()) {
            in.readAllBytes();
        }
        tab(main, R.id.tabCert);
        assertNotNull(await(main, "土鸡蛋 30枚"));
        int quantity = Integer.parseInt(((TextView) main.findViewById(R.id.quantityTextView)).getText().toString());
        main.findViewById(R.id.ascendButtonView).performClick();
        settle(main);
        assertEquals(String.valueOf(quantity + 1), ((TextView) main.findViewById(R.id.quantityTextView)).getText().toString());

        tab(main, R.id.tabMember);
        assertEquals("赵六", ((TextView) main.findViewById(R.id.nameTV)).getText().toString());
    }

    /** A support AlertDialog (the older screens' own): refusing the location permission on 生活缴费 offers the settings. */
    @Test
    public void refusedLocationOffersTheSettings() throws Exception {
        Activity main = signIn();
        assertNotNull(await(main, "生活缴费"));
        Activity lifePay = step(main, "生活缴费");
        assertTrue(lifePay instanceof LifePayActivity);
        lifePay.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Activity same = settle(lifePay);
        assertNotNull(find(screen(same), "警告"));
        find(screen(same), "设置").performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
        Intent settings = shadowOf(lifePay).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + lifePay.getPackageName(), settings.getDataString());
        assertNull(find(screen(same), "警告"));
    }

    @Test
    public void laterStartGoesThroughTheAd() throws Exception {
        signIn().finish();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(find(screen(splash), "同意")); // no privacy dialog, no guide: the splash page for 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity ad = settle(splash);
        assertTrue(ad instanceof AdvertisementActivity);
        Activity main = ad;
        for (int i = 0; i < 60 && main == ad; i++) { // the ad counts down its 3 s
            Thread.sleep(100);
            main = settle(ad);
        }
        assertTrue(main instanceof MainActivity);
        assertNotNull(await(main, "生活缴费"));
    }
}
