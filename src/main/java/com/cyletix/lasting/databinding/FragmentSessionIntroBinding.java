/*
 * Declares the typed view of fragment_session_intro. It holds public final handles to two included
 * bindings, a header and a text view, plus the bindable viewModel. Its static factories inflate or
 * bind that layout, and each one ends in a ViewDataBinding call with
 * R.layout.fragment_session_intro. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the handles through the constructor and
 * implements setViewModel.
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
import com.cyletix.lasting.v2.components.HeaderLayout;
import com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel;

public abstract class FragmentSessionIntroBinding extends ViewDataBinding {
  @NonNull
  public final SessionIntroFooterButtonBinding footerLayout;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView text;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected SessionIntroViewModel mViewModel;

  protected FragmentSessionIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SessionIntroFooterButtonBinding footerLayout, HeaderLayout headerLayout,
      LayoutSmallProgressBinding progressInclude, TextView text) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.progressInclude = progressInclude;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable SessionIntroViewModel viewModel);

  @Nullable
  public SessionIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSessionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentSessionIntroBinding>inflateInternal(inflater, R.layout.fragment_session_intro, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSessionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSessionIntroBinding>inflateInternal(inflater, R.layout.fragment_session_intro, null, false, component);
  }

  @NonNull
  public static FragmentSessionIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_session_intro. The general binding that
    // bind returns is cast to this type.
    return (FragmentSessionIntroBinding)bind(component, view, R.layout.fragment_session_intro);
  }
}
