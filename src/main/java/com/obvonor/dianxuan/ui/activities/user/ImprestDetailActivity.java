/*
 * Shows the user's prepayment transaction records as a list that loads one page of 10 at a time
 * from the server. initData posts the first request, and a scroll listener posts the next one when
 * the list reaches its footer. onHttpSuccess appends each page to the shared data list that the
 * inner adapter reads. Four fields track paging: currentPage, iLoadPoints, iTotalPoints and
 * isCompleted. isLoading blocks overlapping requests and is cleared in every HTTP callback.
 * initData uses the list and footer views found in initViews, so initViews must run first.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.ImprestVo;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预付款详情
 *
 */
public class ImprestDetailActivity extends BaseActivityWithMenuAndNet {

    /**
     * Request code passed to http.post and handed back to every HTTP callback; the handlers below
     * do not branch on it.
     */
    private static final int REQUEST_GET_IMPREST_LIST = 1000;
    private MyListView dataListView;
    private PointsDataAdapter adapter;
    private List<ImprestVo> data;
    private View view_listview_footer;
    private String sTotalPoints = "0";
    /**
     * 1-based page index sent to the server; it advances only after a page parses without error,
     * so a failed page is asked for again.
     */
    private int currentPage = 1;
    /**
     * iTotalPoints holds the server's TotalCount, and iLoadPoints is the running sum of each
     * page's CurrentCount. With a total of 25 and pages of 10, 10 and 5, the sum reaches 25 after
     * the third page.
     */
    private int iTotalPoints = 0;
    private int iLoadPoints = 0;
    private boolean isCompleted = false;
    /**
     * True from the moment a request is posted until one of the three HTTP callbacks runs; while
     * it is set, bottom scrolls post nothing.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_imprest_detail);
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

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);

        // Inflated without a parent; it is attached to the list only in initData.
        view_listview_footer = LayoutInflater.from(this).inflate(R.layout.list_footer, null);
    }

    @Override
    protected void initData() {
        data = new ArrayList<ImprestVo>();
        adapter = new PointsDataAdapter();
        // The footer is added before setAdapter, which older ListView versions require.
        dataListView.addFooterView(view_listview_footer); // 设置列表底部视图
        dataListView.setAdapter(adapter);

        dataListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int scrollState) {
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState ==
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
                    // 如果拖动后放手但没有停止 或者 停止时，并且到了最底部
                    if (dataListView.getLastVisiblePosition() == dataListView.getCount() - 1) {
                        // Once every record has been loaded, further bottom scrolls only show the
                        // toast and hide the footer.
                        if (isCompleted) {
                            showToast(R.string.data_load_complate);
                            view_listview_footer.setVisibility(View.INVISIBLE);
                        } else {
                            // 表明列表已经滚动到了最底部，可以加载新的数据
                            if (!isLoading) {
                                showToast(R.string.data_load_next);
                                getData();
                                TextView textview_fotter_text = (TextView) view_listview_footer.findViewById(R.id
                                                                                                                 .textview_fotter_text);
                                textview_fotter_text.setText(getString(R.string.data_load_isloading));
                                view_listview_footer.setVisibility(View.VISIBLE);
                            }
                            isLoading = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reports the first visible row to MyListView on every scroll event.
                dataListView.setFirstItemIndex(firstVisibleItem);
            }
        });
        // Set before the first request so that a bottom scroll during the initial load posts no
        // duplicate.
        isLoading = true;
        getData();
    }

    /**
     * 获取预付款明细列表
     */
    private void getData() {
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=AdvanceDetails";

        Map<String, String> map = new HashMap<String, String>();
        map.put("SessionID", Preferences.getAccessToken());
        // The page number comes from currentPage, and the page size is fixed at 10 to match the
        // paging sums.
        map.put("pageIndex", "" + currentPage);
        map.put("pageSize", "10");
        http.post(url, REQUEST_GET_IMPREST_LIST, map);
        // Each callback below closes this dialog.
        showProgressDlg();
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        try {
            closeProgressDlg();
            isLoading = false;
            // Any parse or null-field exception is reported to the user; isLoading is already false,
            // so the next bottom fling retries the same page.
            ListResultVo result = DataParser.getImprestList(response);

            iTotalPoints = result.TotalCount;
            iLoadPoints += result.CurrentCount;

            // Continuing the example: after the second page, 20 >= 25 is false and loading
            // continues; after the third page, 25 >= 25 is true and the footer is hidden on the
            // next bottom scroll.
            isCompleted = iLoadPoints >= iTotalPoints;
            data.addAll(result.Data);
            adapter.notifyDataSetChanged();
            // Advanced last, so any exception above leaves the page number unchanged.
            currentPage++;
        } catch (Exception e) {
            // Hides the "loading" footer that the scroll listener made visible.
            view_listview_footer.setVisibility(View.INVISIBLE);
            showToast("数据加载失败");
        }
    }

    @Override
    protected void onHttpTimeout(int requestCode) {
        closeProgressDlg();
        // Clearing the flag without advancing currentPage lets the next bottom scroll request the
        // same page again.
        isLoading = false;
        showToast(R.string.request_time_out);
    }

    @Override
    protected void onHttpFailed(int requestCode, int error, final String message) {
        closeProgressDlg();
        // Same recovery as a timeout: the next bottom scroll retries the current page.
        isLoading = false;
        showToast("网络连接或响应超时");
    }

    /**
     * Draws rows straight from the activity's data list, so appending to that list and calling
     * notifyDataSetChanged is enough to show a new page.
     */
    class PointsDataAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public PointsDataAdapter() {
            mInflater = LayoutInflater.from(ImprestDetailActivity.this);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is; every field set below is overwritten for the
                // new position.
                convertView = mInflater.inflate(R.layout.ly_my_points_item, null);
            }

            ImprestVo m = data.get(position);

            if (m != null) {
                TextView tv1 = ViewHolder.findViewById(convertView, R.id.titleTextView);
                tv1.setText("交易类型：" + m.TypeName);

                tv1 = ViewHolder.findViewById(convertView, R.id.happenAtTextView);
                tv1.setText(m.HappendAt);

                TextView pointsTextView = ViewHolder.findViewById(convertView, R.id.pointsTextView);
                // Only amounts above zero get the point_z color. An amount of 0 or below, such as
                // -50, gets point_f.
                if (m.Money > 0) {
                    pointsTextView.setTextColor(getResources().getColor(R.color.point_z));
                } else {
                    pointsTextView.setTextColor(getResources().getColor(R.color.point_f));
                }

                pointsTextView.setText(m.Money.toString());
            }
            return convertView;
        }
    }
}
