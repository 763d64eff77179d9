/*
 * Shows the user's fight groups as a paged list with pull-to-refresh and scroll-to-load-more.
 * getData requests one page of five and advances page; onHttpSuccess parses the reply, appends its
 * rows to MyGroupAdapter and uses RecordTotal to decide whether more pages remain. Three fields
 * tie these steps together: page is the next index to send, loading is set when another page may
 * be fetched and cleared as that fetch starts, and isFristLoading marks a refresh so its reply
 * replaces rows instead of appending. The failure handlers step page back so the same page is sent
 * again, and each row's buttons open the group detail screen or an order page in a web view.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.MyGroupDetailVo;
import com.obvonor.dianxuan.entities.MyGroupListVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.obvonor.dianxuan.widgets.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MygroupListActivity extends BaseActivityWithMenuAndNet {

    /**
     * Seconds per hour and per minute, used by formatTime to split a remaining time given in
     * seconds.
     */
    private static final int HOUR_CEIL = 60 * 60;
    private static final int MINUTE_CEIL = 60;


    /**
     * Request code passed to http.get and checked in onHttpSuccess to pick out the group-list
     * reply.
     */
    private static final int REQUEST_MY_GROUP = 1001;

    /**
     * Server-reported number of groups, from RecordTotal; once the adapter holds this many rows
     * the footer is removed.
     */
    private int totalCount;

    /**
     * Next page index to request; getData sends it and then increments it, and the failure paths
     * decrement it so the same page is resent.
     */
    private int page = 1;
    /**
     * Gate for scroll-to-load: set after a page arrives with more remaining or after a failed page
     * load, and cleared just before the next page is requested, so one scroll cannot send two
     * requests.
     */
    private boolean loading = false;
    /**
     * True from a pull-to-refresh until its reply or failure is handled; tells the handlers to end
     * the refresh animation and drop the old rows.
     */
    private boolean isFristLoading = false;
    private View lyLoading;
    private WhorlView whorlView;

    //ListView
    private MyListView list;
    private MyGroupAdapter adapter;
    private View footerView;
    private LinearLayout layoutEmpty;
    private ImageLoader imageLoader;
    private TextView tvGoFighting;

    /**
     * Member avatar options: the participants drawable is shown while loading, for an empty URL
     * and on failure, and images are cached on disk.
     */
    DisplayImageOptions option = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.participants)
            .showImageOnLoading(R.drawable.participants).showImageOnFail(R.drawable.participants)
            .cacheOnDisc(true)
            .build();

    /**
     * Same scheme for product images, with the default product drawable as the placeholder.
     */
    DisplayImageOptions productOption = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_product_img)
            .showImageOnLoading(R.drawable.default_product_img).showImageOnFail(R.drawable.default_product_img)
            .cacheOnDisc(true)
            .build();

    /**
     * 列表适配器
     */
    private class MyGroupAdapter extends BaseAdapter{

        /**
         * Rows in the order pages arrived; addItems appends and clear empties, each notifying the
         * list to redraw.
         */
        private ArrayList<MyGroupDetailVo> myGrouplist;

        public MyGroupAdapter(){
            myGrouplist = new ArrayList<MyGroupDetailVo>();
        }

        public void addItems(ArrayList<MyGroupDetailVo> list){
            myGrouplist.addAll(list);
            notifyDataSetChanged();
        }

        public void clear(){
            myGrouplist.clear();
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return myGrouplist.size();
        }

        @Override
        public Object getItem(int position) {
            return myGrouplist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its ViewHolder tag and then rebinds every field, because a
         * recycled row still shows the previous group's data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null){
                holder = new ViewHolder();
                view = inflate(R.layout.ly_my_group);
                holder.imgUserPhoto = (ImageView) view.findViewById(R.id.img_user_photo);
                holder.tvProductName = (TextView)view.findViewById(R.id.tv_product_name);
                holder.tvProductPrice = (TextView)view.findViewById(R.id.tv_product_price);
                holder.tvRestTime = (TextView)view.findViewById(R.id.tv_time_rest);
                holder.tvFinishTime = (TextView)view.findViewById(R.id.tv_finish_time);
                holder.tvPersonDis = (TextView)view.findViewById(R.id.tv_person_dis);
                holder.layoutMemberTip1 = (LinearLayout)view.findViewById(R.id.layout_member_tip_suc);
                holder.layoutMemberTip2 = (LinearLayout)view.findViewById(R.id.layout_member_tip_ing);
                holder.layoutMembers = (HorizontalScrollView)view.findViewById(R.id.layout_members);
                holder.tvGroupDetail = (TextView)view.findViewById(R.id.tv_group_detail);
                holder.tvQueryOrder = (TextView)view.findViewById(R.id.tv_query_order);
                holder.imgStatusFlag = (ImageView)view.findViewById(R.id.img_status_flag);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (ViewHolder)view.getTag();
            }

            final MyGroupDetailVo groupDetailVo = myGrouplist.get(position);

            imageLoader.displayImage(groupDetailVo.ProductImage, holder.imgUserPhoto, productOption);
            holder.tvProductName.setText(groupDetailVo.ProductName);
            holder.tvProductPrice.setText("¥" + groupDetailVo.FightPrice);

            // MaxJoinCount arrives as text; Integer.parseInt throws NumberFormatException if it is
            // not a plain integer.
            int totalNum = Integer.parseInt(groupDetailVo.MaxJoinCount);
            int number = groupDetailVo.members.size();

            // Status 0 is a group still forming and shows the in-progress member tip; every other
            // status shows the finished tip.
            if (groupDetailVo.GroupStatus.equals("0")){
                holder.layoutMemberTip2.setVisibility(View.VISIBLE);
                holder.layoutMemberTip1.setVisibility(View.GONE);
            }else{
                holder.layoutMemberTip2.setVisibility(View.GONE);
                holder.layoutMemberTip1.setVisibility(View.VISIBLE);
            }
            // Seats still open, e.g. MaxJoinCount 5 with 3 members shows 2.
            holder.tvPersonDis.setText("" + (totalNum - number));
            // Clearing first matters on recycled rows; without it a new avatar strip would be
            // added beside the old one.
            holder.layoutMembers.removeAllViews();
            LinearLayout layout = new LinearLayout(MygroupListActivity.this);

            // One freshly inflated slot per seat: 5 seats with 3 members gives 3 avatars, the
            // first marked as captain, followed by 2 placeholder images.
            for (int i = 0; i < totalNum; i++) {
                View view1 = inflate(R.layout.image_overlapping);
                RoundedImageView roundedImageView = (RoundedImageView) view1
                        .findViewById(R.id.img_main);
                ImageView flagView = (ImageView) view1.findViewById(R.id.img_flag);
                ImageView circleView = (ImageView) view1.findViewById(R.id.img_circlr);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 15 pixels of right margin separate the slots.
                params.setMargins(0, 0, 15, 0);
                if (i < number){
                    // The member at index 0 gets the captain flag and the ring.
                    if (i == 0){
                        imageLoader.displayImage(groupDetailVo.members.get(i).HeadImage, roundedImageView, option);
                        flagView.setImageResource(R.drawable.icon_captain);
                        circleView.setVisibility(View.VISIBLE);
                    }else{
                        imageLoader.displayImage(groupDetailVo.members.get(i).HeadImage, roundedImageView, option);
                        flagView.setVisibility(View.GONE);
                        circleView.setVisibility(View.GONE);
                    }
                }else{
                    roundedImageView.setImageResource(R.drawable.participants);
                    flagView.setVisibility(View.GONE);
                    circleView.setVisibility(View.GONE);
                }
                layout.addView(view1, params);
            }
            holder.layoutMembers.addView(layout);

            // The item rides on each button's tag so the single shared onClickListener knows which
            // group was tapped.
            holder.tvGroupDetail.setTag(groupDetailVo);
            holder.tvQueryOrder.setTag(groupDetailVo);
            holder.tvGroupDetail.setOnClickListener(onClickListener);
            holder.tvQueryOrder.setOnClickListener(onClickListener);

            // Status picks the trailing text: 0 shows the remaining time from formatTime with a
            // countdown label, 1 and 2 show success or failure stamps, and any other value gets
            // the ended stamp.
            if (groupDetailVo.GroupStatus.equals("0")){
                holder.imgStatusFlag.setVisibility(View.GONE);
                holder.tvRestTime.setVisibility(View.VISIBLE);
                holder.tvRestTime.setText(formatTime(groupDetailVo.RemainTime));
                holder.tvFinishTime.setText("后组团结束");

            }else if (groupDetailVo.GroupStatus.equals("1")){ //组团成功
                holder.imgStatusFlag.setVisibility(View.VISIBLE);
                holder.imgStatusFlag.setImageResource(R.drawable.image_group_success);
                holder.tvRestTime.setVisibility(View.GONE);
                holder.tvFinishTime.setText("成团时间：" + groupDetailVo.CreateTime);
            }else if (groupDetailVo.GroupStatus.equals("2")){  //组团失败
                holder.imgStatusFlag.setVisibility(View.VISIBLE);
                holder.imgStatusFlag.setImageResource(R.drawable.image_group_failure);
                holder.tvRestTime.setVisibility(View.GONE);
                holder.tvFinishTime.setText("成团失败");
            }else{  //组团结束
                holder.imgStatusFlag.setVisibility(View.VISIBLE);
                holder.imgStatusFlag.setImageResource(R.drawable.image_group_end);
                holder.tvRestTime.setVisibility(View.GONE);
                holder.tvFinishTime.setText("成团结束");
            }

            return view;
        }
    }

    /**
     * Holds a row's child views so getView looks them up only when it inflates a new row.
     */
    private class ViewHolder{
        private ImageView imgUserPhoto;
        private TextView tvProductName;
        private TextView tvProductPrice;
        private TextView tvRestTime;
        private TextView tvFinishTime;
        private TextView tvPersonDis;
        private LinearLayout layoutMemberTip1;
        private LinearLayout layoutMemberTip2;
        private HorizontalScrollView layoutMembers;
        private TextView tvGroupDetail;
        private TextView tvQueryOrder;
        private ImageView imgStatusFlag;
    }

    /**
     * 按钮点击监听器
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons carry the MyGroupDetailVo set as their tag in getView; the view id
            // decides which screen opens.
            MyGroupDetailVo detailVo = (MyGroupDetailVo)v.getTag();
            if (v.getId() == R.id.tv_group_detail){ //查看详情
                Intent intent = new Intent(MygroupListActivity.this, MyGroupDetailActivity.class);
                intent.putExtra(MyGroupDetailActivity.INTENT_GOURP_ID, detailVo.GroupId);
                startActivity(intent);
            }else if (v.getId() == R.id.tv_query_order){ //查看订单
                // The order page is a web view whose URL the app config builds from the order id.
                Intent intent = new Intent(MygroupListActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", app.getAppConfig().getProductOrderDetail(detailVo.OrderId));
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
    }

    /**
     * The loading indicator is an overlay in this screen's layout with a spinning WhorlView, not a
     * dialog.
     */
    @Override
    protected synchronized void showProgressDlg() {
        lyLoading.setVisibility(View.VISIBLE);
        whorlView.start();
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space in the layout.
     */
    @Override
    protected synchronized void closeProgressDlg() {
        whorlView.stop();
        lyLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initViews() {
        imageLoader = ImageLoader.getInstance();
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText("我的火拼团");

        lyLoading = findViewById(R.id.lyLoading);
        if (lyLoading != null){
            whorlView = (WhorlView)lyLoading.findViewById(R.id.whorl2);
        }

        list = (MyListView)findViewById(R.id.gvData);
        layoutEmpty = (LinearLayout)findViewById(R.id.ly_nogroup);

        tvGoFighting = (TextView)findViewById(R.id.tv_go_fighting);
        tvGoFighting.setOnClickListener(this);

        // Footer row carries the load-more hint; onHttpSuccess removes it once every record is
        // loaded.
        footerView = inflate(R.layout.list_footer);
        TextView footerText = (TextView)footerView.findViewById(R.id.textview_fotter_text);
        footerText.setText("上拉加载更多...");
        list.addFooterView(footerView);

        adapter = new MyGroupAdapter();
        list.setAdapter(adapter);

        // Pull-to-refresh restarts at page 1 and sets isFristLoading so the reply replaces the
        // current rows.
        list.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFristLoading = true;
                page = 1;
                getData();
            }
        });

        //滑动附加
        list.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Acts only when scrolling stops or a fling begins, not on each touch-scroll step.
                if (!(AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState || AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState))
                    return;

                if (loading)
                {
                    // Fires when the last row, the footer while it is attached, is visible.
                    if (list.getLastVisiblePosition() == list.getCount() - 1)
                    {
                        // Cleared before getData so later scroll events cannot resend the page
                        // while it is in flight.
                        loading = false;
                        showToast("正在加载下一页");
                        getData();
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount)
            {
                // Passes the first visible index to MyListView on every scroll.
                list.setFirstItemIndex(firstVisibleItem);
            }
        });

        // First load of page 1 with isFristLoading false, so rows are appended to the empty
        // adapter.
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            // The go-fighting button opens the fight-group product list with the title 拼团.
            case R.id.tv_go_fighting:
                Intent intent = new Intent(this, GroupListProductActivity.class);
                intent.putExtra("title", "拼团");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpSuccess(int requestCode, String json) {
        closeProgressDlg();
        if (requestCode == REQUEST_MY_GROUP){
            Log.i("Tag", json);
            // Saved before isFristLoading is cleared so the catch block still knows whether this
            // was a refresh or a page load.
            boolean refreshing = isFristLoading;
            try{
                // A refresh drops the old rows only once a reply has arrived, so they stay visible
                // while waiting.
                if (isFristLoading){
                    list.onRefreshComplete();
                    adapter.clear();
                }
                isFristLoading = false;

                MyGroupListVo myGroupListVo = DataParser.getMyGroupList(json);
                // RecordTotal is text too; a bad value throws and ends in the catch block.
                totalCount = Integer.parseInt(myGroupListVo.RecordTotal);
                adapter.addItems(myGroupListVo.detailList);
                // All loaded, e.g. total 12 after pages of 5, 5 and 2: the footer goes and loading
                // stays false, so scrolling requests nothing more; otherwise loading is re-armed
                // for the next page.
                if (adapter.getCount() >= totalCount){
                    list.removeFooterView(footerView);
                }else{
                    loading = true;
                }
                // The empty-state view shows only when the adapter has no rows at all.
                if (adapter.getCount() == 0){
                    layoutEmpty.setVisibility(View.VISIBLE);
                }else{
                    layoutEmpty.setVisibility(View.GONE);
                }

            }catch (Exception ex){
                ex.printStackTrace();
                // A failed page load steps page back and re-arms loading so the next scroll
                // resends it; a failed refresh leaves page as it is.
                if (!refreshing){
                    page--;
                    loading = true;
                }
                showToast(ex.getMessage());
            }
        }
    }

    /**
     * On a failed refresh the adapter is still cleared, so the list ends up empty rather than
     * showing stale rows. Otherwise page is stepped back and loading re-armed so scrolling
     * retries the same page.
     */
    @Override
    protected void onHttpTimeout(int requestCode) {
        if (isFristLoading){
            list.onRefreshComplete();
            adapter.clear();
        }else{
            page--;
            loading = true;
        }
        isFristLoading = false;
        closeProgressDlg();
        showToast("连接超时");
    }

    /**
     * Same recovery as onHttpTimeout, differing only in the toast text.
     */
    @Override
    protected void onHttpFailed(int requestCode, int errcode, String message) {
        if (isFristLoading){
            list.onRefreshComplete();
            adapter.clear();
        }else{
            page--;
            loading = true;
        }
        isFristLoading = false;
        closeProgressDlg();
        showToast("网络连接或响应超时");
    }

    /**
     * Shows the loading overlay and requests the current page with a page size of 5, passing the
     * stored session token; the onHttp handlers then complete or undo this step.
     */
    private void getData(){
        showProgressDlg();
        String strUrl = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=MyFightGroupList&SessionId="
                + Preferences.getAccessToken() + "&pageSize=5&pageIndex=" + page;
        // the URL carries the session token, so only the page is logged
        Log.i("Tag", "url: MyFightGroupList pageIndex=" + page);
        http.get(strUrl,REQUEST_MY_GROUP,-1);
        // Incremented after sending, so page again names the next page to fetch: the first call
        // sends 1 and leaves 2.
        page++;
    }

    /**
     * Returns only the largest nonzero unit, truncating the rest: 3700 gives 1小时, 125 gives 2分钟,
     * 45 gives 45秒 and 0 gives 0秒.
     */
    private String formatTime(int remainTime){
        int remain = remainTime;
        int hour = remain/HOUR_CEIL;
        if (hour > 0){
            return hour + "小时";
        }
        remain = remain - hour*HOUR_CEIL;

        int minute = remain/MINUTE_CEIL;
        if (minute > 0){
            return minute + "分钟";
        }
        remain = remain - minute*MINUTE_CEIL;

        int second = remain;
        return second + "秒";
    }

    /**
     * Inflates with no parent, so the resource's root layout params are not applied; the member
     * slots get explicit params when added.
     */
    private View inflate(int resId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(resId, null);
        return view;
    }
}
