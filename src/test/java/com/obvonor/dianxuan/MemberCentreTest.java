/*
 * Covers the older member centre under Robolectric with two seeded accounts, and each test signs
 * in anew through signInOlder. memberTab clicks the member tab and settles, text reads a TextView,
 * and fetch downloads a URL's body as UTF-8 so a web screen's page can be checked without
 * rendering it. The tests check the tab's figures and the address page. They bind an e-mail
 * through a bad address, a wrong code and the right code, and delete one favourite after the
 * screen refuses an empty selection. Others check messages, the shake draw running out, the update
 * check and the gift points.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.more.AboutActivity;
import com.obvonor.dianxuan.ui.activities.more.LotteryActivity;
import com.obvonor.dianxuan.ui.activities.more.LotteryResultActivity;
import com.obvonor.dianxuan.ui.activities.user.AccountBindEmailActivity;
import com.obvonor.dianxuan.ui.activities.user.AccountManagerActivity;
import com.obvonor.dianxuan.ui.activities.user.MyFavoritesActivity;
import com.obvonor.dianxuan.ui.activities.user.UserMessageActivity;
import com.obvonor.dianxuan.ui.activities.user.YouFenSendActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The older member centre: its tab, account binding, addresses, favourites, messages, lottery, about, gift points. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {
    static final String SUN = "13900000011"; // 孙七: 2 coupons, 3 favourites, a message, an address, 520 points (Backend.SEED)
    static final String ZHOU = "13900000012"; // 周八: 2 favourites, 1 draw left

    /**
     * Tabs switch inside MainActivity, so settle returns that same activity with the member tab
     * showing.
     */
    private static Activity memberTab(String mobile) throws Exception {
        Activity main = signInOlder(mobile);
        main.findViewById(R.id.tabMember).performClick();
        return settle(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails; readAllBytes needs Java 9
        // or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void memberTabShowsTheUsersFigures() throws Exception {
        Activity main = memberTab(SUN);
        assertNotNull(await(main, "孙七"));
        assertEquals(SUN, text(main, R.id.idTV));
        assertEquals("2", text(main, R.id.couponsCountTV));
        assertEquals("3", text(main, R.id.contentCount));
        // A zero balance shows with a currency sign, a space and two decimals.
        assertEquals("¥ 0.00", text(main, R.id.allMoneyTV));
    }

    @Test
    public void addressesRowOpensTheUsersAddresses() throws Exception {
        Activity web = step(memberTab(SUN), "收货地址");
        assertTrue(web instanceof WebViewActivity);
        // The page is fetched from the URL the web screen was given; on failure the assertion
        // prints the whole page.
        String page = fetch(web.getIntent().getStringExtra("webUrl"));
        assertTrue(page, page.contains("北京市 东城区 东长安街1号 [默认]"));
    }

    @Test
    public void bindsAnEmailWithTheLoggedCode() throws Exception {
        Activity manager = step(memberTab(SUN), "账户管理");
        assertTrue(manager instanceof AccountManagerActivity);
        // 13900000011 shows masked, with the first three and last four digits kept around four
        // asterisks.
        assertEquals("139****0011", text(manager, R.id.mobileTextView));
        Activity bind = step(manager, "邮箱");
        assertTrue(bind instanceof AccountBindEmailActivity);

        ((EditText) bind.findViewById(R.id.emailEditText)).setText("sunqi2024");
        step(bind, "获取验证码"); // a bad e-mail: refused on the field, no code sent
        assertEquals(bind.getString(R.string.code_user_login_email_error), String.valueOf(((EditText) bind.findViewById(R.id.emailEditText)).getError()));
        // Nothing was recorded for the bad address, so no code was sent.
        assertNull(Backend.smsCode("sunqi2024"));

        String email = "sunqi2024@example.com";
        ((EditText) bind.findViewById(R.id.emailEditText)).setText(email);
        // A valid address this time; settle waits for the code request to finish before the code
        // field is filled.
        bind.findViewById(R.id.getVerifyCodeButton).performClick();
        settle(bind);
        ((EditText) bind.findViewById(R.id.etRegVerifyCode)).setText(Backend.wrongCode(email));
        // Submits the wrong code set on the line above.
        bind.findViewById(R.id.submitButton).performClick();
        settle(bind);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal, so the right code can be tried on it.
        assertTrue(!bind.isFinishing());

        ((EditText) bind.findViewById(R.id.etRegVerifyCode)).setText(Backend.smsCode(email));
        bind.findViewById(R.id.submitButton).performClick();
        assertEquals(manager, settle(bind)); // bound: back to the account screen, which shows it
        // sunqi2024 keeps its first five characters and hides the other four behind four
        // asterisks; the domain shows in full.
        assertEquals("sunqi****@example.com", text(manager, R.id.emailTextView));
    }

    @Test
    public void favouritesListedAndOneDeleted() throws Exception {
        Activity favorites = step(memberTab(ZHOU), "我的收藏");
        assertTrue(favorites instanceof MyFavoritesActivity);
        // Both of ZHOU's two favourites are listed before any deletion.
        assertNotNull(await(favorites, "土鸡蛋 30枚"));
        assertNotNull(await(favorites, "有机大米 5kg"));

        // Edit mode comes before 删除 and the select boxes it acts on.
        step(favorites, "编辑");
        step(favorites, "删除"); // none selected: refused by the screen
        assertEquals("请先选择要删除的商品", ShadowToast.getTextOfLatestToast());

        View row = find(screen(favorites), "有机大米 5kg");
        while (row.findViewById(R.id.select_cb) == null) row = (View) row.getParent();
        // The loop above climbs from the label to the first ancestor that holds a select_cb, the
        // row, and its box is ticked.
        row.findViewById(R.id.select_cb).performClick();
        step(favorites, "删除");
        // The favourite that was not ticked is still listed afterwards.
        assertNotNull(await(favorites, "土鸡蛋 30枚"));
        assertNull(find(screen(favorites), "有机大米 5kg"));
    }

    @Test
    public void messagesListed() throws Exception {
        Activity messages = step(signInOlder(SUN), "消息"); // the home tab's message icon
        assertTrue(messages instanceof UserMessageActivity);
        // Switches to the 通知 list before waiting for its message.
        step(messages, "通知");
        assertNotNull(await(messages, "您的订单已发货"));
        Activity web = step(messages, "发货通知");
        assertTrue(web instanceof WebViewActivity);
        // The web screen receives the message page through its webUrl extra.
        assertEquals("https://www.shop.example/spa/message", web.getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void lotteryDrawUsesADrawUntilNoneIsLeft() throws Exception {
        Activity lottery = step(signInOlder(ZHOU), "摇一摇");
        assertTrue(lottery instanceof LotteryActivity);
        // ZHOU has one draw left, so the shake gives a result screen.
        Activity result = step(lottery, "shake");
        assertTrue(result instanceof LotteryResultActivity);
        // The lottery screen beneath has already counted the draw down to 0.
        assertEquals("您还有 0 次机会", text(lottery, R.id.msgTextView));

        // 再摇一次 closes the result and returns to the lottery screen.
        assertEquals(lottery, step(result, "再摇一次"));
        assertEquals(lottery, step(lottery, "shake")); // no draws left: no result
        assertEquals("您的抽奖次数已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutChecksForAnUpdate() throws Exception {
        Activity about = step(memberTab(SUN), "关于我们");
        assertTrue(about instanceof AboutActivity);
        step(about, "检查更新");
        // The update check answers with a toast that the installed version is current.
        assertEquals("已经是最新版本啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftPointsShowTheUsersPoints() throws Exception {
        Activity points = step(signInOlder(SUN), "优分赠送");
        assertTrue(points instanceof YouFenSendActivity);
        // SUN's 520 seeded points appear in this exact label form.
        assertNotNull(await(points, "可用优分: 520积分"));
    }
}
