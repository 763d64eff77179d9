/*
 * ViewPager that asks its parent to stop intercepting touch events whenever a gesture scrolls more
 * horizontally than vertically, so the pager keeps the swipe.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 主要作用是解决和其它的Scroll冲突
 * 
 */
public class MyViewPager extends ViewPager {

	private GestureDetector mGestureDetector;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	public MyViewPager(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The request is made on each qualifying scroll event, and every event still goes on to
		// the normal ViewPager dispatch below.
		if (mGestureDetector.onTouchEvent(event)) {
			this.getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(event);
	}

	// 横向滑动距离大于纵向时返回true，此时请求父控件不拦截触摸事件
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// For a step of distanceX=10 and distanceY=4 this returns true; equal distances return
			// false.
			return Math.abs(distanceY) < Math.abs(distanceX);
		}
	}

}
