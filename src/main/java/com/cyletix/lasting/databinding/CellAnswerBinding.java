/*
 * Declares the view handles and the AnswerCell variable for the cell_answer layout, with static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * concrete subclass supplies the two TextViews and implements setCell. Callers get an instance
 * from inflate or bind rather than from the constructor. The overloads without a component
 * argument pass the library's default DataBindingUtil component to their deprecated counterparts.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.session.cells.AnswerCell;

/**
 * Layout to display a user's answer with their name.
 */
@SuppressWarnings("deprecation")
public abstract class CellAnswerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView userAnswer;
    @NonNull
    public final TextView userName;
    /**
     * Null until the subclass's setCell stores a cell; getCell returns it exactly as stored.
     */
    @Bindable
    protected AnswerCell mCell;
    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * CellAnswerBindingImpl passes 0.
     */
    protected CellAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView userAnswer
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userAnswer = userAnswer;
        this.userName = userName;
    }
    public abstract void setCell(@Nullable AnswerCell cell);
    @Nullable
    public AnswerCell getCell() {
        return mCell;
    }
    @NonNull
    public static CellAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates cell_answer under root and attaches it only when attachToRoot is true; root may
        // be null.
        return androidx.databinding.ViewDataBinding.<CellAnswerBinding>inflateInternal(inflater, R.layout.cell_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // somewhere itself.
        return androidx.databinding.ViewDataBinding.<CellAnswerBinding>inflateInternal(inflater, R.layout.cell_answer, null, false, bindingComponent);
    }
    @NonNull
    public static CellAnswerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellAnswerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a cell_answer layout, because the library's result is cast
        // to this type.
        return (CellAnswerBinding)bind(bindingComponent, view, R.layout.cell_answer);
    }
}
