/*
 * Non-cancelable dialog that walks the user through a privacy consent in up to three steps.
 * initView joins five string resources into one styled message in which the third and fourth
 * pieces are coloured, clickable links that call the user-agreement and privacy listeners. The
 * step field drives what checkStep shows: the no button moves 1 to 2 to 3 and at step 3 calls the
 * no listener, while the yes button calls the yes listener at step 1 and otherwise returns to step
 * 1. Listeners, title, message and button labels must be set before the dialog is created, because
 * onCreate reads them once.
 */
package com.obvonor.dianxuan.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class PrivacyPolicyDialog extends Dialog {
    /**
     * Custom button labels; when non-null they replace the step-1 labels only when the dialog is
     * created, and any later checkStep call restores the fixed labels.
     */
    private String yesStr, noStr;
    private TextView titleTv,messageTv;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onPricyClick pricyClick;
    private onUserAgreementClick userAgreementClick;
    private Button yes,no;
    private String titleStr;
    private String messageStr;

    /**
     * 1 is the consent prompt, 2 the second prompt and 3 the exit prompt; any other value falls
     * into the last branch of checkStep and shows the step-1 content.
     */
    private int step;

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setPricyClick(onPricyClick pricyClick) {
        this.pricyClick = pricyClick;
    }

    public void setUserAgreementClick(onUserAgreementClick userAgreementClick) {
        this.userAgreementClick = userAgreementClick;
    }

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.TransDialog);
        // Back presses and outside taps cannot dismiss it, so the dialog can only be left through
        // the buttons.
        setCancelable(false);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.privacy_policy_dialog);
        // Must be set before initView, because initView ends by calling checkStep, which reads
        // step.
        step=1;
        initView();
        // Runs after initView, so non-null custom strings overwrite the step-1 texts that
        // checkStep just set.
        initData();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no yes listener the click does nothing at all, including the return to step
                // 1.
                if (yesOnclickListener != null) {
                    if (step == 1){
                        yesOnclickListener.onYesClick();
                    } else {
                        // At steps 2 and 3 the yes button ("think again") sends the user back to
                        // the consent prompt instead of accepting.
                        step = 1;
                        checkStep();
                    }
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no no listener the buttons cannot advance the steps either.
                if (noOnclickListener != null) {
                    if (step == 1) {
                        step++;
                        checkStep();
                    } else if (step == 2) {
                        step++;
                        checkStep();
                    } else {
                        // Only reached at step 3 (or an out-of-range step), after the user has
                        // refused twice.
                        noOnclickListener.onNoClick();
                    }
                }
            }
        });
    }

    private void initData() {
        if( titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null){
            messageTv.setText(messageStr);
        }

        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        String step1 = getContext().getString(R.string.privacy_policy_1);
        String step2 = getContext().getString(R.string.privacy_policy_2);
        String step3 = getContext().getString(R.string.privacy_policy_3);
        String step4 = getContext().getString(R.string.privacy_policy_4);
        String step5 = getContext().getString(R.string.privacy_policy_5);
        if (style == null) {
            style = new SpannableStringBuilder();
        }
        style.append(step1);
        style.append(step2);
        style.append(step3);
        style.append(step4);
        style.append(step5);

        ClickableSpan clickableSpanUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (userAgreementClick != null) {
                    // The link reports through its interface's onNoClick; the name does not mean a
                    // refusal.
                    userAgreementClick.onNoClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                // Checks for a missing context before using it to read the link colour.
                if (getContext() == null) {
                    return;
                }
                ds.setColor(getContext().getResources().getColor(R.color.yzcgcolor));
            }
        };
        ClickableSpan clickableSpanPricy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (pricyClick != null) {
                    pricyClick.onNoClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                if (getContext() == null) {
                    return;
                }
                ds.setColor(getContext().getResources().getColor(R.color.yzcgcolor));
            }
        };

        // With piece lengths 10, 6, 4 and 6, endStep2 = 20 and endStep3 = 26, so the
        // user-agreement span covers [16, 20), the third piece, and the privacy span covers [20,
        // 26), the fourth; the fifth piece gets no span.
        int endStep2 = step1.length()+ step2.length()+ step3.length();
        int endStep3 = endStep2 + step4.length();

        style.setSpan(clickableSpanUserAgreement, step1.length()+ step2.length(), endStep2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpanPricy, endStep2, endStep3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Two separate instances are needed because setting one span object again on the same
        // Spannable moves it rather than adding a second range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.yzcgcolor));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.yzcgcolor));

        style.setSpan(foregroundColorSpan, step1.length()+ step2.length(), endStep2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan1, endStep2, endStep3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan taps only register with LinkMovementMethod; the fully transparent
        // highlight colour stops the pressed link from being painted with a background.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setHighlightColor(0x00000000);

        checkStep();
    }

    /**
     * Holds the step-1 message built in initView and is reused each time step returns to 1.
     */
    SpannableStringBuilder style;

    /**
     * Public and safe to call again after the view exists; it overwrites any custom title, message
     * or labels set through the setters.
     */
    public void checkStep() {
        if (step == 1) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(style);
            titleTv.setText("温馨提示");
            yes.setText("同意");
            no.setText("不同意");
        } else if (step==2){
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(getContext().getResources().getString(
                    R.string.privacy_step_2_content));
            titleTv.setText(getContext().getResources().getString(
                    R.string.privacy_step_2_title));
            yes.setText("我再想想");
            no.setText("仍不同意");
        } else if (step==3){
            // At step 3 the body shows the string resource named as the step-3 title, and
            // visibility is left as it was.
            messageTv.setText(getContext().getResources().getString(
                    R.string.privacy_step_3_title));
            titleTv.setText("温馨提示");
            yes.setText("我再想想");
            no.setText("退出应用");
        }else{
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(style);
            titleTv.setText("温馨提示");
            yes.setText("同意");
            no.setText("不同意");
        }

    }

    /**
     * Only stores the text for initData; a String argument selects this overload over
     * Dialog.setTitle(CharSequence), so nothing is shown until creation.
     */
    public void setTitle(String message) {
        this.titleStr = message;
    }

    /**
     * When set, the plain text replaces the linked step-1 message at creation, so the links are
     * gone until checkStep shows step 1 again.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * Fired when the privacy link in the step-1 message is tapped.
     */
    public interface onPricyClick {
        void onNoClick();
    }

    /**
     * Fired when the user-agreement link in the step-1 message is tapped.
     */
    public interface onUserAgreementClick {
        void onNoClick();
    }
}
