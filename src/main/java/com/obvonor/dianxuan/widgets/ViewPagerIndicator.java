/*
 * Draws one round dot per page in a given LinearLayout and colours the dot of the selected page.
 * onPageSelected drives the highlight, so the instance must be added to the pager as its page
 * change listener; the constructor does not do this.
 */
package com.obvonor.dianxuan.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One dot per page in a LinearLayout, the current page's dot highlighted; set it as the pager's
 * page change listener.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#ff6600");
    private static final int COLOR_NORMAL = Color.parseColor("#cccccc");

    private final View[] dots;

    public ViewPagerIndicator(Activity activity, ViewPager viewPager, LinearLayout dotsLayout, int count) {
        // Old dots are removed first, so building a new indicator on the same layout does not add
        // to them.
        dotsLayout.removeAllViews();
        dots = new View[count];
        // Dots are 6dp square with half that as a margin on each side, giving 6dp between
        // neighbours.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                activity.getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dotsLayout.addView(dot, params);
            dots[i] = dot;
        }
        // A single page needs no indicator.
        dotsLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < dots.length; i++) {
            // Each call makes a new oval drawable per dot, orange for position and grey for the
            // rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            dots[i].setBackground(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
