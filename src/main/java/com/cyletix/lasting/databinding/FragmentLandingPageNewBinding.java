/*
 * Exposes the create-account, login and organisation text views of the fragment_landing_page_new
 * layout as typed, final fields. It also offers static entry points that either inflate that
 * layout or attach to a view already inflated from it. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_landing_page_new, and each bind overload ends in
 * ViewDataBinding.bind with the same id. A subclass constructor fills the three fields once from
 * the inflated tree.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentLandingPageNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView createAccountButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView organisationButton;

  /**
   * Called only by subclasses, with the views already found in the inflated tree. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected FragmentLandingPageNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createAccountButton, TextView loginButton,
      TextView organisationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.loginButton = loginButton;
    this.organisationButton = organisationButton;
  }

  @NonNull
  public static FragmentLandingPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers only choose the parent and whether to
    // attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentLandingPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingPageNewBinding>inflateInternal(inflater, R.layout.fragment_landing_page_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the new root gets no container layout parameters
   * until someone adds it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentLandingPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingPageNewBinding>inflateInternal(inflater, R.layout.fragment_landing_page_new, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, using the default component.
   */
  public static FragmentLandingPageNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingPageNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLandingPageNewBinding)bind(component, view, R.layout.fragment_landing_page_new);
  }
}
