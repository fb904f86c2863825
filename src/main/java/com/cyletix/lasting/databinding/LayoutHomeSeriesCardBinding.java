/*
 * Declares the binding type for the home series card layout. It exposes the card's image, title
 * and session count views and its seriesCell container, and holds the bindable HomeSeriesCell the
 * subclass renders. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_home_series_card. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.home.cells.HomeSeriesCell;

public abstract class LayoutHomeSeriesCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout seriesCell;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final TextView sessionCountText;

  /**
   * Changed only via setCell, so the subclass can flag the text and image for rebinding. getCell
   * just returns the field.
   */
  @Bindable
  protected HomeSeriesCell mCell;

  /**
   * The subclass must pass views in the order image, seriesCell, seriesTitle, sessionCountText.
   * The two TextViews share a type, so swapping them would compile but bind the wrong view.
   */
  protected LayoutHomeSeriesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, RelativeLayout seriesCell, TextView seriesTitle,
      TextView sessionCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.seriesCell = seriesCell;
    this.seriesTitle = seriesTitle;
    this.sessionCountText = sessionCountText;
  }

  public abstract void setCell(@Nullable HomeSeriesCell cell);

  @Nullable
  public HomeSeriesCell getCell() {
    return mCell;
  }

  @NonNull
  public static LayoutHomeSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the card is returned unattached.
    return ViewDataBinding.<LayoutHomeSeriesCardBinding>inflateInternal(inflater, R.layout.layout_home_series_card, null, false, component);
  }

  @NonNull
  public static LayoutHomeSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot true adds the inflated card to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeSeriesCardBinding>inflateInternal(inflater, R.layout.layout_home_series_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeSeriesCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSeriesCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from layout_home_series_card. The result is cast to this
    // type.
    return (LayoutHomeSeriesCardBinding)bind(component, view, R.layout.layout_home_series_card);
  }
}
