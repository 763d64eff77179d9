/*
 * Launch screen that uses a stored consent flag to decide between showing the privacy dialog and
 * routing straight on. With consent stored, it initialises OkGo, opens LoginActivity or
 * HomeActivity depending on login state, and finishes. Without consent, the dialog's accept button
 * stores consent and follows the same route, while the decline button ends the process. Both
 * policy links open MyWebViewActivity with a page address in the url extra.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.utils.SpUtils;
import com.obvonor.dianxuan.widgets.UserPrivacyPolicyDialog;

public class StartActivity extends AppCompatActivity {

    /**
     * Created lazily in showDialog and reused if that method runs again.
     */
    UserPrivacyPolicyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // In this file OkGo is initialised only on this branch and in the accept handler, that is,
        // only once consent is known.
        if(SpUtils.getIsAgreeDialog()){
            ObvonorApplication.getInstance().initOkGo();
            if (!SpUtils.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else
                startActivity(new Intent(this, HomeActivity.class));
            finish();

        }else{
            showDialog();
        }
    }
    public void showDialog() {
        if (dialog == null) dialog = new UserPrivacyPolicyDialog(this);
        dialog.setYesOnclickListener("同意", new UserPrivacyPolicyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // Consent is stored before routing, so the next launch takes the direct branch in
                // onCreate.
                SpUtils.setIsAgreeDialog(true);
                ObvonorApplication.getInstance().initOkGo();
                if (!SpUtils.isLogin()) {
                    startActivity(new Intent(StartActivity.this, LoginActivity.class));
                } else
                    startActivity(new Intent(StartActivity.this, HomeActivity.class));
                finish();

            }
        });
        dialog.setNoOnclickListener("不同意", new UserPrivacyPolicyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                // Ends the whole process rather than only this activity.
                System.exit(0);
            }
        });
        dialog.setPricyClick(new UserPrivacyPolicyDialog.onPricyClick() {
            @Override
            public void onNoClick() {
                Intent intent = new Intent(StartActivity.this, MyWebViewActivity.class);
                intent.putExtra("url","https://www.shop.example/Privacy.html");
                startActivity(intent);
            }
        });
        dialog.setUserAgreementClick(new UserPrivacyPolicyDialog.onUserAgreementClick() {
            @Override
            public void onNoClick() {
                Intent intent = new Intent(StartActivity.this, MyWebViewActivity.class);
                intent.putExtra("url","https://www.shop.example/useragreement.html");
                startActivity(intent);
            }
        });
        dialog.show();
    }

}
