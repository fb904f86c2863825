/*
 * Declares the binding for a settings row: an arrow image, a constraint layout named myAccount and
 * a label text view, plus the bindable SettingsItemCell held in mCell. setCell is abstract and
 * left to a subclass, while getCell returns the stored value. The static inflate and bind
 * overloads all resolve to R.layout.cell_settings_item, the shorter ones passing DataBindingUtil's
 * default component.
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
import com.cyletix.lasting.settings.cells.SettingsItemCell;

public abstract class CellSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final ConstraintLayout myAccount;
    @NonNull
    public final TextView notificationLabel;

    /**
     * The three views arrive already cast from the subclass's bindings array, in this parameter
     * order.
     */
    protected CellSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView arrow, ConstraintLayout myAccount, TextView notificationLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.arrow = arrow;
        this.myAccount = myAccount;
        this.notificationLabel = notificationLabel;
    }

    /**
     * Abstract so the subclass decides which views a new cell refreshes.
     */
    public abstract void setCell(@Nullable SettingsItemCell cell);

    @Nullable
    public SettingsItemCell getCell() {
        return mCell;
    }

    @Bindable
    @Nullable
    protected SettingsItemCell mCell;

    @NonNull
    public static CellSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // view.
        return ViewDataBinding.<CellSettingsItemBinding>inflateInternal(inflater, R.layout.cell_settings_item, root, attachToRoot, component);
    }

    @NonNull
    public static CellSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<CellSettingsItemBinding>inflateInternal(inflater, R.layout.cell_settings_item, null, false, component);
    }

    public static CellSettingsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from cell_settings_item.
        return (CellSettingsItemBinding) bind(component, view, R.layout.cell_settings_item);
    }
}
