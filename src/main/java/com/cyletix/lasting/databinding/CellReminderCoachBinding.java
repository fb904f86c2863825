/*
 * Declares the typed binding for the coach reminder cell, with the same description, container,
 * title and switch fields as the plain reminder cell plus a second bound input. It holds a
 * ReminderCoachCell and the boolean mAllowedToViewCoach, each with an abstract setter that
 * subclasses implement and a plain getter. The inflate overloads create
 * R.layout.cell_reminder_coach, and bind wraps an existing view of that layout. Both use the
 * default component unless the caller passes one.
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
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell;

public abstract class CellReminderCoachBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggleReminder;

  @Bindable
  protected ReminderCoachCell mCell;

  @Bindable
  protected boolean mAllowedToViewCoach;

  protected CellReminderCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout reminderContainer, TextView title,
      SwitchCompat toggleReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.reminderContainer = reminderContainer;
    this.title = title;
    this.toggleReminder = toggleReminder;
  }

  /**
   * Implementations store the cell and schedule a rebind. The views update on the next pass.
   */
  public abstract void setCell(@Nullable ReminderCoachCell cell);

  @Nullable
  public ReminderCoachCell getCell() {
    return mCell;
  }

  /**
   * Set apart from the cell, so the two inputs can change independently and in either order.
   */
  public abstract void setAllowedToViewCoach(boolean allowedToViewCoach);

  public boolean getAllowedToViewCoach() {
    return mAllowedToViewCoach;
  }

  @NonNull
  public static CellReminderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellReminderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding type returned. attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<CellReminderCoachBinding>inflateInternal(inflater, R.layout.cell_reminder_coach, root, attachToRoot, component);
  }

  @NonNull
  public static CellReminderCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellReminderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // group.
    return ViewDataBinding.<CellReminderCoachBinding>inflateInternal(inflater, R.layout.cell_reminder_coach, null, false, component);
  }

  public static CellReminderCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReminderCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_reminder_coach layout for this cast to hold.
    return (CellReminderCoachBinding)bind(component, view, R.layout.cell_reminder_coach);
  }
}
