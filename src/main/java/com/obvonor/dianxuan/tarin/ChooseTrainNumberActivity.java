/*
 * Shows twenty sample train entries and lets the user mark up to seven of them by tapping, where a
 * type of 1 marks an entry as chosen. After every tap, selectList is rebuilt from list, and the
 * bottom counter and button are updated to match it. Submit does nothing when nothing is chosen.
 * With one entry chosen it returns result code 1 and closes. With more, it opens
 * SetFirstTrainNumberActivity with request code 1, and onActivityResult passes result 1 back up
 * once that screen replies with data.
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

/**
 * 类 功 能 ：选择车次
 */
public class ChooseTrainNumberActivity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView back_img;//返回键

    @BindView(R.id.rlv)
    RecyclerView rlv;//车次列表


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

    /**
     * Renders the same list instance that addData fills, so changing a bean and calling
     * notifyDataSetChanged is enough to redraw it.
     */
    private ChooseTrainNumberAdapter adapter;

    /**
     * All rows; each bean's type is 1 when chosen and 0 otherwise.
     */
    private List<TrainNumberBean> list = new ArrayList<>();

    /**
     * Derived from list on every tap and read by submit; it holds chosen entries in list order
     * with no duplicates.
     */
    private List<TrainNumberBean> selectList = new ArrayList<>();

    @OnClick({R.id.back_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submit_btn://下一步
                // The gray background set when nothing is chosen is only visual; this check is
                // what actually blocks submitting.
                if (selectList.size() == 0) {
                    return;
                }

                // Example: one chosen entry gives result code 1 with an empty Intent; two or more
                // lead to the next screen instead.
                if (selectList.size() == 1) {
                    setResult(1, new Intent());
                    finish();
                } else {
                    startActivityForResult(new Intent(this, SetFirstTrainNumberActivity.class), 1);
                }
                break;
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        // The adapter is given list itself, which is still empty here and filled by addData
        // afterwards.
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

    private void addData() {
        // Adds twenty unchosen entries named "Kkkk0" to "Kkkk19".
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

                // Deselecting is always allowed; only adding a new selection is capped.
                if (list.get(position).getType() == 1) {
                    list.get(position).setType(0);
                } else {
                    // selectList still holds the selection from before this tap. With six already
                    // chosen the tap is accepted as the seventh; with seven chosen it is refused
                    // and the entry stays 0.
                    if (selectList.size() >= 7) {
                        showToast("最多只能选七个车次");
                    } else {
                        list.get(position).setType(1);
                    }
                }
                // Rebuilding from scratch keeps selectList in step with the type flags after
                // either branch above.
                selectList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        selectList.add(list.get(i));
                    }
                }

                if (selectList.size() != 0) {
                    first_tv.setVisibility(View.VISIBLE);
                    second_tv.setVisibility(View.VISIBLE);
                    third_tv.setVisibility(View.VISIBLE);
                    submit_btn.setBackgroundResource(R.drawable.button_radius_shape);
                    // second_tv shows the number of chosen entries.
                    second_tv.setText(selectList.size()+"");
                    // The label matches the submit branch: a single entry finishes directly, while
                    // several go to the next screen.
                    if(selectList.size()==1){
                        submit_btn.setText("确定");
                    }else{
                        submit_btn.setText("下一步");
                    }

                }else{
                    // The button keeps whatever text it had last; only its background turns gray.
                    first_tv.setVisibility(View.INVISIBLE);
                    second_tv.setVisibility(View.INVISIBLE);
                    third_tv.setVisibility(View.INVISIBLE);
                    submit_btn.setBackgroundResource(R.drawable.button_my_gray_bg);
                }

                // Redraws every row so each one reflects its new type.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the next screen returns no Intent, this screen stays open.
        if (requestCode == 1) {
            if (data != null) {
                setResult(1, new Intent());
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_train_number;
    }


}
