/*
 * Holds typed references to the fragment_series layout's views: a NoInternetCell, the LinearLayout
 * around it and the series RecyclerView. The layout declares no bindable variables, so the class
 * only exposes views. Instances come from the static inflate or bind factories, and each one uses
 * the fragment_series layout id.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.ui.program.NoInternetCell;

public abstract class FragmentSeriesBinding
    extends ViewDataBinding {
  /**
   * NoInternetCell is an app view class used directly as a field type, not a nested binding.
   */
  @NonNull
  public final NoInternetCell noInternetCell;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final RecyclerView seriesRecyclerView;

  /**
   * The subclass passes the views already found in the inflated tree; the local field count sizes
   * the base class's observer table.
   */
  protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoInternetCell noInternetCell, LinearLayout noInternetLayout,
      RecyclerView seriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetCell = noInternetCell;
    this.noInternetLayout = noInternetLayout;
    this.seriesRecyclerView = seriesRecyclerView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater, viewGroup, attachToRoot).
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The root gives layout params and is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater).
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent, so the tree is detached and root layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_series layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use bind(view).
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast narrows the general ViewDataBinding type that the base bind returns.
    return (FragmentSeriesBinding)bind(dataBindingComponent, view, R.layout.fragment_series);
  }
}
