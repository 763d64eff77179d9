/*
 * Runs a reset-password form where the user enters a phone number, an ID number, a new password
 * twice and a verification code, may pick an ID type from a bottom popup, then taps submit. Five
 * text watchers restyle the submit button as fields fill or empty, while onViewClick repeats the
 * checks in a fixed order before finishing. The popup is created on first use and reused
 * afterwards. Its option taps come back through this activity's own onClick, which writes the
 * chosen type into choose_type_card_tv. getLayoutId and initListener are overrides of
 * MyBaseActivity hooks that supply the layout and attach the watchers.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;

/**
 * Implements View.OnClickListener so the popup's option views can share one handler, onClick; the
 * form's own buttons go through onViewClick instead.
 */
public class Forget12306PswActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView back_img;
    //手机号
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    //证件类型
    @BindView(R.id.choose_type_card_tv)
    TextView choose_type_card_tv;
    //证件号码
    @BindView(R.id.card_no_edt)
    EditText card_no_edt;
    //设置密码
    @BindView(R.id.psw_edt)
    EditText psw_edt;
    //确认新密码
    @BindView(R.id.confirm_psw_edt)
    EditText confirm_psw_edt;
    //验证码
    @BindView(R.id.yanzheng_edt)
    EditText yanzheng_edt;
    //获取验证码
    @BindView(R.id.get_yanzheng_code_tv)
    TextView get_yanzheng_code_tv;
    //提交
    @BindView(R.id.submit_btn)
    Button submit_btn;


    /**
     * Created lazily on the first showPopupWindow call and kept afterwards, so later calls reuse
     * the same window and content view.
     */
    PopupWindow popupWindow;
    /**
     * Option views inside the popup; they are looked up again on every showPopupWindow call and
     * used only to attach this activity as their click listener.
     */
    private TextView id_card, passport, taibao_card, gangao_card, cancel_tv;


    @OnClick({R.id.back_img, R.id.choose_type_card_tv, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.choose_type_card_tv:
                showPopupWindow(choose_type_card_tv);
                break;
            // Checks run in the order phone, ID number, password, confirmation, equality, code;
            // the first failure shows its toast and returns, so only one message appears. The ID
            // type label is not checked, and no request is sent, so a passing form just shows a
            // toast and closes.
            case R.id.submit_btn:
                if (phone_edt.length() == 0) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (card_no_edt.length() == 0) {
                    showToast("请输入证件号码");
                    return;
                }
                if (psw_edt.length() == 0) {
                    showToast("请输入密码");
                    return;
                }
                if (confirm_psw_edt.length() == 0) {
                    showToast("两次密码不一致");
                    return;
                }
                // Compares the full text, so a trailing space makes the two unequal; for example
                // 'abc' against 'abc ' fails here even though both passed the emptiness checks.
                if (!psw_edt.getText().toString().equals(confirm_psw_edt.getText().toString())) {
                    showToast("两次密码不一致");
                    return;
                }
                if (yanzheng_edt.length() == 0) {
                    showToast("请输入验证码");
                    return;
                }
                // The activity finishes right after the toast, returning to whichever screen
                // started it.
                showToast("更改密码，返回到登录的界面");
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget12306_psw;
    }


    @Override
    protected void initListener() {
        super.initListener();
        // All five watchers apply the same rule: the button gets button_red_bg only when all five
        // fields are non-empty, otherwise next_button_bg. The edited field is read from s and the
        // other four from their views. The colour is only a hint, because onViewClick validates
        // again on tap and the button stays clickable while grey.
        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with phone '1' and the ID, both passwords and the code filled, this
                // picks the red background; deleting the last code digit then makes the code
                // watcher switch it back to next_button_bg.
                if (s.length() == 0 || card_no_edt.length() == 0 || psw_edt.length() == 0 || confirm_psw_edt.length() == 0 || yanzheng_edt.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                }

            }
        });
        card_no_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || phone_edt.length() == 0 || psw_edt.length() == 0 || confirm_psw_edt.length() == 0 || yanzheng_edt.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                }
            }
        });
        psw_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || phone_edt.length() == 0 || card_no_edt.length() == 0 || confirm_psw_edt.length() == 0 || yanzheng_edt.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                }
            }
        });
        confirm_psw_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || phone_edt.length() == 0 || card_no_edt.length() == 0 || psw_edt.length() == 0 || yanzheng_edt.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                }
            }
        });
        yanzheng_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || phone_edt.length() == 0 || card_no_edt.length() == 0 || psw_edt.length() == 0 || confirm_psw_edt.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                }
            }
        });
    }

    //选择证件类型的方法
    public void showPopupWindow(View parent) {

        // Inflated with a null parent, so the popup layout's root gets no parent layout params;
        // the window itself is sized to fill the screen in both directions.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.card_type_popup_layout, null);
            // The final false makes the window unfocusable at construction; setFocusable(true)
            // below overrides that before it is shown.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        }
        // Runs on every call, not only the first, so the lookups and listener assignments below
        // repeat on each opening; setOnClickListener replaces the previous listener rather than
        // adding another.
        View view = popupWindow.getContentView();
//        二代身份证
        id_card = (TextView) view.findViewById(R.id.id_card);
//        护照
        passport = (TextView) view.findViewById(R.id.passport);
//        台胞证
        taibao_card = (TextView) view.findViewById(R.id.taibao_card);
//        港澳通行证
        gangao_card = (TextView) view.findViewById(R.id.gangao_card);
//        取消按钮
        cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);

        // The activity is the listener, so taps on these options reach onClick below, which
        // dismisses the popup and updates the label.
        id_card.setOnClickListener(this);
        passport.setOnClickListener(this);
        taibao_card.setOnClickListener(this);
        gangao_card.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);

        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        // With outside touches ignored and a full-screen size, closing is left to the option and
        // cancel views or the back key, which a focusable popup with a background handles.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        // 设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.pop_anim);

        // Dims the activity window to 0.7 opacity while the popup is up; the cast assumes mContext
        // is an Activity and throws ClassCastException otherwise. The dismiss listener below
        // restores full opacity, so each way of closing the popup undoes the dimming.
        BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 0.7f); //0.0-1.0
        //添加PopupWindow窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 1f);

            }
        });
        // Both branches anchor the popup to the bottom of the parent's window with no offset.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 25) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onClick(View view) {
        // Handles only the popup's option views. Each option dismisses the popup if it is showing,
        // which also fires the dismiss listener that restores opacity, and then writes its label
        // into choose_type_card_tv. Cancel only dismisses and leaves the previous label.
        switch (view.getId()) {
            case R.id.id_card:
                // The isShowing guard skips dismissing an already closed window, and the label
                // below is set either way.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                choose_type_card_tv.setText("二代身份证");
                break;
            case R.id.passport:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                choose_type_card_tv.setText("护照");
                break;
            case R.id.taibao_card:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                choose_type_card_tv.setText("台胞证");
                break;
            case R.id.gangao_card:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                choose_type_card_tv.setText("港澳通行证");
                break;
            case R.id.cancel_tv:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }
}
