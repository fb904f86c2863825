package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.adapters.data.StickyHeaderCell;

/**
 * Binding for R.layout.sticky_header_cell. It exposes the title view and holds the cell being
 * shown.
 */
public abstract class StickyHeaderCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected StickyHeaderCell mCell;

  protected StickyHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The subclass stores the cell and schedules a rebind.
   */
  public abstract void setCell(@Nullable StickyHeaderCell cell);

  @Nullable
  public StickyHeaderCell getCell() {
    return mCell;
  }

  @NonNull
  public static StickyHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sticky_header_cell, root, attachToRoot, d).
   */
  @NonNull
  @Deprecated
  public static StickyHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<StickyHeaderCellBinding>inflateInternal(inflater, R.layout.sticky_header_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StickyHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sticky_header_cell, null, false, d).
   */
  @NonNull
  @Deprecated
  public static StickyHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params from a parent are
    // applied.
    return ViewDataBinding.<StickyHeaderCellBinding>inflateInternal(inflater, R.layout.sticky_header_cell, null, false, component);
  }

  /**
   * The view must be the root of a sticky_header_cell layout.
   */
  public static StickyHeaderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, d).
   */
  @Deprecated
  public static StickyHeaderCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view belongs to a different layout.
    return (StickyHeaderCellBinding)bind(component, view, R.layout.sticky_header_cell);
  }
}
