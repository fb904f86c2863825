/*
 * Declares the API for the upcoming-workshop card layout: three views exposed as public fields, a
 * bindable UpcomingWorkshopCell, and static inflate and bind entry points that all target the
 * layout_upcoming_workshops resource. The concrete subclass supplies setCell, which stores the
 * cell and schedules the rebind that fills the card.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell;

public abstract class LayoutUpcomingWorkshopsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout seriesContainer;

  @NonNull
  public final AppCompatImageView workshopImage;

  @NonNull
  public final TextView workshopTitle;

  /**
   * Last cell passed to setCell; may be null, in which case the card shows no start time and
   * clicks do nothing.
   */
  @Bindable
  protected UpcomingWorkshopCell mCell;

  protected LayoutUpcomingWorkshopsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout seriesContainer, AppCompatImageView workshopImage,
      TextView workshopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesContainer = seriesContainer;
    this.workshopImage = workshopImage;
    this.workshopTitle = workshopTitle;
  }

  /**
   * Implementations store the cell, mark it dirty and request a rebind.
   */
  public abstract void setCell(@Nullable UpcomingWorkshopCell cell);

  @Nullable
  public UpcomingWorkshopCell getCell() {
    return this.mCell;
  }

  @NonNull
  public static LayoutUpcomingWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, like every overload here that lacks a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpcomingWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned view has no
    // parent.
    return ViewDataBinding.<LayoutUpcomingWorkshopsBinding>inflateInternal(inflater, R.layout.layout_upcoming_workshops, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpcomingWorkshopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpcomingWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so no parent layout parameters are applied.
    return ViewDataBinding.<LayoutUpcomingWorkshopsBinding>inflateInternal(inflater, R.layout.layout_upcoming_workshops, null, false, component);
  }

  @NonNull
  public static LayoutUpcomingWorkshopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpcomingWorkshopsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout_upcoming_workshops for the cast to hold.
    return (LayoutUpcomingWorkshopsBinding)bind(component, view, R.layout.layout_upcoming_workshops);
  }
}
