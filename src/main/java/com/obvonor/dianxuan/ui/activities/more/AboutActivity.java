/*
 * Shows the app's version and a set of About actions: going back, checking for upgrades, dialing
 * the support number shown on screen, and opening the website, user agreement or privacy page in
 * WebViewActivity. initViews routes most rows to the shared onClick, while the agreement and
 * privacy rows get their own listeners that build page URLs from the app_url string resource.
 * Dialing goes through a confirmation dialog and only proceeds when the CALL_PHONE permission is
 * already granted.
 */
package com.obvonor.dianxuan.ui.activities.more;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.UpgradeHelper;

public class AboutActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, which must run after setContentView so the view
     * exists; its displayed text is the number passed to callTel.
     */
    @BindView(R.id.cellphone_tv)
    TextView cellphone_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
        // The version name comes from AppUtils and is placed after the fixed label prefix in the
        // format string.
        tvVersion.setText(String.format("当前版本：%s", AppUtils.GetVersionName(this)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                this.finish();
                break;
            // The social row is registered as clickable in initViews, but this case does nothing.
            case R.id.imgSocial:
                break;
            case R.id.about_check: {
                UpgradeHelper.checkUpgrade(this);
                break;
            }
            case R.id.about_tel: {
                // The number dialed is whatever text the layout currently shows, read at click
                // time.
                callTel(cellphone_tv.getText().toString());
                break;
            }
            case R.id.about_website: {
                Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", "http://www.app-portal.example");
                // The NEW_TASK flag is added only on this path; the agreement and privacy rows
                // call the BaseActivity startActivity overload instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Shows a confirmation dialog with the number as its message; only the positive button dials,
     * and the negative button just dismisses.
     */
    private void callTel(final String phoneString) {
        // 设定弹出框
        Dialog dialog = (new AlertDialog.Builder(this)).setTitle(getString(R.string.dialog_title_dial)) // 标题
                .setMessage(phoneString) // 内容
                .setPositiveButton(R.string.button_title_dial, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneString));
                        // ACTION_CALL needs CALL_PHONE at runtime; without it a toast is shown and
                        // no call is placed and no permission request is made.
                        if (ActivityCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(mContext,"陛下还没有允许小福有拨打电话的权限，请至设置中心配置哟", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.button_title_cancel, null).create();

        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // one of the two buttons must be pressed.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgSocial).setOnClickListener(this);
        findViewById(R.id.about_check).setOnClickListener(this);
        findViewById(R.id.about_tel).setOnClickListener(this);
        findViewById(R.id.about_website).setOnClickListener(this);
        findViewById(R.id.user_agreement_rlt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                // The file name is appended directly to app_url with no separator added.
                intent.putExtra("webUrl", getString(R.string.app_url) + "useragreement.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });
        findViewById(R.id.privacy_rlt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "Privacy.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });
    }

}
