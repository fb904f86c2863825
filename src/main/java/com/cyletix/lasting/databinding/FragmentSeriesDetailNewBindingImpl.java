/*
 * Binds the series detail screen to a SeriesDetailViewModel. Five LiveData results (user series,
 * series, user, user session and session) drive the series title and description, the start-button
 * include's added, started and premium-banner state, and a small progress include. Setting the
 * view model or a change in any observed LiveData ORs a bit into the shared mDirtyFlags word under
 * synchronized(this) and asks for a rebind. executeBindings later snapshots and clears that word,
 * re-reads only the results whose bits are set, and re-registers those LiveData for observation.
 * It then pushes values into the views and the three included bindings, whose own pending bindings
 * run last.
 */
package com.cyletix.lasting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.lifecycle.LiveData;

import com.cyletix.lasting.R;
import com.cyletix.lasting.common.AppConstants;
import com.cyletix.lasting.data.series.Series;
import com.cyletix.lasting.data.session.Session;
import com.cyletix.lasting.data.user.User;
import com.cyletix.lasting.data.user_series.UserSeries;
import com.cyletix.lasting.data.user_session.UserSession;
import com.cyletix.lasting.legacy.util.DataBindingHelper;
import com.cyletix.lasting.v2.components.HeaderLayout;
import com.cyletix.lasting.v2.presentation.ViewState;
import com.cyletix.lasting.v2.scenes.series.vm.SeriesDetailViewModel;

import java.util.Date;
import java.util.HashMap;

