/*
 * Connects the cell_workshop_text layout to a WorkshopTextCell. The static factories inflate or
 * bind a view of that layout, and the concrete subclass accepts the cell via setCell and pushes
 * its text into the layout on the next rebind. mCell, exposed by getCell, is the only bindable
 * state.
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
import com.cyletix.lasting.workshops.cells.WorkshopTextCell;

public abstract class CellWorkshopTextBinding extends ViewDataBinding {
  @Bindable
  protected WorkshopTextCell mCell;

  protected CellWorkshopTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass keeps the cell and marks the binding dirty. A null cell gives the text view null
   * on the next pass.
   */
  public abstract void setCell(@Nullable WorkshopTextCell cell);

  @Nullable
  public WorkshopTextCell getCell() {
    // Yields the cell from the latest setCell, or null before any call.
    return mCell;
  }

  @NonNull
  public static CellWorkshopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and uses the overload that names the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters; it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<CellWorkshopTextBinding>inflateInternal(inflater, R.layout.cell_workshop_text, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the result unattached for the caller to place.
    return ViewDataBinding.<CellWorkshopTextBinding>inflateInternal(inflater, R.layout.cell_workshop_text, null, false, component);
  }

  public static CellWorkshopTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view came from cell_workshop_text, because bind resolves the
    // binding from that layout id.
    return (CellWorkshopTextBinding)bind(component, view, R.layout.cell_workshop_text);
  }
}
