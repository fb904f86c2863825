/*
 * Abstract binding for the workshop banner layout. It holds a WorkshopBannerCell in mCell, exposed
 * through getCell and set through the abstract setCell, which the concrete class implements. Its
 * static inflate and bind forms either pass DataBindingUtil.getDefaultComponent() to their
 * deprecated overloads or ask ViewDataBinding for the binding of R.layout.cell_workshop_banner.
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
import com.cyletix.lasting.workshops.cells.WorkshopBannerCell;

public abstract class CellWorkshopBannerBinding extends ViewDataBinding {
  @Bindable
  protected WorkshopBannerCell mCell;

  protected CellWorkshopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each implementation decides how storing the cell interacts with dirty flags and rebinding.
   */
  public abstract void setCell(@Nullable WorkshopBannerCell cell);

  @Nullable
  public WorkshopBannerCell getCell() {
    // Returns whatever setCell last stored, or null before the first call.
    return mCell;
  }

  @NonNull
  public static CellWorkshopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding inflates; the parent arguments follow
    // LayoutInflater.
    return ViewDataBinding.<CellWorkshopBannerBinding>inflateInternal(inflater, R.layout.cell_workshop_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<CellWorkshopBannerBinding>inflateInternal(inflater, R.layout.cell_workshop_banner, null, false, component);
  }

  public static CellWorkshopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view of this layout and casts it to this type.
    return (CellWorkshopBannerBinding)bind(component, view, R.layout.cell_workshop_banner);
  }
}
