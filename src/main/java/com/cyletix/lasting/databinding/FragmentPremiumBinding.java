/*
 * Declares the typed view holder for the premium subscription layout. It holds the banner image,
 * close button, content containers with four arrow-and-text points, monthly and yearly
 * subscription buttons, terms text and an included footer button binding. Two bindable flags,
 * mIsPartOfLogin and mShowProgress, are read through getters, while the implementation supplies
 * the setters. inflate returns the concrete binding for fragment_premium; bind attaches to a view
 * already inflated from it.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.ui.premium.PremiumSubscriptionButton;
import com.cyletix.lasting.views.BottomCropImage;

public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final BottomCropImage bannerImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ScrollView contentScrollContainer;

  /**
   * Monthly and yearly share the custom subscription button type, so both offer the same API.
   */
  @NonNull
  public final PremiumSubscriptionButton monthlyButton;

  /**
   * Points 1 to 4 each come as an arrow image plus a text view, held as separate fields.
   */
  @NonNull
  public final AppCompatImageView point1Arrow;

  @NonNull
  public final TextView point1Text;

  @NonNull
  public final AppCompatImageView point2Arrow;

  @NonNull
  public final TextView point2Text;

  @NonNull
  public final AppCompatImageView point3Arrow;

  @NonNull
  public final TextView point3Text;

  @NonNull
  public final AppCompatImageView point4Arrow;

  @NonNull
  public final TextView point4Text;

  @NonNull
  public final LinearLayout premiumButtonContainer;

  /**
   * The included footer layout, held as its own binding, so its views are reached through it.
   */
  @NonNull
  public final PremiumFooterButtonBinding startTrialButtonButtonLayout;

  @NonNull
  public final TextView subscriptionTerms;

  @NonNull
  public final PremiumSubscriptionButton yearlyButton;

  /**
   * Bindable so layout expressions can depend on it; false until setIsPartOfLogin is called.
   */
  @Bindable
  protected boolean mIsPartOfLogin;

  /**
   * Bindable like mIsPartOfLogin and likewise false until its setter runs.
   */
  @Bindable
  protected boolean mShowProgress;

  /**
   * Seventeen members arrive already cast from the mapped layout array (sixteen views and one
   * included binding); _localFieldCount goes to the base for observed slots.
   */
  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCropImage bannerImage, AppCompatImageView closeButton, LinearLayout contentContainer,
      ScrollView contentScrollContainer, PremiumSubscriptionButton monthlyButton,
      AppCompatImageView point1Arrow, TextView point1Text, AppCompatImageView point2Arrow,
      TextView point2Text, AppCompatImageView point3Arrow, TextView point3Text,
      AppCompatImageView point4Arrow, TextView point4Text, LinearLayout premiumButtonContainer,
      PremiumFooterButtonBinding startTrialButtonButtonLayout, TextView subscriptionTerms,
      PremiumSubscriptionButton yearlyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentScrollContainer = contentScrollContainer;
    this.monthlyButton = monthlyButton;
    this.point1Arrow = point1Arrow;
    this.point1Text = point1Text;
    this.point2Arrow = point2Arrow;
    this.point2Text = point2Text;
    this.point3Arrow = point3Arrow;
    this.point3Text = point3Text;
    this.point4Arrow = point4Arrow;
    this.point4Text = point4Text;
    this.premiumButtonContainer = premiumButtonContainer;
    this.startTrialButtonButtonLayout = startTrialButtonButtonLayout;
    this.subscriptionTerms = subscriptionTerms;
    this.yearlyButton = yearlyButton;
  }

  /**
   * Left abstract, so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setShowProgress(boolean showProgress);

  public abstract void setIsPartOfLogin(boolean isPartOfLogin);

  /**
   * Returns the stored flag, not the current visibility of any view.
   */
  public boolean getShowProgress() {
    return mShowProgress;
  }

  public boolean getIsPartOfLogin() {
    return mIsPartOfLogin;
  }

  /**
   * With attachToRoot false the parent only supplies layout params.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload that does the inflating; the default-component overloads forward here
   * or to the parentless one.
   */
  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root keeps no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  /**
   * Uses the default component; the overload's cast assumes the view was inflated from
   * fragment_premium.
   */
  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
