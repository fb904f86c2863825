/*
 * Declares the binding for the onboarding workshops layout. It holds the two included layout
 * bindings and the workshop RecyclerView as final fields, along with the bindable view model.
 * Every static inflate and bind form resolves to the same layout resource through ViewDataBinding,
 * and the shorter forms pass the default binding component. Setting the view model is left
 * abstract, so the concrete binding decides how a new model marks its expressions for rebinding.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel;

public abstract class FragmentOnboardingWebWorkshopsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNextButtonBinding nextButtonLayout;

  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final RecyclerView workshopList;

  /**
   * Read back by getViewModel and written by the subclass's setViewModel, so it stays null until a
   * model is set.
   */
  @Bindable
  protected OnboardingWebWorkshopsViewModel mViewModel;

  protected FragmentOnboardingWebWorkshopsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNextButtonBinding nextButtonLayout,
      LayoutSmallProgressBinding progressInclude, RecyclerView workshopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButtonLayout = nextButtonLayout;
    this.progressInclude = progressInclude;
    this.workshopList = workshopList;
  }

  public abstract void setViewModel(@Nullable OnboardingWebWorkshopsViewModel viewModel);

  @Nullable
  public OnboardingWebWorkshopsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default component; the root is added to parent only when
   * attachToParent is true, and a null parent leaves it unattached.
   */
  @NonNull
  public static FragmentOnboardingWebWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingWebWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingWebWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_web_workshops, parent, attachToParent, component);
  }

  /**
   * No parent is passed, so the returned root is never attached to a container.
   */
  @NonNull
  public static FragmentOnboardingWebWorkshopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingWebWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingWebWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_web_workshops, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; the cast in the two-argument form expects that view
   * to be the root of this same layout.
   */
  @NonNull
  public static FragmentOnboardingWebWorkshopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingWebWorkshopsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnboardingWebWorkshopsBinding)bind(component, view, R.layout.fragment_onboarding_web_workshops);
  }
}
