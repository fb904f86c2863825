/*
 * Abstract binding for the series_button_layout layout. It exposes an add-to-home row, a begin
 * button, a divider view, and a nested binding for a premium banner. Five bindable inputs describe
 * the series state: whether it is added, already started, or single-session, whether the banner
 * shows, and the button label. Concrete subclasses implement the setters, while the getters here
 * return the stored values. Static helpers inflate series_button_layout or attach to an existing
 * view.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class SeriesButtonLayoutBinding extends ViewDataBinding {
  /**
   * A LinearLayout acting as a button, so listeners go on the whole row.
   */
  @NonNull
  public final LinearLayout addToHomeButton;

  @NonNull
  public final TextView beginButton;

  /**
   * A plain View with no specific widget type.
   */
  @NonNull
  public final View groupDivider;

  /**
   * A binding object, not a view. The banner's own views are reached through it.
   */
  @NonNull
  public final PremiumBlockerBannerBinding premiumBlockerBanner;

  /**
   * The four boolean inputs default to false until their setters run.
   */
  @Bindable
  protected boolean mAdded;

  @Bindable
  protected boolean mStartedAlready;

  @Bindable
  protected boolean mSingleSessionSeries;

  @Bindable
  protected boolean mShowPremiumBanner;

  /**
   * The label text for the button. It stays null until setButtonText is called.
   */
  @Bindable
  protected String mButtonText;

  /**
   * Subclasses pass in the three views and the banner binding taken from the inflated layout.
   */
  protected SeriesButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addToHomeButton, TextView beginButton, View groupDivider,
      PremiumBlockerBannerBinding premiumBlockerBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToHomeButton = addToHomeButton;
    this.beginButton = beginButton;
    this.groupDivider = groupDivider;
    this.premiumBlockerBanner = premiumBlockerBanner;
  }

  /**
   * The subclass is expected to store the value and schedule a rebind. Writing mAdded directly
   * skips that.
   */
  public abstract void setAdded(boolean added);

  public boolean getAdded() {
    return mAdded;
  }

  public abstract void setStartedAlready(boolean startedAlready);

  public boolean getStartedAlready() {
    return mStartedAlready;
  }

  public abstract void setSingleSessionSeries(boolean singleSessionSeries);

  public boolean getSingleSessionSeries() {
    return mSingleSessionSeries;
  }

  public abstract void setShowPremiumBanner(boolean showPremiumBanner);

  public boolean getShowPremiumBanner() {
    return mShowPremiumBanner;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  /**
   * Returns the last stored label, which can be null.
   */
  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static SeriesButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the view to root and only
    // using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeriesButtonLayoutBinding>inflateInternal(inflater, R.layout.series_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the view to a parent.
    return ViewDataBinding.<SeriesButtonLayoutBinding>inflateInternal(inflater, R.layout.series_button_layout, null, false, component);
  }

  public static SeriesButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from series_button_layout, and casts the
    // result.
    return (SeriesButtonLayoutBinding)bind(component, view, R.layout.series_button_layout);
  }
}
