/*
 * Declares the done button and the boolean show variable of the layout_done_footer layout, along
 * with the static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_done_footer. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass implements setShow, and
 * getShow reads back the stored value.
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

public abstract class LayoutDoneFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneButton;

  /**
   * Stays false until setShow runs.
   */
  @Bindable
  protected boolean mShow;

  protected LayoutDoneFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // doneButton is the only view exposed, and no variable is bound to it.
    this.doneButton = doneButton;
  }

  public abstract void setShow(boolean show);

  public boolean getShow() {
    return mShow;
  }

  @NonNull
  public static LayoutDoneFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoneFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoneFooterBinding>inflateInternal(inflater, R.layout.layout_done_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDoneFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoneFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back without a parent because null and false are passed.
    return ViewDataBinding.<LayoutDoneFooterBinding>inflateInternal(inflater, R.layout.layout_done_footer, null, false, component);
  }

  public static LayoutDoneFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoneFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.layout_done_footer.
    return (LayoutDoneFooterBinding)bind(component, view, R.layout.layout_done_footer);
  }
}
