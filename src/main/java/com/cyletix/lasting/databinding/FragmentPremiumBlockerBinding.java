/*
 * Declares the typed handle for the premium blocker layout: public final references to its close
 * button, start-trial button, terms text and text view, plus static factories that inflate the
 * layout or bind an existing view. The constructor only stores the views it is given, which the
 * subclass has cast from its mapped array. The inflate overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that take one. Those call
 * inflateInternal with R.layout.fragment_premium_blocker, and bind casts the result of binding a
 * view that has already been inflated.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentPremiumBlockerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView startTrialButton;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView text;

  protected FragmentPremiumBlockerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, TextView startTrialButton,
      TextView terms, TextView text) {
    // The local field count goes to ViewDataBinding, which tracks that many observed fields; the
    // four view references are fixed from then on.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.startTrialButton = startTrialButton;
    this.terms = terms;
    this.text = text;
  }

  @NonNull
  public static FragmentPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_premium_blocker into root and, when attachToRoot is true,
    // adds it there, then returns the binding for the result.
    return ViewDataBinding.<FragmentPremiumBlockerBinding>inflateInternal(inflater, R.layout.fragment_premium_blocker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated with a null root and attachToRoot false, so the caller
    // must add it to a view tree.
    return ViewDataBinding.<FragmentPremiumBlockerBinding>inflateInternal(inflater, R.layout.fragment_premium_blocker, null, false, component);
  }

  public static FragmentPremiumBlockerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBlockerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_premium_blocker, whose layout id is passed
    // to bind.
    return (FragmentPremiumBlockerBinding)bind(component, view, R.layout.fragment_premium_blocker);
  }
}
