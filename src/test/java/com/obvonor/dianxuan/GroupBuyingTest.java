/*
 * Drives the group-buying screens for seeded members signed in with signInOlder: the activity
 * list, an activity's open groups, joining or starting a group, and one's own groups with their
 * members. The tests wait for server data to appear by its text and tap inside the list row that
 * shows a given product or member. They end where the order page's URL or a toast can be checked.
 * The group details come from the groups in Backend.SEED.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.OrdersTest.BUYER;
import static com.obvonor.dianxuan.OrdersTest.MEMBER;
import static com.obvonor.dianxuan.OrdersTest.inRow;
import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.activities.group.GroupHasJoinActivity;
import com.obvonor.dianxuan.ui.activities.group.GroupListDetailActivity;
import com.obvonor.dianxuan.ui.activities.group.GroupListProductActivity;
import com.obvonor.dianxuan.ui.activities.group.GroupProductStanderActivity;
import com.obvonor.dianxuan.ui.activities.group.MyGroupDetailActivity;
import com.obvonor.dianxuan.ui.activities.group.MygroupListActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Group buying: the activities, an activity's open groups, a group's members, my groups (Backend.SEED's groups). */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the screen is the web view screen, then returns the URL its web view last
     * loaded, which carries the order's parameters.
     */
    static String page(Activity web) {
        assertTrue(web instanceof WebViewActivity);
        return shadowOf((WebView) web.findViewById(R.id.web_wvView)).getLastLoadedUrl();
    }

    @Test
    public void anActivitysOpenGroupAndItsMembersThenJoiningIt() throws Exception {
        Activity list = step(signInOlder(MEMBER), "拼团");
        assertTrue(list instanceof GroupListProductActivity);
        assertNotNull(await(list, "高山绿茶 250g"));
        inRow(list, "有机大米 5kg", R.id.ivgl11).performClick();
        Activity detail = settle(list);
        assertTrue(detail instanceof GroupListDetailActivity);
        inRow(detail, "钱七", R.id.layout_all).performClick(); // the open group 钱七 leads: 2 more to go
        Activity group = settle(detail);
        assertTrue(group instanceof GroupHasJoinActivity);
        assertEquals("2", text(group, R.id.tv_person_dis));
        assertNotNull(await(group, "距结束：")); // the countdown's first tick
        // The remaining time is split over several text views, so their texts are joined before
        // matching.
        StringBuilder left = new StringBuilder();
        ViewGroup time = group.findViewById(R.id.layout_remian_time);
        for (int i = 0; i < time.getChildCount(); i++) left.append(((TextView) time.getChildAt(i)).getText());
        // Only the hour is fixed, so both 23:59:58 and 23:00:01 pass, whatever seconds have gone
        // by since the group began.
        assertTrue(left.toString(), left.toString().matches("距结束：23:\\d\\d:\\d\\d")); // 24 hours to fill it

        Activity spec = step(group, "我要参团");
        assertTrue(spec instanceof GroupProductStanderActivity);
        String url = page(step(spec, "确定")); // back to the group, which opens the order page
        // fightGroupId=1 names the open group being joined, and 101_0 is the chosen product SKU;
        // buyAmount=1 because no quantity was entered.
        assertTrue(url, url.contains("/appshop/SubmmitOrder.aspx?from=fightGroup&fightGroupActivityId=1&fightGroupId=1&productSku=101_0&"));
        assertTrue(url, url.endsWith("&buyAmount=1"));
    }

    @Test
    public void startingAGroupAtMostTheLimitPerPerson() throws Exception {
        Activity list = step(signInOlder(MEMBER), "拼团");
        inRow(list, "有机大米 5kg", R.id.ivgl11).performClick();
        Activity detail = settle(list);
        await(detail, "钱七");
        // The button's text holds the group price followed by two spaces, and it must match the
        // shown text exactly.
        Activity spec = step(detail, "¥49.90  去拼团");
        assertEquals("(每人限购2件)", text(spec, R.id.tvStockGroup));
        step(spec, "stockEditText=3");
        step(spec, "确定");
        // Three is over the per-person limit of two shown above, so no order page opens and a
        // toast explains why.
        assertEquals("购买数量不能超过每人限购数！", ShadowToast.getTextOfLatestToast());
        step(spec, "stockEditText=2");
        String url = page(step(spec, "确定"));
        // fightGroupId=0 because no existing group is joined: the order starts a new group.
        assertTrue(url, url.contains("SubmmitOrder.aspx?from=fightGroup&fightGroupActivityId=1&fightGroupId=0&productSku=101_0&"));
        assertTrue(url, url.endsWith("&buyAmount=2"));
    }

    @Test
    public void myGroupsAndAGroupsMembers() throws Exception {
        Activity main = signInOlder(BUYER);
        await(main, "拼团");
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1, false); // the second page of the tiles
        Activity mine = step(main, "我的拼团");
        assertTrue(mine instanceof MygroupListActivity);
        assertNotNull(await(mine, "高山绿茶 250g")); // full: the group succeeded
        // The detail link in the rice product's row opens that group's members.
        inRow(mine, "有机大米 5kg", R.id.tv_group_detail).performClick();
        Activity group = settle(mine);
        assertTrue(group instanceof MyGroupDetailActivity);
        assertEquals("钱七", text(group, R.id.tv_member_name));
        assertEquals("团长", text(group, R.id.tv_member_position));
        assertEquals("2", text(group, R.id.tv_person_dis));
        assertTrue(text(group, R.id.tv_time_rest), text(group, R.id.tv_time_rest).startsWith("还剩23小时"));
    }

    @Test
    public void anUnknownActivityIsReported() throws Exception {
        Backend.start();
        // An activity id the backend does not know, passed straight in the intent with no sign-in;
        // the backend is started first for the same reason.
        settle(Robolectric.buildActivity(GroupListDetailActivity.class, new Intent().putExtra(GroupListDetailActivity.INTENT_PARAM_ID, "99"))
                .setup().get());
        assertEquals("拼团活动不存在或已删除", ShadowToast.getTextOfLatestToast());
    }
}
