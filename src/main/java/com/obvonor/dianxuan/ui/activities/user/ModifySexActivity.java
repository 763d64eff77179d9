/*
 * Lets the user choose one of three gender options and returns the choice to the caller. initData
 * reads the current value from the "sex" extra and marks the matching option with state 1 and
 * every other option with state 0. onCreate binds the views and builds the list adapter. Tapping
 * an option that is not marked marks it, returns its label under "sexkey" with result code 564,
 * and finishes. Tapping the marked option does nothing. The adapter and both loops share the same
 * data list.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.comm.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifySexActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private List<SexBean> data = new ArrayList<>();
    private SexChoiceAdapter adapter;
    /**
     * May be null when the extra is absent; equals(null) returns false, so no option is then
     * marked.
     */
    private String sexStr;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

        sexStr = getIntent().getStringExtra("sex");

        data.add(new SexBean("男",0));
        data.add(new SexBean("女",0));
        // The initial states here are overwritten by the loop below. For example, with "女" passed
        // in, only the second entry ends with state 1.
        data.add(new SexBean("保密",1));

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSex().equals(sexStr)) {
                data.get(i).setState(1);
            } else {
                data.get(i).setState(0);
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sex);
        ButterKnife.bind(this);
        title.setText("修改性别");
        adapter = new SexChoiceAdapter(R.layout.item_modifysex_layout, data);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Only a change of selection returns a result; tapping the current choice leaves
                // the screen open.
                if (data.get(position).getState() == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setState(0);
                    }
                    data.get(position).setState(1);
                    // Redraws the check marks before the activity finishes.
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("sexkey", data.get(position).getSex());
                    // Callers must compare the result code with 564 to recognize a changed value.
                    setResult(564, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Shows each option's label, and shows the choiceSex mark only for state 1. It sets GONE
     * otherwise so that a recycled row does not keep an old mark.
     */
    private class SexChoiceAdapter extends BaseQuickAdapter<SexBean, BaseViewHolder> {

        public SexChoiceAdapter(int layoutResId,@Nullable List<SexBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SexBean item) {
            helper.setText(R.id.sex, item.getSex());
            TextView tv = helper.getView(R.id.choiceSex);
            if (item.state == 1) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }





    /**
     * Holds an option label and its selection flag: 1 means chosen, 0 means not chosen.
     */
    private class SexBean implements Serializable{
        private String sex;
        private int state;

        public SexBean(String sex, int state) {
            this.sex = sex;
            this.state = state;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
