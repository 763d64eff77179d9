/*
 * Lists the user's favorite products, fetched page by page from the shop server, and offers an
 * edit mode for selecting several and deleting them at once. initData sends the first page
 * request, and onHttpSuccess routes each response by its request code: a first-page response
 * replaces the list, a next-page response appends to it, and a successful delete starts a new
 * first-page load. Paging state is shared by the scroll listener, getData and the HTTP callbacks,
 * and isLoading keeps page loads from overlapping. Selection is held in each
 * FavoriteVo.IsSelected, which the row checkboxes, the select-all box in the footer and deleteAll
 * all read or write.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.FavoriteVo;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.StringUtil;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.TouchCheckBox;
import com.obvonor.dianxuan.widgets.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoritesActivity extends BaseActivityWithMenuAndNet {

    private MyListView dataListView;
    private View view_listview_footer;
    private List<FavoriteVo> data;
    private FavoriteDataAdapter adapter;
    /**
     * Toggled by showEdit. getView reads it to show or hide the row checkboxes, and item taps open
     * a product only while it is false.
     */
    private boolean isEditting = false;

    /**
     * Passed to http.post and returned as flag, so the callbacks can tell a first page, a next
     * page and a delete apart.
     */
    private static final int REQUEST_GET_FAVORITE_LIST = 1000;
    private static final int REQUEST_GET_FAVORITE_LIST_MORE = 1001;
    private static final int REQUEST_DELETE_FAVORITE = 1002;

    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh, and rises only after a
     * list response parses, so a page that fails is requested again.
     */
    private int currentPage = 1;
    /**
     * The server's TotalCount and the running sum of rows received. Comparing them sets
     * isCompleted.
     */
    private int iTotalOrders = 0;
    private int iLoadOrders = 0;
    private boolean isCompleted = false;
    private boolean isLoading = false;

    /**
     * Assigned in initViews from the footer. The row listeners set it so it matches the per-item
     * selection.
     */
    public CheckBox checkAllBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_my_favorites);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            case R.id.editTextView:
                showEdit(v);
                break;
            case R.id.deleteButtonView:
                deleteAll();
                break;
        }
    }

    private void deleteAll() {
        // Builds a comma-separated list of the selected ProductIds. For example, selected ids 12
        // and 30 give "12,30,", and the trailing comma is cut below to leave "12,30".
        String ids = "";
        for (int i = 0; i < data.size(); i++) {
            FavoriteVo favoriteVo = data.get(i);
            if (favoriteVo.IsSelected) {
                ids += String.format("%s,", favoriteVo.ProductId);
            }
        }

        // With nothing selected the string stays empty, so only a toast is shown and no request is
        // sent.
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
            String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=DeleteFavorites";

            Map<String, String> params = new HashMap<>();
            params.put("SessionID", Preferences.getAccessToken());
            params.put("ProductIds", ids);

            // The result arrives in onHttpSuccess under REQUEST_DELETE_FAVORITE, which also closes
            // the progress dialog.
            http.post(url, REQUEST_DELETE_FAVORITE, params);
            showProgressDlg();
        } else {
            showToast("请先选择要删除的商品");
        }
    }

    private void showEdit(View editView) {
        isEditting = !isEditting;

        if (isEditting) {
            // In both modes the list's margins are set to zero and a layout pass is requested, but
            // only when its params support margins.
            ViewGroup.LayoutParams listviewLayoutParams = dataListView.getLayoutParams();
            if (listviewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) listviewLayoutParams).setMargins(0, 0, 0, 0);
                dataListView.requestLayout();
            }
            // The footer is made visible before it is animated. It then slides from 100 pixels
            // below its place up to its place over 500 ms, and setFillAfter keeps it at the end
            // position.
            view_listview_footer.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
            animation.setFillAfter(true);
            animation.setDuration(500);
            view_listview_footer.startAnimation(animation);

            ((TextView) editView).setText("完成");
        } else {
            ViewGroup.LayoutParams listviewLayoutParams = dataListView.getLayoutParams();
            if (listviewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) listviewLayoutParams).setMargins(0, 0, 0, 0);
                dataListView.requestLayout();
            }
            ((TextView) editView).setText("编辑");
            // Slides the footer 100 pixels down. It is set to GONE only in onAnimationEnd, so it
            // stays visible while it slides out.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view_listview_footer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view_listview_footer.startAnimation(animation);
        }

        // Redraws the rows so that getView shows or hides the checkboxes for the new mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        dataListView = (MyListView) findViewById(R.id.dataListView);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        findViewById(R.id.editTextView).setOnClickListener(this);

        // The footer is a view in the activity layout, found here rather than inflated, and it is
        // not added to the list with addFooterView.
        view_listview_footer = findViewById(R.id.favoriteFooterView);
        checkAllBox = ((CheckBox) view_listview_footer.findViewById(R.id.selectAllCheckBox));
        // An OnClickListener fires only on user taps. The setChecked calls made by the row
        // listeners and checkAllBoxChangeListener therefore do not run it and do not reselect
        // every item.
        checkAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < data.size(); i++) {
                    FavoriteVo favoriteVo = data.get(i);
                    favoriteVo.IsSelected = ((CheckBox) v).isChecked();
                }
                adapter.notifyDataSetChanged();
            }
        });
        view_listview_footer.findViewById(R.id.deleteButtonView).setOnClickListener(this);

        // imgMore is hidden right after its click listener is set, so the menu cannot be opened
        // from this screen.
        findViewById(R.id.imgMore).setVisibility(View.GONE);
    }

    /**
     * Handles the TouchCheckBox in each row. The row position is read back from the tag that
     * getView sets.
     */
    TouchCheckBox.OnCheckedChangeListener onCheckedChangeListener = new TouchCheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(View buttonView, boolean isChecked) {
            // The tag is the Integer set by setTag(position), and the cast unboxes it.
            int idx = (int) buttonView.getTag();
            data.get(idx).IsSelected = isChecked;

            checkAllBoxChangeListener();
        }
    };

    private void checkAllBoxChangeListener() {
        // an empty list counts as not all checked
        boolean isAllChecked = false;
        // The first unselected item breaks out with false. For example, with [selected,
        // unselected] the result is false, and with [selected, selected] it is true.
        for (FavoriteVo favoriteVo : data) {
            if (!favoriteVo.IsSelected) {
                isAllChecked = false;
                break;
            }
            isAllChecked = true;
        }

        if (isAllChecked) {
            checkAllBox.setChecked(true);
        } else {
            checkAllBox.setChecked(false);
        }
    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        adapter = new FavoriteDataAdapter();

        // The footer stays hidden until edit mode is turned on.
        view_listview_footer.setVisibility(View.GONE);
        dataListView.setAdapter(adapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode, taps on an item do not open its product.
                if (!isEditting) {
                    FavoriteVo favoriteVo = data.get(position - 1);
                    // A favorite whose ProductId fails the StringUtil.isNull check opens nothing.
                    if (StringUtil.isNull(favoriteVo.ProductId)) {
                        return;
                    }
                    Intent intent = new Intent(MyFavoritesActivity.this, ProductDetailActivity.class);
                    intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, favoriteVo.ProductId);
                    startActivity(intent);
                }
            }
        });
        dataListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next-page load is considered when a fling or idle state leaves the last
                // adapter position visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (dataListView.getLastVisiblePosition() == dataListView.getCount() - 1) {
                        // Once every row has loaded, reaching the bottom only shows a toast.
                        if (isCompleted) {
                            showToast(R.string.data_load_complate);
                        } else {
                            if (!isLoading) {
                                // 设置更新数据..
                                showToast(R.string.data_load_next);
                                getData(false);
                            }
                            // Set even when a load was already running, so repeated scroll stops
                            // cannot send a second request; cleared when the load ends or fails.
                            isLoading = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                dataListView.setFirstItemIndex(firstVisibleItem);
            }
        });

        // Set before the first request, so a scroll to the bottom during the initial load cannot
        // send a page request.
        isLoading = true;
        getData(true);
    }

    /**
     * A refresh resets the paging counters and uses REQUEST_GET_FAVORITE_LIST. Otherwise the
     * current page is requested with the next-page code. For example, after the first success
     * currentPage is 2, so the next page asks for pageIndex 2.
     */
    private void getData(boolean isRefresh) {
        int reqCode = REQUEST_GET_FAVORITE_LIST_MORE;
        if (isRefresh) {
            isCompleted = false;
            currentPage = 1;
            iTotalOrders = 0;
            iLoadOrders = 0;
            reqCode = REQUEST_GET_FAVORITE_LIST;
        }

        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=Favorites";
        Map<String, String> params = new HashMap<>();
        params.put("SessionID", Preferences.getAccessToken());
        params.put("pageIndex", "" + currentPage);
        // The page size is fixed at 5 rows per request.
        params.put("pageSize", "5");

        http.post(url, reqCode, params);
        showProgressDlg();
    }

    @Override
    protected void onHttpSuccess(int flag, String data) {
        closeProgressDlg();
        Log.i("Tag", data);
        try {
            switch (flag) {
                case REQUEST_GET_FAVORITE_LIST: {
                    ListResultVo<FavoriteVo> favoriteVoListResultVo = DataParser.getFavoriteList(data);
                    // TotalCount replaces the stored total each time, while CurrentCount
                    // accumulates. For example, with a total of 12 the pages give 5, 10 and then
                    // 12, and isCompleted turns true after the third page.
                    iTotalOrders = favoriteVoListResultVo.TotalCount;
                    iLoadOrders += favoriteVoListResultVo.CurrentCount;

                    isCompleted = iLoadOrders >= iTotalOrders;
                    // A first-page response replaces the list instead of appending to it.
                    this.data.clear();
                    this.data.addAll(favoriteVoListResultVo.Data);

                    adapter.notifyDataSetChanged();
                    currentPage++;
                    isLoading = false;
                }
                break;
                case REQUEST_GET_FAVORITE_LIST_MORE: {
                    ListResultVo<FavoriteVo> favoriteVoListResultVo = DataParser.getFavoriteList(data);
                    iTotalOrders = favoriteVoListResultVo.TotalCount;
                    iLoadOrders += favoriteVoListResultVo.CurrentCount;

                    isCompleted = iLoadOrders >= iTotalOrders;
                    this.data.addAll(favoriteVoListResultVo.Data);

                    adapter.notifyDataSetChanged();
                    currentPage++;
                    isLoading = false;
                }
                break;
                case REQUEST_DELETE_FAVORITE: {
                    // Only a true result shows the toast and reloads from page 1 through
                    // getData(true), which also resets the paging counters.
                    boolean deleteSuccess = DataParser.getDeleteFavoriteResult(data);
                    if(deleteSuccess){
                        showToast("删除成功！");
                        getData(true);
                    }
                }
            }

        } catch (HiDataException ex) {
            // A HiDataException clears the list, so the empty view below becomes visible.
            showToast(ex.Message);
            this.data.clear();
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            // Any other exception keeps the current rows and shows only the message.
            showToast(ex.getMessage());
        }
        // Cleared after list responses even when parsing fails, so scrolling can retry. Delete
        // responses leave isLoading as it was.
        if (flag != REQUEST_DELETE_FAVORITE) {
            isLoading = false;
        }

        // Runs after every response, including deletes, so the empty view always follows the
        // current list size.
        findViewById(R.id.emptyView).setVisibility(this.data.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onHttpTimeout(int flag) {
        closeProgressDlg();
        // Follows the same rule as onHttpSuccess: only list requests clear isLoading.
        if (flag != REQUEST_DELETE_FAVORITE) {
            isLoading = false;
        }
        showToast(R.string.request_time_out);
    }

    @Override
    protected void onHttpFailed(int flag, int msgId, String msgStr) {
        closeProgressDlg();
        if (flag != REQUEST_DELETE_FAVORITE) {
            isLoading = false;
        }
        showToast("网络连接或响应超时");
    }

    /**
     * Reads the activity's data list directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    class FavoriteDataAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ImageLoader imageLoader;
        private DisplayImageOptions option;

        public FavoriteDataAdapter() {
            this.mInflater = LayoutInflater.from(MyFavoritesActivity.this);
            this.imageLoader = ImageLoader.getInstance();
            // The default picture is shown for an empty URI, while loading and on failure, and
            // fetched images are cached on disk.
            option = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.default_pic)
                    .showImageOnLoading(R.drawable.default_pic)
                    .showImageOnFail(R.drawable.default_pic)
                    .cacheOnDisk(true).build();
        }

        @Override
        public int getCount() {
            return MyFavoritesActivity.this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return MyFavoritesActivity.this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.ly_favorite_item, null);
            }

            final FavoriteVo favoriteVo = MyFavoritesActivity.this.data.get(position);
            if (favoriteVo != null) {
                TextView titleTextView = ViewHolder.findViewById(convertView, R.id.titleTextView);
                titleTextView.setText(favoriteVo.ProductName);

                TextView priceTextView = ViewHolder.findViewById(convertView, R.id.priceTextView);
                priceTextView.setText("¥" + favoriteVo.RankPrice.toString());

                ImageView posterImageView = ViewHolder.findViewById(convertView, R.id.posterImageView);
                imageLoader.displayImage(favoriteVo.ProductImage, posterImageView, option);

                TouchCheckBox selectAllBox = ViewHolder.findViewById(convertView, R.id.selectedCheckBox);
                final CheckBox selectedCheckBox = ViewHolder.findViewById(convertView, R.id.select_cb);
                if (isEditting) {
                    selectedCheckBox.setVisibility(View.VISIBLE);
                    // The listener is removed before setChecked. Otherwise, restoring a recycled
                    // row's state would fire the previous row's listener and change another item's
                    // IsSelected.
                    selectedCheckBox.setOnCheckedChangeListener(null);
                    selectedCheckBox.setChecked(favoriteVo.IsSelected);
                    selectedCheckBox.setTag(position);
                    // Updates this row's item, then counts the selected items. checkAllBox is
                    // checked only when every item is selected. For example, with 3 items of which
                    // 3 are selected it is checked, and after one is unselected the count of 2 is
                    // not 3, so it is unchecked.
                    selectedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            int idx = (int) buttonView.getTag();
                            favoriteVo.IsSelected = isChecked;

                            int selectCount = 0;
                            for (int i = 0; i < data.size(); i++) {
                                FavoriteVo favoriteVo = data.get(i);
                                if (favoriteVo.IsSelected) {
                                    selectCount++;
                                }
                            }

                            if (selectCount == data.size()) {
                                checkAllBox.setChecked(true);
                            } else {
                                checkAllBox.setChecked(false);
                            }
                        }
                    });

                    //删除掉checkbox
                    selectAllBox.setVisibility(View.GONE);
                    // Uses the same detach-before-set pattern for the TouchCheckBox. Casting null
                    // selects which setOnCheckedChangeListener overload is called.
                    selectAllBox.setOnCheckedChangeListener((TouchCheckBox.OnCheckedChangeListener) null);
                    selectAllBox.setChecked(favoriteVo.IsSelected);
                    selectAllBox.setTag(position);
                    selectAllBox.setOnCheckedChangeListener(onCheckedChangeListener);
                } else {
                    // Outside edit mode both boxes are hidden. The listeners already attached to a
                    // recycled row stay on it.
                    selectedCheckBox.setVisibility(View.GONE);

                    selectAllBox.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }
}
