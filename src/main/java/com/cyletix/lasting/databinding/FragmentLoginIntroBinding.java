/*
 * Exposes the ViewPager of the fragment_login_intro layout and the binding of its included
 * next-button layout. It also offers static inflate and bind entry points for that layout. The
 * short overloads add the default component and forward to deprecated ones that pass
 * R.layout.fragment_login_intro to the ViewDataBinding helpers. Unlike a plain view field,
 * nextButtonLayout is itself a binding, so a subclass coordinates its invalidation and execution.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyletix.lasting.R;

public abstract class FragmentLoginIntroBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding rather than its root view, so that layout's own fields are
   * reached through this object.
   */
  @NonNull
  public final LayoutNextButtonBinding nextButtonLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the nested binding and the pager already built; _localFieldCount covers observed
   * fields such as the nested binding.
   */
  protected FragmentLoginIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNextButtonBinding nextButtonLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButtonLayout = nextButtonLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<FragmentLoginIntroBinding>inflateInternal(inflater, R.layout.fragment_login_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentLoginIntroBinding>inflateInternal(inflater, R.layout.fragment_login_intro, null, false, component);
  }

  public static FragmentLoginIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view and casts the base helper's result to this type.
   */
  @Deprecated
  public static FragmentLoginIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginIntroBinding)bind(component, view, R.layout.fragment_login_intro);
  }
}
