/*
 * Fills the first page of a group-buy product detail view from one HTTP response and passes the
 * parsed values on through a callback interface. The constructor binds the views and creates an
 * HttpUtil whose success handler parses the body with DataParser, hands the raw text to the
 * listener, then runs refreshUI. getData starts the request and shows the spinner, which the
 * timeout, error and success paths all hide. refreshUI fills the picture pager, page dots, prices,
 * status styling and one row per open group. It also stores the ids, stock and support flags that
 * the click handlers later put into intents. setOnCallbackListener must be called before a
 * response arrives, because the success path calls the listener without a null check.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupDetailVo;
import com.obvonor.dianxuan.entities.GroupItemVo;
import com.obvonor.dianxuan.entities.GroupProductInfoVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.BadgeView;
import com.obvonor.dianxuan.widgets.MyViewPager;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.group.CompatibleTwoPageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Serves as one page of a CompatibleTwoPageView; the host uses getRootView, isAtTop and isAtBottom
 * to decide when a scroll should move to the other page.
 */
public class GroupListDetailPageOne implements CompatibleTwoPageView.McoySnapPage {
    /**
     * Seconds in an hour and in a minute, used by formatTime to split a remaining time given in
     * seconds.
     */
    private static final int HOUR_CEIL = 3600;
    private static final int MINUTE_CEIL = 60;
    /**
     * Request code passed to http.get in getData; the OnSuccess switch only handles this code, so
     * a response carrying any other code is ignored apart from the logging, the stored content and
     * hiding the spinner.
     */
    private static final int REQUEST_PRODUCT_DETAIL = 1100;
    private Context context;
    private View rootView;
    private TextView  tvProductName;
    private HttpUtil http;
    /**
     * Raw body of the last successful response, kept so groupListener can forward it unparsed to
     * the joined-group screen.
     */
    private String content;
    private TextView  tvNewPrice;
    private TextView  tvGroupCount;
    private TextView  tvGroupDeadline;
    private TextView  tvGroupRule;
    private TextView  tvPriceTip;
    private TextView  tvNoStart;
    private TextView  tvGroupTimeLimit;
    private LinearLayout  layoutPayAfter;
    private LinearLayout  layoutNoStart;
    private LinearLayout  layoutSaleGuarantee;
    private LinearLayout  layoutGetBySelf;
    private LinearLayout  layoutGroup;
    private LinearLayout  layoutHasJoin;
    private LinearLayout  layoutDeadline;
    private ImageView imgSaleGuarantee;
    private ImageView imgGetBySelf;
    private ImageView imgPayAfter;
    private ImageView imgBrand;
    private BadgeView tvDiscussCount;
    private RelativeLayout layoutProductDiscuss;
    private LinearLayout layoutPoint;
    private onCallbackListener listener ;
    private ImageLoader imageLoader;
    /**
     * Product pictures show the default product image while loading, on an empty URI and on
     * failure, and are cached on disk.
     */
    DisplayImageOptions option = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_product_img)
            .showImageOnLoading(R.drawable.default_product_img)
            .showImageOnFail(R.drawable.default_product_img).cacheOnDisc(true)
            .build();// 构建完成
    /**
     * Same placeholder rules for participant avatars, using the participants drawable.
     */
    DisplayImageOptions optionHead = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.participants)
            .showImageOnLoading(R.drawable.participants)
            .showImageOnFail(R.drawable.participants).cacheOnDisc(true)
            .build();// 构建完成
    private WhorlView whorlView;
    private View lyLoading;
    private ObvonorApplication app;
    private MyViewPager myViewPager;
    private GeneralPagerAdapter adapter ;
    private RelativeLayout layoutTime;
    private TextView tvOldPrice;
    private ScrollView mScrollView;
    /**
     * These five fields are written only by refreshUI and read when a group row is tapped, so they
     * stay null or false until a detail response has been applied.
     */
    private boolean isSupportBySelf;
    private boolean isSupprtPayAfter;
    private String productId;
    private String activityId;
    private String groupStock;
    private TextView tvTip;
    /**
     * Unit text written as a side effect of formatTime; it is read right after each formatTime
     * call, so it must not be read before one.
     */
    private String timeCeil;
    public GroupListDetailPageOne(Context context, View curView, ObvonorApplication app) {
        this.context = context;
        this.rootView = curView;
        this.app = app;
        imageLoader = ImageLoader.getInstance();
        registerComponent();
    }

    private void registerComponent() {
        // Views are looked up once from rootView, so the layout passed to the constructor must
        // contain every id used here.
        mScrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        myViewPager = (MyViewPager) rootView.findViewById(R.id.pager);
        layoutPoint = (LinearLayout) rootView.findViewById(R.id.layout_point);
        tvGroupCount = (TextView) rootView.findViewById(R.id.tv_group_count);
        imgBrand = (ImageView) rootView.findViewById(R.id.img_brand);
        layoutTime = (RelativeLayout) rootView.findViewById(R.id.layout_time);
        layoutDeadline = (LinearLayout) rootView.findViewById(R.id.layout_deadline);
        tvGroupTimeLimit = (TextView) rootView.findViewById(R.id.tv_group_time_limit);
        tvGroupDeadline = (TextView) rootView.findViewById(R.id.tv_group_deadline);
        imgGroupEnd = (ImageView) rootView.findViewById(R.id.img_group_end);
        layoutNoStart = (LinearLayout) rootView.findViewById(R.id.layout_notstart_tip);
        tvNoStart = (TextView) rootView.findViewById(R.id.tv_notstart_tip);
        tvProductName = (TextView) rootView.findViewById(R.id.tv_product_name);
        tvPriceTip = (TextView) rootView.findViewById(R.id.tv_price_tip);
        tvOldPrice = (TextView) rootView.findViewById(R.id.tv_group_old_price);
    //增加价格中间的删除线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvNewPrice = (TextView) rootView.findViewById(R.id.tv_group_price);
        layoutPayAfter = (LinearLayout) rootView.findViewById(R.id.layout_pay_after_get);
        layoutGetBySelf = (LinearLayout) rootView.findViewById(R.id.layout_get_by_self);
        layoutSaleGuarantee =  (LinearLayout) rootView.findViewById(R.id.layout_guarantee_after_sale);
        imgPayAfter = (ImageView) rootView.findViewById(R.id.img_pay_after_get);
        imgGetBySelf = (ImageView) rootView.findViewById(R.id.img_get_by_self);
        imgSaleGuarantee= (ImageView) rootView.findViewById(R.id.img_guarantee_after_sale);
        tvGroupRule= (TextView) rootView.findViewById(R.id.tv_group_rule);
        layoutGroup = (LinearLayout) rootView.findViewById(R.id.layout_group);
        layoutProductDiscuss = (RelativeLayout) rootView.findViewById(R.id.layout_product_discuss);
        tvDiscussCount = (BadgeView) rootView.findViewById(R.id.tv_discuss_count);
        tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
        layoutHasJoin = (LinearLayout) rootView.findViewById(R.id.layout_has_join);
        // The content stays hidden until refreshUI makes it visible, so an empty page is not shown
        // before data arrives.
        mScrollView.setVisibility(View.GONE);//初始化隐藏内容
        adapter = new GeneralPagerAdapter();
        myViewPager.setAdapter(adapter);
        myViewPager.setOnPageChangeListener(pageChangeListener);

        layoutProductDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // productId is read when the row is tapped, so before any refresh it is null and
                // the URL ends in "null".
                String url = app.getAppConfig().RestfulServer + "/AppShop/ProductReview.aspx?productId=" + productId;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webUrl", url);
                context.startActivity(intent);
            }
        });

        lyLoading = rootView.findViewById(R.id.lyLoading);
        if (lyLoading != null)
            whorlView = (WhorlView) lyLoading.findViewById(R.id.whorl2);

        http = new HttpUtil(context, new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int requestCode) {
                closeProgressDlg();
                Toast.makeText(context,  "连接超时", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnError(int requestCode, int statusCode, String message) {
                closeProgressDlg();
                Toast.makeText(context,  "网络连接或响应超时", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnSuccess(int requestCode, String totalView) {
                Log.i("Tag","response:"+totalView);
                // Stored before the request code is checked, so content always holds the latest
                // successful body.
                content = totalView;
                closeProgressDlg();

                switch (requestCode) {
                    case REQUEST_PRODUCT_DETAIL:
                        // The parse, listener.upContent and refreshUI share one try, so any
                        // exception in them (a null listener, a null Status, a non-numeric
                        // NeedJoinNumber) skips the rest and is shown as a toast with the
                        // exception message.
                        try {
                            GroupDetailVo GroupDetail = DataParser.getGroupProductDetail(totalView);
                            listener.upContent(totalView);
                            refreshUI(GroupDetail);

                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The argument is sent as the FightGroupActivityId query value; when a valid access token
     * exists it is added as SessionId so the server can answer for the signed-in user.
     */
    public void getData(String ProductId){
        showProgressDlg();
        String reqUrl = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=FightGroupActivityDetail&FightGroupActivityId=" + ProductId;
        if (AppUtils.IsValidAccessToken()) {
            reqUrl += "&SessionId="+Preferences.getAccessToken();
        }
        Log.i("Tag",reqUrl);
        http.get(reqUrl, REQUEST_PRODUCT_DETAIL, -1);
    }

    /**
     * Both methods assume lyLoading and whorlView were found in the constructor; whorlView is
     * looked up only when lyLoading exists.
     */
    protected synchronized void showProgressDlg(){
        lyLoading.setVisibility(View.VISIBLE);
        whorlView.start();
    }
    protected synchronized void closeProgressDlg(){
        whorlView.stop();
        lyLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the HttpUtil success callback after parsing, so it expects productInfo, productpics
     * and groupItems to be non-null.
     */
    private void refreshUI(GroupDetailVo GroupDetail) {
        mScrollView.setVisibility(View.VISIBLE);
        productId = GroupDetail.ProductId;
        activityId = GroupDetail.ActivityId;
        groupStock = GroupDetail.MaxCount;
        isSupportBySelf = GroupDetail.productInfo.IsSupportTakeOnStore;
        isSupprtPayAfter = GroupDetail.productInfo.IsSupportPodrequest;
        // The pager is rebuilt from the picture list, and one dot per picture is added only when
        // there are at least two pictures; dots are appended to whatever layoutPoint already
        // holds.
        updateProductPic(GroupDetail.productInfo.productpics);
        int count = GroupDetail.productInfo.productpics.size();
        if (count > 1) {
            for (int i=0;i<count ;i++ ) {
                ImageView mImageView = new ImageView(context);
                // The first dot starts highlighted to match page 0; later changes come from
                // pageChangeListener through focusPoint.
                if (i == 0) {
                    mImageView.setImageResource(R.drawable.point_highlight);
                } else {
                    mImageView.setImageResource(R.drawable.point_normal);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置了图片之间的间隔
                params.setMargins(5, 0, 5, 0);
                layoutPoint.addView(mImageView, params);
            }
        }
        tvGroupCount.setText(GroupDetail.MaxJoinCount);
        tvProductName.setText(GroupDetail.ProductName);
        tvOldPrice.setText(GroupDetail.SalePrice);
        tvNewPrice.setText(GroupDetail.FightPrice);
        tvDiscussCount.setText(GroupDetail.productInfo.ReviewCount);
        // The same MaxJoinCount string is used in the rule text, so a value of 3 yields a rule
        // inviting 3 people.
        tvGroupRule.setText("活动规则：邀请"+GroupDetail.MaxJoinCount+"人即可成团，人数不足自动退款。");
        layoutPayAfter.setVisibility(GroupDetail.productInfo.IsSupportPodrequest ? View.VISIBLE : View.GONE);
        layoutGetBySelf.setVisibility(GroupDetail.productInfo.IsSupportTakeOnStore  ? View.VISIBLE : View.GONE);
        // Status is compared with equals on the field, so a null Status throws here and stops the
        // rest of the refresh. "1" (started) and "3" (ended) take the first branch below. Every
        // other value takes the not-started branch.
        imgGroupEnd.setVisibility(GroupDetail.Status.equals("3") ? View.VISIBLE : View.GONE);
        if (GroupDetail.Status.equals("1") || GroupDetail.Status.equals("3")) {
            imgBrand.setImageResource(R.drawable.image_label);
            layoutNoStart.setVisibility(View.GONE);
            layoutDeadline.setVisibility(View.VISIBLE);
            tvGroupTimeLimit.setText("成团时限："+GroupDetail.LimitedHour+"小时");
            // Keeps the first ten characters of a longer EndTime; a null or shorter value is shown
            // as it is, with null printed as "null".
            if (GroupDetail.EndTime != null && GroupDetail.EndTime.length() > 10) {
                tvGroupDeadline.setText("活动截止："+GroupDetail.EndTime.substring(0,10));
            } else {
                tvGroupDeadline.setText("活动截止："+GroupDetail.EndTime);
            }

            tvPriceTip.setText("火拼价:  ¥");
            imgGetBySelf.setImageResource(R.drawable.red_dot);
            imgPayAfter.setImageResource(R.drawable.red_dot);
            imgSaleGuarantee.setImageResource(R.drawable.red_dot);
            tvPriceTip.setTextColor(Color.parseColor("#FF5722"));
            tvNewPrice.setTextColor(Color.parseColor("#FF5722"));
            layoutTime.setBackgroundResource(R.color.cpb_red);

            //添加GroupCell
            if(GroupDetail.groupItems.size() > 0 ){
                int groupItemVoSize= GroupDetail.groupItems.size();
                for (int i=0;i<groupItemVoSize;i++) {
                        View groupCell = inflate(R.layout.item_group_join);
                        LinearLayout groupItem = (LinearLayout) groupCell.findViewById(R.id.layout_all);
                        ImageView imgHead = (ImageView) groupCell.findViewById(R.id.img_head_photo);
                        TextView tvHeadName = (TextView) groupCell.findViewById(R.id.tv_head_name);
                        TextView tvPersonRest = (TextView) groupCell.findViewById(R.id.tv_person_rest);
                        TextView tvTimeRest = (TextView) groupCell.findViewById(R.id.tv_time_rest);
                        TextView tvTimeCeil = (TextView) groupCell.findViewById(R.id.tv_time_ceil);
                        GroupItemVo groupItemVo = GroupDetail.groupItems.get(i);
                        // The item is stored as the row's tag so groupListener can recover which
                        // group was tapped.
                        groupItem.setTag(groupItemVo);
                        groupItem.setOnClickListener(groupListener);
                        imageLoader.displayImage(groupItemVo.HeadImage,imgHead,optionHead);
                        tvHeadName.setText(groupItemVo.NickName);
                        // NeedJoinNumber is parsed to an int and printed back, so a value like
                        // "02" shows as "2" and a non-numeric value throws.
                        tvPersonRest.setText(""+Integer.parseInt(groupItemVo.NeedJoinNumber));
                        // formatTime must run before the next line, because it is what sets
                        // timeCeil to the unit for this row.
                        tvTimeRest.setText(formatTime(groupItemVo.RemainTime));
                        tvTimeCeil.setText(timeCeil);
                        layoutGroup.addView(groupCell);
                }
            } else {
                layoutHasJoin.setVisibility(View.GONE);
            }

        } else {
            // Not-started styling: green colors, the upcoming label, start time instead of
            // deadline, and no joined-groups section.
            imgBrand.setImageResource(R.drawable.image_label_upcoming);
            layoutNoStart.setVisibility(View.VISIBLE);
            layoutDeadline.setVisibility(View.GONE);
            tvNoStart.setText("开团时间："+GroupDetail.StartTime);
            tvPriceTip.setText("开团价:  ¥");
            imgGetBySelf.setImageResource(R.drawable.green_dot);
            imgPayAfter.setImageResource(R.drawable.green_dot);
            imgSaleGuarantee.setImageResource(R.drawable.green_dot);
            tvPriceTip.setTextColor(Color.parseColor("#25C37B"));
            tvNewPrice.setTextColor(Color.parseColor("#25C37B"));
            layoutHasJoin.setVisibility(View.GONE);
            layoutTime.setBackgroundColor(Color.parseColor("#25C37B"));
        }


            // The listener is told only after every view update above has succeeded, and always in
            // this order: product info, status, prices, product id, activity id, stock.
            listener.upGroupProductInfo(GroupDetail.productInfo);
            listener.onGetProductStatus(GroupDetail.Status);
            listener.onButtonChange(GroupDetail.SalePrice,GroupDetail.FightPrice);
            listener.onGetProductId(GroupDetail.ProductId);
            listener.onChange(GroupDetail.ActivityId);
            listener.upGroupProductStockGroup(GroupDetail.MaxCount);

    }

    /**
     * Returns only the largest non-zero unit and sets timeCeil to its label. For example 7300
     * gives 2 with the hours label, 150 gives 2 with the minutes label, and 45 gives 45 with the
     * seconds label. Inside the else branches restHours is 0, so the subtractions remove nothing.
     * A negative total truncates to 0 hours and 0 minutes and comes back as negative seconds.
     */
    private String formatTime(int totaltime){
        String restTime ;
        int restHours = ( totaltime / HOUR_CEIL );
        int restMinutes;
        int restSecond;
        if (restHours > 0) {
            timeCeil = "小时后结束";
            restTime = ""+restHours;
        } else {
            restMinutes = (totaltime - ( restHours * HOUR_CEIL))/MINUTE_CEIL;
            if (restMinutes > 0) {
                timeCeil = "分钟后结束";
                restTime = ""+restMinutes;
            } else {
                timeCeil = "秒后结束";
                restSecond = totaltime - ( restHours * HOUR_CEIL ) - ( restMinutes * MINUTE_CEIL);
                restTime = ""+restSecond;
            }
        }
        return restTime;
    }

    /**
     * Opens the joined-group screen for the tapped row, passing the raw response and the fields
     * stored by refreshUI so that screen does not need to fetch them again.
     */
    private View.OnClickListener groupListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            GroupItemVo itemVo = (GroupItemVo) v.getTag();
            Intent intent = new Intent(context,GroupHasJoinActivity.class);
            intent.putExtra("fightGroupId",itemVo.FightGroupId);
            intent.putExtra("fightContent",content);
            intent.putExtra("fightActivityId",activityId);
            intent.putExtra("fightStock",groupStock);
            intent.putExtra("isSupportBySelf",isSupportBySelf);
            intent.putExtra("isSupportPayAfter",isSupprtPayAfter);
            context.startActivity(intent);
        }
    };

    /**
     * Clears the adapter first, so the pager holds exactly one page per URL in the list; an empty
     * list leaves it empty.
     */
    private void updateProductPic(List<String> pic)	{
        adapter.clear();
        int count = pic.size();
        for(int i=0;i<count;i++){
            View convertView = inflate(R.layout.pager_group_pic);
            ImageView imgGroupPic = (ImageView) convertView.findViewById(R.id.img_group_pic);
            ImageLoader.getInstance().displayImage(pic.get(i), imgGroupPic, option);
            adapter.addView(convertView);
        }
    }
    /**
     * Walks adapter.getCount() children of layoutPoint and casts each to ImageView, so it relies
     * on there being one dot per pager page.
     */
    private void focusPoint(int position) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) layoutPoint.getChildAt(i);
            if (position == i) {
                imageView.setImageResource(R.drawable.point_highlight);
            } else {
                imageView.setImageResource(R.drawable.point_normal);
            }
        }
    }

    /**
     * Only page selection matters here; the highlighted dot follows the selected page, and scroll
     * progress is ignored.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            focusPoint(position);
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };
    /**
     * Replaces any previous listener; there is only one receiver at a time.
     */
    public void setOnCallbackListener(onCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Receives values from each successful detail response: upContent first with the raw body,
     * then the rest at the end of refreshUI.
     */
    public interface onCallbackListener{
        void upContent(String content);
        void upGroupProductInfo(GroupProductInfoVo productInfo);
        void onGetProductStatus(String status);
        void onButtonChange(String sale, String fight);
        void onGetProductId(String productId);
        void onChange(String activityId);
        void upGroupProductStockGroup(String groupNum);
    }

    @Override
    public View getRootView() {
        return rootView;
    }
    /**
     * Inflated with no parent, so the root view gets its layout params only when it is added to
     * the pager adapter or layoutGroup.
     */
    private View inflate(int res) {
        return LayoutInflater.from(context).inflate(res, null);
    }
    private ImageView imgGroupEnd;
    /**
     * Always false, so this page never reports being at its top.
     */
    @Override
    public boolean isAtTop() {
        return false;
    }
    @Override
    public boolean isAtBottom() {
        return (mScrollView.getScrollY() + mScrollView.getHeight() >= mScrollView.getChildAt(0).getMeasuredHeight());
    }
}
