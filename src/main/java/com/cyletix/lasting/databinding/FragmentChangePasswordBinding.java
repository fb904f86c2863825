/*
 * Holds typed references to the fragment_change_password layout: a description text, a send-email
 * action and the HeaderBinding of an included header. It also declares two bindable values, the
 * user and a progress switch. Both setters are abstract, so the subclass controls when a change
 * triggers a rebind; the getters return the stored fields directly. The static inflate and bind
 * overloads route through ViewDataBinding with this layout's id.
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
import com.cyletix.lasting.legacy.model.User;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * A child binding for the included header layout, not a plain view; its own fields give access
   * to the header's views.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final TextView sendEmailButton;

  /**
   * Read back by getUser; it is written only through setUser.
   */
  @Bindable
  protected User mUser;

  /**
   * Defaults to false until setShowProgress is called.
   */
  @Bindable
  protected boolean mShowProgress;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 2, one for each included
   * binding it observes.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, HeaderBinding headerLayout,
      TextView sendEmailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.headerLayout = headerLayout;
    this.sendEmailButton = sendEmailButton;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * The subclass forwards this value to the included progress layout on the next binding pass.
   */
  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and attachToRoot decides whether the view is added to
    // it.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_change_password, whose id selects the
    // binding class.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
