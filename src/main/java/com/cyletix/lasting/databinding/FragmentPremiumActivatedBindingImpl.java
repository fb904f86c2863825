/*
 * Implements the premium-activated binding by mapping the root, image, text and included
 * next-button layout into fields. It passes lifecycle, invalidation and rebinds on to the include.
 * With no variables, its only observed source is the include itself, so executeBindings just
 * clears the flags and rebinds the include.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.BR;
import com.cyletix.lasting.R;

public class FragmentPremiumActivatedBindingImpl extends FragmentPremiumActivatedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, include 1, image 2, text 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root's include of layout_next_button lands in slot 1 and becomes nextButtonInclude.
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_button"},
            new int[] {1},
            new int[] {com.cyletix.lasting.R.layout.layout_next_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPremiumActivatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumActivatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange maps to the include.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.cyletix.lasting.databinding.LayoutNextButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's mapping tag needs clearing; image and text are found by id.
        this.mboundView0.setTag(null);
        setContainedBinding(this.nextButtonInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and 0x1 records an include change.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        nextButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextButtonInclude.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include observe LiveData under the same lifecycle.
        nextButtonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNextButtonInclude((com.cyletix.lasting.databinding.LayoutNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButtonInclude(com.cyletix.lasting.databinding.LayoutNextButtonBinding NextButtonInclude, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so they are cleared without being inspected; the
            // include still gets its own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nextButtonInclude);
    }
    /**
     * Starting at all ones keeps hasPendingBindings true until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
