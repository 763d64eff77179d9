/*
 * Adds a navigation popup to BaseActivity. showMenu either closes the popup that is open or
 * inflates ly_nav_menu and shows it below an anchor view. The popup's four entries share one click
 * listener, which passes a tab index from 0 to 3 to ObvonorApplication.goHome and then closes the
 * popup. initViews, initData and onClick are left empty so subclasses override only what they
 * need.
 */
package com.obvonor.dianxuan.ui.comm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;

public class BaseActivityWithMenu extends BaseActivity {
    /**
     * Kept between calls so the next showMenu call can close it. Only the touch listener sets it
     * back to null; the other ways of dismissing it leave it set.
     */
    private PopupWindow mainMenuWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Works as a toggle. A showing popup is closed and nothing new is built; otherwise a fresh
     * popup and view are created on every call.
     */
    protected void showMenu(View root) {
        if (mainMenuWin != null && mainMenuWin.isShowing()) {
            mainMenuWin.dismiss();
        } else {
            View popupWindow_view = getLayoutInflater().inflate(R.layout.ly_nav_menu, null, false);
            popupWindow_view.findViewById(R.id.tvMenuHome).setOnClickListener(onNavMenuClickListener);
            popupWindow_view.findViewById(R.id.tvMenuCategory).setOnClickListener(onNavMenuClickListener);
            popupWindow_view.findViewById(R.id.tvMenuShoppingCert).setOnClickListener(onNavMenuClickListener);
            popupWindow_view.findViewById(R.id.tvMenuProfile).setOnClickListener(onNavMenuClickListener);
            // The popup is focusable, and together with setFocusableInTouchMode below this lets
            // the content view's key listener receive the back key.
            mainMenuWin = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mainMenuWin.setOutsideTouchable(true);
            mainMenuWin.setAnimationStyle(R.style.AnimationFade);
            mainMenuWin.setFocusable(true);
            mainMenuWin.setBackgroundDrawable(null);
            popupWindow_view.setFocusableInTouchMode(true);
            popupWindow_view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back closes the popup and is consumed even if the popup was already closed;
                    // every other key is passed on.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (mainMenuWin != null && mainMenuWin.isShowing()) {
                            mainMenuWin.dismiss();
                        }
                        return true;
                    } else {
                        return false;
                    }
                }

            });
            popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the popup content closes it and clears mainMenuWin. The
                    // listener returns false so the touch is not consumed here.
                    if (mainMenuWin != null && mainMenuWin.isShowing()) {

                        mainMenuWin.dismiss();
                        mainMenuWin = null;

                    }
                    return false;
                }
            });
            // The popup is shown at fixed x and y offsets from the anchor. Its height is then set
            // to the content's measured height, and update() applies the new height.
            mainMenuWin.showAsDropDown(root, -85, 2);
            mainMenuWin.setHeight(mainMenuWin.getContentView().getMeasuredHeight());
            mainMenuWin.update();
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    private View.OnClickListener onNavMenuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Entries map to tab indices: Home 0, Category 1, ShoppingCert 2, Profile 3. An
            // unmatched id skips navigation but still closes the popup.
            switch (v.getId()) {
                case R.id.tvMenuHome:
                    ((ObvonorApplication) getApplication()).goHome(0);
                    break;
                case R.id.tvMenuCategory:
                    ((ObvonorApplication) getApplication()).goHome(1);
                    break;
                case R.id.tvMenuShoppingCert:
                    ((ObvonorApplication) getApplication()).goHome(2);
                    break;
                case R.id.tvMenuProfile:
                    ((ObvonorApplication) getApplication()).goHome(3);
                    break;
            }
            if (mainMenuWin != null && mainMenuWin.isShowing())
                mainMenuWin.dismiss();
        }
    };

    @Override
    public void onClick(View v) {
    }
}
