/*
 * Gives typed access to the fragment_session_workshops layout, which exposes no views and no
 * variables. The static inflate and bind overloads route through ViewDataBinding with this layout
 * id. The overloads without a component fall back to DataBindingUtil's default component.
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

public abstract class FragmentSessionWorkshopsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is 0 because nothing is observed.
   */
  protected FragmentSessionWorkshopsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSessionWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_session_workshops under root, attaching only if attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSessionWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_session_workshops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionWorkshopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and attach set to false.
    return ViewDataBinding.<FragmentSessionWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_session_workshops, null, false, component);
  }

  public static FragmentSessionWorkshopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionWorkshopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_session_workshops.
    return (FragmentSessionWorkshopsBinding)bind(component, view, R.layout.fragment_session_workshops);
  }
}
