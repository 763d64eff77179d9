/*
 * Binds the registration screen's ten views into UserRegistActivity's fields. Five of them (back,
 * submit, get-code and the two clear icons) send clicks to the single onViewClicked(View), which
 * switches on the view id. The one-argument constructor searches the activity window's decor view,
 * so setContentView must come first. unbind nulls every field, removes the five listeners through
 * its kept references, and throws if called a second time.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class UserRegistActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null is the guard against a second unbind.
     */
    private UserRegistActivity target;

    /**
     * These five fields keep the clickable views so their listeners can be removed after the
     * activity's fields are nulled.
     */
    private View view2131296930;
    private View view2131296444;
    private View view2131296812;
    private View view2131298041;
    private View view2131296581;

    @UiThread
    public UserRegistActivity_ViewBinding(UserRegistActivity target) {
        // Uses the window's decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegistActivity_ViewBinding(final UserRegistActivity target,
                                          View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched as a plain View, cast into its field, stored and then
        // given a listener, so one instance serves all three.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the clicked view, and the activity tells them apart only
                // by getId().
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are fetched and cast in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is verifyCode but the id is verify_code, so a rename must keep this pairing.
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onViewClicked'");
        target.getVerifyCode = Utils.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'", Button.class);
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userNameClean, "field 'userNameClean' and method 'onViewClicked'");
        target.userNameClean = Utils.castView(view, R.id.userNameClean, "field 'userNameClean'", ImageView.class);
        view2131298041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.codeClean, "field 'codeClean' and method 'onViewClicked'");
        target.codeClean = Utils.castView(view, R.id.codeClean, "field 'codeClean'", ImageView.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is set here; agreement taps are handled by llt_agree_register, wired in the
        // activity itself.
        target.img_agree_register = Utils.findRequiredViewAsType(source, R.id.img_agree_register, "field 'img_agree_register'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegistActivity target = this.target;
        // A second call finds target null and throws, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first, so the kept view references below are the only way left to
        // reach the listeners.
        target.imgBack = null;
        target.title = null;
        target.line = null;
        target.etUserName = null;
        target.btnLogin = null;
        target.verifyCode = null;
        target.getVerifyCode = null;
        target.userNameClean = null;
        target.codeClean = null;
        target.img_agree_register = null;

        // Detaches each listener through its kept reference, in the order the listeners were
        // attached.
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131298041.setOnClickListener(null);
        view2131298041 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;

    }
}
