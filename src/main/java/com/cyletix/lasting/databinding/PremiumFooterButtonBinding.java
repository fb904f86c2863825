/*
 * Declares the binding for the premium_footer_button layout, which has no variables and exposes
 * one view, nextButton, for callers to wire up. All the static inflate and bind methods resolve
 * the layout through R.layout.premium_footer_button. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class PremiumFooterButtonBinding extends ViewDataBinding {
  /**
   * The view with id next_button, set once by the constructor from the subclass's view mapping.
   */
  @NonNull
  public final TextView nextButton;

  protected PremiumFooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
  }

  @NonNull
  public static PremiumFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<PremiumFooterButtonBinding>inflateInternal(inflater, R.layout.premium_footer_button, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is returned detached.
    return ViewDataBinding.<PremiumFooterButtonBinding>inflateInternal(inflater, R.layout.premium_footer_button, null, false, component);
  }

  public static PremiumFooterButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumFooterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from premium_footer_button.
    return (PremiumFooterButtonBinding)bind(component, view, R.layout.premium_footer_button);
  }
}
