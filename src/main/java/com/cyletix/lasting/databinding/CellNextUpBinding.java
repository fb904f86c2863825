/*
 * Typed binding for the cell_next_up layout that carries a NextUpCell; the concrete subclass turns
 * that cell into text and a click handler. The static inflate and bind overloads all resolve to
 * ViewDataBinding with the cell_next_up resource, the shorter ones filling in DataBindingUtil's
 * default component.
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
import com.cyletix.lasting.session.cells.NextUpCell;

public abstract class CellNextUpBinding extends ViewDataBinding {
  /**
   * Read by getCell and by the concrete subclass when it binds views and handles clicks; null
   * until setCell is called.
   */
  @Bindable
  protected NextUpCell mCell;

  protected CellNextUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCell(@Nullable NextUpCell cell);

  @Nullable
  public NextUpCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding; its root view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<CellNextUpBinding>inflateInternal(inflater, R.layout.cell_next_up, root, attachToRoot, component);
  }

  @NonNull
  public static CellNextUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellNextUpBinding>inflateInternal(inflater, R.layout.cell_next_up, null, false, component);
  }

  public static CellNextUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNextUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from cell_next_up; the cast relies on the view coming from
    // that layout.
    return (CellNextUpBinding)bind(component, view, R.layout.cell_next_up);
  }
}
