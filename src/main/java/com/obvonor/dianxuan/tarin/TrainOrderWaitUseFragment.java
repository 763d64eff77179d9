/*
 * Shows a paged list of train orders fetched through a presenter and keeps it in step with user
 * actions. The fragment is the presenter's view: getList sends the current page and page size, and
 * the callbacks onSuccess, onCcompleted, showErr and showFailue update the shared list, the
 * adapter and the page counter. A pull-down refresh or a return from the details screen reloads
 * from page one, and load-more asks for the next page. Page one results replace the list and later
 * pages append to it, while errors step the page back so that the same page is asked for again.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainOrderListAdapter;
import com.obvonor.dianxuan.bean.TrainOrdrListBean;
import com.obvonor.dianxuan.impl.TrainOrderListImpl;
import com.obvonor.dianxuan.presenter.TrainOrderListPresenter;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;
import com.obvonor.dianxuan.utils.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderWaitUseFragment extends BaseFragMent implements TrainOrderListImpl {
    @BindView(R.id.rlv)
    RecyclerView rlv;


    private TrainOrderListAdapter adapter;
    /**
     * Holds every loaded row across pages. The adapter is built on this same list object, so it
     * must be changed in place and followed by notifyDataSetChanged, never replaced.
     */
    private List<TrainOrdrListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * A 1-based page number, read by getList at call time. It is reset to 1 for a full reload,
     * raised by load-more and lowered again on error.
     */
    private int page = 1;
    private int pageSize = 10;

    private TrainOrderListPresenter presenter;
    @BindView(R.id.max_list_tv)
    TextView max_list_tv;

    public static final int ORDER_DETAILS_CODE = 101;

    public static TrainOrderWaitUseFragment newInstance() {

        Bundle args = new Bundle();

        TrainOrderWaitUseFragment fragment = new TrainOrderWaitUseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_order_wait_use, container, false);
        // Binding must come before initView, which uses rlv, and before initListener, which uses
        // refresh.
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        presenter = new TrainOrderListPresenter();
        // Attaching the fragment routes the presenter's results back through the
        // TrainOrderListImpl callbacks below.
        presenter.attachView(this);
        adapter = new TrainOrderListAdapter(R.layout.train_order_list_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new SpaceItemDecoration(50));
        rlv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        getList();
    }

    public void getList() {
        // Sends whatever page and pageSize hold now, so callers set page first.
        presenter.getList(app.getAppConfig().RestfulServer + "/Appshop/train/orderlist", page, pageSize, "1");
    }

    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means there is nothing more to load. For example, page 2 with
                // pageSize 10 and 15 rows gives 20 > 15, so loading just stops. With 20 rows the
                // check is false and page 3 is asked for.
                if (page * pageSize > list.size()) {
                    refresh.finishLoadMore();
                } else {
                    page++;
                    getList();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TrainOrderDetailsActivity.class);
                // position indexes the shared list, which is the adapter's own data.
                intent.putExtra("orderNo", list.get(position).getItemIdOut());
                startActivityForResult(intent, ORDER_DETAILS_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the details screen reloads page one, whatever resultCode is.
        if (requestCode == ORDER_DETAILS_CODE) {
            page = 1;
            getList();
        }
    }

    @Override
    public void onSuccess(TrainOrdrListBean bean) {
        // On page one the old rows are cleared first, so a refresh replaces the list instead of
        // adding duplicates.
        if (page == 1) {
            list.clear();
        }
        for (int i = 0; i < bean.getData().size(); i++) {
            list.add(bean.getData().get(i));
        }
        adapter.notifyDataSetChanged();
        if (page * pageSize > list.size()) {
            max_list_tv.setVisibility(View.GONE);
        } else {
            max_list_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCcompleted() {
        // Ends whichever indicator is running. A load started by initData or onActivityResult sets
        // neither flag, so nothing is finished for it.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {
        showProgressDlg();
    }

    @Override
    public void hideLoading() {
        closeProgressDlg();
    }

    @Override
    public void showErr(String err) {
        // Undoes the load-more increment so the failed page is asked for again next time. Page 1
        // stays at 1.
        if (page > 1) {
            page--;
        }
        showToast(err);
    }

    @Override
    public void showFailue(String message) {
        // Same rollback as showErr.
        if (page > 1) {
            page--;
        }
        showToast(message);
    }
}
