/*
 * Shows a form for adding a credit card, with card number, bank name and holder name inputs.
 * onCreate binds the views, sets the header title and hides the divider line. The binding class
 * routes the back, submit and bank-choice clicks into onViewClicked, where only the back control
 * has an action.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

public class AddCreditCardActivity extends BaseActivity {


    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.choiceBank)
    RelativeLayout choiceBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
        // title and line are only set after binding, because before bind these fields are still
        // null.
        ButterKnife.bind(this);
        title.setText("添加信用卡");
        line.setVisibility(View.GONE);
    }

    @OnClick({R.id.imgBack, R.id.btnLogin,R.id.choiceBank})
    public void onViewClicked(View view) {
        // Cases cover only the back and submit ids; a click on choiceBank matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                // Using onBackPressed rather than finish lets any back handling in the activity's
                // class hierarchy run as well.
                onBackPressed();
                break;
            case R.id.btnLogin:
                break;
        }
    }

    /**
     * Left empty; clicks on this screen reach onViewClicked through the binding instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
