/*
 * Declares the binding for the session workshop card: a badge container holding booked and
 * starting badges, a title, type and description text, a progress bar and a reserve button area.
 * Two bindable properties are kept, mIsLoading and mCell, each with a getter here and an abstract
 * setter left to a subclass. The static inflate and bind overloads all resolve to
 * R.layout.cell_session_workshop, the shorter ones passing DataBindingUtil's default component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.session.cells.SessionWorkshopCell;
import com.cyletix.lasting.views.BadgeTextView;

public abstract class CellSessionWorkshopBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout badgeContainer;
    @NonNull
    public final BadgeTextView bookedBadge;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout reserveButton;
    @NonNull
    public final BadgeTextView startingBadge;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView workshopDescription;

    /**
     * All eight views arrive already cast from the subclass's bindings array, in this parameter
     * order.
     */
    protected CellSessionWorkshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout badgeContainer, BadgeTextView bookedBadge, TextView cardTitle, ProgressBar progress,
                                         ConstraintLayout reserveButton, BadgeTextView startingBadge, TextView type, TextView workshopDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.badgeContainer = badgeContainer;
        this.bookedBadge = bookedBadge;
        this.cardTitle = cardTitle;
        this.progress = progress;
        this.reserveButton = reserveButton;
        this.startingBadge = startingBadge;
        this.type = type;
        this.workshopDescription = workshopDescription;
    }

    /**
     * Abstract so the subclass decides which views react to the loading state.
     */
    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * A primitive, so until setIsLoading is called getIsLoading returns false; it cannot be null
     * the way mCell can.
     */
    @Bindable
    protected boolean mIsLoading;

    public abstract void setCell(@Nullable SessionWorkshopCell cell);

    @Nullable
    public SessionWorkshopCell getCell() {
        return mCell;
    }

    @Bindable
    @Nullable
    protected SessionWorkshopCell mCell;

    @NonNull
    public static CellSessionWorkshopBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSessionWorkshopBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // view.
        return ViewDataBinding.<CellSessionWorkshopBinding>inflateInternal(inflater, R.layout.cell_session_workshop, root, attachToRoot, component);
    }

    @NonNull
    public static CellSessionWorkshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSessionWorkshopBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<CellSessionWorkshopBinding>inflateInternal(inflater, R.layout.cell_session_workshop, null, false, component);
    }

    public static CellSessionWorkshopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellSessionWorkshopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from cell_session_workshop.
        return (CellSessionWorkshopBinding) bind(component, view, R.layout.cell_session_workshop);
    }
}
