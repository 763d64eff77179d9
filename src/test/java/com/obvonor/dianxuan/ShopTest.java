/*
 * Tests the older shop after signing in as the seeded user through StartApp.signInOlder. The
 * category and search tests cover one tea category, searching and sorting by price, and the search
 * history's layout. One long test walks a product's detail page: favourite, coupon, question,
 * quantity and spec, cart, buy now and delivery area. Others cover an unknown product id, the home
 * banner and a template tile. Every action returns the screen on top once settle has run the main
 * looper, and await and first poll for up to 5 s because replies may still be arriving. Some
 * checks fetch shop pages directly with the session token from Preferences, to see what the server
 * kept.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.findPager;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.SearchProductActivity;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.ui.activities.products.ProductStandardsActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The older shop: home links, categories and search, a product's detail (Backend.SEED's 13900001212). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    static final String MOBILE = "13900001212";

    /**
     * Clicks by id for views that show no text; settle then returns the screen the click opened,
     * or the same one if none opened.
     */
    private static Activity click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return settle(activity);
    }

    /** The product shown first in the results (the left one of the first row). */
    /** The first product listed, once the list shows that one first (the sorted page may still be on its way), or after 5 s. */
    private static String first(Activity results, String expected) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart (about 5 s), settling each pass. It stops as soon as
        // the left title of the first row equals expected, and the first pass does not sleep. If
        // no match comes, it returns the last title read, so the caller's assertEquals reports
        // what actually showed.
        String first = null;
        for (int i = 0; i < 50 && !expected.equals(first); i++) {
            if (i > 0) Thread.sleep(100);
            settle(results);
            first = ((TextView) results.findViewById(R.id.tvTitleLeft)).getText().toString();
        }
        return first;
    }

    @Test
    public void categoryListsItsProductsAndSearchFindsAndSorts() throws Exception {
        Activity main = signInOlder(MOBILE);
        click(main, R.id.tabCategory);
        step(main, "茶饮乳品");
        Activity list = step(main, "茶叶");
        assertTrue(list instanceof SearchProductActivity);
        assertNotNull(await(list, "高山绿茶 250g"));
        // find does not wait, so this relies on the await above: once the tea shows, the milk must
        // be absent from this category's list.
        assertNull(find(screen(list), "纯牛奶 250ml×12"));

        Activity search = click(list, R.id.searchHistoryLayout);
        // 250 appears in both the tea and the milk titles, so one search yields two results whose
        // order can be checked.
        step(search, "etSearch=250");
        Activity results = click(search, R.id.imgSearch);
        assertNotNull(await(results, "纯牛奶 250ml×12"));
        // The default order puts the tea first; passing the expected title makes first wait past
        // any page still being replaced.
        assertEquals("高山绿茶 250g", first(results, "高山绿茶 250g"));
        step(results, "价格"); // cheapest first
        assertEquals("纯牛奶 250ml×12", first(results, "纯牛奶 250ml×12"));
        step(results, "价格"); // dearest first
        assertEquals("高山绿茶 250g", first(results, "高山绿茶 250g"));

        // the keyword is kept in the history; a keyword with no match shows the empty view
        search = click(results, R.id.searchHistoryLayout);
        // The search screen reopened from the results lists the earlier keyword 250 in its
        // history.
        assertNotNull(find(screen(search), "250"));
        step(search, "etSearch=咖啡");
        results = click(search, R.id.imgSearch);
        // 咖啡 matches nothing, so the results screen shows its empty layout and none of the earlier
        // products.
        assertEquals(View.VISIBLE, results.findViewById(R.id.layout_empty).getVisibility());
        assertNull(find(screen(results), "纯牛奶 250ml×12"));

        // ten keywords fill the first row, and the oldest one wraps to a second row that the history shows whole
        for (String keyword : new String[]{"米", "大米", "鸡蛋", "牛奶", "茶叶", "绿茶", "红茶", "奶粉"}) {
            search = click(results, R.id.searchHistoryLayout);
            step(search, "etSearch=" + keyword);
            results = click(search, R.id.imgSearch);
        }
        search = click(results, R.id.searchHistoryLayout);
        ViewGroup history = search.findViewById(R.id.searchHistroyView);
        // Child 9 is the tenth entry; the assertion expects the first keyword searched, 250, to
        // sit last.
        View oldest = history.getChildAt(9);
        assertEquals("250", ((TextView) oldest).getText().toString());
        // A top above 0 places it below the first row, and a bottom within the history's height
        // means that second row is shown whole.
        assertTrue(oldest.getTop() > 0 && oldest.getBottom() <= history.getHeight());
    }

    @Test
    public void productDetailTakesFavouriteCouponQuestionAndSpec() throws Exception {
        Activity main = signInOlder(MOBILE);
        click(main, R.id.tabCategory);
        step(main, "茶饮乳品");
        Activity list = step(main, "茶叶");
        assertNotNull(await(list, "高山绿茶 250g"));
        Activity detail = step(list, "高山绿茶 250g");
        assertTrue(detail instanceof ProductDetailActivity);
        // Waits for the price so the page has loaded before the favourite's state is read.
        assertNotNull(await(detail, "¥88.00"));
        View favourite = detail.findViewById(R.id.favoriteButtonView);
        assertFalse(favourite.isSelected());
        click(detail, R.id.favoriteButtonView);
        assertTrue(favourite.isSelected());
        // The second 立即领取 on the same coupon gets a refusal toast instead of a second coupon.
        Activity coupons = step(detail, "领取优惠券"); // taken once
        step(coupons, "立即领取");
        assertEquals("领取成功!", ShadowToast.getTextOfLatestToast());
        step(coupons, "立即领取");
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());

        // under the product, the detail page asks a question: the product's questions show it as the user's
        dragUp(detail);
        Activity question = click(detail, R.id.kefuImageView);
        step(question, "userNameEditText=吴九");
        step(question, "contentEditText=礼盒装可以开发票吗");
        step(question, "提交咨询");
        assertEquals("咨询成功!", ShadowToast.getTextOfLatestToast());
        // The product's consultation page, fetched with the session token, marks the user's own
        // questions with [我的咨询].
        try (InputStream in = new URL("https://www.app-portal.example/appshop/ProductConsultations.aspx?ProductId=103&SessionId="
                + Preferences.getAccessToken()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("礼盒装可以开发票吗 [我的咨询]"));
        }

        // One raise takes the quantity to 2, and the spec sheet opens already showing that
        // quantity.
        click(detail, R.id.raiseStockButton); // the quantity field under the spec
        assertEquals("2", ((TextView) detail.findViewById(R.id.stockEditText)).getText().toString());
        Activity sheet = step(detail, "选择规格");
        assertTrue(sheet instanceof ProductStandardsActivity);
        assertEquals("2", ((TextView) sheet.findViewById(R.id.stockEditText)).getText().toString());
        step(sheet, "礼盒装");
        // An emptied quantity makes 加入购物车 show a toast and keeps the sheet on top.
        step(sheet, "stockEditText=");
        assertEquals(sheet, step(sheet, "加入购物车"));
        assertEquals("数量选择有误！", ShadowToast.getTextOfLatestToast());
        step(sheet, "stockEditText=2");
        // With a valid quantity the sheet closes, and settle returns to the detail screen that
        // opened it.
        assertEquals(detail, step(sheet, "加入购物车"));
        assertEquals("已选：礼盒装  × 2", ((TextView) detail.findViewById(R.id.standardTextView)).getText().toString());
        // in the cart (the region comes from the user's default address), as the cart tab shows
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The cart button lands on MainActivity, whose cart shows the line with the chosen spec.
        Activity cart = click(detail, R.id.goCertButtonView);
        assertTrue(cart instanceof MainActivity);
        assertNotNull(await(cart, "包装：礼盒装"));
        // buy now asks for the spec again, then opens the order page for that SKU and quantity
        sheet = click(detail, R.id.buyNowTextView);
        assertTrue(sheet instanceof ProductStandardsActivity);
        step(sheet, "礼盒装");
        Activity order = step(sheet, "确定");
        assertTrue(order instanceof WebViewActivity);
        // The order page's address is read from the webUrl extra and fetched. The page must list
        // the spec's own price (¥128.00 against the ¥88.00 shown first) and the quantity.
        try (InputStream in = new URL(order.getIntent().getStringExtra("webUrl")).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("高山绿茶 250g 包装：礼盒装 ¥128.00 × 2") && page.contains("配送地区 101"));
        }

        // another delivery area, region by region: a province tapped again while its cities load counts once
        click(detail, R.id.areaTextView);
        pick(await(detail, "选择其他地区"));
        View province = await(detail, "广东省");
        pick(province);
        // The same province row tapped twice in a row must still lead to its cities, not skip a
        // level, so 广州市 is the next row awaited.
        pick(province);
        pick(await(detail, "广州市"));
        pick(await(detail, "天河区"));
        assertEquals("配送至 广东省 广州市 天河区", ((TextView) detail.findViewById(R.id.areaTextView)).getText().toString());
    }

    /** Taps that row of the delivery area's list. */
    private static void pick(View row) {
        // performItemClick with the row's own position runs the list's item listener as a real tap
        // would; the id passed is 0.
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** Drags the product page, scrolled to its end, up to the detail page under it. */
    private static void dragUp(Activity detail) throws InterruptedException {
        // Scrolling the inner page to its end comes first, since the drag is sent to the container
        // only after that.
        ScrollView page = detail.findViewById(R.id.scroll_view_one);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        View container = detail.findViewById(R.id.scrollViewContainer1);
        long now = SystemClock.uptimeMillis();
        float x = container.getWidth() / 2f, h = container.getHeight();
        // One finger moves from 80% down to 20% of the container's height, an upward drag ending
        // where it lifts.
        float[][] moves = {{MotionEvent.ACTION_DOWN, .8f}, {MotionEvent.ACTION_MOVE, .7f}, {MotionEvent.ACTION_MOVE, .5f},
                {MotionEvent.ACTION_MOVE, .2f}, {MotionEvent.ACTION_UP, .2f}};
        for (float[] move : moves) {
            MotionEvent event = MotionEvent.obtain(now, now, (int) move[0], x, h * move[1], 0);
            container.dispatchTouchEvent(event);
            event.recycle();
        }
        // 25 frames of 20 ms let 500 ms of animation run on the app's clock before the detail part
        // is checked.
        for (int i = 0; i < 25; i++) shadowOf(Looper.getMainLooper()).idleFor(StartApp.FRAME); // the page slides up, frame by frame
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webOperationView).getVisibility());
    }

    @Test
    public void unknownProductOpensTheRemovedPage() throws Exception {
        Activity main = signInOlder(MOBILE);
        // An id the shop does not know, 999, opens the removed-product web page instead of a
        // detail screen.
        main.startActivity(new Intent(main, ProductDetailActivity.class).putExtra(ProductDetailActivity.INTENT_PARAM_ID, "999"));
        Activity page = settle(main);
        assertTrue(page instanceof WebViewActivity);
        assertTrue(page.getIntent().getStringExtra("webUrl").endsWith("/Appshop/ProductDelete.aspx"));
    }

    @Test
    public void bannerAndTemplateOpenTheirPages() throws Exception {
        Activity main = signInOlder(MOBILE);
        // The first child of the banner's pager is clicked directly; its page's address and then
        // its content are checked.
        findPager(main.findViewById(R.id.banner)).getChildAt(0).performClick();
        Activity page = settle(main);
        assertTrue(page instanceof WebViewActivity);
        String url = page.getIntent().getStringExtra("webUrl");
        assertTrue(url, url.endsWith("/AppShop/ProductDetails.aspx?productId=103"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("高山绿茶 250g"));
        }
        // The template tile opens the native detail screen, not a web page.
        main.findViewById(R.id.iv_goods_2).performClick(); // the template's product tile
        Activity product = settle(main);
        assertTrue(product instanceof ProductDetailActivity);
        assertNotNull(await(product, "高山绿茶 250g"));
    }
}
