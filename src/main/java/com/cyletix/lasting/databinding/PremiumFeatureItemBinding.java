/*
 * Declares the binding for the premium_feature_item layout, whose one variable is a
 * PremiumFeature. The static inflate and bind methods resolve the layout by
 * R.layout.premium_feature_item. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Storing a new feature and
 * refreshing the views is left to the subclass.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumFeature;

public abstract class PremiumFeatureItemBinding extends ViewDataBinding {
  @Bindable
  protected PremiumFeature mPremiumFeature;

  protected PremiumFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the feature, marks it dirty and schedules a rebind.
   */
  public abstract void setPremiumFeature(@Nullable PremiumFeature premiumFeature);

  @Nullable
  public PremiumFeature getPremiumFeature() {
    return mPremiumFeature;
  }

  @NonNull
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<PremiumFeatureItemBinding>inflateInternal(inflater, R.layout.premium_feature_item, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view is returned detached.
    return ViewDataBinding.<PremiumFeatureItemBinding>inflateInternal(inflater, R.layout.premium_feature_item, null, false, component);
  }

  public static PremiumFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from premium_feature_item.
    return (PremiumFeatureItemBinding)bind(component, view, R.layout.premium_feature_item);
  }
}
