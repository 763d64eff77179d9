/*
 * Lets the user pick up to five passengers from the stored passenger list, and add, edit or delete
 * passengers. intiPre attaches both presenters and seeds selectList from the caller's extras.
 * intiData requests the list, and onTrainPersonSuccess rebuilds list and appList side by side,
 * marking a row selected when returnType finds it in selectList. Row taps add to or remove from
 * selectList. Adding or editing a passenger reloads the list through onActivityResult, and a
 * delete first prunes selectList in onDeleteSuccess and then reloads. list and appList must stay
 * aligned by index, because edit and delete read appList at the position of the tapped row.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.AddPersonAdapter;
import com.obvonor.dianxuan.bean.TrainAppPersonBean;
import com.obvonor.dianxuan.bean.TrainPersonBean;
import com.obvonor.dianxuan.impl.DeletePassengerImpl;
import com.obvonor.dianxuan.impl.TrainPersonImpl;
import com.obvonor.dianxuan.presenter.DeletePassengerPresenter;
import com.obvonor.dianxuan.presenter.TrainAppPersonPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用乘车人：从本应用的乘车人列表中选择乘客（最多5位），也可新增、编辑、删除乘车人。
 * 选中的乘客以Bundle "list" 返回，结果码1。
 */
public class TrainAddPersonActivity extends MyBaseActivity implements TrainPersonImpl, DeletePassengerImpl {
    /**
     * Built in intiView over list. Callbacks only change list or selectList and then call
     * notifyDataSetChanged on it.
     */
    private AddPersonAdapter adapter;
    /**
     * Starts as a copy of the caller's "list" extra, so earlier picks still count toward the limit
     * of 5.
     */
    private List<TrainPersonBean> selectList = new ArrayList<>();
    /**
     * The rows on screen, rebuilt on every load. A row's type is 1 when it is selected and 0 when
     * not, and item taps toggle on that value.
     */
    private List<TrainPersonBean> list = new ArrayList<>();
    /**
     * The server rows behind list, index for index; edit and delete read the passenger id here.
     */
    private List<TrainAppPersonBean.DataBean> appList = new ArrayList<>();
    /**
     * Both presenters are attached in intiPre and detached in onDestroy. Their results arrive
     * through the TrainPersonImpl and DeletePassengerImpl callbacks below.
     */
    private TrainAppPersonPresenter trainAppPersonPresenter;
    private DeletePassengerPresenter deletePassengerPresenter;
    /**
     * "1" adult, "2" child; each added passenger takes this value as its passenger type.
     */
    private String type;
    /**
     * 搜索框的内容，AddPersonAdapter按它过滤乘客姓名
     */
    private String str = "";

