/*
 * Typed binding for the cell_key_concept layout: it holds the KeyConceptCell variable that a
 * concrete subclass applies, and its static inflate and bind methods hand that layout resource to
 * the ViewDataBinding machinery, which returns the concrete binding for it. The non-deprecated
 * overloads only supply DataBindingUtil's default component and delegate to the deprecated ones
 * that take a component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.main.profile.cells.KeyConceptCell;

public abstract class CellKeyConceptBinding extends ViewDataBinding {
  /**
   * Bindable holder for the current cell; getCell returns it as set, or null before any setCell
   * call.
   */
  @Bindable
  protected KeyConceptCell mCell;

  protected CellKeyConceptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCell(@Nullable KeyConceptCell cell);

  @Nullable
  public KeyConceptCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellKeyConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root, and
    // root also supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellKeyConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellKeyConceptBinding>inflateInternal(inflater, R.layout.cell_key_concept, root, attachToRoot, component);
  }

  @NonNull
  public static CellKeyConceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellKeyConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout params until it
    // is added somewhere.
    return ViewDataBinding.<CellKeyConceptBinding>inflateInternal(inflater, R.layout.cell_key_concept, null, false, component);
  }

  public static CellKeyConceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellKeyConceptBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellKeyConceptBinding)bind(component, view, R.layout.cell_key_concept);
  }
}
