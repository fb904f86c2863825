/*
 * Binds the cell_workshop_category_section layout to a WorkshopCategorySectionCell. It holds the
 * section's title text view and the RecyclerView that lists its workshop categories. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal and bind wraps an inflated
 * view; the overloads without a component pass DataBindingUtil.getDefaultComponent().
 * CellWorkshopCategorySectionBindingImpl supplies setCell and fills the title and the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell;

public abstract class CellWorkshopCategorySectionBinding extends ViewDataBinding {

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView workshopCategoryRecyclerView;

  /**
   * Null until setCell is called; getCell returns it as stored.
   */
  @Bindable
  protected WorkshopCategorySectionCell mCell;

  protected CellWorkshopCategorySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView categoryTitle, RecyclerView workshopCategoryRecyclerView) {
    // Both views come in already located in the inflated tree; the subclass passes 0 observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.workshopCategoryRecyclerView = workshopCategoryRecyclerView;
  }

  public abstract void setCell(@Nullable WorkshopCategorySectionCell cell);

  @Nullable
  public WorkshopCategorySectionCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, adding the returned view is left to the caller, and root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellWorkshopCategorySectionBinding>inflateInternal(inflater, R.layout.cell_workshop_category_section, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<CellWorkshopCategorySectionBinding>inflateInternal(inflater, R.layout.cell_workshop_category_section, null, false, component);
  }

  public static CellWorkshopCategorySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopCategorySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by cell_workshop_category_section, so the cast holds for views from
    // that layout.
    return (CellWorkshopCategorySectionBinding)bind(component, view, R.layout.cell_workshop_category_section);
  }
}
