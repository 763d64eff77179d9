package com.obvonor.dianxuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 热门城市: one bordered cell per city name for the hot-city GridView of the city chooser.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public CYBChangeCityGridViewAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cityView = (TextView) convertView;
        if (cityView == null) {
            cityView = new TextView(context);
            cityView.setGravity(Gravity.CENTER);
            cityView.setSingleLine(true);
            cityView.setTextColor(Color.parseColor("#333333"));
            cityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#dddddd"));
            border.setCornerRadius(dp(3));
            cityView.setBackground(border);
            cityView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        }
        cityView.setText(list.get(position));
        return cityView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
