/*
 * Holds typed references to the views of the dialog_time_picker_bottom_sheet layout and one
 * bindable value, the selected cadence. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind, using this layout's resource id. The concrete subclass
 * fills the view fields through the protected constructor and implements setSelection so that a
 * new value marks the binding dirty and schedules a rebind. Callers read the pickers and tabs
 * directly from the public fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.data.reminders.CadenceType;
import com.cyletix.lasting.legacy.ui.base.widgets.CustomNumberPicker;

public abstract class DialogTimePickerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final CustomNumberPicker dayPicker;

  @NonNull
  public final TextView tabDaily;

  @NonNull
  public final TextView tabMonthly;

  @NonNull
  public final TextView tabWeekly;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final CustomNumberPicker timeFormatPicker;

  @NonNull
  public final CustomNumberPicker timeHourPicker;

  @NonNull
  public final CustomNumberPicker timeMinutePicker;

  /**
   * Backing field for the selected cadence, read by getSelection; it is written only through
   * setSelection so that the subclass can raise its dirty bit.
   */
  @Bindable
  protected CadenceType mSelection;

  /**
   * Each view argument is stored as given. _localFieldCount is the number of observable fields
   * that the subclass tracks, and it is passed straight to ViewDataBinding.
   */
  protected DialogTimePickerBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonDone, CustomNumberPicker dayPicker, TextView tabDaily,
      TextView tabMonthly, TextView tabWeekly, LinearLayout tabsContainer,
      CustomNumberPicker timeFormatPicker, CustomNumberPicker timeHourPicker,
      CustomNumberPicker timeMinutePicker) {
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

  /**
   * The subclass stores the value and requests a rebind, which updates the three tab views; null
   * is accepted and leaves every tab unselected.
   */
  public abstract void setSelection(@Nullable CadenceType selection);

  @Nullable
  public CadenceType getSelection() {
    return mSelection;
  }

  /**
   * Uses the default binding component; otherwise identical to the four-argument overload.
   */
  @NonNull
  public static DialogTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters for the inflated view, and attachToRoot decides whether
    // the view is added to it.
    return ViewDataBinding.<DialogTimePickerBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_time_picker_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the result is a detached view without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the inflated view is not attached
    // anywhere.
    return ViewDataBinding.<DialogTimePickerBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_time_picker_bottom_sheet, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static DialogTimePickerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_time_picker_bottom_sheet, because the
    // layout id passed here selects the binding class.
    return (DialogTimePickerBottomSheetBinding)bind(component, view, R.layout.dialog_time_picker_bottom_sheet);
  }
}
