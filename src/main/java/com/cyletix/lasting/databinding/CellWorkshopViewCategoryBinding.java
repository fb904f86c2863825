/*
 * Typed binding base for the cell_workshop_view_category layout, holding one bindable
 * WorkshopViewCategoryCell variable that getCell reads and a subclass's setCell writes. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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
import com.cyletix.lasting.workshops.cells.WorkshopViewCategoryCell;

public abstract class CellWorkshopViewCategoryBinding extends ViewDataBinding {
  /**
   * Only the subclass's setCell writes this field, and it stays null until a cell is set.
   */
  @Bindable
  protected WorkshopViewCategoryCell mCell;

  protected CellWorkshopViewCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCell(@Nullable WorkshopViewCategoryCell cell);

  @Nullable
  public WorkshopViewCategoryCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<CellWorkshopViewCategoryBinding>inflateInternal(inflater, R.layout.cell_workshop_view_category, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view that has no parent layout parameters.
    return ViewDataBinding.<CellWorkshopViewCategoryBinding>inflateInternal(inflater, R.layout.cell_workshop_view_category, null, false, component);
  }

  public static CellWorkshopViewCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopViewCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cell_workshop_view_category, since bind
    // resolves the binding for that layout id.
    return (CellWorkshopViewCategoryBinding)bind(component, view, R.layout.cell_workshop_view_category);
  }
}
