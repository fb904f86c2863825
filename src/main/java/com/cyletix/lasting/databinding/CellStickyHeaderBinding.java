/*
 * Abstract binding for the sticky header layout, which has no variables; it only offers static
 * ways to create a binding. Each inflate and bind form either passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload or asks ViewDataBinding for the
 * binding of R.layout.cell_sticky_header.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class CellStickyHeaderBinding extends ViewDataBinding {
  protected CellStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so most callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding inflates; root and attachToRoot follow
    // LayoutInflater's rules.
    return ViewDataBinding.<CellStickyHeaderBinding>inflateInternal(inflater, R.layout.cell_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is not attached to any parent.
    return ViewDataBinding.<CellStickyHeaderBinding>inflateInternal(inflater, R.layout.cell_sticky_header, null, false, component);
  }

  public static CellStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellStickyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build around the given view; the result
    // is cast to this type.
    return (CellStickyHeaderBinding)bind(component, view, R.layout.cell_sticky_header);
  }
}
