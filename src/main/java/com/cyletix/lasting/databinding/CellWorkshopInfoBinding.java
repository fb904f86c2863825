/*
 * Declares the binding for the workshop info cell layout, with typed handles to its views and a
 * bindable WorkshopInfoCell slot. The views are a card title, a dates container with icon and
 * label, a reserve button, a button divider and a GravitySnapRecyclerView of buttons. Static
 * inflate methods create the tree from R.layout.cell_workshop_info, and bind methods attach to an
 * existing one. setCell is abstract and is provided by the concrete subclass.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.WorkshopInfoCell;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public abstract class CellWorkshopInfoBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View buttonDivider;

  /**
   * A RecyclerView subclass from the gravitysnaphelper library; its adapter and items are not set
   * by this class.
   */
  @NonNull
  public final GravitySnapRecyclerView buttonRecyclerView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final TextView dateLabel;

  /**
   * Groups the date icon and label; the binding holds it and its two children as separate fields.
   */
  @NonNull
  public final ConstraintLayout datesContainer;

  @NonNull
  public final TextView reserveButton;

  /**
   * Last cell given to setCell, or null before the first call.
   */
  @Bindable
  protected WorkshopInfoCell mCell;

  /**
   * Arguments arrive in alphabetical field order. Two of them are TextView, so a swap would
   * compile and put the wrong view in a field.
   */
  protected CellWorkshopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonDivider, GravitySnapRecyclerView buttonRecyclerView, TextView cardTitle,
      AppCompatImageView dateIcon, TextView dateLabel, ConstraintLayout datesContainer,
      TextView reserveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.buttonRecyclerView = buttonRecyclerView;
    this.cardTitle = cardTitle;
    this.dateIcon = dateIcon;
    this.dateLabel = dateLabel;
    this.datesContainer = datesContainer;
    this.reserveButton = reserveButton;
  }

  /**
   * Implementations store the cell and schedule a refresh; null is accepted.
   */
  public abstract void setCell(@Nullable WorkshopInfoCell cell);

  @Nullable
  public WorkshopInfoCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<CellWorkshopInfoBinding>inflateInternal(inflater, R.layout.cell_workshop_info, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<CellWorkshopInfoBinding>inflateInternal(inflater, R.layout.cell_workshop_info, null, false, component);
  }

  public static CellWorkshopInfoBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellWorkshopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_workshop_info.
    return (CellWorkshopInfoBinding)bind(component, view, R.layout.cell_workshop_info);
  }
}
