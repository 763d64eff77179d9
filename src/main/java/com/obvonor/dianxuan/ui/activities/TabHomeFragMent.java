/*
 * Builds the shop's home tab: a header with an ad banner, paged navigation grids and recent trade
 * lines, then server-defined template headers, then products laid out two per row. onCreate
 * inflates the header views and creates the HTTP helper. onCreateView binds the widgets and calls
 * getData. The helper's listener dispatches on request code: home data goes to setupHomeDataView,
 * which requests template data. Template data goes to setupHomeTemplateView, which ends in
 * setHomeGoodsHeaderView, and that attaches the product adapter. The lists ads, navigates and
 * datas, along with headerViews, siteUrl and HomeTopicPath, are rebuilt on each load and shared by
 * the adapters and click listeners. Tapped URLs from banners, templates and navigation cells are
 * routed by string scheme to screens, tabs, a dial dialog or a web view.
 */
package com.obvonor.dianxuan.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.app.RSAEnAndDecode;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.AdVo;
import com.obvonor.dianxuan.entities.HomeTemplateModel;
import com.obvonor.dianxuan.entities.NavigateVo;
import com.obvonor.dianxuan.entities.ProductVo;
import com.obvonor.dianxuan.entities.SignInVo;
import com.obvonor.dianxuan.entities.TradeBean;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.map.TakeTaxiActivity;
import com.obvonor.dianxuan.tarin.TrainTicketsActivity;
import com.obvonor.dianxuan.ui.LifePayActivity;
import com.obvonor.dianxuan.ui.activities.group.GroupListProductActivity;
import com.obvonor.dianxuan.ui.activities.group.MygroupListActivity;
import com.obvonor.dianxuan.ui.activities.more.LotteryActivity;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.ui.activities.products.ProductOrdersActivity;
import com.obvonor.dianxuan.ui.activities.products.SearchHistoryActivity;
import com.obvonor.dianxuan.ui.activities.user.FlowRechargeActivity;
import com.obvonor.dianxuan.ui.activities.user.OnlyTestActivity;
import com.obvonor.dianxuan.ui.activities.user.OpenUnionPayActivity;
import com.obvonor.dianxuan.ui.activities.user.RefueCardActivity;
import com.obvonor.dianxuan.ui.activities.user.TelephoneChargesActivity;
import com.obvonor.dianxuan.ui.activities.user.UnionPayActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.user.UserMessageActivity;
import com.obvonor.dianxuan.ui.activities.user.YouFenSendActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.ChenColorUtils;
import com.obvonor.dianxuan.utils.GlideImageLoader;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.utils.MD5Util;
import com.obvonor.dianxuan.utils.ViewUtil;
import com.obvonor.dianxuan.widgets.CustomGridLayoutManager;
import com.obvonor.dianxuan.widgets.MultiImagesView;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewPagerIndicator;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header views are built once in onCreate and re-attached to the list on each load; the list
 * adapter is replaced on each load.
 */
@SuppressLint("NewApi")
public class TabHomeFragMent extends BaseFragMent {
	/**
	 * Shows the city returned by CityPickerActivity; tapping it opens that picker with request
	 * code 1.
	 */
	@BindView(R.id.weizhi)
	TextView weizhi;
	private Banner banner;
	/**
	 * Ad entries shared by the banner's image list, the banner click handler and ViewPagerAdapter;
	 * cleared and refilled on each home-data response.
	 */
	private List<AdVo> ads;
	/**
	 * Navigation entries; ViewAdapter splits them into pages of ten cells each.
	 */
	private List<NavigateVo> navigates;
	private List<TradeBean> tradeBeans;
	/**
	 * Products shown by ListViewAdapter, where row r holds items 2r and 2r+1.
	 */
	private List<ProductVo> datas;
	/**
	 * Set only in ViewAdapter.instantiateItem; setupHomeDataView treats non-null as "pager pages
	 * were built before" and clears them.
	 */
	private List<List<NavigateVo>> lists;
	private MyListView lvDataListView;
	private ListViewAdapter listAdapter;
	/**
	 * Template header views added by setupHomeTemplateView; OnSuccess removes each of them from
	 * the list before handling any response, so templates are not duplicated on refresh.
	 */
	List<View> headerViews = new ArrayList<View>();
	private ImageView ivLeft;
	private ImageView redDot;
	private ImageView NavigatesImage;
	private LinearLayout dots_llView;
	private View lyLoading;
	private WhorlView whorlView;
	private int screenWidth;
    private ImageView ivSearch;

	private HttpUtil http;

	private int colWidth;
	/**
	 * Blocks pull-to-refresh from starting another getData while one is pending; each of the three
	 * listener callbacks resets it.
	 */
	private boolean isLoading = false;
	private ImageLoader imgageLoader;
	private ViewPager viewPager;
	private ViewPagerIndicator indicator;
	private ImageView imgMQ;
	/**
	 * Created on the first successful home load; later loads only call notifyDataSetChanged on it.
	 */
	private PagerAdapter adapter;
	private ViewPagerAdapter vpAdapter;
	private View view1;
	private LinearLayout hotSale;
	@BindView(R.id.signButtonView)
    ImageView signButtonView;
	@BindView(R.id.searchButtonView)
	LinearLayout searchButtonView;
	@BindView(R.id.scanButtonView)
	ImageView scanButtonView;
	private RelativeLayout tradeLy;
	private TextView jyLv1;
	private TextView jyLv2;
	@BindView(R.id.tvSearch)
	TextView tvSearch;
	private View mStatusBar;
	/**
	 * Banner's window y position and its height, written on every scroll event and read by
	 * handleTitleBarColorEvaluate.
	 */
	int height;
	int headViewHeight;
	/**
	 * Base address taken from the home data and prefixed onto template picture and link paths that
	 * do not start with "http".
	 */
	private String siteUrl;
    private String TradeImg;
	//解绑
	Unbinder unbinder;
	/**
	 * Relies on lyLoading and whorlView from onCreateView, so it must not run before that method.
	 */
	@Override
	protected synchronized void showProgressDlg() {
		lyLoading.setVisibility(View.VISIBLE);
		whorlView.start();
	}

	@Override
	protected synchronized void closeProgressDlg() {
		whorlView.stop();
		lyLoading.setVisibility(View.INVISIBLE);
	}

