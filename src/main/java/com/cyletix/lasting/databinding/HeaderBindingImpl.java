/*
 * Binds the header layout, whose root is a Header view, and shows or hides that root according to
 * the showHeader variable. Nine child views are looked up by id into array slots 1 to 9 and passed
 * to the parent; only the root has a binding expression. A two-bit dirty mask tracks pending work:
 * setShowHeader sets 0x1 and invalidateAll sets 0x2. executeBindings applies the visibility when
 * either bit is set, then clears both.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.ui.base.widgets.Header;
import com.cyletix.lasting.legacy.util.DataBindingHelper;

public class HeaderBindingImpl extends HeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor. progress is slot 8
        // and progressContainer slot 7, and the constructor reorders them to fit the parent's
        // parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.header_text_1, 4);
        sViewsWithIds.put(R.id.header_text_2, 5);
        sViewsWithIds.put(R.id.header_text_3, 6);
        sViewsWithIds.put(R.id.progress_container, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.progress_incomplete, 9);
    }
    // views
    @NonNull
    private final Header mboundView0;

    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (LinearLayout) bindings[7]
            , (View) bindings[9]
            );
        this.mboundView0 = (Header) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it, so a pending showHeader change
                // is absorbed into the full rebind.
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
        if (40 == variableId) {
            // Id 40 is the id this binding uses for showHeader, matching notifyPropertyChanged(40)
            // below. Because the cast unboxes, a null variable throws NullPointerException here.
            setShowHeader((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowHeader(boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // The view itself changes only when executeBindings runs after this rebind request.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showHeader = mShowHeader;
        // Example: setShowHeader(false) leaves the mask at 0x1, and 0x1 & 0x3 is nonzero, so the
        // root is passed to setVisibility with false. A full invalidation (0x2) reapplies the
        // current value the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingHelper.setVisibility(this.mboundView0, showHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
