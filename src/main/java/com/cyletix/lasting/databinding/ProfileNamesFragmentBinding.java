/*
 * Binds the profile_names_fragment layout to a User and exposes its header include, update button
 * and name edit field. The abstract class stores the User that the subclass's setUser assigns. Its
 * inflate and bind overloads all resolve to ViewDataBinding with R.layout.profile_names_fragment,
 * falling back to DataBindingUtil's default component.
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
import com.cyletix.lasting.legacy.model.User;

public abstract class ProfileNamesFragmentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a plain View, and the subclass drives
   * its rebinds.
   */
  @NonNull
  public final HeaderBinding headerInclude;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final AppCompatEditText yourNameEditText;

  /**
   * Holds the user whose firstName fills yourNameEditText; a null user leaves the field's text
   * null.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount counts the fields the binding observes; the subclass passes 1 for the header
   * include.
   */
  protected ProfileNamesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding headerInclude, TextView updateButton, AppCompatEditText yourNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.updateButton = updateButton;
    this.yourNameEditText = yourNameEditText;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ProfileNamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileNamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileNamesFragmentBinding>inflateInternal(inflater, R.layout.profile_names_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileNamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileNamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ProfileNamesFragmentBinding>inflateInternal(inflater, R.layout.profile_names_fragment, null, false, component);
  }

  public static ProfileNamesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileNamesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from profile_names_fragment.
    return (ProfileNamesFragmentBinding)bind(component, view, R.layout.profile_names_fragment);
  }
}
