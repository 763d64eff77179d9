/*
 * Edits a name and hands it back to the calling screen. The field is prefilled from the "userName"
 * extra. The clean button empties it. The sure button returns non-empty text under "namekey" with
 * result code 291 and then finishes. All setup happens in onCreate, because the initViews,
 * initData and onClick overrides are empty.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

/**
 * 修改姓名
 */
public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.clean)
    TextView clean;
    @BindView(R.id.sure)
    TextView sure;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        // Must run before the bound fields title and etUserName are used on the next lines.
        ButterKnife.bind(this);
        title.setText("修改姓名");
        etUserName.setText(getIntent().getStringExtra("userName"));
    }

    @OnClick({R.id.imgBack, R.id.clean, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                this.onBackPressed();
                break;
            case R.id.clean:
                etUserName.setText("");
                break;
            case R.id.sure:
                // Only an empty field is rejected; whitespace such as " " has length 1 and is
                // returned as it is.
                if (etUserName.getText().length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("namekey", etUserName.getText().toString());
                    // Callers must compare the result code with 291 to recognize a changed name.
                    setResult(291, intent);
                    this.finish();
                } else {
                    showToast("请输入姓名");
                }
                break;
        }
    }
}
