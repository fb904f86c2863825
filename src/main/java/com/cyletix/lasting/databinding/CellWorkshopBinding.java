/*
 * Abstract binding for the workshop list cell layout. It holds a WorkshopCell in mCell, exposed
 * through getCell and set through the abstract setCell, which the concrete class implements with
 * rebinding. Its static inflate and bind forms either pass DataBindingUtil.getDefaultComponent()
 * to their deprecated overloads or ask ViewDataBinding for the binding of R.layout.cell_workshop.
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
import com.cyletix.lasting.workshops.cells.WorkshopCell;

public abstract class CellWorkshopBinding extends ViewDataBinding {
  @Bindable
  protected WorkshopCell mCell;

  protected CellWorkshopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also marks the binding dirty, so the views refresh on the next pass.
   */
  public abstract void setCell(@Nullable WorkshopCell cell);

  @Nullable
  public WorkshopCell getCell() {
    // Returns the last cell given to setCell, or null if none has been set.
    return mCell;
  }

  @NonNull
  public static CellWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.cell_workshop selects the binding; root and attachToRoot follow LayoutInflater's
    // rules.
    return ViewDataBinding.<CellWorkshopBinding>inflateInternal(inflater, R.layout.cell_workshop, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached.
    return ViewDataBinding.<CellWorkshopBinding>inflateInternal(inflater, R.layout.cell_workshop, null, false, component);
  }

  public static CellWorkshopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (CellWorkshopBinding)bind(component, view, R.layout.cell_workshop);
  }
}
