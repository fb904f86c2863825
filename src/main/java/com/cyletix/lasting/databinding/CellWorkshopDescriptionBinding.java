/*
 * Declares the binding for the workshop description cell layout: a typed handle to its single text
 * view and a bindable WorkshopDescriptionCell slot. The static inflate methods build the view tree
 * from R.layout.cell_workshop_description. The bind methods attach to a tree that is already
 * inflated. Callers then hand a cell to setCell.
 */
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
import com.cyletix.lasting.workshops.cells.WorkshopDescriptionCell;

public abstract class CellWorkshopDescriptionBinding extends ViewDataBinding {
  /**
   * Captured once in the constructor; final, so it names the same TextView for the whole life of
   * the binding.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds whatever setCell last received. It is null until then, and getCell returns it unchanged.
   */
  @Bindable
  protected WorkshopDescriptionCell mCell;

  protected CellWorkshopDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Left abstract; an implementation stores the cell and schedules a refresh, and null is
   * accepted.
   */
  public abstract void setCell(@Nullable WorkshopDescriptionCell cell);

  @Nullable
  public WorkshopDescriptionCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and leaves attaching to the attachToRoot flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters for the tree's root view.
    return ViewDataBinding.<CellWorkshopDescriptionBinding>inflateInternal(inflater, R.layout.cell_workshop_description, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<CellWorkshopDescriptionBinding>inflateInternal(inflater, R.layout.cell_workshop_description, null, false, component);
  }

  public static CellWorkshopDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellWorkshopDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing tree inflated from this layout; the cast assumes the view was built from
    // cell_workshop_description.
    return (CellWorkshopDescriptionBinding)bind(component, view, R.layout.cell_workshop_description);
  }
}
