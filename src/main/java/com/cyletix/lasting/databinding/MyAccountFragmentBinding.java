/*
 * Exposes the account layout's delete button, header include and info container, plus bindable
 * user and showProgress values, and builds bindings for R.layout.my_account_fragment. The setters
 * are left to the implementing class, and the getters read the stored fields. The inflate and bind
 * overloads supply the default component and forward to ViewDataBinding.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.User;

public abstract class MyAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final LinearLayout myInfoContainer;

  /**
   * Nullable; holds null until a user is set.
   */
  @Bindable
  protected User mUser;

  /**
   * Defaults to false until setShowProgress stores a value.
   */
  @Bindable
  protected boolean mShowProgress;

  /**
   * Receives views the subclass has already found in the layout; the count sets how many observed
   * fields are tracked.
   */
  protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteAccount, HeaderBinding headerLayout, LinearLayout myInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccount = deleteAccount;
    this.headerLayout = headerLayout;
    this.myInfoContainer = myInfoContainer;
  }

  public abstract void setUser(@Nullable User user);

  /**
   * Returns the stored field as is, which may be null.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the root view.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, null, false, component);
  }

  public static MyAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated my_account_fragment view in its binding.
    return (MyAccountFragmentBinding)bind(component, view, R.layout.my_account_fragment);
  }
}
