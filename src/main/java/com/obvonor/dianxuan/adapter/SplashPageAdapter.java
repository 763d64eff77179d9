/*
 * Pages through a fixed list of prebuilt Views in a ViewPager. Each page's key object is the View
 * itself: it is added to the container when the page is created and removed when the page is
 * destroyed.
 */
package com.obvonor.dianxuan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SplashPageAdapter extends PagerAdapter {
    private List<View> viewList;

    public SplashPageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return viewList != null ? viewList.size() : 0;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View as the page's key, so a page matches only when both are
        // the same instance.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list's own View instance is attached, not a copy. If it already has a parent,
        // addView throws.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

}
