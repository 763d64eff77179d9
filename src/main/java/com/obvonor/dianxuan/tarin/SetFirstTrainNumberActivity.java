/*
 * Shows twenty generated train entries, of which at most one can be marked at a time. Tapping an
 * entry toggles its mark, and a three-part text row at the bottom names the marked entry or hides
 * when none is marked. The adapter is built over the shared list in intiView and filled in
 * intiData through addData. The click handler in initListener changes the beans' type field in
 * place and then rebuilds firstList from them. Submit returns result code 1 with an empty Intent,
 * and back only finishes.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ChooseTrainNumberAdapter;
import com.obvonor.dianxuan.bean.TrainNumberBean;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SetFirstTrainNumberActivity extends MyBaseActivity {
    private ChooseTrainNumberAdapter adapter;
    /**
     * Backing list shared with the adapter; beans are changed in place, so calling
     * notifyDataSetChanged is enough to redraw them.
     */
    private List<TrainNumberBean> list = new ArrayList<>();
    /**
     * Rebuilt on every click from the beans whose type is 1; because the click logic leaves at
     * most one such bean, it holds zero or one element.
     */
    private List<TrainNumberBean> firstList = new ArrayList<>();

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.bottom_rlt)
    RelativeLayout bottom_rlt;
    @BindView(R.id.first_tv)
    TextView first_tv;
    @BindView(R.id.second_tv)
    TextView second_tv;
    @BindView(R.id.third_tv)
    TextView third_tv;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    @OnClick({R.id.submit_btn,
            R.id.back_img})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                Intent intent = new Intent();
                // The empty Intent carries no extras, so the caller learns only that submit was
                // pressed, not which entry was marked.
                setResult(1, intent);
                finish();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_first_train_number;
    }

    @Override
    protected void intiView() {
        super.intiView();
        // The adapter holds a reference to list, so entries that addData appends later appear
        // after a notify.
        adapter = new ChooseTrainNumberAdapter(R.layout.choose_train_number_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(30));
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
        addData();
    }

    /**
     * Appends twenty unmarked beans (type 0), named "Kkkk0" through "Kkkk19", and then notifies
     * the adapter; this relies on intiView having already created the adapter.
     */
    private void addData() {
        for (int i = 0; i < 20; i++) {
            TrainNumberBean bean = new TrainNumberBean();
            bean.setName("Kkkk" + i);
            bean.setType(0);
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle rule: tapping the marked entry unmarks it and leaves none marked; tapping
                // any other entry clears every mark and then marks that one. For example, with
                // entry 3 marked, a tap on entry 7 clears 3 and marks 7.
                if (list.get(position).getType() == 1) {
                    list.get(position).setType(0);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setType(0);
                    }
                    list.get(position).setType(1);
                }
                firstList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        firstList.add(list.get(i));
                    }
                }
                // With "Kkkk7" marked, the three views show the prefix text, "Kkkk7" and the
                // suffix text, and submit gets its normal background. With nothing marked,
                // INVISIBLE keeps their space in the layout and submit turns gray.
                if (firstList.size() != 0) {
                    first_tv.setVisibility(View.VISIBLE);
                    second_tv.setVisibility(View.VISIBLE);
                    third_tv.setVisibility(View.VISIBLE);
                    submit_btn.setBackgroundResource(R.drawable.button_radius_shape);
                    first_tv.setText("设置");
                    second_tv.setText(firstList.get(0).getName());
                    third_tv.setText("次列车为首选");
                } else {
                    first_tv.setVisibility(View.INVISIBLE);
                    second_tv.setVisibility(View.INVISIBLE);
                    third_tv.setVisibility(View.INVISIBLE);
                    submit_btn.setBackgroundResource(R.drawable.button_my_gray_bg);
                }
                // Redraws every row, because a click can also clear the mark on a row other than
                // the one tapped.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
