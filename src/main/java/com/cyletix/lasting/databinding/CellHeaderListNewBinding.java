/*
 * Abstract binding for R.layout.cell_header_list_new that exposes no view fields and no variables,
 * so it only inflates or attaches that layout. Every inflate and bind overload reaches
 * ViewDataBinding with this layout id. Those without a component substitute DataBindingUtil's
 * default.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class CellHeaderListNewBinding extends ViewDataBinding {
  /**
   * Has no views or variables to receive; the field count comes from the subclass, which passes 0.
   */
  protected CellHeaderListNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellHeaderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHeaderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<CellHeaderListNewBinding>inflateInternal(inflater, R.layout.cell_header_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static CellHeaderListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHeaderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<CellHeaderListNewBinding>inflateInternal(inflater, R.layout.cell_header_list_new, null, false, component);
  }

  public static CellHeaderListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHeaderListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as cell_header_list_new and casts the result.
    return (CellHeaderListNewBinding)bind(component, view, R.layout.cell_header_list_new);
  }
}
