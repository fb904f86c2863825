/*
 * Gives typed access to the views of the fragment_subscription layout. These are the downgrade and
 * upgrade text views, two dividers, two containers and the included header binding, plus a
 * bindable showProgress flag. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding, and the library builds the concrete subclass that fills the fields. Overloads
 * without a component supply DataBindingUtil's default component. The subclass must implement
 * setShowProgress; getShowProgress only reads the stored flag.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeSubscriptionDowngrade;

  @NonNull
  public final TextView changeSubscriptionUpgrade;

  /**
   * Typed as plain View, so any view kind in the layout fits; the same holds for dividerButtons.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerButtons;

  /**
   * Binding of the included header layout; its own views are reached through it.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final LinearLayout subscriptionOptionsContainer;

  @NonNull
  public final LinearLayout subscriptionsContainer;

  @Bindable
  protected boolean mShowProgress;

  /**
   * Each view arrives from the subclass already looked up; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeSubscriptionDowngrade, TextView changeSubscriptionUpgrade, View divider,
      View dividerButtons, HeaderBinding headerLayout, LinearLayout subscriptionOptionsContainer,
      LinearLayout subscriptionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSubscriptionDowngrade = changeSubscriptionDowngrade;
    this.changeSubscriptionUpgrade = changeSubscriptionUpgrade;
    this.divider = divider;
    this.dividerButtons = dividerButtons;
    this.headerLayout = headerLayout;
    this.subscriptionOptionsContainer = subscriptionOptionsContainer;
    this.subscriptionsContainer = subscriptionsContainer;
  }

  /**
   * The subclass decides how the value is stored and whether a rebind is scheduled.
   */
  public abstract void setShowProgress(boolean showProgress);

  /**
   * Only reads mShowProgress; it does not inspect any view.
   */
  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_subscription under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached tree.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }

  public static FragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_subscription tree; the lookup goes by this
    // layout id.
    return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
  }
}
