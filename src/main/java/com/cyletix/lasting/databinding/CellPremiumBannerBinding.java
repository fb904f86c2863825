/*
 * Declares the typed binding for the premium banner cell. It exposes the select-plan text view and
 * the shadow image view as fields and holds the bound PremiumBannerCell, while subclasses supply
 * setCell and the update pass. The static inflate methods create R.layout.cell_premium_banner, and
 * the bind methods wrap a view that is already inflated. Both paths go through ViewDataBinding,
 * using either DataBindingUtil's default component or one the caller passes in.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.main.cells.PremiumBannerCell;

public abstract class CellPremiumBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectPlanButton;

  @NonNull
  public final AppCompatImageView shadow;

  @Bindable
  protected PremiumBannerCell mCell;

  protected CellPremiumBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectPlanButton, AppCompatImageView shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectPlanButton = selectPlanButton;
    this.shadow = shadow;
  }

  /**
   * Implementations store the cell, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setCell(@Nullable PremiumBannerCell cell);

  @Nullable
  public PremiumBannerCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the global default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout to inflate and the binding type returned. attachToRoot
    // decides whether the inflated view is added to root.
    return ViewDataBinding.<CellPremiumBannerBinding>inflateInternal(inflater, R.layout.cell_premium_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CellPremiumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, so the caller must add getRoot() to a
    // view group itself.
    return ViewDataBinding.<CellPremiumBannerBinding>inflateInternal(inflater, R.layout.cell_premium_banner, null, false, component);
  }

  public static CellPremiumBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPremiumBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a cell_premium_banner layout, whose id is
    // passed so the matching binding is built.
    return (CellPremiumBannerBinding)bind(component, view, R.layout.cell_premium_banner);
  }
}
