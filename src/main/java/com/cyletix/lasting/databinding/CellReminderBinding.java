/*
 * Declares the typed binding for a single reminder cell. Fields expose the title and description
 * text views, the container layout and the toggle switch, and mCell holds the bound ReminderCell.
 * setCell is left to subclasses, which apply the cell to these views on the next binding pass. The
 * inflate overloads create R.layout.cell_reminder, and bind wraps an existing view of that layout,
 * all through ViewDataBinding with the default or a given component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell;

public abstract class CellReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView title;

  /**
   * The implementation sets only its checked state, taken from the cell's reminder.
   */
  @NonNull
  public final SwitchCompat toggleReminder;

  /**
   * May be null. The implementation then gives the title null text, hides it and unchecks the
   * switch.
   */
  @Bindable
  protected ReminderCell mCell;

  protected CellReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout reminderContainer, TextView title,
      SwitchCompat toggleReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.reminderContainer = reminderContainer;
    this.title = title;
    this.toggleReminder = toggleReminder;
  }

  public abstract void setCell(@Nullable ReminderCell cell);

  @Nullable
  public ReminderCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The layout id decides the
    // binding type returned.
    return ViewDataBinding.<CellReminderBinding>inflateInternal(inflater, R.layout.cell_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static CellReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CellReminderBinding>inflateInternal(inflater, R.layout.cell_reminder, null, false, component);
  }

  public static CellReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_reminder layout for this cast to hold.
    return (CellReminderBinding)bind(component, view, R.layout.cell_reminder);
  }
}
