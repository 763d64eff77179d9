/*
 * Flips the container between two boxes with a two-stage 3D rotation. A tap on the info image runs
 * goBack and a tap on the black box runs goRight. Each turns the container part way, and when that
 * half ends a posted SwapViews swaps which box is visible and runs the closing half from the other
 * side. goBack ends with the black box showing, goRight with the right box showing.
 */
package com.obvonor.dianxuan.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.animations.Rotate3dAnimation;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;

@SuppressLint("NewApi") public class Tab2FragMent extends BaseFragMent implements View.OnClickListener{

	/********************UI******************/
	private RelativeLayout vip_black_rlView,vip_right_rlView;
	private ImageView information_imgView;
	private FrameLayout container_flView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
		View mView = inflater.inflate(R.layout.tab_categories, container, false);
		
		container_flView = (FrameLayout)mView.findViewById(R.id.container_flView);
		
		vip_right_rlView = (RelativeLayout)mView.findViewById(R.id.vip_box_right_rlView);
		vip_black_rlView = (RelativeLayout)mView.findViewById(R.id.vip_box_black_rlView);
		
		
		
		information_imgView = (ImageView)mView.findViewById(R.id.info_imgView);
		
		information_imgView.setOnClickListener(this);
		vip_black_rlView.setOnClickListener(this);
		
		// Keeps the children's drawing caches after animations, since this container is animated
		// on every flip.
		container_flView.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
		
		return mView;
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.info_imgView:
			goBack();
			break;
		case R.id.vip_box_black_rlView:
			goRight();
			break;
		default:
			break;
		}
		
	}


	/*********************动画部分*********************/
	private void goBack(){// 向前旋转
		// The pivot is the container's centre, measured at tap time, so it follows the current
		// layout size.
		final float centerX = container_flView.getWidth() / 2.0f;
		final float centerY = container_flView.getHeight() / 2.0f;
		// First half runs from 0 to 90 over an accelerating 500 ms; fill-after holds the end state
		// until the second half starts, so the old face does not snap back in between.
		Rotate3dAnimation rotate = new Rotate3dAnimation(0, 90, centerX,
				centerY, 310.0f, true);
		rotate.setDuration(500);
		rotate.setFillAfter(true);
		rotate.setInterpolator(new AccelerateInterpolator());
		
		rotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {
			}

			@Override
			public void onAnimationRepeat(Animation a) {
			}

			@Override
			public void onAnimationEnd(Animation a) {
				// Posted rather than run inside the callback, so the swap and the new animation
				// start after onAnimationEnd returns; 1 picks the branch that shows the black box.
				container_flView.post(new SwapViews(1));
			}
		});
		container_flView.startAnimation(rotate);
	}
	
	private void goRight(){//向后旋转
		final float centerX = container_flView.getWidth() / 2.0f;
		final float centerY = container_flView.getHeight() / 2.0f;
		// Mirror of goBack: runs from 360 to 270, and -1 makes SwapViews show the right box and
		// finish from 90 to 0.
		Rotate3dAnimation rotate = new Rotate3dAnimation(360, 270, centerX,
				centerY, 310.0f, true);
		rotate.setDuration(500);
		rotate.setFillAfter(true);
		rotate.setInterpolator(new AccelerateInterpolator());
		
		rotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {
				
			}

			@Override
			public void onAnimationRepeat(Animation a) {
				
			}

			@Override
			public void onAnimationEnd(Animation a) {
				container_flView.post(new SwapViews(-1));
			}
		});
		container_flView.startAnimation(rotate);
	}
	
	
	/**
	 * Second half of a flip; the sign of mPosition picks which box ends up visible and which way
	 * the rotation finishes.
	 */
	private final class SwapViews implements Runnable {
		private final int mPosition;

		public SwapViews(int position) {
			mPosition = position;
		}
		public void run() {
			final float centerX = container_flView.getWidth() / 2.0f;
			final float centerY = container_flView.getHeight() / 2.0f;
			Rotate3dAnimation rotation;
			// Any value above -1, such as 1 from goBack, takes this branch; -1 from goRight takes
			// the else.
			if (mPosition > -1) {

				vip_right_rlView.setVisibility(View.GONE);
				vip_black_rlView.setVisibility(View.VISIBLE);
				// Focus moves to the box that has just become visible.
				vip_black_rlView.requestFocus();

				rotation = new Rotate3dAnimation(270, 360, centerX, centerY,310.0f, false);
			} else {
				vip_black_rlView.setVisibility(View.GONE);
				vip_right_rlView.setVisibility(View.VISIBLE);
				vip_right_rlView.requestFocus();

				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,310.0f, false);
			}
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			// Decelerating here mirrors the accelerating first half, so the whole 1000 ms flip
			// speeds up into the swap and slows out of it.
			rotation.setInterpolator(new DecelerateInterpolator());
			container_flView.startAnimation(rotation);
		}
	}
	

	
}
