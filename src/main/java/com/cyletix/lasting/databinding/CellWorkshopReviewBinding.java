/*
 * Connects the cell_workshop_review layout to a WorkshopReviewCell. The static inflate and bind
 * methods produce an instance tied to that layout. The concrete subclass takes the cell in setCell
 * and writes its text into the views on the next rebind. mCell is the single bindable value,
 * exposed through getCell.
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
import com.cyletix.lasting.workshops.cells.WorkshopReviewCell;

public abstract class CellWorkshopReviewBinding extends ViewDataBinding {
  @Bindable
  protected WorkshopReviewCell mCell;

  protected CellWorkshopReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the cell and marks it dirty. A null cell leaves all three review texts null on the next
   * pass.
   */
  public abstract void setCell(@Nullable WorkshopReviewCell cell);

  @Nullable
  public WorkshopReviewCell getCell() {
    // Null until setCell is first called; afterwards it is the last cell passed in.
    return mCell;
  }

  @NonNull
  public static CellWorkshopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the overload that inflates by layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<CellWorkshopReviewBinding>inflateInternal(inflater, R.layout.cell_workshop_review, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CellWorkshopReviewBinding>inflateInternal(inflater, R.layout.cell_workshop_review, null, false, component);
  }

  public static CellWorkshopReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is cell_workshop_review, since the binding is resolved
    // from that layout id before the cast.
    return (CellWorkshopReviewBinding)bind(component, view, R.layout.cell_workshop_review);
  }
}
