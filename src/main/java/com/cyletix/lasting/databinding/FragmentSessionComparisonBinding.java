/*
 * Declares the typed binding for the session comparison screen layout: seven non-null view
 * references, four bindable variables with getters, and abstract setters that a generated subclass
 * implements. The static inflate and bind factories all route through the data binding library
 * with the fragment_session_comparison layout, so callers get a concrete binding whose views are
 * already located. Callers set the variables through the setters, and the subclass turns those
 * values into view updates on its next rebind.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.User;

/**
 * Abstract so that the layout-specific subclass can supply the setters and the binding logic,
 * while callers depend only on this type.
 */
public abstract class FragmentSessionComparisonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView comparisonList;

  @NonNull
  public final SwipeRefreshLayout comparisonSwipeRefresh;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * Bindable backing fields hold the last values passed to the setters; the getters return them
   * unchanged, and null until set.
   */
  @Bindable
  protected Boolean mShowProgress;

  @Bindable
  protected String mPageTitle;

  @Bindable
  protected String mPageSubTitle;

  @Bindable
  protected User mUser;

  /**
   * The subclass passes views already resolved from the inflated hierarchy, so each final field is
   * assigned exactly once here and never reassigned.
   */
  protected FragmentSessionComparisonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView comparisonList, SwipeRefreshLayout comparisonSwipeRefresh,
      ConstraintLayout contentContainer, TextView description, FrameLayout mainContainer,
      NestedScrollView scrollview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparisonList = comparisonList;
    this.comparisonSwipeRefresh = comparisonSwipeRefresh;
    this.contentContainer = contentContainer;
    this.description = description;
    this.mainContainer = mainContainer;
    this.scrollview = scrollview;
    this.title = title;
  }

  /**
   * Implementations store the value and, in the shown subclass, flag it dirty and schedule a
   * rebind; the getter below only reads the stored field.
   */
  public abstract void setShowProgress(@Nullable Boolean showProgress);

  @Nullable
  public Boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setPageTitle(@Nullable String pageTitle);

  @Nullable
  public String getPageTitle() {
    return mPageTitle;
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

  /**
   * Uses the library's default binding component and delegates to the four-argument overload; with
   * attachToRoot false the root is used only for layout params.
   */
  @NonNull
  public static FragmentSessionComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_session_comparison through the library, which returns the binding created
   * for that layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentSessionComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionComparisonBinding>inflateInternal(inflater, R.layout.fragment_session_comparison, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentSessionComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionComparisonBinding>inflateInternal(inflater, R.layout.fragment_session_comparison, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from fragment_session_comparison for the cast
   * below to succeed.
   */
  @NonNull
  public static FragmentSessionComparisonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionComparisonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding by the layout id; a view from another layout would produce
    // a binding of a different class.
    return (FragmentSessionComparisonBinding)bind(component, view, R.layout.fragment_session_comparison);
  }
}
