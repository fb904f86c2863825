/*
 * Gives typed access to the done button and close image of the rate_app_complete_dialog layout;
 * the class declares no bindable variables. The views arrive through the protected constructor
 * from a subclass. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.rate_app_complete_dialog, using DataBindingUtil's default component when none is given.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class RateAppCompleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * The constructor is protected, so instances come only from a subclass, which must pass the two
   * views in this order.
   */
  protected RateAppCompleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonDone, AppCompatImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.closeButton = closeButton;
  }

  @NonNull
  public static RateAppCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAppCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateAppCompleteDialogBinding>inflateInternal(inflater, R.layout.rate_app_complete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RateAppCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAppCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the root.
    return ViewDataBinding.<RateAppCompleteDialogBinding>inflateInternal(inflater, R.layout.rate_app_complete_dialog, null, false, component);
  }

  public static RateAppCompleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateAppCompleteDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from rate_app_complete_dialog.
    return (RateAppCompleteDialogBinding)bind(component, view, R.layout.rate_app_complete_dialog);
  }
}
