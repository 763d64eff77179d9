/*
 * Feeds a ViewPager from a list of prebuilt views. Each page is the view at its index: it is added
 * to the container when instantiated and removed when destroyed, and a page matches its object by
 * identity. Replacing, appending or clearing the list always calls notifyDataSetChanged, and a
 * null list counts as zero pages.
 */
package com.obvonor.dianxuan.ui.activities.group;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用PagerAdapter
 *
 */
public class GeneralPagerAdapter extends PagerAdapter {
	
	private List<View> mListViews;

	public void setDataSource(List<View> data){
		// Stores the caller's list reference, so later outside changes reach the pager only after
		// another notify.
		mListViews = data;
		notifyDataSetChanged();
	}
	public void addView(View v){
		if(mListViews==null){
			mListViews = new ArrayList<View>();
		}
		mListViews.add(v);
		notifyDataSetChanged();
	}
	public View getView(int index){
		return mListViews.get(index);
	}
	public void clear(){
		if(mListViews!=null){
			mListViews.clear();
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
	    return (mListViews == null ? 0 : mListViews.size());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	    container.removeView(mListViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    container.addView(mListViews.get(position), 0);
	    return mListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
	    return view == object;
	}
	
}
