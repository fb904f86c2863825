/*
 * Abstract binding for R.layout.cell_growth_report with one bindable GrowthReportCell held in
 * mCell. getCell returns the last stored cell or null, and the concrete class supplies setCell.
 * The static inflate and bind overloads pass this layout id to ViewDataBinding. When no component
 * is given, they use DataBindingUtil's default component.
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
import com.cyletix.lasting.session.cells.GrowthReportCell;

public abstract class CellGrowthReportBinding extends ViewDataBinding {
  /**
   * The field is protected so the subclass can assign it directly and read it inside its click
   * handler.
   */
  @Bindable
  protected GrowthReportCell mCell;

  /**
   * No view fields are declared, so only the root and the field count reach the parent.
   */
  protected CellGrowthReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Concrete bindings define what storing the cell triggers.
   */
  public abstract void setCell(@Nullable GrowthReportCell cell);

  @Nullable
  public GrowthReportCell getCell() {
    // Returns the stored cell, which is null until one is set.
    return mCell;
  }

  @NonNull
  public static CellGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to
    // root.
    return ViewDataBinding.<CellGrowthReportBinding>inflateInternal(inflater, R.layout.cell_growth_report, root, attachToRoot, component);
  }

  @NonNull
  public static CellGrowthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent layout params.
    return ViewDataBinding.<CellGrowthReportBinding>inflateInternal(inflater, R.layout.cell_growth_report, null, false, component);
  }

  public static CellGrowthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGrowthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result after binding the view as cell_growth_report.
    return (CellGrowthReportBinding)bind(component, view, R.layout.cell_growth_report);
  }
}
