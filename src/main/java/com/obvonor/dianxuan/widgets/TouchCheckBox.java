/*
 * Wraps the compound-button change callback, so listeners receive the checkbox as a plain View
 * together with its new checked state.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

/**
 * A CheckBox that reports changes to a listener taking the plain View that was touched.
 */
public class TouchCheckBox extends AppCompatCheckBox {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }

    public TouchCheckBox(Context context) {
        super(context);
    }

    public TouchCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads rather than overrides the inherited setter, since the parameter type differs; the
     * platform listener form still works.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // Null removes any adapter set earlier, so no callback fires.
        if (listener == null) {
            super.setOnCheckedChangeListener(null);
            return;
        }
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }
}
