/*
 * Non-cancellable consent dialog that walks the user through up to three screens before letting
 * them refuse. step holds the screen: 1 shows the linked policy text, 2 a second-chance notice, 3
 * an exit confirmation. The no button advances from 1 to 2 to 3 and calls the no listener only on
 * step 3. The yes button calls the yes listener on step 1 and otherwise returns to step 1.
 * checkStep redraws title, message and button labels for the current step from fixed labels and
 * resources.
 */
package com.obvonor.dianxuan.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class UserPrivacyPolicyDialog extends Dialog {

    private TextView yes;
    private TextView no;
    private TextView titleTv;
    private TextView messageTv;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onPricyClick pricyClick;
    private onUserAgreementClick userAgreementClick;
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;

    /**
     * Linked step-1 message, built in initView and kept so checkStep can show it again after the
     * user returns from step 2 or 3.
     */
    SpannableStringBuilder style;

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


    public UserPrivacyPolicyDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        // Neither the back key nor an outside tap can dismiss the dialog, so leaving it depends on
        // the listeners.
        setCancelable(false);
    }

    /**
     * Current screen, 1 to 3; set to 1 in onCreate before initView calls checkStep.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_privacy_policy_dialog);
        // initData runs after initView's checkStep, so caller texts override the step-1 screen,
        // but the next checkStep call replaces them with the fixed labels.
        step = 1;
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers do nothing while their listener is null; without a no listener, no
                // taps never change the screen.
                if (yesOnclickListener != null) {
                    if (step == 1) {
                        yesOnclickListener.onYesClick();
                    } else {
                        step = 1;
                        checkStep();
                    }
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    // From a fresh dialog three no taps go 1 to 2, 2 to 3, then call onNoClick; a
                    // yes tap in between resets to 1, so refusing takes three no taps in a row.
                    if (step == 1) {
                        step++;
                        checkStep();
                    } else if (step == 2) {
                        step++;
                        checkStep();
                    } else {
                        noOnclickListener.onNoClick();
                    }
                }
            }
        });
    }

    private void initData() {

        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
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

        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        // Five segments are joined; the third becomes the user agreement link and the fourth the
        // privacy link, while the first, second and fifth stay plain.
        String string = getContext().getString(R.string.privacy_policy_dialog_1);
        String string1 = getContext().getString(R.string.privacy_policy_dialog_2);
        String string2 = getContext().getString(R.string.privacy_policy_dialog_3);
        String string3 = getContext().getString(R.string.privacy_policy_dialog_4);
        String string4 = getContext().getString(R.string.privacy_policy_dialog_5);
        if (style == null) {
            style = new SpannableStringBuilder();
        }
        style.append(string);
        style.append(string1);
        style.append(string2);
        style.append(string3);
        style.append(string4);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (userAgreementClick != null) {
                    // The agreement link reports through the listener's onNoClick method.
                    userAgreementClick.onNoClick();
                }
            }

            // Skipping super drops the default link colour and underline; the colour is set here
            // from a resource instead, guarded for a missing context.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                if (getContext() == null) return;
                ds.setColor(getContext().getResources().getColor(R.color.yzcgcolor));
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (pricyClick != null) {
                    pricyClick.onNoClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                if (getContext() == null) return;
                ds.setColor(getContext().getResources().getColor(R.color.yzcgcolor));
            }
        };
        // Offsets are running sums of the segment lengths. With lengths 4, 8, 6, 6 and 10 the
        // agreement link spans [12, 18) and the privacy link [18, 24); exclusive flags keep text
        // inserted at a boundary out of either span.
        style.setSpan(clickableSpan, string.length() + string1.length(), string.length() + string1.length() + string2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan1, string.length() + string1.length() + string2.length(), string.length() + string1.length() + string2.length() + string3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the ClickableSpans respond to taps, and a zero-alpha highlight
        // hides the pressed-link background.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setHighlightColor(0x000000);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.yzcgcolor));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.yzcgcolor));

        // Colour spans repeat the link ranges, tinting the links in the same colour their draw
        // state already sets.
        style.setSpan(colorSpan, string.length() + string1.length(), string.length() + string1.length() + string2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan1, string.length() + string1.length() + string2.length(), string.length() + string1.length() + string2.length() + string3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        checkStep();
    }

    /**
     * Needs the views from initView, so calling it before the dialog is created throws
     * NullPointerException. Any step value other than 1, 2 or 3 falls back to the step-1 screen.
     */
    public void checkStep() {

        if (step == 1) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(style);
            titleTv.setText("温馨提示");
            yes.setText("同意");
            no.setText("不同意");
        } else if (step == 2) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(getContext().getResources().getString(R.string.privacy_step_2_content));
            titleTv.setText(getContext().getResources().getString(R.string.privacy_step_2_title));
            yes.setText("我再想想");
            no.setText("仍不同意");
        } else if (step == 3) {
            messageTv.setText(getContext().getResources().getString(R.string.privacy_step_3_title));
            titleTv.setText("温馨提示");
            yes.setText("我再想想");
            no.setText("退出应用");
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(style);
            titleTv.setText("温馨提示");
            yes.setText("同意");
            no.setText("不同意");
        }
    }


    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onPricyClick {
        public void onNoClick();
    }

    public interface onUserAgreementClick {
        public void onNoClick();
    }

}
