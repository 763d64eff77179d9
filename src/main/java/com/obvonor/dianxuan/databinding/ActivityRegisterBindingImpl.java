/*
 * Connects the registration view tree to its parent's fields and keeps the included header binding
 * in step. mapBindings fills ten slots: slot 1 holds the header binding from the include table,
 * and slots 2 to 9 hold the inputs, icons, texts and loading layout. Only a dirty flag is kept.
 * invalidateAll sets it, hasPendingBindings reads it along with the header's state, and
 * executeBindings clears it before running the header's bindings.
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

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root at 0, include at 1 and eight views at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root, index 0, holds one include tagged layout_head_title, whose binding is placed
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_head_title"},
            new int[] {1},
            new int[] {R.layout.layout_head_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_account, 2);
        sViewsWithIds.put(R.id.edt_code, 3);
        sViewsWithIds.put(R.id.get_code_tv, 4);
        sViewsWithIds.put(R.id.icon_agree, 5);
        sViewsWithIds.put(R.id.tv_agree, 6);
        sViewsWithIds.put(R.id.tv_policy, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.layout_loading, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use the parent's parameter order, not slot order: layoutHead, passed fifth, is
        // read from slot 1, and tvPolicy, passed last, from slot 7.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (LayoutHeadTitleBinding) bindings[1]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Registers the header as a child binding so lifecycle owner and rebinding carry over to
        // it.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view returns it instead of
        // mapping again.
        setRootTag(root);
        // Starts with work pending so the first frame runs executeBindings and, through it, the
        // header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The header is invalidated with this binding, so a full refresh also reaches its views.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts here too, even after this binding's own flag is
        // cleared.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and its value dropped, since the class holds no variables.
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
        // Runs the header's bindings in the same pass, right after the flag is cleared.
        executeBindingsOn(layoutHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
