/*
 * Signs in through the older home screen with one seeded account and runs phone-credit, data and
 * fuel-card top-ups, each paid by typing the trade password on the pay popup's keypad. Shared
 * helpers wait for the amount grid before choosing from it, type the password one digit per step,
 * read point balances as bare digits, and fetch the 充值记录 page itself over HTTP to check its text.
 * Balances are checked relative to a value read in the same test, and the screen is finished and
 * opened again from home so that it loads the balance afresh. All four tests spend from the same
 * account.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.activities.user.FlowRechargeActivity;
import com.obvonor.dianxuan.ui.activities.user.RefueCardActivity;
import com.obvonor.dianxuan.ui.activities.user.TelephoneChargesActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Phone, data and fuel-card top-ups from the older start's home tiles, paid with points and the trade password. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    /**
     * These must match the seeded account in Backend.SEED. A payment only succeeds with this
     * password.
     */
    static final String MOBILE = "13900001401", TRADE_PASSWORD = "246810"; // Backend.SEED

    /** Chooses an amount once the grid shows it (its reply and layout may still be on their way). */
    static void choose(Activity activity, String amount) throws InterruptedException {
        // The amounts arrive with a reply, so stepping before the text is shown would find nothing
        // to click.
        assertNotNull(await(activity, amount));
        step(activity, amount);
    }

    /** Types a trade password on the pay popup's keypad. */
    static Activity pay(Activity activity, String password) throws InterruptedException {
        // Each key press is a separate step. The activity each step returns is carried on, so the
        // method returns whatever screen the last digit leaves.
        for (char digit : password.toCharArray()) activity = step(activity, String.valueOf(digit));
        return activity;
    }

    static int points(Activity activity, int id) {
        // Every non-digit is stripped before parsing, so "积分 1,200" becomes 1200. Text with no
        // digits throws NumberFormatException.
        return Integer.parseInt(((TextView) activity.findViewById(id)).getText().toString().replaceAll("\\D", ""));
    }

    /** The page the 充值记录 link opens. */
    static String records(Activity screen) throws Exception {
        // The link opens a WebViewActivity. The page it would load is read from the "webUrl"
        // extra.
        Activity web = step(screen, "充值记录");
        assertTrue(web instanceof WebViewActivity);
        // The URL is opened directly and the whole body is decoded as UTF-8, so the check sees the
        // server's page text rather than the WebView's rendering. The stream is closed by
        // try-with-resources.
        try (InputStream in = new URL(web.getIntent().getStringExtra("webUrl")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void phoneTopUpTakesPointsAndIsListed() throws Exception {
        Activity main = signInOlder(MOBILE);
        Activity phone = step(main, "话费充值");
        assertTrue(phone instanceof TelephoneChargesActivity);
        // Before any number is typed, the label shows the region and carrier of the bound number.
        assertEquals("账号绑定号码(北京 中国移动)", ((TextView) phone.findViewById(R.id.city)).getText().toString());
        // The balance is read before the purchase. It is compared with a reloaded screen at the
        // end.
        int before = points(phone, R.id.score);
        step(phone, "etPhone=13301234567"); // a segment of 中国电信's whose region the stand-in's table lacks
        assertEquals("中国电信", ((TextView) phone.findViewById(R.id.city)).getText().toString().trim());
        choose(phone, "50元");
        step(phone, "立即充值");
        pay(phone, TRADE_PASSWORD);
        // A correct password ends with the success toast, and the top-up is then listed on the
        // records page.
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records(phone).contains("话费充值 13301234567 50元"));
        phone.finish();
        // Reopening from home reloads the score. A 50元 top-up must cost exactly 50 points.
        assertEquals(before - 50, points(step(main, "话费充值"), R.id.score));
    }

    @Test
    public void phoneTopUpRefusesAShortNumberAndAWrongTradePassword() throws Exception {
        Activity main = signInOlder(MOBILE);
        Activity phone = step(main, "话费充值");
        // The pay button stays disabled until an amount is picked.
        assertFalse(phone.findViewById(R.id.Recharge).isEnabled()); // no amount chosen yet
        choose(phone, "30元");
        // The balance is read only after choose, which has waited for the grid's reply.
        int before = points(phone, R.id.score);
        assertTrue(phone.findViewById(R.id.Recharge).isEnabled());
        // A 7-digit number is refused by the pay button before any pay popup appears.
        step(phone, "etPhone=1390000");
        step(phone, "立即充值");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        step(phone, "etPhone=" + MOBILE);
        step(phone, "立即充值");
        // A wrong password shows its toast, and after reopening the balance must be unchanged.
        pay(phone, "135790");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        phone.finish();
        assertEquals(before, points(step(main, "话费充值"), R.id.score));
    }

    @Test
    public void dataTopUpOffersTheCarriersPackages() throws Exception {
        Activity flow = step(signInOlder(MOBILE), "流量充值");
        assertTrue(flow instanceof FlowRechargeActivity);
        // Only the packages of the account number's carrier are offered. The 500M package shows
        // its original price, and another carrier's 200M is absent.
        assertNotNull(await(flow, "原价15元")); // 中国移动's 500M
        assertNull(find(screen(flow), "200M"));       // 中国联通's
        choose(flow, "500M");
        step(flow, "立即充值");
        pay(flow, TRADE_PASSWORD);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records(flow).contains("流量充值 " + MOBILE + " 500M"));
    }

    @Test
    public void fuelCardTopUpKeepsTheCard() throws Exception {
        Activity main = signInOlder(MOBILE);
        Activity fuel = step(main, "加油卡");
        assertTrue(fuel instanceof RefueCardActivity);
        choose(fuel, "100元");
        // A sold-out amount is left out of the grid.
        assertNull(find(screen(fuel), "1000元")); // out of stock
        int before = points(fuel, R.id.balance);
        // The amount already charged is read as text here and compared as a number after the
        // top-up.
        String charged = ((TextView) fuel.findViewById(R.id.charged)).getText().toString();
        step(fuel, "cardNumber=100011330000123456");
        step(fuel, "立即充值");
        // An 18-digit card number is refused, and the 19-digit number below is accepted.
        assertEquals("请输入正确的加油卡号", ShadowToast.getTextOfLatestToast()); // 18 digits
        step(fuel, "cardNumber=1000113300001234567");
        step(fuel, "立即充值");
        pay(fuel, TRADE_PASSWORD);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records(fuel).contains("加油卡充值 1000113300001234567 100元"));
        fuel.finish();
        fuel = step(main, "加油卡");
        assertEquals(before - 100, points(fuel, R.id.balance));
        // The charged total must rise by exactly the amount paid; the delta is 0.
        assertEquals(Double.parseDouble(charged) + 100, Double.parseDouble(((TextView) fuel.findViewById(R.id.charged)).getText().toString()), 0);
        // Tapping the card field lists the cards topped up before, so the paid card must appear.
        fuel.findViewById(R.id.cardNumber).performClick(); // the cards topped up before
        assertNotNull(await(fuel, "1000113300001234567"));
    }
}
