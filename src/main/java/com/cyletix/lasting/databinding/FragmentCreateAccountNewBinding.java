/*
 * Gives the newer create-account screen typed access to a header layout, email and password
 * inputs, two continue texts and two terms texts, all fixed at construction. It also holds a
 * nullable CreateAccountViewModel for the subclass to set, which getViewModel reads back. Inflate
 * and bind overloads all resolve to fragment_create_account_new. Those without a component pass
 * the data binding default component.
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
import com.cyletix.lasting.v2.scenes.login.vm.CreateAccountViewModel;

public abstract class FragmentCreateAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueEmail;

  @NonNull
  public final TextView continueFacebook;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView termsFacebook;

  /**
   * Reads null until setViewModel is called, and the getter returns the stored reference.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * headerLayout arrives as a HeaderLayout view, not as a nested binding, so it is held as a plain
   * view reference.
   */
  protected FragmentCreateAccountNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView continueEmail, TextView continueFacebook,
      AppCompatEditText emailEditText, HeaderLayout headerLayout,
      AppCompatEditText passwordEditText, TextView terms, TextView termsFacebook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueEmail = continueEmail;
    this.continueFacebook = continueFacebook;
    this.emailEditText = emailEditText;
    this.headerLayout = headerLayout;
    this.passwordEditText = passwordEditText;
    this.terms = terms;
    this.termsFacebook = termsFacebook;
  }

  /**
   * Abstract so the concrete subclass decides how setting it affects pending bindings.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCreateAccountNewBinding>inflateInternal(inflater, R.layout.fragment_create_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentCreateAccountNewBinding>inflateInternal(inflater, R.layout.fragment_create_account_new, null, false, component);
  }

  public static FragmentCreateAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_create_account_new layout.
    return (FragmentCreateAccountNewBinding)bind(component, view, R.layout.fragment_create_account_new);
  }
}
