/*
 * Binds the reset-password layout's single variable, showProgress, to the nested progress include,
 * and keeps the nested header binding in step. The setter and the change callbacks set bits in
 * mDirtyFlags: 0x1 for a header change, 0x2 for a progress change, 0x4 for showProgress and 0x8
 * for invalidate all. executeBindings takes and clears those bits, updates the spinner when 0x4 or
 * 0x8 is set, and then runs both children's bindings. Lifecycle, invalidate and pending-binding
 * calls are passed on to both children.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root (0), the inner LinearLayout (1), two includes (2, 3) and five
        // id-matched views (4 to 8); mapBindings returns an array of this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root contains the progress include, placed in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {3},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        // The element at slot 1 contains the header include, placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.cyletix.lasting.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.title, 4);
        sViewsWithIds.put(com.cyletix.lasting.R.id.names_container, 5);
        sViewsWithIds.put(com.cyletix.lasting.R.id.password_input, 6);
        sViewsWithIds.put(com.cyletix.lasting.R.id.confirm_password_input, 7);
        sViewsWithIds.put(com.cyletix.lasting.R.id.reset_password_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the header at local id 0 and the progress include at local id 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only located this view during mapping and is cleared once the field holds the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // A full first pass writes the spinner state and runs both children before the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x8, which lies inside the 0xc mask, so the spinner
                // update runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either child still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 belongs to this layout. The boolean cast unboxes, so a null or non-Boolean
        // value throws.
        if (44 == variableId) {
            setShowProgress((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // In this class showProgress uses bit 0x4; bit 0x2 belongs to the progress include
            // here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        // Coalesces with other pending changes into one later executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner so their lifecycle-aware values follow the fragment's
        // lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
            case 1 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.cyletix.lasting.databinding.HeaderBinding HeaderLayout, int fieldId) {
        // Field id 0 signals a change of the header object as a whole; returning true requests a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        // Same handling for the progress include, recorded under its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during the pass marks work for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;

        // 0xc is showProgress (0x4) or invalidate all (0x8). For example, setShowProgress(false)
        // leaves 0x4, 0x4 & 0xc is 4, and the include receives setShow(false).
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressInclude.setShow(showProgress);
        }
        // The children run after the parent has set the spinner state, so the include shows it in
        // this same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(progressInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): progressInclude
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
