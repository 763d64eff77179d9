package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.locate;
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
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvonor.dianxuan.map.CarOrderDetailsActivity;
import com.obvonor.dianxuan.map.ChoosePersonActivity;
import com.obvonor.dianxuan.map.TakeTaxiActivity;
import com.obvonor.dianxuan.ui.EditHomeCompanyAddressActivity;
import com.obvonor.dianxuan.ui.MyCollectedAddressActivity;
import com.obvonor.dianxuan.ui.activities.user.ChooseCarAddressActivity;
import com.obvonor.dianxuan.ui.comm.TakeCarOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older version's taxi: locate, choose where to, quote, order (moved on by the hub), cancel, saved addresses, orders. */
@RunWith(RobolectricTestRunner.class)
public class TaxiTest {
    static final String MOBILE = "13900000016"; // Backend.SEED: this test's user
    private Activity taxi;

    /** Signs in from the older start with a location fix (天安门广场) and opens the 打车 tile. */
    @Before
    public void openTaxi() throws Exception {
        locate(39.903740, 116.397827);
        taxi = step(signInOlder(MOBILE), "打车");
        assertTrue(taxi instanceof TakeTaxiActivity);
        assertNotNull(await(taxi, "天安门广场"));
    }

    /** The user leaves the taxi screen (its hub connection and its poll end with it). */
    @After
    public void leaveTaxi() {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(taxi);
    }

    /** Opens the destination picker, types into its search and picks the row showing pick: back on the taxi screen. */
    private void goTo(String search, String pick) throws Exception {
        Activity choose = click(taxi, R.id.take_car_arrive_llt);
        assertTrue(choose instanceof ChooseCarAddressActivity);
        step(choose, "address_edit=" + search);
        assertNotNull(await(choose, pick));
        assertEquals(taxi, step(choose, pick));
    }

