/*
 * Drives the small progress spinner's visibility from a single boolean. setShow stores the value,
 * marks bit 0x1 dirty and asks for a rebind; invalidateAll marks bit 0x2. executeBindings takes
 * the pending bits under the lock and, if either is set, passes the current flag to a helper that
 * sets the spinner's visibility.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSmallProgressBindingImpl extends LayoutSmallProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the only view, the root, is found through its binding tag, not by id.
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutSmallProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: bindings[0] is the root spinner container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSmallProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.smallProgressSpinner.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the spinner's visibility matches mShow's default of false
        // before any setShow call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; it is assigned, not ORed, since it already
                // covers bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 37 is the only one handled; a null or non-Boolean value makes the unboxing
        // cast throw.
        if (37 == variableId) {
            setShow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow(boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared atomically; a setShow during the rest of the pass sets a
            // new bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so the latest stored value is applied even if it
        // changed after the bits were taken.
        boolean Show = mShow;
        // Example: setShow(true) leaves 0x1; 0x1 & 0x3 is nonzero, so the helper receives true.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.smallProgressSpinner, Show);
        }
    }
}
