/*
 * Keeps the session intro screen in step with its SessionIntroViewModel: the title text, the
 * footer button's enabled and web-onboarding state, and whether the small progress indicator
 * shows. Setting the model, or a change in its userResult or sessionResult LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads only
 * the model values those bits need, and pushes the results into the two included bindings and the
 * text view. The footer is enabled only when neither result is LOADING, and the progress indicator
 * shows when either one is.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Session;
import com.cyletix.lasting.legacy.model.User;
import com.cyletix.lasting.v2.presentation.ViewState;
import com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel;

public class FragmentSessionIntroBindingImpl extends FragmentSessionIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the text view, 2 the footer include, 3 the
        // progress include and 4 the header found by id. Both includes sit inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"session_intro_footer_button", "layout_small_progress"},
            new int[] {2, 3},
            new int[] {R.layout.session_intro_footer_button, R.layout.layout_small_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSessionIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-slot array in a single walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSessionIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four cases in onFieldChange: session result,
        // progress include, user result and footer include.
        super(bindingComponent, root, 4
            , (com.cyletix.lasting.databinding.SessionIntroFooterButtonBinding) bindings[2]
            , (com.cyletix.lasting.v2.components.HeaderLayout) bindings[4]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.progressInclude);
        // text is a bound view, so the tag mapBindings used to find it is cleared like the root's.
        this.text.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass computes every value, even while mViewModel
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. When it is set, the 0x35 and 0x30 checks in
                // executeBindings both pass.
                mDirtyFlags = 0x20L;
        }
        footerLayout.invalidateAll();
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
        // Also reports pending work if either included binding still has some, since their views
        // are part of this screen.
        if (footerLayout.hasPendingBindings()) {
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
        // 60 is the binding id of the "viewModel" variable
        if (60 == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read the title flag and both LiveData values from
            // the new model.
            mDirtyFlags |= 0x10L;
        }
        // 60 is the viewModel binding id, as setVariable notes, so listeners of that property are
        // told it changed before the pass is scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 2 are the session and user LiveData registered in executeBindings;
        // fields 1 and 3 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.Session>>) object, fieldId);
            case 1 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.User>>) object, fieldId);
            case 3 :
                return onChangeFooterLayout((com.cyletix.lasting.databinding.SessionIntroFooterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSessionResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.Session>> ViewModelSessionResult, int fieldId) {
        // Field id 0 means the LiveData value changed. Bit 0x1 then lies within 0x35, so the next
        // pass recomputes enabled and shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        // Bit 0x2 keeps hasPendingBindings true, but no branch in executeBindings tests it.
        // executeBindingsOn(progressInclude) runs the include itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.User>> ViewModelUserResult, int fieldId) {
        // Bit 0x4 makes the next pass re-read the user status, and then the session status when
        // the user is not LOADING.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(com.cyletix.lasting.databinding.SessionIntroFooterButtonBinding FooterLayout, int fieldId) {
        // Like 0x2, bit 0x8 is cleared with the rest. The footer include is run by
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local starts at its default, so with a null model both statuses stay null, and
        // null counts as not LOADING.
        long dirtyFlags = 0;
        boolean viewModelFromWebOnboarding = false;
        String viewModelFromWebOnboardingTitle = null;
        LiveData<ViewState<User>> viewModelUserResult = null;
        ViewState<User> viewModelUserResultGetValue = null;
        ViewState.Status viewModelUserResultGetValueStatus = null;
        boolean viewModelUserResultGetValueIsUserLoading = false;
        boolean viewModelUserResultGetValueIsNotLoading = false;
        LiveData<ViewState<Session>> viewModelSessionResult = null;
        ViewState<Session> viewModelSessionResultGetValue = null;
        ViewState.Status viewModelSessionResultGetValueStatus = null;
        boolean viewModelSessionResultGetValueIsNotLoading = false;
        boolean viewModelSessionResultGetValueIsSessionLoading = false;
        boolean footerLayoutEnabled = false;
        boolean progressIncludeShow = false;

        // Copies and clears under the lock. A change flagged while this pass runs then sets a
        // fresh bit and is handled on a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SessionIntroViewModel viewModel = mViewModel;

        // 0x35 covers full refresh, a new model and either LiveData change, and any of these can
        // alter footer enabled and progress shown.
        if ((dirtyFlags & 0x35L) != 0) {
            // Only a full refresh or a new model (0x30) can change fromWebOnboarding, so a
            // LiveData change alone does not recompute the title.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fromWebOnboarding
                    viewModelFromWebOnboarding = viewModel.getFromWebOnboarding();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelFromWebOnboarding) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The title resource depends only on fromWebOnboarding. With a null model the flag
                // stays false and session_intro_title_label is used.
                viewModelFromWebOnboardingTitle = text.getResources().getString(viewModelFromWebOnboarding
                        ? R.string.session_intro_web_title_label
                        : R.string.session_intro_title_label);
            }

            if (viewModel != null) {
                // read viewModel.userResult
                viewModelUserResult = viewModel.userResult();
            }
            // Registers the current user LiveData as local field 2, so its later changes reach
            // onChangeViewModelUserResult and set bit 0x4.
            updateLiveDataRegistration(2, viewModelUserResult);

            if (viewModelUserResult != null) {
                viewModelUserResultGetValue = viewModelUserResult.getValue();
            }
            if (viewModelUserResultGetValue != null) {
                viewModelUserResultGetValueStatus = viewModelUserResultGetValue.getStatus();
            }
            // A missing value or status counts as not LOADING, so these two flags are always
            // opposites.
            viewModelUserResultGetValueIsUserLoading = viewModelUserResultGetValueStatus == ViewState.Status.LOADING;
            viewModelUserResultGetValueIsNotLoading = viewModelUserResultGetValueStatus != ViewState.Status.LOADING;
            // Records the user branch as bits on the local copy only: 0x800 or 0x400, then 0x80 or
            // 0x40. When the user is not LOADING, 0x400 and 0x80 are set together, and the session
            // block tests for them with 0x480.
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelUserResultGetValueIsUserLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelUserResultGetValueIsNotLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // the session result is only read when a branch below depends on it
        if ((dirtyFlags & 0x480L) != 0) {
            // This block is reached only when the user is not LOADING. For example, a user status
            // of LOADING sets 0x800 and 0x40, so this block is skipped and the session
            // registration is not updated on that pass.
            if (viewModel != null) {
                // read viewModel.sessionResult
                viewModelSessionResult = viewModel.sessionResult();
            }
            // Registers the session LiveData as local field 0, so its changes set bit 0x1.
            updateLiveDataRegistration(0, viewModelSessionResult);

            if (viewModelSessionResult != null) {
                viewModelSessionResultGetValue = viewModelSessionResult.getValue();
            }
            if (viewModelSessionResultGetValue != null) {
                viewModelSessionResultGetValueStatus = viewModelSessionResultGetValue.getStatus();
            }
            // Each flag is guarded by its user bit, so it stays false when the user branch went
            // the other way.
            viewModelSessionResultGetValueIsNotLoading = (dirtyFlags & 0x80L) != 0
                    && viewModelSessionResultGetValueStatus != ViewState.Status.LOADING;
            viewModelSessionResultGetValueIsSessionLoading = (dirtyFlags & 0x400L) != 0
                    && viewModelSessionResultGetValueStatus == ViewState.Status.LOADING;
        }

        // Worked cases: if the user is LOADING, enabled is false and shown is true. If the user is
        // not LOADING and the session is LOADING, enabled is false and shown is true. If neither
        // is LOADING, enabled is true and shown is false.
        if ((dirtyFlags & 0x35L) != 0) {
            // enabled only when neither the user nor the session is loading
            footerLayoutEnabled = (viewModelUserResultGetValueIsNotLoading) ? (viewModelSessionResultGetValueIsNotLoading) : (false);
            // shown while the user or the session is loading
            progressIncludeShow = (viewModelUserResultGetValueIsUserLoading) ? (true) : (viewModelSessionResultGetValueIsSessionLoading);
        }

        if ((dirtyFlags & 0x35L) != 0) {
            // Sets variables on the included bindings. Their views change when those bindings run
            // at the end of this method.
            this.footerLayout.setEnabled(footerLayoutEnabled);
            this.progressInclude.setShow(progressIncludeShow);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only on a full refresh or a new model, in step with the title.
            this.footerLayout.setFromWebOnboarding(viewModelFromWebOnboarding);
            TextViewBindingAdapter.setText(this.text, viewModelFromWebOnboardingTitle);
        }
        // Runs the included bindings after their variables were set above, so their views reflect
        // this pass.
        executeBindingsOn(footerLayout);
        executeBindingsOn(progressInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sessionResult
        flag 1 (0x2L): progressInclude
        flag 2 (0x4L): viewModel.userResult
        flag 3 (0x8L): footerLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): user status != LOADING is false
        flag 7 (0x80L): user status != LOADING is true
        flag 8 (0x100L): viewModel.fromWebOnboarding is false
        flag 9 (0x200L): viewModel.fromWebOnboarding is true
        flag 10 (0x400L): user status == LOADING is false
        flag 11 (0x800L): user status == LOADING is true
    flag mapping end*/
}
