/*
 * Lists push messages in a RecyclerView using one view type and the item_wuli2_layout layout.
 * reflashDatas replaces the adapter's own list and redraws. Each bound row shows send time, title
 * and content. Tapping a row opens WebViewActivity with the message's title and its Extras value
 * as the page address.
 */
package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: reflashDatas copies entries in, so later changes to a caller's
     * list do not reach the adapter until the next refresh.
     */
    private List<MsgInfo> mDatas = new ArrayList<>();
    private Context mContext;
    private boolean isManagerStatue = false;

    public boolean isManagerStatue() {
        return isManagerStatue;
    }

    public void setManagerStatue(boolean isManagerStatue) {
        this.isManagerStatue = isManagerStatue;
    }

    public MessageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears before adding, so the list is replaced rather than appended; an empty list leaves
     * zero rows. notifyDataSetChanged then rebinds every visible row.
     */
    public void reflashDatas(List<MsgInfo> list) {

        mDatas.clear();
        mDatas.addAll(list);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_wuli2_layout, parent, false);
        RecyclerView.ViewHolder holder = null;
        holder = new ViewMainHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The row's position is stored as the view tag. The click listener below captures the same
        // position and reads mDatas when tapped, so title and address come from the list as it is
        // at click time.
        holder.itemView.setTag(position);
        ViewMainHolder viewMainHolder = (ViewMainHolder) holder;
        viewMainHolder.timeTV.setText(mDatas.get(position).PushSendTime);
        viewMainHolder.msgTitleTV.setText(mDatas.get(position).PushTitle);
        viewMainHolder.msgInfoTV.setText(mDatas.get(position).PushContent);
        viewMainHolder.mainLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("webTitle", mDatas.get(position).PushTitle);
                // WebViewActivity receives "webTitle" and "webUrl" extras, and Extras is sent as
                // the page address.
                intent.putExtra("webUrl", mDatas.get(position).Extras);

                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        if (mDatas.size() == 0) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * Looks up the row's views once; the title paint is switched to fake bold at construction, so
     * every reuse of the holder keeps it.
     */
    class ViewMainHolder extends RecyclerView.ViewHolder {
        public TextView timeTV;
        public TextView msgTitleTV;
        public TextView msgInfoTV;
        private LinearLayout mainLlt;

        public ViewMainHolder(View itemView) {
            super(itemView);
            timeTV = itemView.findViewById(R.id.timeTV);
            msgInfoTV = itemView.findViewById(R.id.msgInfoTV);
            msgTitleTV = itemView.findViewById(R.id.msgTitleTV);
            mainLlt = itemView.findViewById(R.id.main_llt);
            msgTitleTV.getPaint().setFakeBoldText(true); //加粗
        }
    }

    private OnItemMianClickLisenter mOnItemMianClickLisenter = null;

    public void setmOnItemMianClickLisenter(OnItemMianClickLisenter mOnItemMianClickLisenter) {
        this.mOnItemMianClickLisenter = mOnItemMianClickLisenter;
    }

    /**
     * Callback that receives the clicked view and its adapter position.
     */
    public interface OnItemMianClickLisenter {
        public void onItemClick(View view, int position);
    }

}