	/**
	 * Work here runs before onCreateView. The header views and the HTTP helper must exist by the
	 * time onCreateView attaches listeners and calls getData.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.screenWidth = AppUtils.getScreenWidth(getActivity()).x;
		// Example: a 1080 px wide screen gives (1080 - 20) / 3 = 353.
		this.colWidth = (screenWidth-20) / 3;
		this.ads = new ArrayList<>();
		this.navigates = new ArrayList<>();
		this.tradeBeans = new ArrayList<>();
		this.datas = new ArrayList<ProductVo>();
		this.imgageLoader = ImageLoader.getInstance();
		// headerView holds the hotSale block that setHomeGoodsHeaderView hides. view1 is the list
		// header holding the banner, the navigation pager, its dots and the trade lines.
		this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_goods_list, null);
		this.view1 = LayoutInflater.from(getContext()).inflate(R.layout.home_newhead_layout,null);
		this.redDot = (ImageView) view1.findViewById(R.id.red_dot);
		this.tradeLy = (RelativeLayout)view1.findViewById(R.id.tradeLy);
		this.jyLv1 = (TextView)view1.findViewById(R.id.jyList1);
		this.jyLv2 = (TextView) view1.findViewById(R.id.jyList2);
		this.ivLeft = (ImageView) view1.findViewById(R.id.ivLeft);
        this.NavigatesImage = (ImageView)view1.findViewById(R.id.NavigatesImage);
		this.banner = (Banner)view1.findViewById(R.id.banner);
		this.viewPager = (ViewPager) view1.findViewById(R.id.viewPager);
		this.dots_llView = (LinearLayout) view1.findViewById(R.id.llView);
		this.hotSale = (LinearLayout) this.headerView.findViewById(R.id.hotSale);

		// Last step, so the HTTP listener can already use the views found above.
		setupData();
	}
	/**
	 * Returns the system status-bar height in pixels, or -1 when the platform dimension cannot be
	 * found.
	 */
	public int getStatusBar() {
		int result = -1;
		//获取状态栏高度的资源id
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			//根据资源ID获取响应的尺寸值
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View contentView = inflater.inflate(R.layout.tab_home, container, false);
		// Binding has to come before the listener setup below, which uses the bound fields
		// signButtonView, weizhi, tvSearch and searchButtonView.
		unbinder = ButterKnife.bind(this, contentView);
		mStatusBar = contentView.findViewById(R.id.fillStatusBarView);
		this.ivSearch = (ImageView) contentView.findViewById(R.id.iv_Search);
		// Sizes the filler view to the status-bar height so the top bar sits below the system bar.
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)this.mStatusBar.getLayoutParams();
		params.width=LinearLayout.LayoutParams.MATCH_PARENT;
		params.height=getStatusBar();
		this.mStatusBar.setLayoutParams(params);
		this.topbarView = (RelativeLayout)contentView.findViewById(R.id.topbarView);
		contentView.findViewById(R.id.searchButtonView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), SearchHistoryActivity.class));
			}
		});
		// The location icon and the city text both start CityPickerActivity with request code 1;
		// onActivityResult reads the chosen city.
		this.signButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), CityPickerActivity.class);
				startActivityForResult(intent,1);
			}
		});
		this.weizhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), CityPickerActivity.class);
				startActivityForResult(intent,1);
			}
		});
		// Despite its id, this button opens the user message screen.
		contentView.findViewById(R.id.scanButtonView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(),UserMessageActivity.class);
				startActivity(intent);
			}
		});
		
		this.imgMQ = (ImageView) contentView.findViewById(R.id.img_mq_service);
		// Hides the customer-service button using the saved flag; setupHomeDataView later stores
		// the server's value and can hide it again.
		if (!Preferences.isSupportMQServcie()) {
			this.imgMQ.setVisibility(View.GONE);
		}
		this.imgMQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a valid access token, the login screen is opened with request code 200
				// and a login prompt is shown.
				if (AppUtils.IsValidAccessToken()){
					openCustomerService();
				}else{
					Intent intent =new Intent(getActivity(), UserLoginActivity.class);
					startActivityForResult(intent,200);
					showToast(R.string.toast_login_prompts);
				}
			}
		});
		this.lyLoading = contentView.findViewById(R.id.lyLoading);
		// When the loading layout is absent, whorlView stays null.
		if (this.lyLoading != null)
			this.whorlView = (WhorlView) this.lyLoading.findViewById(R.id.whorl2);
		vpAdapter=new ViewPagerAdapter();
		MyListView lvDatas = (MyListView) contentView.findViewById(R.id.lvData);
		this.lvDataListView = lvDatas;
		// The flag is set after getData returns and is cleared only by the HTTP listener
		// callbacks.
		this.lvDataListView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!isLoading){
					getData();
					isLoading = true;
				}				
			}
		});
		// Records each visible first row's height and top so that getScrollY can rebuild the
		// absolute scroll offset. The top bar is then switched between two looks.
		this.lvDataListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lvDataListView.setFirstItemIndex(firstVisibleItem);
				mCurrentfirstVisibleItem = firstVisibleItem;
				View firstVisiableChildView = view.getChildAt(0);
				int location[] = new int[2];
				banner.getLocationInWindow(location);
				// The banner position and height are kept in fields for
				// handleTitleBarColorEvaluate.
				height = location[1];
				headViewHeight = banner.getHeight();
				if (firstVisiableChildView != null) {
					ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
					if (itemRecord == null) {
						itemRecord = new ItemRecod();
					}
					itemRecord.height = firstVisiableChildView.getHeight();
					itemRecord.top = firstVisiableChildView.getTop();
					recordSp.append(firstVisibleItem, itemRecord);
					// This local name hides the field of the same name; it is the list's scroll
					// offset in pixels, not the banner's window y.
					int height = getScrollY();
					// While the offset stays within the banner's bottom edge, the bar is
					// transparent with white text and icons. Past it, the bar is white with dark
					// icons and a darker search border.
					if(height<=banner.getBottom()) {
						topbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
						mStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
						tvSearch.setTextColor(ContextCompat.getColor(mContext, R.color.grayt));
						searchButtonView.setBackgroundResource(R.drawable.gray_border);
						weizhi.setTextColor(ContextCompat.getColor(mContext, R.color.white));
						scanButtonView.setImageResource(R.drawable.message_white);
						signButtonView.setImageResource(R.drawable.dingwei_white);
						ivSearch.setImageResource(R.drawable.ic_search_g);
					}else {
                        topbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        mStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.topbar_state));
                        scanButtonView.setImageResource(R.drawable.icon_information);
                        signButtonView.setImageResource(R.drawable.icon_dinwei);
                        ivSearch.setImageResource(R.drawable.ic_search_w);
                        weizhi.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        searchButtonView.setBackgroundResource(R.drawable.gray_border2);
                        tvSearch.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }

				}
			}
		});

		// The progress overlay is shown before the first request; every listener callback closes
		// it.
		this.showProgressDlg();
		this.getData();
		return contentView;
	}
	/**
	 * Acts only on request code 1 with RESULT_OK. A null "city" extra leaves the current text
	 * unchanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode ==1 ){
			String city =data.getExtras().getString("city");
			if (city != null){
				weizhi.setText(city);
			}

		}

	}
	private int mCurrentfirstVisibleItem = 0;
	//滑动距离及坐标 归一化  
	private int getScrollY() {
		int height = 0;
		try{
			for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
				ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
				height += itemRecod.height;
			}
			ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
			// A current row with no record counts as top 0.
			if (itemRecod == null) {
				itemRecod = new ItemRecod();
			}
			return height - itemRecod.top;
		}catch (Exception e){
			e.printStackTrace();
			return 0;
		}

	}
	private RelativeLayout topbarView;
	/**
	 * When the banner's y is positive, only the bar's alpha changes: 1 - y / 60, so y = 30 gives
	 * 0.5 and y of 60 or more gives 0. Otherwise the scrolled fraction is |y| / headViewHeight,
	 * clamped to 0..1, and the bar colors are blended by it.
	 */
	private void handleTitleBarColorEvaluate() {
		float y =0 ;
		float alpha = 0.0f;
		float alphastep = 0.0f;
		if (height > 0) {
			alpha = 1 - height * 1.0f/60  ;
			if(alpha < 0){
				alpha = 0;
			}
			topbarView.setAlpha(alpha);
			return ;
		}
		y = Math.abs(height);
		// Example: headViewHeight 400 and y = -200 give 0.5, a half blend from transparent to
		// white.
		alphastep = y * 1.0f / headViewHeight;
		if (alphastep < 0) {
			alphastep = 0;
		}
		
		if (alphastep > 1) {
			alphastep = 1;
		}
		
		topbarView.setAlpha(1);
		if (alphastep >= 1){
			topbarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
		}else {
			topbarView.setBackgroundColor(ChenColorUtils.getNewColorByStartEndColor(getContext(), alphastep, R.color.transparent, R.color.white));
			mStatusBar.setBackgroundColor(ChenColorUtils.getNewColorByStartEndColor(getContext(), alphastep, R.color.transparent, R.color.topbar_state));
		}
		// At 80 % or more, the icons and text switch to their dark variants.
		if (alphastep >= 0.8f){
			scanButtonView.setImageResource(R.drawable.icon_information);
			signButtonView.setImageResource(R.drawable.icon_dinwei);
			weizhi.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
			searchButtonView.setBackgroundResource(R.drawable.gray_border2);
			tvSearch.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
		}else {
			tvSearch.setTextColor(ContextCompat.getColor(getContext(), R.color.grayt));
			searchButtonView.setBackgroundResource(R.drawable.gray_border);
			weizhi.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			scanButtonView.setImageResource(R.drawable.message_white);
			signButtonView.setImageResource(R.drawable.dingwei_white);
		}
		System.out.println(alphastep + "滑动中-------------");
	}
	/**
	 * Handles request code 99 only. If the first result is granted, ScanActivity opens; otherwise
	 * a toast asks the user to enable the camera permission by hand.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] grantResultsResults) {
		if (requestCode ==99){
			if (grantResultsResults.length>0&& grantResultsResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				startActivity(new Intent(getActivity(), ScanActivity.class));
			}
			else{
				Toast.makeText(mContext, "请手动打开相机权限",Toast.LENGTH_SHORT).show();}
		}

	}
	/**
	 * The listener's three callbacks all reset isLoading, finish the pull-to-refresh and close the
	 * progress overlay. The timeout and error paths also attach the product adapter so the list is
	 * not left without one.
	 */
	private void setupData() {
		this.http = new HttpUtil(getActivity().getApplicationContext(), new HttpUtil.HttpEventListener() {
			@Override
			public void OnTimeOut(int requestCode) {
				isLoading = false;
				lvDataListView.onRefreshComplete();
				closeProgressDlg();
				setHomeGoodsHeaderView();
			}

			@Override
			public void OnSuccess(int requestCode, String responseString) {
				try {
					// Runs for every request code, sign-in responses included.
					for (View headerView : headerViews) {
						lvDataListView.removeHeaderView(headerView);
					}
					headerViews.clear();
					switch (requestCode) {
						case REQUEST_HOME_DATA:
							// A missing key in "Result" throws JSONException, which is caught, so
							// setupHomeDataView is skipped for that response.
							JSONObject jsonObject = new JSONObject(responseString).getJSONObject("Result");
							// The stored user agent is the server's UserAgent plus "/" plus the
							// app version name.
							Preferences.setUA(jsonObject.getString("UserAgent") + "/" + AppUtils.GetVersionName(mContext));
							Preferences.setZongShengUrl(jsonObject.getString("ZongShengUrl"));
							Preferences.setZongShengPayUrl(jsonObject.getString("ZongShengPayUrl"));
							// Must be set before setupHomeDataView runs, because that method ends
							// by requesting this path.
							HomeTopicPath = jsonObject.getString("HomeTopicPath");
							setupHomeDataView(responseString);
							break;
						case REQUEST_SIGN_IN:
							SignInVo signInVo = DataParser.getHomeSignIn(responseString);
							showRet(signInVo);
							Log.v("home", responseString);
							break;
						case REQUEST_HOME_TEMPLATE:
							setupHomeTemplateView(responseString);
							break;
						default:
							break;
					}
				} catch (HiDataException e) {
					Toast.makeText(getActivity(), e.Message, Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached after the switch whatever happened inside it, since every catch swallows
				// its exception.
				isLoading = false;
				lvDataListView.onRefreshComplete();
				closeProgressDlg();
			}

			@Override
			public void OnError(int requestCode, int errorCode, String message) {
				Toast.makeText(mContext, "网络连接或响应超时", Toast.LENGTH_LONG).show();
				isLoading = false;
				lvDataListView.onRefreshComplete();
				closeProgressDlg();
				setHomeGoodsHeaderView();
			}

		});
	}


	/**
	 * Builds a fresh adapter over the current product list and hides the hot-sale block of
	 * headerView.
	 */
	private void setHomeGoodsHeaderView() {
		this.listAdapter = new ListViewAdapter();
		this.lvDataListView.setAdapter(this.listAdapter);
		this.hotSale.setVisibility(View.GONE);

	}

	/**
	 * Parses the template JSON with fastjson and inflates one layout per module, chosen by module
	 * type. Dataset item i is bound to the module's i-th image view (up to nine) and i-th text
	 * view (up to four); views missing from a layout are skipped. Items beyond the available views
	 * get no binding.
	 */
	private void setupHomeTemplateView(String responseString) {
		// 图片延迟加载时显示的图片
		DisplayImageOptions options_two = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnLoading(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic)
				.cacheOnDisc(true)
				.build();
		List<ImageView> imageViews = new ArrayList<>();
		List<TextView> textViews = new ArrayList<>();
		// 解析首页模板数据
		HomeTemplateModel homeTemplateModel = com.alibaba.fastjson.JSONObject.parseObject(responseString, HomeTemplateModel.class);
		if (homeTemplateModel != null) {
			List<HomeTemplateModel.LModulesBean> lModulesBeans = homeTemplateModel.getLModules();
			if (lModulesBeans != null) {
				for (HomeTemplateModel.LModulesBean modulesBean : lModulesBeans) {
					// The two lists are reused across modules, so they are emptied first.
					imageViews.clear();
					textViews.clear();
					if (modulesBean != null) {
						View headerTemplateView = LayoutInflater.from(getActivity()).inflate(getTemplateViewId(modulesBean), null);
						ImageView goods_1 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_1);
						ImageView goods_2 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_2);
						ImageView goods_3 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_3);
						ImageView goods_4 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_4);
						ImageView goods_5 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_5);
						ImageView goods_6 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_6);
						ImageView goods_7 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_7);
						ImageView goods_8 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_8);
						ImageView goods_9 = (ImageView) headerTemplateView.findViewById(R.id.iv_goods_9);
						MultiImagesView establish_images = (MultiImagesView) headerTemplateView.findViewById(R.id.establish_images);
						TextView text_goods1 = (TextView) headerTemplateView.findViewById(R.id.tv_goods1);
						TextView text_goods2 = (TextView) headerTemplateView.findViewById(R.id.tv_goods2);
						TextView text_goods3 = (TextView) headerTemplateView.findViewById(R.id.tv_goods3);
						TextView text_goods4 = (TextView) headerTemplateView.findViewById(R.id.tv_goods4);
						if (text_goods1 != null) { textViews.add(text_goods1); }
						if (text_goods2 != null) { textViews.add(text_goods2); }
						if (text_goods3 != null) { textViews.add(text_goods3); }
						if (text_goods4 != null) { textViews.add(text_goods4); }
						if (goods_1 != null) { imageViews.add(goods_1); }
						if (goods_2 != null) { imageViews.add(goods_2); }
						if (goods_3 != null) { imageViews.add(goods_3); }
						if (goods_4 != null) { imageViews.add(goods_4); }
						if (goods_5 != null) { imageViews.add(goods_5); }
						if (goods_6 != null) { imageViews.add(goods_6); }
						if (goods_7 != null) { imageViews.add(goods_7); }
						if (goods_8 != null) { imageViews.add(goods_8); }
						if (goods_9 != null) { imageViews.add(goods_9); }
						if (modulesBean.getContent() != null) {
							if (modulesBean.getContent().getDataset() != null) {
								for (int index = 0; index < modulesBean.getContent().getDataset().size(); index++) {
									HomeTemplateModel.LModulesBean.ContentBean.DatasetBean dataset= modulesBean.getContent().getDataset().get(index);
									if (textViews.size() > index) { textViews.get(index).setText(dataset.getShowtitle());}
									if (index < imageViews.size()) {
										imageViews.get(index).setScaleType(ImageView.ScaleType.FIT_XY);
										// A relative picture path is made absolute and written
										// back into the dataset item, so MultiImagesView below
										// also gets the full URL.
										if (!TextUtils.isEmpty(siteUrl) && !dataset.getPic().startsWith("http")) {
											HomeTemplateModel.LModulesBean.ContentBean.DatasetBean datasetBean = dataset;
											datasetBean.setPic(siteUrl + dataset.getPic());
										}
										imgageLoader.displayImage(dataset.getPic(), imageViews.get(index), options_two);
										String url = dataset.getLink();
										// Link type "1" with a link starting with "hishop" opens
										// product detail. The id is the text after the last "/":
										// for example, a link ending "/product/123" gives "123".
										if (!TextUtils.isEmpty(dataset.getLinkType()) && !TextUtils.isEmpty(dataset.getLink()) && dataset.getLinkType().equals("1") && dataset.getLink().startsWith("hishop")) {
											final String strId = url.substring(url.lastIndexOf("/") + 1, url.length());
											imageViews.get(index).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
													intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, strId);
													startActivity(intent);
												}
											});
										}  else if (!TextUtils.isEmpty(dataset.getLinkType()) && !TextUtils.isEmpty(dataset.getLink()) && dataset.getLinkType().equals("30")) {
											// Link type "30" opens product search with the
											// category after the last "=": for example,
											// "...?cid=45" gives "45".
											final String cid = url.substring(url.lastIndexOf("=") + 1, url.length());
											imageViews.get(index).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View arg0) {
													Intent intent = new Intent(getActivity(), SearchProductActivity.class);
													intent.putExtra("search_category", cid);
													startActivity(intent);
												}
											});
										} else {
											// Any other link is made absolute when relative and
											// stored as the tag "url,title", which
											// onWebClickListener splits at commas.
											if (!TextUtils.isEmpty(siteUrl) && !url.startsWith("http")) {
												url = siteUrl + url;
												dataset.setLink(url);
											}
											imageViews.get(index).setTag(R.id.tag_url, url + "," + dataset.getShowtitle());
											imageViews.get(index).setOnClickListener(onWebClickListener);
										}
									}
								}
								if (establish_images != null) {
									// Gets the whole dataset, not just the items that matched a
									// view.
									establish_images.start(modulesBean.getContent().getDataset(), true, siteUrl, this);
								}
							}
						}
						// Tracked so that the next successful response removes this header.
						headerViews.add(headerTemplateView);
						lvDataListView.addHeaderView(headerTemplateView);
					}
				}
			}
		}
		// Attached after the template headers so the product rows follow them.
		setHomeGoodsHeaderView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the ButterKnife bindings made in onCreateView.
		unbinder.unbind();
	}

	/**
	 * One navigation cell: the entry's name goes into tv_goods1 and its picture is loaded into
	 * iv_goods_1 with Glide.
	 */
	class NewTemplateAdapter extends BaseQuickAdapter<NavigateVo, BaseViewHolder> {

		public NewTemplateAdapter(int layoutResId, @Nullable List<NavigateVo> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, NavigateVo item) {
			helper.setText(R.id.tv_goods1,item.Name);
			ImageView imageView =helper.getView(R.id.iv_goods_1);
			Glide.with(getActivity()).load(item.Picture).into(imageView);

		}
	}
	/**
	 * Fetches the UnionPay status, decrypts the body with RSAEnAndDecode and parses it. rcode
	 * "0000" opens UnionPayActivity when apply_state is "1", otherwise OpenUnionPayActivity.
	 * "7777" does nothing, and any other code shows desc in a toast.
	 */
	public void checkUnionPayStatus() {
		showProgressDlg();
		OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/unionpay/status")
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						try {
							// Closed before parsing, so a parse failure still hides the overlay.
							closeProgressDlg();
							JSONObject josnObject = null;
							josnObject = new JSONObject(RSAEnAndDecode.rsaDecode(getActivity(), response.body()));
							String rcode = josnObject.getString("rcode");
							String desc = josnObject.getString("desc");
							if (rcode.equals("0000")) {
								JSONObject data = josnObject.getJSONObject("Data");
								String Status = data.getString("apply_state");
								if (Status.equals("1")) {
									Intent intent = new Intent(getActivity(), UnionPayActivity.class);
									startActivity(intent);
								} else {
									Intent intent = new Intent(getActivity(),OpenUnionPayActivity.class);
									startActivity(intent);
								}
							} else if (rcode.equals("7777")){
							}else {
								Toast.makeText(getActivity(),desc,Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Response<String> response) {
						// The progress overlay is closed on failure too.
						super.onError(response);
						closeProgressDlg();
					}
				});
	}
	/**
	 * Shows products two per row. The constructor scales ad-image sizes from a 640 px wide design
	 * and sizes each product image as a square.
	 */
	class ListViewAdapter extends BaseAdapter {
		private LayoutParams adImageView1LayoutParams;
		private LayoutParams adImageView2LayoutParams;
		private LayoutParams adImageView3LayoutParams;
		private LayoutParams adImageView4LayoutParams;
		private LayoutParams adImageView5LayoutParams;
		private LayoutParams adImageView6LayoutParams;
		private LayoutParams adImageView7LayoutParams;
		private android.widget.LinearLayout.LayoutParams productLayoutParams;
		private int imageWidth;

		public ListViewAdapter() {
			// Example: at 1080 px the ratio is 1.6875, giving image 1 at 371 x 597 and images 2 to
			// 5 at 351 x 297. Images 6 and 7 are (1080 - 2) / 2 = 539 wide and 202 high.
			double ratio = screenWidth * 1.0 / 640;
			int adImageView1Width = (int) (220.0 * ratio);
			int adImageView1Height = (int) (354.0 * ratio);
			int adImageView2Width = (int) (208.0 * ratio);
			int adImageView2Height = (int) (176.0 * ratio);
			int adImageView6Width = (int) (((screenWidth * 1.0 - 2) / 2));
			int adImageView6Height = (int) (120.0 * ratio);
			adImageView1LayoutParams = new LayoutParams(adImageView1Width, adImageView1Height);
			adImageView2LayoutParams = new LayoutParams(adImageView2Width, adImageView2Height);
			adImageView3LayoutParams = new LayoutParams(adImageView2Width, adImageView2Height);
			adImageView4LayoutParams = new LayoutParams(adImageView2Width, adImageView2Height);
			adImageView5LayoutParams = new LayoutParams(adImageView2Width, adImageView2Height);
			adImageView6LayoutParams = new LayoutParams(adImageView6Width, adImageView6Height);
			adImageView7LayoutParams = new LayoutParams(adImageView6Width, adImageView6Height);
			
			// Example at 1080 px: 1079 - 371 - 702 = 6 px of left margin, taking up the rounding
			// slack.
			adImageView2LayoutParams.leftMargin = (screenWidth - 1) - adImageView1Width - adImageView2Width * 2;
			adImageView2LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.homeADImageView1);
			
			adImageView4LayoutParams.leftMargin = (screenWidth - 1) - adImageView1Width - adImageView2Width * 2;
			// Example: 597 - 2 * 297 = 3 px, so the two stacked small images fill the big image's
			// height.
			adImageView4LayoutParams.topMargin = adImageView1Height - adImageView2Height * 2;
			adImageView4LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.homeADImageView1);
			adImageView4LayoutParams.addRule(RelativeLayout.BELOW, R.id.homeADImageView2);
			
			adImageView3LayoutParams.leftMargin = 1;
			adImageView3LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.homeADImageView2);
			
			adImageView5LayoutParams.leftMargin = 1;
			adImageView5LayoutParams.topMargin = adImageView1Height - adImageView2Height * 2;
			adImageView5LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.homeADImageView4);
			adImageView5LayoutParams.addRule(RelativeLayout.BELOW, R.id.homeADImageView3);
			
			adImageView7LayoutParams.leftMargin = screenWidth - adImageView6Width * 2;
			adImageView7LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.homeADImageView6);

			// Two square images share the width minus 45 dp. Example: 1080 px at 3x density gives
			// (1080 - 135) / 2 = 472 px.
			imageWidth = (screenWidth - ViewUtil.dpToPx(mContext, 45)) / 2;
			
			this.productLayoutParams = new android.widget.LinearLayout.LayoutParams(imageWidth, imageWidth);
			this.productLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		}

		@Override
		public int getCount() {

			// Rounds n / 2 up and adds one row. Example: 5 products give 2 + 1 + 1 = 4 rows, and
			// the last row shows nothing. With no products there is one empty row.
			return datas.size() / 2 +  datas.size() % 2 + 1;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * Row views are recycled through the holder stored in the tag. The loading options are
		 * rebuilt on each call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(R.layout.ly_home_item, null);
				holder.lyLeftBox = convertView.findViewById(R.id.ly_left);
				holder.lyRightBox = convertView.findViewById(R.id.ly_right);
				holder.titleLeftTextView = (TextView) convertView.findViewById(R.id.tvLeftTitle);
				holder.priceLeftTextView = (TextView) convertView.findViewById(R.id.tvLeftPrice);
				holder.avatorLeftImageView = (ImageView) convertView.findViewById(R.id.imgLeftAvatar);
				holder.titleRightTextView = (TextView) convertView.findViewById(R.id.tvRightTitle);
				holder.priceRightTextView = (TextView) convertView.findViewById(R.id.tvRightPrice);
				holder.avatorRightImageView = (ImageView) convertView.findViewById(R.id.imgRightAvatar);
				holder.avatorLeftImageView.setLayoutParams(productLayoutParams);
				holder.avatorRightImageView.setLayoutParams(productLayoutParams);
				holder.leftPerson = (TextView) convertView.findViewById(R.id.tvLeftPerson);
				holder.rightPerson = (TextView) convertView.findViewById(R.id.tvRightPerson);
				holder.lyLeftBox.setOnClickListener(onProductClickListener);
				holder.lyRightBox.setOnClickListener(onProductClickListener);
				convertView.setTag(holder);				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 图片延迟加载时显示的图片
			DisplayImageOptions options_two = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.default_pic)
					.showImageOnLoading(R.drawable.default_pic)
					.showImageOnFail(R.drawable.default_pic)
					.cacheOnDisc(true)
					.build();

			// Both boxes are reset first because a recycled row keeps the visibility of the row it
			// showed before.
			holder.lyLeftBox.setVisibility(View.GONE);
			holder.lyRightBox.setVisibility(View.GONE);

			if (position * 2 < datas.size()) {
				ProductVo product = datas.get(position * 2);
				if (product != null)
				{
					holder.lyLeftBox.setVisibility(View.VISIBLE);
					holder.titleLeftTextView.setText(product.Name);
					holder.lyLeftBox.setTag(product.Id);
					holder.priceLeftTextView.setText(product.Price);
					holder.leftPerson.setText(product.SaleCount +"人付款");
					imgageLoader.displayImage(product.getNormalPicture(), holder.avatorLeftImageView,options_two);
				}
			}

			if (datas.size() > position * 2 + 1) {
				holder.lyRightBox.setVisibility(View.VISIBLE);
				ProductVo product = datas.get(position * 2 + 1);
				holder.lyRightBox.setTag(product.Id);
				holder.titleRightTextView.setText(product.Name);
				holder.priceRightTextView.setText((product.Price));
				holder.rightPerson.setText(product.SaleCount +"人付款");
				imgageLoader.displayImage(product.getNormalPicture(), holder.avatorRightImageView,options_two);
			} else {
				// When the row has no left item either, the box is GONE. When only the right item
				// is missing, it is INVISIBLE so the left box keeps half the width. Example: with
				// 5 products, row 2 shows item 4 and hides the right box as INVISIBLE.
				if (datas.size() == position * 2) { // 没有内容
					holder.lyRightBox.setVisibility(View.GONE);
				} else { // 隐藏，占位
					holder.lyRightBox.setVisibility(View.INVISIBLE);
				}
			}

			return convertView;
		}

		/**
		 * Row 0 is type 0 and every other row is type 1, although both inflate the same layout.
		 */
		@Override
		public int getViewTypeCount()
		{
			return 2;
		}

		@Override
		public int getItemViewType(int position)
		{
			return position > 0 ? 1 : 0;
		}
	}

	/**
	 * Request codes passed to http.get and matched in the OnSuccess switch.
	 */
	public static final int REQUEST_HOME_TEMPLATE = 103;
	public static final int REQUEST_HOME_AD = 100;
	public static final int REQUEST_HOME_DATA = 101;
	public static final int REQUEST_SIGN_IN = 102;
	private String NavigatesImageUrl;
	private String HomeTopicPath="";

	public View.OnClickListener onWebClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag(R.id.tag_url) == null)
				return;
			String[] values = v.getTag(R.id.tag_url).toString().split(",");
			final String url = values[0];
			String title = "";
			if (values.length > 1)
				title = values[1];

			if ((url == null) ||  (url.isEmpty()))
				;
			else if (url.startsWith("tel://")) {
				final String phoneString = url.replace("tel://", "");
				final Dialog dialog = new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.dialog_title_dial))
						.setMessage(phoneString)
						.setPositiveButton(R.string.button_title_dial, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneString));
								// Without the CALL_PHONE permission, the confirmed call is dropped
								// silently.
								if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
									return;
								}
								getActivity().startActivity(intent);
							}
						})
						.setNegativeButton(R.string.button_title_cancel, null)
						.create();
				dialog.setCancelable(false);
				dialog.show();
			} else if (url.equals("http://www.shop.example/appshop/TransactionRecord.aspx")) {
				if (AppUtils.IsValidAccessToken()) {
					Intent intent = new Intent(getActivity(), OnlyTestActivity.class);
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
					// The login screen opens only when no token is stored; a stored but invalid
					// token gets only the toast.
					if (Preferences.getAccessToken().isEmpty()) {
						Intent intent = new Intent(getActivity(), UserLoginActivity.class);
						startActivity(intent);
					}
				}
			} else if (url.startsWith("http")) {
				if (AppUtils.IsValidAccessToken()) {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					String tempChar = "?";
					if (url.contains("?"))
						tempChar = "&";
					intent.putExtra("webUrl", url + tempChar + "sessionid=" + Preferences.getAccessToken() + "&clienttype=app");
					intent.putExtra("webTitle", title);
					startActivity(intent);
				} else {
					showToast(R.string.toast_login_prompts);
					if (Preferences.getAccessToken().isEmpty()) {
						Intent intent = new Intent(getActivity(), UserLoginActivity.class);
						startActivity(intent);
					}
				}
			} else if (url.equals("page:FightGroupList")){
				Intent intent = new Intent(getActivity(), GroupListProductActivity.class);
				intent.putExtra("title","拼团");
				startActivity(intent);
			} else if (url.equals("page:MyFightGroups")){
				Intent intent = new Intent(getActivity(), MygroupListActivity.class);
				startActivity(intent);
			} else if (url.equals("page:OrderCenter")) {
				((ObvonorApplication) getActivity().getApplication()).getMain().changeTabs(3);
			} else if (url.equals("page:ShoppingCart")) {
				((ObvonorApplication) getActivity().getApplication()).getMain().changeTabs(2);
			} else if (url.equals("page:Category")) {
				((ObvonorApplication) getActivity().getApplication()).getMain().changeTabs(1);
			} else if (url.equals("page:OrderList")) {
				if (AppUtils.IsValidAccessToken()){
					Intent intent = new Intent(getActivity(), ProductOrdersActivity.class);
					intent.putExtra(ProductOrdersActivity.INTENT_PARAM_STATUS,"0");
					startActivity(intent);					
				}else{
					showToast(R.string.toast_login_prompts);
				}
			} else if (url.equals("page:Shake")) {
				if (AppUtils.IsValidAccessToken()){
					Intent intent = new Intent(getActivity(), LotteryActivity.class);
					intent.putExtra("points","0");
					startActivity(intent);		
				}else{
					showToast(R.string.toast_login_prompts);
				}
			}
		}
	};

	/**
	 * Opens product detail with the product Id that getView stored in the box's tag; a box with no
	 * tag or an empty id is ignored.
	 */
	private View.OnClickListener onProductClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag() == null)
				return;
			String productId = v.getTag().toString();
			if (productId != null && !productId.isEmpty()) {
				Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
				intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, productId);
				startActivity(intent);
			}
		}
	};

	/**
	 * Caches one row's left and right product views so recycled rows skip findViewById.
	 */
	protected static class ViewHolder {
		View lyLeftBox;
		View lyRightBox;
		TextView titleLeftTextView;
		TextView priceLeftTextView;
		ImageView avatorLeftImageView;

		TextView titleRightTextView;
		TextView priceRightTextView;
		ImageView avatorRightImageView;
		TextView leftPerson;
		TextView rightPerson;

	}

	protected static class ViewHolder1 {
		View lyLeftBox;
		View lyRightBox;
		TextView titleLeftTextView;
		TextView priceLeftTextView;
		ImageView avatorLeftImageView;
		TextView titleRightTextView;
		TextView priceRightTextView;
		ImageView avatorRightImageView;
	}

	private ImageView[] dots;

	/**
	 * Banner picture URLs, rebuilt from ads on each home load.
	 */
	private List<String> images = new ArrayList<String>();

	private List<String> name = new ArrayList<String>();
	/**
	 * One RecyclerView per navigation page. ViewAdapter holds this same list, so clearing and
	 * refilling it, then calling notifyDataSetChanged, updates the pager.
	 */
	List<View> pages = new ArrayList<View>();
	private int currentIndex;

	/**
	 * 填充ViewPager页面的适配器
	 * 
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		public List<View> mListViews = new ArrayList<View>();

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ImageView mImageView;
			// A view is created and cached only when the position is past the cache size;
			// otherwise the cached view is added to the container again.
			if (position >= mListViews.size()) {
				mImageView = new ImageView(getActivity());
				//防止图片不能填满全屏
				mImageView.setAdjustViewBounds(true);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				((ViewPager) container).addView(mImageView);
				mListViews.add(mImageView);
			} else {
				mImageView = (ImageView) mListViews.get(position);
				((ViewPager) container).addView(mImageView);
			}
			// 图片延迟加载时显示的图片
			DisplayImageOptions options_two = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.default_pic)
					.showImageOnLoading(R.drawable.default_pic)
					.showImageOnFail(R.drawable.default_pic)
					.cacheOnDisc(true)
					.build();
			imgageLoader.displayImage(ads.get(position).Picture,
					mImageView, options_two);
			// Only the URL is stored, so onWebClickListener finds no title part for ads.
			mImageView.setTag(R.id.tag_url, ads.get(position).Url);
			mImageView.setTag(R.id.tag_name, ads.get(position).Name);
			mImageView.setOnClickListener(onWebClickListener);
			return mImageView;
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return ads.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	// 存储每个item的高度和第一个可见位置的top，即可见部分的偏移量
	private SparseArray recordSp = new SparseArray(0);
	/**
	 * Height and top of the row at one list position, recorded when that row was first visible.
	 */
	class ItemRecod{
		int height = 0;
	    int top = 0;
	}

	View headerView;
	/**
	 * Passes the stored member's real name as the client name and custom id. With no member
	 * stored, the map stays empty and the id is null.
	 */
	private void openCustomerService() {
		UserInfoVo user = Preferences.getMemberinfo();
		HashMap<String, String> clientInfo = new HashMap<>();
		if (user != null) {
			clientInfo.put("name", user.realName);
		}
		Intent intent = new MQIntentBuilder(getActivity())
				.setClientInfo(clientInfo)
				.setCustomizedId(user != null ? user.realName : null)
				.build();
		startActivity(intent);
	}

	/**
	 * 获取网络数据
	 */
	private void getData() {

		String mAppver = getAppVersionName(getContext());
		String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=getDefaultData&SessionId=" + Preferences.getAccessToken() + "&device=android&version=" + mAppver;
		http.get(url, REQUEST_HOME_DATA, -1);
	}

	/**
	 * 得到当前应用的版本号
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	/**
	 * Status 0 means failure, 2 means already signed in, and 1 means success with the points
	 * appended when positive, e.g. 5 points gives " +5分". Any other status keeps the unknown-error
	 * text. The toast is placed at the top-start, 60 dp down.
	 */
	private void showRet(SignInVo signInVo) {
		String msg = "未知错误";
		switch (signInVo.Status) {
			case 0:
				msg = "签到失败！";
				break;
			case 1:
				msg = "签到成功！";

				if (signInVo.Points > 0)
					msg += " +" + signInVo.Points + "分";
				break;
			case 2:
				msg = "你已签到！";
				break;
			default:
				break;
		}
		Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP | Gravity.START, 0, ViewUtil.dpToPx(mContext, 60));
		toast.show();
	}

	/**
	 * The reply reaches OnSuccess as REQUEST_SIGN_IN and is shown by showRet.
	 */
	private void signIn() {
		String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=signIn&SessionId=";
		url += Preferences.getAccessToken();
		http.get(url, REQUEST_SIGN_IN, -1);
	}

	/**
	 * Uses the path saved from the home data as is; it is "" until a home response sets it.
	 */
	private void getHomeTemplateData() {
		String url = HomeTopicPath;
		http.get(url, REQUEST_HOME_TEMPLATE, -1);
	}

	/**
	 * Clears the shared lists, then reads site URL, trade link and trade entries, ads, the
	 * customer-service flag, navigation entries and products. Next it sizes the navigation pages,
	 * fills the banner and re-adds view1. Last, it requests template data. Any exception is
	 * printed and the product adapter attached, so in that case templates are not requested.
	 */
	private void setupHomeDataView(String responseString) throws  HiDataException, JSONException, Exception {
		try {
			if (datas != null)
				datas.clear();

			// lists is non-null only after the pager has built a page, so pages are cleared only
			// on reloads.
			if (lists != null){
				pages.clear();
				indicator =null;
			}

			if (tradeBeans != null){
				tradeBeans.clear();
			}

			images.clear();

			siteUrl = DataParser.getSiteUrl(responseString);
			NavigatesImageUrl = DataParser.getNavigatesImageUrl(responseString);
				if (ads != null)
					ads.clear();

			final String tradeUrl = DataParser.getTradeUrl(responseString);
			tradeLy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Non-http trade links are ignored on tap; http ones follow the same login and
					// session rules as onWebClickListener.
					if (tradeUrl.startsWith("http")) {
						if (AppUtils.IsValidAccessToken()) {
							Intent intent = new Intent(getActivity(), WebViewActivity.class);
							String tempChar = "?";
							if (tradeUrl.contains("?"))
								tempChar = "&";
							intent.putExtra("webUrl", tradeUrl + tempChar + "sessionid=" + Preferences.getAccessToken() + "&clienttype=app");
							intent.putExtra("webTitle", "");
							startActivity(intent);
						} else {
							showToast(R.string.toast_login_prompts);
							if (Preferences.getAccessToken().isEmpty()) {
								Intent intent = new Intent(getActivity(), UserLoginActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});
			tradeBeans.addAll(DataParser.getHomeTrade(responseString));

			List<TradeBean> tradeBeans = this.tradeBeans;
			// The red dot shows whenever there is at least one trade entry. Only the first two
			// entries are written; with a single entry, the second line keeps its previous text.
			if ((tradeBeans == null) || tradeBeans.size()<=0){
				this.redDot.setVisibility(View.INVISIBLE);
			}else{
				this.redDot.setVisibility(View.VISIBLE);
				if (tradeBeans.size() ==1){
					jyLv1.setText("交易记录:   "+ this.tradeBeans.get(0).tradeDirection + this.tradeBeans.get(0).shop_score +"   "+this.tradeBeans.get(0).tradeRemark+ "   " + this.tradeBeans.get(0).tradeTimeDesc);
				}else if (tradeBeans.size() ==2){
					jyLv1.setText("交易记录:   "+ this.tradeBeans.get(0).tradeDirection + this.tradeBeans.get(0).shop_score +"   "+this.tradeBeans.get(0).tradeRemark+ "   " + this.tradeBeans.get(0).tradeTimeDesc);
					jyLv2.setText("交易记录:   "+ this.tradeBeans.get(1).tradeDirection + this.tradeBeans.get(1).shop_score +"   "+this.tradeBeans.get(1).tradeRemark+ "   " + this.tradeBeans.get(1).tradeTimeDesc);
				}else if (tradeBeans.size() > 2){
					jyLv1.setText("交易记录:   "+ this.tradeBeans.get(0).tradeDirection + this.tradeBeans.get(0).shop_score +"   "+this.tradeBeans.get(0).tradeRemark+ "   " + this.tradeBeans.get(0).tradeTimeDesc);
					jyLv2.setText("交易记录:   "+ this.tradeBeans.get(1).tradeDirection + this.tradeBeans.get(1).shop_score +"   "+this.tradeBeans.get(1).tradeRemark+ "   " + this.tradeBeans.get(1).tradeTimeDesc);
				}
			}


			ads.addAll(DataParser.getHomeAds(responseString));
			for (int i = 0; i < ads.size(); i++) {
				images.add(ads.get(i).Picture);
			}
			boolean isSupportMq = DataParser.isSupportMQService(responseString);
			Preferences.setIsSupportMqService(isSupportMq);
			if (!isSupportMq) {
				this.imgMQ.setVisibility(View.GONE);
			}
			navigates.clear();
			navigates.addAll(DataParser.getHomeNavigate(responseString));
			datas.addAll(DataParser.getHomeItems(responseString));
			// 每页10个导航，按数量计算页数
			if ((navigates.size()/10.0f != 0) && navigates.size()/10.0f <= 1){
				pages.add(new RecyclerView(getContext()));
			}else if ((navigates.size()/10.0f != 0 )&&(navigates.size()/10.0f > 1)){
				int pageNum =navigates.size()/10;
				float yushu = navigates.size()/10.0f-pageNum;
				if (yushu >0){
					for (int i=0;i<pageNum+1;i++){
						pages.add(new RecyclerView(getContext()));
					}
				}else {
					for (int i=0;i<pageNum;i++){
						pages.add(new RecyclerView(getContext()));
					}
				}
			}
			if (indicator != null)
				indicator=null;

			// Removed before being added again at the end, so repeated loads keep a single copy.
			if (this.lvDataListView != null)
				this.lvDataListView.removeHeaderView(view1);

			if ((this.NavigatesImageUrl != null) && !this.NavigatesImageUrl.equals("") && (getContext() != null))
			{
				Glide.with(getContext()).load(this.NavigatesImageUrl).into(this.NavigatesImage);
			}

			// The first load creates the pager adapter and its dot indicator over pages. Later
			// loads only notify the adapter, so the indicator is built with the first load's page
			// count.
			if (viewPager != null && adapter != null){
				adapter.notifyDataSetChanged();
			}else {
				adapter = new ViewAdapter(pages);
				viewPager.setAdapter(adapter);
				indicator = new ViewPagerIndicator(getActivity(), viewPager, dots_llView, pages.size());
				viewPager.setOnPageChangeListener(indicator);
			}

			  if (banner != null) {
				  //设置图片加载器
				  banner.setImageLoader(new GlideImageLoader());
				  //设置图片集合
				  banner.setImages(images);
				  //开始Banner图
				  banner.start();
			  }
			// Banner taps open the ad's URL directly in WebViewActivity, without the session
			// parameters or login check that onWebClickListener applies.
			banner.setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(int position) {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra("webUrl", ads.get(position).Url);
					startActivity(intent);
				}
			});
			// Header added before the template request, so template headers come after it in the
			// list.
			this.lvDataListView.addHeaderView(view1);

			// Chains the second request; its reply builds the template headers and then the
			// product list.
			getHomeTemplateData();
		} catch (Exception ex) {
			ex.printStackTrace();
			setHomeGoodsHeaderView();
		}
	}

	/**
	 * Layouts exist for module types 8, 9 and 20 to 24; any other type falls back to the type-24
	 * layout.
	 */
	private int getTemplateViewId(HomeTemplateModel.LModulesBean modulesBean) {
		int viewId = R.layout.item_home_template_twenty_four;
		switch (modulesBean.getType()) {
			case 8:
				viewId = R.layout.item_home_template_eight;
				break;
			case 9:
				viewId = R.layout.item_home_template_nine;
				break;
			case 20:
				viewId = R.layout.item_home_template_twenty;
				break;
			case 21:
				viewId = R.layout.item_home_template_twenty_one;
				break;
			case 22:
				viewId = R.layout.item_home_template_twenty_two;
				break;
			case 23:
				viewId = R.layout.item_home_template_twenty_three;
				break;
			case 24:
				viewId = R.layout.item_home_template_twenty_four;
				break;
		}

		return viewId;
	}



	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStop() {
		super.onStop();

	}
	/**
	 * Pager adapter over the navigation pages. Each page is a RecyclerView shown as a fixed
	 * five-column grid of up to ten cells.
	 */
	class ViewAdapter extends PagerAdapter{

		private List<View> datas;

		public  ViewAdapter (List<View> datas){
			this.datas= datas;
		}
		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page at that position from the shared list, which is the same view
			// instantiateItem returned.
			container.removeView(datas.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			RecyclerView recyclerView = (RecyclerView) datas.get(position);
			// The listener returns false only for ACTION_MOVE; every other touch action is
			// reported as handled by it.
			recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return !(event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });
			NewTemplateAdapter adapter = null;
			// Rebuilt on each page creation by splitting the navigation entries in tens, matching
			// the page count from setupHomeDataView.
			lists = MD5Util.splitList(navigates,10);
			try{
				// A position with no matching slice throws here, which is caught and leaves
				// adapter null.
				adapter =new NewTemplateAdapter(R.layout.item_newhome_template_layout, lists.get(position));
			}catch (Exception e){
				e.printStackTrace();
			}
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
					// Reads lists at tap time, so the entry comes from the most recent split.
					if (lists.get(position).get(i).Url == null)
						return;
					// Navigation URLs use the same "url[,title]" form as tag_url.
					String[] values = lists.get(position).get(i).Url.split(",");
					final String url = values[0];
					System.out.println(url+ "跳转链接");
					String title = "";
					if (values.length > 1)
						title = values[1];

					if ((url == null) ||  (url.isEmpty()))
						;
					else if (url.startsWith("tel://")) {
						final String phoneString = url.replace("tel://", "");
						final Dialog dialog = new AlertDialog.Builder(getActivity())
								.setTitle(getString(R.string.dialog_title_dial))
								.setMessage(phoneString)
								.setPositiveButton(R.string.button_title_dial, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneString));
										if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

											return;
										}
										getActivity().startActivity(intent);
									}
								})
								.setNegativeButton(R.string.button_title_cancel, null)
								.create();
						dialog.setCancelable(false);
						dialog.show();
					} else if (url.equals("http://www.shop.example/appshop/TransactionRecord.aspx")) {
						if (AppUtils.IsValidAccessToken()) {
							Intent intent = new Intent(getActivity(), OnlyTestActivity.class);
							startActivity(intent);
						} else {
							showToast(R.string.toast_login_prompts);
							if (Preferences.getAccessToken().isEmpty()) {
								Intent intent = new Intent(getActivity(), UserLoginActivity.class);
								startActivity(intent);
							}
						}
					} else if (url.startsWith("http")) {
						if (AppUtils.IsValidAccessToken()) {
							Intent intent = new Intent(getActivity(), WebViewActivity.class);
							String tempChar = "?";
							if (url.contains("?"))
								tempChar = "&";
							intent.putExtra("webUrl", url + tempChar + "sessionid=" + Preferences.getAccessToken() + "&clienttype=app");
							intent.putExtra("webTitle", title);
							startActivity(intent);
						} else {
							showToast(R.string.toast_login_prompts);
							if (Preferences.getAccessToken().isEmpty()) {
								Intent intent = new Intent(getActivity(), UserLoginActivity.class);
								startActivity(intent);
							}
						}
					} else if (url.startsWith("hishop://livingpay/null/")) {
						startActivity(new Intent(getActivity(),LifePayActivity.class));
					} else if (url.startsWith("hishop://unionpay/null/")) {
						checkUnionPayStatus();
					} else if (url.startsWith("hishop://train/null/")) {
							startActivity(new Intent(getActivity(),TrainTicketsActivity.class));
					} else if (url.startsWith("hishop://allTaxi/null/")) {
						startActivity(new Intent(getActivity(),TakeTaxiActivity.class));
					} else if (url.startsWith("hishop://FlowRecharge/")) {
						Intent intent = new Intent(getActivity(),FlowRechargeActivity.class);
						startActivity(intent);
					} else if (url.startsWith("hishop://PhoneRecharge/")) {
						Intent intent = new Intent(getActivity(),TelephoneChargesActivity.class);
						startActivity(intent);
					} else if (url.startsWith("hishop://FuelRecharge/")) {
						Intent intent = new Intent(getActivity(), RefueCardActivity.class);
						startActivity(intent);
					} else if (url.startsWith("hishop://CreditRecharge/")) {
					} else if (url.startsWith("hishop://ScoreGive/")) {
						Intent intent = new Intent(getActivity(),YouFenSendActivity.class);
						startActivity(intent);
					} else if (url.equals("page:FightGroupList")){
						Intent intent = new Intent(getActivity(), GroupListProductActivity.class);
						intent.putExtra("title","拼团");
						startActivity(intent);
					} else if (url.equals("page:MyFightGroups")){
						Intent intent = new Intent(getActivity(), MygroupListActivity.class);
						startActivity(intent);
					} else if (url.equals("page:OrderCenter")) {
						((ObvonorApplication) getActivity().getApplication()).getMain().changeTabs(3);
					} else if (url.equals("page:ShoppingCart")) {
						((ObvonorApplication) getActivity().getApplication()).getMain().changeTabs(2);
					} else if (url.equals("page:Category")) {
						((ObvonorApplication) getActivity().getApplication()).getMain().changeTabs(1);
					} else if (url.equals("page:OrderList")) {
						if (AppUtils.IsValidAccessToken()){
							Intent intent = new Intent(getActivity(), ProductOrdersActivity.class);
							intent.putExtra(ProductOrdersActivity.INTENT_PARAM_STATUS,"0");
							startActivity(intent);
						}else{
							showToast(R.string.toast_login_prompts);
						}
					} else if (url.equals("page:Shake")) {
						if (AppUtils.IsValidAccessToken()){
							Intent intent = new Intent(getActivity(), LotteryActivity.class);
							intent.putExtra("points","0");
							startActivity(intent);
						}else{
							showToast(R.string.toast_login_prompts);
						}
					}
				}
			});
			// Five columns with scrolling turned off, so ten cells fill two rows.
			CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
			layoutManager.setScrollEnabled(false);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
			// The page is added and returned as itself, matching the identity check in
			// isViewFromObject.
			container.addView(recyclerView);
			return recyclerView;
		}
	}
}
