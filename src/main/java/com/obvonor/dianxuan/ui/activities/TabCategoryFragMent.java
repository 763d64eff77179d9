/*
 * Shows a two-pane category browser: a vertical list of parent categories on the left and a
 * three-column grid of their subcategories on the right, with a shared header image above the
 * grid. `initData` fetches the whole category tree once and fills `praentData` and its wrapped
 * copy `parent`, then selects the first entry. Tapping another parent rebuilds the grid from that
 * entry's subs. Tapping a subcategory opens `SearchProductActivity` with its cid. The toolbar
 * buttons open other screens, and the city picker's result is written back into `weizhi`.
 */
package com.obvonor.dianxuan.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.CategoryBean;
import com.obvonor.dianxuan.entities.ParentCateGoryBean;
import com.obvonor.dianxuan.ui.activities.products.SearchHistoryActivity;
import com.obvonor.dianxuan.ui.activities.user.UserMessageActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

@SuppressLint("NewApi")
public class TabCategoryFragMent extends BaseFragMent {

    /**
     * Selection wrappers, one per entry of `praentData` at the same index, with state 1 for the
     * selected entry and 0 otherwise; `praentAdapter` displays this exact list object, so filling
     * it and notifying is enough to show the entries.
     */
    private List<ParentCateGoryBean> parent = new ArrayList<>();
    /**
     * Parent categories taken from the first top-level node of the response; index i here matches
     * index i in `parent`.
     */
    private List<CategoryBean.ResultBean.SubsBeanXX.SubsBeanX> praentData = new ArrayList<>();
    /**
     * Subcategories of the currently selected parent; cleared and refilled in place on each
     * selection, and used by click handlers to resolve a tapped position.
     */
    private List<CategoryBean.ResultBean.SubsBeanXX.SubsBeanX.SubsBean> childData = new ArrayList<>();
    @BindView(R.id.parentCategoryListView)
    RecyclerView parentCategoryListView;
    @BindView(R.id.childCategoryListView)
    RecyclerView childCategoryListView;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.signButtonView)
    ImageView signButtonView;
    @BindView(R.id.weizhi)
    TextView weizhi;
    @BindView(R.id.scanButtonView)
    ImageView scanButtonView;
    @BindView(R.id.searchButtonView)
    LinearLayout searchButtonView;
    private PraentAdapter praentAdapter;
    /**
     * Replaced by a new instance every time a different parent is selected, so the click listener
     * must be set again on each new instance.
     */
    private ChildProductAdapter productAdapter;
    private Gson gson = new Gson();
    /**
     * One header view reused across every child adapter; it has to be removed from the old adapter
     * before the new one adds it.
     */
    private View headView;
    private ImageView headProductImage;
    /**
     * Hidden when the selected parent has no subcategories and shown otherwise.
     */
    private TextView all;
    Unbinder unbinder;

    /**
     * Both progress hooks are overridden with empty bodies, so calls to them do nothing in this
     * fragment.
     */
    @Override
    protected synchronized void showProgressDlg() {
    }

    @Override
    protected synchronized void closeProgressDlg() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View userView = inflater.inflate(R.layout.tab_category, container, false);
        unbinder = ButterKnife.bind(this, userView);
        // Sizes the filler view to the system status bar height so the toolbar below it is not
        // drawn under the status bar.
        View v = userView.findViewById(R.id.fillStatusBarView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = getStatusBar();
        v.setLayoutParams(params);
        parentCategoryListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Subcategories are laid out three per row.
        childCategoryListView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // The adapter is created here but attached to its list only once data arrives in
        // `initData`.
        praentAdapter = new PraentAdapter(R.layout.ly_sub_category_list_item, parent);

        // The request completes later through a callback, which is why `headView`,
        // `headProductImage` and `all`, assigned just below, already exist when the response
        // handler uses them.
        initData();
        // Inflated with no parent so it can be attached as an adapter header later.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_category_producthead_layout, null);
        headProductImage = headView.findViewById(R.id.headProductImage);
        all = headView.findViewById(R.id.all);
        praentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Any failure while switching selection is printed and leaves the current state as
                // it was at the point of failure.
                try {
                    int state = parent.get(position).getState();
                    // Only an unselected entry (state 0) triggers a switch; tapping the already
                    // selected one does nothing.
                    if (state == 0) {
                        // Clears every selection flag so exactly one entry ends up with state 1.
                        for (int i = 0; i < praentData.size(); i++) {
                            parent.get(i).setState(0);
                        }
                        parent.get(position).setState(1);
                        // Detaches the shared header from the outgoing adapter so it can be
                        // attached to the new one.
                        productAdapter.removeHeaderView(headView);
                        // The header image is reloaded only for a non-empty icon; otherwise it
                        // keeps showing the previous parent's image.
                        if (praentData.get(position).getIcon()!=null&&!praentData.get(position).getIcon().equals("")){
                            Glide.with(getActivity()).load(praentData.get(position).getIcon()).into(headProductImage);
                        }
                        productAdapter = null;
                        childData.clear();
                        // Example: selecting a parent with 5 subs leaves `childData` holding those
                        // 5 and shows `all`; a parent with no subs leaves it empty and hides
                        // `all`.
                        childData.addAll(praentData.get(position).getSubs());
                        if (childData.size() == 0) {
                            all.setVisibility(View.GONE);
                        } else {
                            all.setVisibility(View.VISIBLE);
                        }
                        // A fresh adapter over the refilled `childData`, with the header re-added
                        // and attached to the grid.
                        productAdapter = new ChildProductAdapter(R.layout.item_categrory_product_layout, childData);
                        productAdapter.addHeaderView(headView);
                        childCategoryListView.setAdapter(productAdapter);
                        praentAdapter.notifyDataSetChanged();
                        productAdapter.notifyDataSetChanged();
                        // Same subcategory click handling as in `initData`, attached to the new
                        // adapter instance.
                        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A negative position is ignored before indexing into `childData`.
                                if (position < 0) {
                                    return;
                                }
                                CategoryBean.ResultBean.SubsBeanXX.SubsBeanX.SubsBean subsBean = childData.get(position);
                                if (subsBean != null) {
                                    Intent intent = new Intent(getContext(), SearchProductActivity.class);
                                    // The subcategory id is passed as a string extra under
                                    // "search_category".
                                    intent.putExtra("search_category", String.valueOf(subsBean.getCid()));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }catch (Exception fr){
                    fr.printStackTrace();
                }

            }
        });

        return userView;
    }

    /**
     * Loads the full category tree from the configured REST server. On success it builds the
     * parent list, selects index 0 and creates the first child adapter; on error nothing is shown.
     */
    private void initData() {
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=getAllCategories").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Skips all view updates when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    try {
                        // Any parse failure, or a response with no top-level node or no parents,
                        // lands in the catch below and is only printed, leaving both lists empty.
                        CategoryBean categoryBean = gson.fromJson(response.body(), CategoryBean.class);
                        // Parents are the subs of the first top-level node of the result; each
                        // parent's own subs become the grid items.
                        List<CategoryBean.ResultBean.SubsBeanXX.SubsBeanX> subs = categoryBean.getResult().getSubs().get(0).getSubs();
                        praentData.clear();
                        parent.clear();
                        childData.clear();
                        praentData.addAll(subs);
                        for (int i = 0; i < praentData.size(); i++) {
                            // Every parent starts unselected; index 0 is marked selected just
                            // below.
                            parent.add(new ParentCateGoryBean(praentData.get(i), 0));
                        }

                        parent.get(0).setState(1);
                        childData.addAll(praentData.get(0).getSubs());
                        if (childData.size() == 0) {
                            all.setVisibility(View.GONE);
                        } else {
                            all.setVisibility(View.VISIBLE);
                        }
                        productAdapter = new ChildProductAdapter(R.layout.item_categrory_product_layout, childData);
                        // Unlike a later selection, this load is attempted without checking the
                        // icon for null or empty.
                        Glide.with(getActivity()).load(praentData.get(0).getIcon()).into(headProductImage);
                        productAdapter.addHeaderView(headView);
                        // Both lists are attached only here, after their data lists are filled.
                        parentCategoryListView.setAdapter(praentAdapter);
                        childCategoryListView.setAdapter(productAdapter);
                        praentAdapter.notifyDataSetChanged();
                        productAdapter.notifyDataSetChanged();
                        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (position < 0) {
                                    return;
                                }
                                CategoryBean.ResultBean.SubsBeanXX.SubsBeanX.SubsBean subsBean = childData.get(position);
                                if (subsBean != null) {
                                    Intent intent = new Intent(getContext(), SearchProductActivity.class);
                                    intent.putExtra("search_category", String.valueOf(subsBean.getCid()));
                                    startActivity(intent);
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors are passed to the base callback only, so on failure the lists stay empty.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Renders one parent row, using the wrapper's state to choose colors: white background and
     * highlight text when selected, `choice_bg2` background and black text otherwise.
     */
    private class PraentAdapter extends BaseQuickAdapter<ParentCateGoryBean, BaseViewHolder> {

        public PraentAdapter(int layoutResId, @Nullable List<ParentCateGoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParentCateGoryBean item) {
            TextView view = helper.getView(R.id.tvTitle);
            LinearLayout bg = helper.getView(R.id.bg);
            view.setText(item.getSubsBeanX().getName());
            if (item.getState() == 1) {
                bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.choice_item_text));
            } else {
                bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.choice_bg2));
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }
    }

    /**
     * Renders one subcategory cell as its name plus an icon loaded with Glide.
     */
    private class ChildProductAdapter extends BaseQuickAdapter<CategoryBean.ResultBean.SubsBeanXX.SubsBeanX.SubsBean, BaseViewHolder> {

        public ChildProductAdapter(int layoutResId, @Nullable List<CategoryBean.ResultBean.SubsBeanXX.SubsBeanX.SubsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean.ResultBean.SubsBeanXX.SubsBeanX.SubsBean item) {
            helper.setText(R.id.productName, item.getName());
            Glide.with(getActivity()).load(item.getIcon()).into((ImageView) helper.getView(R.id.productImage));
        }
    }

    /**
     * Looks up the platform's status bar height in pixels; returns -1 if the resource is not
     * found.
     */
    public int getStatusBar() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Releases the view bindings; `unbind` throws if called a second time for the same binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Routes clicks from the four toolbar views: scan opens `UserMessageActivity`, search opens
     * `SearchHistoryActivity`, and both the sign button and `weizhi` open the city picker.
     */
    @OnClick({R.id.scanButtonView, R.id.searchButtonView, R.id.signButtonView, R.id.weizhi})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.scanButtonView:
                intent.setClass(getContext(), UserMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.searchButtonView:
                intent.setClass(getContext(), SearchHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.signButtonView:
                intent.setClass(getContext(), CityPickerActivity.class);
                // Request code 1 is what `onActivityResult` checks to recognise the city picker's
                // reply.
                startActivityForResult(intent, 1);
                break;
            case R.id.weizhi:
                intent.setClass(getContext(), CityPickerActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city picker reply is handled; the picked city, when present, replaces
        // the location label text.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String city = data.getExtras().getString("city");
            if (city != null) {
                weizhi.setText(city);
            }
        }
    }
}
