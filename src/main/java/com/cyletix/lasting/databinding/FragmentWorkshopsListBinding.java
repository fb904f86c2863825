/*
 * Exposes the single RecyclerView of the workshops list layout and the static factories that
 * inflate or bind that layout. Each factory ends in inflateInternal or bind with
 * R.layout.fragment_workshops_list, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;

public abstract class FragmentWorkshopsListBinding extends ViewDataBinding {
  /**
   * The only view exposed, set once by the constructor.
   */
  @NonNull
  public final RecyclerView workshopList;

  protected FragmentWorkshopsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView workshopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workshopList = workshopList;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentWorkshopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopsListBinding>inflateInternal(inflater, R.layout.fragment_workshops_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentWorkshopsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopsListBinding>inflateInternal(inflater, R.layout.fragment_workshops_list, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static FragmentWorkshopsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkshopsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_workshops_list.
    return (FragmentWorkshopsListBinding)bind(component, view, R.layout.fragment_workshops_list);
  }
}
