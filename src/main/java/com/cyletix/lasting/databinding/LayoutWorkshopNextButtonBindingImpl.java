/*
 * Keeps a footer join button's text and animated visibility in step with two bindable values. Each
 * setter ORs in its own dirty bit (0x1 for text, 0x2 for show) and requests a rebind;
 * invalidateAll sets 0x4 for a full refresh. executeBindings takes the bits under the lock and
 * updates only what changed: the text when 0x1 or 0x4 is set, and the footer animation when 0x2 or
 * 0x4 is set.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWorkshopNextButtonBindingImpl extends LayoutWorkshopNextButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because both views are located through binding tags rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutWorkshopNextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the root and bindings[1] the join button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutWorkshopNextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.joinButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit here, because 0x1 and 0x2 are taken by the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // Id 3 maps to the text and id 37 to the show flag; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setShow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            // ORs its own bit only, so a pending show change or full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShow(boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            // A null or non-Boolean value given through setVariable fails the unboxing cast before
            // this point.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setter called during the pass triggers
            // a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Both values are read after the lock is released, so each pass applies the latest stored
        // values.
        java.lang.String buttonText = mButtonText;
        boolean show = mShow;
        // 0x5 is text-changed or full refresh. Example: setShow(true) alone leaves 0x2; 0x2 & 0x5
        // is zero, so the text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinButton, buttonText);
        }
        // 0x6 is show-changed or full refresh; in the same example 0x2 & 0x6 is nonzero, so only
        // the footer animation runs.
        if ((dirtyFlags & 0x6L) != 0) {

            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.animateFooterButton(this.mboundView0, show);
        }
    }
}
