/*
 * Collects a contact's name and phone number, validates them and submits them through
 * TrainAddPassengerPresenter. Once the server reports success it returns result code 1 to the
 * caller. The activity is its own presenter view, so the presenter's result comes back to
 * onSuccess. dispatchTouchEvent also hides the soft keyboard when the user taps outside the
 * focused input field.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.impl.TrainAddPassengerImpl;
import com.obvonor.dianxuan.presenter.TrainAddPassengerPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

/**
 * 添加联系人
 */

public class AddContactsActivity extends MyBaseActivity implements TrainAddPassengerImpl {
    private TrainAddPassengerPresenter presenter;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // The presenter is created and attached here, and save_tv clicks call addPassenger on it,
        // so this must have run before the user can save.
        presenter = new TrainAddPassengerPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void intiView() {
        super.intiView();
    }

    @OnClick({R.id.back_img, R.id.save_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img: {
                finish();
                break;
            }
            case R.id.save_tv: {
                // Checks run in order and stop at the first failure: empty name, empty phone, then
                // a phone whose length is not exactly 11 characters. Only the length is tested, so
                // any 11 characters pass.
                if (name_tv.getText().length() == 0) {
                    showToast("请输入姓名");
                    return;
                }

                if (phone_tv.getText().length() == 0) {
                    showToast("请输入手机号");
                    return;
                }

                if (phone_tv.getText().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // The server path is appended to the configured RestfulServer base; the fixed "1"
                // and "" are sent as they stand between the name and the phone.
                presenter.addPassenger(app.getAppConfig().RestfulServer + "/Appshop/train/passenger/appaddTraveler",
                        name_tv.getText().toString(),
                        "1",
                        "",
                        phone_tv.getText().toString());

                break;
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    /**
     * The returned text is shown as-is. Result code 1 with an empty Intent then lets the opening
     * screen see that a contact was saved before this one closes.
     */
    @Override
    public void onSuccess(String json) {
        showToast(json);
        setResult(1, new Intent());
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the keyboard check. The focused view is compared against the touch
        // before the event is passed on, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();  //获取当前获得焦点的View
            if (isShouldHideInput(v, ev)) { //判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);  //获取输入法管理器
                if (null != imm) { //若输入法管理器不为null
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏输入法
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 是否应该隐藏虚拟键盘（是否是输入框）
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // window rectangle. Example: an EditText at (40, 200) sized 300 by 60 spans x 40 to 340
        // and y 200 to 260, so a tap at (100, 230) gives false and one at (100, 300) gives true.
        // The comparisons are strict, so a tap exactly on an edge counts as outside.
        if ((v != null) && (v instanceof EditText)) { //判断是否为EditText
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop); //获取当前视图坐标
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right  //判断用户点击事件发生的位置是否在EditText视图以外
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
