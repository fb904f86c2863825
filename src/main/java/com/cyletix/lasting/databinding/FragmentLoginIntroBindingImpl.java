/*
 * Binds the intro layout, whose root holds a ViewPager and an included next-button layout that has
 * its own binding. The include table puts the nested binding in slot 2 and the pager in slot 1.
 * The constructor registers the nested binding as contained and observes it as local field 0.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to the nested
 * binding, so the two behave as one. Flag 0x1 marks a change reported by the nested binding, and
 * 0x2 marks a full invalidation.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentLoginIntroBindingImpl extends FragmentLoginIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array. setIncludes(0, ...) means the include sits inside
        // the view at slot 0 (the root) and its binding, built from R.layout.layout_next_button,
        // goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_button"},
            new int[] {2},
            new int[] {com.cyletix.lasting.R.layout.layout_next_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager needs an id entry; the included binding is placed by the include table
        // instead.
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLoginIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = the root at slot 0, view_pager at slot 1 and the included binding at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoginIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the nested binding, with local id 0.
        super(bindingComponent, root, 1
            , (com.cyletix.lasting.databinding.LayoutNextButtonBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as contained in this one before the first invalidateAll, so
        // its rebind requests go through this binding.
        setContainedBinding(this.nextButtonLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the nested binding is invalidated separately
                // before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        nextButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are clear, the nested binding may still have pending
        // work, so it is asked as well.
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and returns true without storing anything.
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Puts the nested binding on the same lifecycle owner as this binding.
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.LayoutNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.LayoutNextButtonBinding NextButtonLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true. A change to any
        // single field id returns false and leaves the flags as they were.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested binding's pending bindings run on every pass, whatever the snapshot of flags
        // held.
        executeBindingsOn(nextButtonLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButtonLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
