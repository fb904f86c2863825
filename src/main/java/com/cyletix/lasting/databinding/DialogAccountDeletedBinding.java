/*
 * Typed binding base for the dialog_account_deleted layout, exposing its done button as a final
 * field that the subclass constructor fills from the mapped views. The inflate overloads route
 * through ViewDataBinding.inflateInternal with that layout id, and the bind overloads route
 * through ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no component is
 * passed.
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

public abstract class DialogAccountDeletedBinding extends ViewDataBinding {
  /**
   * The view with id done_button, assigned once in the constructor.
   */
  @NonNull
  public final TextView doneButton;

  protected DialogAccountDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
  }

  @NonNull
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogAccountDeletedBinding>inflateInternal(inflater, R.layout.dialog_account_deleted, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view that has no parent layout parameters.
    return ViewDataBinding.<DialogAccountDeletedBinding>inflateInternal(inflater, R.layout.dialog_account_deleted, null, false, component);
  }

  public static DialogAccountDeletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountDeletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_account_deleted.
    return (DialogAccountDeletedBinding)bind(component, view, R.layout.dialog_account_deleted);
  }
}
