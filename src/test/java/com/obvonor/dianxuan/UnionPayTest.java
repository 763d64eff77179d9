package com.obvonor.dianxuan;

import static com.obvonor.dianxuan.StartApp.settle;
import static com.obvonor.dianxuan.StartApp.signInOlder;
import static com.obvonor.dianxuan.StartApp.step;
import static com.obvonor.dianxuan.TopUpTest.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.activities.user.AddBankCardActivity;
import com.obvonor.dianxuan.ui.activities.user.OpenUnionPayActivity;
import com.obvonor.dianxuan.ui.activities.user.UnionPayActivity;
import com.obvonor.dianxuan.ui.activities.user.UnionPaymentSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** UnionPay QR payment from the home tile: applying with a debit card and an SMS code, then paying with the code at a till. */
@RunWith(RobolectricTestRunner.class)
public class UnionPayTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void applyingThenPayingWithTheCode() throws Exception {
        Activity open = step(signInOlder(MOBILE), "银联支付");
        assertTrue(open instanceof OpenUnionPayActivity);
        step(open, "我已阅读并同意");
        Activity card = step(open, "立即开通");
        assertTrue(card instanceof AddBankCardActivity);
        step(card, "确定"); // the OCR stand-in's error: the fields are typed by hand
        step(card, "card_holder_edt=孙七");
        step(card, "idcard_no_edt=11010519491231002x"); // both requests name it with an upper-case X
        step(card, "idcard_no_period_edt=2030.01.01");
        step(card, "bank_card_no_edt=6222020200112345678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the card is looked up once typing stops
        settle(card);
        assertEquals(MOBILE, ((EditText) card.findViewById(R.id.phone_edt)).getText().toString()); // the phone the bank has
        step(card, "获取验证码");
        step(card, "verification_code_edt=" + Backend.smsCode(MOBILE));
        Activity pay = step(card, "提交");
        assertTrue(pay instanceof UnionPayActivity);
        assertTrue(text(pay, R.id.pay_number_tv).matches("付款码数字:62\\d{4}\\*{4}\\d{4}\\(点击可查看\\)"));
        step(pay, text(pay, R.id.pay_number_tv));
        assertTrue(text(pay, R.id.pay_number_tv).matches("付款码数字:62\\d{17}"));

        Activity paid = pay; // the seeded till charges the code; the screen polls its status
        for (int i = 0; i < 100 && paid == pay; i++) {
            Thread.sleep(100);
            paid = settle(pay);
        }
        assertTrue(paid instanceof UnionPaymentSuccessActivity);
        assertEquals("商家:全家便利店", text(paid, R.id.shop_name));
        assertEquals("实付金额：23.50", text(paid, R.id.true_money_tv));
    }

    @Test
    public void openingNeedsTheAgreementTicked() throws Exception {
        Activity open = step(signInOlder(OlderStartTest.MOBILE), "银联支付");
        assertTrue(open instanceof OpenUnionPayActivity);
        assertTrue(step(open, "立即开通") instanceof OpenUnionPayActivity);
        assertEquals("请勾选同意用户协议", ShadowToast.getTextOfLatestToast());
    }
}
