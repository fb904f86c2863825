/*
 * Implements the comparison screen binding by pushing three variables into views: a progress flag
 * drives the swipe-refresh spinner, and a page title and subtitle fill two text views and set
 * their visibility. Each setter stores its value, sets one bit in a dirty mask and requests a
 * rebind. executeBindings later snapshots and clears that mask under the object lock, then updates
 * only the views whose bits are set. A separate full-invalidate bit, set by invalidateAll, is part
 * of every mask, so the first pass after construction refreshes every view.
 */
package com.cyletix.lasting.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class FragmentSessionComparisonBindingImpl extends FragmentSessionComparisonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array; slots 4 to 6 are found by id, while
        // slots 0 to 3 come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.comparison_list, 6);
    }

    public FragmentSessionComparisonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-slot array, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSessionComparisonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable objects are registered; onFieldChange therefore
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views, so they do not stay
        // on the views after lookup.
        this.comparisonSwipeRefresh.setTag(null);
        this.description.setTag(null);
        this.mainContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first bind so every view reflects the initial, null-valued variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-invalidate bit; the masks 0x12, 0x14 and 0x18 in executeBindings
            // all include it, so every view branch runs.
            mDirtyFlags = 0x10L;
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
        // Variable ids are the generated BR constants; an id that doesn't match returns false so
        // the caller knows the variable does not belong to this layout.
        if (59 == variableId) {
            setUser((com.cyletix.lasting.legacy.model.User) variable);
        }
        else if (44 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else if (27 == variableId) {
            setPageTitle((String) variable);
        }
        else if (26 == variableId) {
            setPageSubTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cyletix.lasting.legacy.model.User User) {
        this.mUser = User;
    }

    @Override
    public void setShowProgress(@Nullable Boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // Bit 0x2 marks showProgress; the lock keeps the read-modify-write of the mask
            // consistent with executeBindings clearing it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setPageTitle(@Nullable String PageTitle) {
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setPageSubTitle(@Nullable String PageSubTitle) {
        this.mPageSubTitle = PageSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock means a setter called while views update sets a fresh
        // bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showProgress = mShowProgress;
        java.lang.String pageTitle = mPageTitle;
        java.lang.String pageSubTitle = mPageSubTitle;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress = false;
        boolean pageTitleNotNull = false;
        boolean pageSubTitleInt3 = false;

        // Example: after setPageTitle alone the mask is 0x4, so only the 0x14 branches run, and
        // the spinner and subtitle are left untouched.
        if ((dirtyFlags & 0x12L) != 0) {



                // safeUnbox turns a null Boolean into false, so an unset progress flag stops the
                // refresh spinner instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // The title counts as present when non-null, even if empty, while the subtitle
                // below also treats an empty string as absent.
                pageTitleNotNull = pageTitle != null;
        }
        if ((dirtyFlags & 0x18L) != 0) {



                pageSubTitleInt3 = !TextUtils.isEmpty(pageSubTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Applied in the same dirty branch as the unboxing, so the spinner changes only when
            // showProgress or the full-invalidate bit was set.
            this.comparisonSwipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxShowProgress);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, pageSubTitle);
            // Receives the subtitle's presence flag as a boolean; for a null or empty subtitle the
            // flag is false.
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.description, pageSubTitleInt3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, pageTitle);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.title, pageTitleNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): showProgress
        flag 2 (0x4L): pageTitle
        flag 3 (0x8L): pageSubTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
