/*
 * Declares the binding for the fragment_series_journey layout. It exposes the background image,
 * the included header binding and the recycler view as final fields, plus two bindable variables,
 * a legacy Series and a showVersionMenu flag, whose setters are left abstract. The static inflate
 * and bind helpers all resolve to R.layout.fragment_series_journey. Those without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Series;

public abstract class FragmentSeriesJourneyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This holds the value last passed to setSeries. Only the subclass decides whether it affects
   * any view.
   */
  @Bindable
  protected Series mSeries;

  @Bindable
  protected boolean mShowVersionMenu;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding.
   */
  protected FragmentSeriesJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImage, HeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public abstract void setSeries(@Nullable Series Series);

  @Nullable
  public Series getSeries() {
    return mSeries;
  }

  public abstract void setShowVersionMenu(boolean showVersionMenu);

  public boolean getShowVersionMenu() {
    return mShowVersionMenu;
  }

  @NonNull
  public static FragmentSeriesJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used so callers need not supply one. The three-argument form
    // delegates to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<FragmentSeriesJourneyBinding>inflateInternal(inflater, R.layout.fragment_series_journey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentSeriesJourneyBinding>inflateInternal(inflater, R.layout.fragment_series_journey, null, false, component);
  }

  @NonNull
  public static FragmentSeriesJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view. It relies on the view having been inflated from
    // fragment_series_journey.
    return (FragmentSeriesJourneyBinding)bind(component, view, R.layout.fragment_series_journey);
  }
}
