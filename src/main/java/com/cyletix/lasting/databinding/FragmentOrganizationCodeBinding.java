/*
 * Declares the binding for the organization code layout: a close button, a code text field, a next
 * text view and a title, each held as a final field that the constructor fills. The layout takes
 * no data variables, so the class only exposes these views and the static factories. Every inflate
 * and bind form resolves to the same layout resource through ViewDataBinding, and the shorter
 * forms pass the default binding component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentOrganizationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatEditText codeEditText;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  protected FragmentOrganizationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, AppCompatEditText codeEditText,
      TextView next, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.codeEditText = codeEditText;
    this.next = next;
    this.title = title;
  }

  /**
   * Inflates with the default component; the root is added to parent only when attachToParent is
   * true, and a null parent leaves it unattached.
   */
  @NonNull
  public static FragmentOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationCodeBinding>inflateInternal(inflater, R.layout.fragment_organization_code, parent, attachToParent, component);
  }

  /**
   * No parent is passed, so the returned root is never attached to a container.
   */
  @NonNull
  public static FragmentOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationCodeBinding>inflateInternal(inflater, R.layout.fragment_organization_code, null, false, component);
  }

  /**
   * The cast in the two-argument form expects view to be the root of this same layout, not a child
   * or another layout.
   */
  @NonNull
  public static FragmentOrganizationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrganizationCodeBinding)bind(component, view, R.layout.fragment_organization_code);
  }
}
