/*
 * Abstract binding for the rate-app dialog layout. It holds the "not really" and "yes" text
 * buttons and the close image button as final fields set once by a subclass constructor. Its
 * static inflate and bind helpers produce an instance either by inflating that layout or by
 * attaching to an already inflated view. Overloads without a component argument pass the default
 * DataBindingComponent to the deprecated ones that take it.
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

public abstract class RateAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonNotReally;

  @NonNull
  public final TextView buttonYes;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Subclasses supply the three views already pulled out of the inflated layout, along with the
   * local field count used for observable tracking.
   */
  protected RateAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonNotReally, TextView buttonYes, AppCompatImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNotReally = buttonNotReally;
    this.buttonYes = buttonYes;
    this.closeButton = closeButton;
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateAppDialogBinding>inflateInternal(inflater, R.layout.rate_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view somewhere.
    return ViewDataBinding.<RateAppDialogBinding>inflateInternal(inflater, R.layout.rate_app_dialog, null, false, component);
  }

  public static RateAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from rate_app_dialog, and casts the result to
    // this type.
    return (RateAppDialogBinding)bind(component, view, R.layout.rate_app_dialog);
  }
}
