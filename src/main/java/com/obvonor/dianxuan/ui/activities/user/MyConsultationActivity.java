/*
 * Shows a list of consultation entries backed by an in-memory list that the inner adapter reads
 * directly. onCreate sets the layout, initViews looks up the list and inflates a footer view, and
 * initData fills the list with six blank ConsultationVo entries before binding the footer, adapter
 * and scroll listener. initData uses the views that initViews stores, so initViews has to run
 * first. The HTTP callbacks required by the base class are left empty.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.ConsultationVo;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.widgets.MyListView;
import com.obvonor.dianxuan.widgets.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyConsultationActivity extends BaseActivityWithMenuAndNet {

    private MyListView dataListView;
    private View view_listview_footer;
    /**
     * Shared with ConsultationDataAdapter, which reads it for both the row count and each row. It
     * stays null until initData runs, so the adapter must not be bound before then.
     */
    private List<ConsultationVo> data;
    private ConsultationDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_my_consultation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
        }
    }

    @Override
    protected void onHttpSuccess(int flag, String data) {

    }

    @Override
    protected void onHttpTimeout(int flag) {

    }

    @Override
    protected void onHttpFailed(int flag, int msgId, String msgStr) {

    }

    @Override
    protected void initViews() {
        dataListView = (MyListView) findViewById(R.id.dataListView);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);

        // Inflated with no parent, so the list supplies default layout params when it is added as
        // a footer in initData.
        view_listview_footer = LayoutInflater.from(this).inflate(R.layout.list_footer, null);
    }

    @Override
    protected void initData() {
        // Six blank entries are added, so the list shows six rows plus the footer.
        data = new ArrayList<>();
        ConsultationVo consultationVo = new ConsultationVo();
        data.add(consultationVo);

        consultationVo = new ConsultationVo();
        data.add(consultationVo);

        consultationVo = new ConsultationVo();
        data.add(consultationVo);

        consultationVo = new ConsultationVo();
        data.add(consultationVo);

        consultationVo = new ConsultationVo();
        data.add(consultationVo);

        consultationVo = new ConsultationVo();
        data.add(consultationVo);

        adapter = new ConsultationDataAdapter();
        // The footer is added before setAdapter, because older platform versions of ListView
        // accept footers only before an adapter is set.
        dataListView.addFooterView(view_listview_footer);
        dataListView.setAdapter(adapter);
        dataListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the fling and idle states are checked. getCount() includes the footer, so
                // the position test matches only when the footer row is the last one visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (dataListView.getLastVisiblePosition() == dataListView.getCount() - 1) {
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every scroll event passes the first visible row index to MyListView.
                dataListView.setFirstItemIndex(firstVisibleItem);
            }
        });
    }

    class ConsultationDataAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ConsultationDataAdapter() {
            this.mInflater = LayoutInflater.from(MyConsultationActivity.this);
        }

        @Override
        public int getCount() {
            // The count comes from the activity's list, so changes to data need
            // notifyDataSetChanged before they show.
            return MyConsultationActivity.this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; only a fresh row inflates ly_consultation_item.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.ly_consultation_item, null);
            }

            ConsultationVo consultationVo = MyConsultationActivity.this.data.get(position);

            if (consultationVo != null) {
                TextView titleTextView = ViewHolder.findViewById(convertView, R.id.titleTextView);
            }

            return convertView;
        }
    }
}
