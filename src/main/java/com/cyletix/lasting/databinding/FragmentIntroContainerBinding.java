/*
 * Binding for fragment_intro_container that carries one bindable int, the position, for the
 * layout's expressions. The field lives here and getPosition reads it. setPosition is left to the
 * subclass, which also marks the field dirty and schedules a rebind. The inflate and bind
 * overloads mirror those of the other bindings: the ones without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them pass the fragment_intro_container layout
 * id to the base class.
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

public abstract class FragmentIntroContainerBinding extends ViewDataBinding {
  @Bindable
  protected int mPosition;

  protected FragmentIntroContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value, flag it dirty and request a rebind, or the view keeps
   * showing the old position.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static FragmentIntroContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroContainerBinding>inflateInternal(inflater, R.layout.fragment_intro_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentIntroContainerBinding>inflateInternal(inflater, R.layout.fragment_intro_container, null, false, component);
  }

  public static FragmentIntroContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntroContainerBinding)bind(component, view, R.layout.fragment_intro_container);
  }
}
