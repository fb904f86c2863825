/*
 * Holds the pager item layout's container FrameLayout and offers inflate and bind entry points for
 * R.layout.pager_view_item. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call ViewDataBinding to
 * inflate or wrap the views.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class PagerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewContainer;

  /**
   * The subclass supplies the container found in the layout and its observed field count.
   */
  protected PagerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static PagerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PagerViewItemBinding>inflateInternal(inflater, R.layout.pager_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view.
    return ViewDataBinding.<PagerViewItemBinding>inflateInternal(inflater, R.layout.pager_view_item, null, false, component);
  }

  public static PagerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing pager_view_item view in its binding.
    return (PagerViewItemBinding)bind(component, view, R.layout.pager_view_item);
  }
}
