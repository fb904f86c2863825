/*
 * Gives callers a typed way to inflate the cell_reminder_header layout, or to attach to a view
 * already inflated from it, and returns a binding with no views or variables of its own. The
 * overloads without a component delegate to the deprecated ones and pass the default data binding
 * component. ViewDataBinding's inflateInternal and bind do the actual work.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class CellReminderHeaderBinding extends ViewDataBinding {
    /**
     * The local field count is passed straight to ViewDataBinding; this class adds no state.
     */
    protected CellReminderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellReminderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellReminderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CellReminderHeaderBinding)ViewDataBinding.<CellReminderHeaderBinding>inflateInternal(inflater, R.layout.cell_reminder_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellReminderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and never attaches, so the caller must add the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellReminderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CellReminderHeaderBinding)ViewDataBinding.<CellReminderHeaderBinding>inflateInternal(inflater, R.layout.cell_reminder_header, null, false, bindingComponent);
    }
    public static CellReminderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellReminderHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here ties the view to cell_reminder_header.
        return (CellReminderHeaderBinding)bind(bindingComponent, view, R.layout.cell_reminder_header);
    }
}
