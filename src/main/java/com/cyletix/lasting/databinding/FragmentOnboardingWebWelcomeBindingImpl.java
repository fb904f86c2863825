/*
 * Binds the onboarding web-welcome screen, which holds a text view and two included layouts (small
 * progress and next button) inside a FrameLayout and a LinearLayout. mapBindings fills a 5-slot
 * array from the static tables, and the private constructor casts the slots and attaches both
 * includes. A dirty mask collects whole-object changes of the includes and full invalidations.
 * executeBindings clears the mask and lets each include apply its own pending bindings. The view
 * model handed in through setVariable or setViewModel is only stored.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentOnboardingWebWelcomeBindingImpl extends FragmentOnboardingWebWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5: the progress include is placed at slot 4 under the root (slot 0), and the
        // next-button include at slot 3 under the LinearLayout (slot 1).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {4},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        sIncludes.setIncludes(1, 
            new String[] {"layout_next_button"},
            new int[] {3},
            new int[] {com.cyletix.lasting.R.layout.layout_next_button});
        // Only text has an id-only slot, slot 2, so the array is one slot shorter than in the
        // recommendations screen.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOnboardingWebWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 here must equal the size given to IncludedLayouts, because mapBindings fills an
        // array of exactly this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingWebWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the next-button include (id 0) and the progress include (id
        // 1), followed by the typed views cast from their slots.
        super(bindingComponent, root, 2
            , (com.cyletix.lasting.databinding.LayoutNextButtonBinding) bindings[3]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound container gets its mapping tag cleared as soon as it is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Without these calls the includes would not be refreshed together with this parent.
        setContainedBinding(this.nextButtonLayout);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation writes 0x8L (flag 3) as the whole mask, then invalidates both
                // includes and requests a rebind.
                mDirtyFlags = 0x8L;
        }
        nextButtonLayout.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, a mask of 0x1L after a next-button change makes this return true at
            // once, without asking the includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextButtonLayout.hasPendingBindings()) {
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
        // Returns true only for BR.viewModel; any other variable id returns false and has no
        // effect.
        if (BR.viewModel == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWelcomeViewModel ViewModel) {
        // The new model is kept in the parent's field and nothing is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then copied to each include.
        super.setLifecycleOwner(lifecycleOwner);
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observed field id to its include: 0 is the next button and 1 is progress.
        switch (localFieldId) {
            case 0 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.LayoutNextButtonBinding) object, fieldId);
            case 1 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.LayoutNextButtonBinding NextButtonLayout, int fieldId) {
        // A whole-object change sets bit 0x1L; any other fieldId leaves the mask unchanged and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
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
            // Copying then zeroing the mask under the lock keeps concurrent setters from losing
            // their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes are asked to execute their pending bindings, in declared order.
        executeBindingsOn(nextButtonLayout);
        executeBindingsOn(progressInclude);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButtonLayout
        flag 1 (0x2L): progressInclude
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
