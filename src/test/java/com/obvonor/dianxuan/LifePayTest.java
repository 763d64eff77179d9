/*
 * Exercises the utility-bill flow of the older start under Robolectric, driving each screen
 * through StartApp's step, await, settle and find helpers. lifePay() places the device in Beijing,
 * signs in the seeded account and opens the bill screen. add() then fills and submits the
 * new-account form, returning the screen that step lands on. One test walks the form's validation
 * order and its refusal of a duplicate account. Another pays a bill with a wrong and then the
 * right trade password and checks the bill list and the records; the last deletes an account and
 * reopens the manager to confirm it is gone.
 */
package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.await;
import static com.obvonor.dianxuan.StartApp.find;
import static com.obvonor.dianxuan.StartApp.screen;
import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.AccountManagerActivity;
import com.obvonor.dianxuan.ui.AddLifePayActivity;
import com.obvonor.dianxuan.ui.LifePayActivity;
import com.obvonor.dianxuan.ui.LifePayListActivity;
import com.obvonor.dianxuan.ui.LifePayResultActivity;
import com.obvonor.dianxuan.ui.activities.PayActivity;
import com.obvonor.dianxuan.ui.activities.PayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Utility bills (生活缴费) from the older start: add an account, pay its bill with the trade password, delete it. */
@RunWith(RobolectricTestRunner.class)
public class LifePayTest {
    static final String MOBILE = "13900000015"; // trade password 246802, 500.00 on its balance (Backend.SEED)
    /**
     * The agreement checkbox's label, tapped by its text; the add form refuses 确定 with 请勾选用户协议
     * until it is ticked.
     */
    static final String AGREE = "我已阅读并同意《缴费服务协议》";

    /** Signed in on a device at 天安门: the 生活缴费 screen with 北京's bill types. Each test adds a bill type of its own. */
    private static Activity lifePay() throws Exception {
        // Set before the screen opens, so the 北京 check below has this location to go on.
        StartApp.locate(39.9037, 116.3978);
        Activity lifePay = step(signInOlder(MOBILE), "生活缴费");
        assertTrue(lifePay instanceof LifePayActivity);
        assertEquals("北京", ((TextView) lifePay.findViewById(R.id.address)).getText().toString());
        // The later steps tap tiles by their text, so a missing tile fails here with a clear cause
        // rather than at a tap.
        assertNotNull(await(lifePay, "水费"));
        return lifePay;
    }

    /** The bill type's tile, its agency, the account number, the agreement and 确定: back on the account list. */
    private static Activity add(Activity lifePay, String billType, String agency, String account) throws Exception {
        // Tapping the bill-type tile opens the add form; the next steps all act on that form, and
        // the caller takes step's result after 确定 to be the bill screen again.
        Activity add = step(lifePay, billType);
        step(add, agency);
        // The string gives the account field's id before the '=' and the text after it, the same
        // form these tests use for every text field.
        step(add, "bill_account_edt=" + account);
        step(add, AGREE);
        return step(add, "确定");
    }

