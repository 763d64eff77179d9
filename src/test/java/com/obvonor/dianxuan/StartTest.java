/*
 * Drives StartActivity under Robolectric to check what a first launch shows: the
 * UserPrivacyPolicyDialog, what its agree and refuse buttons do, and the two links in its message.
 * Agreeing starts LoginActivity and finishes the start screen, and the choice is kept, so a later
 * launch skips the dialog. Refusing switches the dialog to a second prompt whose positive button
 * leads back to the first one. Each test builds its own StartActivity and reads the dialog from
 * ShadowDialog's latest-dialog record.
 */
package com.obvonor.dianxuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.MyWebViewActivity;
import com.obvonor.dianxuan.ui.StartActivity;
import com.obvonor.dianxuan.widgets.UserPrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start as a new user meets it: the consent dialog, then the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Idling the main looper after setup runs any posted work, so a dialog shown from a posted
     * runnable is already recorded when getLatestDialog is read.
     */
    private Dialog startAndGetDialog() {
        Robolectric.buildActivity(StartActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingOpensLoginAndIsRemembered() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyPolicyDialog && dialog.isShowing());
        // Nothing may start until the user answers the dialog.
        assertNull(shadowOf(start).getNextStartedActivity());

        dialog.findViewById(R.id.yes).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Clearing the latest-dialog record lets the null check below prove that the second launch
        // showed no dialog, instead of finding the first one again.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTwiceAsksAgainBeforeLeaving() {
        Dialog dialog = startAndGetDialog();
        // The title view is looked up before the clicks so that the same view can be read after
        // the dialog changes its text.
        TextView title = dialog.findViewById(R.id.title);
        // Refusing once relabels the yes button to "let me think again" instead of closing
        // anything.
        dialog.findViewById(R.id.no).performClick();
        assertEquals("我再想想", ((TextView) dialog.findViewById(R.id.yes)).getText().toString());
        // Pressing that button again must restore the first prompt's title and its agree label.
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("温馨提示", title.getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.yes)).getText().toString());
    }

    @Test
    public void agreementLinkOpensTheWebScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The spans are collected across the whole message and come back in text order, so the
        // first one is taken as the user agreement and the second as the privacy policy.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Both links pass their address to MyWebViewActivity in the "url" extra.
        links[0].onClick(message);
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example/useragreement.html", web.getStringExtra("url"));
        links[1].onClick(message);
        assertEquals("https://www.shop.example/Privacy.html", shadowOf(start).getNextStartedActivity().getStringExtra("url"));
    }
}
