/*
 * Shows a home screen laid out as a two-column grid whose header holds an image carousel and two
 * lines of recent trade records. Two independent POST requests fill it, each sent on first view
 * setup and again on every pull-to-refresh. The first request fills the header and, when it
 * returns error code 107, logs the user out and sends them to the login screen. The second request
 * rebuilds the grid items. Tapping an item opens its URL in the in-app web view, with a location
 * permission check for some URLs. All requests are tagged with the fragment so that onDestroy can
 * cancel them.
 */
package com.obvonor.dianxuan.ui.tab;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.HomeAdapter;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.HomeDetailsDataBean;
import com.obvonor.dianxuan.bean.HomeItemBean;
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.FragmentHomeBinding;
import com.obvonor.dianxuan.ui.HomeActivity;
import com.obvonor.dianxuan.ui.LoginActivity;
import com.obvonor.dianxuan.ui.MyWebViewActivity;
import com.obvonor.dianxuan.ui.base.BaseFragment;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.obvonor.dianxuan.utils.GlideImageLoader;
import com.obvonor.dianxuan.utils.SpUtils;
import com.obvonor.dianxuan.utils.SystemUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    private List<HomeDetailsDataBean> list = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Carousel image URLs and their titles, kept the same length: getHomeData clears both together
     * and adds one empty title per image, so no caption text is shown.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerTitle = new ArrayList<>();
    private List<String> tradeList = new ArrayList<>();
    /**
     * Backing list shared with the adapter: getHomeItemData clears and refills this same instance
     * and then notifies the adapter, and click handling reads it by position.
     */
    private List<HomeItemBean> homeItemList = new ArrayList<>();
    /**
     * Views found inside the header layout in initView; getHomeData writes into them once its
     * response arrives.
     */
    private Banner banner;
    private RelativeLayout layoutTrade;
    private TextView tvTop;
    private TextView tvBottom;
    /**
     * Carries the tapped URL across the permission dialog: initPermission sets it just before
     * requesting, and onRequestPermissionsResult opens it when every result is granted.
     */
    private String permissionUrl;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Function0<Unit> doDrawAfterMainLooper) {
        super.initView(doDrawAfterMainLooper);
        binding = (FragmentHomeBinding) getBaseBinding();
        // With no binding, neither the header nor the adapter is built and no data is requested.
        if (binding == null) {
            return;
        }
        // The header is inflated without a parent and handed to the adapter as a header view, so
        // it scrolls with the grid rather than sitting in the fragment layout.
        View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_layout, null);
        banner = bannerView.findViewById(R.id.banner);
        layoutTrade = bannerView.findViewById(R.id.layout_trade);
        tvTop = bannerView.findViewById(R.id.tv_top);
        tvBottom = bannerView.findViewById(R.id.tv_bottom);

        // Tapping the trade block opens the fixed transaction record page in the web view,
        // whatever the lines currently show.
        layoutTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), MyWebViewActivity.class);
                intent.putExtra("url", "https://www.mall-portal.example/spa/transactionRecord/transactionRecordList");
                startActivity(intent);
            }
        });

        adapter = new HomeAdapter(R.layout.home_item_layout, homeItemList);
        adapter.addHeaderView(bannerView);
        // Places grid items two to a row.
        binding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rlv.setAdapter(adapter);

        // Both loads run side by side, and each one's onFinish calls finishRefresh. The first to
        // finish ends the refresh animation; the second finds no active refresh and does nothing.
        getHomeData();
        getHomeItemData();
    }

    @Override
    public void initEvent(Function0<Unit> doDrawAfterMainLooper) {
        super.initEvent(doDrawAfterMainLooper);
        // Only pull-to-refresh is enabled, and each pull re-sends both requests.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHomeData();
                getHomeItemData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // An item whose intent URL contains either marker string goes through the location
                // permission check; any other item opens straight in the web view.
                if(homeItemList.get(position).getIntentUrl().contains("waimai")||homeItemList.get(position).getIntentUrl().contains("AmapTaxi")){
                    initPermission(homeItemList.get(position).getIntentUrl());
                }else{
                    Intent intent = new Intent(requireActivity(), MyWebViewActivity.class);
                    intent.putExtra("url", homeItemList.get(position).getIntentUrl());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * On API 23 and above, opens the URL at once when fine location is already granted. Otherwise
     * it stores the URL in permissionUrl and requests the permission with request code 1, which is
     * the code onRequestPermissionsResult checks.
     */
    private void initPermission(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionUrl = url;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                Intent intent = new Intent(requireActivity(), MyWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 1 with a non-empty result. A single denied entry shows the
        // toast and drops the navigation; when every entry is granted, permissionUrl opens.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //权限被拒绝时，提示用户手动打开权限
                    ObvonorApplication.getInstance().showToastView("请在设置中更改定位权限",false,null);
                    return;
                }
            }
            Intent intent = new Intent(requireActivity(), MyWebViewActivity.class);
            intent.putExtra("url", permissionUrl);
            startActivity(intent);
        }
    }

    /**
     * Sends the stored session token, the app version name and the device type as query
     * parameters, then parses the body by hand with org.json.
     */
    public void getHomeData() {
        OkGo.<String>post("https://www.mall-portal.example/Appshop/AppShopHandler.ashx?action=getDefaultData&sessionid="
                + SpUtils.getUserToken() + "&version=" + SystemUtils.getVersionName(requireContext())
                + "&device=Android")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading view is dismissed before parsing, so it is cleared even when
                        // the body later fails to parse.
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("Result")) {
                                JSONObject resultObj = jsonObject.getJSONObject("Result");
                                // Both lists are cleared whenever Result is present, but the
                                // carousel is restarted only when advs is present as well.
                                bannerList.clear();
                                bannerTitle.clear();
                                if (resultObj.has("advs")) {
                                    JSONArray imgArray = resultObj.getJSONArray("advs");
                                    for (int i = 0; i < imgArray.length(); i++) {
                                        JSONObject object = imgArray.getJSONObject(i);
                                        String imgUrl = object.getString("pic");
                                        bannerList.add(imgUrl);
                                        bannerTitle.add("");
                                    }
                                    setBanner(banner, bannerList, bannerTitle);
                                }
                                if (resultObj.has("trades")) {
                                    JSONArray imgArray = resultObj.getJSONArray("trades");
                                    // Only indexes 0 and 1 are shown. For example, three trades
                                    // set tvTop from the first, tvBottom from the second and skip
                                    // the third; with a single trade, tvBottom keeps its previous
                                    // text.
                                    for (int i = 0; i < imgArray.length(); i++) {
                                        JSONObject object = imgArray.getJSONObject(i);
                                        if (i == 0) {
                                            // Direction and score are joined with no space between
                                            // them, and a single space comes before the remark.
                                            String content = "·交易记录： " + object.getString("tradeDirection") + object.getString("shop_score") + " " + object.getString("tradeRemark");
                                            tvTop.setText(content);
                                        }
                                        if (i == 1) {
                                            String content = "·交易记录： " + object.getString("tradeDirection") + object.getString("shop_score") + " " + object.getString("tradeRemark");
                                            tvBottom.setText(content);
                                        }
                                    }
                                }
                            } else if (jsonObject.has("ErrorResponse")) {
                                int errorCode = jsonObject.getJSONObject("ErrorResponse").getInt("ErrorCode");
                                String errorMsg = jsonObject.getJSONObject("ErrorResponse").getString("ErrorMsg");
                                // Error code 107 clears the login flag, passes HomeActivity to the
                                // stack manager's finishOthersActivity, starts the login screen
                                // and finishes the host activity. Any other error code is ignored.
                                if(errorCode==107){
                                    SpUtils.setIsLogin(false);
                                    ActivityStackManager.Companion.getInstance().finishOthersActivity(HomeActivity.class);
                                    Intent intent = new Intent();
                                    intent.setClass(requireActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    requireActivity().finish();
                                    // The error message is posted 500 ms later on a Handler bound
                                    // to the current thread's looper, so the toast appears after
                                    // the switch to the login screen.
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
                        // Returns without touching any view when there is no binding.
                        if (binding == null) {
                            return;
                        }
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (binding == null) {
                            return;
                        }
                        cancelLoadingWithView(binding.layoutLoading);
                        finishRefresh(binding.refresh);
                    }
                });
    }

    /**
     * Builds the grid from the LModules array, using only the first dataset entry of each module.
     * Its showtitle becomes the URL opened on tap, and its pic is appended to the fixed site
     * origin to form the image URL. For example, a pic of "/img/a.png" becomes that origin
     * followed by "/img/a.png".
     */
    public void getHomeItemData() {
        OkGo.<String>post("https://www.mall-portal.example/Admin/shop/api/Hi_Ajax_GetTemplateByID.ashx?client=Apptopic&topicid=1")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONArray jsonArray = jsonObject.getJSONArray("LModules");
                            // The list is cleared before the loop. A failure midway therefore
                            // leaves only the modules parsed so far, and the catch still notifies
                            // the adapter so the grid matches that partial list.
                            homeItemList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject modulesObj = jsonArray.getJSONObject(i);
                                JSONObject contentObj = modulesObj.getJSONObject("content");
                                JSONArray datasetArray = contentObj.getJSONArray("dataset");
                                // getJSONObject(0) throws on an empty dataset, which ends the loop
                                // through the catch.
                                JSONObject datasetObj = datasetArray.getJSONObject(0);
                                String imgUrl = datasetObj.getString("pic");
                                String url = datasetObj.getString("showtitle");
                                String newImgUrl = "https://www.mall-portal.example" + imgUrl;
                                HomeItemBean itemBean = new HomeItemBean();
                                itemBean.setImgUrl(newImgUrl);
                                itemBean.setIntentUrl(url);
                                homeItemList.add(itemBean);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding == null) {
                            return;
                        }
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (binding == null) {
                            return;
                        }
                        cancelLoadingWithView(binding.layoutLoading);
                        finishRefresh(binding.refresh);
                    }
                });
    }

    /**
     * Ends whichever gesture is active and does nothing in any other state. Calling it twice, once
     * per load, is therefore fine.
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Runs on every getHomeData response that contains advs, reapplying all settings before
     * start() so the carousel shows the new image list.
     */
    private void setBanner(Banner banner, List<String> list, List<String> title) {
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片链接
        banner.setImages(list);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播标题
        banner.setBannerTitles(title);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
