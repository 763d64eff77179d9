package com.obvonor.dianxuan.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.obvonor.dianxuan.tarin.Utils.Keyboard;

/**
 * 自定义数字键盘: a number pad (tarin.Utils.Keyboard) in a popup at the bottom of the window. A digit
 * goes to CustomerKeyboardClickListener.click, the delete key to delete. The popup takes no focus,
 * so the screen under it keeps its touches; a touch outside it closes it.
 */
public class CustomerKeyboard {

    private static final String DELETE = "删除";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    public interface CustomerKeyboardClickListener {
        void click(String number);

        void delete();
    }

    private final PopupWindow popupWindow;

    public CustomerKeyboard(Activity activity, final CustomerKeyboardClickListener listener) {
        Keyboard keyboard = new Keyboard(activity);
        keyboard.setKeyboardKeys(KEYS);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                if (DELETE.equals(value)) {
                    listener.delete();
                } else {
                    listener.click(value);
                }
            }
        });
        popupWindow = new PopupWindow(keyboard, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * 在底部弹出键盘; does nothing while it is already showing.
     */
    public void showPopuoWindow(View parent) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
