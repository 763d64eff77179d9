/*
 * Screen for choosing a payment type; it only inflates activity_choice_pay_company, and its view
 * setup, data loading and click handling are empty, so nothing on it responds.
 */
package com.obvonor.dianxuan.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

/**
 * 选择支付类型界面
 */
public class ChoicePayCompanyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_pay_company);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
