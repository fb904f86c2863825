/*
 * Declares the typed view handle for the series-list screen. A fragment builds it with the static
 * inflate or bind methods and then reads the RecyclerView and the included small-progress binding
 * straight from the final fields. It passes a SeriesListViewModel to setViewModel, which a
 * concrete subclass implements to record the model and schedule a rebind. Every factory ends in
 * ViewDataBinding with the fragment_series_list layout, using the default binding component unless
 * one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.v2.scenes.main.library.vm.SeriesListViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentSeriesListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final RecyclerView seriesList;

  /**
   * Holds the last model handed to setViewModel; getViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected SeriesListViewModel mViewModel;

  /**
   * The subclass passes in the views it has already located; both are stored here once and never
   * reassigned.
   */
  protected FragmentSeriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSmallProgressBinding progressInclude, RecyclerView seriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressInclude = progressInclude;
    this.seriesList = seriesList;
  }

  public abstract void setViewModel(@Nullable SeriesListViewModel viewModel);

  @Nullable
  public SeriesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that accepts a specific binding component; the shorter overload above delegates
    // here with the default one.
    return (FragmentSeriesListBinding)ViewDataBinding.<FragmentSeriesListBinding>inflateInternal(inflater, com.cyletix.lasting.R.layout.fragment_series_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (FragmentSeriesListBinding)ViewDataBinding.<FragmentSeriesListBinding>inflateInternal(inflater, com.cyletix.lasting.R.layout.fragment_series_list, null, false, component);
  }

  public static FragmentSeriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding, so the cast narrows it; view must be the root of
    // fragment_series_list.
    return (FragmentSeriesListBinding)bind(component, view, com.cyletix.lasting.R.layout.fragment_series_list);
  }
}
