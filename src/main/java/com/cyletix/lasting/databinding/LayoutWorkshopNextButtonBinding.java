/*
 * Declares the API for a workshop footer button layout: a join button exposed as a public field,
 * two bindable values (the button text and a show flag), and static inflate and bind entry points
 * that all target layout_workshop_next_button. The concrete subclass supplies both setters, each
 * storing its value and scheduling a rebind.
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

import com.cyletix.lasting.R;

public abstract class LayoutWorkshopNextButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView joinButton;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected boolean mShow;

  protected LayoutWorkshopNextButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView joinButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
  }

  public abstract void setButtonText(@Nullable String ButtonText);

  @Nullable
  public String getButtonText() {
    return this.mButtonText;
  }

  public abstract void setShow(boolean show);

  public boolean getShow() {
    return this.mShow;
  }

  @NonNull
  public static LayoutWorkshopNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, as do the other overloads lacking a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWorkshopNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters.
    return ViewDataBinding.<LayoutWorkshopNextButtonBinding>inflateInternal(inflater, R.layout.layout_workshop_next_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWorkshopNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWorkshopNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<LayoutWorkshopNextButtonBinding>inflateInternal(inflater, R.layout.layout_workshop_next_button, null, false, component);
  }

  @NonNull
  public static LayoutWorkshopNextButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWorkshopNextButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout_workshop_next_button for the cast to succeed.
    return (LayoutWorkshopNextButtonBinding)bind(component, view, R.layout.layout_workshop_next_button);
  }
}
