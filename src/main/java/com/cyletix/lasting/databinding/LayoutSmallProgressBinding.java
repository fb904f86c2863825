/*
 * Declares the API for a layout whose root is a small progress spinner container: static inflate
 * and bind entry points that all resolve to the layout_small_progress resource, and a bindable
 * show flag that the concrete subclass turns into visibility.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class LayoutSmallProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout smallProgressSpinner;

  /**
   * Holds the last value given to setShow; getShow returns it without touching the view.
   */
  @Bindable
  protected boolean mShow;

  protected LayoutSmallProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout smallProgressSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallProgressSpinner = smallProgressSpinner;
  }

  /**
   * Subclasses must store the value and schedule a rebind that applies it.
   */
  public abstract void setShow(boolean show);

  public boolean getShow() {
    return this.mShow;
  }

  /**
   * The overloads without a component argument delegate to DataBindingUtil's default component, so
   * callers get the same result as passing it explicitly.
   */
  @NonNull
  public static LayoutSmallProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmallProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutSmallProgressBinding>inflateInternal(inflater, R.layout.layout_small_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmallProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmallProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutSmallProgressBinding>inflateInternal(inflater, R.layout.layout_small_progress, null, false, component);
  }

  @NonNull
  public static LayoutSmallProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmallProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must already be an inflated layout_small_progress; the cast
    // relies on that.
    return (LayoutSmallProgressBinding)bind(component, view, R.layout.layout_small_progress);
  }
}
