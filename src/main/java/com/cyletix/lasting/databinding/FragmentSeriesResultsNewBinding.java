/*
 * Declares the typed view handle for the series results screen, built from the
 * fragment_series_results_new layout. Its final fields give direct access to the swipe-refresh
 * container, the scroll view, the title, the content layouts and the included next-button binding.
 * Two bindable values, a Boolean progress flag and a User, are set through abstract setters that a
 * concrete subclass supplies. The factories that take no component argument pass the default
 * binding component from DataBindingUtil.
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

import com.cyletix.lasting.legacy.model.User;

@SuppressWarnings("unchecked")
public abstract class FragmentSeriesResultsNewBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout comparisonSwipeRefresh;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * A boxed Boolean, so it can be null; getShowProgress returns it unchanged, null included.
   */
  @Bindable
  protected Boolean mShowProgress;

  /**
   * The last user handed to setUser, or null until one is set.
   */
  @Bindable
  protected User mUser;

  /**
   * Each field is assigned once here from a view the subclass located, and the fields are final
   * afterwards.
   */
  protected FragmentSeriesResultsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout comparisonSwipeRefresh,
      ConstraintLayout contentContainer, LinearLayout contentLayout, FrameLayout mainContainer,
      SessionNextButtonBinding nextButtonLayout, ScrollView scrollview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparisonSwipeRefresh = comparisonSwipeRefresh;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.mainContainer = mainContainer;
    this.nextButtonLayout = nextButtonLayout;
    this.scrollview = scrollview;
    this.title = title;
  }

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  @Nullable
  public Boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentSeriesResultsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesResultsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that takes an explicit binding component; the shorter inflate overloads reach this
    // path with the default component.
    return (FragmentSeriesResultsNewBinding)ViewDataBinding.<FragmentSeriesResultsNewBinding>inflateInternal(inflater, com.cyletix.lasting.R.layout.fragment_series_results_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesResultsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesResultsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a container itself.
    return (FragmentSeriesResultsNewBinding)ViewDataBinding.<FragmentSeriesResultsNewBinding>inflateInternal(inflater, com.cyletix.lasting.R.layout.fragment_series_results_new, null, false, component);
  }

  public static FragmentSeriesResultsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesResultsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the cast narrows the generic binding that the base
    // bind method returns.
    return (FragmentSeriesResultsNewBinding)bind(component, view, com.cyletix.lasting.R.layout.fragment_series_results_new);
  }
}