    /**
     * Request codes for the add and edit screens. onActivityResult reloads the list for either
     * code, whatever result code comes back.
     */
    public static final int ADD_NEW_PERSON_CODE = 101;
    public static final int EDIT_PERSON_CODE = 102;

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.add_person_tv)
    TextView add_person_tv;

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
                // The cast holds because selectList is an ArrayList. The bundle gets the whole
                // list, including entries passed in by the caller that were not unselected.
                bundle.putSerializable("list", (Serializable) selectList);
                intent.putExtras(bundle);
                // The result code is 1, not RESULT_OK (-1), so a caller must compare against 1 to
                // see the selection.
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * AddPersonAdapter receives this activity in its constructor and uses getStr for filtering.
     */
    public String getStr() {
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_add_person;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        trainAppPersonPresenter = new TrainAppPersonPresenter();
        trainAppPersonPresenter.attachView(this);
        deletePassengerPresenter = new DeletePassengerPresenter();
        deletePassengerPresenter.attachView(this);
        // 抢票页面打开时不带参数：按成人、空的已选列表处理
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "1";
        }
        // The caller's entries are appended one by one into this activity's own selectList, so
        // later adds and removes never touch the list object held in the extras.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("list") != null) {
            // This local list shadows the field of the same name, but only inside this block.
            List<TrainPersonBean> list = (List<TrainPersonBean>) getIntent().getExtras().getSerializable("list");
            for (int i = 0; i < list.size(); i++) {
                selectList.add(list.get(i));
            }
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new AddPersonAdapter(R.layout.train_add_person_item, list, this);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new BottomSpaceItemDecoration(30));
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with type 0 is unselected, so a tap selects it after the checks below. Any
                // other value means selected, and the tap removes it.
                if (list.get(position).getType() == 0) {
                    // 没有证件号的乘客不能购票
                    if (list.get(position).getIdCard() == null || list.get(position).getIdCard().length() == 0) {
                        showToast("乘客信息不完整");
                        return;
                    }
                    // The limit counts selectList entries, not people. An adult entry and a child
                    // entry for the same id card use two of the five places.
                    if (selectList.size() >= 5) {
                        showToast("最多选5位乘客");
                        return;
                    }
                    addSelectList(position);
                } else {
                    removeSelect(position);
                }
                // Every row is redrawn so that the changed type shows with the current search
                // filter still applied.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edit_rlt:
                        TrainAppPersonBean.DataBean person = appList.get(position);
                        // editId and editIdCard let the next onTrainPersonSuccess find this
                        // passenger by server id and update the matching selected entries with the
                        // edited data.
                        editId = String.valueOf(person.getId());
                        editIdCard = person.getIdNo();
                        Intent intent = new Intent(TrainAddPersonActivity.this, EditContactsActivity.class);
                        intent.putExtra("name", person.getName());
                        intent.putExtra("phone", person.getPhone());
                        intent.putExtra("idCardType", person.getIdType());
                        intent.putExtra("idCard", person.getIdNo());
                        intent.putExtra("id", person.getId());
                        startActivityForResult(intent, EDIT_PERSON_CODE);
                        break;
                }
            }
        });
        adapter.setDeleteListener(new AddPersonAdapter.DeleteListener() {
            @Override
            public void setDeleteListener(int position) {
                // The id card is saved before the request so onDeleteSuccess knows whom to drop
                // from selectList. The server call takes the passenger id from appList at the same
                // position.
                deleteIdCard = list.get(position).getIdCard();
                deletePassengerPresenter.deletePassenger(
                        app.getAppConfig().RestfulServer + "/Appshop/train/passenger/appdeleteTraveler",
                        appList.get(position).getId());
            }
        });
        add_person_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TrainAddPersonActivity.this, AddNewLinkPersonActivity.class), ADD_NEW_PERSON_CODE);
            }
        });
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the whole text and redraws the rows; the list data itself is
                // not changed here.
                str = s.toString();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * If the passenger is accepted, the row is marked 1 and given this screen's passenger type.
     * The row object itself is appended, so until the next reload the row and its selectList entry
     * are one object.
     */
    public void addSelectList(int position) {
        boolean isAdd = false;
        // The same person may be picked once as an adult; children may share an adult's id card.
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
            list.get(position).setPassengerType(type);
            selectList.add(list.get(position));
        }
    }

    /**
     * Scanning from the end and stopping at the first match removes one entry even if several
     * share the id card and type. The row is unselected whether or not a match was found.
     */
    public void removeSelect(int position) {
        // The last entry with this id card and this screen's passenger type is removed.
        for (int j = selectList.size() - 1; j >= 0; j--) {
            if (selectList.get(j).getIdCard().equals(list.get(position).getIdCard())
                    && selectList.get(j).getPassengerType().equals(type)) {
                selectList.remove(j);
                break;
            }
        }
        list.get(position).setType(0);
    }

    @Override
    protected void intiData() {
        super.intiData();
        getPerson();
    }

    /**
     * Each call reloads the whole list. It is called from intiData, onDeleteSuccess and
     * onActivityResult.
     */
    public void getPerson() {
        trainAppPersonPresenter.getTrainAppPerson(
                app.getAppConfig().RestfulServer + "/Appshop/train/passenger/appqueryTraveler");
    }

    @Override
    public void onTrainPersonSuccess(TrainAppPersonBean bean) {
        // Both lists are cleared together and refilled in one loop, which keeps them aligned by
        // index. A response with null data leaves both empty.
        list.clear();
        appList.clear();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                TrainAppPersonBean.DataBean dataBean = bean.getData().get(i);
                // Only the row whose server id equals editId updates selected entries, and it
                // finds them by the old id card in editIdCard. An edited id number is therefore
                // copied into selectList rather than orphaning the pick.
                if (editIdCard != null && String.valueOf(dataBean.getId()).equals(editId)) {
                    for (TrainPersonBean selected : selectList) {
                        if (editIdCard.equals(selected.getIdCard())) {
                            selected.setPassengerName(dataBean.getName());
                            selected.setIdType(dataBean.getIdType());
                            selected.setIdCard(dataBean.getIdNo());
                            selected.setPhone(dataBean.getPhone());
                        }
                    }
                }
                TrainPersonBean trainPersonBean = new TrainPersonBean();
                trainPersonBean.setPassengerName(dataBean.getName());
                trainPersonBean.setIdType(dataBean.getIdType());
                trainPersonBean.setIdCard(dataBean.getIdNo());
                trainPersonBean.setPhone(dataBean.getPhone());
                // Every row gets this screen's passenger type. For example, on a child ("2")
                // screen, a person already picked as an adult ("1") gets 0 from returnType and
                // shows unselected.
                trainPersonBean.setPassengerType(type);
                trainPersonBean.setType(returnType(dataBean.getIdNo()));
                list.add(trainPersonBean);
                appList.add(dataBean);
            }
        }
        // editIdCard is cleared after one reload so that later reloads do not apply the edit
        // again.
        editIdCard = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * 1 when this person is already in selectList with this screen's passenger type.
     */
    public int returnType(String idcard) {
        // The local type shadows the field, which is why the comparison uses this.type. Any
        // matching entry yields 1.
        int type = 0;
        for (int j = 0; j < selectList.size(); j++) {
            if (selectList.get(j).getIdCard().equals(idcard)
                    && selectList.get(j).getPassengerType().equals(this.type)) {
                type = 1;
            }
        }
        return type;
    }

    @Override
    public void onTrainPersonCompleted() {

    }

    /**
     * Id card of the passenger being deleted; on success that person also leaves selectList.
     */
    private String deleteIdCard;

    /**
     * Server id and id card of the passenger being edited; on reload the selected copies take the new data.
     */
    private String editId;
    private String editIdCard;

    @Override
    public void onDeleteSuccess(String message) {
        showToast(message);
        // The loop walks backwards so that removing an entry does not skip the next one. Every
        // entry with that id card is removed, whatever its passenger type.
        for (int j = selectList.size() - 1; j >= 0; j--) {
            if (selectList.get(j).getIdCard().equals(deleteIdCard)) {
                selectList.remove(j);
            }
        }
        // The reload runs after selectList is pruned, so the rebuilt rows take their selection
        // from the updated list.
        getPerson();
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增或编辑后重新加载乘车人列表
        switch (requestCode) {
            case ADD_NEW_PERSON_CODE:
            case EDIT_PERSON_CODE:
                getPerson();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trainAppPersonPresenter.detachView();
        deletePassengerPresenter.detachView();
    }
}
