/*
 * Shows the list of stops for one train. intiPre reads the train number, the two stations and the
 * date from the launching intent and attaches a presenter. intiView builds an adapter over the
 * shared list, and intiData asks the presenter for the stop stations. When the result arrives,
 * onSuccess adds the returned stations to that same list and refreshes the adapter.
 */
package com.obvonor.dianxuan.tarin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainStopInfoAdapter;
import com.obvonor.dianxuan.impl.TrainStopInfoImpl;
import com.obvonor.dianxuan.presenter.TrainStopInfoPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainStopInfoActivity extends MyBaseActivity implements TrainStopInfoImpl {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Filled from intent extras in intiPre; a missing extra leaves the field null.
     */
    public String trainNo, fromStation, toStation, startDate;
    /**
     * Shared with the adapter: onSuccess adds items to this list, so the adapter needs only a
     * notify call, not a new list.
     */
    private List<TrainStopInfoBean.DataBean.StationsBean> list = new ArrayList<>();
    private TrainStopInfoAdapter adapter;
    @BindView(R.id.back_img)
    ImageView back_img;
    private TrainStopInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_stop_info;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        trainNo = getIntent().getStringExtra("trainNo");
        fromStation = getIntent().getStringExtra("fromStation");
        toStation = getIntent().getStringExtra("toStation");
        // The extra is read under the key "trainDate" but stored as startDate.
        startDate = getIntent().getStringExtra("trainDate");
        presenter = new TrainStopInfoPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void intiView() {
        super.intiView();
        // The from and to stations are handed to the adapter together with the stop list.
        adapter = new TrainStopInfoAdapter(R.layout.train_stop_info_item, list, fromStation, toStation);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
        getTrainStopInfo();
    }

    /**
     * Both ids are wired for clicks, but only back_img has a case, so a click on rlv does nothing.
     */
    @OnClick({R.id.rlv, R.id.back_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    private void getTrainStopInfo() {
        // The endpoint is the configured server base joined with a fixed path; all four trip
        // values go to the presenter as separate arguments.
        presenter.getTrainStopInfo(app.getAppConfig().RestfulServer + "Appshop/train/stopStations",
                trainNo, fromStation, toStation, startDate);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSuccess(TrainStopInfoBean bean) {
        // Each call appends to the list and never clears it, so a second successful response adds
        // its stations after the first set.
        for (int i = 0; i < bean.getData().getStations().size(); i++) {
            list.add(bean.getData().getStations().get(i));
        }
        adapter.notifyDataSetChanged();
    }
}
