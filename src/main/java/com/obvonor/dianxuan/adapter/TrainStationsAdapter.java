/*
 * Feeds the indexed station list of the indexablerv library, which asks for index-title rows and
 * station rows separately and binds each kind through its own pair of create and bind methods.
 * Station rows show the station name and the city name.
 */
package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.TrainStationsBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class TrainStationsAdapter extends IndexableAdapter<TrainStationsBean.DataBean> {
    /**
     * Built once from the constructor's context; inflating with attachToRoot false lets the
     * RecyclerView attach each row itself.
     */
    private LayoutInflater mInflater;

    public TrainStationsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because the library binds title rows only with holders returned from
        // onCreateTitleViewHolder; the same pairing covers the ContentVH cast below.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, TrainStationsBean.DataBean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getStationName());
        // The view named tv_mobile in item_contact holds the city name here.
        vh.tvMobile.setText(entity.getCityName());
    }

    private class IndexVH  extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH  extends RecyclerView.ViewHolder {
        TextView tvName, tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}
