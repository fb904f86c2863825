/*
 * Declares the typed view holder for the organization-code layout. It keeps final references to
 * the code field, header, next button, included progress binding and title, plus the bindable view
 * model. Callers get an instance from inflate or bind, which resolve the concrete binding from the
 * layout id. They then call setViewModel so the implementation can drive those views from the
 * model's state.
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
import com.cyletix.lasting.v2.scenes.code.vm.OrganisationCodeViewModel;

public abstract class FragmentOrganizationCodeNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel; null means no model has been set yet, and setViewModel in the
   * implementation writes it.
   */
  @Bindable
  protected OrganisationCodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the implementation registers;
   * the views arrive already cast from the mapped layout array.
   */
  protected FragmentOrganizationCodeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText code, HeaderLayout headerLayout, TextView nextButton,
      LayoutSmallProgressBinding progressInclude, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.headerLayout = headerLayout;
    this.nextButton = nextButton;
    this.progressInclude = progressInclude;
    this.title = title;
  }

  /**
   * Abstract so the implementation can mark the model dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setViewModel(@Nullable OrganisationCodeViewModel viewModel);

  @Nullable
  public OrganisationCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * params and the root is not added to it.
   */
  @NonNull
  public static FragmentOrganizationCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library inflates fragment_organization_code_new and returns the
   * binding mapped to it.
   */
  @NonNull
  @Deprecated
  public static FragmentOrganizationCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationCodeNewBinding>inflateInternal(inflater, R.layout.fragment_organization_code_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentOrganizationCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationCodeNewBinding>inflateInternal(inflater, R.layout.fragment_organization_code_new, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the overload assumes it came from
   * fragment_organization_code_new.
   */
  public static FragmentOrganizationCodeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationCodeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrganizationCodeNewBinding)bind(component, view, R.layout.fragment_organization_code_new);
  }
}
