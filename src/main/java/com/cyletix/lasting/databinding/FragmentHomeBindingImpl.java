/*
 * Binds the home screen's views to seven variables, of which only the three show flags reach
 * views. Through DataBindingHelper.setVisibility, these toggle the rating card, the workshop timer
 * and the upcoming-workshop layout. The user, page, coaching and unread-message setters only store
 * their values. Each show setter sets its own bit (0x20, 0x40, 0x80) and requests a rebind.
 * executeBindings copies and clears the bits under the lock, updates only the views whose bit or
 * the invalidate-all bit 0x100 is set, and then runs the included next-session header binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach that include.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, the count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 1, the LinearLayout, holds the home_next_session include, which fills slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"home_next_session"},
            new int[] {8},
            new int[] {com.cyletix.lasting.R.layout.home_next_session});
        // Id-bearing views fill slots 5 to 7 and 9 to 14. The rating card (2), upcoming workshop
        // (3) and workshop timer (4) have no id entry and are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.root_container, 7);
        sViewsWithIds.put(R.id.premium_blocker_banner, 9);
        sViewsWithIds.put(R.id.series_container, 10);
        sViewsWithIds.put(R.id.series_scrollview, 11);
        sViewsWithIds.put(R.id.series_card_layout, 12);
        sViewsWithIds.put(R.id.reminders_layout, 13);
        sViewsWithIds.put(R.id.reminders_card_layout, 14);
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

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the next-session header, which onFieldChange dispatches as
        // field 0.
        super(bindingComponent, root, 1
            , (com.cyletix.lasting.databinding.HomeNextSessionBinding) bindings[8]
            , (com.cyletix.lasting.home.components.HomeRatingCardLayout) bindings[2]
            , (com.cyletix.lasting.main.components.PremiumBannerLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cyletix.lasting.views.NestedScrollableHost) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.cyletix.lasting.workshops.components.UpcomingWorkshopLayout) bindings[3]
            , (com.cyletix.lasting.workshops.components.WorkshopTimerLayout) bindings[4]
            );
        setContainedBinding(this.homeNextSessionHeader);
        // Clears the tags on the three tagged views once their slots are filled.
        this.homeRatingCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.upcomingWorkshop.setTag(null);
        this.workshopTimer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone is enough, since each mask in executeBindings (0x120, 0x140,
                // 0x180) includes it, so all three visibility calls run.
                mDirtyFlags = 0x100L;
        }
        homeNextSessionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, after this binding's own bits are checked.
        if (homeNextSessionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids other than these seven return false. The boolean casts unbox and fail on null, while
     * unreadMessages is cast to Integer and may be null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.cyletix.lasting.legacy.model.User) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.cyletix.lasting.legacy.model.Page) variable);
        }
        else if (BR.coachingSessionCompleted == variableId) {
            setCoachingSessionCompleted((boolean) variable);
        }
        else if (BR.unreadMessages == variableId) {
            setUnreadMessages((java.lang.Integer) variable);
        }
        else if (BR.showRatingCard == variableId) {
            setShowRatingCard((boolean) variable);
        }
        else if (BR.showWorkshopTimer == variableId) {
            setShowWorkshopTimer((boolean) variable);
        }
        else if (BR.showUpcomingWorkshop == variableId) {
            setShowUpcomingWorkshop((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cyletix.lasting.legacy.model.User User) {
        // Only stores the value. User, page, coachingSessionCompleted and unreadMessages set no
        // dirty bit and request no rebind, and executeBindings reads none of them.
        this.mUser = User;
    }
    @Override
    public void setPage(@Nullable com.cyletix.lasting.legacy.model.Page Page) {
        this.mPage = Page;
    }
    @Override
    public void setCoachingSessionCompleted(boolean CoachingSessionCompleted) {
        this.mCoachingSessionCompleted = CoachingSessionCompleted;
    }
    @Override
    public void setUnreadMessages(@Nullable java.lang.Integer UnreadMessages) {
        this.mUnreadMessages = UnreadMessages;
    }
    @Override
    public void setShowRatingCard(boolean ShowRatingCard) {
        this.mShowRatingCard = ShowRatingCard;
        synchronized(this) {
            // Bit 0x20 belongs to showRatingCard; the value is written first so that the pass it
            // triggers reads it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showRatingCard);
        super.requestRebind();
    }
    @Override
    public void setShowWorkshopTimer(boolean ShowWorkshopTimer) {
        this.mShowWorkshopTimer = ShowWorkshopTimer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showWorkshopTimer);
        super.requestRebind();
    }
    @Override
    public void setShowUpcomingWorkshop(boolean ShowUpcomingWorkshop) {
        this.mShowUpcomingWorkshop = ShowUpcomingWorkshop;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showUpcomingWorkshop);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the next-session include as well.
        homeNextSessionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeNextSessionHeader((com.cyletix.lasting.databinding.HomeNextSessionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeNextSessionHeader(com.cyletix.lasting.databinding.HomeNextSessionBinding HomeNextSessionHeader, int fieldId) {
        // Only BR._all marks the include dirty with bit 0x1; other ids return false.
        if (fieldId == BR._all) {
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
        // Under the lock the bits are copied and zeroed, so a setter racing the pass keeps its bit
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRatingCard = mShowRatingCard;
        boolean showWorkshopTimer = mShowWorkshopTimer;
        boolean showUpcomingWorkshop = mShowUpcomingWorkshop;
        // Mask 0x120 matches showRatingCard or invalidate-all.
        if ((dirtyFlags & 0x120L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.homeRatingCard, showRatingCard);
        }
        // Example: after setShowWorkshopTimer(true) alone the flags are 0x40. Then 0x40 & 0x120 is
        // 0, 0x40 & 0x140 is 0x40 and 0x40 & 0x180 is 0, so only the timer's visibility is set.
        if ((dirtyFlags & 0x140L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.workshopTimer, showWorkshopTimer);
        }
        // Mask 0x180 matches showUpcomingWorkshop or invalidate-all.
        if ((dirtyFlags & 0x180L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.upcomingWorkshop, showUpcomingWorkshop);
        }
        // The include runs its own pending bindings after this binding's views are set.
        executeBindingsOn(homeNextSessionHeader);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeNextSessionHeader
        flag 1 (0x2L): user
        flag 2 (0x4L): page
        flag 3 (0x8L): coachingSessionCompleted
        flag 4 (0x10L): unreadMessages
        flag 5 (0x20L): showRatingCard
        flag 6 (0x40L): showWorkshopTimer
        flag 7 (0x80L): showUpcomingWorkshop
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
