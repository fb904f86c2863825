/*
 * Holds typed references to the four text views of the dialog_update_dialog layout: title,
 * description, update button and cancel button. It declares no bindable variables. Its static
 * inflate and bind factories route to ViewDataBinding.inflateInternal or bind with this layout's
 * id, and the concrete subclass supplies the views through the protected constructor.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class DialogUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateButton;

  /**
   * The views are stored in the order received; the subclass decides which mapped slot feeds each
   * parameter.
   */
  protected DialogUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView description, TextView title, TextView updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.description = description;
    this.title = title;
    this.updateButton = updateButton;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static DialogUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<DialogUpdateDialogBinding>inflateInternal(inflater, R.layout.dialog_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached.
    return ViewDataBinding.<DialogUpdateDialogBinding>inflateInternal(inflater, R.layout.dialog_update_dialog, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static DialogUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from dialog_update_dialog, whose id selects the
    // binding class.
    return (DialogUpdateDialogBinding)bind(component, view, R.layout.dialog_update_dialog);
  }
}
