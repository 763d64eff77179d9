/*
 * Shows the user's saved contacts from the presenter's reply, lets the user mark one row through
 * its type flag, and returns that row's name and phone. intiPre creates the presenter and attaches
 * this activity as its TrainPersonImpl view. intiData then calls getContacts, and
 * onTrainPersonSuccess refills the list that the adapter displays. Typing in the search box stores
 * the text in str and redraws the list.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ContactsAdapter;
import com.obvonor.dianxuan.bean.TrainAppPersonBean;
import com.obvonor.dianxuan.bean.TrainPersonBean;
import com.obvonor.dianxuan.impl.TrainPersonImpl;
import com.obvonor.dianxuan.presenter.TrainAppPersonPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人：从本应用的常用联系人中选一位，以 "linkManName"、"linkManPhone" 返回，结果码1；
 * 也可新增联系人（AddContactsActivity），返回后重新加载。
 */
public class ChooseContactsActivity extends MyBaseActivity implements TrainPersonImpl {
    private ContactsAdapter adapter;
    /**
     * Backing list shared with ContactsAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same object and notifyDataSetChanged is enough.
     */
    private List<TrainPersonBean> list = new ArrayList<>();
    private TrainAppPersonPresenter presenter;
    /**
     * 搜索框的内容，ContactsAdapter按它过滤联系人姓名
     */
    private String str = "";

    /**
     * Request code for AddContactsActivity, checked in onActivityResult.
     */
    public static final int ADD_CONTACTS_CODE = 101;

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.add_contacts_tv)
    TextView add_contacts_tv;

    @OnClick({R.id.back_img, R.id.sure_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.sure_tv:
                // Scans every row and keeps the last one with type 1. The item click clears all
                // other rows, so at most one match exists.
                TrainPersonBean contact = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        contact = list.get(i);
                    }
                }
                if (contact == null) {
                    showToast("请选择联系人");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("linkManName", contact.getPassengerName());
                intent.putExtra("linkManPhone", contact.getPhone());
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * Gives ContactsAdapter, which receives this activity in its constructor, access to the
     * current search text.
     */
    public String getStr() {
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contacts;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        presenter = new TrainAppPersonPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter = new ContactsAdapter(R.layout.choose_contacts_item, list, this);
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
                // 只能选一位联系人
                for (int i = 0; i < list.size(); i++) {
                    // Marks the tapped row and clears every other row, so tapping row 2 of 4
                    // leaves types 0,0,1,0. Tapping the same row again keeps it selected instead
                    // of toggling it off.
                    list.get(i).setType(i == position ? 1 : 0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        add_contacts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ChooseContactsActivity.this, AddContactsActivity.class), ADD_CONTACTS_CODE);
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
                // Searching sends no request; the list is redrawn from the data already loaded.
                str = s.toString();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void intiData() {
        super.intiData();
        getContacts();
    }

    public void getContacts() {
        // The endpoint is built on the app config's RestfulServer base. presenter is only set in
        // intiPre, so this call depends on intiPre having run.
        presenter.getTrainAppPerson(app.getAppConfig().RestfulServer + "/Appshop/train/passenger/appqueryTraveler");
    }

    @Override
    public void onTrainPersonSuccess(TrainAppPersonBean bean) {
        // Rebuilding from scratch drops the earlier rows and any selection, so after a reload the
        // user must pick again. A null data list leaves the list empty.
        list.clear();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                TrainPersonBean trainPersonBean = new TrainPersonBean();
                trainPersonBean.setPassengerName(bean.getData().get(i).getName());
                trainPersonBean.setPhone(bean.getData().get(i).getPhone());
                trainPersonBean.setType(0);
                list.add(trainPersonBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTrainPersonCompleted() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever the add screen returned any Intent, whatever its result code. A plain
        // back press returns no data and so skips the reload.
        if (requestCode == ADD_CONTACTS_CODE && data != null) {
            getContacts();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy lets the presenter test isViewAttached and see that this activity
        // is gone when a late reply arrives.
        presenter.detachView();
    }
}
