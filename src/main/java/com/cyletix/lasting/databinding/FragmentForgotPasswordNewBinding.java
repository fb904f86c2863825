/*
 * Declares the newer forgot-password screen's binding type. Its header is held as a HeaderLayout
 * view rather than a nested binding, while the progress indicator is a LayoutSmallProgressBinding.
 * A subclass implements setViewModel, and getViewModel reads back the stored reference. The static
 * inflate overloads create R.layout.fragment_forgot_password_new, attached to a parent or not, and
 * the bind overloads wrap an existing root view. The non-deprecated forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.components.HeaderLayout;
import com.cyletix.lasting.v2.scenes.login.vm.ForgotPasswordViewModel;

/**
 * Binding for R.layout.fragment_forgot_password_new: email input, header, progress include and
 * reset button, bound to viewModel.
 */
public abstract class FragmentForgotPasswordNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView resetPasswordButton;

  /**
   * Written by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * All four view references arrive already resolved; the field count is forwarded to
   * ViewDataBinding.
   */
  protected FragmentForgotPasswordNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText emailEditText, HeaderLayout headerLayout,
      LayoutSmallProgressBinding progressInclude, TextView resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.headerLayout = headerLayout;
    this.progressInclude = progressInclude;
    this.resetPasswordButton = resetPasswordButton;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    // Returns null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordNewBinding>inflateInternal(inflater, R.layout.fragment_forgot_password_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.<FragmentForgotPasswordNewBinding>inflateInternal(inflater, R.layout.fragment_forgot_password_new, null, false, component);
  }

  public static FragmentForgotPasswordNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_forgot_password_new for the cast to hold.
    return (FragmentForgotPasswordNewBinding)bind(component, view, R.layout.fragment_forgot_password_new);
  }
}
