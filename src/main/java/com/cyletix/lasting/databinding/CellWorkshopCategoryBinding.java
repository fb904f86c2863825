/*
 * Binds the cell_workshop_category layout to a WorkshopCategoryCell. It holds the badge container,
 * the booked and starting badges, and the title, type and description views as final fields.
 * inflate and bind create or wrap that layout, and the overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). CellWorkshopCategoryBindingImpl supplies setCell and
 * fills these views from the cell.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.views.BadgeTextView;
import com.cyletix.lasting.workshops.cells.WorkshopCategoryCell;

public abstract class CellWorkshopCategoryBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final BadgeTextView bookedBadge;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final BadgeTextView startingBadge;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView workshopDescription;

  /**
   * Set only through setCell. It is null until a cell is given, and getCell returns it as stored.
   */
  @Bindable
  protected WorkshopCategoryCell mCell;

  protected CellWorkshopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout badgeContainer, BadgeTextView bookedBadge, TextView cardTitle,
      BadgeTextView startingBadge, TextView type, TextView workshopDescription) {
    // The six views arrive already located in the inflated tree; the subclass passes 0 observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.bookedBadge = bookedBadge;
    this.cardTitle = cardTitle;
    this.startingBadge = startingBadge;
    this.type = type;
    this.workshopDescription = workshopDescription;
  }

  public abstract void setCell(@Nullable WorkshopCategoryCell cell);

  @Nullable
  public WorkshopCategoryCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellWorkshopCategoryBinding>inflateInternal(inflater, R.layout.cell_workshop_category, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWorkshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellWorkshopCategoryBinding>inflateInternal(inflater, R.layout.cell_workshop_category, null, false, component);
  }

  public static CellWorkshopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWorkshopCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by cell_workshop_category, so the cast holds for views inflated from
    // that layout.
    return (CellWorkshopCategoryBinding)bind(component, view, R.layout.cell_workshop_category);
  }
}
