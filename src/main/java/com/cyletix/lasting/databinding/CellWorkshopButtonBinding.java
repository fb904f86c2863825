/*
 * Binds the cell_workshop_button layout to a WorkshopButtonCell and holds its image view and name
 * text view as final fields. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that
 * take one. setCell is left to CellWorkshopButtonBindingImpl, which stores the cell and schedules
 * the views to refresh.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.WorkshopButtonCell;

public abstract class CellWorkshopButtonBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The cell last given to setCell. It stays null until then, and getCell returns it unchanged,
   * null included.
   */
  @Bindable
  protected WorkshopButtonCell mCell;

  protected CellWorkshopButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView nameTextView) {
    // _localFieldCount is how many observable fields the base class watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameTextView = nameTextView;
  }

  public abstract void setCell(@Nullable WorkshopButtonCell cell);

  @Nullable
  public WorkshopButtonCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellWorkshopButtonBinding>inflateInternal(inflater, R.layout.cell_workshop_button, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout parameters until it is added to one.
    return ViewDataBinding.<CellWorkshopButtonBinding>inflateInternal(inflater, R.layout.cell_workshop_button, null, false, component);
  }

  public static CellWorkshopButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id, so the cast holds only for a view inflated from
    // cell_workshop_button.
    return (CellWorkshopButtonBinding)bind(component, view, R.layout.cell_workshop_button);
  }
}
