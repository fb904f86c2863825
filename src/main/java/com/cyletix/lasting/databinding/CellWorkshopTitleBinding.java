/*
 * Connects the cell_workshop_title layout to a WorkshopTitleCell. The static inflate and bind
 * helpers create a binding for that layout. The concrete subclass takes a cell in setCell and
 * writes its title into the view on the following rebind. The cell, kept in mCell and returned by
 * getCell, is the only bindable value.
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
import com.cyletix.lasting.workshops.cells.WorkshopTitleCell;

public abstract class CellWorkshopTitleBinding extends ViewDataBinding {
  @Bindable
  protected WorkshopTitleCell mCell;

  protected CellWorkshopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which records the cell and requests a refresh. A null cell sets
   * the title view's text to null.
   */
  public abstract void setCell(@Nullable WorkshopTitleCell cell);

  @Nullable
  public WorkshopTitleCell getCell() {
    // Returns the last cell handed to setCell, or null if none has been.
    return mCell;
  }

  @NonNull
  public static CellWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the layout-id overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<CellWorkshopTitleBinding>inflateInternal(inflater, R.layout.cell_workshop_title, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned view where needed.
    return ViewDataBinding.<CellWorkshopTitleBinding>inflateInternal(inflater, R.layout.cell_workshop_title, null, false, component);
  }

  public static CellWorkshopTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of cell_workshop_title, since bind resolves the binding from
    // that layout id.
    return (CellWorkshopTitleBinding)bind(component, view, R.layout.cell_workshop_title);
  }
}
