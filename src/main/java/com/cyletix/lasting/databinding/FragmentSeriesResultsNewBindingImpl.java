/*
 * Implements the series results binding. It locates seven views but drives only one of them,
 * setting the swipe-refresh spinner from the showProgress variable. setShowProgress marks bit 0x4,
 * notifies observers and requests a rebind. executeBindings then unboxes the value, calls
 * setRefreshing and lets the included next-button binding run its own pending work. setUser only
 * records its argument.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSeriesResultsNewBindingImpl extends FragmentSeriesResultsNewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots; the include that sits inside slot 1 (contentContainer) puts its
        // next-button binding into slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"session_next_button"},
            new int[] {3},
            new int[] {com.cyletix.lasting.R.layout.session_next_button});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 4 to 6; slots 0 to 2 hold the root FrameLayout,
        // contentContainer and the swipe-refresh layout.
        sViewsWithIds.put(com.cyletix.lasting.R.id.scrollview, 4);
        sViewsWithIds.put(com.cyletix.lasting.R.id.title, 5);
        sViewsWithIds.put(com.cyletix.lasting.R.id.content_layout, 6);
    }

    public FragmentSeriesResultsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesResultsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, which tracks the next-button binding and matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.cyletix.lasting.databinding.SessionNextButtonBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.comparisonSwipeRefresh.setTag(null);
        this.contentContainer.setTag(null);
        this.mainContainer.setTag(null);
        setContainedBinding(this.nextButtonLayout);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass applies showProgress, which counts as
        // false while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 59 is routed to setUser and id 44 to setShowProgress; any other id returns false.
        if (59 == variableId) {
            setUser((com.cyletix.lasting.legacy.model.User) variable);
        }
        else if (44 == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cyletix.lasting.legacy.model.User User) {
        // Only stores the user: no dirty bit is set, no observers are notified and no rebind is
        // requested, and executeBindings never reads the field.
        this.mUser = User;
    }

    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // Bit 0x4 makes the next pass apply setRefreshing again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.SessionNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.SessionNextButtonBinding NextButtonLayout, int fieldId) {
        // fieldId 0 means the whole included binding changed; it sets bit 0x1, which
        // executeBindings does not test, so only the include's own pass reacts to it.
        if (fieldId == 0) {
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
            // The bits are taken and cleared under one lock, so a setShowProgress call during this
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showProgress = mShowProgress;
        boolean showProgress_ = false;

        // 0xc is 0x4 | 0x8, that is a new showProgress or a full invalidate. When only 0x1 is set,
        // 0x1 & 0xc is 0 and the spinner is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox maps a null Boolean to false, so a value that was never set stops the
                // spinner instead of throwing.
                showProgress_ = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.comparisonSwipeRefresh.setRefreshing(showProgress_);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(nextButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButtonLayout
        flag 1 (0x2L): user
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
