/*
 * Shows a paged list of group-buy products fetched from the server, two items per page, with
 * pull-to-refresh and scroll-to-bottom paging. initViews wires the list, title and loading
 * spinner, and initData builds the adapter and footer, installs the paging scroll listener and
 * requests page 1. getData sends either a full reload (REQUEST_LOAD_DATA) or a next-page request
 * (REQUEST_ADD_DATA), and onHttpSuccess parses the reply, replaces or appends to products and
 * updates the counters. The isLoading flag is shared by the refresh listener, the scroll listener
 * and every HTTP callback, so at most one load starts at a time. Tapping a product image opens
 * GroupListDetailActivity with the activity id stored in the image's tag.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.GroupProductList;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.WhorlView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: GroupListProductActivity
 * @Description: 商品 正常类型分组
 */
public class GroupListProductActivity extends BaseActivityWithMenuAndNet {

    /**
     * Optional intent extra read in initViews; when present it replaces the title text.
     */
    public static final String INTENT_PARAM_TITLE = "title";
    /**
     * Request codes that onHttpSuccess uses to tell a full reload (clear, page stays 1) from a
     * next page (append, advance page).
     */
    public static final int REQUEST_LOAD_DATA = 8001;
    public static final int REQUEST_ADD_DATA = 8002;

    private MyListView gvData;
    private GGridViewAdapter adapter;
    private List<GroupProductList> products;
    private ImageLoader imageLoader;
    private int iTotalProducts = 0;// 当前分组下商品总数
    private int iCurrentProducts = 0;// 当前已经加载的商品数量
    private int iCurrentPage = 1;// 当前加载页码
    /**
     * Set true after a refresh or next-page request is sent, and cleared by each of the success,
     * timeout and failure callbacks.
     */
    private boolean isLoading = false;// 是否加载中。
    /**
     * Footer below the list that shows either the loading text or blank text once everything is
     * loaded.
     */
    private View view_listview_footer;

    private WhorlView whorlView;
    private View lyLoading;

