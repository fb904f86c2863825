/*
 * Typed binding for the cell_key_concept_section layout, which declares no variables, so it offers
 * only inflate and bind entry points. Each overload names that layout resource and passes it, with
 * either DataBindingUtil's default component or a caller-supplied one, to ViewDataBinding, which
 * creates the concrete binding.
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

public abstract class CellKeyConceptSectionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected CellKeyConceptSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellKeyConceptSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellKeyConceptSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellKeyConceptSectionBinding>inflateInternal(inflater, R.layout.cell_key_concept_section, root, attachToRoot, component);
  }

  @NonNull
  public static CellKeyConceptSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellKeyConceptSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellKeyConceptSectionBinding>inflateInternal(inflater, R.layout.cell_key_concept_section, null, false, component);
  }

  public static CellKeyConceptSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellKeyConceptSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the result of the layout-keyed bind call is
    // cast to this type.
    return (CellKeyConceptSectionBinding)bind(component, view, R.layout.cell_key_concept_section);
  }
}
