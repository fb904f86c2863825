/*
 * Gives typed access to the header, the email and password edit texts, and the continue-email,
 * continue-Facebook and forgot-password views of the fragment_login_new layout. It also holds a
 * bindable LoginViewModel. Static inflate and bind overloads create or attach the binding. The
 * short overloads add the default component and forward to deprecated ones that pass
 * R.layout.fragment_login_new to the ViewDataBinding helpers. The view fields are final, while the
 * view model can be replaced through setViewModel.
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
import com.cyletix.lasting.v2.scenes.login.vm.LoginViewModel;

public abstract class FragmentLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueEmail;

  @NonNull
  public final TextView continueFacebook;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Typed as the app's own HeaderLayout component rather than a framework view.
   */
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final AppCompatEditText passwordEditText;

  /**
   * Bindable variable slot. This class only reads it in getViewModel; storing it is left to the
   * subclass's setViewModel.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The six views come in alphabetical field order, so a subclass must take each one from its own
   * slot.
   */
  protected FragmentLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView continueEmail, TextView continueFacebook, AppCompatEditText emailEditText,
      TextView forgotPassword, HeaderLayout headerLayout, AppCompatEditText passwordEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueEmail = continueEmail;
    this.continueFacebook = continueFacebook;
    this.emailEditText = emailEditText;
    this.forgotPassword = forgotPassword;
    this.headerLayout = headerLayout;
    this.passwordEditText = passwordEditText;
  }

  /**
   * Implemented by the subclass. It is also reached through setVariable when the id is
   * BR.viewModel.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentLoginNewBinding>inflateInternal(inflater, R.layout.fragment_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentLoginNewBinding>inflateInternal(inflater, R.layout.fragment_login_new, null, false, component);
  }

  public static FragmentLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base helper's binding for the fragment_login_new id to this type.
   */
  @Deprecated
  public static FragmentLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginNewBinding)bind(component, view, R.layout.fragment_login_new);
  }
}
