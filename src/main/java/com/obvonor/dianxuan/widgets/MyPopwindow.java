/*
 * Wraps a PopupWindow inflated from a layout resource and shown either as a drop-down under an
 * anchor view or at the bottom of the anchor's window. When it is dismissed, the activity's
 * background alpha is restored to 1.
 */
package com.obvonor.dianxuan.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class MyPopwindow {
	private PopupWindow popupWindow;
	private Context mContext;
	private View contentView;
	private View view;
	/**
	 * True shows the popup as a drop-down below the anchor; false pins it to the bottom of the
	 * window.
	 */
	private boolean isDrop;
	
	public MyPopwindow() {}
	
	public MyPopwindow(Context context) {
		this.mContext = context;
	}
	
	public MyPopwindow(Context context,boolean isDrop) {
		this.mContext = context;
		this.isDrop = isDrop;
	}
	
	
	/**
	 * Each call builds and shows a new window. The context must be an Activity, since dismissal
	 * casts it to one. The window is neither focusable nor outside-touchable, so it takes no key
	 * focus and outside taps do not close it.
	 */
	@SuppressLint("WrongConstant")
	public void setContentView(View attachView, @LayoutRes int LayoutResource) {
		contentView = LayoutInflater.from(mContext).inflate(LayoutResource, null);
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		contentView = popupWindow.getContentView();
		int[] location = new int[2];
		attachView.getLocationOnScreen(location);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(false);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 1f);
			}
		});
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < 25) {
			if (isDrop) {
				popupWindow.showAsDropDown(attachView);
			}else {
				popupWindow.showAtLocation(attachView, Gravity.BOTTOM, 0, 0);
			}
	    }else {
	    	if (isDrop) {
				popupWindow.showAsDropDown(attachView);
			}else {
				popupWindow.showAtLocation(attachView, Gravity.BOTTOM, 0, 0);
			}
	    }
	}
	
	public View returnContentView() {
		// Null until setContentView has run.
		return contentView;
	}
	
	public PopupWindow returnPopupWindow() {
		return popupWindow;
	}
}
