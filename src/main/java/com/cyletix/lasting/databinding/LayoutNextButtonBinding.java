/*
 * Declares the binding type for the next button layout. It exposes the nextButton TextView and a
 * bindable button text string that the subclass resolves for display. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.layout_next_button.
 * Overloads without a component use DataBindingUtil's default component.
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

public abstract class LayoutNextButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @Bindable
  protected String mButtonText;

  /**
   * Only nextButton is exposed. The subclass keeps the root layout privately.
   */
  protected LayoutNextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static LayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned button layout is not attached to any parent.
    return ViewDataBinding.<LayoutNextButtonBinding>inflateInternal(inflater, R.layout.layout_next_button, null, false, component);
  }

  @NonNull
  public static LayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNextButtonBinding>inflateInternal(inflater, R.layout.layout_next_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from layout_next_button. The result is cast to this type.
    return (LayoutNextButtonBinding)bind(component, view, R.layout.layout_next_button);
  }
}
