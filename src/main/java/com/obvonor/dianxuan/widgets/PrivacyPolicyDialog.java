/*
 * Full-screen consent dialog whose message joins four string resources and turns two of them into
 * tappable links. Callers set text and listeners before the first show. onCreate then finds the
 * views and builds the linked message in initView, applies any caller strings in initData, and
 * wires the buttons in initEvent. Button taps only forward to the listeners, so the dialog does
 * not dismiss itself. Listeners are read at tap time and can change later, but strings set after
 * creation are never shown.
 */
package com.obvonor.dianxuan.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

public class PrivacyPolicyDialog extends Dialog {

    private TextView yes;
    private TextView no;
    private TextView titleTv;
    private TextView messageTv;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onPrivacyClick privacyClick;
    private onAgreement agreementClick;
    private onRegisterPrivacy registerPrivacy;
    /**
     * Caller-supplied texts, read only once by initData during onCreate; null keeps the layout's
     * own text.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;


    /**
     * A null label keeps the earlier or layout text while the listener is still replaced, so
     * passing a null listener silences the button.
     */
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

    public void setPrivacyClick(onPrivacyClick privacyClick) {
        this.privacyClick = privacyClick;
    }

    public void setAgreementClick(onAgreement agreementClick) {
        this.agreementClick = agreementClick;
    }

    public void setRegisterPrivacy(onRegisterPrivacy registerPrivacy) {
        this.registerPrivacy = registerPrivacy;
    }

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_dialog);
        // Outside taps no longer dismiss the dialog; the back key can still cancel it, since
        // cancelable is left on.
        setCanceledOnTouchOutside(false);
        // initView must run first so the views exist; initData comes after it, so a setMessage
        // text replaces the linked message with plain text.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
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
        // Segments are appended in resource order 1, 2, 4, 3; the span offsets below are sums of
        // these lengths, so changing the order or a resource means recomputing them.
        String string = getContext().getString(R.string.privacy_policy_1);
        String string1 = getContext().getString(R.string.privacy_policy_2);
        String string2 = getContext().getString(R.string.privacy_policy_4);
        String string3 = getContext().getString(R.string.privacy_policy_3);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);
        spannableStringBuilder.append(string1);
        spannableStringBuilder.append(string2);
        spannableStringBuilder.append(string3);
        // Overriding updateDrawState without calling super drops the default link colour and
        // underline; the colour comes from the ForegroundColorSpans below instead.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (agreementClick != null) {
                    agreementClick.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The privacy link reports through onPrivacyClick's onNoClick method.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (privacyClick != null) {
                    privacyClick.onNoClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreementClick.onClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The first link covers only the second segment. With segment lengths 10, 6, 3 and 6 it
        // spans [10, 16) and the privacy link below spans [19, 25), leaving the third segment as
        // plain text.
        spannableStringBuilder.setSpan(clickableSpan, string.length(), string.length() + string1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan1, string.length() + string1.length() + string2.length(), string.length() + string1.length() + string2.length() + string3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spannableStringBuilder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffff6e01"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff6e01"));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#ffff6e01"));
        // Colour spans use the same ranges as the links, so only the two linked segments are
        // tinted.
        spannableStringBuilder.setSpan(colorSpan, string.length(), string.length() + string1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan2, string.length() + string1.length() + string2.length(), string.length() + string1.length() + string2.length() + string3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        // An int of 0x000000 has zero alpha, so the tap highlight on a link is fully transparent.
        messageTv.setHighlightColor(0x000000);
        messageTv.setText(spannableStringBuilder);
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

    public interface onPrivacyClick {
        public void onNoClick();
    }

    public interface onAgreement {
        public void onClick();
    }

    public interface onRegisterPrivacy {
        public void onClick();
    }

}