    @Test
    public void locatesAndGoesWhereTheSearchFinds() throws Exception {
        goTo("天安门", "天安门广场"); // where the user already is
        assertEquals("起点和终点的位置不能一样，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(popup("呼叫专车"));

        goTo("北京南", "北京南站");
        assertEquals("北京南站", text(taxi, R.id.arrive_address_tv));
        assertNotNull(popup("呼叫专车"));
    }

    @Test
    public void noCarNearTheStartPlacesNoOrder() throws Exception {
        leaveTaxi();
        locate(31.240018, 121.490317); // 外滩: no driver within 20 km
        taxi = settle(Robolectric.buildActivity(TakeTaxiActivity.class).setup().get());
        assertNotNull(await(taxi, "外滩"));
        goTo("人民广场", "上海人民广场");
        assertEquals("暂无车辆", text(popup("呼叫专车"), R.id.has_car_tv));
        tap(popup("呼叫专车"), "呼叫专车");
        assertEquals("暂无车辆，无法叫车", ShadowToast.getTextOfLatestToast());
        assertNull(popup("取消订单"));
    }

    @Test
    public void quoteGrowsWithTheCarClass() throws Exception {
        goTo("北京南", "北京南站");
        double economy = Double.parseDouble(text(popup("呼叫专车"), R.id.total_money));
        assertTrue(text(popup("呼叫专车"), R.id.has_car_tv).matches("共计\\d+米,预计\\d+分钟到达"));
        assertEquals(View.VISIBLE, popup("呼叫专车").findViewById(R.id.caocao_tv).getVisibility());
        tap(popup("呼叫专车"), "豪华型");
        View quote = popup("呼叫专车");
        assertTrue(Double.parseDouble(text(quote, R.id.total_money)) > economy);
        assertEquals(View.GONE, quote.findViewById(R.id.caocao_tv).getVisibility()); // 曹操 runs no luxury cars
    }

    @Test
    public void homeAddressIsSavedAndTheStarDeletesIt() throws Exception {
        Activity choose = click(taxi, R.id.take_car_arrive_llt);
        Activity edit = click(choose, R.id.home_rlt); // none yet: set it
        assertTrue(edit instanceof EditHomeCompanyAddressActivity);
        step(edit, "address_edit=王府井");
        assertNotNull(await(edit, "王府井百货"));
        assertEquals(choose, step(edit, "王府井百货"));
        assertNotNull(await(choose, "北京市东城区王府井大街255号"));
        assertEquals(taxi, click(choose, R.id.home_rlt)); // the home address is where to
        assertEquals("王府井百货", text(taxi, R.id.arrive_address_tv));

        click(taxi, R.id.back_img); // the first step again
        choose = click(taxi, R.id.take_car_arrive_llt);
        Activity collected = click(choose, R.id.shoucang_img);
        assertTrue(collected instanceof MyCollectedAddressActivity);
        assertNotNull(await(collected, "北京市东城区王府井大街255号"));
        click(collected, R.id.collect_rlt);
        assertNull(find(screen(collected), "北京市东城区王府井大街255号"));
        choose = click(taxi, R.id.take_car_arrive_llt);
        assertNotNull(await(choose, "设置家地址"));
    }

    @Test
    public void orderIsTakenThroughTheHubResumedAndCancelled() throws Exception {
        goTo("北京南", "北京南站");
        int from = Backend.log().length();
        tap(popup("呼叫专车"), "呼叫专车");
        assertNotNull(popup("取消订单"));
        View waiting = awaitPopup("王师傅"); // the driver took it: the hub told the screen's connection
        assertEquals("京A12345", text(waiting, R.id.paizhao_tv));
        assertTrue(Backend.log().substring(from).matches("(?s).*/signalr/connect .*HUB " + MOBILE + " \\d+ waiting\n.*"));

        leaveTaxi();
        taxi = settle(Robolectric.buildActivity(TakeTaxiActivity.class).setup().get()); // back to the screen: the ride goes on
        assertNotNull(awaitPopup("王师傅"));
        click(popup("取消订单"), R.id.cancel_order_tv);
        int toasts = ShadowToast.shownToastCount();
        step(taxi, "确认取消取消");
        assertNull(popup("取消订单"));
        assertEquals("", text(taxi, R.id.arrive_address_tv));
        step(taxi, "wait");
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // the cancelled requests show nothing
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookedOrderForSomeoneElseIsListedWithItsDetails() throws Exception {
        step(taxi, "预约");
        click(taxi, R.id.order_car_time_tv);
        step(taxi, "确定"); // the picker's first time: 30 minutes on
        String booked = text(taxi, R.id.order_car_time_tv); // 今天 HH:mm
        goTo("北京南", "北京南站");
        Activity person = tap(popup("呼叫专车"), "选乘车人");
        assertTrue(person instanceof ChoosePersonActivity);
        step(person, "name_edt=周八");
        step(person, "phone_edt=1380013800");
        step(person, "确定");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        step(person, "phone_edt=13800138000");
        assertEquals(taxi, step(person, "确定"));
        assertEquals("周八", text(popup("呼叫专车"), R.id.choose_person));
        tap(popup("呼叫专车"), "呼叫专车");
        click(awaitPopup("取消订单"), R.id.cancel_order_tv);
        step(taxi, "确认取消取消");

        Activity orders = click(taxi, R.id.order_list_tv);
        assertTrue(orders instanceof TakeCarOrderActivity);
        assertNotNull(await(orders, "历史订单"));
        Activity details = step(orders, "北京南站");
        assertTrue(details instanceof CarOrderDetailsActivity);
        assertNotNull(await(details, "已取消"));
        assertEquals("天安门广场", text(details, R.id.start_tv));
        assertEquals("周八13800138000", text(details, R.id.user_name_phone_tv));
        assertEquals("预估价格", text(details, R.id.is_true_pay_tv));
        assertEquals("滴滴出行", text(details, R.id.source_tv));
        assertTrue(text(details, R.id.take_car_time_tv).endsWith(booked.substring(booked.indexOf(' ') + 1)));
    }

    @Test
    public void finishedRideCannotBeCancelled() throws Exception {
        goTo("北京南", "北京南站");
        int from = Backend.log().length();
        tap(popup("呼叫专车"), "呼叫专车");
        View cancel = awaitPopup("取消订单").findViewById(R.id.cancel_order_tv);
        for (int i = 0; i < 300 && !Backend.log().substring(from).matches("(?s).*HUB " + MOBILE + " \\d+ completed.*"); i++) {
            Thread.sleep(100); // the ride ends while the screen still shows it
        }
        cancel.performClick();
        step(taxi, "确认取消取消");
        assertTrue(ShadowToast.showedToast("订单已结束，不能取消"));
    }

    /** Clicks the view with that id on the screen (or in the taxi screen's popup): the screen it opens. */
    private Activity click(Object where, int id) throws InterruptedException {
        Thread.sleep(510); // the screens drop a click within 500 ms of the last one
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        root.findViewById(id).performClick();
        return settle(where instanceof Activity ? (Activity) where : taxi);
    }

    /** Clicks what shows that text in the taxi screen's popup: the screen it opens. */
    private Activity tap(View popup, String text) throws InterruptedException {
        Thread.sleep(510);
        View v = find(popup, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return settle(taxi);
    }

    private static String text(Object where, int id) {
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The taxi screen's popup (its quote or its wait panel) that shows text, or null. */
    private View popup(String text) {
        View shown = screen(taxi);
        return shown != taxi.getWindow().getDecorView() && find(shown, text) != null ? shown : null;
    }

    private View awaitPopup(String text) throws InterruptedException {
        for (int i = 0; i < 100 && popup(text) == null; i++) {
            Thread.sleep(100);
            settle(taxi);
        }
        return popup(text);
    }
}
