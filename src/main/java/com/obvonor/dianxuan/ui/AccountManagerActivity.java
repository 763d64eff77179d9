/*
 * Shows the user's saved bill-payment accounts in a vertical, swipeable list loaded from the
 * server's agency endpoint, and lets each row be deleted. onCreate binds the views, hands the
 * adapter the shared data list, registers the delete callback, then starts the load. The load
 * callback refills data in place and refreshes the adapter. A tap on a row's delete view goes
 * through the adapter's listener to deleteAccount, which sends a DELETE request and removes that
 * item from the same list on success.
 */
package com.obvonor.dianxuan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.LifePayTypeBean;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.HideNumberUtils;
import com.obvonor.dianxuan.widgets.SwipeItemLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManagerActivity extends BaseActivity {


    @BindView(R.id.listView)
    RecyclerView listView;

    InteractionAdapter adapter;


    @BindView(R.id.imgBack)
    TextView imgBack;

    /**
     * Handed to the adapter at construction and afterwards only cleared, added to or removed from,
     * never reassigned, so the list the adapter was given stays the one both callbacks change.
     */
    private List<LifePayTypeBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_manager2);
        ButterKnife.bind(this);

        // The activity is the listener here, and onClick treats any click it receives as back.
        imgBack.setOnClickListener(this);

        adapter = new InteractionAdapter(R.layout.item_lifepay_layout2, data);
        listView.setLayoutManager(new LinearLayoutManager(AccountManagerActivity.this, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        // Lets rows swipe open to reveal the delete view that convert wires up.
        listView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(AccountManagerActivity.this));
        adapter.setOnItemDeleteClickListener(new InteractionAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(View view, int position) {
                deleteAccount(position);
            }
        });

        // Runs after the adapter is set on the list, so the callback's notifyDataSetChanged has an
        // adapter to refresh.
        getMaintianAccount();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * Binds each account's type name, masked account number and icon to a row, and forwards delete
     * taps to the single listener set from the activity.
     */
    static class InteractionAdapter extends BaseQuickAdapter<LifePayTypeBean.DataBean,BaseViewHolder> {
        public InteractionAdapter(int layoutResId, @Nullable List<LifePayTypeBean.DataBean> data) {
            super(layoutResId, data);
        }



        private OnItemDeleteClickListener mOnItemDeleteClickListener = null;

        @Override
        protected void convert(final BaseViewHolder helper, LifePayTypeBean.DataBean item) {
            helper.setText(R.id.payType, item.getBillTypeName());
            helper.setText(R.id.machine_table_number, HideNumberUtils.hide(item.getBillAccount()));
            ImageView iv = helper.getView(R.id.payType_iv);

            Glide.with(mContext).load(item.getIcon()).into(iv);
            // A fresh listener is set on every bind, replacing the one left from the row's
            // previous item. The position is read at click time, not at bind time.
            helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until a listener is set, delete taps do nothing.
                    if (null != mOnItemDeleteClickListener) {
                        mOnItemDeleteClickListener.onItemDeleteClick(v,helper.getLayoutPosition());
                    }
                }
            });
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
            mOnItemDeleteClickListener = listener;
        }

        public interface OnItemDeleteClickListener {
            void onItemDeleteClick(View v, int position);
        }
    }

    private void getMaintianAccount() {
        // The dialog is closed in onSuccess and onError; onFinish does not close it.
        showProgressDlg();

        OkGo.get(app.getAppConfig().RestfulServer + "/Appshop/livingpay/agency")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            closeProgressDlg();

                            // Cleared before parsing, so an error reply or a parse failure leaves
                            // an empty list rather than stale rows. The catch below still
                            // refreshes so the empty list is shown.
                            data.clear();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc  = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {

                                // The body is parsed twice: first as a JSONObject to read rcode
                                // and desc, then whole by Gson, only when rcode matches.
                                LifePayTypeBean lifePayTypeBean = new Gson().fromJson(response.body(),LifePayTypeBean.class);

                                for (int i = 0; i < lifePayTypeBean.getData().size(); i++) {
                                    data.add(lifePayTypeBean.getData().get(i));
                                }


                            } else {
                                showToast(desc);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });

    }

    /**
     * 维护缴费账号删除
     */
    public void deleteAccount(final int position) {
        // position must be a valid index into data at tap time.
        final LifePayTypeBean.DataBean item = data.get(position);
        // The item's id is sent as the only query parameter.
        OkGo.delete(app.getAppConfig().RestfulServer + "/Appshop/livingpay/agency?id="+item.getId())

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                // Removes the item captured when delete was tapped. If the list
                                // changed while the request was in flight, no other row is touched.
                                data.remove(item);
                            }
                            // Refresh and toast run for any reply that parses, so the server's
                            // desc is shown whether or not the delete succeeded.
                            adapter.notifyDataSetChanged();
                            showToast(desc);
                        } catch (JSONException e) {
                            // A reply lacking rcode or desc ends here with no refresh and no
                            // toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows a fixed message on network errors; the list is left unchanged.
                        showToast("网络连接或响应超时");
                    }
                });
    }
}
