/*
 * Exposes the six views of the premium_subscription_button layout as final fields so callers can
 * reach them directly; the class declares no bindable variables. The constructor receives each
 * view already located by the subclass. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the same layout id, filling in DataBindingUtil's
 * default component when none is given.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class PremiumSubscriptionButtonBinding extends ViewDataBinding {
  /**
   * Root CardView of the layout; the constructor receives it as the first view.
   */
  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView dayFreeTrialLabel;

  @NonNull
  public final TextView subscriptionLengthText;

  @NonNull
  public final TextView subscriptionPriceText;

  @NonNull
  public final TextView subscriptionTypeText;

  /**
   * The views arrive already located by the subclass. This parameter order is not the slot order
   * of the subclass's bindings array, so both must change together when a view is added.
   */
  protected PremiumSubscriptionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonContainer, ConstraintLayout contentContainer,
      TextView dayFreeTrialLabel, TextView subscriptionLengthText, TextView subscriptionPriceText,
      TextView subscriptionTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.dayFreeTrialLabel = dayFreeTrialLabel;
    this.subscriptionLengthText = subscriptionLengthText;
    this.subscriptionPriceText = subscriptionPriceText;
    this.subscriptionTypeText = subscriptionTypeText;
  }

  @NonNull
  public static PremiumSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. Callers that need another component use the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumSubscriptionButtonBinding>inflateInternal(inflater, R.layout.premium_subscription_button, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root's layout params are not resolved against a
    // parent and the caller must attach the root.
    return ViewDataBinding.<PremiumSubscriptionButtonBinding>inflateInternal(inflater, R.layout.premium_subscription_button, null, false, component);
  }

  public static PremiumSubscriptionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumSubscriptionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view's layout is premium_subscription_button.
    return (PremiumSubscriptionButtonBinding)bind(component, view, R.layout.premium_subscription_button);
  }
}
