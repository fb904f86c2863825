/*
 * Typed binding for the cell_onboarding_workshop_title layout, holding an
 * OnboardingWorkshopTitleCell that the concrete subclass turns into a title and its alignment.
 * Each static factory forwards to ViewDataBinding with the cell_onboarding_workshop_title
 * resource, the shorter overloads supplying DataBindingUtil's default component.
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

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.OnboardingWorkshopTitleCell;

public abstract class CellOnboardingWorkshopTitleBinding extends ViewDataBinding {
  /**
   * Set by the concrete setCell and read when views are bound; may be null.
   */
  @Bindable
  protected OnboardingWorkshopTitleCell mCell;

  /**
   * Passes through the component, the root view and the count of observed local fields.
   */
  protected CellOnboardingWorkshopTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCell(@Nullable OnboardingWorkshopTitleCell cell);

  @Nullable
  public OnboardingWorkshopTitleCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellOnboardingWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOnboardingWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload is the one that does the work; the non-deprecated one above calls
    // it.
    return ViewDataBinding.<CellOnboardingWorkshopTitleBinding>inflateInternal(inflater, R.layout.cell_onboarding_workshop_title, root, attachToRoot, component);
  }

  @NonNull
  public static CellOnboardingWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOnboardingWorkshopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated without a parent, so nothing is attached.
    return ViewDataBinding.<CellOnboardingWorkshopTitleBinding>inflateInternal(inflater, R.layout.cell_onboarding_workshop_title, null, false, component);
  }

  public static CellOnboardingWorkshopTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOnboardingWorkshopTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that was already inflated from this layout; returns its binding as this type.
    return (CellOnboardingWorkshopTitleBinding)bind(component, view, R.layout.cell_onboarding_workshop_title);
  }
}
