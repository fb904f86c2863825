/*
 * Implements the organization-code binding by mapping the inflated tree into fields, storing the
 * view model and observing three of its LiveData streams: subscription-code validation, user state
 * and organisation-code update. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits and reads the three statuses. From them it
 * sets the code field's focusability, the next button's enabled state and whether the progress
 * include shows. The included progress binding is invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.cyletix.lasting.BR;
import com.cyletix.lasting.R;
import com.cyletix.lasting.data.user.User;
import com.cyletix.lasting.v2.presentation.ViewState;
import com.cyletix.lasting.v2.scenes.code.vm.OrganisationCodeViewModel;

import kotlin.Unit;

public class FragmentOrganizationCodeNewBindingImpl extends FragmentOrganizationCodeNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in the mapped array; slot 0 is the root, which holds one include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root's include of layout_small_progress lands in slot 3 and becomes the
        // progressInclude binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {3},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        // header_layout is found by id into slot 4 and title into slot 5; slots 1 and 2 (code and
        // next button) are not listed here and come from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrganizationCodeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationCodeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: ids 0, 1 and 3 are the view model's LiveData streams and 2 is
        // progressInclude, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.cyletix.lasting.v2.components.HeaderLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The tag only served to find the view during mapping, so it is cleared once the view sits
        // in its field.
        this.code.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        // Registers progressInclude as a child so it is rebound through this binding.
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // Starts with every expression dirty, so the first executeBindings sets all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 falls inside the 0x3b mask used in executeBindings, so every status is
                // re-read on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports true until the first executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id accepted and is the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false and nothing is stored.
        if (60 == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.code.vm.OrganisationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.code.vm.OrganisationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies inside 0x3b, so the next pass fetches all three LiveData again from
            // the new model.
            mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1, 3) or the include's
        // slot 2; each handler sets its own bit and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidateSubscriptionCode((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeViewModelUserState((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user.User>>) object, fieldId);
            case 2 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUpdateOrganisationCode((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidateSubscriptionCode(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<kotlin.Unit>> ViewModelValidateSubscriptionCode, int fieldId) {
        // Only a change reported for the whole object (BR._all) sets bit 0x1; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserState(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user.User>> ViewModelUserState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies outside 0x3b, so an include change does not recompute the statuses;
     * executeBindingsOn at the end of executeBindings picks it up.
     */
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateOrganisationCode(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user.User>> ViewModelUpdateOrganisationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and brings another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        OrganisationCodeViewModel viewModel = mViewModel;
        boolean validateSubscriptionCodeNotLoading = false;
        boolean validateSubscriptionCodeLoading = false;
        boolean enabledFromUpdate = false;
        boolean showProgressFromUpdate = false;
        boolean enabledFromUserState = false;
        boolean showProgressFromUserState = false;
        boolean enabled = false;
        boolean showProgress = false;

        // The states are checked in turn; a later state is read only when the earlier ones leave the result open.
        if ((dirtyFlags & 0x3bL) != 0) {
            // A null view model leaves the LiveData, its value and the status null; a null status
            // counts as not LOADING.
            LiveData<ViewState<Unit>> viewModelValidateSubscriptionCode = null;
            if (viewModel != null) {
                viewModelValidateSubscriptionCode = viewModel.validateSubscriptionCode();
            }
            // Slot 0 is re-registered with the current LiveData, so after a model change the new
            // stream is observed.
            updateLiveDataRegistration(0, viewModelValidateSubscriptionCode);
            ViewState<Unit> viewModelValidateSubscriptionCodeValue = null;
            if (viewModelValidateSubscriptionCode != null) {
                viewModelValidateSubscriptionCodeValue = viewModelValidateSubscriptionCode.getValue();
            }
            ViewState.Status viewModelValidateSubscriptionCodeValueStatus = null;
            if (viewModelValidateSubscriptionCodeValue != null) {
                viewModelValidateSubscriptionCodeValueStatus = viewModelValidateSubscriptionCodeValue.getStatus();
            }
            validateSubscriptionCodeNotLoading = viewModelValidateSubscriptionCodeValueStatus != ViewState.Status.LOADING;
            validateSubscriptionCodeLoading = viewModelValidateSubscriptionCodeValueStatus == ViewState.Status.LOADING;
            // One of 0x40/0x80 and one of 0x100/0x200 is always set here, so the next block runs
            // whenever this one did; 0x40 and 0x200 both mean validation is LOADING.
            if (validateSubscriptionCodeNotLoading) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (validateSubscriptionCodeLoading) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }

        if ((dirtyFlags & 0x140L) != 0) {
            LiveData<ViewState<User>> viewModelUpdateOrganisationCode = null;
            if (viewModel != null) {
                viewModelUpdateOrganisationCode = viewModel.updateOrganisationCode();
            }
            updateLiveDataRegistration(3, viewModelUpdateOrganisationCode);
            ViewState<User> viewModelUpdateOrganisationCodeValue = null;
            if (viewModelUpdateOrganisationCode != null) {
                viewModelUpdateOrganisationCodeValue = viewModelUpdateOrganisationCode.getValue();
            }
            ViewState.Status viewModelUpdateOrganisationCodeValueStatus = null;
            if (viewModelUpdateOrganisationCodeValue != null) {
                viewModelUpdateOrganisationCodeValueStatus = viewModelUpdateOrganisationCodeValue.getStatus();
            }
            // When validation is not LOADING (0x100), the update stream alone decides the progress
            // here; when it is LOADING this stays false and is forced true below.
            showProgressFromUpdate = (dirtyFlags & 0x100L) != 0 && viewModelUpdateOrganisationCodeValueStatus == ViewState.Status.LOADING;
            // When validation is LOADING (0x40), enabling falls to the update stream: an update
            // status other than LOADING gives true.
            enabledFromUpdate = (dirtyFlags & 0x40L) != 0 && viewModelUpdateOrganisationCodeValueStatus != ViewState.Status.LOADING;
        }

        if ((dirtyFlags & 0x3bL) != 0) {
            // A validation that is not LOADING forces enabled, and a LOADING one forces the
            // progress, whatever the update stream gave.
            if (validateSubscriptionCodeNotLoading) {
                enabledFromUpdate = true;
            }
            if (validateSubscriptionCodeLoading) {
                showProgressFromUpdate = true;
            }
            // 0x1000 and 0x400 record that enabled or progress is still false, so the user state
            // has to be consulted.
            if (enabledFromUpdate) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (showProgressFromUpdate) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }

        // Runs only while a result is still open. For example, with validation and update both
        // LOADING, enabledFromUpdate is false (0x1000) and enabled then depends on the user state.
        if ((dirtyFlags & 0x1400L) != 0) {
            LiveData<ViewState<User>> viewModelUserState = null;
            if (viewModel != null) {
                viewModelUserState = viewModel.userState();
            }
            updateLiveDataRegistration(1, viewModelUserState);
            ViewState<User> viewModelUserStateValue = null;
            if (viewModelUserState != null) {
                viewModelUserStateValue = viewModelUserState.getValue();
            }
            ViewState.Status viewModelUserStateValueStatus = null;
            if (viewModelUserStateValue != null) {
                viewModelUserStateValueStatus = viewModelUserStateValue.getStatus();
            }
            // The flag checks keep the user state from changing a result the earlier streams have
            // already fixed at true.
            enabledFromUserState = (dirtyFlags & 0x1000L) != 0 && viewModelUserStateValueStatus != ViewState.Status.LOADING;
            showProgressFromUserState = (dirtyFlags & 0x400L) != 0 && viewModelUserStateValueStatus == ViewState.Status.LOADING;
        }

        // Net effect: the progress shows if any of the three statuses is LOADING, and enabled is
        // true unless all three are LOADING.
        if ((dirtyFlags & 0x3bL) != 0) {
            showProgress = showProgressFromUpdate ? true : showProgressFromUserState;
            enabled = enabledFromUpdate ? true : enabledFromUserState;
            // The same flag sets both the code field's focusability and the button's enabled
            // state, so they always change together.
            this.code.setFocusable(enabled);
            this.nextButton.setEnabled(enabled);
            this.progressInclude.setShow(showProgress);
        }
        // Runs on every pass, so the include's own pending changes (bit 0x4) are applied even when
        // no status was recomputed.
        executeBindingsOn(progressInclude);
    }
    /**
     * Bits: 0x1 validation, 0x2 user state, 0x4 progress include, 0x8 organisation-code update,
     * 0x10 view model, 0x20 invalidateAll. The higher bits are set only on the local copy in
     * executeBindings. Starting at all ones keeps hasPendingBindings true before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
