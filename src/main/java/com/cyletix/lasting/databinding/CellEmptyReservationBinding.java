/*
 * Abstract binding for R.layout.cell_empty_reservation that carries a single bindable variable, an
 * EmptyReservationCell, in mCell. The concrete class implements setCell, and getCell returns
 * whatever was last stored, which is null before any set. The static inflate and bind overloads
 * reach ViewDataBinding with this layout id. Those without a component use DataBindingUtil's
 * default.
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
import com.cyletix.lasting.workshops.cells.EmptyReservationCell;

public abstract class CellEmptyReservationBinding extends ViewDataBinding {
  @Bindable
  protected EmptyReservationCell mCell;

  protected CellEmptyReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each concrete binding decides what storing a cell does, such as whether it raises dirty flags
   * or requests a rebind.
   */
  public abstract void setCell(@Nullable EmptyReservationCell cell);

  @Nullable
  public EmptyReservationCell getCell() {
    // Returns the stored reference as is, and null until a cell has been set.
    return mCell;
  }

  @NonNull
  public static CellEmptyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEmptyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this inflation to cell_empty_reservation and its concrete
    // binding.
    return ViewDataBinding.<CellEmptyReservationBinding>inflateInternal(inflater, R.layout.cell_empty_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static CellEmptyReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEmptyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<CellEmptyReservationBinding>inflateInternal(inflater, R.layout.cell_empty_reservation, null, false, component);
  }

  public static CellEmptyReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEmptyReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is checked against cell_empty_reservation, and the result is cast to this type.
    return (CellEmptyReservationBinding)bind(component, view, R.layout.cell_empty_reservation);
  }
}
