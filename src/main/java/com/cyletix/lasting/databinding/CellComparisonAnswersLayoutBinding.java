/*
 * Declares the handles for cell_comparison_answers_layout: a title, a description and a
 * LinearLayout container, plus the ComparisonAnswersCell variable. The subclass assigns the views
 * and implements setCell, while getCell only returns the stored field. Instances come from the
 * static inflate and bind factories. The short overloads forward the library's default component
 * to the deprecated ones.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.session.cells.ComparisonAnswersCell;

/**
 * Parent layout displaying the answer sections of two users.
 */
@SuppressWarnings("deprecation")
public abstract class CellComparisonAnswersLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The container is only exposed here; nothing in this type adds children to it, so callers
     * fill it themselves.
     */
    @NonNull
    public final LinearLayout answerSectionsContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;
    /**
     * Null until the subclass's setCell stores a value.
     */
    @Bindable
    protected ComparisonAnswersCell mCell;
    /**
     * The views arrive already resolved from the layout's bindings array and are kept in final
     * fields.
     */
    protected CellComparisonAnswersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout answerSectionsContainer
        , TextView description
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerSectionsContainer = answerSectionsContainer;
        this.description = description;
        this.title = title;
    }
    public abstract void setCell(@Nullable ComparisonAnswersCell cell);
    @Nullable
    public ComparisonAnswersCell getCell() {
        return mCell;
    }
    @NonNull
    public static CellComparisonAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellComparisonAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates cell_comparison_answers_layout under root and attaches it only when
        // attachToRoot is true; root may be null.
        return androidx.databinding.ViewDataBinding.<CellComparisonAnswersLayoutBinding>inflateInternal(inflater, R.layout.cell_comparison_answers_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellComparisonAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellComparisonAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return androidx.databinding.ViewDataBinding.<CellComparisonAnswersLayoutBinding>inflateInternal(inflater, R.layout.cell_comparison_answers_layout, null, false, bindingComponent);
    }
    @NonNull
    public static CellComparisonAnswersLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellComparisonAnswersLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout, because the library's result is cast to this
        // type.
        return (CellComparisonAnswersLayoutBinding)bind(bindingComponent, view, R.layout.cell_comparison_answers_layout);
    }
}
