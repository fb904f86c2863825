/*
 * Declares the home screen layout's views, the binding of its included next-session header, and
 * the variables the layout binds. These include the user, the page, the unread message count and
 * flags for the rating card, workshop timer and upcoming workshop. The setters are abstract, so a
 * subclass decides how each change is bound, while the getters just return the stored fields.
 * Static inflate and bind methods tie the type to R.layout.fragment_home.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.home.components.HomeRatingCardLayout;
import com.cyletix.lasting.legacy.model.Page;
import com.cyletix.lasting.legacy.model.User;
import com.cyletix.lasting.main.components.PremiumBannerLayout;
import com.cyletix.lasting.views.NestedScrollableHost;
import com.cyletix.lasting.workshops.components.UpcomingWorkshopLayout;
import com.cyletix.lasting.workshops.components.WorkshopTimerLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view; that layout's variables are reached
   * through this object.
   */
  @NonNull
  public final HomeNextSessionBinding homeNextSessionHeader;

  @NonNull
  public final HomeRatingCardLayout homeRatingCard;

  @NonNull
  public final PremiumBannerLayout premiumBlockerBanner;

  @NonNull
  public final LinearLayout remindersCardLayout;

  @NonNull
  public final LinearLayout remindersLayout;

  /**
   * Typed as NestedScrollableHost, so callers get that class's methods without a cast.
   */
  @NonNull
  public final NestedScrollableHost rootContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout seriesCardLayout;

  @NonNull
  public final LinearLayout seriesContainer;

  @NonNull
  public final HorizontalScrollView seriesScrollview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final UpcomingWorkshopLayout upcomingWorkshop;

  @NonNull
  public final WorkshopTimerLayout workshopTimer;

  @Bindable
  protected User mUser;

  @Bindable
  protected Page mPage;

  /**
   * This is a primitive boolean, so it starts false and cannot be null, unlike the boxed
   * mUnreadMessages.
   */
  @Bindable
  protected boolean mCoachingSessionCompleted;

  /**
   * This is a boxed Integer, so it can be null, and a reader must handle that before unboxing.
   */
  @Bindable
  protected Integer mUnreadMessages;

  @Bindable
  protected boolean mShowRatingCard;

  @Bindable
  protected boolean mShowWorkshopTimer;

  @Bindable
  protected boolean mShowUpcomingWorkshop;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeNextSessionBinding homeNextSessionHeader, HomeRatingCardLayout homeRatingCard,
      PremiumBannerLayout premiumBlockerBanner, LinearLayout remindersCardLayout,
      LinearLayout remindersLayout, NestedScrollableHost rootContainer, NestedScrollView scrollView,
      LinearLayout seriesCardLayout, LinearLayout seriesContainer,
      HorizontalScrollView seriesScrollview, SwipeRefreshLayout swipeContainer,
      UpcomingWorkshopLayout upcomingWorkshop, WorkshopTimerLayout workshopTimer) {
    // _localFieldCount passes to the base class as the number of observable fields a subclass will
    // register. The views are then stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNextSessionHeader = homeNextSessionHeader;
    this.homeRatingCard = homeRatingCard;
    this.premiumBlockerBanner = premiumBlockerBanner;
    this.remindersCardLayout = remindersCardLayout;
    this.remindersLayout = remindersLayout;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.seriesCardLayout = seriesCardLayout;
    this.seriesContainer = seriesContainer;
    this.seriesScrollview = seriesScrollview;
    this.swipeContainer = swipeContainer;
    this.upcomingWorkshop = upcomingWorkshop;
    this.workshopTimer = workshopTimer;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  /**
   * Takes a primitive, so a caller cannot pass null here.
   */
  public abstract void setCoachingSessionCompleted(boolean coachingSessionCompleted);

  public boolean getCoachingSessionCompleted() {
    return mCoachingSessionCompleted;
  }

  /**
   * Null is allowed here; getUnreadMessages then returns null.
   */
  public abstract void setUnreadMessages(@Nullable Integer unreadMessages);

  @Nullable
  public Integer getUnreadMessages() {
    return mUnreadMessages;
  }

  public abstract void setShowRatingCard(boolean showRatingCard);

  public boolean getShowRatingCard() {
    return mShowRatingCard;
  }

  public abstract void setShowWorkshopTimer(boolean showWorkshopTimer);

  public boolean getShowWorkshopTimer() {
    return mShowWorkshopTimer;
  }

  public abstract void setShowUpcomingWorkshop(boolean showUpcomingWorkshop);

  public boolean getShowUpcomingWorkshop() {
    return mShowUpcomingWorkshop;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, as every non-deprecated overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new root view stays
    // detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no layout parameters come from a parent and nothing is
    // attached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_home. The layout id selects the matching
    // binding, and the result is cast to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
