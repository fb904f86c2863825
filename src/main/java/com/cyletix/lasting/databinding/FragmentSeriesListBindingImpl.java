/*
 * Implements the series-list binding and keeps its progress indicator in step with the view
 * model's series LiveData. It locates the root ConstraintLayout, the included progress layout and
 * the RecyclerView once, in the constructor. setViewModel and LiveData updates set bits in
 * mDirtyFlags and request a rebind. executeBindings later swaps those bits out under a lock,
 * re-reads viewModel.seriesResult() and shows progress only while its status is LOADING. The
 * included binding is invalidated, checked for pending work and executed together with this one.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSeriesListBindingImpl extends FragmentSeriesListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots; the include that sits inside slot 0 (the root) puts its
        // layout_small_progress binding into slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {1},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        // The RecyclerView is found by its id and stored in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.series_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSeriesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the three slots that the private
        // constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 observes the series LiveData and slot 1 the progress
        // binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared now that the view has been located.
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the progress state even before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; it replaces any pending bits rather than being
                // added to them.
                mDirtyFlags = 0x8L;
        }
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs that binding as
        // well.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 belongs to this layout and it is routed to setViewModel; any other id returns
        // false, so the caller can tell the variable was not taken.
        if (60 == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.main.library.vm.SeriesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.main.library.vm.SeriesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced, which makes the next pass fetch the
            // LiveData again and re-register it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the series LiveData and 1 is the included binding; any other id is not
        // tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeriesResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.data.series.Series>>>) object, fieldId);
            case 1 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeriesResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.data.series.Series>>> ViewModelSeriesResult, int fieldId) {
        // Only fieldId 0, which reports a whole-value change, sets bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under one lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSeriesResultShowingLoading = false;
        com.cyletix.lasting.v2.scenes.main.library.vm.SeriesListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.data.series.Series>>> viewModelSeriesResult = null;
        com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.data.series.Series>> viewModelSeriesResultGetValue = null;
        com.cyletix.lasting.v2.presentation.ViewState.Status viewModelSeriesResultGetValueGetStatus = null;

        // 0xd is 0x1 | 0x4 | 0x8, that is a new LiveData value, a new model or a full invalidate.
        // A change reported only by the include (0x2) skips this block, because 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.seriesResult()
                    viewModelSeriesResult = viewModel.seriesResult();
                }
            // Registers the LiveData in local field 0, so that its updates come back through
            // onFieldChange case 0; the registration follows the current model each time this
            // block runs.
            updateLiveDataRegistration(0, viewModelSeriesResult);


            if (viewModelSeriesResult != null) {
                // read viewModel.seriesResult().getValue()
                viewModelSeriesResultGetValue = viewModelSeriesResult.getValue();
            }


            // Any missing link (no model, no LiveData or no value yet) leaves the status null, and
            // null == LOADING is false, so the progress indicator is hidden.
            if (viewModelSeriesResultGetValue != null) {
                // read viewModel.seriesResult().getValue().getStatus()
                viewModelSeriesResultGetValueGetStatus = viewModelSeriesResultGetValue.getStatus();
            }


            // read (viewModel.seriesResult().getValue().getStatus()) == (Status.LOADING)
            viewModelSeriesResultShowingLoading = (viewModelSeriesResultGetValueGetStatus) == (com.cyletix.lasting.v2.presentation.ViewState.Status.LOADING);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the include's show flag is bound here; the RecyclerView receives nothing from
            // this pass.
            this.progressInclude.setShow(viewModelSeriesResultShowingLoading);
        }
        // Runs the include's pending bindings after its show flag has been set, so it renders the
        // new value in the same pass.
        executeBindingsOn(progressInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seriesResult()
        flag 1 (0x2L): progressInclude
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
