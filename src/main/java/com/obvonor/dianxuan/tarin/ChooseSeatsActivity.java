/*
 * Builds one ChooseSeatsBean per name in seats during intiData, all unselected, into the list the
 * adapter shows. Taps edit the type flags in place, and the submit click only counts them.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ChooseSeatsAdapter;
import com.obvonor.dianxuan.bean.ChooseSeatsBean;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 功 能 ：抢票选择座次。点一行选中或取消（type 1 选中），至少选一个才能确定；
 * 确定后以结果码1返回，和选择车次一样不带数据。
 */
public class ChooseSeatsActivity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView back_img;//返回键

    @BindView(R.id.rlv)
    RecyclerView rlv;//座次列表

    @BindView(R.id.submit_btn)
    Button submit_btn;

    private ChooseSeatsAdapter adapter;

    /**
     * Shared with ChooseSeatsAdapter. Rows are only added in intiData and are changed in place
     * afterward.
     */
    private List<ChooseSeatsBean> list = new ArrayList<>();

    /**
     * Display order of the rows. Positions in list follow this array, so index 3 is "二等座".
     */
    private String[] seats = {"商务座", "特等座", "一等座", "二等座", "高级软卧", "软卧", "动卧", "硬卧", "软座", "硬座", "无座"};

    @OnClick({R.id.back_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submit_btn://确定
                // Only whether count is zero matters; selecting three seats or one seat passes the
                // same way.
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        count++;
                    }
                }
                if (count == 0) {
                    showToast("请选择座次");
                    return;
                }
                setResult(1, new Intent());
                finish();
                break;
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new ChooseSeatsAdapter(R.layout.choose_seats_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(30));
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
        // Appends one row per array entry, 11 in all on a fresh list, each one unselected.
        for (int i = 0; i < seats.length; i++) {
            ChooseSeatsBean bean = new ChooseSeatsBean();
            bean.setName(seats[i]);
            bean.setType(0);
            list.add(bean);
        }
        // A full redraw is needed because the adapter received the list before it was filled.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped row, so several seats can be selected at once, unlike the
                // single choice on the contact screen.
                list.get(position).setType(list.get(position).getType() == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_seats;
    }
}
