/*
 * Shows the signed-in user's shopping cart and lets the user select items, change quantities,
 * delete items and go to checkout. When a valid token exists, the cart is fetched with HttpUtil,
 * and every reply arrives at one listener that switches on the request code. Each successful reply
 * replaces `datas` as a whole, then recomputes the line count and the totals and redraws the list.
 * `datas`, `isEditing` and `_isOpenSale` are shared by the click handlers, the totals code and the
 * row adapter, so positions stored in view tags are valid only until the next reply. Without a
 * valid token, the login layout is shown instead of loading the cart.
 */
package com.obvonor.dianxuan.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.AlipayResult;
import com.obvonor.dianxuan.entities.CertVo;
import com.obvonor.dianxuan.events.CertChangeEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.user.UserMessageActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.SlideLayout;
import com.obvonor.dianxuan.widgets.TouchCheckBox;
import com.obvonor.dianxuan.widgets.ViewHolder;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TabCertFragMent extends BaseFragMent{
	/**
	 * Message code that mHandler checks for payment results; it is public so code that posts to
	 * the handler can use it.
	 */
	public static final int RQF_PAY = 100;
	/**
	 * Request code for quantity changes; the server answers with the whole cart, which is loaded
	 * into the list without switching the empty-cart and list layouts.
	 */
	private static final int REQUEST_ADD_CERT =101 ;

	/**
	 * Shared by every row: the default picture is shown while loading, on failure and for an empty
	 * URI, and loaded images are cached on disk.
	 */
	DisplayImageOptions option = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic)
			.showImageOnFail(R.drawable.default_pic).cacheOnDisc(true)
			.build();
	private HttpUtil http;
	/**
	 * REQUEST_LOGIN goes to startActivityForResult; the two request codes after it go to http.get
	 * and come back to the listener's switch in onCreate.
	 */
	private final static int REQUEST_LOGIN 		= 1000;
	private final static int REQUEST_DATA	 	= 1001;
	private final static int REQUEST_REMOVE_DATA= 1002;

	/**
	 * The two select-all boxes are always set together by calcTotal, and clicking either one sets
	 * Selected on every item, gifts included.
	 */
	private CheckBox selectedAllCheckBox;
	private CheckBox selectedAll1CheckBox;
	
	private TextView submitButtonView;
	private TextView ediTextView;
	private TextView delete;
	private TextView totalTextView;
	
	private View emptyLayoutView;
	private View unloginLayoutView;
	private View selfCarryView;
	private View submitView;
	private View deleteView;

	private MyListView certListView;
	private DataAdapter adapter;
	
	private ImageView scanButtonView;

	private RelativeLayout bottomRlt;
	private LinearLayout noneGoodsLlt;
	private Button turnToHomeTv;
	
	
	private int removePosition;
	
	/**
	 * The adapter reads this list directly, and each reply clears and refills it, so row indexes
	 * held in tags refer to the latest reply.
	 */
	private List<CertVo> datas = new ArrayList<CertVo>();
	/**
	 * Only updateSubmitButton changes this; while it is false, calcTotal leaves the submit text
	 * alone so the paused label stays.
	 */
	private boolean _isOpenSale = true;
	private EventBus eventBus = EventBus.getDefault();
	private String strToken;
	/**
	 * Holds the quantity that adjustQuantity computed last; it is compared only with zero and with
	 * stock there.
	 */
	private int mCertCountResult;

	private View lyLoading;						// 进度加载布局
	private WhorlView whorlView ;				// 加载动画
	private ImageView backImg;

	private ImageLoader imgageLoader;
	
	/**
	 * Reads the "result" string from the message bundle; for RQF_PAY it parses that string and
	 * shows a toast when the signature check fails and another when the result check fails, so
	 * both toasts can appear.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("result");
			String callback = msg.getData().getString("callback");
		
			if ( msg.what == RQF_PAY ) {
				AlipayResult alipayResult = new AlipayResult(result,
						getActivity());
				alipayResult.parseResult();
				if (!alipayResult.isSignOk) {
					Toast.makeText(getActivity(), R.string.alipay_sign_error,
							Toast.LENGTH_SHORT).show();
				}
				if (!alipayResult.isResultOk) {
					Toast.makeText(getActivity(), alipayResult.resultStatus,
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new DataAdapter(mContext);
		imgageLoader = ImageLoader.getInstance();

		removePosition =-1;
		// Every network reply comes back to this listener, matched by request code; each case
		// replaces the whole cart from the reply rather than patching a single item.
		http = new HttpUtil( mContext, new HttpUtil.HttpEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void OnSuccess(int requestCode, String result) {
				Log.i("Tag", result);
				closeProgressDlg();					// 关闭进度条布局
				try{
					switch(requestCode){
					// A reply to a quantity change reloads the list and the totals but keeps the
					// current layout visibility, because the cart cannot become empty through this
					// path.
					case REQUEST_ADD_CERT:
						List<CertVo> list=DataParser.getCertProducts(result);
						datas.clear();
						datas.addAll(list);
				 		calcTotalCount();
				 		calcTotal( true );
						adapter.notifyDataSetChanged();
						break;
					case REQUEST_DATA:
				 		List<CertVo> certVos = DataParser.getCertProducts(result);
				 		datas.clear();
				 		datas.addAll(certVos);
				 		calcTotalCount();
				 		calcTotal( true );

						// An empty cart hides the list and the bottom bar and shows the no-goods
						// layout; any items reverse all three.
						if(datas.size() == 0) {
							certListView.setVisibility(View.GONE);
							noneGoodsLlt.setVisibility(View.VISIBLE);
							bottomRlt.setVisibility(View.GONE);
						}else {
							certListView.setVisibility(View.VISIBLE);
							noneGoodsLlt.setVisibility(View.GONE);
							bottomRlt.setVisibility(View.VISIBLE);
						}
						
				 		adapter.notifyDataSetChanged();
				 		break;
					case REQUEST_REMOVE_DATA:
						List<CertVo> cartVos = DataParser.getCertProducts(result);
						// The count is recorded and broadcast before the layouts switch; the
						// totals are redone further down, after the toast.
						datas.clear();datas.addAll(cartVos);calcTotalCount();
						if(datas.size() == 0) {
							noneGoodsLlt.setVisibility(View.VISIBLE);
							certListView.setVisibility(View.GONE);
							bottomRlt.setVisibility(View.GONE);
						}else {
							noneGoodsLlt.setVisibility(View.GONE);
							certListView.setVisibility(View.VISIBLE);
							bottomRlt.setVisibility(View.VISIBLE);
						}
						adapter.notifyDataSetChanged();
						
						Toast toast = Toast.makeText( getActivity(), R.string.cert_del_successful, Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						calcTotal( true );
						// A successful delete leaves edit mode; swapViews decides the direction
						// from which bar is visible, so it is called only while editing.
						if (isEditing) {
							swapViews();
						}
						break;
					}
				}catch(HiDataException ex){
					Toast.makeText(getActivity(), ex.Message,	Toast.LENGTH_LONG).show();
					// For error code 107, the stored token is reset to the default and the member
					// info is cleared, then the login layout is shown; later calls to onResume and
					// onShow see no valid token and do not load the cart.
					if (ex.ErrorCode == 107 ){
						Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
						Preferences.setMemberinfo(null);
						updateUnlogin(true);
					}
				}catch( Exception ex  ){
					Toast.makeText(getActivity(), ex.getMessage(),	Toast.LENGTH_LONG).show();
					ex.printStackTrace();
				}
				// This runs after success and after either caught exception, so the
				// pull-to-refresh header is reset in all of those cases.
				certListView.onRefreshComplete();
			}
			@Override
			public void OnError(int requestCode, int statusCode, String error) {
				closeProgressDlg();										// 关闭进度条布局
				Toast.makeText(getActivity(), "网络连接或响应超时",Toast.LENGTH_LONG).show();
				certListView.onRefreshComplete();
			}
			@Override
			public void OnTimeOut(int requestCode) {
				closeProgressDlg();										// 关闭进度条布局
				Toast.makeText(getActivity(), R.string.request_time_out,Toast.LENGTH_LONG).show();
				certListView.onRefreshComplete();
			}
		});
	}

	@Override
	public void onResume() {
		// onShow and onCreateView use the same check, so the cart is requested only while a valid
		// token exists.
		if (!AppUtils.IsValidAccessToken()) {			// 判断是否登录
			updateUnlogin(true);
		} else {
			updateUnlogin(false);
			getData();
		}
		super.onResume();
	}
	
	private void getData(){
		// The token is appended as the sessionId query value, and the reply is the full cart,
		// handled under REQUEST_DATA.
		String requestUrl = app.getAppConfig().RestfulServer+"/appshop/appshophandler.ashx?action=getShoppingCart&sessionId="; 	
		requestUrl=requestUrl+Preferences.getAccessToken();
		http.get(requestUrl,REQUEST_DATA,-1);
	}

	/**
	 * position indexes the current datas list, so the call must come before any reply that
	 * replaces it.
	 */
	private void removeData(int position){
		String requestUrl = app.getAppConfig().RestfulServer+"/appshop/appshophandler.ashx?action=delCartItem&SkuId=";
		String skuPart=datas.get(position).SkuId+"&sessionId=";

		requestUrl=requestUrl+ skuPart +Preferences.getAccessToken();
		http.get(requestUrl,REQUEST_REMOVE_DATA,-1);
	}

	private void getDetial(int position){
		// Gift lines (Type 1) have no product page, so a tap on their picture does nothing.
		if(datas.get(position).Type == 1 ) return;
		Intent gotoProductDetail = new Intent( getActivity(), ProductDetailActivity.class );
		gotoProductDetail.putExtra(ProductDetailActivity.INTENT_PARAM_ID, datas.get( position ).ProductId );
		startActivity(gotoProductDetail);
	}
	
	private void updateSubmitButton(final String configText){
		// The sale flag comes from a case-insensitive substring match on the raw config text. For
		// example, text containing "IsOpenSale":"True" enables buying, while any other value or a
		// missing key disables the submit button and shows the paused label.
		_isOpenSale = configText.toLowerCase().contains("\"isopensale\":\"true\"");
		if (!_isOpenSale){
			submitButtonView.setText("暂停购买");
		}
		submitButtonView.setEnabled(_isOpenSale);
	}

	@Override
	public void onShow() {
		if (!AppUtils.IsValidAccessToken()) {
			updateUnlogin(true);
		} else {
			updateUnlogin(false);
			getData();
		}
	}

	private void updateUnlogin(boolean unlogin){
		if ( unloginLayoutView != null ){
			if ( unlogin ){
				unloginLayoutView.setVisibility(View.VISIBLE);
			}else{
				unloginLayoutView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful login reloads the cart; a cancelled login leaves the login layout
		// visible.
		if(requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
			updateUnlogin(false);
			getData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Both progress methods are synchronized on the fragment, and they expect onCreateView to have
	 * set lyLoading and whorlView.
	 */
	@Override
	protected synchronized void showProgressDlg() {

		lyLoading.setVisibility(View.VISIBLE);

		// 启用动画
		whorlView.start();
	}

	@Override
	protected synchronized void closeProgressDlg() {

		// 停用动画
		whorlView.stop();
		lyLoading.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Joins the SKUs of selected, valid, in-stock goods with commas, and cuts the trailing comma
	 * so that "a," and "b," become "a,b". Any gift in the cart, selected or not, sets needGift, so
	 * a cart that holds only gifts still opens the order page with an empty ckids value.
	 */
	private void payOrder() {
		String otherSkuids = "";
		boolean needGift = false;
		for (int j = 0; j < datas.size(); j++) {
			CertVo item = datas.get(j);
			if(item.Type==1)
			{
				needGift = true;
			}
			else if(item.Selected &&item.IsValid && item.HasEnoughStock){
				otherSkuids += item.SkuId + ",";
			}
		}
		if (otherSkuids.length() > 0) {
			otherSkuids = otherSkuids.substring(0, otherSkuids.length() - 1);
		}
		if (otherSkuids.length()<=0 && !needGift) {
			showToast("购物车为空或没有选择的商品" );
		} else {
			// The order page is opened in a web view, with the SKU list and the token sent as
			// query parameters.
			String buyUrl = app.getAppConfig().RestfulServer+"/appshop/SubmmitOrder.aspx?";
			String postData ="ckids="+ otherSkuids + "&SessionId=" + Preferences.getAccessToken() ;
			buyUrl +=postData ;
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("webTitle", "确认订单");
			intent.putExtra("webUrl", buyUrl);
			startActivity(intent);
		}
	}
	
	/**
	 * The view's tag is the row position set in getView, and the quantity text is looked up in the
	 * button's parent. The offset is sent rather than the new total. For example, Quantity 1 with
	 * offset -1 gives 0, so nothing is sent; for goods, Quantity 3 with Stock 3 and offset +1
	 * gives 4, which exceeds stock, so nothing is sent either.
	 */
	private void adjustQuantity(View view, int offset) {
		int indexInData = (Integer) view.getTag();
		TextView orderQuantityTextView = (TextView)((ViewGroup)view.getParent()).findViewById(R.id.quantityTextView);
		mCertCountResult = datas.get(indexInData).Quantity + offset;
		if (mCertCountResult > 0){
			CertVo certVo = datas.get(indexInData);
			// 商品操作
			if (certVo.Type == 0 ){
				if(mCertCountResult<=certVo.Stock)
				{
					// Shows the quantity held in the current data until the server reply reloads
					// the list.
					orderQuantityTextView.setText("" + certVo.Quantity );
					String requestUrl = app.getAppConfig().RestfulServer+"/appshop/appshophandler.ashx?action=addToCart&SkuId="+certVo.SkuId+"&SessionId="+Preferences.getAccessToken()+
							"&Quantity="+String.valueOf(offset);
					http.get(requestUrl,REQUEST_ADD_CERT,-1);
				}
			} else {
				// 赠品操作
				orderQuantityTextView.setText("" + certVo.Quantity );
				String requestUrl = app.getAppConfig().RestfulServer+"/appshop/appshophandler.ashx?action=addToCart&GiftID="+certVo.ProductId
						+"&SessionId="+Preferences.getAccessToken()+"&Quantity="+String.valueOf(offset);
				http.get(requestUrl,REQUEST_ADD_CERT,-1);
			}
		}
	}

	/**
	 * Selected goods are collected into SkuIDs by SkuId and selected gifts into GiftIDs by
	 * ProductId, each joined with commas without a trailing one. When both lists are empty, a
	 * toast is shown instead of sending a request.
	 */
	private void deleteProducts() {
		String otherSkuids = "";
		String gitfids="";
		for (int j = 0; j < datas.size(); j++) {
			CertVo item = datas.get(j);
			if(item.Selected) {
				if (item.Type == 0) {
					otherSkuids += item.SkuId + ",";
				} else {
					gitfids+=item.ProductId+",";
				}
			}
		}
		if (otherSkuids.length() > 0) {
			otherSkuids = otherSkuids.substring(0, otherSkuids.length() - 1);
		}
		if (gitfids.length() > 0) {
			gitfids = gitfids.substring(0, gitfids.length() - 1);
		}
		if (otherSkuids.length()<=0 && gitfids.length()<=0) {
			showToast("购物车为空或没有选择的商品" );
		} else {
			String deleteUrl = app.getAppConfig().RestfulServer+"/appshop/appshophandler.ashx?action=delCartItem&SkuIDs="+otherSkuids +"&GiftIDs="+ gitfids;
			String postData = "&SessionId="+ Preferences.getAccessToken();
			deleteUrl = deleteUrl + postData ;
			http.get(deleteUrl,REQUEST_REMOVE_DATA,-1);
		}
	}
	
	/**
	 * True while the delete bar is shown; getView then shows every checkbox so any line can be
	 * picked for deletion.
	 */
	private boolean isEditing = false;
	/**
	 * The direction is chosen from the submit bar's visibility, not from isEditing. The visible
	 * bar slides down 100 px over 500 ms, is hidden at the end, and then the other bar is posted
	 * to slide back up. Entering edit mode hides the scan button; leaving it restores the button
	 * and recomputes the totals.
	 */
	private void swapViews() {
		final View sender;
		final View receiver;
		
		if (this.submitView.getVisibility() == View.VISIBLE) {
			sender = this.submitView;
			receiver = this.deleteView;
			ediTextView.setText("完成");
			isEditing=true;
			scanButtonView.setVisibility(View.INVISIBLE);
			adapter.notifyDataSetChanged();

		} else {
			scanButtonView.setVisibility(View.VISIBLE);
			sender = this.deleteView;
			receiver = this.submitView;
			ediTextView.setText("编辑");
			isEditing=false;
			adapter.notifyDataSetChanged();
			calcTotal(true);
		}
		
		final  TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 100);
		anim.setDuration(500);
		anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				sender.setVisibility(View.INVISIBLE);
				receiver.post(new SwapViews(receiver));
			}
		});
		sender.startAnimation(anim);
	}

	/**
	 * Posted from the end of the first animation, so the second slide starts on a later pass of
	 * the message loop; setFillAfter keeps the bar at its final place.
	 */
	private final class SwapViews implements Runnable {
		private final View sender;
		public SwapViews(View sender) {
			this.sender = sender;
		}
		public void run() {
			sender.setVisibility(View.VISIBLE);
			final TranslateAnimation anim = new TranslateAnimation(0, 0, 100, 0);
			anim.setFillAfter(true);
			anim.setDuration(500);
			sender.startAnimation(anim);
		}
	}

	/**
	 * 记录购物车商品数并发送变更事件
	 */
	private void calcTotalCount() {
		// The count is the number of cart lines, not the sum of quantities. It is saved in
		// preferences and posted as a CertChangeEvent to any subscribers.
		int totalCount = datas.size();
		Preferences.setCertCount(totalCount);
		EventBus.getDefault().post(new CertChangeEvent(totalCount));
	}

	/**
	 * 计算选中商品的总价和数量
	 */
	private void calcTotal(boolean setupCheckBox) {
		// Gifts are skipped completely, so they change neither the total, the self-carry flag nor
		// select-all. For example, with two goods, where one is selected at "12.50" x 2 and valid
		// and in stock and the other is unselected, the total is ￥25.00, the quantity is 2 and
		// select-all is cleared. An empty cart leaves isAllSelected true.
		boolean selfCarry = false;
		boolean isAllSelected = true;
		int totalQuantity = 0;
		double total = 0;
		for (int j = 0; j < datas.size(); j++) {
			CertVo item = datas.get(j);
			
			if(item.Type==1)    //是赠品
				continue;
			
			selfCarry = selfCarry || item.HasStore;
			if (item.Selected) {
				// Selected goods that are invalid or out of stock add nothing, but they still
				// count as selected for select-all.
				if ( item.IsValid && item.HasEnoughStock ){
					// Price is text; Double.parseDouble throws on non-numeric text, and when this
					// runs from the network listener, its general Exception handler shows that
					// error in a toast.
					total += Double.parseDouble(item.Price) * item.Quantity;
					totalQuantity += item.Quantity;
				}
			} else {
				isAllSelected = false;
			}
		}
		selfCarryView.setVisibility(selfCarry ? View.VISIBLE : View.GONE);
		if (_isOpenSale){
			submitButtonView.setText("去结算(" + totalQuantity + ")");
		}
		totalTextView.setText(String.format("￥%.2f", total));
		// The select-all and self-carry handlers pass false, so both select-all boxes keep
		// whatever state they already have.
		if (setupCheckBox){
			selectedAllCheckBox.setChecked(isAllSelected);
			selectedAll1CheckBox.setChecked(isAllSelected);
		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_cert, container, false);
		((TextView)view.findViewById(R.id.titleTextView)).setText(getString(R.string.layout_menu_cart));

		/** 购物车为空的 ViewGroup 布局 **/
		noneGoodsLlt = (LinearLayout) view.findViewById(R.id.none_goods_llt);
		turnToHomeTv = (Button) view.findViewById(R.id.turn_to_home_tv);
		bottomRlt = (RelativeLayout) view.findViewById(R.id.bottom_rlt);
		backImg = (ImageView) view.findViewById(R.id.back_img);
		backImg.setOnClickListener(onClickListener);
		bottomRlt.setOnClickListener(onClickListener);
		turnToHomeTv.setOnClickListener(onClickListener);
		scanButtonView = (ImageView)view.findViewById(R.id.scanButtonView);
		scanButtonView.setOnClickListener(onClickListener);

		lyLoading = view.findViewById(R.id.lyLoading);
		lyLoading.setVisibility(View.INVISIBLE);				// 初始时隐藏加载动画
		// whorlView is looked up only when the loading layout exists; the progress methods use it
		// without a check.
		if ( lyLoading != null ){
			whorlView = (WhorlView)lyLoading.findViewById(R.id.whorl2);		// 加载动画
		}

		certListView = (MyListView)view.findViewById(R.id.certListView);

		/** Set onRefreshListener to the listview */
		certListView.setAdapter(adapter);
		// Pull-to-refresh reloads the cart, and the network listener calls onRefreshComplete
		// whichever way the reply ends.
		certListView.setonRefreshListener(new MyListView.OnRefreshListener() {
			public void onRefresh() {
				getData();
			}
		});

		// 同步列表首个可见项位置
		certListView.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				certListView.setFirstItemIndex(firstVisibleItem);
			}
		});

		unloginLayoutView = view.findViewById(R.id.showNotLoginLayout);
		unloginLayoutView.findViewById(R.id.loginButton).setOnClickListener(onClickListener);
		unloginLayoutView.findViewById(R.id.homeButton).setOnClickListener(onClickListener);
		emptyLayoutView = view.findViewById(R.id.showEmptyLayout);
		emptyLayoutView.findViewById(R.id.homeButton1).setOnClickListener(onClickListener);
		totalTextView = (TextView)view.findViewById(R.id.totalTextView);
		submitButtonView = (TextView)view.findViewById(R.id.submitButtonView);
		submitButtonView.setOnClickListener(onClickListener);
		selectedAllCheckBox = (CheckBox)view.findViewById(R.id.selectAllCheckBox);
		selectedAllCheckBox.setOnClickListener(onClickListener);
		selectedAll1CheckBox = (CheckBox)view.findViewById(R.id.selectAllCheckBox1);
		selectedAll1CheckBox.setOnClickListener(onClickListener);
		ediTextView = (TextView)view.findViewById(R.id.rightToolbarButton);
		ediTextView.setOnClickListener(onClickListener);
		submitView = view.findViewById(R.id.bottomBarView);
		deleteView = view.findViewById(R.id.bottomEditBarView);
		selfCarryView = view.findViewById(R.id.selfCarryView);
		view.findViewById(R.id.selectSelfCarryTextView).setOnClickListener(onClickListener);
		view.findViewById(R.id.deleteButtonView).setOnClickListener(onClickListener);
		// The edit bar's own click reaches the shared listener, but no case matches its id, so it
		// falls through to default.
		view.findViewById(R.id.bottomEditBarView).setOnClickListener(onClickListener);

		// onResume repeats this same check and load when the fragment resumes.
		if (!AppUtils.IsValidAccessToken() ) {// 判断是否登录
			updateUnlogin(true);
		} else {
			updateUnlogin(false);
			getData();
		}

		return view;
	}
	
	/**
	 * One listener serves the toolbar, the bottom bars, the login and empty layouts and the row
	 * quantity buttons; it dispatches on view id, and the row cases read the row position from the
	 * view tag.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.back_img:
				// Nothing happens while the fragment is detached; otherwise the host activity is
				// cast to MainActivity to switch to the first tab.
				if ( getActivity() == null ) {
					break;
				}
				((MainActivity)getActivity()).changeTabs(0);
				break;
			case R.id.decreaseButtonView:
				adjustQuantity(view, - 1);
				break;
			case R.id.ascendButtonView:
				adjustQuantity(view, + 1);
				break;
			case R.id.selectAllCheckBox:
				boolean bNewChecked=((CheckBox) view).isChecked();
				for (int j = 0; j < datas.size(); j++) {
					datas.get(j).Selected =bNewChecked ;
				}
				adapter.notifyDataSetChanged();
				calcTotal( false );
				break;
			case R.id.selectAllCheckBox1:
				boolean bNewChecked1=((CheckBox) view).isChecked();
				for (int j = 0; j < datas.size(); j++) {
					datas.get(j).Selected =bNewChecked1 ;
				}
				adapter.notifyDataSetChanged();
				calcTotal( false );
				break;
			// Selects exactly the lines that have HasStore and clears all the others, gifts
			// included.
			case R.id.selectSelfCarryTextView:
				for (int j = 0; j < datas.size(); j++) {
					datas.get(j).Selected = datas.get(j).HasStore;
				}
				adapter.notifyDataSetChanged();
				calcTotal(false);
				break;
			case R.id.selectedCheckBox:				// 选择某个商品 或 赠品
				// The tag is the row position written in getView on each bind.
				int indexInData = (Integer)view.getTag();
				CertVo certVo = datas.get(indexInData);
				certVo.Selected = ((TouchCheckBox)view).isChecked();
				calcTotal( true );
				break;
			case R.id.submitButtonView:
				payOrder();
				break;
			case R.id.deleteButtonView:
				// The confirmation cannot be cancelled by tapping outside; only OK deletes the
				// selected lines.
				AlertDialog dlg = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.app_name)
					.setMessage(getString(R.string.cert_del_confirm))
					.setPositiveButton(R.string.button_title_ok, new AlertDialog.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){
							deleteProducts();
						}
					})
					.setNegativeButton(R.string.button_title_cancel, null)
					.create();
				dlg.setCancelable(false);
				dlg.show();
				break;
			case R.id.rightToolbarButton:
				swapViews();
				break;
			case R.id.loginButton:
				Intent intent=new Intent(getActivity(), UserLoginActivity.class);
				// The result comes back to onActivityResult under REQUEST_LOGIN.
				startActivityForResult(intent, REQUEST_LOGIN);
				break;
			case R.id.scanButtonView:
				Intent message = new Intent(getContext(), UserMessageActivity.class);
				startActivity(message);
				break;
			case R.id.homeButton:
			case R.id.homeButton1:
				((MainActivity)getActivity()).changeTabs(0);
				break;
			case R.id.turn_to_home_tv:
				if ( getActivity() == null ) {
					break;
				}
				((MainActivity)getActivity()).changeTabs(0);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Rows are bound straight from datas, and each row view is cast to SlideLayout with a swipe
	 * delete menu; slideLayout records the row whose menu is currently open.
	 */
	public class DataAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public SlideLayout slideLayout = null;

		public DataAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}
		public int getCount() {
			return datas.size();
		}
		public Object getItem(int position) {
			return datas.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The quantity buttons get their click listener only once per inflated view; the
			// position tags are rewritten on every bind, so recycled rows act on their current
			// line.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.ly_cert_item, null);
				convertView.findViewById(R.id.ascendButtonView).setOnClickListener(onClickListener);
				convertView.findViewById(R.id.decreaseButtonView).setOnClickListener(onClickListener);
			}

			final CertVo certVo = datas.get(position);

			TextView titleTextView = (TextView) ViewHolder.findViewById(convertView, R.id.titleTextView);
			ImageView mobileOnlyImg = (ImageView) ViewHolder.findViewById(convertView, R.id.img_phone_only);
			ImageView posterImageView = (ImageView) ViewHolder.findViewById(convertView, R.id.posterImageView);
			TextView standardTextView = (TextView) ViewHolder.findViewById(convertView, R.id.standardTextView);
			TextView invalidTextView = (TextView) ViewHolder.findViewById(convertView, R.id.tv_invalide );
			TextView stockLowTextView = (TextView) ViewHolder.findViewById(convertView, R.id.tv_stock_low );
			LinearLayout changeCountLayout = (LinearLayout) ViewHolder.findViewById(convertView, R.id.layout_change_count );
			TextView quantityTextView = (TextView) ViewHolder.findViewById(convertView, R.id.quantityTextView);
			TextView priceTextView = (TextView) ViewHolder.findViewById(convertView, R.id.priceTextView);
			TextView dotPriceTextView = (TextView) ViewHolder.findViewById(convertView, R.id.dotPrice);
			ImageView ascendButtonView = (ImageView)ViewHolder.findViewById(convertView, R.id.ascendButtonView);
			ImageView decreaseButtonView = (ImageView)ViewHolder.findViewById(convertView, R.id.decreaseButtonView);

			TextView delete =(TextView)ViewHolder.findViewById(convertView,R.id.delete);

			ascendButtonView.setTag(position);
			decreaseButtonView.setTag(position);
			titleTextView.setText(certVo.Name);
			imgageLoader.displayImage(certVo.Image, posterImageView, option);
			// A new listener is made on each bind and captures this bind's position.
			posterImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getDetial(position);
				}
			});
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					AlertDialog dlg = new AlertDialog.Builder(getActivity())
							.setTitle(R.string.app_name)
							.setMessage(getString(R.string.cert_del_confirm))
							.setPositiveButton(R.string.button_title_ok, new AlertDialog.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// Both the line's SkuId and its ProductId are sent whatever
									// its Type; the toast appears only when both strings are
									// empty.
									String otherSkuids = datas.get(position).SkuId;
									String gitfids = datas.get(position).ProductId;

									if (otherSkuids.length() <= 0 && gitfids.length() <= 0) {
										showToast("购物车为空或没有选择的商品");
									} else {
										String deleteUrl = app.getAppConfig().RestfulServer + "/appshop/appshophandler.ashx?action=delCartItem&SkuIDs=" + otherSkuids + "&GiftIDs=" + gitfids;
										String postData = "&SessionId=" + Preferences.getAccessToken();
										deleteUrl = deleteUrl + postData;
										http.get(deleteUrl, REQUEST_REMOVE_DATA, -1);
									}
									// Closes the menu of the row recorded as open by the state
									// listener.
									slideLayout.closeMenu();
								}
							})
							.setNegativeButton(R.string.button_title_cancel, null)
							.create();
					dlg.setCancelable(false);
					dlg.show();
				}
			});
			mobileOnlyImg.setVisibility(certVo.IsMobileExclusive ? View.VISIBLE : View.GONE);
			//实现状态改变监听
			((SlideLayout) convertView).setOnStateChangeListener(new MyOnStateChangeListener());

			// 是否有库存 || 库存不足 || 购买数量
			if (certVo.Type != 1) {
				if (certVo.HasEnoughStock){
					changeCountLayout.setVisibility(View.VISIBLE);
					stockLowTextView.setVisibility( View.GONE );
				}else{
					changeCountLayout.setVisibility(View.GONE);
					stockLowTextView.setVisibility( View.VISIBLE );
				}
			}else{
				changeCountLayout.setVisibility(View.VISIBLE);
				stockLowTextView.setVisibility( View.GONE );
			}
			quantityTextView.setText("" + certVo.Quantity);
			// 标签 支持上门自提
			ViewHolder.findViewById(convertView, R.id.supportSelfCarryTextView).setVisibility(
					certVo.HasStore ? View.VISIBLE : View.GONE);

			// 商品是否被选中
			final CheckBox box = ((CheckBox) ViewHolder.findViewById(convertView,
					R.id.selectedCheckBox) ) ;
			box.setOnCheckedChangeListener(null);
			box.setChecked(certVo.Selected);
			box.setTag(position);
			// The old listener is cleared and setChecked runs before this listener is attached, so
			// binding a recycled row does not fire it with the old row's position.
			box.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton view, boolean bChecked) {
					int indexInData = (Integer) view.getTag();
					datas.get(indexInData).Selected = bChecked;
					calcTotal(true);
				}
			});
			// Gift rows show points instead of a price. Their checkbox is shown only in edit mode,
			// so outside edit mode a gift can be selected only through select-all or self-carry.
			if (certVo.Type == 1) {// 赠品
				standardTextView.setText("");
				priceTextView.setText("积分：" + certVo.Point);
				dotPriceTextView.setText("");
			if ( isEditing ){// 编辑模式
					box.setVisibility(View.VISIBLE);
					invalidTextView.setVisibility( View.GONE );
				}else{
					box.setVisibility(View.INVISIBLE);
					invalidTextView.setVisibility( View.GONE );
				}
			} else {		 // 商品
				standardTextView.setText(certVo.SkuContent);
				// Splits the price at the decimal point, e.g. "99.90" shows "99" and ".90";
				// without a point the decimal text is cleared.
				if ( certVo.Price.contains(".")){
					priceTextView.setText(certVo.Price.split("\\.")[0]);
					dotPriceTextView.setText("." + certVo.Price.split("\\.")[1]);
				}else {
					priceTextView.setText(certVo.Price);
					dotPriceTextView.setText("");
				}
				// Outside edit mode, a checkbox is shown only for valid goods that are in stock;
				// invalid goods show the invalid label instead, and out-of-stock goods show
				// neither.
				if ( !isEditing ){
					if (certVo.IsValid){
						if (certVo.HasEnoughStock) {
							box.setVisibility(View.VISIBLE);
							invalidTextView.setVisibility( View.GONE);
						}else{// 没有库存
							box.setVisibility(View.INVISIBLE);
							invalidTextView.setVisibility( View.GONE);
						}
					}else{
						box.setVisibility(View.INVISIBLE);
						invalidTextView.setVisibility( View.VISIBLE);
					}
				}else{
					box.setVisibility( View.VISIBLE );
					invalidTextView.setVisibility( View.GONE );
				}
			}
			return convertView;
		}

		/**
		 * Keeps at most one row menu open: opening a row records it, moving another row closes the
		 * recorded one, and closing clears the record only when it is the recorded row.
		 */
		class MyOnStateChangeListener implements SlideLayout.OnStateChangeListener {
			@Override
			public void onOpen(SlideLayout slideLayout) {
				DataAdapter.this.slideLayout = slideLayout;
			}
			@Override
			public void onMove(SlideLayout slideLayout) {
				if (DataAdapter.this.slideLayout != null
						&& DataAdapter.this.slideLayout != slideLayout) {
					DataAdapter.this.slideLayout.closeMenu();
				}
			}
			@Override
			public void onClose(SlideLayout slideLayout) {
				if (DataAdapter.this.slideLayout == slideLayout) {
					DataAdapter.this.slideLayout = null;
				}
			}
		}
}

	/**
	 * Returns the status bar height in pixels from the platform dimen resource, or -1 when the
	 * resource id is not found.
	 */
	public int getStatusBar() {

		int result = -1;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

}
