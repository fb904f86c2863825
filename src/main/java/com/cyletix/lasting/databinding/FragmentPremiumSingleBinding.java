/*
 * Holds typed references to the views of the fragment_premium_single layout: the banner, close
 * button, scroll and content containers, title, trial button and its wrapper, price and terms
 * texts, plus the nested progress binding. It also holds two bindable flags, show-progress and
 * part-of-login. Callers get an instance from one of the static inflate or bind factories, and
 * each one ends in ViewDataBinding's inflateInternal or bind with the fragment_premium_single
 * layout id. The concrete subclass fills the final fields through the protected constructor and
 * implements both setters. The getters only read back the stored flags.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.views.BottomCropImage;

public abstract class FragmentPremiumSingleBinding
    extends ViewDataBinding {
  @NonNull
  public final BottomCropImage bannerImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ScrollView contentScrollContainer;

  @NonNull
  public final TextView priceText;

  /**
   * A nested binding object, not a View; reach its own fields to get at the views of the included
   * progress layout.
   */
  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView startTrialButton;

  @NonNull
  public final RelativeLayout startTrialButtonButtonLayout;

  @NonNull
  public final TextView subscribeNowTitle;

  @NonNull
  public final TextView subscriptionTerms;

  @Bindable
  protected boolean mShowProgress;

  @Bindable
  protected boolean mIsPartOfLogin;

  /**
   * The base class receives the local field count so it can size its table of observed fields;
   * every view argument arrives already resolved from the inflated tree.
   */
  protected FragmentPremiumSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomCropImage bannerImage, AppCompatImageView closeButton,
      LinearLayout contentContainer, ScrollView contentScrollContainer, TextView priceText,
      LayoutSmallProgressBinding progressInclude, TextView startTrialButton,
      RelativeLayout startTrialButtonButtonLayout, TextView subscribeNowTitle,
      TextView subscriptionTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentScrollContainer = contentScrollContainer;
    this.priceText = priceText;
    this.progressInclude = progressInclude;
    this.startTrialButton = startTrialButton;
    this.startTrialButtonButtonLayout = startTrialButtonButtonLayout;
    this.subscribeNowTitle = subscribeNowTitle;
    this.subscriptionTerms = subscriptionTerms;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind
   * rather than touching the progress view at once.
   */
  public abstract void setShowProgress(boolean showProgress);

  /**
   * Returns the last value stored, which stays false until a setter has run.
   */
  public boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setIsPartOfLogin(boolean isPartOfLogin);

  /**
   * Reads the flag as stored; false until setIsPartOfLogin is first called.
   */
  public boolean getIsPartOfLogin() {
    return mIsPartOfLogin;
  }

  @NonNull
  public static FragmentPremiumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so any adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater, viewGroup, attachToRoot).
   */
  @Deprecated
  @NonNull
  public static FragmentPremiumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The explicit type argument fixes the return type, so callers need no cast; root is used for
    // layout params and, when attachToRoot is true, as the parent.
    return ViewDataBinding.<FragmentPremiumSingleBinding>inflateInternal(inflater, R.layout.fragment_premium_single, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentPremiumSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated tree is detached and its root layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater).
   */
  @Deprecated
  @NonNull
  public static FragmentPremiumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<FragmentPremiumSingleBinding>inflateInternal(inflater, R.layout.fragment_premium_single, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentPremiumSingleBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an already inflated fragment_premium_single
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use bind(view).
   */
  @Deprecated
  @NonNull
  public static FragmentPremiumSingleBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentPremiumSingleBinding)bind(dataBindingComponent, view, R.layout.fragment_premium_single);
  }
}
