package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.products.ProductOrdersActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/** The older shop's checkout and orders: the cart's checkout opens the order page; the user's orders by status. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /** Backend.SEED: the buyer's orders (to pay, shipped, four finished) and groups; the member's order to pay. */
    static final String BUYER = "13900000130", MEMBER = "13900000131";

    /** What the signed-in user asks of the shop's handler elsewhere (another device). */
    static void elsewhere(String query) throws Exception {
        try (InputStream in = new URL("https://www.app-portal.example/appshop/appshophandler.ashx?" + query + "&SessionId="
                + Preferences.getAccessToken()).openStream()) {
            in.readAllBytes();
        }
    }

    /** The view with that id in the row (or cell) that shows the text. */
    static View inRow(Activity activity, String text, int id) throws InterruptedException {
        View v = await(activity, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    static Activity orders(Activity main, int row) throws InterruptedException {
        main.findViewById(R.id.tabMember).performClick();
        settle(main);
        main.findViewById(row).performClick();
        Activity orders = settle(main);
        assertTrue(orders instanceof ProductOrdersActivity);
        return orders;
    }

    @Test
    public void checkoutOpensTheOrderPageWithTheChosenLines() throws Exception {
        Activity main = signInOlder(MEMBER);
        elsewhere("action=addToCart&SkuId=101_0&Quantity=1");
        elsewhere("action=addToCart&SkuId=102_0&Quantity=2");
        main.findViewById(R.id.tabCert).performClick();
        settle(main);
        inRow(main, "土鸡蛋 30枚", R.id.selectedCheckBox).performClick(); // the eggs left out
        settle(main);
        Activity web = step(main, "去结算(1)");
        assertTrue(web instanceof WebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.web_wvView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/appshop/SubmmitOrder.aspx?ckids=101_0&SessionId=" + Preferences.getAccessToken()));
    }

    @Test
    public void ordersByStatusOneCancelledOneConfirmed() throws Exception {
        Activity main = signInOlder(BUYER);
        Activity orders = orders(main, R.id.dafuLLY);
        assertNotNull(await(orders, "有机大米 5kg"));
        step(orders, "取消订单");
        step(orders, "确定");
        assertNotNull(await(orders, "暂无订单")); // none left to pay

        step(orders, "待收货");
        assertNotNull(await(orders, "土鸡蛋 30枚"));
        step(orders, "确认收货");
        step(orders, "确定");
        assertNotNull(await(orders, "暂无订单"));

        orders.finish();
        orders = orders(main, R.id.willEvaluateLLY); // the finished ones, four to a page
        ListView list = orders.findViewById(R.id.dataListView);
        assertNotNull(await(orders, "高山绿茶 250g"));
        for (int i = 0; i < 50 && list.getCount() < 1 + 4 + 2; i++) { // the pull header, 4 rows, its 2 lines
            list.smoothScrollBy(list.getHeight() * 10, 200); // flings till the end loads the next page: the confirmed order
            settle(orders);
        }
        list.setSelection(list.getCount() - 1);
        assertNotNull(await(orders, "土鸡蛋 30枚"));
    }

    @Test
    public void anActionTheOrdersStateForbidsChangesNothing() throws Exception {
        Activity orders = orders(signInOlder(MEMBER), R.id.dafuLLY);
        assertNotNull(await(orders, "纯牛奶 250ml×12"));
        elsewhere("action=CloseOrder&orderId=" + ((TextView) inRow(orders, "纯牛奶 250ml×12", R.id.orderNumberTextView))
                .getText().toString().substring("订单号：".length()));
        step(orders, "取消订单"); // already closed: refused
        step(orders, "确定");
        assertNotNull(find(screen(orders), "等待买家付款"));
        assertNull(find(screen(orders), "暂无订单"));
    }
}
