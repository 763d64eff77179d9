/*
 * Lets the user pick up to five passengers from a 12306 account's contacts, starting from a
 * selection passed in, and returns that selection. intiPre copies the incoming "list" extra into
 * selectList and reads the "type" extra. intiData asks the presenter to fetch the contacts, and
 * on12306PersonSuccess turns each one into a TrainPersonBean row in the adapter's list. Taps on
 * choose_rlt add or remove rows through addSelectList and removeSelect. sure_tv returns selectList
 * under "list" with result code 1. When type is "1", earlier selections are pre-marked and
 * duplicate id cards are refused.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.Add12306PersonAdapter;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.bean.Train12306PersonBean;
import com.obvonor.dianxuan.bean.TrainPersonBean;
import com.obvonor.dianxuan.impl.Train12306PersonImpl;
import com.obvonor.dianxuan.presenter.Train12306PersonPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainAdd12306PersonActivity extends MyBaseActivity implements Train12306PersonImpl {
    private Add12306PersonAdapter adapter;
    /**
     * Chosen passengers in the order picked, starting with those passed in. An entry picked here
     * is the same object as its row in list, and its passengerType is overwritten with type.
     */
    private List<TrainPersonBean> selectList = new ArrayList<>();
    /**
     * Rows from the server; a row's type is 1 while it counts as selected and 0 otherwise.
     */
    private List<TrainPersonBean> list = new ArrayList<>();
    private Train12306PersonPresenter train12306PersonPresenter;
    /**
     * Value of the "type" extra, compared with "0" and "1". It must be present, because the code
     * calls type.equals on it.
     */
    private String type;

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    @OnClick({R.id.back_rlt,
            R.id.sure_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.sure_tv:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // selectList is an ArrayList, which is what makes this cast to Serializable hold.
                bundle.putSerializable("list", (Serializable) selectList);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_add12306_person;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        train12306PersonPresenter = new Train12306PersonPresenter();
        train12306PersonPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        // Requires the "list" extra. Its items are copied one by one, so selectList stays this
        // activity's own ArrayList.
        List<TrainPersonBean> list = (List<TrainPersonBean>) getIntent().getExtras().getSerializable("list");
        for (int i = 0; i < list.size(); i++) {
            selectList.add(list.get(i));
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new Add12306PersonAdapter(R.layout.train_12306_person_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(30));
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.choose_rlt:
                        // An unselected row is added only if canByNow is "Y" and fewer than five
                        // passengers are already chosen. With five chosen, a sixth tap shows the
                        // limit toast and returns before any redraw. A selected row is removed
                        // instead.
                        if (list.get(position).getType() == 0) {
                            if (list.get(position).getCanByNow().equals("Y")) {
                                if (selectList.size() >= 5) {
                                    showToast("最多选5位乘客");
                                    return;
                                }
                                addSelectList(position);
                            } else {
                                showToast("乘客信息不完整");
                            }
                        } else {
                            removeSelect(position);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * When type is "1", refuses to add a row if selectList already holds the same id card with
     * passengerType "1"; with other types there is no check, so one id card can be added twice. On
     * success it marks the row, appends it and stamps type onto its passengerType, which also
     * changes the row itself because the bean is shared.
     */
    public void addSelectList(int position) {
        boolean isAdd = false;
        for (int j = 0; j < selectList.size(); j++) {
            if (selectList.get(j).getIdCard().equals(list.get(position).getIdCard())
                    && selectList.get(j).getPassengerType().equals("1") && type.equals("1")) {
                isAdd = true;
            }
        }
        if (isAdd) {
            showToast("该乘客已在乘车列表中");
        } else {
            list.get(position).setType(1);
            selectList.add(list.get(position));
            selectList.get(selectList.size() - 1).setPassengerType(type);
        }
    }

    /**
     * With type "0", scans from the end and removes the last entry with this id card. Otherwise it
     * removes the first entry with this id card and passengerType "1". At most one entry goes per
     * call, and the row is unmarked even if nothing matched.
     */
    public void removeSelect(int position) {
        if (type.equals("0")) {
            for (int j = selectList.size() - 1; j >= 0; j--) {
                if (selectList.get(j).getIdCard().equals(list.get(position).getIdCard())) {
                    selectList.remove(j);
                    break;
                }
            }
        } else {
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).getIdCard().equals(list.get(position).getIdCard())
                        && selectList.get(j).getPassengerType().equals("1")) {
                    selectList.remove(j);
                    break;
                }
            }
        }
        list.get(position).setType(0);
    }

    @Override
    protected void intiData() {
        super.intiData();
        // Sends the 12306 account name and password stored in Preferences; the result arrives
        // through on12306PersonSuccess.
        train12306PersonPresenter.getTrain12306Person(
                app.getAppConfig().RestfulServer + "/Appshop/train/passenger/queryTraveler12306",
                Preferences.get12306AccountName(), Preferences.get12306AccountPsw());
    }

    @Override
    public void on12306PersonSuccess(Train12306PersonBean bean) {
        // Appends without clearing list, so each successful response adds rows. Only with type "1"
        // are rows pre-marked, through returnType; otherwise every row starts unselected, even one
        // already in selectList.
        for (int i = 0; i < bean.getData().getMemberLinkers().size(); i++) {
            Train12306PersonBean.DataBean.MemberLinkersBean memberLinkersBean =
                    bean.getData().getMemberLinkers().get(i);
            TrainPersonBean trainPersonBean = new TrainPersonBean();
            trainPersonBean.setPassengerName(memberLinkersBean.getPassengerName());
            trainPersonBean.setIdType(memberLinkersBean.getCertType());
            trainPersonBean.setIdCard(memberLinkersBean.getCertNo());
            trainPersonBean.setPassengerType(memberLinkersBean.getPassengerType());
            if (type.equals("1")) {
                trainPersonBean.setType(returnType(memberLinkersBean.getCertNo()));
            } else {
                trainPersonBean.setType(0);
            }
            trainPersonBean.setCheckStatus(memberLinkersBean.getCheckStatus());
            trainPersonBean.setCanByNow(memberLinkersBean.getCanBuyNow());
            list.add(trainPersonBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns 1 if any selectList entry has this id card and passengerType "1", else 0. The local
     * variable shadows the type field.
     */
    public int returnType(String idcard) {
        int type = 0;
        for (int j = 0; j < selectList.size(); j++) {
            if (selectList.get(j).getIdCard().equals(idcard)
                    && selectList.get(j).getPassengerType().equals("1")) {
                type = 1;
            }
        }
        return type;
    }

    @Override
    public void on12306PersonCompleted() {

    }
}
