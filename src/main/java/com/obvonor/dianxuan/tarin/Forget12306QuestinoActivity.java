/*
 * Shows a static screen from activity_forget12306_questino whose only behaviour is closing itself
 * when the back image is tapped.
 */
package com.obvonor.dianxuan.tarin;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

//12306忘记密码的问题界面
public class Forget12306QuestinoActivity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView back_img;

    /**
     * Only back_img is wired here, so the switch has a single case, and that case finishes the
     * activity.
     */
    @OnClick({R.id.back_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget12306_questino;
    }
}
