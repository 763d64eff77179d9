/*
 * Shows a read-only profile screen. initViews registers the back button and finds the avatar and
 * six text views. initData then fills them from values held in Preferences and from the
 * "companyName" extra, and loads the avatar with Glide, so it needs the views initViews found and
 * must run after it. The back button goes through this activity's own onClick, which only
 * finishes.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

/**
 * 个人信息: shows the member's profile as the member centre last loaded and stored it (avatar,
 * account, name, sex, birth date, phone) with the company name passed as extra "companyName".
 */
public class PersonalInfoActivity extends BaseActivity {

    private ImageView headImage;
    private TextView tvUserAccount;
    private TextView tvRealName;
    private TextView tvSex;
    private TextView tvBirthday;
    private TextView tvCellPhone;
    private TextView tvCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void initViews() {
        // The activity itself is the listener, and onClick below handles only imgBack.
        findViewById(R.id.imgBack).setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.headImage);
        tvUserAccount = (TextView) findViewById(R.id.tvUserAccount);
        tvRealName = (TextView) findViewById(R.id.tvRealName);
        tvSex = (TextView) findViewById(R.id.tvSex);
        tvBirthday = (TextView) findViewById(R.id.tvBirthday);
        tvCellPhone = (TextView) findViewById(R.id.tvCellPhone);
        tvCompany = (TextView) findViewById(R.id.tvCompany);
    }

    @Override
    protected void initData() {
        // The member centre (TabUserCenterFragMent) saves these from getMember on each load.
        String account = Preferences.getAccountName();
        tvUserAccount.setText(account);
        tvRealName.setText(Preferences.getUserRealName());
        tvSex.setText(Preferences.getUserSex());
        tvBirthday.setText(Preferences.getUserBirthDate());
        tvCellPhone.setText(Preferences.getCellPhone());
        // A missing extra gives null, which setText shows as empty text.
        tvCompany.setText(getIntent().getStringExtra("companyName"));

        // The avatar URL is stored per account, so it is looked up with the account name read
        // above; an empty or null URL leaves the layout's default image in place.
        String url = Preferences.getUserHeadviewUrl(account);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(headImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
