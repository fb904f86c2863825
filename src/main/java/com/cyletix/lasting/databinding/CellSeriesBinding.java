/*
 * Declares the views and the cell variable of a series row, along with factory methods that
 * inflate or bind the cell_series layout. The four view fields are fixed at construction by the
 * subclass, which passes them in from its bindings array. setCell is left abstract and is how a
 * cell enters mCell; getCell returns it, or null before any is set. The overloads without a
 * component delegate to the deprecated ones with the default data binding component.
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

public abstract class CellSeriesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final android.widget.RelativeLayout seriesCell;
    @NonNull
    public final TextView seriesTitle;
    @NonNull
    public final TextView sessionCountText;
    /**
     * Marked bindable so that notifyPropertyChanged on the cell's id reaches observers.
     */
    @Bindable
    protected com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell mCell;

    /**
     * The views arrive in the order image, container, title, count text. Swapping the two
     * TextViews would compile but show each text in the other view.
     */
    protected CellSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.RelativeLayout seriesCell
        , TextView seriesTitle
        , TextView sessionCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.seriesCell = seriesCell;
        this.seriesTitle = seriesTitle;
        this.sessionCountText = sessionCountText;
    }
    /**
     * Left to the subclass, which decides how a new cell reaches the views.
     */
    public abstract void setCell(@Nullable com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell Cell);
    @Nullable
    public com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing a parent with attachToRoot false lets the inflater use the parent for layout
        // parameters without adding the view.
        return (CellSeriesBinding)ViewDataBinding.<CellSeriesBinding>inflateInternal(inflater, R.layout.cell_series, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the inflated root gets no parent layout parameters and the caller must add
        // it.
        return (CellSeriesBinding)ViewDataBinding.<CellSeriesBinding>inflateInternal(inflater, R.layout.cell_series, null, false, bindingComponent);
    }
    public static CellSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellSeriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here ties the view to cell_series.
        return (CellSeriesBinding)bind(bindingComponent, view, R.layout.cell_series);
    }
}
