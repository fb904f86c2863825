/*
 * Declares typed view handles and a cell variable for the singles_cell layout, and offers static
 * factories that inflate or bind that layout through the data binding library. A subclass
 * implements setCell and decides how the cell reaches the views. Callers obtain an instance
 * through inflate or bind and then call setCell.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.adapters.data.SinglesCell;

public abstract class SinglesCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView singlesTitle;

  /**
   * Holds the last cell passed to setCell; getCell returns it as is, and it is null until set.
   */
  @Bindable
  protected SinglesCell mCell;

  /**
   * Receives views already located by the concrete subclass, so both fields are final and never
   * reassigned.
   */
  protected SinglesCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, TextView singlesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.singlesTitle = singlesTitle;
  }

  public abstract void setCell(@Nullable SinglesCell cell);

  @Nullable
  public SinglesCell getCell() {
    return mCell;
  }

  @NonNull
  public static SinglesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.singles_cell, root, attachToRoot, d).
   */
  @NonNull
  @Deprecated
  public static SinglesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout resource lets the library build the binding class that matches
    // singles_cell.
    return ViewDataBinding.<SinglesCellBinding>inflateInternal(inflater, R.layout.singles_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SinglesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.singles_cell, null, false, d).
   */
  @NonNull
  @Deprecated
  public static SinglesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<SinglesCellBinding>inflateInternal(inflater, R.layout.singles_cell, null, false, component);
  }

  public static SinglesCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, d).
   */
  @Deprecated
  public static SinglesCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from singles_cell; the layout id tells the
    // library which binding to create.
    return (SinglesCellBinding)bind(component, view, R.layout.singles_cell);
  }
}