    private static String text(Activity activity, int id) {
        // Casts without a check, so a wrong id ends in an exception rather than a failed
        // assertion.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAnAccountOnceTheFormIsComplete() throws Exception {
        Activity lifePay = lifePay();
        Activity add = step(lifePay, "燃气费");
        assertTrue(add instanceof AddLifePayActivity);
        step(add, "北京燃气集团"); // asks for a pay type
        assertEquals("新增煤气账户", text(add, R.id.tvTitle));
        // Validation order, traced: an empty account number is refused first, then the unticked
        // agreement, then the missing pay type, and each assertion reads only the newest toast.
        step(add, "确定");
        assertEquals("请填写户号", ShadowToast.getTextOfLatestToast());
        step(add, "bill_account_edt=3300 123 456");
        step(add, "确定");
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        step(add, AGREE);
        // Still refused, so step returns the same form rather than a new screen.
        assertEquals(add, step(add, "确定"));
        assertEquals("请选择缴费类型", ShadowToast.getTextOfLatestToast());
        // The pay type comes from a picker opened by this click; settle lets it appear before step
        // taps its 缴费编号 entry.
        add.findViewById(R.id.pay_type_tv).performClick();
        step(settle(add), "缴费编号");
        assertEquals("缴费编号", text(add, R.id.pay_type_tv));

        assertEquals(lifePay, step(add, "确定"));
        assertTrue(add.isFinishing());
        // 3300 123 456 shows masked as 330***3456: the spaces are gone, and the first three and
        // last four digits are kept around three asterisks.
        assertNotNull(await(lifePay, "330***3456"));

        View tile = find(lifePay.findViewById(R.id.payTypeRv), "燃气费"); // the same account a second time: refused, the form stays open
        while (!tile.isClickable()) tile = (View) tile.getParent();
        // The loop above climbs from the found label to its first clickable ancestor, the tile
        // that takes the tap.
        tile.performClick();
        // settle returns the screen now on top, a second add form.
        Activity again = settle(lifePay);
        step(again, "北京燃气集团");
        step(again, "bill_account_edt=3300 123 456");
        step(again, AGREE);
        again.findViewById(R.id.pay_type_tv).performClick();
        step(settle(again), "缴费编号");
        // Every field is complete this time, so the refusal can only come from the account already
        // being on the list.
        assertEquals(again, step(again, "确定"));
        assertEquals("该账户已添加", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void paysABillWithTheTradePasswordAndListsIt() throws Exception {
        // 水费 with the account 0101234567, which the account list shows as 010***4567.
        Activity lifePay = add(lifePay(), "水费", "北京自来水集团", "0101234567");
        Activity bills = step(lifePay, "010***4567");
        assertTrue(bills instanceof LifePayListActivity);
        // Both 2026年10月 and 2026年11月 are owed before the payment.
        assertNotNull(await(bills, "2026年10月"));
        Activity pay = step(bills, "2026年11月");
        assertTrue(pay instanceof PayActivity);
        // The arrears show with no trailing zero, 86.5, while the record screen later shows 86.50.
        assertEquals("86.5", text(pay, R.id.arrears_money));

        step(pay, "立即缴费");
        // A wrong six-digit password typed key by key; the toast is read after the sixth key, with
        // no confirm tap.
        for (char key : "135790".toCharArray()) step(pay, String.valueOf(key));
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // The keypad is opened again for the second attempt.
        step(pay, "立即缴费");
        Activity result = pay;
        // Keeps the screen each key lands on; after the sixth key that is the result screen.
        for (char key : "246802".toCharArray()) result = step(pay, String.valueOf(key));
        assertTrue(result instanceof LifePayResultActivity);
        // The result shows the paid sum as a debit, a minus sign before the same 86.5.
        assertEquals("-86.5", text(result, R.id.price_tv));

        assertEquals(bills, step(result, "返回")); // paid: no longer owed
        // Leaving the result also finished the pay screen, which is why 返回 lands on the bill list.
        assertTrue(pay.isFinishing());
        assertNotNull(await(bills, "2026年10月"));
        // Searched directly rather than awaited, because the wait for 10月 above already shows the
        // list has reloaded.
        assertNull(find(screen(bills), "2026年11月"));
        // Backs out of the bill list to the bill screen, then opens 账单流水 from there.
        Activity record = step(step(bills, "返回"), "账单流水");
        assertTrue(record instanceof PayListActivity);
        assertNotNull(await(record, "86.50"));
        // The record names the account in its masked form, inside brackets.
        assertNotNull(find(screen(record), "(010***4567)"));
    }

    @Test
    public void deletesAnAccount() throws Exception {
        // 01062345678 has eleven digits and shows as 010****5678: three kept, four asterisks, four
        // kept. The masks above follow the same pattern, with one asterisk for each hidden digit.
        Activity lifePay = add(lifePay(), "固话费", "北京电信固话", "01062345678");
        Activity manager = step(lifePay, "账户管理");
        assertTrue(manager instanceof AccountManagerActivity);
        View row = await(manager, "010****5678");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs to the view whose parent is the RecyclerView, the row, which holds
        // the delete button.
        row.findViewById(R.id.delete).performClick();
        settle(manager);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Gone from this screen's list as soon as the delete succeeds.
        assertNull(find(screen(manager), "010****5678"));

        Activity again = step(step(manager, "返回"), "账户管理"); // the server no longer has it
        // A different manager instance means its list was loaded anew, not kept from the screen
        // just edited.
        assertTrue(again instanceof AccountManagerActivity && again != manager);
        assertNull(find(screen(again), "010****5678"));
    }
}
