/*
 * Exposes a text view of the fragment_login_premium_bought layout and the binding of its included
 * next-button layout. It also offers static inflate and bind entry points. The short overloads add
 * the default component and forward to deprecated ones that pass
 * R.layout.fragment_login_premium_bought to the ViewDataBinding helpers. Because nextButtonInclude
 * is a binding and not a plain view, the subclass keeps it in step with this one.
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

public abstract class FragmentLoginPremiumBoughtBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding, through which that layout's own views are reached.
   */
  @NonNull
  public final LayoutNextButtonBinding nextButtonInclude;

  @NonNull
  public final TextView text;

  /**
   * Both the nested binding and the text view arrive already built from the inflated tree.
   */
  protected FragmentLoginPremiumBoughtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNextButtonBinding nextButtonInclude, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButtonInclude = nextButtonInclude;
    this.text = text;
  }

  @NonNull
  public static FragmentLoginPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<FragmentLoginPremiumBoughtBinding>inflateInternal(inflater, R.layout.fragment_login_premium_bought, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached inflation with no parent.
    return ViewDataBinding.<FragmentLoginPremiumBoughtBinding>inflateInternal(inflater, R.layout.fragment_login_premium_bought, null, false, component);
  }

  public static FragmentLoginPremiumBoughtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view and casts the base helper's result to this type.
   */
  @Deprecated
  public static FragmentLoginPremiumBoughtBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPremiumBoughtBinding)bind(component, view, R.layout.fragment_login_premium_bought);
  }
}
