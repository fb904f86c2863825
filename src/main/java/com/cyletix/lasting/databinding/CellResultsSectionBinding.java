/*
 * Declares the title and description views and the cell variable for a results section row, plus
 * factory methods that inflate or bind the cell_results_section layout. The concrete subclass
 * implements setCell and fills the views from the cell during its binding pass. getCell returns
 * whatever that setter last stored, or null before any cell is set. Overloads without a component
 * delegate to the deprecated ones using the default component.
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

public abstract class CellResultsSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;
    /**
     * Marked bindable so that notifyPropertyChanged on the cell's id reaches observers.
     */
    @Bindable
    protected com.cyletix.lasting.session.cells.ResultsSectionCell mCell;

    /**
     * The two TextViews arrive as description then title; swapping the arguments would compile but
     * put each text in the other view.
     */
    protected CellResultsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }
    /**
     * The implementation stores the cell and requests a rebind rather than writing to the views at
     * once.
     */
    public abstract void setCell(@Nullable com.cyletix.lasting.session.cells.ResultsSectionCell Cell);
    @Nullable
    public com.cyletix.lasting.session.cells.ResultsSectionCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellResultsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellResultsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing a parent with attachToRoot false lets the inflater take layout parameters from
        // it without adding the view.
        return (CellResultsSectionBinding)ViewDataBinding.<CellResultsSectionBinding>inflateInternal(inflater, R.layout.cell_results_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellResultsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellResultsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CellResultsSectionBinding)ViewDataBinding.<CellResultsSectionBinding>inflateInternal(inflater, R.layout.cell_results_section, null, false, bindingComponent);
    }
    public static CellResultsSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellResultsSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here ties the view to cell_results_section.
        return (CellResultsSectionBinding)bind(bindingComponent, view, R.layout.cell_results_section);
    }
}
