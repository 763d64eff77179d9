/*
 * Feeds an indexablerv IndexableAdapter with city entries. The library asks for title holders for
 * index letters and content holders for cities. This class inflates item_index_contact and
 * item_contact for them, using the inflater built from the constructor's context. Content rows
 * show the city name and its spelling.
 */
package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.LivingpayCityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class LivingpayCityAdapter extends IndexableAdapter<LivingpayCityBean.DataBean> {
    private LayoutInflater mInflater;

    public LivingpayCityAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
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
        // The cast holds because the library binds titles only with holders made by
        // onCreateTitleViewHolder; the same pairing lets onBindContentViewHolder cast to
        // ContentVH.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, LivingpayCityBean.DataBean ContactEntity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(ContactEntity.getCityName());
        // The spelling is placed in the view with id tv_mobile of item_contact.
        contentVH.tvMobile.setText(ContactEntity.getCitySpell());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches both text views once per inflated row, so binding avoids repeated findViewById
     * lookups.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}
