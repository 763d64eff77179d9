/*
 * Drives the app's train-ticket screens under Robolectric, signed in as MOBILE and starting from
 * the older home's 火车票 tile. The helpers build on each other: trainHome opens the train home,
 * query picks both stations through station and opens the result list, and poll and keypad handle
 * screens that change only once the backend moves on. paidOrder skips the UI and books and pays G1
 * through the same HTTP API, so the refund and change tests start from an issued ticket. http
 * sends whatever Preferences.getAccessToken holds, so every test signs in through trainHome before
 * calling paidOrder.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.tarin.QueryTrainTicketsActivity;
import com.obvonor.dianxuan.tarin.ReserveTrainTicketsActivity;
import com.obvonor.dianxuan.tarin.TrainAdd12306PersonActivity;
import com.obvonor.dianxuan.tarin.TrainOrderDetailsActivity;
import com.obvonor.dianxuan.tarin.TrainPayOrderActivity;
import com.obvonor.dianxuan.tarin.TrainTicketsActivity;
import com.obvonor.dianxuan.ui.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;

/** Train tickets from the older home's 火车票 tile: search, book and pay, orders, 12306 account, refund and change. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {
    /**
     * The trade password is what both paidOrder and the pay keypad send; any other digits, such as
     * 111111 below, get the 交易密码错误 toast.
     */
    static final String MOBILE = "13900000017", TRADE_PASSWORD = "246810"; // Backend.SEED: balance 5000, 12306 account rail17

    /** First run to MainActivity as MOBILE, then the home's 火车票 tile. */
    private Activity trainHome() throws Exception {
        Activity train = step(signInOlder(MOBILE), "火车票");
        // Checking the type here makes a tile that opened some other screen fail at once, not in a
        // later step.
        assertTrue(train instanceof TrainTicketsActivity);
        return train;
    }

    /** Picks a station in the station picker by what is typed into its search (after its 500 ms pause). */
    private static void station(Activity train, int field, String typed, String station) throws Exception {
        // Tapping the station field opens the picker, and settle hands back the picker that this
        // tap started.
        train.findViewById(field).performClick();
        Activity picker = settle(train);
        step(picker, "serch_city_edt=" + typed);
        // The picker filters only after its 500 ms pause, so the main looper's clock is moved on
        // 600 ms, just past that pause, instead of sleeping in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(await(picker, station));
        // assertSame fails if picking the station leads anywhere but back to the same train home.
        assertSame(train, step(picker, station)); // back with the station
    }

    /** From the train home: 北京南 to 上海虹桥 today, 查询. */
    private static Activity query(Activity train) throws Exception {
        station(train, R.id.start_station_tv, "bjn", "北京南");
        station(train, R.id.end_station_tv, "shhq", "上海虹桥");
        // The date is left as the home shows it, so the search is for today.
        Activity query = step(train, "查询");
        assertTrue(query instanceof QueryTrainTicketsActivity);
        return query;
    }

    private static String text(Activity a, int id) {
        // A view of another type throws ClassCastException, and an id the screen lacks gives a
        // NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits (the screens poll every 3 or 5 s) until the screen shows that text. */
    private static View poll(Activity a, String text) throws Exception {
        View found = null;
        // Tries up to 100 times, 100 ms apart, about 10 s in all, which outlasts a 3 or 5 s poll;
        // settle runs the app's pending main-thread work on each round.
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            settle(a);
            found = find(screen(a), text);
        }
        // A text that never shows gives null instead of failing, so callers assert on the result.
        return found;
    }

    /** Types the password on the pay keypad popup: the screen that shows next. */
    private static Activity keypad(Activity a, String password) throws Exception {
        // Robolectric keeps the latest PopupWindow the app showed, which must be the keypad opened
        // by the 立即支付 or 确认改签 tap just before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Each character is one tap on the key showing that character, so a password with a
        // character no key shows fails here.
        for (char c : password.toCharArray()) find(popup.getContentView(), String.valueOf(c)).performClick();
        // After the last digit, settle gives whichever screen is in front: the order details after
        // a good password, or the same pay screen after a wrong one.
        return settle(a);
    }

    /** MOBILE's account books G1 北京南 - 上海虹桥 today in 二等座 for 钱七 and pays it, as the app would: the order number. */
    private static String paidOrder() throws Exception {
        // The route's shifts are fetched first because the order must carry the queryKey this
        // search returns; trainNo stays empty and trainDate is today in LocalDate's yyyy-MM-dd
        // form.
        JSONObject shifts = new JSONObject(http("GET", "train/shifts?fromStation=" + URLEncoder.encode("北京南", "UTF-8") + "&toStation="
                + URLEncoder.encode("上海虹桥", "UTF-8") + "&trainNo=&trainDate=" + LocalDate.now(), null, null));
        // The JSON body is built by hand, with the queryKey passed through JSONObject.quote so
        // that any quote or backslash in it is escaped; one passenger pays 554.0 for secondseat,
        // and the reply's data.orderNoCustomer is the number used to pay.
        String no = new JSONObject(http("POST", "train/order", "application/json", "{\"fromStation\":\"北京南\",\"toStation\":\"上海虹桥\","
                + "\"trainNo\":\"G1\",\"queryKey\":" + JSONObject.quote(shifts.getJSONObject("data").getString("queryKey")) + ",\"chooseSeats\":\"\","
                + "\"acceptNoSeat\":\"0\",\"contactInfo\":{\"person\":\"钱七\",\"cellphone\":\"" + MOBILE + "\"},\"passengers\":[{\"passengerName\":"
                + "\"钱七\",\"passengerType\":\"1\",\"idType\":\"1\",\"ticketPrice\":\"554.0\",\"idCard\":\"110101199203031234\","
                + "\"seatClass\":\"secondseat\"}]}")).getJSONObject("data").getString("orderNoCustomer");
        // Paying any sooner would reach an order whose seat is not yet held.
        Thread.sleep(1100); // the seat is held a second later
        // The payment is sent form-encoded with the same 554.0 amount, and only an rcode of 000000
        // passes.
        assertEquals("000000", new JSONObject(http("POST", "Train/pay", "application/x-www-form-urlencoded",
                "orderNo=" + no + "&amount=554.0&tradePassword=" + TRADE_PASSWORD)).getString("rcode"));
        return no;
    }

    private static String http(String method, String path, String type, String body) throws Exception {
        // Every path hangs off the same Appshop base URL, and the access token goes into
        // Authorization as it is, with no prefix.
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.app-portal.example/Appshop/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", Preferences.getAccessToken());
        // A null body gives a request with no Content-Type and no output; both POST calls here
        // pass a body.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            // Closing the stream finishes the request body before the reply is read.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws an IOException for a 4xx or 5xx status, so callers only ever parse
        // a success body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** From the train home's 我的订单 tab: the details of the newest order. */
    private static Activity newestOrder(Activity train) throws Exception {
        // The 我的订单 tab lives on the train home itself, so the list is awaited on that same
        // activity.
        step(train, "我的订单");
        assertNotNull(await(train, "出票成功"));
        // The order row is found by its train text, so the list must already show 出票成功 before this
        // tap.
        Activity details = step(train, "G1");
        assertTrue(details instanceof TrainOrderDetailsActivity);
        assertNotNull(await(details, "出票成功"));
        return details;
    }

    @Test
    public void searchesARouteAndDate() throws Exception {
        Activity train = trainHome();
        step(train, "查询"); // no station chosen yet
        assertEquals("请选择出发站", ShadowToast.getTextOfLatestToast());
        // The toast alone answers a search with no station chosen; no search screen may start.
        assertTrue(shadowOf(train).getNextStartedActivity() == null);

        Activity query = query(train);
        assertEquals("北京南", text(query, R.id.start_tv));
        assertEquals("上海虹桥", text(query, R.id.end_tv));
        assertNotNull(await(query, "G1"));
        RecyclerView rlv = query.findViewById(R.id.rlv);
        assertEquals(3, rlv.getAdapter().getItemCount()); // G1, G3 and G7 run between them; D705 runs 北京 - 上海
        assertNotNull(find(screen(query), "¥554.0"));     // G1's cheapest seat: 1318 km in 二等座
        // G7 is not on sale yet: last, with its note, and a tap shows the note instead of the train
        rlv.scrollToPosition(2);
        settle(query);
        View g7 = rlv.getLayoutManager().findViewByPosition(2);
        assertEquals("G7", ((TextView) g7.findViewById(R.id.train_type_tv)).getText().toString());
        assertEquals("该车次暂未开售", ((TextView) g7.findViewById(R.id.train_note_tv)).getText().toString());
        g7.performClick();
        settle(query);
        assertEquals("该车次暂未开售", ShadowToast.getTextOfLatestToast());
        // A null next activity shows that the tap stayed on the list.
        assertNull(shadowOf(query).getNextStartedActivity());

        // the next day has its own seats and trains
        step(query, "后一天");
        // substring(5) drops the year and dash from the ISO date, leaving MM-dd, which date_tv
        // must start with.
        assertTrue(text(query, R.id.date_tv).startsWith(LocalDate.now().plusDays(1).toString().substring(5)));
    }

    @Test
    public void booksASeatForAnAppPassengerPaysAndSeesTheOrderListed() throws Exception {
        Activity train = trainHome();
        Activity query = query(train);
        assertNotNull(await(query, "G1"));
        Activity details = step(query, "G1");
        assertNotNull(await(details, "一等座"));
        assertNotNull(find(screen(details), "20张"));
        Activity reserve = step(details, "预定"); // the first seat class: 一等座, 936 yuan from 北京南 to 上海虹桥
        assertTrue(reserve instanceof ReserveTrainTicketsActivity);
        step(reserve, "提交订单");
        assertEquals("请选择乘车人", ShadowToast.getTextOfLatestToast());

        // a new app passenger, picked
        Activity people = step(reserve, "+ 添加成人");
        Activity add = step(people, "+ 添加乘车人");
        // Each field is filled by its id name, like the other name=value steps here;
        // add_card_no_rlt opens the ID-type choice, where 护照 is picked.
        step(add, "name_tv=钱七");
        step(add, "phone_edt=" + MOBILE);
        step(add, "id_no_edt=110101199203031234");
        step(add, "add_card_no_rlt");
        step(add, "护照");
        assertSame(people, step(add, "保存"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The backend's passenger list, read with the same token, must hold the new name with the
        // ID type picked above.
        assertTrue(http("GET", "train/passenger/appqueryTraveler", null, null).contains("\"Name\":\"钱七\",\"IdType\":\"B\"")); // as picked
        assertNotNull(await(people, "钱七"));
        step(people, "钱七");
        assertSame(reserve, step(people, "确定"));
        // One passenger in 一等座, so the total equals the single 936 fare.
        assertEquals("¥ 936.0", text(reserve, R.id.money_tv));

        Activity pay = step(reserve, "提交订单");
        assertTrue(pay instanceof TrainPayOrderActivity);
        assertNotNull(poll(pay, "占座成功")); // the railway holds the seat a moment later
        step(pay, "立即支付");
        // A wrong password leaves the pay screen open with a toast, so 立即支付 is tapped again to
        // bring the keypad back.
        keypad(pay, "111111");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        step(pay, "立即支付");
        Activity order = keypad(pay, TRADE_PASSWORD);
        assertTrue(order instanceof TrainOrderDetailsActivity);
        assertNotNull(await(order, "出票成功"));
        // An issued one-way ticket offers 购买返程 on its main button.
        assertEquals("购买返程", text(order, R.id.submit_btn));

        // The train home is still under the order screens, so its 我的订单 tab can be tapped directly.
        step(train, "我的订单");
        assertNotNull(await(train, "出票成功"));
        assertNotNull(find(screen(train), "¥ 936.0"));
        assertNotNull(find(screen(train), "G1"));
    }

    @Test
    public void logsInTo12306AndPicksItsPassengers() throws Exception {
        Activity train = trainHome();
        Activity query = query(train);
        assertNotNull(await(query, "G3"));
        Activity reserve = step(step(query, "G3"), "预定");
        Activity login = step(reserve, "登录");
        step(login, "account_edt=rail17");
        step(login, "psw_edt=rail123");
        // The wrong password is tried first; only the second login returns to the reserve screen.
        step(login, "登录");
        assertEquals("12306账号或密码错误", ShadowToast.getTextOfLatestToast());
        step(login, "psw_edt=rail1234");
        assertSame(reserve, step(login, "登录"));
        // Backend.log lists each request by method, host and path, followed by the names it sent,
        // so this shows the login went out with userName and password.
        assertTrue(Backend.log().contains("POST www.app-portal.example/Appshop/train/passenger/login [userName, password]"));
        assertEquals("rail17", text(reserve, R.id.account_12306_name_tv));
        // Once logged in, the same button reads 退出.
        assertEquals("退出", text(reserve, R.id.login_12306_btn));

        Activity people = step(reserve, "+ 添加成人");
        assertTrue(people instanceof TrainAdd12306PersonActivity);
        // await gives the view showing the name; the choose control sits higher up in the row, so
        // the loop below climbs the parents until one holds choose_rlt.
        View row = await(people, "孙八");
        // These passengers come from the 12306 account, queried with the stored login.
        assertTrue(Backend.log().contains("POST www.app-portal.example/Appshop/train/passenger/queryTraveler12306 [userName, password]"));
        assertNotNull(find(screen(people), "已验证"));
        while (row.findViewById(R.id.choose_rlt) == null) row = (View) row.getParent();
        row.findViewById(R.id.choose_rlt).performClick();
        assertSame(reserve, step(people, "确定"));
        assertNotNull(find(screen(reserve), "孙八"));
        assertTrue(step(reserve, "提交订单") instanceof TrainPayOrderActivity); // booked through the 12306 account
    }

    @Test
    public void refundsATicket() throws Exception {
        Activity train = trainHome();
        // The order is booked and paid over HTTP after sign-in, so the list the tab loads already
        // shows it as 出票成功.
        paidOrder();
        Activity details = newestOrder(train);
        step(details, "退票");
        step(details, "确定"); // 确定退票？
        assertEquals("退票成功，票款已退回余额", ShadowToast.getTextOfLatestToast());
        assertNotNull(await(details, "已退票"));
        // A refunded ticket no longer offers 改签.
        assertNull(find(screen(details), "改签"));
    }

    @Test
    public void changesATicketToAnotherTrain() throws Exception {
        Activity train = trainHome();
        paidOrder();
        Activity before = newestOrder(train);
        // 改签 opens a new search on the same route, where another train is chosen.
        Activity query = step(before, "改签");
        assertTrue(query instanceof QueryTrainTicketsActivity);
        assertNotNull(await(query, "G3"));
        Activity details = step(query, "G3");
        step(details, "改签"); // the first seat class: 一等座
        Activity after = step(details, "确定"); // 确定改签？ then back through the list to the order, which opens the new one
        // after != before shows that a new details screen, for the change order, opened instead of
        // the old one being refreshed.
        assertTrue(after instanceof TrainOrderDetailsActivity && after != before);
        assertNotNull(poll(after, "确认改签")); // the new seat is held a moment later
        // stop_info names the train: G3 on the change order, against G1 on the original below.
        assertEquals("G3时刻表", text(after, R.id.stop_info));
        step(after, "确认改签");
        keypad(after, TRADE_PASSWORD);
        assertEquals("改签成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(await(after, "出票成功"));
        // The change order links back to the original, which in turn links forward with 查看新订单.
        Activity old = step(after, "查看原订单");
        assertNotNull(await(old, "查看新订单"));
        assertEquals("G1时刻表", text(old, R.id.stop_info));
    }
}
