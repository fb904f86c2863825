/*
 * Keeps the onboarding workshop screen in step with five LiveData streams on the view model: user,
 * session, user series, workshop info and purchased workshops. A stream change, a new view model
 * or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock and recomputes the screen in one pass. That pass
 * reads the five statuses in a short-circuit chain, enables the included next button, drives the
 * included progress view and hands the workshop data to the RecyclerView helper. Lifecycle owner,
 * invalidation and pending checks are also forwarded to both included bindings.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent;
import com.cyletix.lasting.data.workshops.Workshop;
import com.cyletix.lasting.data.workshops.WorkshopEvent;
import com.cyletix.lasting.data.workshops.WorkshopsInfoResult;
import com.cyletix.lasting.legacy.model.Session;
import com.cyletix.lasting.legacy.model.User;
import com.cyletix.lasting.legacy.model.UserSeries;
import com.cyletix.lasting.v2.presentation.ViewState;
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel;
import com.cyletix.lasting.workshops.binding.WorkshopViewBinding;

import java.util.List;
import java.util.Map;

public class FragmentOnboardingWebWorkshopsBindingImpl extends FragmentOnboardingWebWorkshopsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound views: slot 0 is the root and slot 1 the RecyclerView, while the root's two
        // includes fill slots 2 and 3 with the next-button and small-progress layouts, matching
        // the constructor's casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_button", "layout_small_progress"},
            new int[] {2, 3},
            new int[] {com.cyletix.lasting.R.layout.layout_next_button,
                com.cyletix.lasting.R.layout.layout_small_progress});
        sViewsWithIds = null;
    }
    /**
     * Bits 0 to 8 follow the flag map at the end of the class; starting at -1 marks everything
     * dirty until the constructor's invalidateAll narrows it to the full-rebind bit 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingWebWorkshopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingWebWorkshopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match onFieldChange's ids 0 to 6: five LiveData slots plus the two
        // included bindings at ids 2 and 5.
        super(bindingComponent, root, 7
            , (com.cyletix.lasting.databinding.LayoutNextButtonBinding) bindings[2]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks both includes as contained in this binding, and clears the tags that the root and
        // list carried for mapping.
        setContainedBinding(this.nextButtonLayout);
        setContainedBinding(this.progressInclude);
        this.workshopList.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into nextButtonLayout and progressInclude, which
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x100 alone satisfies the 0x1db mask, so the next
        // pass recomputes every expression.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        nextButtonLayout.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or either include has its own pending work;
        // the includes are checked outside the lock.
        synchronized(this) {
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
        // Id 60 is the only variable handled here and goes to setViewModel; any other id returns
        // false, so callers can tell it was not handled.
        if (60 == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is inside the 0x1db mask, so the next pass re-fetches the streams it reaches from
     * the new model and replaces their earlier registrations; a null model leaves every stream
     * null.
     */
    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of the bindable field under the same id 60 that setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is either the slot given to updateLiveDataRegistration (0 user series, 1
        // purchased, 3 user, 4 workshop info, 6 session) or an included binding (2 progress, 5
        // next button); each handler sets that slot's bit from the flag map.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSeriesResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.legacy.model.UserSeries>>>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchasedWorkshopsResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent>>>) object, fieldId);
            case 2 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUserResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.User>>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkshopInfoResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.workshops.WorkshopsInfoResult>>) object, fieldId);
            case 5 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.LayoutNextButtonBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSessionResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.Session>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserSeriesResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.legacy.model.UserSeries>>> ViewModelUserSeriesResult, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit. Any other field id returns false,
        // so no rebind follows, and every handler below keeps the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchasedWorkshopsResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<java.util.List<com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent>>> ViewModelPurchasedWorkshopsResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include bits 0x4 and 0x20 fall outside the 0x1db mask. They lead to a pass that only
     * runs the includes' own bindings and leaves this layout's values unchanged.
     */
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.User>> ViewModelUserResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkshopInfoResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.workshops.WorkshopsInfoResult>> ViewModelWorkshopInfoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.LayoutNextButtonBinding NextButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.legacy.model.Session>> ViewModelSessionResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a stream that changes while this pass runs
        // sets a fresh bit, which hasPendingBindings reports for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits above 0x100 are added only to this local copy; they record which side of each
        // status test was taken and decide which later streams are read at all.
        OnboardingWebWorkshopsViewModel viewModel = mViewModel;
        ViewState<List<PurchasedWorkshopEvent>> purchasedWorkshopsState = null;
        ViewState<WorkshopsInfoResult> workshopInfoState = null;
        boolean userLoading = false;
        boolean userNotLoading = false;
        List<Workshop> workshops = null;
        Integer userId = null;
        Map<Long, List<WorkshopEvent>> workshopEvents = null;
        List<PurchasedWorkshopEvent> purchasedWorkshops = null;

        // The next button is enabled only while nothing is loading; the progress shows while anything loads.
        if ((dirtyFlags & 0x1dbL) != 0) {
            // Purchased workshops, user and workshop info are read whenever a tracked bit is set,
            // because the list call needs their data whatever the loading status.
            LiveData<ViewState<List<PurchasedWorkshopEvent>>> purchasedWorkshopsResult = null;
            LiveData<ViewState<User>> userResult = null;
            LiveData<ViewState<WorkshopsInfoResult>> workshopInfoResult = null;
            if (viewModel != null) {
                purchasedWorkshopsResult = viewModel.purchasedWorkshopsResult();
                userResult = viewModel.userResult();
                workshopInfoResult = viewModel.workshopInfoResult();
            }
            // Registering under ids 1, 3 and 4 routes later value changes to onFieldChange;
            // passing null, as with a null model, clears that slot.
            updateLiveDataRegistration(1, purchasedWorkshopsResult);
            updateLiveDataRegistration(3, userResult);
            updateLiveDataRegistration(4, workshopInfoResult);
            if (purchasedWorkshopsResult != null) {
                purchasedWorkshopsState = purchasedWorkshopsResult.getValue();
            }
            ViewState<User> userState = null;
            if (userResult != null) {
                userState = userResult.getValue();
            }
            if (workshopInfoResult != null) {
                workshopInfoState = workshopInfoResult.getValue();
            }
            if (purchasedWorkshopsState != null) {
                purchasedWorkshops = purchasedWorkshopsState.getData();
            }
            ViewState.Status userStatus = null;
            User user = null;
            if (userState != null) {
                user = userState.getData();
                userStatus = userState.getStatus();
            }
            WorkshopsInfoResult workshopsInfo = null;
            if (workshopInfoState != null) {
                workshopsInfo = workshopInfoState.getData();
            }
            // userId stays null when the user state or its data is absent, and it is passed on to
            // the list helper as null.
            if (user != null) {
                userId = user.id;
            }
            // A null status counts as not loading, so a stream with no value yet never holds back
            // the next button by itself.
            userLoading = userStatus == ViewState.Status.LOADING;
            userNotLoading = userStatus != ViewState.Status.LOADING;
            if ((dirtyFlags & 0x1dbL) != 0) {
                // 0x4000 marks the user-loading branch and 0x2000 the other branch; 0x100000 and
                // 0x80000 do the same for the idle test. Only 0x2000 or 0x100000 lets the session
                // be read below, so a loading user short-circuits it.
                if (userLoading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (userNotLoading) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if (workshopsInfo != null) {
                workshops = workshopsInfo.getWorkshops();
                workshopEvents = workshopsInfo.getWorkshopEvents();
            }
        }

        boolean userAndSessionIdle = false;
        boolean userOrSessionLoading = false;
        // Reached only when the user is not loading. Example: a user with status SUCCESS and a
        // session with status LOADING give userAndSessionIdle false and userOrSessionLoading true,
        // so every later status read is skipped, nextEnabled ends false and showProgress ends
        // true.
        if ((dirtyFlags & 0x102000L) != 0) {
            LiveData<ViewState<Session>> sessionResult = null;
            if (viewModel != null) {
                sessionResult = viewModel.sessionResult();
            }
            // The session stream is looked up and registered only on this branch, so while the
            // user is loading, slot 6 keeps its earlier registration.
            updateLiveDataRegistration(6, sessionResult);
            ViewState<Session> sessionState = null;
            if (sessionResult != null) {
                sessionState = sessionResult.getValue();
            }
            ViewState.Status sessionStatus = null;
            if (sessionState != null) {
                sessionStatus = sessionState.getStatus();
            }
            // Each result joins the branch bit from the user test with the session status: user
            // and session for idle, user or session for loading.
            userAndSessionIdle = (dirtyFlags & 0x100000L) != 0 && sessionStatus != ViewState.Status.LOADING;
            userOrSessionLoading = (dirtyFlags & 0x2000L) != 0 && sessionStatus == ViewState.Status.LOADING;
        }
        // A loading user forces the loading result, and a user that is not idle forces the idle
        // result off, which covers the branch where the session was never read. 0x400/0x200 and
        // 0x1000/0x800 then record the outcome for the user-series test.
        if ((dirtyFlags & 0x1dbL) != 0) {
            if (userLoading) {
                userOrSessionLoading = true;
            }
            if (!userNotLoading) {
                userAndSessionIdle = false;
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (userOrSessionLoading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (userAndSessionIdle) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            // Only passes triggered by the includes alone land here, and both chains stay false.
            userOrSessionLoading = false;
            userAndSessionIdle = false;
        }

        boolean showProgress = false;
        boolean seriesIdle = false;
        boolean seriesLoading = false;
        // User series is read and registered in slot 0 only if user and session are both idle
        // (0x1000) or neither is loading (0x200); otherwise its status could not change either
        // result.
        if ((dirtyFlags & 0x1200L) != 0) {
            LiveData<ViewState<List<UserSeries>>> userSeriesResult = null;
            if (viewModel != null) {
                userSeriesResult = viewModel.userSeriesResult();
            }
            updateLiveDataRegistration(0, userSeriesResult);
            ViewState<List<UserSeries>> userSeriesState = null;
            if (userSeriesResult != null) {
                userSeriesState = userSeriesResult.getValue();
            }
            ViewState.Status userSeriesStatus = null;
            if (userSeriesState != null) {
                userSeriesStatus = userSeriesState.getStatus();
            }
            seriesIdle = (dirtyFlags & 0x1000L) != 0 && userSeriesStatus != ViewState.Status.LOADING;
            seriesLoading = (dirtyFlags & 0x200L) != 0 && userSeriesStatus == ViewState.Status.LOADING;
        }
        // Folds in the earlier chain the same way, then records the series outcome in
        // 0x10000/0x8000 and 0x40000/0x20000.
        if ((dirtyFlags & 0x1dbL) != 0) {
            if (userOrSessionLoading) {
                seriesLoading = true;
            }
            if (!userAndSessionIdle) {
                seriesIdle = false;
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (seriesLoading) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (seriesIdle) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            seriesLoading = false;
            seriesIdle = false;
        }

        boolean workshopInfoLoading = false;
        boolean workshopInfoIdle = false;
        // Workshop info needs no new lookup because its state was fetched in the first block;
        // 0x8000 or 0x40000 says whether the chain so far still leaves the result open.
        if ((dirtyFlags & 0x48000L) != 0) {
            ViewState.Status workshopInfoStatus = null;
            if (workshopInfoState != null) {
                workshopInfoStatus = workshopInfoState.getStatus();
            }
            workshopInfoLoading = (dirtyFlags & 0x8000L) != 0 && workshopInfoStatus == ViewState.Status.LOADING;
            workshopInfoIdle = (dirtyFlags & 0x40000L) != 0 && workshopInfoStatus != ViewState.Status.LOADING;
        }
        if ((dirtyFlags & 0x1dbL) != 0) {
            if (seriesLoading) {
                workshopInfoLoading = true;
            }
            if (!seriesIdle) {
                workshopInfoIdle = false;
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (workshopInfoLoading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1dbL) != 0) {
                if (workshopInfoIdle) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            workshopInfoIdle = false;
            workshopInfoLoading = false;
        }

        boolean purchasedIdle = false;
        boolean purchasedLoading = false;
        // Last link: the purchased status matters only if the idle chain is still true (0x400000)
        // or the loading chain is still false (0x800000).
        if ((dirtyFlags & 0xc00000L) != 0) {
            ViewState.Status purchasedStatus = null;
            if (purchasedWorkshopsState != null) {
                purchasedStatus = purchasedWorkshopsState.getStatus();
            }
            purchasedIdle = (dirtyFlags & 0x400000L) != 0 && purchasedStatus != ViewState.Status.LOADING;
            purchasedLoading = (dirtyFlags & 0x800000L) != 0 && purchasedStatus == ViewState.Status.LOADING;
        }

        boolean nextEnabled = false;
        if ((dirtyFlags & 0x1dbL) != 0) {
            // nextEnabled needs every stream idle, and showProgress needs any stream loading.
            // Example: five SUCCESS statuses give true and false; a null view model makes every
            // status null and gives the same result.
            nextEnabled = workshopInfoIdle ? purchasedIdle : false;
            showProgress = workshopInfoLoading ? true : purchasedLoading;
        }
        if ((dirtyFlags & 0x1dbL) != 0) {
            // The button is enabled on the include's root view, not through a variable of the
            // included binding.
            this.nextButtonLayout.getRoot().setEnabled(nextEnabled);
            this.progressInclude.setShow(showProgress);
            // The list helper gets the same showProgress value along with the user id, workshops,
            // workshop events and purchased list, and any of these may be null.
            WorkshopViewBinding.setOnboardingWorkshopCells(this.workshopList, userId, workshops, workshopEvents, purchasedWorkshops, showProgress);
        }
        // The includes run after the parent's values are set, so setShow on the progress include
        // takes effect in this same pass.
        executeBindingsOn(nextButtonLayout);
        executeBindingsOn(progressInclude);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userSeriesResult()
        flag 1 (0x2L): viewModel.purchasedWorkshopsResult()
        flag 2 (0x4L): progressInclude
        flag 3 (0x8L): viewModel.userResult()
        flag 4 (0x10L): viewModel.workshopInfoResult()
        flag 5 (0x20L): nextButtonLayout
        flag 6 (0x40L): viewModel.sessionResult()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
