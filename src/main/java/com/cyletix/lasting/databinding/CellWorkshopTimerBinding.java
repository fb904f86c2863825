/*
 * Connects the cell_workshop_timer layout to a WorkshopTimerCell. It exposes the layout's close
 * button and timer view as fields fixed at construction. The static inflate and bind methods
 * create the binding. The concrete subclass receives the cell through setCell and fills in the
 * views on a rebind.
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
import com.cyletix.lasting.workshops.cells.WorkshopTimerCell;

public abstract class CellWorkshopTimerBinding extends ViewDataBinding {
  /**
   * Fixed in the constructor; the subclass attaches the close-click listener to this view.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * The binding itself writes nothing into this view; it is only exposed here.
   */
  @NonNull
  public final TextView timer;

  @Bindable
  protected WorkshopTimerCell mCell;

  protected CellWorkshopTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.timer = timer;
  }

  /**
   * The subclass saves the cell and schedules a rebind. Clicks read the cell at tap time, so a
   * later setCell also redirects them.
   */
  public abstract void setCell(@Nullable WorkshopTimerCell cell);

  @Nullable
  public WorkshopTimerCell getCell() {
    // Null until setCell is first called, and then the last cell given.
    return mCell;
  }

  @NonNull
  public static CellWorkshopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that inflates by layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and does not receive the
    // inflated view.
    return ViewDataBinding.<CellWorkshopTimerBinding>inflateInternal(inflater, R.layout.cell_workshop_timer, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is detached.
    return ViewDataBinding.<CellWorkshopTimerBinding>inflateInternal(inflater, R.layout.cell_workshop_timer, null, false, component);
  }

  public static CellWorkshopTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from cell_workshop_timer; the binding is found by that layout
    // id before the cast.
    return (CellWorkshopTimerBinding)bind(component, view, R.layout.cell_workshop_timer);
  }
}
