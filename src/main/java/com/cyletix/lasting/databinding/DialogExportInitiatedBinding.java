/*
 * Typed binding base for the dialog_export_initiated layout, exposing its done button and holding
 * a bindable email string that the subclass's setEmail writes and getEmail reads. The inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end
 * in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in when no component is
 * passed.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.String;

import com.cyletix.lasting.R;

public abstract class DialogExportInitiatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneButton;

  /**
   * The email stays null until setEmail is called, and the subclass copies it into a text view
   * when bindings run.
   */
  @Bindable
  protected String mEmail;

  protected DialogExportInitiatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
  }

  /**
   * The subclass implements this and also marks the email dirty and schedules a rebind.
   */
  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  @NonNull
  public static DialogExportInitiatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExportInitiatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogExportInitiatedBinding>inflateInternal(inflater, R.layout.dialog_export_initiated, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExportInitiatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExportInitiatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExportInitiatedBinding>inflateInternal(inflater, R.layout.dialog_export_initiated, null, false, component);
  }

  public static DialogExportInitiatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExportInitiatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_export_initiated.
    return (DialogExportInitiatedBinding)bind(component, view, R.layout.dialog_export_initiated);
  }
}
