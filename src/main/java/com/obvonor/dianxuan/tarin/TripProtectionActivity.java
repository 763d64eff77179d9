/*
 * Shows a screen that lists trip-protection options in a vertical RecyclerView. The list is an
 * in-memory list of strings filled with sample entries rather than loaded from anywhere. intiView
 * creates the adapter over the list, intiData fills the list and refreshes the adapter, and
 * initListener attaches the item click handler. Both of those later steps use the adapter, so
 * intiView has to run first. Clicks on the back image and the confirm text reach onClickView
 * through the generated view binding.
 */
package com.obvonor.dianxuan.tarin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TripProtectionAdapter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:TripProtectionActivity
 * <p>Description: 旅行保护
 */

public class TripProtectionActivity extends MyBaseActivity {
    List<String> list = new ArrayList<>();
    private TripProtectionAdapter adapter;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sure_tv)
    TextView sure_tv;

    @OnClick(value = {R.id.back_img,R.id.sure_tv})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.back_img:finish();
                break;
            case R.id.sure_tv:
                showToast("携带数据返回");
                finish();

                break;
                default:
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new TripProtectionAdapter(R.layout.trip_protection_list_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(10));
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
        addData();
    }

    private void addData() {
        // Adds four entries, with the amount computed as 10 * i before the string concatenation,
        // so i = 0..3 yields 0, 10, 20 and 30.
        for (int i = 0; i < 4; i++) {
            list.add("火车票意外保险元" + 10 * i + "元");
        }
        // Refreshes the adapter after the list is filled; adapter must already be non-null here,
        // which intiView ensures.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the zero-based index of the tapped row in the adapter.
                showToast("点击了" + position + "item");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_protection;
    }
}