    /**
     * Requires lyLoading and whorlView, which are found in initViews.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list_product);
    }

    /* 点击事件 */
    private View.OnClickListener onPrductClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String hgId = view.getTag().toString();
            if (hgId == null || hgId.isEmpty()) return;
            Intent intent = new Intent(GroupListProductActivity.this, GroupListDetailActivity.class);
            intent.putExtra("hgid", hgId);
            startActivity(intent);
        }
    };

    /**
     * (non-Javadoc)
     *
     * @Title: onClick
     * @Description: 单击事件调度
     * @param v
     * @see com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The base class handles the click first; this method then handles only back and menu.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            default:
                break;
        }
    }

    /**
     * (non-Javadoc)
     *
     * @Title: initViews
     * @Description:界面初始化
     */
    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        String title = getIntent().getStringExtra(INTENT_PARAM_TITLE);
        if(title!=null) ((TextView)findViewById(R.id.tvTitle)).setText(title);

        /* 加载更多 */
        view_listview_footer = LayoutInflater.from(this).inflate(R.layout.list_footer, null);

        gvData = (MyListView) findViewById(R.id.gvData);

        // Pull-to-refresh reloads from page 1, but only when no other load is running.
        gvData.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    getData(true);
                    isLoading = true;
                }
            }
        });
        // This listener only reports the first visible index to MyListView, and initData replaces
        // it because a list keeps a single scroll listener.
        gvData.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                gvData.setFirstItemIndex(firstVisibleItem);
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        // 图片加载工具
        imageLoader = ImageLoader.getInstance();

        /* 初始化加载控件 */
        lyLoading= findViewById(R.id.lyLoading);
        // Without lyLoading, whorlView stays null and the progress methods must not run.
        if (lyLoading != null) {
            whorlView = ((WhorlView) lyLoading.findViewById(R.id.whorl2));
        }
    }

    /**
     * (non-Javadoc)
     *
     * @Title: initData
     * @Description: 数据初始化
     */
    @Override
    protected void initData() {
        super.initData();
        /* 商品数据源 */
        products = new ArrayList<>();
        // The adapter reads products directly, so the list must exist before the adapter is
        // attached.
        adapter = new GGridViewAdapter();
        /* 加入脚注 */
        gvData.addFooterView(view_listview_footer);
        gvData.setAdapter(adapter);
        // 滑动监听位置
        gvData.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks for the bottom both when a fling starts and when scrolling stops.
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE) {
                    // 判断视图到达底部，一起加载数据。
                    if (gvData.getLastVisiblePosition() == gvData.getCount() - 1) {
                        // Example: TotalCount 5 with pages of 2 gives 2, 4, then 5 loaded, and 5
                        // >= 5 stops further requests.
                        if (iCurrentProducts >= iTotalProducts) {
                            showToast(R.string.data_load_complate);
                            ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text)).setText("");
                            view_listview_footer.setVisibility(View.VISIBLE);
                        } else {
                            if (!isLoading) {
                                showToast(R.string.data_load_next);
                                getData(false);
                                ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text)).setText(getString(R.string.data_load_isloading));
                                view_listview_footer.setVisibility(View.VISIBLE);
                            }
                            // Set even when a load is already running, so repeated scroll events
                            // do not queue more pages.
                            isLoading = true;
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                gvData.setFirstItemIndex(firstVisibleItem);
            }
        });
        /* 加载数据 */
        getData(true);
    }

    /* 初始加载列表数据 */
    private void getData(boolean isLoadAll) {
        // Page size is fixed at 2 for both kinds of request.
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=FightGroupActivityList";
        if (!isLoadAll) {
            // The page number is advanced only after the page has loaded, so a failed page is
            // requested again next time.
            url += "&pageSize=2&pageIndex=" + (iCurrentPage + 1);
        } else {
            url += "&pageSize=2&pageIndex=1";
        }
        // A full reload resets the counters so the reply rebuilds them from zero.
        if (isLoadAll) {
            /* 清除上一次请求的成员属性 */
            iTotalProducts = 0;
            iCurrentProducts = 0;
            iCurrentPage = 1;
            http.get(url, REQUEST_LOAD_DATA, -1);
        } else {
            http.get(url, REQUEST_ADD_DATA, -1);
        }
    }

    @Override
    protected void onHttpSuccess(int requestCode, String body) {
        Log.i("Tag",body);
        // Loading and refresh state are cleared before parsing, so a parse error still ends the
        // loading state.
        isLoading = false;
        gvData.onRefreshComplete();
        closeProgressDlg();
        try {
            ListResultVo rv = DataParser.getGroupProductList(body);
            if (requestCode == REQUEST_LOAD_DATA) {
                // A full reload replaces the list; a next page is appended below.
                products.clear();
            }
            // A TotalCount of 0 hides the list and shows the empty-group view instead.
            if (rv.TotalCount > 0) {
                findViewById(R.id.ly_nogroup).setVisibility(View.GONE);
                gvData.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ly_nogroup).setVisibility(View.VISIBLE);
                gvData.setVisibility(View.GONE);
            }
            products.addAll(rv.Data);
            if (requestCode == REQUEST_ADD_DATA) {
                // The page advances only after a next page succeeds; a full reload keeps the page
                // at 1 from getData.
                iCurrentPage++;
            }
            // Total comes from the server each time, while the loaded count accumulates
            // CurrentCount across pages; the scroll listener compares the two.
            iTotalProducts = rv.TotalCount;
            iCurrentProducts += rv.CurrentCount;
            adapter.notifyDataSetChanged();
            isLoading = false;
        } catch (HiDataException e) {
            // HiDataException carries its text in the Message field.
            showToast(e.Message);
        } catch (Exception e) {
            showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onHttpTimeout(int requestCode) {
        // No counters change here, so the next scroll asks for the same page again.
        isLoading = false;
        gvData.onRefreshComplete();
        closeProgressDlg();
        showToast(R.string.request_time_out);
    }

    @Override
    protected void onHttpFailed(int requestCode, int statusCode, String message) {
        isLoading = false;
        gvData.onRefreshComplete();
        closeProgressDlg();
        // Shows the same fixed text whatever the status code is.
        showToast("网络连接或响应超时");
    }

    /* 商品适配器 */
    class GGridViewAdapter extends BaseAdapter {

        public GGridViewAdapter() {
        }

        @Override
        public int getCount() {
            // The row count follows products, and getView indexes it by position.
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /* 显示列表 */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each row layout is inflated once and its child views are cached in a ViewHolder on
            // the tag; the click listener and strike-through are also set only here.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.ly_group_list_item, null);
                holder.titleLeft = (TextView) convertView.findViewById(R.id.tvListTitle);
                holder.iconLeft = (ImageView) convertView.findViewById(R.id.ivgl11);
                holder.priceLeft = (TextView) convertView.findViewById(R.id.tvListPrice);
                holder.groupCount = (TextView) convertView.findViewById(R.id.tvGroupCount);
                holder.marketPriceLeft = (TextView) convertView.findViewById(R.id.tvMarketPrice);
                // Draws the market price with a strike-through line.
                holder.marketPriceLeft.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.lyMask = (RelativeLayout) convertView.findViewById(R.id.iv1mask);
                holder.iconLeft.setOnClickListener(onPrductClickListener);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GroupProductList gp = products.get(position);
            if (gp != null) {
                holder.titleLeft.setText(gp.ProductName);
                // The click listener reads this tag to open the detail screen.
                holder.iconLeft.setTag(gp.ActivityId);
                holder.priceLeft.setText(gp.FightPrice);
                holder.marketPriceLeft.setText("  ¥" + gp.SalePrice);
                holder.groupCount.setText(gp.MaxJoinCount);
                // Shows the default product image while loading, on failure and for an empty URI,
                // and caches images on disk.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.default_product_img)
                        .showImageOnLoading(R.drawable.default_product_img)
                        .showImageOnFail(R.drawable.default_product_img)
                        .cacheOnDisc(true)
                        .build();
                imageLoader.displayImage(gp.getNormalPicture(), holder.iconLeft, options);
                // 状态为 2 或 3 时显示遮罩
                if (gp.Status.equals("3")) {
                    holder.lyMask.setVisibility(View.VISIBLE);
                } else if (gp.Status.equals("2")) {
                    holder.lyMask.setVisibility(View.VISIBLE);
                } else {
                    holder.lyMask.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds the child views of one row so getView skips repeated findViewById calls.
     */
    protected static class ViewHolder {
        TextView titleLeft;
        ImageView iconLeft;
        TextView priceLeft;
        TextView marketPriceLeft;
        TextView groupCount;
        RelativeLayout lyMask;
    }
}
