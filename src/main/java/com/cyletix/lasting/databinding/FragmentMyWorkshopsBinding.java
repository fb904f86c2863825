/*
 * Gives typed access to the fragment_my_workshops layout, whose only exposed view is the workshop
 * RecyclerView. Each inflate overload without a component argument fills in DataBindingUtil's
 * default component and forwards. Every path therefore ends in inflateInternal or the base bind,
 * which build the concrete subclass, and the constructor only stores the list view that subclass
 * located.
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

public abstract class FragmentMyWorkshopsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView workshopList;

  /**
   * The subclass passes the list view it located; _localFieldCount goes straight to the base.
   */
  protected FragmentMyWorkshopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView workshopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workshopList = workshopList;
  }

  @NonNull
  public static FragmentMyWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the new view is
    // added to it.
    return ViewDataBinding.<FragmentMyWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_my_workshops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWorkshopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentMyWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_my_workshops, null, false, component);
  }

  public static FragmentMyWorkshopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWorkshopsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result; the view must come from this layout.
    return (FragmentMyWorkshopsBinding)bind(component, view, R.layout.fragment_my_workshops);
  }
}
