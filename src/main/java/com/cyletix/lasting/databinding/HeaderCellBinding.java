/*
 * Declares the title field and the cell variable for the header_cell layout, plus static inflate
 * and bind entry points. The shorter overloads supply DataBindingUtil's default component and call
 * the deprecated ones, which inflate or bind R.layout.header_cell. setCell is left to the
 * subclass.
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
import com.cyletix.lasting.legacy.adapters.data.HeaderCell;

public abstract class HeaderCellBinding extends ViewDataBinding {
  /**
   * This HeaderCell is the one from the legacy adapters package, not the v2 HeaderCell that
   * HeaderNewBinding uses.
   */
  @Bindable
  protected HeaderCell mCell;

  @NonNull
  public final TextView title;

  /**
   * The title view arrives already looked up and is stored unchanged.
   */
  protected HeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setCell(@Nullable HeaderCell cell);

  public HeaderCell getCell() {
    return mCell;
  }

  @NonNull
  public static HeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCellBinding>inflateInternal(inflater, R.layout.header_cell, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is detached and has no container
    // layout parameters.
    return ViewDataBinding.<HeaderCellBinding>inflateInternal(inflater, R.layout.header_cell, null, false, component);
  }

  public static HeaderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.header_cell.
    return (HeaderCellBinding)bind(component, view, R.layout.header_cell);
  }
}
