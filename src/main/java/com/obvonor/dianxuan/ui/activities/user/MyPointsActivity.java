/*
 * Shows the user's points balance above a paged history of point entries, loading one more page
 * from the server each time the list is scrolled to the bottom. initData builds the list with a
 * loading footer and a scroll listener, then requests page 1 through getData. onHttpSuccess reads
 * the balance and one page of entries from the same response, appends the entries and moves
 * currentPage forward. The fields currentPage, iLoadPoints, iTotalPoints, isCompleted and
 * isLoading are shared between the scroll listener and the HTTP callbacks and decide whether
 * another page is fetched. The adapter puts a header row with the balance at position 0 and shifts
 * every entry down by one.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.entities.PointVo;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分
 */
public class MyPointsActivity extends BaseActivityWithMenuAndNet {

    /**
     * Passed to http.post and handed back to the callbacks, which do not branch on it.
     */
    private static final int REQUEST_GET_POINT_LIST = 1000;

    private MyListView dataListView;
    private PointsDataAdapter adapter;
    private List<PointVo> data;
    /**
     * Balance text bound into the header row; it stays "0" until the first response is parsed.
     */
    private String sTotalPoints = "0";
    /**
     * Page number sent with the next request. It advances only after a response parses, so a
     * timed-out or failed request is retried for the same page.
     */
    private int currentPage = 1;
    /**
     * Total entry count reported by the server, compared against iLoadPoints to decide when paging
     * stops.
     */
    private int iTotalPoints = 0;
    /**
     * Running sum of CurrentCount over all pages loaded so far. For example, with a total of 25
     * and pages of 10, it reaches 30 after three pages and marks loading complete.
     */
    private int iLoadPoints = 0;
    private boolean isCompleted = false;
    /**
     * Blocks a second request while one is in flight; all three HTTP callbacks clear it.
     */
    private boolean isLoading = false;
    private View view_listview_footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_my_points);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(view);
                break;
        }
    }

    @Override
    protected void initViews() {
        dataListView = (MyListView) findViewById(R.id.dataListView);

        //绑定事件
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);

        // Inflated with no parent, so it has to be attached to the list later in initData.
        view_listview_footer = LayoutInflater.from(this).inflate(R.layout.list_footer, null);
    }

    @Override
    protected void initData() {
        // initData relies on initViews having run first, because dataListView and the footer must
        // already exist.
        data = new ArrayList<>();

        adapter = new PointsDataAdapter();

        // The footer is added before setAdapter because older platform versions reject footers
        // added after an adapter is set.
        dataListView.addFooterView(view_listview_footer);
        dataListView.setAdapter(adapter);

        //监听事件
        dataListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Bottom detection runs only when a fling or scroll ends. getCount includes the
                // header row and the footer, so the check matches once the footer row is visible.
                if (scrollState == SCROLL_STATE_FLING
                        || scrollState == SCROLL_STATE_IDLE) {
                    if (dataListView.getLastVisiblePosition() == dataListView.getCount() - 1) {
                        //底部请求更多数据
                        if (isCompleted) {
                            showToast(R.string.data_load_complate);
                            // The footer is hidden instead of removed, so the list keeps its row
                            // count.
                            view_listview_footer.setVisibility(View.INVISIBLE);    //没有更多数据 隐藏
                        } else {
                            if (!isLoading) {
                                showToast(R.string.data_load_next);
                                getData();
                                ((TextView) view_listview_footer.findViewById(R.id.textview_fotter_text)).setText(getString(R.string.data_load_isloading));
                                view_listview_footer.setVisibility(View.VISIBLE);
                            }
                            // Set on every bottom hit that is not complete. If a request is
                            // already running, this does not queue another one.
                            isLoading = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //此处获取滚动的第一条View的索引
                dataListView.setFirstItemIndex(firstVisibleItem);
            }
        });

        //网络获取数据
        isLoading = true;
        getData();
    }

    /**
     * Posts the session token and currentPage, then shows a progress dialog that every callback
     * closes.
     */
    private void getData() {
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=GetPointList";
        Map<String, String> values = new HashMap<>();
        values.put("SessionID", Preferences.getAccessToken());
        values.put("pageNumber", "" + currentPage);
        http.post(url, REQUEST_GET_POINT_LIST, values);
        showProgressDlg();
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        try {
            // The dialog and the loading flag are reset before parsing, so they are cleared even
            // if parsing throws.
            closeProgressDlg();
            isLoading = false;

            sTotalPoints = DataParser.getPoint(response);

            ListResultVo lrv = DataParser.getPoints(response);
            iTotalPoints = lrv.TotalCount;
            iLoadPoints += lrv.CurrentCount;
            // Uses greater-or-equal, so a final page that overshoots the total still ends paging.
            isCompleted = iLoadPoints >= iTotalPoints;
            data.addAll((List<PointVo>) lrv.Data);
            adapter.notifyDataSetChanged();

            // Reached only after the entries are appended, so a parse exception leaves the page
            // number unchanged.
            currentPage++;
        } catch (Exception ex) {
            view_listview_footer.setVisibility(View.INVISIBLE);
            showToast("数据加载失败");
        }
    }

    @Override
    protected void onHttpTimeout(int requestCode) {
        closeProgressDlg();
        isLoading = false;
        // The timeout and failure callbacks only reset state. Scrolling to the bottom again asks
        // for the same page.
        showToast(R.string.request_time_out);
    }

    @Override
    protected void onHttpFailed(int requestCode, int errorCode, String errorMsg) {
        closeProgressDlg();
        isLoading = false;
        showToast("网络连接或响应超时");
    }

    /**
     * 我的积分数据获取器
     */
    class PointsDataAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public PointsDataAdapter() {
            mInflater = LayoutInflater.from(MyPointsActivity.this);
        }

        @Override
        public int getCount() {
            // One extra row for the balance header. With no entries loaded, only the header is
            // shown.
            return data.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep the list from reusing a header view as an entry row, and the
            // reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header; every other position is an entry row.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (i == 0) {
                if (view == null) {
                    // The header's image size and margins are set only when it is inflated. With a
                    // screenWidth of 1080, the image is 270 by 270, with a right margin of 154 and
                    // a bottom margin of 60 after integer division.
                    view = mInflater.inflate(R.layout.ly_my_points_header, null);
                    ImageView goIntegralMallImageView = (ImageView) view.findViewById(R.id.goIntegralMallImageView);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goIntegralMallImageView.getLayoutParams();
                    params.width = screenWidth / 4;
                    params.height = screenWidth / 4;
                    params.setMargins(0, 0, screenWidth / 7, screenWidth / 18);
                    goIntegralMallImageView.setLayoutParams(params);
                    goIntegralMallImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent gotoMallActivityIntent = new Intent(MyPointsActivity.this, WebViewActivity.class);
                            gotoMallActivityIntent.putExtra("webUrl", app.getAppConfig().getMyPointMall());
                            startActivity(gotoMallActivityIntent);
                        }
                    });
                }
                ((TextView) view.findViewById(R.id.pointsTextView)).setText(sTotalPoints);
            } else {
                if (view == null) {
                    view = mInflater.inflate(R.layout.ly_my_points_item, null);
                }

                // Subtracts one to skip the header row, so list position 1 maps to data index 0.
                PointVo vo = data.get(i - 1);
                if (vo != null) {
                    ((TextView) ViewHolder.findViewById(view, R.id.titleTextView)).setText(vo.Name);
                    ((TextView) ViewHolder.findViewById(view, R.id.happenAtTextView)).setText(vo.HappendAt);
                    TextView pointView = ((TextView) ViewHolder.findViewById(view, R.id.pointsTextView));
                    // Positive points use one color. Zero and negative points both use the other.
                    if (vo.Point > 0) {
                        pointView.setTextColor(getResources().getColor(R.color.point_z));
                    } else {
                        pointView.setTextColor(getResources().getColor(R.color.point_f));
                    }
                    pointView.setText("" + vo.Point);
                }
            }
            return view;
        }
    }
}
