/*
 * Abstract binding for the reminder_cell layout. It exposes the description and title text views,
 * a container row and a toggle switch, plus four bindable inputs: a LegacyReminderCell and three
 * booleans for title, divider and category display. The setters are abstract, so a subclass stores
 * the values and refreshes the views. The getters here only read back the last stored value. The
 * static helpers inflate reminder_cell, or attach to an existing view, with the default or a given
 * component.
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
import com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell;

public abstract class ReminderCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggleReminder;

  /**
   * The cell being shown. It stays null until setCell is called, and getCell returns null in that
   * case.
   */
  @Bindable
  protected LegacyReminderCell mCell;

  /**
   * The three boolean inputs default to false until their setters run.
   */
  @Bindable
  protected boolean mShowTitle;

  @Bindable
  protected boolean mShowDivider;

  @Bindable
  protected boolean mUseCategory;

  /**
   * Subclasses pass in the four views found in the inflated layout.
   */
  protected ReminderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout reminderContainer, TextView title,
      SwitchCompat toggleReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.reminderContainer = reminderContainer;
    this.title = title;
    this.toggleReminder = toggleReminder;
  }

  /**
   * The implementing subclass is expected to store the value in mCell and to schedule a rebind.
   */
  public abstract void setCell(@Nullable LegacyReminderCell cell);

  @Nullable
  public LegacyReminderCell getCell() {
    return mCell;
  }

  public abstract void setShowTitle(boolean showTitle);

  /**
   * Returns the stored flag only. It does not read the state of any view.
   */
  public boolean getShowTitle() {
    return mShowTitle;
  }

  public abstract void setShowDivider(boolean showDivider);

  public boolean getShowDivider() {
    return mShowDivider;
  }

  public abstract void setUseCategory(boolean useCategory);

  public boolean getUseCategory() {
    return mUseCategory;
  }

  @NonNull
  public static ReminderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated row is added to root
    // or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReminderCellBinding>inflateInternal(inflater, R.layout.reminder_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ReminderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ReminderCellBinding>inflateInternal(inflater, R.layout.reminder_cell, null, false, component);
  }

  public static ReminderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReminderCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from reminder_cell instead of inflating a new one.
    return (ReminderCellBinding)bind(component, view, R.layout.reminder_cell);
  }
}
