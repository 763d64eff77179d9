/*
 * Concrete binding for activity_set_psw. One mapBindings pass fills an eight-slot array, and the
 * private constructor hands each slot to its field in the parent. The layout binds no expressions,
 * so the dirty flag only records that a pass is due. invalidateAll, hasPendingBindings and
 * executeBindings each act on that flag and then forward to the header binding in layoutHead. The
 * constructor calls invalidateAll last, so a first pass is always scheduled.
 */
package com.obvonor.dianxuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public class ActivitySetPswBindingImpl extends ActivitySetPswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root RelativeLayout, slot 1 the header binding, and slots 2
        // to 7 the mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The header include lives under view 0 and lands in slot 1 as a LayoutHeadTitleBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_head_title"},
            new int[] {1},
            new int[] {R.layout.layout_head_title});
        // Slot numbers follow the order below. For example, tv_complete maps to 6, and the
        // constructor passes bindings[6] as tvComplete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_password, 2);
        sViewsWithIds.put(R.id.img_eye1, 3);
        sViewsWithIds.put(R.id.edt_confirm_password, 4);
        sViewsWithIds.put(R.id.img_eye2, 5);
        sViewsWithIds.put(R.id.tv_complete, 6);
        sViewsWithIds.put(R.id.layout_loading, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySetPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 8 to match the slot table, so a new id mapped to slot 8 would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySetPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: slot 4 becomes edtConfirmPassword and slot 2
        // becomes edtPassword.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (LayoutHeadTitleBinding) bindings[1]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            );
        // Links layoutHead as a child binding of this one.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag that mapping used on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutHead.invalidateAll();
        // Queues executeBindings for a later pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every call is accepted, ignored and answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before forwarding, so an invalidation raised during the header's pass sets
            // the flag again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
