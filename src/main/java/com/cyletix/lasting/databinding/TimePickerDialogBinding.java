/*
 * Gives typed, non-null handles to the views of the time_picker_dialog layout: three tab labels
 * inside a tab container, a done button, and four number pickers for day, hour, minute and time
 * format. It declares no bindable variables. Callers inflate or bind through the static factories
 * and then work with the views directly.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.ui.base.widgets.CustomNumberPicker;

public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDone;

  /**
   * All four pickers are CustomNumberPicker instances; nothing in this class sets their values or
   * ranges.
   */
  @NonNull
  public final CustomNumberPicker dayPicker;

  @NonNull
  public final TextView tabDaily;

  @NonNull
  public final TextView tabMonthly;

  @NonNull
  public final TextView tabWeekly;

  /**
   * Parent of the three tab label views.
   */
  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final CustomNumberPicker timeFormatPicker;

  @NonNull
  public final CustomNumberPicker timeHourPicker;

  @NonNull
  public final CustomNumberPicker timeMinutePicker;

  /**
   * Views arrive already resolved by the concrete subclass and are stored as final fields, so they
   * stay fixed for the binding's lifetime.
   */
  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonDone, CustomNumberPicker dayPicker, TextView tabDaily, TextView tabMonthly,
      TextView tabWeekly, LinearLayout tabsContainer, CustomNumberPicker timeFormatPicker,
      CustomNumberPicker timeHourPicker, CustomNumberPicker timeMinutePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.dayPicker = dayPicker;
    this.tabDaily = tabDaily;
    this.tabMonthly = tabMonthly;
    this.tabWeekly = tabWeekly;
    this.tabsContainer = tabsContainer;
    this.timeFormatPicker = timeFormatPicker;
    this.timeHourPicker = timeHourPicker;
    this.timeMinutePicker = timeMinutePicker;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component configured on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.time_picker_dialog, root, attachToRoot, d).
   */
  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource so the library builds the matching binding for the new views.
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.time_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.time_picker_dialog, null, false, d).
   */
  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.time_picker_dialog, null, false, component);
  }

  public static TimePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, d).
   */
  @Deprecated
  public static TimePickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a time_picker_dialog tree for the cast to hold.
    return (TimePickerDialogBinding)bind(component, view, R.layout.time_picker_dialog);
  }
}
