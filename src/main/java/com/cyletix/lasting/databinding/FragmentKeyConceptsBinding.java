/*
 * Binding for fragment_key_concepts that exposes the layout's RecyclerView as keyConceptsList and
 * has no bindable variables. The subclass hands the view to the constructor once, after mapping
 * the layout. The inflate overloads reach ViewDataBinding.inflateInternal with the
 * fragment_key_concepts id, bind wraps an already inflated view, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentKeyConceptsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView keyConceptsList;

  protected FragmentKeyConceptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView keyConceptsList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps whatever the subclass passes, which is slot 1 of the mapped views.
    this.keyConceptsList = keyConceptsList;
  }

  @NonNull
  public static FragmentKeyConceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyConceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyConceptsBinding>inflateInternal(inflater, R.layout.fragment_key_concepts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyConceptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyConceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement of the root to the caller.
    return ViewDataBinding.<FragmentKeyConceptsBinding>inflateInternal(inflater, R.layout.fragment_key_concepts, null, false, component);
  }

  public static FragmentKeyConceptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyConceptsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeyConceptsBinding)bind(component, view, R.layout.fragment_key_concepts);
  }
}
