/*
 * Declares the binding for the series journey header layout: three text views for version,
 * subtitle and title, plus the bindable SeriesJourneyHeaderCell held in mCell. setCell is left
 * abstract for a subclass, and getCell returns whatever that subclass stored in mCell. The static
 * inflate and bind overloads all resolve to R.layout.cell_series_journey_header, the shorter ones
 * passing DataBindingUtil's default component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.journey.models.SeriesJourneyHeaderCell;

public abstract class CellSeriesJourneyHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView seriesVersion;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * The views arrive already cast from the subclass's bindings array; _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected CellSeriesJourneyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView seriesVersion, TextView subtitle, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.seriesVersion = seriesVersion;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setCell(@Nullable SeriesJourneyHeaderCell cell);

    @Nullable
    public SeriesJourneyHeaderCell getCell() {
        return mCell;
    }

    @Bindable
    @Nullable
    protected SeriesJourneyHeaderCell mCell;

    @NonNull
    public static CellSeriesJourneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent is used only for layout params, and the caller adds
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSeriesJourneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellSeriesJourneyHeaderBinding>inflateInternal(inflater, R.layout.cell_series_journey_header, root, attachToRoot, component);
    }

    @NonNull
    public static CellSeriesJourneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSeriesJourneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout params from one.
        return ViewDataBinding.<CellSeriesJourneyHeaderBinding>inflateInternal(inflater, R.layout.cell_series_journey_header, null, false, component);
    }

    public static CellSeriesJourneyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellSeriesJourneyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CellSeriesJourneyHeaderBinding) bind(component, view, R.layout.cell_series_journey_header);
    }
}
