/*
 * Abstract binding for the reminder_coach_cell layout. It holds the title and description text
 * views, a row container and a toggle switch. Two bindable inputs, a Reminder model and a flag for
 * access to the coach, feed those views. Setters are left to the subclass, which records a dirty
 * bit and rebinds. The getters return the stored inputs. Static helpers either inflate
 * reminder_coach_cell or attach to an existing view.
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
import com.cyletix.lasting.legacy.model.Reminder;

public abstract class ReminderCoachCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggleReminder;

  /**
   * The reminder shown in the row. It may be null, and it stays null until setReminder runs.
   */
  @Bindable
  protected Reminder mReminder;

  /**
   * Starts false until setAllowedToViewCoach is called.
   */
  @Bindable
  protected boolean mAllowedToViewCoach;

  /**
   * The four views come in already extracted from the inflated layout by the subclass.
   */
  protected ReminderCoachCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout reminderContainer, TextView title,
      SwitchCompat toggleReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.reminderContainer = reminderContainer;
    this.title = title;
    this.toggleReminder = toggleReminder;
  }

  /**
   * The subclass both stores the reminder and flags it dirty. Assigning mReminder directly would
   * skip the rebind.
   */
  public abstract void setReminder(@Nullable Reminder reminder);

  @Nullable
  public Reminder getReminder() {
    return mReminder;
  }

  public abstract void setAllowedToViewCoach(boolean allowedToViewCoach);

  public boolean getAllowedToViewCoach() {
    return mAllowedToViewCoach;
  }

  @NonNull
  public static ReminderCoachCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderCoachCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReminderCoachCellBinding>inflateInternal(inflater, R.layout.reminder_coach_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ReminderCoachCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderCoachCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ReminderCoachCellBinding>inflateInternal(inflater, R.layout.reminder_coach_cell, null, false, component);
  }

  public static ReminderCoachCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReminderCoachCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from reminder_coach_cell.
    return (ReminderCoachCellBinding)bind(component, view, R.layout.reminder_coach_cell);
  }
}
