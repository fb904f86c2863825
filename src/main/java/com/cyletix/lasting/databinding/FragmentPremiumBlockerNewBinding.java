/*
 * Declares the typed handle for the newer premium blocker layout: public final references to the
 * close button, start-trial button and terms view, plus a bindable PremiumViewModel slot.
 * Subclasses must implement setViewModel, and getViewModel reads the protected field that they
 * set. The static factories inflate fragment_premium_blocker_new or bind an existing view. The
 * overloads without a component use DataBindingUtil's default component and delegate to the ones
 * that take it.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel;

public abstract class FragmentPremiumBlockerNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView startTrialButton;

  @NonNull
  public final TextView terms;

  @Bindable
  protected PremiumViewModel mViewModel;

  protected FragmentPremiumBlockerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, TextView startTrialButton,
      TextView terms) {
    // Passes the observed-field count to ViewDataBinding, then keeps the three views, which are
    // final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.startTrialButton = startTrialButton;
    this.terms = terms;
  }

  /**
   * Each subclass decides whether setting the model marks anything dirty or triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

  @Nullable
  public PremiumViewModel getViewModel() {
    // Returns the current model, which may be null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumBlockerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBlockerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_premium_blocker_new through inflateInternal, attaching the result to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentPremiumBlockerNewBinding>inflateInternal(inflater, R.layout.fragment_premium_blocker_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBlockerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBlockerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere.
    return ViewDataBinding.<FragmentPremiumBlockerNewBinding>inflateInternal(inflater, R.layout.fragment_premium_blocker_new, null, false, component);
  }

  public static FragmentPremiumBlockerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBlockerNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type; the view must come from
    // fragment_premium_blocker_new.
    return (FragmentPremiumBlockerNewBinding)bind(component, view, R.layout.fragment_premium_blocker_new);
  }
}
