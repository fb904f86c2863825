/*
 * Declares the views and the one bindable variable of the workshop sections layout: a header
 * include, a list and a swipe-refresh wrapper, plus a WorkshopCategorySectionCell held in mCell.
 * setCell is abstract, so a subclass decides how a new cell is stored and rebound, while getCell
 * just returns the field. The static factories inflate or bind
 * R.layout.fragment_workshops_sections, using DataBindingUtil's default component when none is
 * passed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell;

public abstract class FragmentWorkshopsSectionsBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, exposed so callers can reach its views.
   */
  @NonNull
  public final HeaderBinding headerInclude;

  @NonNull
  public final RecyclerView workshopList;

  @NonNull
  public final SwipeRefreshLayout workshopSwipeRefresh;

  /**
   * Current cell. It starts as null, and getCell returns it as is.
   */
  @Bindable
  protected WorkshopCategorySectionCell mCell;

  /**
   * Views arrive already located; the constructor only stores them.
   */
  protected FragmentWorkshopsSectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBinding headerInclude, RecyclerView workshopList,
      SwipeRefreshLayout workshopSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.workshopList = workshopList;
    this.workshopSwipeRefresh = workshopSwipeRefresh;
  }

  /**
   * Abstract, so what happens on a new or null cell is left to the subclass.
   */
  public abstract void setCell(@Nullable WorkshopCategorySectionCell cell);

  @Nullable
  public WorkshopCategorySectionCell getCell() {
    return mCell;
  }

  /**
   * attachToRoot decides whether the inflated hierarchy is added to root.
   */
  @NonNull
  public static FragmentWorkshopsSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopsSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopsSectionsBinding>inflateInternal(inflater, R.layout.fragment_workshops_sections, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentWorkshopsSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopsSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopsSectionsBinding>inflateInternal(inflater, R.layout.fragment_workshops_sections, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static FragmentWorkshopsSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkshopsSectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_workshops_sections.
    return (FragmentWorkshopsSectionsBinding)bind(component, view, R.layout.fragment_workshops_sections);
  }
}
