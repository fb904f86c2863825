/*
 * Connects the cell_workshop_large_title layout to a WorkshopLargeTitleCell. The static inflate
 * and bind methods build an instance tied to that layout. Callers then hand it a cell through
 * setCell, and the concrete subclass copies the cell's data into the views on the next rebind. The
 * cell is the binding's only bindable state: it is held in mCell and read back through getCell.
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
import com.cyletix.lasting.workshops.cells.WorkshopLargeTitleCell;

public abstract class CellWorkshopLargeTitleBinding extends ViewDataBinding {
  @Bindable
  protected WorkshopLargeTitleCell mCell;

  protected CellWorkshopLargeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the cell and flags it as changed so the views refresh. A null cell leaves
   * the title text null.
   */
  public abstract void setCell(@Nullable WorkshopLargeTitleCell cell);

  @Nullable
  public WorkshopLargeTitleCell getCell() {
    // Returns whatever setCell last stored, or null if setCell has not been called yet.
    return mCell;
  }

  @NonNull
  public static CellWorkshopLargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopLargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. With attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<CellWorkshopLargeTitleBinding>inflateInternal(inflater, R.layout.cell_workshop_large_title, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopLargeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopLargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned view is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<CellWorkshopLargeTitleBinding>inflateInternal(inflater, R.layout.cell_workshop_large_title, null, false, component);
  }

  public static CellWorkshopLargeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopLargeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cell_workshop_large_title, because bind looks
    // up the binding by that layout id.
    return (CellWorkshopLargeTitleBinding)bind(component, view, R.layout.cell_workshop_large_title);
  }
}
