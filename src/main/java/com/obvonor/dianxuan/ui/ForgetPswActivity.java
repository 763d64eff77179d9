/*
 * First step of password recovery. A watcher keeps the next button's selected state in step with
 * whether the account field has text. One click listener serves both the header back button and
 * the next button, branching on view id. Tapping next checks the number and then opens
 * ValidCodeActivity with it as the "mobile" extra.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.databinding.ActivityForgetPswBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ForgetPswActivity extends BaseActivity  implements View.OnClickListener {

    private ActivityForgetPswBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void initView(Function0<Unit> call) {
        super.initView(call);
        binding = (ActivityForgetPswBinding) getBaseBinding();
        if (binding == null) {
            return;
        }

        binding.edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selection only changes the button's look. The button can still be tapped while
                // the field is empty, which is why onClick checks again for an empty value.
                if (s.length() != 0) {
                    binding.tvNext.setSelected(true);
                } else {
                    binding.tvNext.setSelected(false);
                }
            }
        });

        // The back button and the next button share this activity as their listener, so onClick
        // tells them apart by view id.
        binding.layoutHead.backRlt.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_rlt) {
            finish();
        } else if (id == R.id.tv_next) {
            String mobile = binding.edtAccount.getText().toString();
            // The empty check comes first so that an empty field gets the "please enter phone
            // number" toast, not the invalid-number one.
            if (TextUtils.isEmpty(mobile)) {
                ObvonorApplication.getInstance().showToastView("请输入手机号", false, null);
                return;
            }
            // Only the length is tested: a 10-character entry shows the invalid-number toast,
            // while any 11-character entry goes on to the next screen.
            if (mobile.length() != 11) {
                ObvonorApplication.getInstance().showToastView("请输入合法的手机号", false, null);
                return;
            }
            Intent intent = new Intent(ForgetPswActivity.this, ValidCodeActivity.class);
            // The number travels under the extra key "mobile", and the receiving screen must read
            // that same key.
            intent.putExtra("mobile", mobile);
            startActivity(intent);
        }
    }
}
