/*
 * Binds a list of ProductVo items to rows that show a title, a price and a picture. getView reuses
 * recycled row views through an AdHolder stored as the view tag, so the child views are looked up
 * only once per inflated row. The picture is loaded asynchronously by the shared ImageLoader, with
 * one placeholder drawable for empty, loading and failed states.
 */
package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.ProductVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so changes made to the caller's list appear after the adapter is
     * notified; getCount and getView index straight into it.
     */
    List<ProductVo> productVos;
    /**
     * Scratch holder reused across getView calls; it is reassigned on every call and holds no
     * state between rows.
     */
    private AdHolder holder;

    public AdAdapter(Context context, List<ProductVo> productVos) {
        this.context = context;
        this.productVos=productVos;
    }

    @Override
    public int getCount() {
        return productVos.size();
    }

    @Override
    public Object getItem(int i) {
        return productVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // A null convertview means no recycled row exists yet, so a new one is inflated and its
        // child views are cached; otherwise the cached holder comes back from the tag.
        if (convertview == null) {
            holder = new AdHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
            holder.titleTextView=(TextView) convertview.findViewById(R.id.titleTextView);
            holder.avatorImageView=(ImageView) convertview.findViewById(R.id.avatorImageView);
            holder.priceTextView=(TextView) convertview.findViewById(R.id.priceTextView);
            // Storing the holder on the row lets the else branch skip the findViewById lookups
            // when this view is recycled.
            convertview.setTag(holder);
        } else {
            holder = (AdHolder) convertview.getTag();
        }
        ProductVo vo=productVos.get(position);
        holder.titleTextView.setText(vo.Name);
        // Prefixes the price with the yuan sign, e.g. a Price of 12.5 shows as ¥12.5.
        holder.priceTextView.setText(String.format("¥%s", vo.Price));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic)
                .showImageOnLoading(R.drawable.default_pic)
                .showImageOnFail(R.drawable.default_pic)
                .cacheOnDisc(true)
                .build();
        // The load runs asynchronously, so the placeholder stays visible until the picture arrives
        // or the load fails.
        ImageLoader.getInstance().displayImage(vo.getNormalPicture(), holder.avatorImageView,options);
        return convertview;
    }

    private class AdHolder {
       TextView  titleTextView;
       ImageView avatorImageView;
       TextView priceTextView;
    }
}
