/*
 * Declares the binding type for the series version container layout. It gives direct access to the
 * container's image, its ConstraintLayout cell and eight TextViews covering titles, version
 * details, session progress and session labels. It also holds the bindable
 * SeriesVersionContainerCell that a subclass renders through setCell. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_series_version_container. Overloads with no component use
 * DataBindingUtil.getDefaultComponent().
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
import com.cyletix.lasting.series.cells.SeriesVersionContainerCell;

public abstract class LayoutSeriesVersionContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView partnerSessionLabel;

  @NonNull
  public final TextView seriesCardTitle;

  @NonNull
  public final ConstraintLayout seriesCell;

  @NonNull
  public final TextView seriesLastCompletedSession;

  @NonNull
  public final TextView seriesVersion;

  @NonNull
  public final TextView seriesVersionReleaseDate;

  @NonNull
  public final TextView seriesVersionTitle;

  @NonNull
  public final TextView sessionCountText;

  @NonNull
  public final TextView userSessionLabel;

  /**
   * Meant to change only through setCell. A direct assignment would not mark anything for
   * rebinding.
   */
  @Bindable
  protected SeriesVersionContainerCell mCell;

  /**
   * The views arrive in alphabetical order of their field names, and a subclass must pass them in
   * exactly this order. Eight of them share the TextView type, so a swap would compile yet bind
   * the wrong view.
   */
  protected LayoutSeriesVersionContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, TextView partnerSessionLabel,
      TextView seriesCardTitle, ConstraintLayout seriesCell, TextView seriesLastCompletedSession,
      TextView seriesVersion, TextView seriesVersionReleaseDate, TextView seriesVersionTitle,
      TextView sessionCountText, TextView userSessionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.partnerSessionLabel = partnerSessionLabel;
    this.seriesCardTitle = seriesCardTitle;
    this.seriesCell = seriesCell;
    this.seriesLastCompletedSession = seriesLastCompletedSession;
    this.seriesVersion = seriesVersion;
    this.seriesVersionReleaseDate = seriesVersionReleaseDate;
    this.seriesVersionTitle = seriesVersionTitle;
    this.sessionCountText = sessionCountText;
    this.userSessionLabel = userSessionLabel;
  }

  /**
   * The subclass implements this so that a new cell can flag the bound views for refresh.
   */
  public abstract void setCell(@Nullable SeriesVersionContainerCell cell);

  @Nullable
  public SeriesVersionContainerCell getCell() {
    return mCell;
  }

  @NonNull
  public static LayoutSeriesVersionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeriesVersionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the container unattached; the caller adds it
    // to a parent.
    return ViewDataBinding.<LayoutSeriesVersionContainerBinding>inflateInternal(inflater, R.layout.layout_series_version_container, null, false, component);
  }

  @NonNull
  public static LayoutSeriesVersionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated container to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeriesVersionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSeriesVersionContainerBinding>inflateInternal(inflater, R.layout.layout_series_version_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSeriesVersionContainerBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeriesVersionContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout_series_version_container. The returned binding is cast to
    // this type.
    return (LayoutSeriesVersionContainerBinding)bind(component, view, R.layout.layout_series_version_container);
  }
}
