/*
 * Declares the binding for the premium_blocker_banner layout: one boolean, showPremiumBanner, plus
 * static factories that inflate the layout or bind an already inflated view. Each factory without
 * a component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * and those reach ViewDataBinding with the layout id. Storing a new value and refreshing the view
 * is left to the subclass.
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

public abstract class PremiumBlockerBannerBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setShowPremiumBanner; it is false until a value is set.
   */
  @Bindable
  protected boolean mShowPremiumBanner;

  protected PremiumBlockerBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowPremiumBanner(boolean showPremiumBanner);

  public boolean getShowPremiumBanner() {
    return mShowPremiumBanner;
  }

  @NonNull
  public static PremiumBlockerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching the new view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumBlockerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumBlockerBannerBinding>inflateInternal(inflater, R.layout.premium_blocker_banner, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumBlockerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumBlockerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<PremiumBlockerBannerBinding>inflateInternal(inflater, R.layout.premium_blocker_banner, null, false, component);
  }

  public static PremiumBlockerBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumBlockerBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from premium_blocker_banner, whose layout id is
    // passed along here.
    return (PremiumBlockerBannerBinding)bind(component, view, R.layout.premium_blocker_banner);
  }
}
