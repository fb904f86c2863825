/*
 * Gives the delete-account screen typed access to the delete button, the verification input, three
 * subscription buttons and an included header binding, all fixed at construction. Two bindable
 * flags, one for enabling the button and one for showing progress, are held here. They are set
 * through abstract setters that a concrete subclass implements, and the getters return the stored
 * values. Inflate and bind overloads all resolve to fragment_delete_account, passing the data
 * binding default component when none is given.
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

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final AppCompatEditText deleteVerifyInput;

  @NonNull
  public final TextView googlePlaySubscriptionButton;

  /**
   * Unlike the plain views, this is the binding of an included layout, so the header's own views
   * are reached through it.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final TextView itunesSubscriptionButton;

  @NonNull
  public final TextView lastingWebSubscriptionButton;

  /**
   * Both flags start false, the Java default for boolean fields, until the subclass setter writes
   * them.
   */
  @Bindable
  protected boolean mEnableButton;

  @Bindable
  protected boolean mShowProgress;

  /**
   * The six references are stored in final fields and never replaced.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteAccountButton, AppCompatEditText deleteVerifyInput,
      TextView googlePlaySubscriptionButton, HeaderBinding headerLayout,
      TextView itunesSubscriptionButton, TextView lastingWebSubscriptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountButton = deleteAccountButton;
    this.deleteVerifyInput = deleteVerifyInput;
    this.googlePlaySubscriptionButton = googlePlaySubscriptionButton;
    this.headerLayout = headerLayout;
    this.itunesSubscriptionButton = itunesSubscriptionButton;
    this.lastingWebSubscriptionButton = lastingWebSubscriptionButton;
  }

  /**
   * Implemented by the concrete subclass, which controls how the stored value reaches the views.
   */
  public abstract void setEnableButton(boolean enableButton);

  public boolean getEnableButton() {
    return mEnableButton;
  }

  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent view.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_delete_account layout.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
