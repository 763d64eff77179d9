/*
 * Shows the passenger-details step of a ticket-grabbing order: two four-column grids list train
 * numbers and seat classes, and tappable rows open screens for adding adults or children, choosing
 * contacts, viewing trip protection and adding a remark. Clicks from every bound view arrive at
 * one handler that dispatches on the view id. The grids read the same list instances the activity
 * fills. addData notifies adapters that intiView creates, so intiView must run before intiData.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainNoHorizontalAdapter;
import com.obvonor.dianxuan.adapter.TrainSeatsHorizontalAdapter;
import com.obvonor.dianxuan.bean.TrainNumberBean;
import com.obvonor.dianxuan.ui.activities.user.AddCommentsActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RobbingTicketsAddInfoActivity extends MyBaseActivity {
    @BindView(R.id.train_no_rlv)
    RecyclerView train_no_rlv;
    @BindView(R.id.train_seats_rlv)
    RecyclerView train_seats_rlv;
    @BindView(R.id.add_adult_tv)
    TextView add_adult_tv;
    @BindView(R.id.add_children_tv)
    TextView add_children_tv;
    @BindView(R.id.linkman_tv)
    TextView linkman_tv;
    @BindView(R.id.choose_linkman_rlt)
    RelativeLayout choose_linkman_rlt;
    @BindView(R.id.trip_protection_rlt)
    RelativeLayout trip_protection_rlt;
    @BindView(R.id.trip_protection_tv)
    TextView trip_protection_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.add_remake_rlt)
    RelativeLayout add_remake_rlt;

    /**
     * Request code shared by the adult and child buttons; both open the same screen, so this code
     * alone cannot tell their results apart.
     */
    public static final int ADD_PERSON_CODE = 101;

    /**
     * Request code for the remark screen.
     */
    private static final int ADD_REMARK_CODE = 102;

    /**
     * Sent to AddCommentsActivity under the key "remark" when the remark row is tapped.
     */
    private String remark = "";

    /**
     * One handler for all seven clickable ids; ids not listed here fall through to the empty
     * default branch.
     */
    @OnClick({R.id.add_adult_tv, R.id.add_children_tv, R.id.choose_linkman_rlt, R.id.trip_protection_rlt, R.id.submit_btn, R.id.back_img, R.id.add_remake_rlt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.add_adult_tv:
                //添加成人
                startActivityForResult(new Intent(this, TrainAddPersonActivity.class), ADD_PERSON_CODE);

                break;
            // Same target screen and request code as the adult case above.
            case R.id.add_children_tv:
                //添加儿童
                startActivityForResult(new Intent(this, TrainAddPersonActivity.class), ADD_PERSON_CODE);
                break;
            case R.id.choose_linkman_rlt:
                //展开联系人
                startActivity(new Intent(this, ChooseContactsActivity.class));
                break;
            case R.id.trip_protection_rlt:
                //展开保险详情
                startActivity(new Intent(this, TripProtectionActivity.class));
                break;
            case R.id.submit_btn:
                //提交订单
                showToast("提交订单");
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.add_remake_rlt:
                // The remark screen is started with its own request code so its answer returns here.
                Intent remarkIntent = new Intent(this, AddCommentsActivity.class);
                remarkIntent.putExtra("remark", remark);
                startActivityForResult(remarkIntent, ADD_REMARK_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * The adapters hold references to noList and seatsList, so adding to these lists and then
     * notifying is how the grids change.
     */
    private TrainNoHorizontalAdapter noAdapter;
    private TrainSeatsHorizontalAdapter seatsAdapter;
    private List<TrainNumberBean> noList = new ArrayList<>();
    private List<TrainSeatBean> seatsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robbing_tickets_add_info;
    }

    @Override
    protected void intiView() {
        super.intiView();
        // Both grids reuse the same single-text item layout.
        noAdapter = new TrainNoHorizontalAdapter(R.layout.robbing_single_tv_item, noList);
        train_no_rlv.setAdapter(noAdapter);
        // Four columns: seven entries fill one row and three cells of a second.
        train_no_rlv.setLayoutManager(new GridLayoutManager(this, 4));

        seatsAdapter = new TrainSeatsHorizontalAdapter(R.layout.robbing_single_tv_item, seatsList);
        train_seats_rlv.setAdapter(seatsAdapter);
        train_seats_rlv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void intiData() {
        super.intiData();
        addData();
    }

    /**
     * Fills both lists in one loop so they always hold the same count; with i from 0 to 6 the
     * train entries are named 车次0 to 车次6 and the seat entries 座次0 to 座次6.
     */
    private void addData() {
        for (int i = 0; i < 7; i++) {
            TrainNumberBean trainNumberBean = new TrainNumberBean();
            trainNumberBean.setName("车次" + i);
            noList.add(trainNumberBean);

            TrainSeatBean seatBean = new TrainSeatBean();
            seatBean.setSeatName("座次" + i);
            seatsList.add(seatBean);
        }
        // Without these calls the grids would keep the empty state they had when the adapters were
        // created.
        noAdapter.notifyDataSetChanged();
        seatsAdapter.notifyDataSetChanged();
    }

    /**
     * ADD_PERSON_CODE results reach this method but are handed to the base class without being
     * read here; ADD_REMARK_CODE results update the remark.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_REMARK_CODE && data != null) {
            String newRemark = data.getStringExtra("remark");
            if (newRemark != null) {
                remark = newRemark;
            }
        }
    }
}
