/*
 * Binding for the fragment_key_concept_detail layout, with no located views or bindable variables.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads wrap an already inflated view of the same layout. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used, and the subclass owns the dirty flags.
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

public abstract class FragmentKeyConceptDetailBinding extends ViewDataBinding {
  protected FragmentKeyConceptDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and observed-field count reach the base class, since this layout
    // exposes no views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentKeyConceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyConceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyConceptDetailBinding>inflateInternal(inflater, R.layout.fragment_key_concept_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyConceptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyConceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the returned root is not yet part of any
    // hierarchy.
    return ViewDataBinding.<FragmentKeyConceptDetailBinding>inflateInternal(inflater, R.layout.fragment_key_concept_detail, null, false, component);
  }

  public static FragmentKeyConceptDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyConceptDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeyConceptDetailBinding)bind(component, view, R.layout.fragment_key_concept_detail);
  }
}
