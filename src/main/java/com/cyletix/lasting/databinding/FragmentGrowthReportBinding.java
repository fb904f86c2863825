/*
 * Declares the growth report layout's views and its bindable variables. The variable setters are
 * left to a subclass, which decides how a change is bound. Static inflate and bind methods tie the
 * type to R.layout.fragment_growth_report, and the getters return only what the setters stored.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.User;

public abstract class FragmentGrowthReportBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout comparisonSwipeRefresh;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * This is the binding of the included next-button layout rather than a view, so that layout's
   * own variables are set through it.
   */
  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * This is a boxed Boolean, so it can be null; the getter returns null until a value is set.
   */
  @Bindable
  protected Boolean mShowProgress;

  @Bindable
  protected String mPageSubTitle;

  @Bindable
  protected User mUser;

  protected FragmentGrowthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout comparisonSwipeRefresh, ConstraintLayout contentContainer,
      LinearLayout contentLayout, FrameLayout mainContainer, SessionNextButtonBinding nextButtonLayout,
      ScrollView scrollview, TextView subtitle, TextView title) {
    // _localFieldCount tells the base class how many observable fields a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.comparisonSwipeRefresh = comparisonSwipeRefresh;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.mainContainer = mainContainer;
    this.nextButtonLayout = nextButtonLayout;
    this.scrollview = scrollview;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  @Nullable
  public Boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setPageSubTitle(@Nullable String pageSubTitle);

  @Nullable
  public String getPageSubTitle() {
    return mPageSubTitle;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.<FragmentGrowthReportBinding>inflateInternal(inflater, R.layout.fragment_growth_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGrowthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created unattached.
    return ViewDataBinding.<FragmentGrowthReportBinding>inflateInternal(inflater, R.layout.fragment_growth_report, null, false, component);
  }

  @NonNull
  public static FragmentGrowthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // This is for a view that is already inflated. The layout id lets the lookup pick the binding
    // for this layout, and the result is cast to this type.
    return (FragmentGrowthReportBinding)bind(component, view, R.layout.fragment_growth_report);
  }
}
