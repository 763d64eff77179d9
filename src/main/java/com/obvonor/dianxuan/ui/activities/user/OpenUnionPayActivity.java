/*
 * Shows an agreement step before a bank card is added. Two links open server-hosted HTML pages in
 * WebViewActivity. An agree row toggles consent, and the submit button moves on only once consent
 * is given. The single flag isAgree starts false in intiPre and flips on each tap of the agree
 * row. That tap also swaps the checkbox image and the button background, so the button's look
 * follows the flag. The view binding class fills the annotated fields and sends every click to
 * onViewClick.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

public class OpenUnionPayActivity extends MyBaseActivity {
    /**
     * Consent state read by the submit branch; reset to false whenever intiPre runs.
     */
    private boolean isAgree;
    /**
     * The page address is RestfulServer followed directly by this path, so any separator must
     * already end RestfulServer.
     */
    public static final String INTRO = "Storage/data/UnionPay/qrcodeIntroduction.html";
    public static final String AGREE = "Storage/data/UnionPay/userAgreement.html";
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.second_rlt)
    RelativeLayout second_rlt;
    @BindView(R.id.agree_llt)
    LinearLayout agree_llt;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.agree_img)
    ImageView agree_img;
    @BindView(R.id.user_agree_tv)
    TextView user_agree_tv;
    @Override
    protected void intiPre() {
        super.intiPre();
        // Taps toggle rather than set, so starting from false an odd number of taps means agreed.
        isAgree=false;
    }

    @OnClick({R.id.back_rlt,R.id.second_rlt,R.id.agree_llt,R.id.submit_btn,R.id.user_agree_tv})
    public void onViewClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.back_rlt:
                finish();
                break;
            case R.id.second_rlt:
                //支付流程
                intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl",app.getAppConfig().RestfulServer+INTRO);
                startActivity(intent);
                break;
            case R.id.user_agree_tv:
                //用户协议
                intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl",app.getAppConfig().RestfulServer+AGREE);
                startActivity(intent);
                break;
            case R.id.agree_llt:
                //同意协议
                isAgree=!isAgree;
                if(isAgree){
                    agree_img.setImageResource(R.drawable.icon_choice_bg_orange_select);
                    submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                }else {
                    agree_img.setImageResource(R.drawable.train_home_icon_unselect);
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                }
                break;
            case R.id.submit_btn:
                //提交
                //添加银行卡
                if(!isAgree){
                    showToast("请勾选同意用户协议");
                }else {
                    // The screen is finished after opening AddBankCardActivity, so Back from there
                    // skips the agreement page.
                    startActivity(new Intent(this, AddBankCardActivity.class));
                    finish();
                }
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_union_pay;
    }
}
