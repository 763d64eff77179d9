/*
 * Lets the user pick a city for utility payments and returns the tapped city's name to the caller.
 * intiView builds the adapter and hands it cityList, initListener attaches the item click, and
 * intiData starts the request. initListener uses the adapter that intiView creates, so intiView
 * must run first. A progress dialog is shown when getCitys starts and is closed in onFinish. Each
 * successful reply replaces the contents of the shared list in place and then refreshes the
 * adapter.
 */
package com.obvonor.dianxuan.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.LivingpayCityAdapter;
import com.obvonor.dianxuan.bean.LivingpayCityBean;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生活缴费选择城市：按首字母索引列出可缴费的城市，选中的城市名以 "city" 返回，结果码RESULT_OK。
 */
public class ChooseLivingPayActivity extends MyBaseActivity {

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    private LivingpayCityAdapter adapter;
    /**
     * Handed to the adapter once; each reply refills this same list.
     */
    private List<LivingpayCityBean.DataBean> cityList = new ArrayList<>();

    /**
     * The back bar closes the screen without calling setResult, so the caller receives
     * RESULT_CANCELED and no "city" extra.
     */
    @OnClick({R.id.back_rlt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_living_pay;
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new LivingpayCityAdapter(this);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_Center();
        adapter.setDatas(cityList);
        indexableLayout.setCompareMode(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<LivingpayCityBean.DataBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, LivingpayCityBean.DataBean entity) {
                Intent intent = new Intent();
                intent.putExtra("city", entity.getCityName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void intiData() {
        super.intiData();
        getCitys();
    }

    /**
     * 获取可缴费的城市
     */
    public void getCitys() {
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/city")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Any rcode other than "000000" counts as a failure. The server's desc
                            // text is shown and the list is left as it was.
                            if (rcode.equals("000000")) {
                                LivingpayCityBean bean = new Gson().fromJson(response.body(), LivingpayCityBean.class);
                                // The list is cleared before anything is added, so a reply whose
                                // data is null leaves the list empty instead of keeping the
                                // previous cities.
                                cityList.clear();
                                if (bean.getData() != null) {
                                    cityList.addAll(bean.getData());
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络连接或响应超时");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the dialog opened at the start of
                        // getCitys is closed on either path.
                        super.onFinish();
                        closeProgressDlg();
                    }
                });
    }
}
