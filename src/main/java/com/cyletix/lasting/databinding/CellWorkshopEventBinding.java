/*
 * Declares the binding for the workshop event cell layout, holding typed handles to its views and
 * a bindable WorkshopEventCell slot. The views are a barrier, choose button, date icon and label,
 * divider, two LinearLayout containers, new indicator, time label and the outer ConstraintLayout.
 * Static inflate methods build the tree from R.layout.cell_workshop_event, and bind methods attach
 * to an existing one. setCell is left abstract for the concrete subclass the inflate and bind
 * methods return.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.WorkshopEventCell;

public abstract class CellWorkshopEventBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that only takes part in positioning and has no content to set.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView chooseButton;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Held as a group; the binding does not track any children inside it.
   */
  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView newIndicator;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ConstraintLayout workshopContainer;

  /**
   * Last cell given to setCell, or null before the first call; getCell returns it as is.
   */
  @Bindable
  protected WorkshopEventCell mCell;

  /**
   * Each view argument goes into its same-named final field, and the arguments are in alphabetical
   * order of field name. Four are TextView and two are LinearLayout, so swapped arguments still
   * compile but put views in the wrong fields; subclasses must keep this order.
   */
  protected CellWorkshopEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView chooseButton, AppCompatImageView dateIcon, TextView dateLabel,
      View divider, LinearLayout hostContainer, LinearLayout indicatorContainer,
      TextView newIndicator, TextView timeLabel, ConstraintLayout workshopContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.chooseButton = chooseButton;
    this.dateIcon = dateIcon;
    this.dateLabel = dateLabel;
    this.divider = divider;
    this.hostContainer = hostContainer;
    this.indicatorContainer = indicatorContainer;
    this.newIndicator = newIndicator;
    this.timeLabel = timeLabel;
    this.workshopContainer = workshopContainer;
  }

  /**
   * Implementations store the cell and schedule a refresh; null is accepted.
   */
  public abstract void setCell(@Nullable WorkshopEventCell cell);

  @Nullable
  public WorkshopEventCell getCell() {
    return mCell;
  }

  /**
   * Fills in the default binding component and otherwise behaves like the four-argument form.
   */
  @NonNull
  public static CellWorkshopEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellWorkshopEventBinding>inflateInternal(inflater, R.layout.cell_workshop_event, root, attachToRoot, component);
  }

  /**
   * Parentless form that uses the default component.
   */
  @NonNull
  public static CellWorkshopEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to its own container.
    return ViewDataBinding.<CellWorkshopEventBinding>inflateInternal(inflater, R.layout.cell_workshop_event, null, false, component);
  }

  /**
   * Fills in the default component and wraps a tree already inflated from this layout.
   */
  public static CellWorkshopEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellWorkshopEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from cell_workshop_event.
    return (CellWorkshopEventBinding)bind(component, view, R.layout.cell_workshop_event);
  }
}
