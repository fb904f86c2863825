/*
 * Declares the view references and the cell variable for the series cell layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. The concrete
 * subclass supplies setCell, which stores the value and schedules a rebind; getCell only returns
 * what was last stored.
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
import com.cyletix.lasting.legacy.adapters.data.SeriesCell;

public abstract class SeriesCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout seriesCell;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final TextView sessionCountText;

  @Bindable
  protected SeriesCell mCell;

  /**
   * The subclass finds the views first and passes them in; they stay in final fields for the life
   * of the binding.
   */
  protected SeriesCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, RelativeLayout seriesCell, TextView seriesTitle,
      TextView sessionCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.seriesCell = seriesCell;
    this.seriesTitle = seriesTitle;
    this.sessionCountText = sessionCountText;
  }

  /**
   * Null is accepted; the implementation then passes a null title and a zero-count text to the
   * views.
   */
  public abstract void setCell(@Nullable SeriesCell cell);

  @Nullable
  public SeriesCell getCell() {
    return mCell;
  }

  /**
   * These overloads fall back to the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static SeriesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<SeriesCellBinding>inflateInternal(inflater, R.layout.series_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeriesCellBinding>inflateInternal(inflater, R.layout.series_cell, null, false, component);
  }

  public static SeriesCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the series cell layout.
    return (SeriesCellBinding)bind(component, view, R.layout.series_cell);
  }
}
