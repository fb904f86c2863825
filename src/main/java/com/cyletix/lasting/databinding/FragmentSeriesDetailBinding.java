/*
 * Declares the typed handle for the series detail layout: public final references to its views and
 * to three included-layout bindings, plus four bindable values (a Series and three booleans) whose
 * setters are abstract and left to a subclass. The getters only return the backing fields that
 * those setters write. Every static inflate and bind overload targets the same layout resource,
 * and the shorter overloads fill in the default binding component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Series;

public abstract class FragmentSeriesDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  /**
   * This is the binding of an included layout rather than a plain view, so values such as its
   * title are set through this object.
   */
  @NonNull
  public final TabBannerLayoutBinding banner;

  @NonNull
  public final SeriesButtonLayoutBinding beginButtonLayout;

  @NonNull
  public final LinearLayout bulletsLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmojiAppCompatTextView description;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final HeaderBinding seriesHeader;

  @Bindable
  protected Series mSeries;

  @Bindable
  protected boolean mAdded;

  @Bindable
  protected boolean mStartedAlready;

  @Bindable
  protected boolean mShowPremiumBanner;

  /**
   * The local field count is the number of observed slots the base class reserves; the
   * implementing subclass passes 3, one for each included binding.
   */
  protected FragmentSeriesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TabBannerLayoutBinding banner, SeriesButtonLayoutBinding beginButtonLayout,
      LinearLayout bulletsLayout, CoordinatorLayout coordinatorLayout,
      EmojiAppCompatTextView description, NestedScrollView scrollContainer,
      HeaderBinding seriesHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.banner = banner;
    this.beginButtonLayout = beginButtonLayout;
    this.bulletsLayout = bulletsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.scrollContainer = scrollContainer;
    this.seriesHeader = seriesHeader;
  }

  /**
   * This is abstract so the subclass can store the value, mark its dirty bit and request a rebind
   * in one step.
   */
  public abstract void setSeries(@Nullable Series series);

  @Nullable
  public Series getSeries() {
    return mSeries;
  }

  public abstract void setAdded(boolean added);

  public boolean getAdded() {
    return mAdded;
  }

  public abstract void setStartedAlready(boolean startedAlready);

  public boolean getStartedAlready() {
    return mStartedAlready;
  }

  public abstract void setShowPremiumBanner(boolean showPremiumBanner);

  public boolean getShowPremiumBanner() {
    return mShowPremiumBanner;
  }

  @NonNull
  public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesDetailBinding>inflateInternal(inflater, R.layout.fragment_series_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and the root's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<FragmentSeriesDetailBinding>inflateInternal(inflater, R.layout.fragment_series_detail, null, false, component);
  }

  public static FragmentSeriesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast depends on the library
    // picking the matching subclass for the layout id.
    return (FragmentSeriesDetailBinding)bind(component, view, R.layout.fragment_series_detail);
  }
}
