/*
 * Implements the fragment_series_journey binding. The constructor locates the RelativeLayout root,
 * the background image and the recycler view, and attaches the header include, whose changes are
 * its only observed field. The series and showVersionMenu setters store their values without
 * setting dirty bits or requesting a rebind. So executeBindings only clears the flags and runs the
 * header's pending bindings.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSeriesJourneyBindingImpl extends FragmentSeriesJourneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 4 binding slots. The root in slot 0 includes the header layout in slot 1,
        // and the background image and recycler view are found by id in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {com.cyletix.lasting.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.background_image, 2);
        sViewsWithIds.put(com.cyletix.lasting.R.id.recycler_view, 3);
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows them to 0x8, and any non-zero
     * value makes hasPendingBindings true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSeriesJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of local observable fields. Only the header, as field 0, is
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. executeBindings never tests it, so it only marks the
                // binding as pending until the next pass clears it.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 selects the series variable and 50 selects showVersionMenu. Any other id leaves the
        // binding unchanged and returns false.
        if (35 == variableId) {
            setSeries((com.cyletix.lasting.legacy.model.Series) variable);
        }
        else if (50 == variableId) {
            setShowVersionMenu((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeries(@Nullable com.cyletix.lasting.legacy.model.Series Series) {
        // The value is only stored. No dirty bit or rebind request follows, so no view here reacts
        // to it.
        this.mSeries = Series;
    }
    @Override
    public void setShowVersionMenu(boolean ShowVersionMenu) {
        this.mShowVersionMenu = ShowVersionMenu;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.cyletix.lasting.databinding.HeaderBinding Header, int fieldId) {
        // A header change sets bit 0x1, which only marks a pending pass. The header's own views
        // are updated by executeBindingsOn below.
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
        // The flags are cleared under the lock even though no bit is examined, because no view in
        // this layout is bound to either variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs the header include's pending bindings as part of this binding's pass.
        executeBindingsOn(header);
    }
}
