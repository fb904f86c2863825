/*
 * Binds the forgot-password screen's views to a ForgotPasswordViewModel. Setting the view model,
 * or a change in its forgotPasswordResult LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads those bits to show the included small progress layout and
 * disable the reset button while the result's status is LOADING. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the included progress binding, and dirty bits
 * are read and written under a lock on this object.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class FragmentForgotPasswordNewBindingImpl extends FragmentForgotPasswordNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the included layout_small_progress goes into slot 2 under the root at
        // slot 0, and the two ids below go to slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {2},
            new int[] {R.layout.layout_small_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.emailEditText, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForgotPasswordNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array from the view tree using the tables above, and the
        // private constructor casts each slot to a fixed type, so slot numbers and tables must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for the forgotPasswordResult LiveData
        // and id 1 for progressInclude, the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.cyletix.lasting.v2.components.HeaderLayout) bindings[3]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressInclude);
        this.resetPasswordButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone passes the 0xd test in
                // executeBindings and so covers any earlier pending bits.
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
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted and cast to ForgotPasswordViewModel; any other id
        // returns false and changes nothing.
        if (60 == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.login.vm.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.login.vm.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xd, so the next pass rereads forgotPasswordResult from the new
            // view model, even if it is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForgotPasswordResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelForgotPasswordResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.lang.Boolean>> ViewModelForgotPasswordResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        // Bit 0x2 lies outside mask 0xd, so a change in the included binding reruns only
        // executeBindingsOn(progressInclude) and leaves the setters on these views alone.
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
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = false;
        com.cyletix.lasting.v2.scenes.login.vm.ForgotPasswordViewModel viewModel = mViewModel;
        boolean resetPasswordEnabled = false;
        com.cyletix.lasting.v2.presentation.ViewState.Status status = null;
        androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.lang.Boolean>> viewModelForgotPasswordResult = null;
        boolean viewModelForgotPasswordResultGetValueStatusLOADING = false;
        com.cyletix.lasting.v2.presentation.ViewState<java.lang.Boolean> viewModelForgotPasswordResultGetValue = null;

        // Mask 0xd joins bits 0x1, 0x4 and 0x8: a new result value, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.forgotPasswordResult
                    viewModelForgotPasswordResult = viewModel.forgotPasswordResult();
                }
                // This runs on every such pass, so the observer follows whichever LiveData the
                // current view model returns; with a null view model, null is passed.
                updateLiveDataRegistration(0, viewModelForgotPasswordResult);


                if (viewModelForgotPasswordResult != null) {
                    // read viewModel.forgotPasswordResult.getValue()
                    viewModelForgotPasswordResultGetValue = viewModelForgotPasswordResult.getValue();
                }


                // A null view model, LiveData or value leaves status null, which is not LOADING,
                // so the progress is hidden and the button enabled. A value with status LOADING
                // gives showProgress true and resetPasswordEnabled false.
                if (viewModelForgotPasswordResultGetValue != null) {
                    // read viewModel.forgotPasswordResult.getValue().status
                    status = viewModelForgotPasswordResultGetValue.getStatus();
                }


                // read viewModel.forgotPasswordResult.getValue().status == LOADING
                viewModelForgotPasswordResultGetValueStatusLOADING = (status) == (com.cyletix.lasting.v2.presentation.ViewState.Status.LOADING);
                // read viewModel.forgotPasswordResult.getValue().status == LOADING ? true : false
                showProgress = viewModelForgotPasswordResultGetValueStatusLOADING ? true : false;
                // the reset button is disabled while the request is loading
                resetPasswordEnabled = !viewModelForgotPasswordResultGetValueStatusLOADING;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressInclude.setShow(showProgress);
            this.resetPasswordButton.setEnabled(resetPasswordEnabled);
        }
        // This runs after setShow, so the included binding's views reflect the new flag in the
        // same pass.
        executeBindingsOn(progressInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.forgotPasswordResult
        flag 1 (0x2L): progressInclude
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
