/*
 * Holds typed references to the views of the fragment_reset_password layout: two password inputs,
 * their container, the title, the reset button, the nested header binding and the nested progress
 * binding. It also carries one bindable flag, show-progress. Static inflate and bind factories
 * produce instances, and all of them use the fragment_reset_password layout id. The subclass fills
 * the final fields through the protected constructor and implements the setter.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentResetPasswordBinding
    extends ViewDataBinding {
  /**
   * An AppCompat text field; its text is not bound here, so callers read it straight from the
   * view.
   */
  @NonNull
  public final AppCompatEditText confirmPasswordInput;

  /**
   * A nested binding for the included header layout; its views are reached through its own fields.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final LinearLayout namesContainer;

  @NonNull
  public final AppCompatEditText passwordInput;

  /**
   * A nested binding whose show state is driven by mShowProgress.
   */
  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView resetPasswordButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected boolean mShowProgress;

  /**
   * The local field count lets the base class size its table of observed nested bindings.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText confirmPasswordInput, HeaderBinding headerLayout,
      LinearLayout namesContainer, AppCompatEditText passwordInput,
      LayoutSmallProgressBinding progressInclude, TextView resetPasswordButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordInput = confirmPasswordInput;
    this.headerLayout = headerLayout;
    this.namesContainer = namesContainer;
    this.passwordInput = passwordInput;
    this.progressInclude = progressInclude;
    this.resetPasswordButton = resetPasswordButton;
    this.title = title;
  }

  /**
   * The subclass stores the value and schedules a rebind rather than changing the progress view at
   * once.
   */
  public abstract void setShowProgress(boolean showProgress);

  /**
   * False until the setter is first called.
   */
  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater, viewGroup, attachToRoot).
   */
  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater).
   */
  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_reset_password layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use bind(view).
   */
  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast narrows the general ViewDataBinding type that bind returns.
    return (FragmentResetPasswordBinding)bind(dataBindingComponent, view, R.layout.fragment_reset_password);
  }
}
