/*
 * Shows the signed-in member's name, account, balance and avatar. The data comes from one POST
 * with the stored session token, sent on first view setup and on each pull-to-refresh. The parsed
 * member is stored in the application object, and three entries check it before opening their
 * screens. The other entries open fixed pages in the in-app web view or the about screen. Error
 * code 107 logs the user out and returns them to the login screen, and pending requests are
 * cancelled when the view is destroyed.
 */
package com.obvonor.dianxuan.ui.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.UserInfoBean;
import com.obvonor.dianxuan.databinding.FragmentMeBinding;
import com.obvonor.dianxuan.ui.AboutActivity;
import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.ManageAccountActivity;
import com.obvonor.dianxuan.ui.MyWebViewActivity;
import com.obvonor.dianxuan.ui.PersonInfoActivity;
import com.obvonor.dianxuan.ui.SafeActivity;
import com.obvonor.dianxuan.ui.base.BaseFragment;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.obvonor.dianxuan.utils.GlideCircleTransform;
import com.obvonor.dianxuan.utils.SpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMeBinding binding;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * All seven entries share this fragment as their click listener, and onClick tells them apart
     * by view id.
     */
    @Override
    public void initEvent(Function0<Unit> doDrawAfterMainLooper) {
        super.initEvent(doDrawAfterMainLooper);
        binding.layoutTrade.setOnClickListener(this);
        binding.layoutSafe.setOnClickListener(this);
        binding.layoutSystem.setOnClickListener(this);
        binding.layoutUserAgreement.setOnClickListener(this);
        binding.layoutPricacy.setOnClickListener(this);
        binding.layoutAboutUs.setOnClickListener(this);
        binding.layoutPersonal.setOnClickListener(this);

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPersonalInfo();
            }
        });

        // Only pull-to-refresh is used here, and each pull reloads the profile.
        binding.refresh.setEnableLoadMore(false);
    }

    @Override
    public void initView(Function0<Unit> doDrawAfterMainLooper) {
        super.initView(doDrawAfterMainLooper);
        binding = (FragmentMeBinding) getBaseBinding();
        // With no binding, the first profile load is skipped.
        if (binding == null) {
            return;
        }
        getPersonalInfo();
    }

    /**
     * Loads the member profile tied to the session token stored in SpUtils, and is called both at
     * setup and on refresh.
     */
    public void getPersonalInfo() {
        OkGo.<String>post("https://www.mall-portal.example/Appshop/AppShopHandler.ashx?action=getMember&sessionid=" + SpUtils.getUserToken())
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("Result")) {
                                Gson gson = new Gson();
                                // Result is turned back into a string and mapped onto UserInfoBean
                                // with Gson. The bean is stored in the application before the view
                                // checks, so the gated entries in onClick open even if the views
                                // are already gone.
                                UserInfoBean bean = gson.fromJson(jsonObject.getJSONObject("Result").toString(), UserInfoBean.class);
                                ObvonorApplication.getInstance().setUserInfoBean(bean);
                                if(bean==null){
                                    return;
                                }
                                if (binding == null) {
                                    return;
                                }
                                binding.tvUserName.setText(bean.getRealName());
                                binding.tvUserAccount.setText(bean.getUserName());
                                binding.tvBalance.setText(bean.getBalance());
                                // Shows the default icon both while loading and on failure, and
                                // draws the picture through GlideCircleTransform.
                                Glide.with(requireContext())
                                        .load(bean.getPicture())
                                        .centerCrop()
                                        .error(R.mipmap.user_default_icon)
                                        .placeholder(R.mipmap.user_default_icon)
                                        .transform(new GlideCircleTransform(requireContext()))
                                        .into(binding.imgUser);
                            } else if (jsonObject.has("ErrorResponse")) {
                                int errorCode = jsonObject.getJSONObject("ErrorResponse").getInt("ErrorCode");
                                String errorMsg = jsonObject.getJSONObject("ErrorResponse").getString("ErrorMsg");
                                // Error code 107 clears the login flag, passes HomeActivity to the
                                // stack manager's finishOthersActivity, starts the login screen,
                                // finishes the host activity and shows the message 500 ms later.
                                // Any other error code is ignored.
                                if(errorCode==107){
                                    SpUtils.setIsLogin(false);
                                    ActivityStackManager.Companion.getInstance().finishOthersActivity(HomeActivity.class);
                                    Intent intent = new Intent();
                                    intent.setClass(requireActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    requireActivity().finish();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ObvonorApplication.getInstance().showToastView(errorMsg,false,null);
                                        }
                                    }, 500);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Calls finishRefresh directly with no state check, after either success
                        // or error.
                        super.onFinish();
                        if (binding != null) {
                            binding.refresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_trade:
                Intent intent = new Intent(requireActivity(), MyWebViewActivity.class);
                intent.putExtra("url", "https://www.mall-portal.example/spa/transactionRecord/transactionRecordList");
                startActivity(intent);
                break;
            case R.id.layout_safe:
                if (ObvonorApplication.getInstance().getUserInfoBean() == null) {
                    return;
                }
                startActivity(new Intent(requireActivity(), SafeActivity.class));
                break;
            case R.id.layout_system:
                if (ObvonorApplication.getInstance().getUserInfoBean() == null) {
                    return;
                }
                startActivity(new Intent(requireActivity(), ManageAccountActivity.class));
                break;
            case R.id.layout_user_agreement:
                toAgreementAndPrivacy("https://www.mall-portal.example/useragreement.html");
                break;
            case R.id.layout_pricacy:
                toAgreementAndPrivacy("https://www.mall-portal.example/Privacy.html");
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                break;
            case R.id.layout_personal:
                if (ObvonorApplication.getInstance().getUserInfoBean() == null) {
                    return;
                }
                startActivity(new Intent(requireActivity(), PersonInfoActivity.class));
                break;
        }
    }

    /**
     * Opens the given page in the in-app web view; it is used for the user agreement and the
     * privacy page.
     */
    public void toAgreementAndPrivacy(String url) {
        Intent intent = new Intent(requireContext(), MyWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
    }
}
