/*
 * Declares the views and the cell variable for the request-availability row, together with factory
 * methods that inflate or bind the cell_request_availability layout. The subclass supplies
 * setCell, which stores the cell in mCell so that getCell and the click handling see it. The
 * inflate and bind overloads without a component delegate to the deprecated ones with the default
 * data binding component.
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

public abstract class CellRequestAvailabilityBinding extends ViewDataBinding {
    /**
     * Root of the layout; the concrete binding fills it from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hostContainer;
    @NonNull
    public final TextView otherTitleLabel;
    /**
     * Although it is a TextView, this is the clickable element: the concrete binding forwards its
     * clicks to the cell's listener.
     */
    @NonNull
    public final TextView requestAvailabilityButton;
    /**
     * Marked bindable so that notifyPropertyChanged on the cell's id reaches observers. getCell
     * returns it, or null before any cell is set.
     */
    @Bindable
    protected com.cyletix.lasting.workshops.cells.RequestAvailabilityCell mCell;

    protected CellRequestAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout hostContainer
        , TextView otherTitleLabel
        , TextView requestAvailabilityButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hostContainer = hostContainer;
        this.otherTitleLabel = otherTitleLabel;
        this.requestAvailabilityButton = requestAvailabilityButton;
    }
    /**
     * The implementation stores the cell, marks it dirty and requests a rebind instead of touching
     * views directly.
     */
    public abstract void setCell(@Nullable com.cyletix.lasting.workshops.cells.RequestAvailabilityCell Cell);
    @Nullable
    public com.cyletix.lasting.workshops.cells.RequestAvailabilityCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellRequestAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellRequestAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CellRequestAvailabilityBinding)ViewDataBinding.<CellRequestAvailabilityBinding>inflateInternal(inflater, R.layout.cell_request_availability, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellRequestAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellRequestAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CellRequestAvailabilityBinding)ViewDataBinding.<CellRequestAvailabilityBinding>inflateInternal(inflater, R.layout.cell_request_availability, null, false, bindingComponent);
    }
    public static CellRequestAvailabilityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellRequestAvailabilityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CellRequestAvailabilityBinding)bind(bindingComponent, view, R.layout.cell_request_availability);
    }
}
