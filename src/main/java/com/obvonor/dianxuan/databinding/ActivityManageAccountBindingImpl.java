/*
 * Connects the manage-account view tree to its parent's fields and keeps the included header
 * binding in step with this one. mapBindings fills five slots: slot 1 holds the header binding
 * built from the include table, and slots 2 to 4 hold the text views. Invalidation, pending checks
 * and execution each pass on to the header as well. This layout has no variables of its own, so
 * the lone flag is set by invalidateAll and cleared by executeBindings.
 */
package com.obvonor.dianxuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public class ActivityManageAccountBindingImpl extends ActivityManageAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, the include at 1 and three text views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root, index 0, holds one include tagged layout_head_title whose binding goes into
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_head_title"},
            new int[] {1},
            new int[] {R.layout.layout_head_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_mobile, 2);
        sViewsWithIds.put(R.id.tv_logout, 3);
        sViewsWithIds.put(R.id.tv_cancel_account, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityManageAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityManageAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvCancelAccount comes from slot 4 and tvLogout from slot 3, so argument order does not
        // follow slot numbers.
        super(bindingComponent, root, 0
            , (LayoutHeadTitleBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Registers the header as a child binding, so its lifecycle owner and rebinding follow
        // this one.
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The header is invalidated too, so one full refresh covers both bindings.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here even when this binding's own flag is
        // clear.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's bindings right after clearing the flag, so one pass settles both.
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