public class FragmentSeriesDetailNewBindingImpl extends FragmentSeriesDetailNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 11 binding slots. Root index 0 includes layout_small_progress in slot 6,
        // index 1 (the LinearLayout) includes series_button_layout in slot 5, and index 2 (the
        // CoordinatorLayout) includes tab_banner_layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {6},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        sIncludes.setIncludes(1, 
            new String[] {"series_button_layout"},
            new int[] {5},
            new int[] {com.cyletix.lasting.R.layout.series_button_layout});
        sIncludes.setIncludes(2, 
            new String[] {"tab_banner_layout"},
            new int[] {4},
            new int[] {com.cyletix.lasting.R.layout.tab_banner_layout});
        // Views found by id go into slots 7 to 10. The constructor casts those slots to the
        // header, scroll container, about text and bullets layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.header_layout, 7);
        sViewsWithIds.put(com.cyletix.lasting.R.id.scroll_container, 8);
        sViewsWithIds.put(com.cyletix.lasting.R.id.about, 9);
        sViewsWithIds.put(com.cyletix.lasting.R.id.bullets_layout, 10);
    }
    /**
     * Input bits: 0x1 banner, 0x2 user series, 0x4 series, 0x8 progress include, 0x10 user, 0x20
     * button include, 0x40 session, 0x80 user session, 0x100 view model and 0x200 full rebind.
     * Bits from 0x400 upward are only set on the local copy inside executeBindings, in pairs that
     * record which way a condition went.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSeriesDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-element array whose indexes match the
        // slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 is the number of observable local fields, ids 0 to 7, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 8
            , (TextView) bindings[9]
            , (TabBannerLayoutBinding) bindings[4]
            , (SeriesButtonLayoutBinding) bindings[5]
            , (LinearLayout) bindings[10]
            , (CoordinatorLayout) bindings[2]
            , (EmojiAppCompatTextView) bindings[3]
            , (HeaderLayout) bindings[7]
            , (LayoutSmallProgressBinding) bindings[6]
            , (NestedScrollView) bindings[8]
            );
        // Each include is attached to this binding so that it rebinds together with it.
        setContainedBinding(this.banner);
        setContainedBinding(this.beginButtonLayout);
        // The tags are cleared once mapBindings has used them to locate the views.
        this.coordinatorLayout.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // This replaces the all-ones start value with only the 0x200 bit, which every mask tested
        // in executeBindings contains, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the full-rebind bit is set; executeBindings derives all other work from it.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        banner.invalidateAll();
        beginButtonLayout.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The includes are checked too, because their pending work runs inside this binding's
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (beginButtonLayout.hasPendingBindings()) {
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
        // 60 is the variable id for viewModel. Any other id leaves the binding unchanged and
        // returns false.
        if (60 == variableId) {
            setViewModel((com.cyletix.lasting.v2.scenes.series.vm.SeriesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyletix.lasting.v2.scenes.series.vm.SeriesDetailViewModel ViewModel) {
        // The views are not touched here. Bit 0x100 is set and the rebind is only requested, so
        // the LiveData are read and observed in the next executeBindings pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        beginButtonLayout.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls: 1 user series, 2 series,
        // 4 user, 6 session and 7 user session. Ids 0, 3 and 5 are the banner, progress and button
        // includes.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.cyletix.lasting.databinding.TabBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserSeriesResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user_series.UserSeries>>) object, fieldId);
            case 2 :
                return onChangeViewModelSeriesResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.series.Series>>) object, fieldId);
            case 3 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
            case 4 :
                return onChangeViewModelUserResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user.User>>) object, fieldId);
            case 5 :
                return onChangeBeginButtonLayout((com.cyletix.lasting.databinding.SeriesButtonLayoutBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSessionResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.session.Session>>) object, fieldId);
            case 7 :
                return onChangeViewModelUserSessionResult((androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user_session.UserSession>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.cyletix.lasting.databinding.TabBannerLayoutBinding Banner, int fieldId) {
        // fieldId 0 means any change. The 0x1 bit appears in no mask inside executeBindings, so it
        // only makes hasPendingBindings report work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserSeriesResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user_series.UserSeries>> ViewModelUserSeriesResult, int fieldId) {
        // Bit 0x2 feeds masks 0x302 and 0x3d6, so a new user series value refreshes the button
        // state and the progress chain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeriesResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.series.Series>> ViewModelSeriesResult, int fieldId) {
        // Bit 0x4 feeds 0x304 (title, description, content visibility), 0x314 (premium banner,
        // which depends on the series position) and 0x3d6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user.User>> ViewModelUserResult, int fieldId) {
        // Bit 0x10 feeds 0x314 and 0x3d6, covering the premium check and the first loading test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeginButtonLayout(com.cyletix.lasting.databinding.SeriesButtonLayoutBinding BeginButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.session.Session>> ViewModelSessionResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserSessionResult(androidx.lifecycle.LiveData<com.cyletix.lasting.v2.presentation.ViewState<com.cyletix.lasting.data.user_session.UserSession>> ViewModelUserSessionResult, int fieldId) {
        // Bit 0x80 is only in mask 0x3d6, so a user session change affects nothing but the
        // progress visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesDetailViewModel viewModel = mViewModel;
        LiveData<ViewState<UserSeries>> viewModelUserSeriesResult = null;
        ViewState<UserSeries> viewModelUserSeriesResultGetValue = null;
        UserSeries viewModelUserSeriesResultGetValueData = null;
        HashMap<Long, Date> viewModelUserSeriesResultGetValue_completedSessionWithTimestamps = null;
        boolean viewModelUserSeriesResultHasData = false;
        boolean viewModelUserSeriesResultHasCompletedSessions = false;
        LiveData<ViewState<Series>> viewModelSeriesResult = null;
        ViewState<Series> viewModelSeriesResultGetValue = null;
        Series viewModelSeriesResultGetValueData = null;
        String viewModelSeriesResultGetValueDataTitle = null;
        String viewModelSeriesResultGetValueDataDescription = null;
        boolean viewModelSeriesResultHasData = false;
        boolean viewModelUserResultNotPremium = false;
        boolean viewModelUserResultLoading = false;

        // 0x3d6 is the union of full rebind, view model, user session, session, user, series and
        // user series. The include-only bits 0x1, 0x8 and 0x20 are excluded.
        if ((dirtyFlags & 0x3d6L) != 0) {

                // 0x302 means full rebind, a new view model or a user series change.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.userSeriesResult()
                            viewModelUserSeriesResult = viewModel.userSeriesResult();
                        }
                    // Registering under id 1 makes later value changes reach
                    // onChangeViewModelUserSeriesResult. A null LiveData is passed through when
                    // there is no view model.
                    updateLiveDataRegistration(1, viewModelUserSeriesResult);

                    if (viewModelUserSeriesResult != null) {
                        // read ViewModel.userSeriesResult().getValue()
                        viewModelUserSeriesResultGetValue = viewModelUserSeriesResult.getValue();
                    }

                    if (viewModelUserSeriesResultGetValue != null) {
                        // read ViewModel.userSeriesResult().getValue().getData()
                        viewModelUserSeriesResultGetValueData = viewModelUserSeriesResultGetValue.getData();
                    }

                    if (viewModelUserSeriesResultGetValueData != null) {
                        // read ViewModel.userSeriesResult().getValue().getData().getCompletedSessionWithTimestamps()
                        viewModelUserSeriesResultGetValue_completedSessionWithTimestamps = viewModelUserSeriesResultGetValueData.getCompletedSessionWithTimestamps();
                    }

                    // The user series counts as added when the ViewState holds non-null data,
                    // whatever its status.
                    viewModelUserSeriesResultHasData = (viewModelUserSeriesResultGetValueData) != (null);
                    viewModelUserSeriesResultHasCompletedSessions = (viewModelUserSeriesResultGetValue_completedSessionWithTimestamps) != (null);
                    // This records the outcome in the local flags: 0x80000 when the
                    // completed-sessions map exists and 0x40000 when it is null.
                    if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModelUserSeriesResultHasCompletedSessions) {
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // 0x304 means full rebind, a new view model or a series change.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.seriesResult()
                            viewModelSeriesResult = viewModel.seriesResult();
                        }
                    updateLiveDataRegistration(2, viewModelSeriesResult);

                    if (viewModelSeriesResult != null) {
                        // read ViewModel.seriesResult().getValue()
                        viewModelSeriesResultGetValue = viewModelSeriesResult.getValue();
                    }

                    if (viewModelSeriesResultGetValue != null) {
                        // read ViewModel.seriesResult().getValue().getData()
                        viewModelSeriesResultGetValueData = viewModelSeriesResultGetValue.getData();
                    }

                    if (viewModelSeriesResultGetValueData != null) {
                        // read ViewModel.seriesResult().getValue().getData().getTitle()
                        viewModelSeriesResultGetValueDataTitle = viewModelSeriesResultGetValueData.getTitle();
                        // read ViewModel.seriesResult().getValue().getData().getDescription()
                        viewModelSeriesResultGetValueDataDescription = viewModelSeriesResultGetValueData.getDescription();
                    }
                    // The content LinearLayout is shown only when the series data is non-null.
                    viewModelSeriesResultHasData = (viewModelSeriesResultGetValueData) != (null);
                }

                LiveData<ViewState<User>> viewModelUserResult = null;
                ViewState<User> viewModelUserResultGetValue = null;
                    // The user result is read for every pass under 0x3d6, not only for user
                    // changes, because its loading status is the first link of the progress chain.
                    if (viewModel != null) {
                        // read ViewModel.userResult()
                        viewModelUserResult = viewModel.userResult();
                    }
                updateLiveDataRegistration(4, viewModelUserResult);

                if (viewModelUserResult != null) {
                    // read ViewModel.userResult().getValue()
                    viewModelUserResultGetValue = viewModelUserResult.getValue();
                }
            // 0x314 includes the series bit because the banner decision below also needs the
            // series position.
            if ((dirtyFlags & 0x314L) != 0) {
                    User viewModelUserResultGetValueData = null;
                    Boolean viewModelUserResultGetValueDataPremium = null;

                    if (viewModelUserResultGetValue != null) {
                        // read ViewModel.userResult().getValue().getData()
                        viewModelUserResultGetValueData = viewModelUserResultGetValue.getData();
                    }

                    if (viewModelUserResultGetValueData != null) {
                        // read ViewModel.userResult().getValue().getData().getPremium()
                        viewModelUserResultGetValueDataPremium = viewModelUserResultGetValueData.getPremium();
                    }

                    // safeUnbox turns a null Boolean into false. With no user data, or
                    // getPremium() returning null, notPremium is true.
                    viewModelUserResultNotPremium = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserResultGetValueDataPremium);
                    if ((dirtyFlags & 0x314L) != 0) {
                        if (viewModelUserResultNotPremium) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
            }
                // read ViewModel.userResult().getValue().getStatus()
                viewModelUserResultLoading = ((viewModelUserResultGetValue != null) ? (viewModelUserResultGetValue.getStatus()) : (null)) == (ViewState.Status.LOADING);
                // The user loading outcome is recorded as 0x20000 for loading and 0x10000 for not
                // loading. The 0x10000 bit lets the series status be read below.
                if((dirtyFlags & 0x3d6L) != 0) {
                    if(viewModelUserResultLoading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }

        // started already when the completed sessions map is not empty
        boolean startedAlready = false;
        // This branch runs only when the map is non-null, so the result is simply !map.isEmpty().
        // A map with 2 entries gives true and an empty map gives false.
        if ((dirtyFlags & 0x80000L) != 0) {
            startedAlready = !((viewModelUserSeriesResultGetValue_completedSessionWithTimestamps != null) ? (viewModelUserSeriesResultGetValue_completedSessionWithTimestamps.isEmpty()) : (false));
        }

        boolean viewModelSeriesResultLoading = false;
        int viewModelSeriesResultGetValueDataPosition = 0;
                // 0x210000 is 0x200000 (user not premium, so the position is needed) or 0x10000
                // (user not loading, so the series status is needed).
                if ((dirtyFlags & 0x210000L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.seriesResult()
                            viewModelSeriesResult = viewModel.seriesResult();
                        }
                    updateLiveDataRegistration(2, viewModelSeriesResult);

                    if (viewModelSeriesResult != null) {
                        // read ViewModel.seriesResult().getValue()
                        viewModelSeriesResultGetValue = viewModelSeriesResult.getValue();
                    }
                    // The series status is read only when the user is not loading. If the user is
                    // loading, viewModelSeriesResultLoading stays false and is not needed.
                    if ((dirtyFlags & 0x10000L) != 0) {
                        // read ViewModel.seriesResult().getValue().getStatus()
                        viewModelSeriesResultLoading = ((viewModelSeriesResultGetValue != null) ? (viewModelSeriesResultGetValue.getStatus()) : (null)) == (ViewState.Status.LOADING);
                    }
                    // The position stays 0 unless the user is not premium and series data exists.
                    if ((dirtyFlags & 0x200000L) != 0) {
                            if (viewModelSeriesResultGetValue != null) {
                                // read ViewModel.seriesResult().getValue().getData()
                                viewModelSeriesResultGetValueData = viewModelSeriesResultGetValue.getData();
                            }
                            if (viewModelSeriesResultGetValueData != null) {
                                // read ViewModel.seriesResult().getValue().getData().getPosition()
                                viewModelSeriesResultGetValueDataPosition = viewModelSeriesResultGetValueData.getPosition();
                            }
                    }
                }

        // the premium banner is shown for non-premium users outside the foundation series
        boolean showPremiumBanner = ((dirtyFlags & 0x200000L) != 0) && (viewModelSeriesResultGetValueDataPosition != AppConstants.Index.INSTANCE.getFOUNDATION_SERIES_POSITION());

        // The loading checks form a short-circuit chain in the order user, series, user series,
        // user session, session. Each later result is read and registered in this pass only when
        // every earlier one is not LOADING.
        boolean userOrSeriesLoading = false;
            if ((dirtyFlags & 0x3d6L) != 0) {
                    // If the user is LOADING this is true without consulting the series. The
                    // outcome is stored as 0x2000 or 0x1000.
                    userOrSeriesLoading = ((viewModelUserResultLoading) ? (true) : (viewModelSeriesResultLoading));
                    if ((dirtyFlags & 0x3d6L) != 0) {
                        if(userOrSeriesLoading) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }

        // This resets startedAlready unless user series inputs were dirty and a completed-sessions
        // map existed, so an absent map yields false rather than a stale value.
        if ((dirtyFlags & 0x302L) == 0 || !viewModelUserSeriesResultHasCompletedSessions) {
            startedAlready = false;
        }
        // The banner is suppressed unless its inputs are dirty and the user is not premium.
        // Example: a non-premium user on a series whose position differs from
        // FOUNDATION_SERIES_POSITION keeps the banner true.
        if ((dirtyFlags & 0x314L) == 0 || !viewModelUserResultNotPremium) {
            showPremiumBanner = false;
        }

        boolean viewModelUserSeriesResultLoading = false;
                // 0x1000 means neither the user nor the series is loading, the only case where the
                // user series status can change the outcome.
                if ((dirtyFlags & 0x1000L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.userSeriesResult()
                            viewModelUserSeriesResult = viewModel.userSeriesResult();
                        }
                    updateLiveDataRegistration(1, viewModelUserSeriesResult);

                    if (viewModelUserSeriesResult != null) {
                        // read ViewModel.userSeriesResult().getValue()
                        viewModelUserSeriesResultGetValue = viewModelUserSeriesResult.getValue();
                    }

                    // read ViewModel.userSeriesResult().getValue().getStatus()
                    viewModelUserSeriesResultLoading = ((viewModelUserSeriesResultGetValue != null) ? (viewModelUserSeriesResultGetValue.getStatus()) : (null)) == (ViewState.Status.LOADING);
                }

        boolean userSeriesOrEarlierLoading = false;
            if ((dirtyFlags & 0x3d6L) != 0) {
                    // The result is stored as 0x800 for loading and 0x400 for not loading, which
                    // gates the user session read.
                    userSeriesOrEarlierLoading = ((userOrSeriesLoading) ? (true) : (viewModelUserSeriesResultLoading));
                    if ((dirtyFlags & 0x3d6L) != 0) {
                        if(userSeriesOrEarlierLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }

        boolean viewModelUserSessionResultLoading = false;
                // The user session is read only when the user, series and user series are all not
                // loading.
                if ((dirtyFlags & 0x400L) != 0) {
                    LiveData<ViewState<UserSession>> viewModelUserSessionResult = null;
                    ViewState<UserSession> viewModelUserSessionResultGetValue = null;
                        if (viewModel != null) {
                            // read ViewModel.userSessionResult()
                            viewModelUserSessionResult = viewModel.userSessionResult();
                        }
                    // Id 7 routes later changes to onChangeViewModelUserSessionResult.
                    updateLiveDataRegistration(7, viewModelUserSessionResult);

                    if (viewModelUserSessionResult != null) {
                        // read ViewModel.userSessionResult().getValue()
                        viewModelUserSessionResultGetValue = viewModelUserSessionResult.getValue();
                    }

                    // read ViewModel.userSessionResult().getValue().getStatus()
                    viewModelUserSessionResultLoading = ((viewModelUserSessionResultGetValue != null) ? (viewModelUserSessionResultGetValue.getStatus()) : (null)) == (ViewState.Status.LOADING);
                }

        boolean userSessionOrEarlierLoading = false;
            if ((dirtyFlags & 0x3d6L) != 0) {
                    // The outcome is stored as 0x8000 or 0x4000, and 0x4000 gates the session
                    // read.
                    userSessionOrEarlierLoading = ((userSeriesOrEarlierLoading) ? (true) : (viewModelUserSessionResultLoading));
                    if ((dirtyFlags & 0x3d6L) != 0) {
                        if(userSessionOrEarlierLoading) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
            }

        boolean viewModelSessionResultLoading = false;
                // The session is the last link and is read only when all four earlier results are
                // not LOADING.
                if ((dirtyFlags & 0x4000L) != 0) {
                    LiveData<ViewState<Session>> viewModelSessionResult = null;
                    ViewState<Session> viewModelSessionResultGetValue = null;
                        if (viewModel != null) {
                            // read ViewModel.sessionResult()
                            viewModelSessionResult = viewModel.sessionResult();
                        }
                    updateLiveDataRegistration(6, viewModelSessionResult);

                    if (viewModelSessionResult != null) {
                        // read ViewModel.sessionResult().getValue()
                        viewModelSessionResultGetValue = viewModelSessionResult.getValue();
                    }

                    // read ViewModel.sessionResult().getValue().getStatus()
                    viewModelSessionResultLoading = ((viewModelSessionResultGetValue != null) ? (viewModelSessionResultGetValue.getStatus()) : (null)) == (ViewState.Status.LOADING);
                }

        // the progress is shown while any of the results is loading
        boolean progressVisible = false;
                // Example: if the user is LOADING, progressVisible is true and none of the later
                // statuses are read. If every status is something other than LOADING, or a value
                // is null, it is false.
                if ((dirtyFlags & 0x3d6L) != 0) {
                    progressVisible = ((userSessionOrEarlierLoading) ? (true) : (viewModelSessionResultLoading));
                }

        // Text and visibility are written only when series inputs are dirty. A null title or
        // description reaches the banner and TextView as null.
        if ((dirtyFlags & 0x304L) != 0) {
            this.banner.setTitle(viewModelSeriesResultGetValueDataTitle);
            TextViewBindingAdapter.setText(this.description, viewModelSeriesResultGetValueDataDescription);
            DataBindingHelper.setVisibility(this.mboundView1, viewModelSeriesResultHasData);
        }
        // added reflects whether user series data exists, and startedAlready reflects a non-empty
        // completed-sessions map.
        if ((dirtyFlags & 0x302L) != 0) {
            this.beginButtonLayout.setAdded(viewModelUserSeriesResultHasData);
            this.beginButtonLayout.setStartedAlready(startedAlready);
        }
        // The button text is set only on a full rebind (bit 0x200) from the start_series string
        // resource, because no other input changes it.
        if ((dirtyFlags & 0x200L) != 0) {
            this.beginButtonLayout.setButtonText(getRoot().getResources().getString(R.string.start_series));
        }
        if ((dirtyFlags & 0x314L) != 0) {
            this.beginButtonLayout.setShowPremiumBanner(showPremiumBanner);
        }
        // The progress include is updated on any pass touching the 0x3d6 inputs, including user
        // session and session changes.
        if ((dirtyFlags & 0x3d6L) != 0) {
            this.progressInclude.setShow(progressVisible);
        }
        // The includes run their own pending bindings after this binding has handed them new
        // values, so they render the values just set.
        executeBindingsOn(banner);
        executeBindingsOn(beginButtonLayout);
        executeBindingsOn(progressInclude);
    }
}
