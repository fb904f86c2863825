/*
 * Declares the binding for the workshop host cell layout: a clickable ConstraintLayout container,
 * a host image and a TextViewWithImages description, plus a bindable WorkshopHostCell slot. Static
 * inflate methods build the tree from R.layout.cell_workshop_host. The bind methods wrap an
 * existing tree. setCell is abstract and is supplied by the concrete subclass.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.views.TextViewWithImages;
import com.cyletix.lasting.workshops.cells.WorkshopHostCell;

public abstract class CellWorkshopHostBinding extends ViewDataBinding {
  /**
   * Outer container; the subclass attaches the click listener to it.
   */
  @NonNull
  public final ConstraintLayout hostContainer;

  /**
   * Project text view that receives the cell's description as is, without any formatting.
   */
  @NonNull
  public final TextViewWithImages hostDescription;

  @NonNull
  public final AppCompatImageView hostImage;

  /**
   * Last cell given to setCell, or null; getCell returns it unchanged.
   */
  @Bindable
  protected WorkshopHostCell mCell;

  /**
   * Fields are filled in declaration order. A subclass must pass container, description, image in
   * this order.
   */
  protected CellWorkshopHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hostContainer, TextViewWithImages hostDescription,
      AppCompatImageView hostImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostContainer = hostContainer;
    this.hostDescription = hostDescription;
    this.hostImage = hostImage;
  }

  /**
   * Implementations store the cell and schedule a refresh; null is accepted.
   */
  public abstract void setCell(@Nullable WorkshopHostCell cell);

  @Nullable
  public WorkshopHostCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellWorkshopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<CellWorkshopHostBinding>inflateInternal(inflater, R.layout.cell_workshop_host, root, attachToRoot, component);
  }

  @NonNull
  public static CellWorkshopHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellWorkshopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller must place the returned root view.
    return ViewDataBinding.<CellWorkshopHostBinding>inflateInternal(inflater, R.layout.cell_workshop_host, null, false, component);
  }

  public static CellWorkshopHostBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellWorkshopHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from cell_workshop_host.
    return (CellWorkshopHostBinding)bind(component, view, R.layout.cell_workshop_host);
  }
}
