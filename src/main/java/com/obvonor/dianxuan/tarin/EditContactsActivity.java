/*
 * Shows a contact-editing screen filled from intent extras (name, phone, certificate type and
 * number, record id) and sends the edited values to the server with a PUT request. intiPre must
 * read the extras before intiView fills the header fields. intiView must build the adapter and
 * header views before intiData fills the list and initListener attaches handlers. The header's
 * EditTexts, the adapter's text callback and the save button all feed the shared string fields
 * that edit serialises. Two popups, built on first use, share one onClick handler with the sex
 * toggle: one picks the certificate type and the other shows a tip.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改联系人（编辑联系人界面）
 */
public class EditContactsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Form state shared by the steps. intiPre fills it from the intent, save refreshes name and
     * phone from the header, and the adapter replaces idCard whenever it reports a change. edit
     * sends all five; id is never edited here.
     */
    String name, idCardType, idCard, phone, id;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.add_card_no_rlt)
    RelativeLayout add_card_no_rlt;

    @BindView(R.id.rlv)
    RecyclerView rlv;
    private AddNewLinkPersonAdapter adapter;
    /**
     * Backing list of the adapter. addData keeps it at one entry, so the adapter shows the header,
     * one certificate row and the footer.
     */
    private List<CertificateCardBean> list = new ArrayList<>();

    /**
     * popupWindow is the certificate-type picker and popupWindow2 is the tip. Each is created on
     * first show and reused after that.
     */
    PopupWindow popupWindow, popupWindow2;
    private ImageView sex_img, tip_img;
    private TextView id_card, passport, taibao_card, gangao_card, cancel_tv;
    private TextView close_tv;
    private EditText name_tv, phone_edt;

    /**
     * Handles only the three activity-layout views listed here. The header and popup widgets are
     * inflated separately, so their clicks go through onClick instead.
     */
    @OnClick({R.id.back_img, R.id.save_tv, R.id.add_card_no_rlt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.save_tv:
                // The header fields are read only at save time, so typing does not change name and
                // phone until the save button is pressed.
                name = name_tv.getText().toString();
                phone = phone_edt.getText().toString();
                edit();
                break;
            case R.id.add_card_no_rlt:
                showPopupWindow(add_card_no_rlt);
                break;
        }
    }

    /**
     * true shows the man icon and false the women icon; intiView sets it to true at start.
     */
    private boolean sex;

    @Override
    protected void intiView() {
        super.intiView();
        sex = true;

        // Header and footer are inflated without a parent and handed to the adapter, so their
        // inner views must be found through headView, not through the activity.
        View headView = View.inflate(this, R.layout.contacts_headview, null);
        View footView = View.inflate(this, R.layout.contacts_footview, null);
        adapter = new AddNewLinkPersonAdapter(R.layout.add_new_link_person_item, list);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(30));
        //实例化布局管理器
        rlv.setLayoutManager(new LinearLayoutManager(this));

        name_tv = (EditText) headView.findViewById(R.id.name_tv);
        phone_edt = (EditText) headView.findViewById(R.id.phone_edt);
        sex_img = (ImageView) headView.findViewById(R.id.sex_img);
        tip_img = (ImageView) headView.findViewById(R.id.tip_img);
        sex_img.setOnClickListener(this);
        tip_img.setOnClickListener(this);

        // Relies on intiPre having filled name and phone first; a missing extra leaves null, which
        // the EditText shows as empty.
        name_tv.setText(name);
        phone_edt.setText(phone);

        // The adapter reports the certificate number as the user edits it, so idCard holds the
        // latest typed value by the time edit runs.
        adapter.setTextChangeListener(new AddNewLinkPersonAdapter.TextChangeListener() {
            @Override
            public void setTextChangeListener(String idCardStr) {
                idCard = idCardStr;
            }
        });
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // A missing extra leaves its field null.
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        idCardType = getIntent().getStringExtra("idCardType");
        idCard = getIntent().getStringExtra("idCard");
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void intiData() {
        super.intiData();
        addData();
    }

    /**
     * The loop runs exactly once, so the list always ends up with one bean carrying the intent's
     * idCardType and idCard. Clearing first stops a repeated call from adding rows.
     * notifyDataSetChanged then redraws the header, the row and the footer.
     */
    private void addData() {
        list.clear();
        for (int i = 0; i < 1; i++) {
            CertificateCardBean bean = new CertificateCardBean();
            bean.setIdType(idCardType);
            bean.setIdNo(idCard);
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Needs intiView to have run first, since sex_img and tip_img come from the header.
        // Setting the same listener again replaces it, so a tap still runs onClick once.
        sex_img.setOnClickListener(this);
        tip_img.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_contacts;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press-down is checked. If the focused view is an EditText and the touch lands
        // outside it, the soft keyboard is hidden, and the event still passes through super so the
        // tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
     * Returns true only when v is an EditText and the touch point lies strictly outside its window
     * rectangle. For example, an EditText at (40, 200) sized 300x60 keeps the keyboard for a touch
     * at (100, 230) but hides it for one at (100, 270). A null or non-EditText focus returns
     * false.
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
        return false;
    }


    public void showPopupWindow(View view) {
        // Created once. Later calls reuse it but still look up its buttons and attach this
        // activity as their listener again.
        if (popupWindow == null) {
            //加载popupwindow的布局文件
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.card_type_popup_layout, null);
            popupWindow = new PopupWindow(contentView, ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        }
        View contentView = popupWindow.getContentView();
        id_card = (TextView) contentView.findViewById(R.id.id_card);
        passport = (TextView) contentView.findViewById(R.id.passport);
        taibao_card = (TextView) contentView.findViewById(R.id.taibao_card);
        gangao_card = (TextView) contentView.findViewById(R.id.gangao_card);
        cancel_tv = (TextView) contentView.findViewById(R.id.cancel_tv);
        id_card.setOnClickListener(this);
        passport.setOnClickListener(this);
        taibao_card.setOnClickListener(this);
        gangao_card.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(false);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim);//设置动画
        // Dims the activity to 0.7 alpha while the popup is up. The dismiss listener restores full
        // opacity, so every path that closes the popup must go through dismiss.
        BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });
        // 设置PopupWindow显示的位置
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 25) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    //    提示
    public void showTipPopupWindow(View view) {
        // Follows the same build-once-and-show steps as showPopupWindow, with only close_tv wired.
        // The background is dimmed the same way and restored on dismiss.
        if (popupWindow2 == null) {
            //加载popupwindow的布局文件
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.tip_layout, null);
            popupWindow2 = new PopupWindow(contentView, ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        }
        View contentView = popupWindow2.getContentView();
        close_tv = (TextView) contentView.findViewById(R.id.close_tv);
        close_tv.setOnClickListener(this);
        // 设置PopupWindow的背景
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow2.setOutsideTouchable(false);
        // 设置PopupWindow是否能响应点击事件
        popupWindow2.setFocusable(false);
        popupWindow2.setAnimationStyle(R.style.pop_anim);//设置动画
        BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 0.7f);
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });
        // 设置PopupWindow显示的位置
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 25) {
            popupWindow2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the card-type popup, the tip popup and the header icons, told apart
        // by view id. The four card-type options keep their type in 12306's codes (certType),
        // which save sends; they and cancel close the picker if it is showing.
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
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

            case R.id.close_tv:
                // close_tv exists only once popupWindow2 is built, so this case cannot run before
                // showTipPopupWindow has created it.
                popupWindow2.dismiss();
                break;
            case R.id.sex_img:
                // Flips the stored choice and swaps the icon to match. Starting from true, the
                // first tap shows the women icon and the second shows the man icon.
                sex = !sex;
                if (sex) {
                    sex_img.setImageResource(R.drawable.personal_icon_buttom_man);
                } else {
                    sex_img.setImageResource(R.drawable.personal_icon_buttom_women);
                }
                break;
            case R.id.tip_img:
                showTipPopupWindow(tip_img);
                break;
        }
    }

    public void edit(){
        // Builds the request body from the shared fields under the keys Id, Name, IdType, IdNo and
        // Phone.
        Map<String,Object> map = new HashMap<>();
        map.put("Id",id);
        map.put("Name",name);
        map.put("IdType",idCardType);
        map.put("IdNo",idCard);
        map.put("Phone",phone);
        JSONObject jsonObject = new JSONObject(map);

        // Sends the body as JSON in a PUT to the traveler-update path under the configured
        // RestfulServer base. The callback arrives later, after edit has returned.
        PutRequest postRequest = OkGo.put(app.getAppConfig().RestfulServer + "/Appshop/train/passenger/appupdateTraveler");
        postRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject resultObject = new JSONObject(response.body());
                    String rcode = resultObject.getString("rcode");
                    String desc = resultObject.getString("desc");
                    // rcode "000000" marks success: the activity returns result code 1 with an
                    // empty intent and closes. desc is shown as a toast in both branches. A body
                    // without rcode or desc throws JSONException, which is only printed, so no
                    // toast appears.
                    if (rcode.equals("000000")){
                        Intent intent = new Intent();
                        setResult(1, intent);
                        finish();
                        showToast(desc);
                    }else{
                        showToast(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request, the raw response body is shown as the toast text.
                ToastUtil.showTextToast(EditContactsActivity.this, response.body());
            }
        });

    }


}
