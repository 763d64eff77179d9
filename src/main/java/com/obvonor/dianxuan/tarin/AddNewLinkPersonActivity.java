/*
 * Collects a new passenger's name, phone number, certificate type and certificate number, and
 * submits them through TrainAddPassengerPresenter. Name and phone come from a header view added to
 * the RecyclerView. The certificate number lives in the single CertificateCardBean of the list and
 * is filled by the adapter's text-change callback. Save checks the fields in a fixed order and
 * calls addPassenger only when every check passes; onSuccess then shows the reply and closes the
 * screen. Two bottom popups send their clicks to this activity's onClick: one sets idCardType, the
 * other shows a tip. A tap outside the focused EditText hides the soft keyboard.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.AddNewLinkPersonAdapter;
import com.obvonor.dianxuan.bean.CertificateCardBean;
import com.obvonor.dianxuan.impl.TrainAddPassengerImpl;
import com.obvonor.dianxuan.presenter.TrainAddPassengerPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;

import java.util.ArrayList;
import java.util.List;

public class AddNewLinkPersonActivity extends MyBaseActivity implements View.OnClickListener, TrainAddPassengerImpl {
    private AddNewLinkPersonAdapter adapter;
    /**
     * Backs the adapter. addData leaves exactly one bean in it, and both the text callback and
     * save read index 0, so they rely on it being non-empty.
     */
    private List<CertificateCardBean> list = new ArrayList<>();
    private RelativeLayout sex_rlt, date_rlt;
    private ImageView tip_img;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.add_card_no_rlt)
    RelativeLayout add_card_no_rlt;
    PopupWindow popupWindow, popupWindow2;
    private TextView id_card, passport, taibao_card, gangao_card, cancel_tv, close_tv;
    private TrainAddPassengerPresenter presenter;
    private TextView name_tv, phone_edt;
    /**
     * Sent as-is if the user never picks from the type popup. A pick overwrites it with "1", "B",
     * "G" or "C".
     */
    private String idCardType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_link_person;
    }

    @Override
    protected void intiView() {
        super.intiView();
        // Header and footer are inflated without a parent and handed to the adapter, so the fields
        // below are looked up in headView by hand; @BindView only covers the activity layout.
        View headView = View.inflate(this, R.layout.contacts_headview, null);
        View footView = View.inflate(this, R.layout.contacts_footview, null);
        adapter = new AddNewLinkPersonAdapter(R.layout.add_new_link_person_item, list);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(30));
        rlv.setLayoutManager(new LinearLayoutManager(this));

        sex_rlt = headView.findViewById(R.id.sex_rlt);
        date_rlt = headView.findViewById(R.id.date_rlt);
        tip_img = headView.findViewById(R.id.tip_img);
        name_tv = headView.findViewById(R.id.name_tv);
        phone_edt = headView.findViewById(R.id.phone_edt);
        // This form hides the date and sex rows, so only name, phone and certificate inputs
        // remain.
        date_rlt.setVisibility(View.GONE);
        sex_rlt.setVisibility(View.GONE);
        // tip_img's click goes to this activity's onClick, which opens the tip popup.
        tip_img.setOnClickListener(this);
    }

    @Override
    protected void intiData() {
        super.intiData();
        // addData calls notifyDataSetChanged on adapter, so it needs intiView to have created the
        // adapter first.
        addData();
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // Attaching this activity as the view is how onSuccess and onCompleted are called back
        // here.
        presenter = new TrainAddPassengerPresenter();
        presenter.attachView(this);
    }

    private void addData() {
        // Clearing first keeps the list at one bean even if this runs again. The loop body runs
        // once, for i = 0.
        list.clear();
        for (int i = 0; i < 1; i++) {
            CertificateCardBean bean = new CertificateCardBean();
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each text change overwrites the idNo of bean 0, which save later reads. Clearing the
        // field stores "", which save rejects the same way as null.
        adapter.setTextChangeListener(new AddNewLinkPersonAdapter.TextChangeListener() {
            @Override
            public void setTextChangeListener(String result) {
                list.get(0).setIdNo(result);
            }
        });
    }

    @OnClick({R.id.back_img, R.id.save_tv, R.id.add_card_no_rlt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.save_tv:
                // Checks run in order and the first failure shows its toast and stops. Example: a
                // 10-character phone with a name filled in passes the first two checks and fails
                // the length check (10 != 11). The certificate number is checked only after the
                // phone passes.
                if (name_tv.length() == 0) {
                    showToast("请输入正确的姓名");
                } else if (phone_edt.length() == 0) {
                    showToast("请输入手机号");
                } else if (phone_edt.length() != 11) {
                    showToast("请输入正确的手机号");
                } else if (list.get(0).getIdNo() == null || list.get(0).getIdNo().equals("")) {
                    showToast("请输入证件号码");
                } else {
                    // The chosen type ("1" unless one is picked) and the field values are passed to the
                    // presenter in this order. On success the presenter reports back through onSuccess.
                    presenter.addPassenger(app.getAppConfig().RestfulServer + "/Appshop/train/passenger/appaddTraveler",
                            name_tv.getText().toString(), idCardType, list.get(0).getIdNo(), phone_edt.getText().toString());
                }
                break;
            case R.id.add_card_no_rlt:
                // Shows the certificate type popup at the bottom. Picking a type keeps it and closes it.
                showPopupWindow(add_card_no_rlt);
                break;
        }
    }


    //消除edittext 焦点触摸其他区域消除软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN may hide the keyboard. The event is still passed on afterwards, so the
        // view that was tapped gets it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // isShouldHideInput returns false for a null focus, so view.getWindowToken is reached
            // only with a non-null view.
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For every other action, the window gets the event first, and onTouchEvent runs only if
        // nothing in the window consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its on-screen box.
     * Example: an EditText at (40, 200) sized 600x100 spans x 40..640 and y 200..300. A touch at
     * (100, 250) returns false, so the keyboard stays; a touch at (100, 350) returns true. Because
     * the comparisons are strict, a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // Null focus and non-EditText focus both keep the keyboard as it is.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Handles views from both popups plus tip_img. The listeners are attached in
        // showPopupWindow, showTipPopupWindow and intiView.
        switch (view.getId()) {
            // The four type choices keep their type in 12306's codes (certType), which save sends;
            // they and cancel close the popup.
            case R.id.id_card:
                idCardType = "1";
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.passport:
                idCardType = "B";
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.taibao_card:
                idCardType = "G";
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.gangao_card:
                idCardType = "C";
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.cancel_tv:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.tip_img:
                showTipPopupWindow(tip_img);
                break;
            case R.id.close_tv:
                // close_tv exists only after showTipPopupWindow has built popupWindow2, so this
                // case is reached only once that popup exists.
                popupWindow2.dismiss();
                break;
        }
    }

    /**
     * The popup is built once and reused. Each call looks up its choice views again, reattaches
     * this activity as their listener, dims the window and shows the popup.
     */
    public void showPopupWindow(View view) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.card_type_popup_layout, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        }
        View view1 = popupWindow.getContentView();
        id_card = view1.findViewById(R.id.id_card);
        passport = view1.findViewById(R.id.passport);
        taibao_card = view1.findViewById(R.id.taibao_card);
        gangao_card = view1.findViewById(R.id.gangao_card);
        cancel_tv = view1.findViewById(R.id.cancel_tv);
        id_card.setOnClickListener(this);
        passport.setOnClickListener(this);
        taibao_card.setOnClickListener(this);
        gangao_card.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);

        // Content is inflated at MATCH_PARENT in both directions, so the popup covers the window;
        // outside touches do not dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        //设置控件获取焦点
        popupWindow.setFocusable(true);
        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.pop_anim);
        //设置背景色
        BackgroundAlpha.setBackgroundAlpha(((Activity) mContext), 0.7f);
        //监听pop关闭
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色
                BackgroundAlpha.setBackgroundAlpha(((Activity) mContext), 1.0f);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // showAtLocation uses the anchor view only for its window; the popup is placed at the
            // bottom with no offset.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same build-once pattern as showPopupWindow, but the tip popup is not focusable. Its only
     * close button, close_tv, dismisses it, and the dismiss listener then restores the window
     * alpha.
     */
    public void showTipPopupWindow(View view) {
        if (popupWindow2 == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.tip_layout, null);
            popupWindow2 = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        }
        View view2 = popupWindow2.getContentView();
        close_tv = view2.findViewById(R.id.close_tv);
        close_tv.setOnClickListener(this);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow2.setOutsideTouchable(false);
        //设置控件不获取焦点
        popupWindow2.setFocusable(false);
        //设置弹出动画
        popupWindow2.setAnimationStyle(R.style.pop_anim);
        //设置背景色
        BackgroundAlpha.setBackgroundAlpha(((Activity) mContext), 0.7f);
        //监听pop关闭
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色
                BackgroundAlpha.setBackgroundAlpha(((Activity) mContext), 1.0f);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            popupWindow2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(String result) {
        showToast(result);
        finish();
    }
}
