/*
 * Defines the abstract base that static inflate and bind entry points turn into the concrete
 * subclass. That subclass resolves the views and passes them to the constructor, which stores them
 * in final fields. Three bindable values, a User and two booleans, are each read back through a
 * getter but set only through an abstract setter, so the subclass can mark each change for
 * rebinding. Entry points without a component argument fetch DataBindingUtil's default component
 * and forward it.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.User;

/**
 * Binding for R.layout.fragment_name: the name inputs with header, progress include and save
 * button; variables user, showProgress and partnerUpdate.
 */
public abstract class FragmentNameBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final LinearLayout namesContainer;

  /**
   * Holds the binding of an included layout, not a view; it runs its own bindings.
   */
  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView title;

  /**
   * May hold null, since setUser accepts null and getUser returns the value as stored.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected boolean mShowProgress;

  @Bindable
  protected boolean mPartnerUpdate;

  /**
   * The subclass passes the views in this parameter order; each is stored once and the fields
   * never change afterwards.
   */
  protected FragmentNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding headerLayout, AppCompatEditText lastNameInput, AppCompatEditText nameInput,
      LinearLayout namesContainer, LayoutSmallProgressBinding progressInclude, TextView saveButton,
      ScrollView scrollContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.lastNameInput = lastNameInput;
    this.nameInput = nameInput;
    this.namesContainer = namesContainer;
    this.progressInclude = progressInclude;
    this.saveButton = saveButton;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  /**
   * Abstract so the subclass can store the value and flag it for rebinding together.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setPartnerUpdate(boolean partnerUpdate);

  /**
   * Returns the stored flag, which is false until setPartnerUpdate is called.
   */
  public boolean getPartnerUpdate() {
    return mPartnerUpdate;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, null, false, component);
  }

  public static FragmentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_name; the cast narrows the base result.
    return (FragmentNameBinding)bind(component, view, R.layout.fragment_name);
  }
}
