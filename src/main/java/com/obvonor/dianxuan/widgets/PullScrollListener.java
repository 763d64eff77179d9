/*
 * Callback contract for a scrolling ViewGroup: raw scroll offsets, reaching or leaving its top and
 * bottom, stopping, and a refresh trigger. Most callbacks receive an int named top.
 */
package com.obvonor.dianxuan.widgets;

import android.view.ViewGroup;

public interface PullScrollListener {
	
	/**
	 * 	滚动时调用
	 * l,top,oldl,oldt 必须使用
	 * */
		public void onScroll(ViewGroup vg, int l, int top,int oldl, int oldt);
	/**
	 * 	当滚动到顶部时调用
	 * */
	public void onTop(int top);
	/**
	 * 	退出顶部时调用
	 * */
	public void outTop(int top);
	/**
	 * 	当滚动到底部时调用
	 * */
	public void onBottom(int top);
	/**
	 * 	退出底部时调用
	 * */
	public void outBottom(int top);
	/**
	 * 	滚动停止时调用
	 * */
	public void onStop(int top);
	/**
	 * 	执行刷新操作时
	 * */
	public void onRefresh();
}
