/*
 * Lets the user name the passenger of a ride booked for someone else ("代叫"): a name and an
 * 11-digit phone number, returned as the "userName" and "userPhone" extras with result code 1.
 * The back image closes without a result.
 */
package com.obvonor.dianxuan.map;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

/**
 * 类 功 能 ：选择乘车人
 */
public class ChoosePersonActivity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    @OnClick({R.id.back_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submit_btn:
                if (name_edt.getText().length() == 0) {
                    showToast("请输入乘车人姓名");
                    return;
                }
                if (phone_edt.getText().length() == 0) {
                    showToast("请输入乘车人手机号");
                    return;
                }
                if (phone_edt.getText().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("userName", name_edt.getText().toString());
                intent.putExtra("userPhone", phone_edt.getText().toString());
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_person;
    }
}
