/*
 * Implements the binding for the my data layout. Static tables place the header include, a
 * small-progress include and three plain views into a seven-slot array that the constructor reads.
 * The one variable, showProgress, goes from setVariable or setShowProgress into a dirty bit and a
 * rebind request. executeBindings then pushes it into the progress include with setShow and lets
 * both includes run their own bindings. Four bits in a lock-guarded long track the header, the
 * progress include, showProgress and a full refresh.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMyDataBindingImpl extends FragmentMyDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the FrameLayout root, hosts the progress include at slot 6; slot 1, the
        // LinearLayout, hosts the header include at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {6},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.cyletix.lasting.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_my_data_description, 3);
        sViewsWithIds.put(R.id.export_my_data_description, 4);
        sViewsWithIds.put(R.id.generate_export_button, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds the progress include's binding privately; from outside, it is driven only through the
     * showProgress variable.
     */
    @Nullable
    private final com.cyletix.lasting.databinding.LayoutSmallProgressBinding mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local fields: onFieldChange maps id 0 to the header and id 1 to the
        // progress include.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[2]
            );
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[6];
        // Both includes become children of this binding, so their rebind requests come back here.
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh; because executeBindings tests 0xc, this bit alone
                // makes the first pass push showProgress.
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showProgress == variableId) {
            // A null variable throws NullPointerException at this unboxing cast.
            setShowProgress((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // Sets the showProgress bit under the same lock that executeBindings takes when it
            // reads and clears the flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showProgress);
        // This request is what schedules executeBindings; without it the new value would wait for
        // some other rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
            case 1 :
                return onChangeMboundView6((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.cyletix.lasting.databinding.HeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView6(com.cyletix.lasting.databinding.LayoutSmallProgressBinding MboundView6, int fieldId) {
        // Only BR._all sets bit 0x2; single-property changes return false and leave the flags
        // alone.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the setters' lock, so bits raised during
            // the pass survive for the next one.
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        // 0xc joins the showProgress bit 0x4 and the full-refresh bit 0x8. For example, after
        // setShowProgress(true) the flags are 0x4, and 0x4 & 0xc = 0x4, so setShow(true) runs. If
        // only the header changed, 0x1 & 0xc = 0 and setShow is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView6.setShow(showProgress);
        }
        // The includes run after setShow, so the progress include applies the new value in this
        // same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): mboundView6
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
