/*
 * Declares the typed binding for the fragment_premium_bought layout, exposing the close button
 * view and holding a PremiumViewModel. The static inflate and bind factories all resolve to that
 * one layout resource. The overloads without a component argument pass DataBindingUtil's default
 * component on to the overloads that take one, and those do the actual inflation or binding.
 * Subclasses supply setViewModel.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel;

public abstract class FragmentPremiumBoughtBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @Bindable
  protected PremiumViewModel mViewModel;

  protected FragmentPremiumBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

  @Nullable
  public PremiumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBoughtBinding>inflateInternal(inflater, R.layout.fragment_premium_bought, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<FragmentPremiumBoughtBinding>inflateInternal(inflater, R.layout.fragment_premium_bought, null, false, component);
  }

  public static FragmentPremiumBoughtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBoughtBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class picks the binding class registered for
    // fragment_premium_bought.
    return (FragmentPremiumBoughtBinding)bind(component, view, R.layout.fragment_premium_bought);
  }
}
