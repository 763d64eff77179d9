/*
 * Stand-in for indexablerv's IndexableHeaderAdapter (me.yokeyword.indexablerv), which no Maven registry
 * serves: rows shown above the lettered items, under their own index mark and optional title.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String index;
    final String title;
    final List<T> datas;

    public IndexableHeaderAdapter(String index, String title, List<T> datas) {
        this.index = index;
        this.title = title;
        this.datas = datas;
    }

    /** The RecyclerView view type of this header's rows. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    @SuppressWarnings("unchecked")
    void bindContent(RecyclerView.ViewHolder holder, Object entity) {
        onBindContentViewHolder(holder, (T) entity);
    }
}
